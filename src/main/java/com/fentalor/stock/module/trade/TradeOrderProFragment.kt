/*
 * Shows an order form for one stock or crypto coin with an optional quote chart that the user
 * opens and closes from a header icon. The chart is built lazily the first time it is opened and
 * is rebuilt only when the stock changes. That is a StockChartView for stocks or a
 * CryptosChartView for coins, stored in the two nullable fields. Quote updates restyle the price
 * line and are pushed into the visible chart. Cross-line callbacks from either chart are converted
 * into QuotePoint or KLinePoint, shown in one shared cross panel, and that panel is then moved to
 * the side of the chart away from the line.
 */
package com.fentalor.stock.module.trade

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.fentalor.stock.R
import com.fentalor.stock.cryptos.BaseChartsLayout
import com.fentalor.stock.cryptos.CryptosChartView
import com.fentalor.stock.cryptos.KLineNode
import com.fentalor.stock.cryptos.SeltaLixNode
import com.fentalor.stock.databinding.FragmentTradeOrderProBinding
import com.fentalor.stock.module.quote.stockquote.views.BaseQuoteView
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.hide
import com.fentalor.stock.utils.markChecked
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setPaddingEnd
import com.fentalor.stock.utils.setPaddingStart
import com.fentalor.stock.utils.setVisible
import com.fentalor.stock.utils.show
import com.fentalor.stock.utils.startRotation
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import app.feature.FeatureType
import app.util2.AppUtils2
import quote.config.FeatureChecks
import app.kline.KLinePoint
import app.model2.StockQuote
import app.model2.TradeContext
import app.trade.dialogs.QuoteValueUtils
import quote.QuotePoint

/**
 * Trade order screen with an embedded quote chart.
 */
class TradeOrderProFragment : BaseTradeOrderFragment<FragmentTradeOrderProBinding>() {

    /**
     * Null until initChartView first needs a chart of that kind. After that the view stays inside
     * chartLayout for the fragment's life and is reused for later stocks.
     */
    private var stockChart: StockChartView? = null
    private var cryptoChart: CryptosChartView? = null

    /**
     * Points the base class's shared fields at this layout's views, so the base order logic works
     * on the pro layout's form, pager, tabs and app bar.
     */
    override fun initViews() {
        binding = mViewBinding.tradeOrderLayout
        viewPager = mViewBinding.viewPager
        tabLayout = mViewBinding.tabLayout
        appBar = mViewBinding.appBarLayout
    }

    /**
     * Buttons follow the base call. When an existing order is being modified, "S" hides the buy
     * button and "B" hides the sell button; any other side leaves both visible. For a new order,
     * actionType 0 shows both buttons, 1 shows only buy and 2 shows only sell. Any other value
     * leaves the buttons as they were.
     */
    override fun setEntrustSide(entrustSide: String) {
        super.setEntrustSide(entrustSide)
        if (modifyOrder != null) {
            binding.btBuy.setGone(entrustSide == "S")
            binding.btSell.setGone(entrustSide == "B")
        } else {
            when (actionType) {
                0 -> {
                    binding.btBuy.setVisible(true)
                    binding.btSell.setVisible(true)
                }

                1, 2 -> {
                    binding.btBuy.setGone(actionType == 2)
                    binding.btSell.setGone(actionType == 1)
                }
            }
        }
    }

    /**
     * The chart toggle relies on the view's selected state. After a toggle, chartLayout is visible
     * exactly when the icon is selected. Visibility is set before initChartView runs because
     * initChartView binds data only while chartLayout is visible.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.ivDetailQuote.isSelected = false
        mViewBinding.ivDetailQuote.setOnClickListener {
            it.isSelected = !it.isSelected
            mViewBinding.chartLayout.setGone(!it.isSelected)
            if (it.isSelected) {
                // chartLayout.tag holds the stock that was last bound to the chart. Reopening the
                // chart for the same code skips the rebuild and only refreshes the quote.
                if ((mViewBinding.chartLayout.tag as? Stock)?.code != stock.code) {
                    initChartView()
                }
                refreshChartQuote()
            }
        }
        mViewBinding.stockSearchLayout.setOnClickListener {
            // A coin shows a tip popup instead of opening search, so the instrument can't be
            // switched to a stock from this screen.
            if (stock.isCryptosCoin) {
                showTipPopup(mViewBinding.root)
            } else {
                openSearch()
            }
        }
        mViewBinding.ivRefresh.setOnClickListener {
            refreshQuote()
            // The icon spins once, 0 to 360 degrees over 500 ms, while the quote reloads.
            startRotation(it, 0.0f, 360.0f, 500L, 30)
        }
    }

    override fun onPause() {
        super.onPause()
        stockChart?.pauseChart()
        cryptoChart?.onPause()
    }

    /**
     * Charts resume only when the chart area is open, so a closed chart stays paused after
     * returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        if (mViewBinding.chartLayout.isVisible) {
            stockChart?.refresh()
            stockChart?.resumeChart()
            cryptoChart?.changeChartView()
            cryptoChart?.onResume()
        }
    }

    /**
     * Stock chart callbacks go to the shared panel updaters. A null node means the cross line is
     * gone, and the panel is hidden.
     */
    private val stockCrossListener = object : BaseQuoteView.ChartListener {
        override fun onKLineChanged(node: QuotePoint?, index: Int) {
            updateTimeCrossPort(node, index)
        }

        override fun onSeltaLixChanged(node: KLinePoint?, index: Int) {
            updateKlineCrossPort(node, index)
        }
    }

    /**
     * Copies the crypto node fields into QuotePoint and KLinePoint so both chart types feed the
     * same panel code. A null node stays null and hides the panel.
     */
    private val cryptoCrossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(node: KLineNode?, index: Int) {
            updateKlineCrossPort(node?.let { KLinePoint(it) }, index)
        }

        override fun onCrossTimeMoved(node: SeltaLixNode?, index: Int) {
            updateTimeCrossPort(
                node?.let {
                    QuotePoint(
                        it.mTime,
                        it.mPClose,
                        it.mPrice,
                        it.mAvg,
                        it.mVolume,
                        it.mAmount,
                        it.mChange,
                        it.mRoc,
                        it.mVolumeDirect
                    )
                }, index
            )
        }
    }

    /**
     * Time-sharing points are bound with bindTradeData and k-line points with bindQuoteState. Both
     * paths then re-align the panel, because the panel's width can change with its content.
     */
    private fun updateTimeCrossPort(point: QuotePoint?, index: Int) {
        if (point == null) {
            mViewBinding.crossPortLayout.setVisible(false)
            mViewBinding.inclCompanyAct.root.setVisible(false)
        } else {
            mViewBinding.crossPortLayout.setVisible(true)
            mViewBinding.crossPortLayout.bindTradeData(point, index)
            alignCrossPort()
        }
    }

    private fun updateKlineCrossPort(point: KLinePoint?, index: Int) {
        if (point == null) {
            mViewBinding.crossPortLayout.setVisible(false)
            mViewBinding.inclCompanyAct.root.setVisible(false)
        } else {
            mViewBinding.crossPortLayout.setVisible(true)
            mViewBinding.crossPortLayout.bindQuoteState(point, index)
            alignCrossPort()
        }
    }

    /**
     * Creates at most one chart of the kind the stock needs. Index 0 puts it first among
     * chartLayout's children, so the views added in the layout are drawn on top of it. Each apply
     * block runs for whichever chart already exists. When chartLayout is hidden, only the
     * callbacks are set and the tag is left alone, so the next time the chart is opened the stock
     * differs from the tag and the chart is bound then.
     */
    private fun initChartView() {
        if (stock.isCryptosCoin && cryptoChart == null) {
            cryptoChart = CryptosChartView(requireContext()).apply {
                mViewBinding.chartLayout.addView(this, 0)
            }
        } else if (!stock.isCryptosCoin && stockChart == null) {
            stockChart = StockChartView(requireContext()).apply {
                mViewBinding.chartLayout.addView(this, 0)
            }
        }
        stockChart?.apply {
            setCrossCallBack(stockCrossListener)
            setTabChangeCallBack {
                hideStockCrossPort()
            }
            if (mViewBinding.chartLayout.isVisible) {
                mViewBinding.chartLayout.tag = stock
                bindStock(stock)
                // The grey type is chosen from isGrey_flag, and refreshChartQuote repeats the same
                // choice on every quote.
                if (stock.isGrey_flag) {
                    setGreyType(1)
                } else {
                    setGreyType(100)
                }
                initChart()
                loadKLine(false, -1)
                // The k-line setting view is hidden in both chart kinds while they are embedded
                // here.
                getKlineSettingView().setGone(true)
                refresh()
                resumeChart()
            }
        }
        cryptoChart?.apply {
            setCrossCallBack(cryptoCrossCallBack)
            setTabChangeCallBack {
                hideCryptoCrossPort()
            }
            if (mViewBinding.chartLayout.isVisible) {
                mViewBinding.chartLayout.tag = stock
                attachStock(stock)
                onRefreshKLine(false)
                klineSettingView.setGone(true)
                refreshChartsData()
                changeChartView()
                onResume()
            }
        }

        // The cross panel starts hidden for the new chart. The company-action row loses its
        // horizontal padding and is handed to crossPortLayout.
        mViewBinding.crossPortLayout.setVisible(false)
        mViewBinding.inclCompanyAct.root.setVisible(false)
        mViewBinding.inclCompanyAct.root.setPaddingStart(0)
        mViewBinding.inclCompanyAct.root.setPaddingEnd(0)
        mViewBinding.crossPortLayout.setOrderTradeAndActLayout(mViewBinding.inclCompanyAct.root)
    }

    private fun hideStockCrossPort() {
        mViewBinding.crossPortLayout.setVisible(false)
        mViewBinding.inclCompanyAct.root.setVisible(false)
    }

    private fun hideCryptoCrossPort() {
        mViewBinding.crossPortLayout.setVisible(false)
        mViewBinding.inclCompanyAct.root.setVisible(false)
    }

    /**
     * The fallbacks cover whichever chart exists. With no chart at all, the width is 0 and the
     * line counts as not past the center. Example: a chart 1080 px wide, a panel 300 px wide and
     * the line left of center give marginStart 780, so the panel sits on the right edge. The width
     * > 0 check keeps the panel at 0 until it has been measured.
     */
    private fun alignCrossPort() {
        // The cross panel sits at the right edge of the chart unless the cross line is past the center.
        val chartWidth = stockChart?.chartViewWidth ?: cryptoChart?.chartViewWidth ?: 0
        val isCrossLineXBeyondCenter = stockChart?.isCrossLineXBeyondCenter ?: cryptoChart?.isCrossLineXBeyondCenter ?: false
        mViewBinding.crossPortLayout.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            if (!isCrossLineXBeyondCenter && width > 0) {
                layoutParams.marginStart = chartWidth - width
            } else {
                layoutParams.marginStart = 0
            }
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Runs after every form refresh. The header is redrawn and initChartView runs again so that a
     * changed stock is rebound while the chart is open.
     */
    override fun refreshOrderForm() {
        super.refreshOrderForm()
        refreshStockHeader()
        initChartView()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshStockHeader() {
        mViewBinding.tvSearchStock.hint = getString(R.string.search_hint)
        // An empty code clears the search text and hides the stock row, so only the search hint
        // shows.
        if (stock.code.isEmpty()) {
            mViewBinding.tvSearchStock.text = ""
            mViewBinding.stockLayout.setGone(true)
        } else {
            mViewBinding.tvSearchStock.text = stock.code
            mViewBinding.stockLayout.setGone(false)
        }
        mViewBinding.tvStockName.text = stock.name
        // The delay label shows only when quotePermission is 0, and the refresh icon only when it
        // is 1. Both are hidden for US options and grey-market stocks.
        mViewBinding.tvDelay.setGone(
            quotePermission != 0 || stock.isUSStockOpt || isGreyMarket
        )
        mViewBinding.ivRefresh.setGone(
            quotePermission != 1 || stock.isUSStockOpt || isGreyMarket
        )
        // While an order is being modified, the stock can't be changed through search.
        mViewBinding.stockSearchLayout.isEnabled = modifyOrder == null
        mViewBinding.tvStockName.isGone = stock.isCryptosCoin
        mViewBinding.tvStockTitle.isGone = stock.isCryptosCoin
    }


    override fun updateActionLayouts() {
        super.updateActionLayouts()
        // Short selling rows only apply to US options with the short selling feature enabled.
        val canShort = stock.isUSStockOpt &&
            FeatureChecks.hasFeature(FeatureType.OPTION_SHORTSELLING_ACCOUNT_OPEN)
        // A missing trade quantity counts as zero short-sell quantity.
        val shortSellQty = (tradeQuantity?.shortSellQty ?: 0.0).toDouble()
        val hasShort = shortSellQty > 0.0 || modifyOrder?.isFavorite == true
        // For a new order with actionType 0, the buy and sell rows both show, and the short-sell
        // row shows only when canShort. ActionType 1 shows only the buy row. ActionType 2 shows
        // the sell row, plus the short-sell row when canShort.
        when (actionType) {
            0 -> {
                if (modifyOrder == null) {
                    binding.layoutQuantity.trMaxBuy.show()
                    binding.layoutQuantity.trMaxSell.show()
                    if (canShort) {
                        binding.layoutQuantity.trMaxShortSell.show()
                    } else {
                        binding.layoutQuantity.trMaxShortSell.hide()
                    }
                } else {
                    binding.layoutQuantity.trMaxBuy.setGone("B" != modifyOrder!!.currency)
                    if ("S" == modifyOrder!!.currency) {
                        if (canShort && hasShort) {
                            binding.layoutQuantity.trMaxSell.hide()
                            binding.layoutQuantity.trMaxShortSell.show()
                        } else {
                            binding.layoutQuantity.trMaxSell.show()
                            binding.layoutQuantity.trMaxShortSell.hide()
                        }
                    }
                }
            }

            1, 2 -> {
                binding.layoutQuantity.trMaxBuy.setGone(actionType != 1)
                binding.layoutQuantity.trMaxSell.setGone(actionType != 2)
                if (canShort) {
                    binding.layoutQuantity.trMaxShortSell.setGone(actionType != 2)
                } else {
                    binding.layoutQuantity.trMaxShortSell.hide()
                }
            }
        }
    }

    override fun onQuoteUpdated(quoteInfo: QuoteInfo?, isLevel2: Boolean) {
        super.onQuoteUpdated(quoteInfo, isLevel2)
        // A null quote leaves every view unchanged, after the base handling has run.
        if (quoteInfo == null) return
        mViewBinding.tvStockName.text = stock.name
        if (isGreyMarket) {
            mViewBinding.tvDelay.hide()
            mViewBinding.ivRefresh.hide()
        }
        if (mViewBinding.chartLayout.isVisible) {
            refreshChartQuote()
        }
        mViewBinding.crossPortLayout.setQuoteInfo(quoteInfo)
        // tradingTv is visible only during pre- or post-market hours, and its text names the
        // session.
        mViewBinding.tradingTv.setGone(!quoteInfo.isSimpleQuoteHours())
        if (quoteInfo.isSimpleQuoteHours) {
            // Price, change and ratio come from the fragment's quote field, not the quoteInfo
            // parameter. Missing values are shown as 0.0.
            val before = (QuoteValueUtils.getPrice(quote) ?: 0.0)
            val beforeRiseFall = (QuoteValueUtils.getChange(quote) ?: 0.0)
            val beforeRiseFallRatio = (QuoteValueUtils.getChangeRatio(quote) ?: 0.0)
            if (quoteInfo.isSimpleQuotePreHours) {
                mViewBinding.tradingTv.setText(R.string.before_plate)
            } else {
                mViewBinding.tradingTv.setText(R.string.after_plate)
            }
            // Only a positive change gets an explicit plus sign before the ratio. A zero or
            // negative change shows the formatted ratio as it comes.
            val riseFallRatio = if (beforeRiseFall > 0) "+${
                AppUtils2.formatFixed(
                    2,
                    beforeRiseFallRatio
                )
            }%" else "${AppUtils2.formatFixed(2, beforeRiseFallRatio)}%"
            // The tick icon is a rise icon above zero and a fall icon below zero. At exactly zero
            // the icon is cleared.
            val icon: Drawable? = if (beforeRiseFall > 0)
                ResUtils.getDrawable(StockUtils.getTickRiseIcon())
            else if (beforeRiseFall < 0)
                ResUtils.getDrawable(StockUtils.getTickFallIcon())
            else
                null
            mViewBinding.tvPrice.setTextColor(StockUtils.getPriceColor(beforeRiseFall))
            mViewBinding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )
            // The text is the price, the change to three decimals and the ratio to two decimals,
            // separated by two spaces.
            mViewBinding.tvPrice.text =
                "$before  ${AppUtils2.formatFixed(3, beforeRiseFall)}  $riseFallRatio"
        } else {
            val current = (QuoteValueUtils.getPrice(quote) ?: 0.0)
            val riseFall = (QuoteValueUtils.getChange(quote) ?: 0.0)
            val riseFallRatio = (QuoteValueUtils.getChangeRatio(quote) ?: 0.0)
            val riseFallRatioText = if (riseFall > 0) "+${
                AppUtils2.formatFixed(
                    2,
                    riseFallRatio
                )
            }%" else "${AppUtils2.formatFixed(2, riseFallRatio)}%"
            val icon: Drawable? = if (riseFall > 0)
                ResUtils.getDrawable(StockUtils.getTickRiseIcon())
            else if (riseFall < 0)
                ResUtils.getDrawable(StockUtils.getTickFallIcon())
            else
                null
            mViewBinding.tvPrice.setTextColor(StockUtils.getPriceColor(riseFall))
            mViewBinding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            mViewBinding.tvPrice.text =
                "$current  ${AppUtils2.formatFixed(3, riseFall)}  $riseFallRatioText"
        }
    }

    /**
     * Without a loaded quote, neither chart is touched. The stock chart gets the market status
     * directly. The crypto chart gets it through initTickDataOnce before the quote is set.
     */
    private fun refreshChartQuote() {
        val quoteInfo = quote ?: return
        stockChart?.apply {
            setMarketStatus(quoteInfo.market_status_info.status)
            this.setQuoteInfo(quoteInfo)
            if (stock.isGrey_flag) {
                setGreyType(1)
            } else {
                setGreyType(100)
            }
        }
        cryptoChart?.apply {
            initTickDataOnce(quoteInfo.market_status_info.status)
            this.setQuoteInfo(quoteInfo)
        }
    }

    /**
     * Overrides the base hook by passing the refresh icon spun in initBaseView to markChecked.
     */
    override fun stopRefreshAnimation() {
        markChecked(mViewBinding.ivRefresh)
    }

    companion object {
        /**
         * Instances are made here, with createInstance supplying the stock, action type, order and
         * context; the framework rebuilds them through the public no-argument constructor.
         */
        fun newInstance(
            stock: Stock,
            actionType: Int,
            modifyOrder: StockQuote?,
            tradeContext: TradeContext?
        ): TradeOrderProFragment {
            return BaseTradeOrderFragment.createInstance(
                stock,
                actionType,
                modifyOrder,
                tradeContext,
                TradeOrderProFragment()
            )
        }
    }
}

/*
 * Runs a compact trade order screen. It points the base order fragment at this layout's views,
 * switches the buy/sell tabs and submit buttons by entrust side, and paints a quote header with
 * price, change and an optional pre/after-hours row. refreshOrderForm ends in updateView, which
 * sets the stock labels and, for non-crypto stocks, opens a trend stream whose handle sits in
 * trendDisposable. onQuoteUpdated repaints prices as quotes arrive. onDestroyView disposes the
 * stream before the base teardown, because the stream's callback writes into mViewBinding.
 */
package com.fentalor.stock.module.trade

import android.annotation.SuppressLint
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTradeOrderSimpleBinding
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.hidden
import com.fentalor.stock.utils.markChecked
import com.fentalor.stock.utils.show
import com.fentalor.stock.utils.startRotation
import com.fentalor.stock.utils.visible
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TrendData
import io.reactivex.rxjava3.disposables.Disposable
import app.util2.AppUtils2
import app.trade.dialogs.QuoteValueUtils
import app.setting.GlobalSettingManager
import app.model2.StockQuote
import app.model2.TradeContext

/**
 * 简单交易下单表单
 */
class TradeOrderSimpleFragment :
    BaseTradeOrderFragment<FragmentTradeOrderSimpleBinding>() {

    /**
     * Holds at most one live trend subscription. subscribeTrend disposes the old one before
     * replacing it, and onDestroyView disposes and clears it.
     */
    private var trendDisposable: Disposable? = null

    override fun initViews() {
        // Fills the base class's shared fields from this layout, so later uses of binding, such as
        // btBuy and btSell in setEntrustSide, reach the nested order form.
        binding = mViewBinding.layoutTradeOrder
        viewPager = mViewBinding.viewPager
        tabLayout = mViewBinding.tabLayout
        appBar = mViewBinding.appBar
    }

    override fun setEntrustSide(entrustSide: String) {
        super.setEntrustSide(entrustSide)

        // Modifying an existing order keeps its side fixed
        if (modifyOrder != null) {
            // Both tabs are deselected and locked, and only the order's own side stays visible.
            // For "S", tvBuy gets gone(true) and tvSell gets gone(false).
            mViewBinding.tvBuy.isSelected = false
            mViewBinding.tvSell.isSelected = false
            mViewBinding.tvBuy.isEnabled = false
            mViewBinding.tvSell.isEnabled = false
            mViewBinding.tvBuy.gone(entrustSide == "S")
            mViewBinding.tvSell.gone(entrustSide == "B")
        } else {
            // 1: buy only, 2: sell only, 0: both sides selectable
            when (actionType) {
                // For 1, tvSell gets gone(true) and tvBuy stays visible, unselected and disabled.
                // The reverse holds for 2.
                1, 2 -> {
                    mViewBinding.tvBuy.isSelected = false
                    mViewBinding.tvSell.isSelected = false
                    mViewBinding.tvBuy.isEnabled = false
                    mViewBinding.tvSell.isEnabled = false
                    mViewBinding.tvBuy.gone(actionType == 2)
                    mViewBinding.tvSell.gone(actionType == 1)
                }
                0 -> {
                    // Selection follows entrustSide, so a tap on tvSell, which calls
                    // setEntrustSide("S"), selects it and clears tvBuy.
                    mViewBinding.tvBuy.isSelected = entrustSide == "B"
                    mViewBinding.tvSell.isSelected = entrustSide == "S"
                    mViewBinding.tvBuy.isEnabled = true
                    mViewBinding.tvSell.isEnabled = true
                    mViewBinding.tvBuy.visible(true)
                    mViewBinding.tvSell.visible(true)
                }
                else ->{}
            }
        }

        // This runs in every branch and hides the submit button of the other side. With "B" only
        // btBuy shows; a side other than "B" or "S" passes false to both.
        binding.btBuy.gone(entrustSide == "S")
        binding.btSell.gone(entrustSide == "B")

    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.layoutStock.setOnClickListener {
            // A crypto coin cannot be changed through search, so a tap on the stock row shows a
            // tip popup instead.
            if (stock.isCryptosCoin) {
                showTipPopup(mViewBinding.root)
            } else {
                openSearch()
            }
        }
        mViewBinding.layoutTrend.ivRefresh.setOnClickListener {
            refreshQuote()
            // The icon spins while refreshQuote runs; stopRefreshAnimation resets it.
            startRotation(it, 0f, 360f, 500, 30)
        }
        mViewBinding.tvBuy.setOnClickListener {
            setEntrustSide("B")
        }
        mViewBinding.tvSell.setOnClickListener {
            setEntrustSide("S")
        }
    }


    override fun refreshOrderForm() {
        super.refreshOrderForm()
        updateView()
    }

    override fun onQuoteUpdated(quoteInfo: QuoteInfo?, init: Boolean) {
        super.onQuoteUpdated(quoteInfo, init)
        // The base handler still sees a null quote, but the header is left as it was.
        if (quoteInfo == null) return

        if (stock.isCryptosCoin)
            mViewBinding.layoutTrend.tvStockName.text = stock.code
        else
            mViewBinding.layoutTrend.tvStockName.text = stock.name

        // In the grey market the delay tag and refresh icon are hidden whenever a quote arrives.
        if (isGreyMarket) {
            mViewBinding.layoutTrend.tvDelay.hidden()
            mViewBinding.layoutTrend.ivRefresh.hidden()
        }

        // Any value missing from the quote becomes 0.0. A change of 0 or less gets no "+", so a
        // negative percent keeps only the sign from its own formatting.
        val isAfterOrPreMarketOpening = quoteInfo.isSimpleQuoteHours()
        if (isAfterOrPreMarketOpening) {
            val price = QuoteValueUtils.getPrice(quoteInfo) ?: 0.0
            val change = QuoteValueUtils.getChange(quoteInfo) ?: 0.0
            val changePercent = QuoteValueUtils.getChangePercent(quoteInfo) ?: 0.0

            // Only the pre-hours check picks the label; any other simple-quote hours show the
            // after-hours text.
            if (quoteInfo.isSimpleQuotePreHours())
                mViewBinding.layoutTrend.tradingStatusTv.setText(R.string.before_plate)
            else
                mViewBinding.layoutTrend.tradingStatusTv.setText(R.string.after_plate)

            mViewBinding.layoutTrend.layoutPreAfterInfo.visibility = View.VISIBLE

            val percentStr =
                if (change > 0) "+" + AppUtils2.formatFixed(2, changePercent) + "%"
                else AppUtils2.formatFixed(2, changePercent) + "%"
            mViewBinding.layoutTrend.tvPrePrice.setTextColor(StockUtils.getPriceColor(change))
            mViewBinding.layoutTrend.tvPreRoc.setTextColor(StockUtils.getPriceColor(change))
            mViewBinding.layoutTrend.tvPrePrice.text = AppUtils2.formatFixed(3, price)
            mViewBinding.layoutTrend.tvPreRoc.text = percentStr
        } else mViewBinding.layoutTrend.layoutPreAfterInfo.visibility = View.GONE

        // The main row reads the same three values again, so it updates whether or not the
        // pre/after row is shown.
        val price = QuoteValueUtils.getPrice(quoteInfo) ?: 0.0
        val change = QuoteValueUtils.getChange(quoteInfo) ?: 0.0
        val changePercent = QuoteValueUtils.getChangePercent(quoteInfo) ?: 0.0


        mViewBinding.layoutTrend.tvPrice.setTextColor(StockUtils.getPriceColor(change))
        mViewBinding.layoutTrend.tvRoc.setTextColor(StockUtils.getPriceColor(change))

        val percentStr =
            if (change > 0) "+" + AppUtils2.formatFixed(2, changePercent) + "%"
            else AppUtils2.formatFixed(2, changePercent) + "%"

        // Crypto shows price and change together, each to three decimals with two spaces between.
        // For example, price 2.5 and change 0.1 give "2.500  0.100".
        mViewBinding.layoutTrend.tvPrice.text =
            when (stock.isCryptosCoin) {
                false -> {
                    AppUtils2.formatFixed(3, price)
                }
                else -> {
                    String.format(
                        "%s  %s",
                        AppUtils2.formatFixed(3, price),
                        AppUtils2.formatFixed(3, change)
                    )
                }
            }

        mViewBinding.layoutTrend.tvRoc.text = percentStr

    }

    override fun stopRefreshAnimation() {
        // The refresh icon is reset through markChecked rather than by stopping the rotation
        // directly.
        markChecked(mViewBinding.layoutTrend.ivRefresh)
    }

    override fun onDestroyView() {
        // The stream is disposed first so no later emission writes into a view binding that is
        // being torn down.
        trendDisposable?.dispose()
        trendDisposable = null
        super.onDestroyView()
    }

    private fun subscribeTrend() {
        // With no stock code there is nothing to watch, and trendView stays as it was.
        if (stock.code.isNullOrEmpty()) return
        val trendView = mViewBinding.layoutTrend.trendView
        trendView.show()
        // Repeated updateView calls each reach here, so the old subscription is dropped to avoid
        // stacking streams.
        trendDisposable?.dispose()
        val quotePermission = quotePermission

        val stockID = StockID(stock.market, stock.code)
        // The watch frequency is 0 when quotePermission is 1; otherwise it comes from the global
        // trendFreq setting. Only successful, non-empty emissions reach the subscriber.
        trendDisposable = QuoteModelHelper
            .getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildMultipleSeltaLixStream(
                    stockID,
                    1, quotePermission
                ), if (quotePermission == 1) 0 else
                    GlobalSettingManager.getInstance().trendFreq
            )
            .filter { seltaLixStream -> seltaLixStream.isSuccessed() }
            .filter { stream -> !stream.dataInfos.isEmpty() }
            .subscribe({ seltaLixStream ->
                val hashMap = seltaLixStream.dataInfos
                // Each entry resets trendView's data, so when a map holds several entries, the
                // last one iterated is what remains.
                for (entry in hashMap) {
                    mViewBinding.layoutTrend.trendView.setData(
                        TrendData.buildInstance(stock, entry.value)
                    )
                }
            }, { e ->
                // Stream errors are ignored
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        val stockCode = stock.code

        // An empty code shows the search prompt instead of the trend header.
        when (stockCode.length) {
            0 -> {
                mViewBinding.tvSearchStock.visibility = View.VISIBLE
                mViewBinding.layoutTrend.root.visibility = View.GONE
            }
            else -> {
                mViewBinding.tvSearchStock.visibility = View.GONE
                mViewBinding.layoutTrend.root.visibility = View.VISIBLE
            }
        }
        // Crypto names and prices get fixed widths in ems, and the code label and trend chart are
        // hidden. The else branch does not show them again.
        if (stock.isCryptosCoin) {
            mViewBinding.layoutTrend.tvStockName.text = stock.code
            mViewBinding.layoutTrend.tvStockName.minEms = 4
            mViewBinding.layoutTrend.tvStockName.maxEms = 4
            mViewBinding.layoutTrend.tvStockCode.hidden()
            mViewBinding.layoutTrend.trendView.hidden()
            mViewBinding.layoutTrend.tvPrice.minEms = 8
            mViewBinding.layoutTrend.tvPrice.maxEms = 8
        } else {
            mViewBinding.layoutTrend.tvStockName.text = stock.name
            // For example, code "700" in market "hk" shows as "700.HK".
            mViewBinding.layoutTrend.tvStockCode.text = stock.code + "." + stock.market.uppercase()
        }

        mViewBinding.ivSearch.gone(modifyOrder != null)
        // The delay tag shows only with quotePermission 0, and the refresh icon only with 1. Both
        // stay hidden for US stock options and the grey market.
        mViewBinding.layoutTrend.tvDelay.gone(
            quotePermission != 0 || stock.isUSStockOpt || isGreyMarket
        )
        mViewBinding.layoutTrend.ivRefresh.gone(
            quotePermission != 1 || stock.isUSStockOpt || isGreyMarket
        )

        if (!stock.isCryptosCoin)
            subscribeTrend()
        // While an order is being modified, the stock row cannot be tapped, and the search icon
        // above is hidden.
        mViewBinding.layoutStock.isEnabled = modifyOrder == null
    }

    companion object {
        /**
         * Builds the fragment through the base createInstance, which receives the stock, trade
         * type, quote and trade context along with a fresh instance.
         */
        fun newInstance(
            stock: Stock,
            tradeType: Int,
            piece: StockQuote?,
            tradeCtx: TradeContext?
        ): TradeOrderSimpleFragment {
            // Instances are made here and set up by the base create; the framework rebuilds them
            // through the public no-argument constructor and the saved arguments.
            return BaseTradeOrderFragment.createInstance(
                stock, tradeType, piece, tradeCtx,
                TradeOrderSimpleFragment()
            )
        }
    }

}

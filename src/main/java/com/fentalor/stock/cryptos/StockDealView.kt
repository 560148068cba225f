/*
 * Renders the bid and ask depth rows for the view model's stock. Data arrives either from a
 * QuoteInfo LiveData through quoteInfoObserver, or from an "ob" realtime stream that getStallData
 * subscribes to at requestLevel. Both routes end in setData, which gates on login and level, sizes
 * the buy/sell ratio bar, and passes the converted PositionItemData list to toggle; toggle reuses
 * or inflates DealGradeView rows up to the chosen grade. Three pieces of state are shared:
 * currentGrade sets how many rows show, requestLevel sets which stream level is requested and
 * which US quotes are accepted, and lastDatas lets toggle animate size changes against the
 * previous update. viewModel must be set before data arrives, and the lifecycle callbacks stop the
 * stream on pause and restart it on resume.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockDealCryptosBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.quote.stockquote.views.StockChipCallback
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.util2.AppUtils2
import app.util2.UIUtil
import app.quote.GradeItem
import app.quote.PositionItemData
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class StockDealView : ConstraintLayout, StockChipCallback, LifecycleObserver {

    /**
     * Setting a model with a stock picks the starting row count and labels tvDeal with it. It then
     * runs resetUsLevel before getStallData, because getStallData reads the requestLevel that
     * resetUsLevel writes. Setting null, or a model without a stock, changes nothing but the
     * field.
     */
    var viewModel: BaseDetailViewModel? = null
        set(value) {
            field = value
            value?.let {
                val stock = it.stock
                stock?.let {
                    // One row for SG, US, US option and crypto coin stocks, and for HK stocks
                    // whose market permission is exactly 2; five rows otherwise. For example, an
                    // HK stock with permission 3 starts at GRADE_FIVE.
                    currentGrade =
                        if (stock.isSGStock || stock.isUSStock || stock.isUSStockOpt || stock.isCryptosCoin || (stock.isHKStock && SingleManager.getUserInfo().getQuotePermission(
                                stock.market
                            ) == 2
                                    )
                        ) {
                            GRADE_ONE
                        } else {
                            GRADE_FIVE
                        }
                    mViewBinding.tvDeal.text = currentGrade.toString()
                    resetUsLevel(stock)
                    getStallData()
                }
            }
        }

    /**
     * 买\卖档 数
     */
    annotation class Grade

    private val mViewBinding: ViewStockDealCryptosBinding

    /**
     * Rows created by toggle, in display order. Rows are only ever appended; those beyond the
     * current grade are hidden rather than removed.
     */
    private val viewList = ArrayList<DealGradeView>()

    /**
     * Handle for the current realtime subscription. onSubscribe stores it, and disposable()
     * cancels it while keeping the reference so onFragmentResume can see that it was disposed.
     */
    private var stallDisposable: Disposable? = null

    /**
     * Entries from the previous setData call, two per level: the ask marked buy=true and the bid
     * marked buy=false. toggle compares the new sizes against these to choose animations.
     */
    private val lastDatas = ArrayList<GradeData>()

    /**
     * Built on the first showPopWin call. It captures the grade and quote current at that moment
     * and is never rebuilt, so later changes do not re-run initGrades.
     */
    private val popupWindow: GradePopup by lazy {
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        GradePopup(context, currentGrade, popWindowSelectedCallBack).apply {
            initGrades(quoteInfo)
        }
    }

    /**
     * Stays 0 until the viewModel setter picks a grade. After that, only the end of toggle changes
     * it.
     */
    private var currentGrade = 0

    /**
     * Set by resetUsLevel and setUsGrade. getStallData subscribes only when this is between 2 and
     * the market permission, and setData drops US quotes whose level differs from it.
     */
    private var requestLevel = 2

    /**
     * A selection rebuilds the rows from the LiveData quote, not from stream data, converting the
     * position list the same way setData does. It leaves the ratio bar and lastDatas untouched.
     */
    private val popWindowSelectedCallBack = object : BubbleListPopup.ItemSelectCallback<Int> {
        override fun onItemSelected(position: Int, data: Int?) {
            val viewModel = viewModel
            val quoteInfo = viewModel?.quoteInfoLiveData?.value
            mViewBinding.tvDeal.text = data.toString()
            val list = ArrayList<PositionItemData>()
            val validPositionQuote = QuoteUtil.getValidPositionQuote(quoteInfo)
            // Stock position items carry integral sizes and order counts, which are widened to
            // Double. Crypto items keep their sizes as they are, get an order count of 0.0, and
            // also carry string forms of price and size.
            if (validPositionQuote is PositionQuoteData) {
                validPositionQuote.position_list?.let {
                    val collection = ArrayList<PositionItemData>()
                    for (item in it) {
                        collection.add(
                            PositionItemData(
                                GradeItem(
                                    item.bid_price,
                                    item.bid_size.toDouble(),
                                    item.bid_order_count.toDouble()
                                ),
                                GradeItem(
                                    item.ask_price,
                                    item.ask_size.toDouble(),
                                    item.ask_order_count.toDouble()
                                )
                            )
                        )
                    }
                    list.addAll(collection)
                }
            } else if (validPositionQuote is CryptosPositionQuoteData) {
                validPositionQuote.position_list?.let {
                    val collection = ArrayList<PositionItemData>()
                    for (item in it) {
                        collection.add(
                            PositionItemData(
                                GradeItem(
                                    item.bid_price,
                                    item.bid_size,
                                    0.0,
                                    item.bid_price_str,
                                    item.bid_size_str
                                ),
                                GradeItem(
                                    item.ask_price,
                                    item.ask_size,
                                    0.0,
                                    item.ask_price_str,
                                    item.ask_size_str
                                )
                            )
                        )
                    }
                    list.addAll(collection)
                }
            }
            toggle(
                data!!,
                quoteInfo,
                list
            )
        }
    }

    /**
     * The popup's callback position maps through setUsGrade: 1 becomes level 5, and anything else
     * becomes level 2.
     */
    private val usPopupWindow: UsStallPopupWindow by lazy {
        UsStallPopupWindow(context).apply {
            setCallback { position, _ -> setUsGrade(position) }
        }
    }
    /**
     * Forwards LiveData quotes to setData, using the quote's own quote_level for the US level
     * check.
     */
    val quoteInfoObserver: Observer<QuoteInfo> = Observer { setData(it) }

    /**
     * Only the XML-inflation constructor exists. initViews runs after the binding is assigned
     * because it touches the bound views.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mViewBinding = ViewStockDealCryptosBinding.inflate(
            LayoutInflater.from(getContext()), this
        )
        initViews()
    }

    /**
     * Disposes only a live subscription; a null handle or an already disposed one is left alone.
     */
    private fun disposable() {
        stallDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun getBrokenData() {
        super.getBrokenData()
    }

    /**
     * Returns early without a stock, with permission below 2, or with requestLevel outside
     * 2..permission. For example, permission 2 with requestLevel 5 subscribes to nothing, while
     * permission 5 with requestLevel 2 subscribes at level 2. Only after these checks pass is the
     * previous subscription disposed, which keeps a single stream active.
     */
    override fun getStallData() {
        if (viewModel == null || viewModel!!.stock == null) {
            return
        }
        val permission = SingleManager.getUserInfo().getQuotePermission(viewModel!!.stock!!.market)
        if (permission < 2) return
        if (requestLevel < 2 || requestLevel > permission) return
        disposable()
        val realtimeStream = QuoteManager.buildRealtimeStream(viewModel!!.stock!!, 0, "ob", requestLevel)
        val resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq()
        // Only data-source events without an error get through, and they are delivered on the main
        // thread because setData touches views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, resendFreq).filter { it -> it.isDataSource }.filter {
            it.error == null
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<RealtimeStream>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                stallDisposable = d
            }

            override fun onNext(realtimeStream: RealtimeStream) {
                super.onNext(realtimeStream)
                val singleInfo = realtimeStream.singleInfo
                // The stream's own level is passed on so that setData can reject US data that does
                // not match requestLevel.
                setData(singleInfo, realtimeStream.getQuoteLevel())
            }
        })
    }

    private fun initViews() {
        // A getLineColorHk value of 2 swaps which half of the ratio bar gets the rise drawable and
        // which gets the fall drawable.
        if (SingleManager.getUserInfo().getLineColorHk() == 2) {
            mViewBinding.viewBuyPercent.setBackgroundResource(R.drawable.shape_bg_half_rise)
            mViewBinding.viewSellPercent.setBackgroundResource(R.drawable.shape_bg_half_fall)
        } else {
            mViewBinding.viewBuyPercent.setBackgroundResource(R.drawable.shape_bg_half_fall)
            mViewBinding.viewSellPercent.setBackgroundResource(R.drawable.shape_bg_half_rise)
        }

        // US stocks open the level popup. Any other stock that is not SG opens the row-count
        // popup. SG stocks, and a missing stock whose check yields null, do nothing.
        mViewBinding.viewGrade.setOnSafeClick {
            if (viewModel?.stock?.isUSStock == true) {
                showUsPopWin()
            } else if (viewModel?.stock?.isSGStock == false) {
                showPopWin()
            }
        }
        // Tapping the tab that is already active does nothing. setUsGrade first hides the guide,
        // so the permission check after it can show the guide again for a level the user lacks.
        mViewBinding.tvNasdaq.setOnSafeClick {
            if (requestLevel == 2) {
                return@setOnSafeClick
            }
            setUsGrade(0)
            mViewBinding.tvNasdaq.setSelected(true)
            mViewBinding.tvNational.setSelected(false)
            if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                showUsGuide(0)
            }
        }
        mViewBinding.tvNational.setOnSafeClick {
            if (requestLevel == 5) {
                return@setOnSafeClick
            }
            setUsGrade(1)
            mViewBinding.tvNasdaq.setSelected(false)
            mViewBinding.tvNational.setSelected(true)
            if (!SingleManager.getUserInfo().hasUsNationPermission()) {
                showUsGuide(1)
            }
        }
        // With no quote yet, both titles fall back to the regular-session strings.
        mViewBinding.dealTitleBuy.text = getBuyTitle(null)
        mViewBinding.dealTitleSell.text = getSellTitle(null)

        ImageLoadUtil.loadResourceWithTransform(context, R.drawable.open_account_guide, UIUtil.dpToPx(3f), mViewBinding.guideTv)
    }

    private fun getBuyTitle(quoteInfo: QuoteInfo?): String {
        // The pre-hours check comes first, so a quote flagged both ways gets the pre-hours title.
        return  if (quoteInfo?.isSimplePreHours == true) {
            ResUtils.getString(R.string.stall_buy_gears_pre)!!
        } else if (quoteInfo?.isSimpleAfterHours == true) {
            ResUtils.getString(R.string.stall_buy_gears_post)!!
        } else {
            ResUtils.getString(R.string.buy_gears)!!
        }
    }

    /**
     * The level is re-read on every resume. The stream restarts only if one was subscribed before
     * and has since been disposed; a null handle, meaning it never subscribed, starts nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        resetUsLevel(viewModel?.stock)
        if (stallDisposable?.isDisposed == true) {
            getStallData()
        }
    }

    private fun resetUsLevel(stock: Stock?) {
        stock ?: return
        requestLevel = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // For US stocks, stored choice 0 forces level 2. Choice 1 gives 5 with full US access, otherwise 2. Unset
        // (-1) or any other value keeps the permission level.
        var stallUsLevel = SettingsCache.getSettings().getInt("KEY_stall_us_gear", -1)
        // Example: a US stock with stored choice 1 but without full US access gets requestLevel 2,
        // so the Nasdaq tab ends up selected below.
        if (stock.isUSStock && stallUsLevel == 0) {
            requestLevel = 2
        } else if (stock.isUSStock && stallUsLevel == 1) {
            requestLevel = if (SingleManager.getUserInfo().isAllUSQuoteAccess) 5 else 2
        }
        // The tab selection and guide are synced only for the model's US stock at level 2 or 5.
        // Passing -1 to showUsGuide hides the guide when the user holds the matching permission.
        if (viewModel?.stock?.isUSStock == true && requestLevel == 5) {
            mViewBinding.tvNational.setSelected(true)
            mViewBinding.tvNasdaq.setSelected(false)
            showUsGuide(if (!SingleManager.getUserInfo().hasUsNationPermission()) 1 else -1)
        } else if (viewModel?.stock?.isUSStock == true && requestLevel == 2) {
            mViewBinding.tvNational.setSelected(false)
            mViewBinding.tvNasdaq.setSelected(true)
            showUsGuide(if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) 0 else -1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    private fun setBackgroundAlpha(f: Float) {
        val ctx = getContext()
        if (ctx is Activity) {
            UIUtil.setDimAlpha(ctx, f)
        }
    }

    private fun setData(quoteInfo: QuoteInfo?) {
        // The single-argument form is used by the LiveData observer and takes the level from the
        // quote itself.
        setData(quoteInfo, quoteInfo?.quote_level)
    }

    private fun setData(quoteInfo: QuoteInfo?, level: Int?) {
        // The titles are refreshed before any gate, so they follow the session flags even when the
        // rows end up hidden.
        mViewBinding.dealTitleBuy.text = getBuyTitle(quoteInfo)
        mViewBinding.dealTitleSell.text = getSellTitle(quoteInfo)

        if (null == viewModel || null == viewModel!!.stock) {
            return
        }

        // The gates run in order, and each one shows the tip and stops. HK stocks need level 2
        // unless the grey-flag check holds. US, HS and SG stocks need level 2. Logged-out users
        // are stopped for anything but HS stocks and crypto coins.
        if (viewModel!!.stock!!.isHKStock) {
            if (viewModel!!.level!! < 2 && !QuoteTextUtil.isGreyFlagStock(
                                quoteInfo)) {
                showLevelTipView(true);
                return;
            }
        }
        if (viewModel!!.stock!!.isUSStock) {
            if (viewModel!!.level!! < 2) {
                showLevelTipView(true)
                return
            }
        }
        if (viewModel!!.stock!!.isHSStock) {
            if (viewModel!!.level!! < 2) {
                showLevelTipView(true)
                return
            }
        }
        if (!SingleManager.getUserInfo().isLogin && !viewModel?.stock!!.isHSStock && !viewModel?.stock!!.isCryptosCoin) {
            showLevelTipView(true)
            return
        }
        if (viewModel!!.stock!!.isSGStock) {
            if (viewModel?.level!! < 2) {
                showLevelTipView(true)
                return
            }
        }
        showLevelTipView(false)
        // True only for stocks outside the group that the viewModel setter starts at one row.
        // Crypto coins are outside this flag, so they are added back explicitly when deciding
        // whether the row-count selector shows.
        val isSimpleLevelOne =
            !(viewModel!!.stock!!.isUSStockOpt || viewModel!!.stock!!.isCryptosCoin || viewModel!!.stock!!.isSGStock || viewModel!!.stock!!.isUSStock || (viewModel!!.stock!!.isHKStock && SingleManager.getUserInfo().getQuotePermission(
                    viewModel?.stock!!.market) == 2))
        mViewBinding.viewUsGrade.visibility = if (viewModel?.stock!!.isUSStock && SingleManager.getUserInfo().isAllUSQuoteAccess) {
            VISIBLE
        } else {
            View.GONE
        }
        mViewBinding.viewGrade.visibility = if (isSimpleLevelOne || viewModel!!.stock!!.isCryptosCoin) View.VISIBLE else View.GONE

        // Quotes that QuoteTextUtil treats as US are dropped once the header is updated if their
        // level is missing or differs from requestLevel. For example, with requestLevel 5, a
        // LiveData quote at level 2 is ignored and only level-5 stream data draws rows.
        if (QuoteTextUtil.isUsStock(quoteInfo) && (level == null || level != requestLevel)) {
            return
        }
        val list = ArrayList<PositionItemData>()
        val validPositionQuote = QuoteUtil.getValidPositionQuote(quoteInfo)
        if (validPositionQuote is PositionQuoteData) {
            validPositionQuote.position_list?.let {
                val collection = ArrayList<PositionItemData>()
                for (item in it) {
                    collection.add(
                        PositionItemData(
                            GradeItem(
                                item.bid_price,
                                item.bid_size.toDouble(),
                                item.bid_order_count.toDouble()
                            ),
                            GradeItem(
                                item.ask_price,
                                item.ask_size.toDouble(),
                                item.ask_order_count.toDouble()
                            )
                        )
                    )
                }
                list.addAll(collection)
            }
        } else if (validPositionQuote is CryptosPositionQuoteData) {
            validPositionQuote.position_list?.let {
                val collection = ArrayList<PositionItemData>()
                for (item in it) {
                    collection.add(
                        PositionItemData(
                            GradeItem(
                                item.bid_price,
                                item.bid_size,
                                0.0,
                                item.bid_price_str,
                                item.bid_size_str
                            ),
                            GradeItem(
                                item.ask_price,
                                item.ask_size,
                                0.0,
                                item.ask_price_str,
                                item.ask_size_str
                            )
                        )
                    )
                }
                list.addAll(collection)
            }
        }
        // The ratio uses only the first level. The buy bar is weighted by the ask size and the
        // sell bar by the bid size. Example: ask 300 and bid 100 give weights 300 and 100 and
        // texts 75.00% and 25.00%. An empty list, or two sizes that AppUtils2.isZero accepts,
        // gives equal weights and the default text.
        val firstGrade = list.getOrNull(0)
        val bidSize = firstGrade?.bidData?.size ?: 0.0
        val askSize = firstGrade?.askData?.size ?: 0.0

        val buyLayoutParams =
            mViewBinding.viewBuyPercent.layoutParams as ConstraintLayout.LayoutParams
        val sellLayoutParams =
            mViewBinding.viewSellPercent.layoutParams as ConstraintLayout.LayoutParams

        var buyPercent = 0f
        var sellPercent = 0f
        if (AppUtils2.isZero(bidSize) && AppUtils2.isZero(askSize)) {
            buyLayoutParams.horizontalWeight = 1f
            sellLayoutParams.horizontalWeight = 1f
        } else {
            buyLayoutParams.horizontalWeight = askSize.toFloat()
            sellLayoutParams.horizontalWeight = bidSize.toFloat()
            buyPercent = (100 * askSize / (askSize + bidSize)).toFloat()
            sellPercent = (100 * bidSize / (askSize + bidSize)).toFloat()
        }

        mViewBinding.viewBuyPercent.layoutParams = buyLayoutParams
        mViewBinding.viewSellPercent.layoutParams = sellLayoutParams

        if (buyPercent == 0f && sellPercent == 0f) {
            mViewBinding.tvBuyPercent.setText(R.string.stock_value_default)
            mViewBinding.tvSellPercent.setText(R.string.stock_value_default)
        } else {
            mViewBinding.tvBuyPercent.text = String.format("%.2f%%", buyPercent)
            mViewBinding.tvSellPercent.text = String.format("%.2f%%", sellPercent)
        }

        // toggle runs before lastDatas is rebuilt, so its animations compare against the previous
        // update rather than this one.
        toggle(currentGrade, quoteInfo, list)

        lastDatas.clear()
        for (l in list) {
            lastDatas.add(GradeData(true, l.askData.price, l.askData.size))
            lastDatas.add(GradeData(false, l.bidData.price, l.bidData.size))
        }
    }

    /**
     * The reference close is the current close during simple quote hours, the previous close
     * otherwise, and for crypto quotes the parsed string previous close. When none of these is
     * available it is 0.0.
     */
    fun toggle(@Grade grade: Int, quoteInfo: QuoteInfo?, dataList: List<PositionItemData>) {
        val base = quoteInfo?.price_base ?: 3 // 无行情时默认 price_base 为 3
        val close =
            if (quoteInfo?.isSimpleQuoteHours == true) {
                quoteInfo.quote_data?.close ?: 0.0
            } else if (quoteInfo?.quote_data != null) {
                quoteInfo.quote_data?.pclose ?: 0.0
            } else {
                quoteInfo?.cryptos_quote_data?.pclose?.let { AppUtils2.parseDoubleOrZero(it) } ?: 0.0
            }
        val dataSize = dataList.size
        val viewSize = viewList.size

        val maxValue = getMaxValue(grade, dataList)
        // The loop is capped at 10 rows, so any grade above 10 still shows 10.
        for (i in 0 until 10) {
            if (i < grade) {
                val view: DealGradeView
                if (i < viewSize) {
                    view = viewList[i]
                    view.visibility = VISIBLE
                } else {
                    view = LayoutInflater.from(context).inflate(
                        R.layout.item_deal_grade_cryptos, this, false
                    ) as DealGradeView
                    // The broker and grade flags are set only when a row is inflated, using the
                    // quote at that time; reused rows keep them.
                    val isShowBroker =
                        QuoteUtil.isHkMarket(quoteInfo) && SingleManager.getUserInfo().getHKQuotePermission() == 3
                    view.setShowBroker(isShowBroker)
                    view.setShowGrade(QuoteUtil.isHkMarket(quoteInfo) || QuoteUtil.isHSMarket(quoteInfo))
                    mViewBinding.llDealItem.addView(view)
                    viewList.add(view)
                }
                // A row with data animates a size change at an unchanged price, using the first
                // matching entry from the last update. Example: the ask at 10.5 was 200 and is now
                // 350, so playGradientAnimation gets 150. Rows without data are cleared with a max
                // of 0.
                if (i < dataSize) {
                    val data = dataList[i]
                    view.setData(i, data, maxValue, close, base)
                    val lastBuyData = lastDatas.find { it.price == data.askData.price && it.buy && it.size != data.askData.size }
                    if (lastBuyData != null) {
                        view.mBuyAnim.stop()
                        view.mBuyAnim.playGradientAnimation(((data.askData.size ?: 0.0) - (lastBuyData.size ?: 0.0)))
                    }
                    val lastSellData = lastDatas.find { it.price == data.bidData.price && !it.buy && it.size != data.bidData.size }
                    if (lastSellData != null) {
                        view.mSellAnim.stop()
                        view.mSellAnim.playGradientAnimation(((data.bidData.size ?: 0.0) - (lastSellData.size ?: 0.0)))
                    }
                } else {
                    view.setData(i, null, 0.0, close, base)
                }
                view.showStallName(
                    QuoteUtil.isUsMarket(quoteInfo),
                    ResUtils.getString(if (requestLevel == 2) R.string.stall_us_nasdaq else R.string.stall_us_national)
                )
                // Rows are resized when the grade changes, or when a multi-row grade finds a row
                // still taller than 24dp. One row uses 44dp with text size 13 for HK or 15
                // otherwise and a broker width of 26; more rows use 24dp, text size 11 and a
                // broker width of 22.
                if(grade != currentGrade || (grade != GRADE_ONE && view.layoutParams.height > UIUtil.dpToPx(24f))){
                    val viewHeight: Int
                    val textSize: Int
                    val brokerWidth: Int
                    if (grade == GRADE_ONE) {
                        viewHeight = UIUtil.dpToPx(44f)
                        textSize = if (QuoteUtil.isHkMarket(quoteInfo)) 13 else 15
                        brokerWidth = 26
                    } else {
                        viewHeight = UIUtil.dpToPx(24f)
                        textSize = 11
                        brokerWidth = 22
                    }
                    val layoutParams = view.layoutParams
                    layoutParams.height = viewHeight
                    view.layoutParams = layoutParams
                    view.setTextSize(textSize)
                    view.setBrokerMinWidth(brokerWidth)
                }
            } else {
                if (i < viewSize) {
                    viewList[i].visibility = GONE
                }
            }
        }
        // Assigned last, so the resize check above compares against the previous grade.
        currentGrade = grade
    }

    /**
     * Largest ask or bid size among the first grade entries, treating null sizes as 0. An empty
     * list gives 0.0. Example: grade 1 with ask 300 and bid 100 gives 300.
     */
    private fun getMaxValue(@Grade grade: Int, list: List<PositionItemData>): Double{
        var max = 0.0
        list.forEachIndexed { index, data ->
            if(index < grade ){
                if ((data.askData.size ?: 0.0) > max) {
                    max = data.askData.size ?: 0.0
                }
                if ((data.bidData.size ?: 0.0) > max) {
                    max = data.bidData.size ?: 0.0
                }
            }
        }
        return max;
    }

    private fun setUsGrade(position: Int) {
        // Persisted under the same key that resetUsLevel reads, so the choice survives resume and
        // survives setting a new model.
        requestLevel = if (position == 1) 5 else 2
        SettingsCache.getSettings().putInt("KEY_stall_us_gear", position)
        showUsGuide(-1)
        getStallData()
    }

    /**
     * Any level of 0 or above replaces the rows and ratio bar with the guide; 1 selects the
     * national text and any other value the Nasdaq text. The levelType in the click URL comes from
     * the national permission at click time, not from this argument.
     */
    private fun showUsGuide(level: Int) {
        if (level >= 0) {
            mViewBinding.dealGuideLayout.visibility = View.VISIBLE
            mViewBinding.llDealItem.visibility = View.GONE
            mViewBinding.percentLayout.visibility = View.GONE
            mViewBinding.dealGuideTv.text =
                ResUtils.getString(if (level == 1) R.string.us_national_guide else R.string.us_nasdaq_guide)
            mViewBinding.dealGuideBtn.text = ResUtils.getString(R.string.quote_get)
            mViewBinding.dealGuideLayout.setOnClickListener {
                val levelType = if (!SingleManager.getUserInfo().hasUsNationPermission()) "1" else "0"
                CommonWebViewActivity.startWithTitleAndUrl(
                    context, "",

                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$levelType")
                )
            }
        } else {
            mViewBinding.dealGuideLayout.visibility = View.GONE
            mViewBinding.llDealItem.visibility = View.VISIBLE
            mViewBinding.percentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding the tip shows the whole view, and keeps the guide only for a US stock lacking the
     * permission that matches requestLevel. Showing the tip hides the whole view for logged-in
     * users, and shows logged-out users a login prompt whose text is chosen by market.
     */
    private fun showLevelTipView(show: Boolean) {
        val viewModel = viewModel

        if (!show) {
            visibility = VISIBLE
            if (viewModel?.stock?.isUSStock == true && (requestLevel == 2 && !SingleManager.getUserInfo().hasUsNasdaqPermission() || requestLevel == 5 && !SingleManager.getUserInfo().hasUsNationPermission())) {
                mViewBinding.dealGuideLayout.visibility = VISIBLE
            } else {
                mViewBinding.dealGuideLayout.visibility = GONE
            }
            mViewBinding.llDeal.visibility = VISIBLE
            mViewBinding.tvTitle.visibility = VISIBLE
        } else {
            if (SingleManager.getUserInfo().isLogin) {
                visibility = GONE
                return
            }
            mViewBinding.tvTitle.visibility = GONE
            if (viewModel?.stock?.isUSStock == true) {
                mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_us)
            } else if (viewModel?.stock?.isSGStock == true) {
                mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote)
            } else if (viewModel?.stock?.isHKStock == true) {
                mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_login_hk)
            } else if (viewModel?.stock?.isHSStock == true) {
                mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_hs)
            } else {
                mViewBinding.dealGuideTv.setText(R.string.tip_quote_permission_login)
            }
            mViewBinding.dealGuideBtn.setText(R.string.quote_get)
            mViewBinding.dealGuideLayout.setOnClickListener { LoginActivity.start(context) }
            mViewBinding.dealGuideLayout.visibility = VISIBLE
            mViewBinding.llDeal.visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPopWin() {
        // A grade list with fewer than 2 entries offers no choice, so the popup is not shown.
        if (popupWindow.itemCount < 2) {
            return
        }
        popupWindow.showAsDropDown(mViewBinding.viewGrade)
    }

    private fun showUsPopWin() {
        // Position 1 is preselected when level 5 is active, and position 0 otherwise.
        usPopupWindow.setSelectedPosition(if (requestLevel == 5) 1 else 0)
        usPopupWindow.showAsDropDown(mViewBinding.viewGrade)
    }
}


/**
 * Row counts for a grade. toggle draws at most 10 rows whatever the grade.
 */
const val GRADE_FIVE = 5
const val GRADE_TEN = 10
const val GRADE_TWENTY = 20
const val GRADE_ONE = 1

/**
 * Same session precedence as getBuyTitle, returning the sell-side strings.
 */
private fun getSellTitle(info: QuoteInfo?): String {
    return if (info?.isSimplePreHours == true) {
        ResUtils.getString(R.string.stall_sell_gears_pre)!!
    } else if (info?.isSimpleAfterHours == true) {
        ResUtils.getString(R.string.stall_sell_gears_post)!!
    } else {
        ResUtils.getString(R.string.sell_gears)!!
    }
}

/*
 * Shows a stock's order-book depth (bid and ask levels) with a buy/sell ratio bar, and lets the
 * user pick how many levels to show and, for US stocks, which quote gear to use. setViewModel is
 * the entry point: it picks the row count and gear, then getStallData subscribes to a realtime
 * stream whose frames go through setData. setData decides whether the view is visible at all,
 * sizes the ratio bar and hands the positions to toggle, which reuses or inflates one
 * DealGradeView per level. Shared state (gradeLevel, stallGear, the bidAskItems snapshot and
 * firstLayout) links these steps. As a lifecycle observer, it drops the stream on pause and on
 * resume recomputes the gear and restarts a stream that was dropped.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockDealBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.quote.stockquote.views.StockChipCallback
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow
import com.fentalor.stock.module.quote.view.DealGradeView
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.GradeData
import app.quote.getSessionText
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import app.util2.AppUtils2
import app.util2.SharedPrefsHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

/**
 * 五档
 */
class StockDealView(context: Context, attrs: AttributeSet) :
    SkinCompatConstraintLayout(context, attrs), StockChipCallback,
    LifecycleObserver {

    /**
     * Supplies the stock, its level and the latest quote LiveData. It stays null until
     * setViewModel runs, and most methods return early while it is null.
     */
    private var viewModel: StockDetailViewModel? = null

    /**
     * Set in onSubscribe and disposed on pause and before each new subscription, so only one
     * stream feeds the view at a time.
     */
    private var realtimeDisposable: Disposable? = null
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val viewBinding: ViewStockDealBinding =
        ViewStockDealBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Number of depth rows shown. toggle assigns it only at its end, so during toggle it still
     * holds the previous count for the resize check.
     */
    private var gradeLevel = 0
    /**
     * 2 is the Nasdaq choice and 5 the national choice (see setUsGrade); grey-flag stocks are
     * forced to 3. It is passed as the depth to buildRealtimeStream and compared with each frame's
     * level in setData.
     */
    private var stallGear: Int = 2  // 摆售等级
    /**
     * Rows are inflated on demand and afterwards only hidden, never removed, so index i always
     * refers to row i.
     */
    private val gradeViews = mutableListOf<DealGradeView>()
    /**
     * Snapshot of the previous frame, two entries per position (bid, then ask). toggle compares
     * new sizes against it before setData refills it.
     */
    private val bidAskItems = mutableListOf<GradeData>()
    private val levelChangeListener = BubbleListPopup.ItemSelectCallback<Int> { pos, item ->
        onLevelChanged(pos, item)
    }

    /**
     * Built lazily on the first showPopWin, so it takes gradeLevel and the quote info current at
     * that moment.
     */
    private val popupWindow: GradePopup by lazy {
        GradePopup(
            context,
            gradeLevel,
            levelChangeListener
        ).apply {
            setAlphaBack(true)
            initGrades(viewModel?.quoteInfoLiveData?.value)
        }
    }

    /**
     * Popup position 1 maps to the national gear (5) and any other position to Nasdaq (2) through
     * setUsGrade.
     */
    private val usPopupWindow: UsStallPopupWindow by lazy {
        UsStallPopupWindow(context).apply {
            setCallback { position, _ -> setUsGrade(position) }
        }
    }

    init {
        initViews()
    }

    /**
     * Disposes the subscription but keeps the reference, so onFragmentResume can later see
     * isDisposed and restart the stream.
     */
    private fun disposable() {
        realtimeDisposable?.let {
            if (!it.isDisposed) {
                realtimeDisposable?.dispose()
            }
        }
    }

    /**
     * A null quote, or one in neither pre- nor after-hours, gets the default buy title.
     */
    private fun getBuyTitle(quoteInfo: QuoteInfo?): String {
        return if (quoteInfo?.isSimplePreHours == true) ResUtils.getString(R.string.stall_buy_gears_pre)
        else if (quoteInfo?.isSimpleAfterHours == true) ResUtils.getString(R.string.stall_buy_gears_post)
        else ResUtils.getString(R.string.buy_gears)
    }

    private fun initViews() {
        // US stocks open the gear popup and every other market opens the level-count popup.
        viewBinding.viewGrade.setOnClickListener {
            val stock = viewModel?.stock
            if (stock?.isUSStock == true) {
                showUsPopWin()
            } else {
                showPopWin()
            }
        }
        viewBinding.tvNasdaq.setOnSafeClick {
            // A tap on the active gear does nothing. Otherwise setUsGrade saves choice 0 and
            // resubscribes, and the guide is shown again if the Nasdaq permission is missing.
            if (stallGear == 2) return@setOnSafeClick
            setUsGrade(0)
            viewBinding.tvNasdaq.isSelected = true
            viewBinding.tvNational.isSelected = false

            if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                showUsGuide(0)
            }

        }
        viewBinding.tvNational.setOnSafeClick {
            // Same flow as the Nasdaq tab for choice 1, checking the national permission instead.
            if (stallGear == 5) return@setOnSafeClick
            setUsGrade(1)
            viewBinding.tvNasdaq.isSelected = false
            viewBinding.tvNational.isSelected = true

            if (!SingleManager.getUserInfo().hasUsNationPermission()) {
                showUsGuide(1)
            }
        }
        viewBinding.guideLayout.root.setOnClickListener {
            // Opens the marketing page for level type 1 when national permission is missing,
            // otherwise for 0.
            val levelType =
                if (!SingleManager.getUserInfo().hasUsNationPermission()) 1 else 0
            CommonWebViewActivity.startWithTitleAndUrl(
                context, "", UrlUtils.buildMainUrl(
                    "/transaction/marketing/quotes.html#/index?market=us&levelType=${levelType}"
                )
            )
        }

        // Titles start from the null-quote defaults until the first frame arrives.
        viewBinding.dealTitleBuy.text = getBuyTitle(null)
        viewBinding.dealTitleSell.text = getSessionText(null)
    }

    /**
     * Forces row sizing on the first toggle with a positive level, even when the level has not
     * changed.
     */
    private var firstLayout = true

    /**
     * Uses the quote's own level, as the LiveData observer has no separate stream level.
     */
    private fun setData(data: QuoteInfo?) {
        setData(data, data?.quote_level)
    }

    /**
     * The checks run in order and each can hide the whole view: an HK stock below level 2 that is
     * not grey-flagged, a US stock below level 2, then a logged-out user on any non-HS stock. The
     * local level inside the first two blocks shadows the parameter; the stall check further down
     * uses the parameter.
     */
    private fun setData(data: QuoteInfo?, level: Int?) {

        viewBinding.dealTitleBuy.text = getBuyTitle(data)
        viewBinding.dealTitleSell.text = getSessionText(data)
        val stock = viewModel?.stock ?: return

        if (stock.isHKStock) {
            val level = viewModel?.level ?: 0
            if (level < 2 && !QuoteTextUtil.isGreyFlagStock(data)) {
                showLevelTipView(true)
                return
            }
        }

        if (stock.isUSStock) {
            val level = viewModel?.level ?: 0
            if (level < 2) {
                showLevelTipView(true)
                return
            }
        }

        if (!SingleManager.getUserInfo().isLogin) {
            if (!stock.isHSStock) {
                showLevelTipView(true)
                return
            }
        }

        showLevelTipView(false)
        val positionItems = mutableListOf<PositionQuoteData.PositionItem>()
        if (QuoteTextFormatter.getPositionQuote(data)?.position_list?.isNotEmpty() == true) {
            positionItems.addAll(QuoteTextFormatter.getPositionQuote(data).position_list)
        }

        // The level selector is hidden for US stocks and US options, and for HK stocks when the
        // quote permission is 2.
        val isShowGradeLevel = !stock.isUSStockOpt
                && !stock.isUSStock
                && (if (stock.isHKStock) (SingleManager.getUserInfo()
            .getQuotePermission(stock.market) != 2) else true)


        viewBinding.viewUsGrade.isVisible = stock.isUSStock && SingleManager.getUserInfo().isAllUSQuoteAccess
        viewBinding.viewGrade.isVisible = isShowGradeLevel

        // 美股摆售
        if (QuoteTextUtil.isUsStallQuote(data)) {
            // Frames whose level differs from the selected gear are dropped. For example, a
            // level-5 frame that arrives after switching to gear 2 leaves the rows unchanged.
            if (level != stallGear) return
        }

        // The ratio uses only the first (best) position. Example: bid_size 300 and ask_size 100
        // give weights 300 and 100, buy 75% and sell 25%.
        val firstPriceQuote = positionItems.getOrNull(0)
        val ask_size = firstPriceQuote?.ask_size ?: 0L
        val bid_size = firstPriceQuote?.bid_size ?: 0L

        val buyLayoutParams = viewBinding.viewBuyPercent.layoutParams as ConstraintLayout.LayoutParams
        val sellLayoutParams = viewBinding.viewSellPercent.layoutParams as ConstraintLayout.LayoutParams

        val buyPercent: Float
        val sellPercent: Float
        // With both sizes zero the bar splits evenly (weights 1 and 1) and both labels show the
        // default placeholder instead of 0%.
        if (ask_size == 0L && bid_size == 0L) {
            buyPercent = 0f
            sellPercent = 0f

            buyLayoutParams.horizontalWeight = 1f
            sellLayoutParams.horizontalWeight = 1f
        } else {
            buyLayoutParams.horizontalWeight = bid_size.toFloat()
            sellLayoutParams.horizontalWeight = ask_size.toFloat()

            val sumSize = (bid_size + ask_size).toFloat()
            buyPercent = bid_size * 100f / sumSize
            sellPercent = ask_size * 100f / sumSize
        }

        viewBinding.viewBuyPercent.layoutParams = buyLayoutParams
        viewBinding.viewSellPercent.layoutParams = sellLayoutParams

        if (buyPercent == 0f && sellPercent == 0f) {
            viewBinding.tvBuyPercent.setText(R.string.stock_value_default)
            viewBinding.tvSellPercent.setText(R.string.stock_value_default)
        } else {
            viewBinding.tvBuyPercent.text =
                java.lang.String.format(
                    resources.getString(R.string.stock_buy_percent),
                    AppUtils2.formatFloat(2, buyPercent)
                )
            viewBinding.tvSellPercent.text =
                java.lang.String.format(
                    resources.getString(R.string.stock_sell_percent),
                    AppUtils2.formatFloat(2, sellPercent)
                )
        }

        // toggle runs before bidAskItems is refilled so its animations compare against the
        // previous frame.
        toggle(gradeLevel, data, positionItems)

        bidAskItems.clear()
        positionItems.forEach {
            bidAskItems.add(GradeData(true, it.bid_price, it.bid_size))
            bidAskItems.add(GradeData(false, it.ask_price, it.ask_size))
        }
    }

    /**
     * Derives the gear from the market permission, uses 3 for grey-flag stocks, then for US stocks
     * lets the saved choice win: 0 gives 2, and 1 gives 5 only with full US access, otherwise 2.
     * With no saved choice (-1) the earlier value stays. Example: US stock, saved 1, no full
     * access gives gear 2.
     */
    private fun resetUsLevel(stock: Stock?) {
        if(stock == null) return

        // Start from the market permission. A grey-flag stock uses 3, but for a US stock a saved
        // choice below replaces either value.
        stallGear = SingleManager.getUserInfo().getQuotePermission(stock.market)
        if (stock.isGrey_flag) stallGear = 3

        val cacheGear = SettingsCache.getSettings().getInt(
            "KEY_stall_us_gear", -1
        )
        if (stock.isUSStock && cacheGear == 0) {
            stallGear = 2
        } else if (stock.isUSStock && cacheGear == 1) {
            stallGear =
                if (SingleManager.getUserInfo().isAllUSQuoteAccess) 5 else 2
        }

        // 美股权限
        if (viewModel?.stock?.isUSStock == true && stallGear == 5) {
            viewBinding.tvNational.isSelected = true
            viewBinding.tvNasdaq.isSelected = false
            showUsGuide(if (!SingleManager.getUserInfo().hasUsNationPermission() && SingleManager.getUserInfo().isAllUSQuoteAccess) 1 else -1 )

        } else  if (viewModel?.stock?.isUSStock == true && stallGear == 2) {
            viewBinding.tvNational.isSelected = false
            viewBinding.tvNasdaq.isSelected = true
            showUsGuide(if (!SingleManager.getUserInfo().hasUsNasdaqPermission() ) 0 else -1 )
        }

    }

    /**
     * The stream restarts only if one existed and was disposed; before setViewModel the reference
     * is null and nothing starts here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        resetUsLevel(viewModel?.stock)
        // 重新设置回调，
        // 如请求异常流中断
        realtimeDisposable?.let {
            if (it.isDisposed) {
                getStallData()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    /**
     * Saves the choice index (0 or 1), not the gear, because resetUsLevel reads it back as that
     * index. The guide is hidden here, and the tab handlers may show it again afterwards.
     */
    private fun setUsGrade(item: Int) {
        //控制当前摆售等级
        stallGear = if (item == 1) 5 else 2

        //保存当前摆售方案等级
        SettingsCache.getSettings().putInt(
            "KEY_stall_us_gear", item
        )
        showUsGuide(-1)
        // 重新设置回调，
        // 如请求异常流中断
        getStallData()
    }

    /**
     * true hides this whole view; false shows it with the depth list visible and the deal guide
     * hidden.
     */
    private fun showLevelTipView(show: Boolean) {
        if (!show) {
            visibility = VISIBLE
            viewBinding.dealGuideLayout.visibility = GONE
            viewBinding.llDeal.visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPopWin() {
        // A popup with fewer than two choices is not shown.
        if (popupWindow.itemCount < 2) return
        popupWindow.showAsDropDown(viewBinding.viewGrade)
    }

    /**
     * 1 shows the national guide, other non-negative values the Nasdaq guide, and either replaces
     * the rows and ratio bar. A negative value restores them.
     */
    private fun showUsGuide(levelType: Int) {

        if (levelType >= 0) {
            viewBinding.guideLayout.root.visibility = VISIBLE
            viewBinding.llDealItem.visibility = GONE
            viewBinding.percentLayout.visibility = GONE
            var helpRes = R.string.us_nasdaq_guide
            if (levelType == 1) {
                helpRes = R.string.us_national_guide
            }
            viewBinding.guideLayout.tvGuide.text =
                ResUtils.getString(helpRes)
        } else {
            viewBinding.guideLayout.root.visibility = GONE
            viewBinding.llDealItem.visibility = VISIBLE
            viewBinding.percentLayout.visibility = VISIBLE
        }
    }

    private fun showUsPopWin() {
        // Preselects position 1 for gear 5 and position 0 for any other gear, mirroring the popup
        // callback.
        usPopupWindow.setSelectedPosition(if (stallGear == 5) 1 else 0)
        usPopupWindow.showAsDropDown(viewBinding.viewGrade)
    }

    /**
     * Must be called before any data appears. gradeLevel is 1 for US stocks, US options and HK
     * stocks with permission 2. Otherwise it is the value saved per market, defaulting to 5.
     */
    fun setViewModel(viewModel: StockDetailViewModel?) {
        this.viewModel = viewModel
        val stock = viewModel?.stock ?: return

        gradeLevel = if(stock.isUSStock|| stock.isUSStockOpt || ( stock.isHKStock && SingleManager.getUserInfo().getQuotePermission(stock.market) == 2)){
            1
        }else{
            SharedPrefsHolder.getPrefs().getInt("key_stall_grade_" + stock.market, 5)
        }
        viewBinding.tvDeal.text = gradeLevel.toString()
        resetUsLevel(stock)
        getStallData()
    }

    fun getViewModel() = viewModel

    /**
     * Also called back through StockChipCallback. The effective permission is 3 for grey-flag
     * stocks. It returns early, leaving any existing subscription in place, unless the permission
     * is at least 2 and the gear lies between 2 and that permission. Example: permission 3 with
     * gear 5 does not subscribe.
     */
    override fun getStallData() {
        val stock = viewModel?.stock ?: return
        val grade = SingleManager.getUserInfo().getQuotePermission(stock.market)
        if (stock.isGrey_flag) {
            stallGear = 3
        }

        // 灰色标记股票 5档一直为3档；
        val quotePermission = if (stock.isGrey_flag) 3 else grade
        if (quotePermission < 2 || stallGear < 2 || stallGear > quotePermission) {
            return
        }

        disposable()
        val stockId = StockID(stock)
        // The flag is false, and the resend frequency below stays 0, only for HK stocks when the
        // feature strategy is supported.
        val isNotHkRealtime = !(viewModel?.stock?.isHKStock == true
            && SingleManager.getFeatureStrategy().isSupported())
        val realtimeStream = QuoteManager.buildRealtimeStream(
            stockId,
            0,
            isNotHkRealtime,
            "ob",
            stallGear
        )

        var quoteFrequency = 0
        if (!(viewModel?.stock?.isHKStock == true
                    && SingleManager.getFeatureStrategy().isSupported())
        ) {
            quoteFrequency =
                GlobalSettingManager.getInstance().quotesResendFreq
        }

        val executor = QuoteModelHelper
            .getQuoteManager()
            .beginWatchStream(realtimeStream, quoteFrequency)

        // Only error-free data-source frames get through, and they are delivered on the main
        // thread because setData changes views.
        executor.filter(DataSourceFilter)
            .filter(NoErrorFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                // Kept so that pause and the next getStallData can dispose this subscription.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    realtimeDisposable = d
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    setData(
                        realtimeStream.singleInfo,
                        realtimeStream.quoteLevel
                    )
                }
            })
    }

    /**
     * Rebuilds the rows from the latest LiveData quote rather than from a stream frame, so the new
     * count shows at once.
     */
    private fun onLevelChanged(pos: Int, item: Int?) {

        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        viewBinding.tvDeal.text = "$item"

        val data: MutableList<PositionQuoteData.PositionItem> = mutableListOf()

        if (QuoteTextFormatter.getPositionQuote(quoteInfo)?.position_list?.isNotEmpty() == true) {
            data.addAll(QuoteTextFormatter.getPositionQuote(quoteInfo).position_list)
        }
        toggle(item!!, quoteInfo, data)

    }

    /**
     * Saves the level per market only when a quote is present. The base price is close during
     * simple quote hours and pclose otherwise, 0.0 if missing, and price_base defaults to 3. The
     * loop covers ten rows at most: rows below level are shown, and an inflated row without a
     * matching position is bound with null; rows at or above level that already exist are hidden.
     */
    fun toggle(
        level: Int,
        data: QuoteInfo?,
        list: List<PositionQuoteData.PositionItem>
    ) {
        data?.let {
            SharedPrefsHolder.getPrefs().putInt("key_stall_grade_" + data.stock.market, level)
        }
        var price_base = data?.price_base ?: 3

        val base = if (data?.isSimpleQuoteHours == true) data.quote_data?.close
            ?: 0.0 else data?.quote_data?.pclose ?: 0.0

        val totalPositionCnt = list.size
        val totalViewCount = gradeViews.size
        for (i in 0 until 10) {
            if (i < level) {
                val grade: DealGradeView
                if (i < totalViewCount) {
                    grade = gradeViews[i]
                    grade.visibility = VISIBLE
                } else {
                    grade = LayoutInflater.from(context)
                        .inflate(R.layout.item_deal_grade, this, false) as DealGradeView
                    grade.setShowBroker(
                        QuoteTextFormatter.isHKStock(data) && SingleManager.getUserInfo()
                            .hkQuotePermission == 3
                    )
                    viewBinding.llDealItem.addView(grade)
                    gradeViews.add(grade)
                }

                // Only the first row gets the buy and sell background colors.
                if (i == 0) {
                    grade.setColor(
                        ResUtils.getColor(R.color.stall_buy_bg),
                        ResUtils.getColor(R.color.stall_sell_bg)
                    )
                }
                if (i < totalPositionCnt) {
                    val item: PositionQuoteData.PositionItem = list.get(i)
                    grade.bindPositionItem(item, base, price_base)

                    // 执行买方数量的动画
                    bidAskItems.firstOrNull { it.price == item.bid_price && it.buy && it.size != item.bid_size }
                        ?.let { old ->
                            grade.buyAnimLayout.stop()
                            grade.buyAnimLayout.playGradientAnimation((item.bid_size - old.size).toDouble())
                        }

                    // 执行卖方数量的动画
                    bidAskItems.firstOrNull { it.price == item.ask_price && !it.buy && it.size != item.ask_size }
                        ?.let { old ->
                            grade.sellAnimLayout.stop()
                            grade.sellAnimLayout.playGradientAnimation((item.ask_size - old.size).toDouble())
                        }
                } else {
                    grade.bindPositionItem(null, base, price_base)
                }

                // The stall name label is meant for US stocks, with text for the current gear:
                // Nasdaq for 2, national otherwise.
                val usShowBuy = QuoteTextFormatter.isUSStock(data)
                val gradeText = ResUtils.getString(
                    if (stallGear == 2) R.string.stall_us_nasdaq else R.string.stall_us_national
                )

                grade.showStallName(usShowBuy, gradeText)

                // Rows are resized only when the level changes or on first layout. Level 1 uses
                // 44dp rows, text size 13 for HK and 15 otherwise, and a broker width of 26. Other
                // levels use 24dp, 11 and 22.
                if (level != gradeLevel || firstLayout) {
                    val paramsHeight: Int
                    val private: Int
                    val privateMinWidth: Int
                    if (level == 1) {
                        paramsHeight = DensityUtils.dpToPx(44f)
                        private = if (QuoteTextFormatter.isHKStock(data)) {
                            13
                        } else 15
                        privateMinWidth = 26
                    } else {
                        paramsHeight = DensityUtils.dpToPx(24f)
                        private = 11
                        privateMinWidth = 22
                    }
                    val layoutParams = grade.layoutParams
                    layoutParams.height = paramsHeight
                    grade.layoutParams = layoutParams
                    grade.setTextSize(private)
                    grade.setBrokerMinWidth(privateMinWidth)
                }
            } else if (i < totalViewCount) {
                val grade = gradeViews[i]
                grade.visibility = GONE
            }
        }

        // gradeLevel is assigned last so the resize check above compared against the old value.
        if (level > 0) firstLayout = false
        gradeLevel = level
    }

    /**
     * Exposed so a LiveData owner can feed quotes; each update uses the quote's own level.
     */
    val quoteInfoObserver: Observer<QuoteInfo> =
        Observer { data -> setData(data) }

    /**
     * Drops frames that carry an error.
     */
    object NoErrorFilter : Predicate<RealtimeStream> {
        override fun test(stream: RealtimeStream): Boolean {
            return stream.error == null
        }
    }

    /**
     * Keeps only frames flagged as data-source frames.
     */
    object DataSourceFilter : Predicate<RealtimeStream> {
        override fun test(stream: RealtimeStream): Boolean {
            return stream.isDataSource
        }
    }
}

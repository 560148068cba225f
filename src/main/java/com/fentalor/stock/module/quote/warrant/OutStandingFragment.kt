/*
 * Shows a bull/bear outstanding breakdown for one stock: a header with its live quote, two filter
 * drop-downs (price range and date), a ratio bar, and a list of bear and bull cells. Once
 * `setStock` flags a refresh, the next show runs `loadRange`. That fills both filters and picks
 * defaults, and the date selection triggers `loadData`, which fills the list through
 * `bindResponse`. `loadRange` and `loadData` share one `dataDisposable`, so starting either
 * cancels the other's request. The realtime quote subscription runs separately: it starts on every
 * show and stops on every hide or STOP event.
 */
package com.fentalor.stock.module.quote.warrant

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingRangesResponse
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse
import com.fentalor.stock.module.quote.warrant.view.OutStandingRatioView
import com.fentalor.stock.module.quote.warrant.view.SimpleFilterPop
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.ThrottleGate
import com.fentalor.stock.views.PercentRatioBar
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.disposables.Disposable
import app.event.OutStandingEvent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import com.trello.rxlifecycle4.android.FragmentEvent
import app.quote.calc.QuoteTextFormatter
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.setting.GlobalSettingManager
import tracking.EventTracker
import app.ui.util.DialogHelper
import util.DateUtils
import util.NetworkUtils
import app.util2.UIUtil
import app.util2.ValueUtils
import java.util.Locale
import kotlin.math.pow

class OutStandingFragment : BaseFragment(), SimpleFilterPop.OnItemSelectListener {
    private var stockLayout: View? = null
    private var stockNameView: TextView? = null
    private var stockCodeView: TextView? = null
    private var delayView: TextView? = null
    private var priceView: TextView? = null
    private var changeView: TextView? = null
    private var rocView: TextView? = null
    private var filterLayout: View? = null
    private var stateLayout: StateLayout? = null
    private var priceRangeView: TextView? = null
    private var dateView: TextView? = null
    private var updateTimeView: TextView? = null
    private var ratioBar: PercentRatioBar? = null
    private var bullView: View? = null
    private var bearView: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Items are raw integer prices that become decimal values when divided by 10 to the power
     * `priceScale`.
     */
    private var priceFilterPop: SimpleFilterPop<Int>? = null
    private var dateFilterPop: SimpleFilterPop<Long>? = null
    private var stock: Stock? = null
    /**
     * Currently selected price in the same scaled integer units as the price filter items;
     * `loadData` converts it before sending.
     */
    private var selectedPrice = 0
    private var selectedDate: Long = 0
    /**
     * Number of decimal places in the scaled prices, taken from the range response's `priceBase`.
     * A value of 3 makes 12500 mean 12.5.
     */
    private var priceScale = 0
    private val loader = WarrantLoader()
    private var dataDisposable: Disposable? = null
    private var realtimeDisposable: Disposable? = null
    private var filterLine: View? = null
    private var adapter: SlimAdapter? = null
    /**
     * Backing list for the adapter. It is reused and cleared on each `bindResponse` rather than
     * replaced.
     */
    private val items = ArrayList<Any>()
    /**
     * True when the range must be reloaded on the next show. It is set by `setStock` or by hiding
     * during a load, and cleared when a range response or error arrives.
     */
    private var pendingRefresh = false

    /**
     * Only stores the stock and flags a reload. Nothing is fetched until `onVisibleChange(true)`,
     * so calling this while hidden defers all network work.
     */
    fun setStock(stock: Stock?) {
        this.stock = stock
        pendingRefresh = true
    }

    fun getDateView(): TextView? {
        return dateView
    }

    fun getRocView(): TextView? {
        return rocView
    }

    override fun initBaseView(parentView: View?) {
        super.initBaseView(parentView)
        parentView?.findViewById<View>(R.id.warrant_search_tv)?.setOnClickListener { view: View? ->
            if (ThrottleGate.isIntervalElapsed()) {
                WarrantStockSearchActivity.start(mActivity, 1, false, null, 100)
            }
        }
        stockLayout = parentView?.findViewById(R.id.layout_stock)
        // Tapping the header relies on `stock` being non-null. `refreshStockInfo` hides this
        // layout whenever `stock` is null.
        stockLayout?.setOnClickListener { v -> StockDetailActivity.startActivity(mActivity, stock!!) }
        stockNameView = parentView?.findViewById(R.id.tv_stock_name)
        stockCodeView = parentView?.findViewById(R.id.tv_stock_code)
        delayView = parentView?.findViewById(R.id.tv_delay)
        priceView = parentView?.findViewById(R.id.tv_price)
        changeView = parentView?.findViewById(R.id.tv_change)
        rocView = parentView?.findViewById(R.id.tv_roc)
        filterLine = parentView?.findViewById(R.id.v_line_pop)
        filterLayout = parentView?.findViewById(R.id.layout_filter)
        stateLayout = parentView?.findViewById(R.id.layout_state)
        // Reload after an error or empty state repeats both the range fetch and the realtime
        // subscription, since either can fail independently.
        stateLayout?.setOnReloadListener {
            loadRange()
            subscribeRealtime()
        }
        priceRangeView = parentView?.findViewById(R.id.tv_price_range)
        // The selected state drives the arrow or highlight. `onDismiss` clears it after the pop-up
        // closes.
        priceRangeView?.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            priceFilterPop?.showAsDropDown(filterLine)
        }
        dateView = parentView?.findViewById(R.id.tv_duo_date)
        dateView?.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            dateFilterPop?.showAsDropDown(filterLine)
        }
        updateTimeView = parentView?.findViewById(R.id.tv_update_time)
        ratioBar = parentView?.findViewById(R.id.percent_bar)
        bullView = parentView?.findViewById(R.id.v_bull)
        bearView = parentView?.findViewById(R.id.v_bear)
        recyclerView = parentView?.findViewById(R.id.list_view)
        recyclerView?.setLayoutManager(LinearLayoutManager(mActivity))
        // Rows are either plain Strings rendered as titles or `CellBean` rows rendered by
        // `OutStandingRatioView`, matching the order built in `bindResponse`.
        adapter = SlimAdapter.create()
            .register(R.layout.item_outstanding_title, String::class.java) { data, injector ->
                injector.text(R.id.tv_title, data)
                // Position 0 is always the description string added first by `bindResponse`, so it
                // gets smaller text and no divider background. Later titles are the close-price
                // line between the bear and bull cells.
                injector.textSize(R.id.tv_title, if (injector.getPosition() == 0) 10f else 12f)
                (injector.findViewById(R.id.tv_title) as TextView).setBackgroundColor(ResUtils.getColor(if (injector.getPosition() == 0) R.color.transparent else R.color.dividerColor))
            }
            .register(R.layout.item_outstanding_ratio, OutStandingResponse.CellBean::class.java) { bean, injector ->
                (injector.findViewById(R.id.tv_content) as OutStandingRatioView).mBean = bean
                // Posts the tapped cell's price bounds on the app RxBus, formatted with the
                // current `priceScale`. A `callPutFlag` of 4 is passed through as 4, and any other
                // flag is sent as 3.
                injector.clicked(R.id.tv_content, View.OnClickListener { v ->
                    SingleManager.getRxBus()
                        .post(
                            OutStandingEvent(
                                if (bean.callPutFlag == 4) 4 else 3,
                                bean.getPrcLowerStr(priceScale),
                                bean.getPrcUpperStr(priceScale)
                            )
                        )
                })
            }
            .attachTo(recyclerView)
        priceFilterPop = object : SimpleFilterPop<Int>(mActivity, null, this@OutStandingFragment) {
            override fun toLabel(item: Int): String {
                return formatPrice(item)
            }

            // Whole amounts are shown without decimals
            private fun formatPrice(price: Int): String {
                // Divides by 10 to the power `priceScale`. With scale 3, 20000 becomes 20.0 and is
                // shown as "20HKD", while 12500 becomes 12.5 and is shown as "12.5HKD". Values
                // below 1 keep their decimal form.
                val fPrice = price / 10.0.pow(priceScale.toDouble())
                return (if (fPrice >= 1 && fPrice % 1.0 == 0.0) fPrice.toInt() else fPrice).toString() + "HKD"
            }

            override fun onDismiss() {
                // The reset is posted 50 ms later rather than done inline, so the view's selected
                // state is cleared after the dismiss has finished.
                priceRangeView?.postDelayed({ resetPriceSelection() }, 50)
            }

            private fun resetPriceSelection() {
                priceRangeView?.setSelected(false)
            }
        }
        dateFilterPop = object : SimpleFilterPop<Long>(mActivity, null, this@OutStandingFragment) {
            override fun toLabel(item: Long): String {
                return formatDate(item)
            }

            // The date value's decimal digits are parsed with the pattern yyyyMMddHHmmss and
            // reprinted as yyyy/MM/dd. A short weekday label from `DateUtils`, computed from the
            // value times 1000, is then appended in parentheses.
            private fun formatDate(date: Long): String {
                return DateUtils.reformatDate(
                    date.toString(),
                    "yyyyMMddHHmmss",
                    "yyyy/MM/dd"
                ) + "(" + DateUtils.getWeekdayShort(date * 1000) + ")"
            }

            override fun onDismiss() {
                dateView?.postDelayed({ resetDateSelection() }, 50)
            }

            private fun resetDateSelection() {
                dateView?.setSelected(false)
            }
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // The range is reloaded only after setStock, or a hide that cancelled a load, has flagged
        // it. The realtime quote is resubscribed on every show and cancelled on every hide.
        if (visible) {
            refreshStockInfo()
            if (pendingRefresh) {
                loadRange()
            }
            // Sign colors are re-read on every show, so a changed up/down color setting is picked
            // up without recreating the view.
            ratioBar?.setBuyColor(QuoteTextFormatter.getSignColor(1.0))
            ratioBar?.setSellColor(QuoteTextFormatter.getSignColor(-1.0))
            bullView?.setBackgroundColor(QuoteTextFormatter.getSignColor(1.0))
            bearView?.setBackgroundColor(QuoteTextFormatter.getSignColor(-1.0))
            subscribeRealtime()
        } else {
            // A range or data request still running when the fragment hides would be lost by the
            // cancel below, so the refresh flag is raised to repeat the range load on the next
            // show.
            if (dataDisposable != null && !dataDisposable!!.isDisposed()) {
                pendingRefresh = true
            }
            cancelDataSubscription()
            cancelRealtime()
        }
    }

    /**
     * Updates the header from the stored stock and prepares the empty state's text and icon. It
     * does not fetch anything.
     */
    private fun refreshStockInfo() {
        if (stock == null) {
            stockLayout?.setVisibility(View.GONE)
            filterLayout?.setVisibility(View.GONE)
        } else {
            stockLayout?.setVisibility(View.VISIBLE)
            filterLayout?.setVisibility(View.VISIBLE)
            stockNameView?.setText(stock!!.name)
            stockCodeView?.setText(stock!!.code + "." + stock!!.market?.uppercase(Locale.getDefault()))
            // The delay marker is shown for quote permission 1 or lower, the same threshold below
            // which `subscribeRealtime` picks the delayed stream.
            delayView?.setVisibility(if (SingleManager.getUserInfo().getQuotePermission(stock!!.market) <= 1) View.VISIBLE else View.GONE)
        }
        val emptyView: TextView? =
            if (stateLayout != null && stateLayout!!.getEmptyView() != null) stateLayout!!.getEmptyView()
                .findViewById(R.id.tv_empty) else null
        if (emptyView != null) {
            // A Hong Kong index or a Hong Kong stock whose `isStandStock` is true gets the no-data
            // message. Every other case, including a null stock, gets the prompt to pick a stock
            // or index.
            val resId =
                if (stock != null) if (stock!!.isHKStock) if (stock!!.isIndexStock) R.string.no_outstanding_data else if (stock!!.isStandStock) R.string.no_outstanding_data else R.string.pls_choice_one_stock_or_index else R.string.pls_choice_one_stock_or_index else R.string.pls_choice_one_stock_or_index
            if (emptyView != null) {
                emptyView.setText(resId)
            }
        }
        // The empty-state icon is set to 120 dp square in both branches; only the drawable differs
        // between having no stock and having one.
        ResUtils.setTopDrawableRes(
            mActivity, emptyView,
            if (stock == null) R.drawable.ic_search_empty else R.drawable.ic_empty_stock_dark,
            UIUtil.dpToPx(120f),
            UIUtil.dpToPx(120f)
        )
    }

    /**
     * Lets through only stream updates whose `isDataSource()` is true, dropping every other update
     * before it reaches the UI.
     */
    private object OutStandingDataSourceFilter :
        Predicate<RealtimeStream> {
        override fun test(stream: RealtimeStream): Boolean {
            return stream.isDataSource()
        }
    }

    /**
     * Called both by the pop-ups on user taps and directly by `loadRange`. `close` decides whether
     * a new data load starts; `curPosition` is not read.
     */
    override fun onItemSelect(curPosition: Int, simpleFilterPop: SimpleFilterPop<*>?, close: Boolean) {
        run {
            if (simpleFilterPop == priceFilterPop) {
                val askedPrice = selectedPrice
                val price = priceFilterPop!!.selectedItem
                // If the price item equals the current selection, this branch does nothing and
                // falls through. No reload happens for an unchanged price.
                if (price == null || askedPrice != price) {
                    selectedPrice = priceFilterPop!!.selectedItem
                    priceRangeView?.setText(
                        ResUtils.getString(R.string.call_price_range)
                            .toString() + "  " + priceFilterPop?.toLabel(selectedPrice)
                    )
                    if (close) {
                        loadData()
                    }
                    // Leaves the `run` block only, so the pop-up still reaches the dismiss call
                    // below.
                    return@run
                }
            }
            if (simpleFilterPop == dateFilterPop) {
                // The date selection also sets the last-update label, reusing the same value
                // reformatted to yyyy-MM-dd.
                selectedDate = dateFilterPop!!.selectedItem
                dateView?.setText(dateFilterPop!!.toLabel(selectedDate))
                updateTimeView?.setText(
                    ResUtils.getString(R.string.last_update_time)
                        .toString() + ": " + DateUtils.reformatDate(
                        selectedDate.toString(),
                        "yyyyMMddHHmmss",
                        "yyyy-MM-dd"
                    )
                )
                if (close) {
                    loadData()
                }
            }
        }
        // Runs for both pop-ups and for direct calls, which also fires each pop-up's delayed
        // deselect in `onDismiss`.
        simpleFilterPop?.dismiss()
    }

    /**
     * Fetches the price ranges and dates available for the stock. On success it seeds both
     * filters, which then chain into `loadData`.
     */
    private fun loadRange() {
        if (stock == null) {
            stateLayout?.showEmpty()
            stateLayout?.showEmpty()
            priceFilterPop?.setItems(emptyList())
            dateFilterPop?.setItems(emptyList())
            priceRangeView?.setText(ResUtils.getString(R.string.call_price_range))
            dateView?.setText(ResUtils.getString(R.string.type_date))
            return
        }
        stateLayout?.showLoading()
        // Cancels any running range or data request so that a late response for older filters
        // cannot overwrite this one.
        cancelDataSubscription()
        dataDisposable = loader.getOutStandingRange(stock!!.code, stock!!.market)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(Consumer<BaseResponse<OutStandingRangesResponse>> { response ->
                pendingRefresh = false
                // Content requires both the range list and the date list to be non-empty. A
                // successful but empty response falls to the empty branch below, and a failed
                // response falls to the error branch.
                if (response.isSuccess() && response.data != null && ValueUtils.isNotEmpty(
                        response.data!!.range
                    ) && ValueUtils.isNotEmpty(response.data!!.date)
                ) {
                    //加载价格
                    priceScale = response.data!!.priceBase
                    priceFilterPop?.setItems(response.data!!.range)
                    // Defaults to the second price when at least two exist. With 3 prices the
                    // index is 1; with a single price it is 0.
                    priceFilterPop?.setSelectedIndex(
                        Math.min(
                            1,
                            response.data!!.range.size - 1
                        )
                    )
                    // Passing `close` = false updates the price label and `selectedPrice` without
                    // loading. The load is left to the date selection that follows, so one range
                    // response starts one data request.
                    onItemSelect(0, priceFilterPop, false)
                    dateFilterPop?.setItems(response.data!!.date)
                    dateFilterPop?.setSelectedIndex(
                        Math.min(
                            0,
                            response.data!!.date.size
                        )
                    )
                    // Passing `close` = true here is what starts `loadData` with the freshly
                    // chosen price and date.
                    onItemSelect(0, dateFilterPop, true)
                    // The tracking event is only sent for stocks in the "hk" market.
                    if ("hk" == stock2?.market) {
                        EventTracker.trackEvent(
                            "Market-Warrants-Warrants-CBBC",
                            "Access1",
                            stock2?.id
                        )
                    }
                } else if (response.isSuccess()) {
                    stateLayout?.showEmpty()
                    priceFilterPop?.setItems(emptyList())
                    dateFilterPop?.setItems(emptyList())
                    priceRangeView?.setText(ResUtils.getString(R.string.call_price_range))
                    dateView?.setText(ResUtils.getString(R.string.type_date))
                } else {
                    // On failure the filter items from the previous load are kept; only the labels
                    // are reset.
                    stateLayout?.showError()
                    priceRangeView?.setText(ResUtils.getString(R.string.call_price_range))
                    dateView?.setText(ResUtils.getString(R.string.type_date))
                }
            }, Consumer<Throwable> { error ->
                AppLogger.logError(TAG, error.message)
                stateLayout?.showError()
                pendingRefresh = false
            })
    }

    /**
     * Loads the cell breakdown for the current stock, `selectedPrice` and `selectedDate`. It does
     * nothing while no stock is set.
     */
    private fun loadData() {
        if (stock == null) {
            return
        }
        cancelDataSubscription()
        // The scaled price is converted to a decimal here. With `priceScale` 3, a `selectedPrice`
        // of 12500 is sent as 12.5.
        dataDisposable = loader.getOutStanding(
            stock!!.code, stock!!.market, selectedPrice / 10.0.pow(
                priceScale.toDouble()
            ), selectedDate
        )
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(Consumer<BaseResponse<OutStandingResponse>> { response ->
                if (response.isSuccess() && response.data != null
                    && ValueUtils.isNotEmpty(response.data!!.bearCell)
                    && ValueUtils.isNotEmpty(response.data!!.bullCell)
                ) {
                    // The ratios are converted to Long before being passed to the bar, so any
                    // fractional part is dropped.
                    ratioBar?.setAmounts(response.data!!.bullRatio.toLong(), response.data!!.bearRatio.toLong())
                    bindResponse(response.data!!)
                    stateLayout?.showContent()
                } else if (response.isSuccess()) {
                    stateLayout?.showEmpty()
                } else {
                    stateLayout?.showError()
                }
            }, Consumer { error: Throwable ->
                AppLogger.logError(TAG, error.message)
                stateLayout?.showError()
            })
    }

    /**
     * Builds the list in a fixed order: a description title, all bear cells, a title with the
     * close price and hedge ratio, then all bull cells.
     */
    private fun bindResponse(response: OutStandingResponse) {
        // These are static fields on `OutStandingRatioView`, so they are shared by every ratio
        // view. They must be set before `updateData` so the new rows bind against this response.
        OutStandingRatioView.sPriceBase = response.priceBase
        OutStandingRatioView.setMaxBean(response.getMaxCellBean())

        items.clear()
        items.add(
            if (stock!!.isIndexStock) ResUtils.getString(
                mActivity,
                R.string.cbbc_index_desc
            ) else ResUtils.getString(mActivity, R.string.cbbc_stock_desc)
        )
        items.addAll(response.bearCell!!)
        items.add(
            ResUtils.getString(
                R.string.current_close_price
            ).toString() + "：" + response.getFormattedClose() + "  " + ResUtils.getString(
                R.string.bull_bear_hedge_ratio
            ) + "：" + response.getBullAndBearRate()
        )
        items.addAll(response.bullCell!!)
        adapter?.updateData(items)
    }

    /**
     * Shared by `loadRange` and `loadData`: whichever starts last disposes the other's request
     * through the same field.
     */
    private fun cancelDataSubscription() {
        if (dataDisposable != null && !dataDisposable!!.isDisposed()) {
            dataDisposable?.dispose()
        }
    }

    fun getDateFilterPop(): SimpleFilterPop<Long>? {
        return dateFilterPop
    }

    /**
     * Changes both how price labels are formatted and how `selectedPrice` is converted in
     * `loadData`.
     */
    fun setPriceScale(priceScale: Int) {
        this.priceScale = priceScale
    }

    fun getPriceScale(): Int {
        return priceScale
    }

    /**
     * Read-only alias of `stock`, used by the tracking call in `loadRange`.
     */
    val stock2: Stock?
        get() = stock

    fun setPendingRefresh(pendingRefresh: Boolean) {
        this.pendingRefresh = pendingRefresh
    }

    fun getPriceRangeView(): TextView? {
        return priceRangeView
    }

    fun getChangeView(): TextView? {
        return changeView
    }

    fun getStateLayout(): StateLayout? {
        return stateLayout
    }

    fun getStockNameView(): TextView? {
        return stockNameView
    }

    fun getPriceView(): TextView? {
        return priceView
    }

    /**
     * The stored value is replaced on the next `subscribeRealtime`, whose `onSubscribe` assigns
     * the new disposable.
     */
    fun setRealtimeDisposable(realtimeDisposable: Disposable?) {
        this.realtimeDisposable = realtimeDisposable
    }

    fun getPriceFilterPop(): SimpleFilterPop<Int>? {
        return priceFilterPop
    }

    fun getRatioBar(): PercentRatioBar? {
        return ratioBar
    }

    private fun cancelRealtime() {
        if (realtimeDisposable != null && !realtimeDisposable!!.isDisposed()) {
            realtimeDisposable?.dispose()
        }
    }

    /**
     * Watches the live quote for the header only. It does not affect the cell list, and it shows
     * the empty state when no stock is set.
     */
    private fun subscribeRealtime() {
        if (stock == null) {
            stateLayout?.showEmpty()
            return
        }
        // Any earlier subscription is disposed first, so repeated shows or reloads keep a single
        // active stream.
        cancelRealtime()

        val userInfo = SingleManager.getUserInfo()
        val permission = userInfo.getQuotePermission(stock!!.market)
        val resendFreq: Int
        val quoteRealtimeStream: RealtimeStream

        // Level 2 and above get realtime quotes, lower levels the delayed stream
        if (permission >= 2) {
            resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq()
            // The realtime stream is built with the user's permission level and the standard
            // resend frequency. The delayed branch below uses the delayed-quote frequency instead.
            quoteRealtimeStream = QuoteManager.buildRealtimeStream(stock!!, 1, permission)
        } else {
            quoteRealtimeStream = QuoteManager.buildRealtimeStream(stock!!, 1, false, 0)
            resendFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq()
        }
        // The chain ends automatically at the fragment's STOP event, in addition to the manual
        // `cancelRealtime` on hide.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                quoteRealtimeStream, resendFreq
            ).filter(OutStandingDataSourceFilter)
            .compose(
                bindUntilEvent(FragmentEvent.STOP)
            ).observeOn(RxSchedulers.mainThread())
            .filter(object : Predicate<RealtimeStream> {
                override fun test(t: RealtimeStream): Boolean {
                    // A network toast is shown only when an update carries an error and the device
                    // has no network. Any update that is not successful is dropped either way.
                    if (t.error != null && !NetworkUtils.isNetworkAvailable(
                            mActivity
                        )
                    ) {
                        DialogHelper.showErrorToastNow(getString(R.string.network_error))
                    }
                    return t.isSuccessed()
                }
            })
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    stateLayout?.showError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the handle so that `cancelRealtime` can end this subscription when the
                    // fragment hides.
                    realtimeDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    // Price, change and rate of change all take their color from the same change
                    // sign of the quote's `singleInfo`.
                    priceView?.setText(QuoteTextFormatter.formatNow(t.singleInfo))
                    priceView?.setTextColor(QuoteTextFormatter.getChangeSignColor(t.singleInfo))
                    rocView?.setText(QuoteTextFormatter.formatRoc(t.singleInfo))
                    rocView?.setTextColor(QuoteTextFormatter.getChangeSignColor(t.singleInfo))
                    changeView?.setText(QuoteTextFormatter.formatChange(t.singleInfo))
                    changeView?.setTextColor(QuoteTextFormatter.getChangeSignColor(t.singleInfo))
                    stockNameView?.setText(t.singleInfo.stock.name)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outstanding
    }
}

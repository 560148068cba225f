/*
 * Shows a paged list of condition orders for one market, filtered by order type, date range and
 * stock. A filter change writes its field and calls loadRecords(1). Filter changes come from the
 * status popup callback, the date popup confirm button, or a StockSelectEvent received between
 * resume and pause. loadRecords(1) disposes any pending request, builds a query from the current
 * fields and adds the response rows to orderList. The refresh layout calls onRefresh for page 1
 * and onLoadMore for pageNum + 1, where pageNum comes from the last successful response. Tapping a
 * row opens its options panel, tracked by selectedIndex.
 */
package com.fentalor.stock.module.trade.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentConditionStockOrderRecordBinding
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.ConditionTradeOrderRequest
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse.ConditionOrderBean
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop
import com.fentalor.stock.module.trade.views.DateFilterPopup
import com.fentalor.stock.module.trade.views.StockSearchPopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.TextAutoSizer
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.quote.domainmodel.model.Stock
import app.order.bindConditionOrder
import app.feature.FeatureType
import app.event.StockSelectEvent
import util.DateUtils
import com.fentalor.stock.cryptos.DateUtil
import app.util2.UIUtil
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import collection.ListUtils
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.util.DialogHelper
import com.trello.rxlifecycle4.android.FragmentEvent
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.fentalor.stock.views.recycler.SlimViewHolder

/**
 * 条件单记录。股票筛选使用 [StockSearchPopup]，
 * 状态下拉使用 [OrderFilterPop]。
 */
class ConditionStockOrderRecordFrag : BaseBindFragment<FragmentConditionStockOrderRecordBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Rows loaded so far across fetched pages. Page 1 and filter changes empty it, and later pages
     * append to it.
     */
    private val orderList = ArrayList<ConditionOrderBean>()

    /**
     * Created on first use in initBaseView. It registers one row layout for ConditionOrderBean,
     * binds each row through bindItem, attaches to rv and takes orderList as its data.
     */
    private val adapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_condition_order,
                ConditionOrderBean::class.java
            ) { bean, holder -> bindItem(bean, holder) }
            .attachTo(mViewBinding.rv)
            .updateData(orderList)
    }

    /**
     * Adapter position of the row whose options panel is open, or -1 when none is. Only one row
     * can be open at a time.
     */
    private var selectedIndex: Int = -1
    /**
     * Page number the server reported in the last successful response. onLoadMore asks for the
     * page after it.
     */
    private var pageNum = 1
    /**
     * Market code sent with every query. initBaseView reads it from the arguments.
     */
    private var market = ""
    /**
     * Order type sent in the query. Empty marks the All entry of the status filter as selected.
     * Otherwise it holds the payload of the chosen KeyedFilter.
     */
    private var orderType = ""
    /**
     * Custom range bounds in yyyyMMdd form. Only the custom branch of the date confirm sets them.
     * They go into every query and are passed back to the popup to preselect it.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Date range type, sent as a string in the query. Quick items set it from the popup's type,
     * and a custom range sets it to 6.
     */
    private var dateType = 1
    private val pickerPreset = ""
    /**
     * Stock filter. Null means all stocks. Its code goes into the query.
     */
    private var stock: Stock? = null
    /**
     * Both popups are built on first opening and reused after that.
     */
    private var orderFilterPop: OrderFilterPop? = null
    private var dateFilterPop: DateFilterPopup? = null
    /**
     * Pending list request. It is disposed before each new request, so an older response cannot
     * add rows after a newer query has started.
     */
    private var requestDisposable: Disposable? = null
    private val tradeLoader by lazy { TradeLoader.get() }

    /**
     * Sets up the state layout, the refresh layout, the three filter buttons and the list. Nothing
     * here starts a load; onVisibleChange(true) does. Each click stream uses throttleFirst(500
     * ms), so a second tap within half a second is dropped instead of opening a popup twice.
     */
    @SuppressLint("CheckResult")
    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        // Falls back to MARKET_HK when there are no arguments or the key is missing.
        market = arguments?.getString(KEY_MARKET) ?: MARKET_HK
        mViewBinding.layoutState.run {
            showLoading()
            emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.not_order)
            setOnReloadListener { onReload() }
        }
        mViewBinding.layoutRefresh.run {
            setOnRefreshListener(this@ConditionStockOrderRecordFrag)
            setOnLoadMoreListener(this@ConditionStockOrderRecordFrag)
            // With auto load-more off, a new page is fetched only when the user pulls up and
            // onLoadMore fires.
            setEnableAutoLoadMore(false)
        }
        mViewBinding.tvStatus.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { showOrderFilterPop() }
        // 股票筛选：按功能开关限定港、美、沪深市场
        mViewBinding.tvStock.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // The markets offered follow the feature switches. For example, with only the HK and
            // CN switches on, the array is [hk, sh, sz]. The CN switch always adds both sh and sz.
            val strategy = SingleManager.getFeatureStrategy()
            val list = mutableListOf<String>()
            if (strategy.supportsFeature(FeatureType.CONDITION_HKMKT)) list.add(MARKET_HK)
            if (strategy.supportsFeature(FeatureType.CONDITION_USMKT)) list.add(MARKET_US)
            if (strategy.supportsFeature(FeatureType.CONDITION_CNMKT)) {
                list.add(MARKET_SH); list.add(MARKET_SZ)
            }
            // A new popup is built on each tap, given the current stock and the allowed market
            // array.
            val stockSearchPopup = StockSearchPopup(
                stock, mActivity, false,
                list.toTypedArray(), null
            )
            stockSearchPopup.adjustHeightBelow(mActivity, mViewBinding.tvStock)
            stockSearchPopup.showAsDropDown(
                mViewBinding.tvStock, 0, UIUtil.dpToPx(1F)
            )
            // Focus and keyboard are requested 180 ms after the drop-down is shown.
            stockSearchPopup.rootView.postDelayed(
                { stockSearchPopup.focusAndShowKeyboard() }, 180L
            )
        }
        mViewBinding.tvDate.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Each click flips the selected state of tvDate, and the popup opens only when the
            // flip leaves it selected.
            mViewBinding.tvDate.isSelected = !mViewBinding.tvDate.isSelected
            if (mViewBinding.tvDate.isSelected) showDatePop()
        }
        mViewBinding.rv.layoutManager =
            LinearLayoutManager(requireContext())
        mViewBinding.rv.adapter = adapter
    }

    /**
     * Builds the date popup the first time. On every opening it applies the current dateType and
     * custom bounds, so the popup opens showing the active selection.
     */
    private fun showDatePop() {
        if (dateFilterPop == null) {
            dateFilterPop = DateFilterPopup.Builder(mActivity)
                .setBackground(R.color.colorForeground)
                .setTitle(
                    ResUtils.getString(R.string.trade_time), 16F,
                    R.color.dark_default_text_color, true
                )
                .setQuickItems(3,
                    ListUtils.asList(*resources.getStringArray(R.array.order_date_filter))
                )
                .setQuickStyle(
                    R.color.selector_color_text_focus_state,
                    14f, R.drawable.selector_order_select_tv
                )
                .setDiyLabel(getString(R.string.diy), 16F, R.color.dark_default_text_color, true)
                .setTips(getString(R.string.order_date_filter_tips), 12F, R.color.textColorSecond)
                .setDateStyle(
                    14F, R.color.selector_color_text_focus_state,
                    R.drawable.selector_order_select_tv
                )
                .setDateLabel(ResUtils.getString(R.string.date))
                .setMaxDays(365, TimeUnit.DAYS).setShowInlineError(true)
                .setEndBeforeStartTip(true)
                .setPickerStyle(
                    14f, R.color.selector_textcolor_date_dark, 3,
                    ResUtils.getColor(mActivity, R.color.dividerColor)
                ).setCancelButton(
                    getString(R.string.cancel), 16F,
                    R.color.textColorSecond, R.drawable.shape_btn_negative
                )
                .setConfirmButton(
                    getString(R.string.confirm), 16F, R.color.white,
                    R.drawable.shape_btn_positive
                ) { type, quickId, start, end ->
                    if (quickId != null) {
                        // A quick item equal to the current dateType causes no reload. A different
                        // one updates the type and the label and fetches page 1, leaving startDate
                        // and endDate unchanged.
                        if (dateType != type) {
                            dateType = type; mViewBinding.tvDate.text =
                            AccountInvoker.getTimeRangeName(
                                type
                            )
                            loadRecords(1)
                        }
                    } else {
                        // 自定义日期区间
                        dateType = 6
                        // A custom range always reloads, even when the same dates are picked
                        // again.
                        startDate = DateUtil.formatDateToStr(start, "yyyyMMdd")
                        endDate = DateUtil.formatDateToStr(end, "yyyyMMdd")
                        // The label puts the two bounds on separate lines, joined by a hyphen
                        // after the start date.
                        mViewBinding.tvDate.text = String.format("%s-\n%s", startDate, endDate)
                        loadRecords(1)
                    }
                }.build()
            // After any dismissal, tvDate's selected state is cleared. The click handler relies on
            // that state.
            dateFilterPop?.setOnDismissListener { onDatePopDismiss() }
        }
        dateFilterPop?.setPickerRange(null, pickerPreset, false)
        dateFilterPop?.setQuickSelection(
            dateType, DateUtils.parseDateWithPattern(startDate, "yyyyMMdd"),
            DateUtils.parseDateWithPattern(endDate, "yyyyMMdd")
        )
            ?.showAsDropDown(mViewBinding.tvDate, 0, UIUtil.dpToPx(1f))
    }

    /**
     * Builds the status popup the first time. On each opening it rebuilds the items with
     * buildFilterItems, so the checked entry matches orderType.
     */
    private fun showOrderFilterPop() {
        if (orderFilterPop == null) {
            orderFilterPop = OrderFilterPop.Builder(context!!)
                .setCloseText(
                    ResUtils.getString(R.string.cancel),
                    ResUtils.getColor(R.color.textColorSecond), 16F
                )
                .setCloseBackground(
                    ResUtils.getDrawable(R.drawable.shape_btn_negative)
                )
                .setConfirmText(
                    ResUtils.getString(R.string.confirm),
                    ResUtils.getColor(R.color.white), 16F
                )
                .setConfirmBackground(
                    ResUtils.getDrawable(R.drawable.shape_bg_order_confirm)
                )
                .registerType(
                    R.layout.header_order_filter,
                    AllOrderActivity.TextFilter::class.java
                ) { data, injector -> bindFilterHeader(data, injector) }
                .registerType(
                    R.layout.item_order_filter,
                    AllOrderActivity.KeyedFilter::class.java
                ) { item, holder -> bindFilterItem(item, holder) }
                .setCallback { items ->
                    if (items.isEmpty()) return@setCallback
                    // Only the first selected item is read. Its payload becomes the order type,
                    // and a null payload maps to empty, meaning All.
                    val item = items[0] as AllOrderActivity.KeyedFilter
                    val newType = if (item.payload != null) item.payload as String else ""
                    // Picking the current type again closes the popup without a reload.
                    if (orderType == newType) return@setCallback
                    orderType = newType
                    with(TextAutoSizer) { mViewBinding.tvStatus.setTextAutoSize(item.text) }
                    orderList.clear()
                    // Load-more stays blocked until a successful response sets the no-more flag
                    // from pageNum and pages.
                    mViewBinding.layoutRefresh.setNoMoreData(true)
                    loadRecords(1)
                }.build()
        }
        orderFilterPop!!.setItems(buildFilterItems())
            .showAsDropDown(mViewBinding.tvStatus, 0, UIUtil.dpToPx(1f))

    }

    /**
     * Builds the status list in a fixed order: a header, the All entry, then one entry for each
     * ORDER_TYPE_ constant whose feature switch is on. An entry is marked selected when its value
     * equals orderType. If orderType belongs to a type whose switch is now off, no entry is
     * checked.
     */
    private fun buildFilterItems(): MutableList<OrderFilterPop.FilterItem> {
        val strategy = SingleManager.getFeatureStrategy()
        val items = ArrayList<OrderFilterPop.FilterItem>()
        val statusTitle = ResUtils.getString(R.string.order_status)
        items.add(AllOrderActivity.TextFilter(statusTitle, false, true))
        items.add(
            AllOrderActivity.KeyedFilter(
                ResUtils.getString(R.string.all),
                "orderType", "", TextUtils.isEmpty(orderType)
            )
        )
        if (strategy.supportsFeature(FeatureType.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_rises_to_trigger_price_ayers
                    ),
                    "orderType", ORDER_TYPE_30, ORDER_TYPE_30 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_falls_to_trigger_price_ayers
                    ),
                    "orderType", ORDER_TYPE_31, ORDER_TYPE_31 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.AYERS_CONDITION_STOP_LOSS_CALL)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_stop_loss_call_ayers
                    ),
                    "orderType", ORDER_TYPE_32, ORDER_TYPE_32 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.AYERS_CONDITION_TWOWAY_LIMIT_ORDER)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_twoway_limit_order_ayers
                    ),
                    "orderType", ORDER_TYPE_33, ORDER_TYPE_33 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.HS_CONDITION_RISES_TO_TRIGGER_PRICE)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_rises_to_trigger_price_hs
                    ),
                    "orderType", ORDER_TYPE_40, ORDER_TYPE_40 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.HS_CONDITION_FALLS_TO_TRIGGER_PRICE)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_falls_to_trigger_price_hs
                    ),
                    "orderType", ORDER_TYPE_41, ORDER_TYPE_41 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.HS_CONDITION_STOP_LOSS_CALL)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_stop_loss_call_hs
                    ),
                    "orderType", ORDER_TYPE_42, ORDER_TYPE_42 == orderType
                )
            )
        }
        if (strategy.supportsFeature(FeatureType.HS_CONDITION_TWOWAY_LIMIT_ORDER)) {
            items.add(
                AllOrderActivity.KeyedFilter(
                    ResUtils.getString(
                        R.string.condition_twoway_limit_order_hs
                    ),
                    "orderType", ORDER_TYPE_43, ORDER_TYPE_43 == orderType
                )
            )
        }
        return items
    }

    private fun onDatePopDismiss() {
        // However the popup is dismissed, tvDate's selected state is cleared 100 ms later. The
        // next tap then sets it again and reopens the popup.
        mViewBinding.tvDate.postDelayed({ resetDateArrow() }, 100L)
    }

    private fun resetDateArrow() {
        mViewBinding.tvDate.isSelected = false
    }

    /**
     * Fetches one page for the current filters. Page 1 empties the list and redraws it first, so
     * the old rows disappear while the request runs. A success appends rows, updates pageNum and
     * sets the no-more flag. A failed response shows a toast. A thrown error stops both spinners
     * and shows an error or timeout view only when the list is empty.
     */
    private fun loadRecords(page: Int) {
        requestDisposable?.dispose()
        if (page == 1) {
            orderList.clear()
            adapter.notifyDataSetChanged()
        }
        val code: String = stock?.code ?: ""
        val query = ConditionTradeOrderRequest.Query(
            orderType, dateType.toString(), startDate, endDate, market, "", code
        )
        // Page size is fixed at 30 rows.
        val request = ConditionTradeOrderRequest(page, 30, query)
        requestDisposable = tradeLoader.queryAllConditionOrderRecord(request)
            .compose(bindToLifecycle()).subscribe({ response ->
                if (response.isSuccess && response.data.list != null) {
                    // Takes the page number from the response, not from the page that was asked
                    // for.
                    pageNum = response.data.pageNum
                    mViewBinding.layoutState.showContent()
                    mViewBinding.layoutRefresh.finishRefresh()
                    mViewBinding.layoutRefresh.finishLoadMore()
                    // Refresh and load-more are turned back on here because a failure on an empty
                    // list turns them off.
                    mViewBinding.layoutRefresh.setEnableRefresh(true)
                    mViewBinding.layoutRefresh.setEnableLoadMore(true)
                    // For example, pageNum 3 of pages 3 sets no-more data, and 2 of 3 allows
                    // another pull.
                    mViewBinding.layoutRefresh
                        .setNoMoreData(response.data.pageNum >= response.data.pages)
                    // When the server reports a single page in total, the rows already held are
                    // dropped before appending, so the list equals this response.
                    if (response.data.pages == 1) orderList.clear()
                    // Each bean gets a cancel action built from a new mutable copy of this page's
                    // rows. Its callback reloads page 1.
                    response.data.list?.forEach { bean ->
                        bean.cancelMarketAction = bean.buildCancelMarketAction(
                            requireActivity(), response.data.list!!.toMutableList()
                        ) { this@ConditionStockOrderRecordFrag.loadRecords(1) }
                    }
                    orderList.addAll(response.data.list!!)
                    if (orderList.isEmpty()) mViewBinding.layoutState.showEmpty()
                    else mViewBinding.layoutState.showContent()
                } else {
                    // With nothing to show, the error view appears and both pull gestures are
                    // disabled. They come back after onReload or a later load succeeds.
                    if (orderList.isEmpty()) {
                        mViewBinding.layoutState.showError()
                        mViewBinding.layoutRefresh.setEnableRefresh(false)
                        mViewBinding.layoutRefresh.setEnableLoadMore(false)
                    } else {
                        mViewBinding.layoutState.showContent()
                    }
                    DialogHelper.showErrorToast(response.msg)
                }
                // Redraws after both successful and failed responses. The throwable branch below
                // does not call notifyDataSetChanged.
                adapter.notifyDataSetChanged()
            }, { throwable ->
                mViewBinding.layoutRefresh.finishRefresh()
                mViewBinding.layoutRefresh.finishLoadMore()
                if (orderList.isEmpty()) {
                    // A socket timeout gets its own view. Other errors share the generic error
                    // view.
                    if (throwable is SocketTimeoutException) mViewBinding.layoutState.showTimeout()
                    else mViewBinding.layoutState.showError()
                } else {
                    mViewBinding.layoutState.showContent()
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one the server confirmed, so a failed load-more retries
        // the same page.
        loadRecords(pageNum + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords(1)
    }

    override fun onResume() {
        super.onResume()
        // The bus subscription is tied to FragmentEvent.PAUSE, and a new one is made on each
        // resume.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this, StockSelectEvent::class.java, FragmentEvent.PAUSE
        ).subscribe(object : NextObserver<StockSelectEvent>() {
            override fun onNext(selectStockEvent: StockSelectEvent) {
                super.onNext(selectStockEvent)
                // Events are ignored while the fragment is not showing.
                if (!isShowing) return
                val selectedStock = selectStockEvent.stock
                // Choosing the stock already in the filter, with the same market and code, does
                // nothing. A null stock switches to all stocks and always reloads.
                if (selectedStock != null && stock != null &&
                    TextUtils.equals(
                        stock!!.market, selectedStock.market
                    ) &&
                    TextUtils.equals(stock!!.code, selectedStock.code)
                ) return
                val stockText = if (selectedStock == null) {
                    ResUtils.getString(
                        R.string.all_stock
                    )
                } else String.format("%s %s", selectedStock.code, selectedStock.name)
                with(TextAutoSizer) { mViewBinding.tvStock.setTextAutoSize(stockText) }
                stock = selectedStock
                orderList.clear()
                // Unlike the status filter, this clears the no-more flag before fetching page 1.
                mViewBinding.layoutRefresh.setNoMoreData(false)
                loadRecords(1)
            }
        })
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Each time the fragment becomes visible, page 1 is reloaded with the current filters.
        if (visible) loadRecords(1)
    }

    private fun onReload() {
        // Shows the loading view before the retry, replacing the error view.
        mViewBinding.layoutState.showLoading()
        loadRecords(1)
    }

    /**
     * A row is open when its adapter position equals selectedIndex: the options panel shows and
     * the divider hides. A tap toggles it, and the full redraw closes any other open row. For
     * example, tapping row 2 while row 5 is open sets selectedIndex to 2. Tapping row 2 again sets
     * it to -1.
     */
    private fun bindItem(bean: ConditionOrderBean, holder: SlimViewHolder<*>) {
        val itemBinding = ItemConditionOrderBinding.bind(holder.itemView)
        itemBinding.bindConditionOrder(bean, holder)
        val isOption = selectedIndex == holder.getAdapterPosition()
        holder.clicked(R.id.layout_item) {
            if (selectedIndex == holder.getAdapterPosition()) selectedIndex = -1
            else selectedIndex = holder.getAdapterPosition()
            mViewBinding.rv.adapter?.notifyDataSetChanged()
        }
        itemBinding.dividerView.setGone(isOption)
        itemBinding.layoutOptions.setGone(!isOption)
    }

    private fun bindFilterHeader(
        data: AllOrderActivity.TextFilter,
        injector: SlimViewHolder<*>
    ) {
        injector.text(R.id.title_tv, data.text)
    }

    private fun bindFilterItem(
        item: AllOrderActivity.KeyedFilter,
        holder: SlimViewHolder<*>
    ) {
        // The selected flag set in buildFilterItems controls text_tv's selected state.
        holder.text(R.id.text_tv, item.text)
        holder.selected(R.id.text_tv, item.selected)
    }

    /**
     * Market codes and order-type values sent in the query. The order types are also the payloads
     * compared with orderType in the status filter.
     */
    companion object {
        private const val KEY_MARKET = "key_market"
        private const val MARKET_HK = "hk"
        private const val MARKET_US = "us"
        private const val MARKET_SH = "sh"
        private const val MARKET_SZ = "sz"

        private const val ORDER_TYPE_30 = "30"
        private const val ORDER_TYPE_31 = "31"
        private const val ORDER_TYPE_32 = "32"
        private const val ORDER_TYPE_33 = "33"
        private const val ORDER_TYPE_40 = "40"
        private const val ORDER_TYPE_41 = "41"
        private const val ORDER_TYPE_42 = "42"
        private const val ORDER_TYPE_43 = "43"

        /**
         * Stores market under KEY_MARKET, then copies in the extra bundle when it is non-null and
         * non-empty. Because putAll runs last, a bundle that also holds KEY_MARKET replaces the
         * market.
         */
        fun newInstance(market: String, bundle: Bundle?): ConditionStockOrderRecordFrag {
            val frag = ConditionStockOrderRecordFrag()
            val args = Bundle()
            args.putString(KEY_MARKET, market)
            if (bundle != null && !bundle.isEmpty) args.putAll(bundle)
            frag.arguments = args
            return frag
        }
    }
}

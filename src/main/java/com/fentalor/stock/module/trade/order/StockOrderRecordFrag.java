/*
 * Shows a paged list of trade order records for one market, filtered by order status, a date range
 * and an optional stock. Arguments set the market, date flag, dates and stock. Building the view
 * sets up the header labels, the refresh layout and a list with sticky date titles. Each filter
 * change, pull-to-refresh or error reload calls dev(), which clears everything and requests page 1
 * through loadOrders. Each request is built from the shared filter fields, and only the newest one
 * is kept in disposable. Results pile up in orders, and showOrders turns them into OrderItem rows
 * with date headers.
 */
package com.fentalor.stock.module.trade.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.TradeOrderRequest;
import com.fentalor.stock.module.trade.api.response.TradeOrderResponse;
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop;
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter;
import com.fentalor.stock.module.trade.views.CryptoSearchPopup;
import com.fentalor.stock.module.trade.views.DateFilterPopup;
import com.fentalor.stock.module.trade.views.StockSearchPopup;
import com.fentalor.stock.module.trade.views.TickTitleDecoration;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.event.StockSelectEvent;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.ui.util.DialogHelper;
import util.DateUtils;
import app.util2.UIUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.yx.basic.common.rx.NextObserver;
import item.OrderItem;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import kotlin.Unit;
import com.fentalor.stock.views.recycler.SlimViewHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pull-down restarts from page 1 and pull-up asks for nextPage. Auto load-more is switched off
 * below, so more pages load only on an explicit pull.
 */
public class StockOrderRecordFrag extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private TextView statusView;
    private TextView stockView;
    private TextView dateView;

    private OrderListAdapter adapter;

    /**
     * market defaults to "hk" when absent. It is uppercased when sent and decides between the
     * crypto and stock pickers.
     */
    private String market;
    /**
     * When stock is null the header reads all stocks or all products, and an empty code is sent so
     * no stock filter applies.
     */
    private Stock stock;
    /**
     * statusFilter is null or empty for all statuses, or else one of the code strings offered by
     * buildFilterItems.
     */
    private String statusFilter;

    private OrderFilterPop filterPop;
    private DateFilterPopup dateFilterPop;

    private CryptoSearchPopup cryptoSearchPop;
    /**
     * nextPage is the page that load-more will request. Each successful loadOrders sets it to the
     * page it fetched plus one.
     */
    private int nextPage = 1;
    /**
     * disposable tracks the one in-flight request. onSubscribe replaces it, and dispose() cancels
     * it before any new load.
     */
    private Disposable disposable;

    /**
     * orders holds the beans from every page loaded so far. It is cleared on page 1, and
     * onVisibleChange redraws rows from it without a network call.
     */
    private final ArrayList<TradeOrderResponse.ListBean> orders = new ArrayList<>();
    /**
     * startDate and endDate go into every request. They are parsed and formatted with the pattern
     * yyyyMMdd.
     */
    private String startDate;
    private String endDate;
    /**
     * nowDate is taken from the last successful response. It caps the date picker and is the
     * reference day for relative date titles, and it stays null until the first success.
     */
    private String nowDate;
    /**
     * dateFlag is the quick range index, or 6 for a custom start/end range.
     */
    private int dateFlag = 1;

    private final int pageSize = 30;

    /**
     * data is merged after key_market, so a "key_market" inside data overrides the market
     * argument.
     */
    public static StockOrderRecordFrag newInstance(String market, Bundle data) {
        StockOrderRecordFrag fragment = new StockOrderRecordFrag();
        Bundle bundle = new Bundle();
        bundle.putString("key_market", market);
        if (data != null && !data.isEmpty()) {
            bundle.putAll(data);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            market = getArguments().getString("key_market");
            String start = getArguments().getString("key_start_date");
            String end = getArguments().getString("key_end_date");
            // A missing or unparsable flag keeps the current dateFlag.
            dateFlag = parseDateFlag(getArguments().getString("key_date_flag"));
            // startDate / endDate 有 → dateFlag 视作自定义 range
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                dateFlag = 6;
                startDate = start;
                endDate = end;
            }
            stock = Stock.newStock(getArguments().getString("key_stock_id"));
        }
        // An empty string from the arguments is treated the same as a missing market.
        if (TextUtils.isEmpty(market)) {
            market = "hk";
        }
    }

    /**
     * Returns the parsed integer, or the current dateFlag (1 on the first call) when the string is
     * empty or parsing throws. For example, "abc" throws NumberFormatException, which is logged
     * and yields 1.
     */
    private int parseDateFlag(String dateFlagStr) {
        try {
            if (!TextUtils.isEmpty(dateFlagStr)) {
                return Integer.parseInt(dateFlagStr);
            }
        } catch (Exception e) {
            AppLogger.logErrorWithTrace(TAG, "dateFlagToIndex: ", e);
        }
        return dateFlag;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        statusView = rootView.findViewById(R.id.tv_status);
        stockView = rootView.findViewById(R.id.tv_stock);
        dateView = rootView.findViewById(R.id.tv_date);
        statusView.setText(AccountInvoker.getOrderStatusName(statusFilter));
        // A custom range shows the start and end dates on two lines, split after the dash. Any
        // other flag shows the named range.
        if (dateFlag == 6) {
            dateView.setText(String.format("%s-\n%s", startDate, endDate));
        } else {
            dateView.setText(AccountInvoker.getTimeRangeName(dateFlag));
        }
        String stockId;
        if (stock == null) {
            stockId = ResUtils.getString(MarketUtils.INSTANCE.isCryptoMarket(market)
                    ? R.string.all_products : R.string.all_stock);
        } else {
            stockId = String.format("%s %s", stock.getCode(), stock.getName());
        }
        stockView.setText(stockId);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is off, so the user must pull up to fetch the next page.
        refreshLayout.setEnableAutoLoadMore(false);
        stateLayout = rootView.findViewById(R.id.layout_state);
        TextView tvEmpty = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.not_order);
        ResUtils.setTopDrawableRes(mActivity, tvEmpty, R.drawable.order_empty, UIUtil.dpToPx(120.0F), UIUtil.dpToPx(120.0F));
        adapter = new OrderListAdapter();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The decoration reads the same item list the adapter holds. A row gets a sticky title
        // only if it is an OrderItem flagged by showOrders as the first row of a new create date.
        recyclerView.addItemDecoration(new TickTitleDecoration<Object>(mActivity, adapter.getItems()) {

            @Override
            public boolean isStickyItem(Object item) {
                return item instanceof OrderItem && ((OrderItem) item).getShowDateText();
            }

            @Override
            public String getSectionTitle(Object position) {
                if (position instanceof OrderItem) {
                    return ((OrderItem) position).getDateText();
                }
                return "";
            }
        });
        recyclerView.setAdapter(adapter);
        // Retrying from the error or timeout state shows loading and restarts from page 1. That
        // path runs even after finishLoading(false) has turned pull-to-refresh off.
        stateLayout.setOnReloadListener(this::onReload);
        bindClickListeners(rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10000 re-fetches the rows already loaded instead of resetting to one
        // page.
        if (resultCode == 10000) {
            // 加载订单
            reloadLoadedOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription is renewed on each resume and ends automatically on pause, so stock
        // selections arrive only while resumed. The isShowing check below also drops them while
        // hidden.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockSelectEvent.class,
                FragmentEvent.PAUSE).subscribe(new NextObserver<StockSelectEvent>() {
            @Override
            public void onNext(StockSelectEvent stockSelectEvent) {
                super.onNext(stockSelectEvent);
                // 如果没有显示，不进行回调
                if (!isShowing()) {
                    return;
                }
                onStockChanged(stockSelectEvent.getStock());
            }
        });
    }

    @Override
    protected void onSkinChanged(boolean change) {
        // Redraws the sticky date titles so they follow the new skin.
        recyclerView.invalidateItemDecorations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_record;
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // On first show, or after a reset emptied orders, a full load starts. Otherwise cached
            // orders are re-rendered, which restores rows cleared in onDestroyView.
            if (orders.isEmpty()) {
                dev();
            } else {
                stateLayout.showContent();
                showOrders(orders);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight request so its callbacks do not touch views after destruction.
        dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops adapter rows with the view while orders keeps the data for the next
        // onVisibleChange.
        adapter.setItems(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        dev();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        loadOrders(nextPage);
    }

    private void onReload() {
        stateLayout.showLoading();
        dev();
    }

    private void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.status_layout).setOnClickListener(this::onStatusLayoutClick);
        // throttleFirst ignores taps within 500 ms of the last accepted one. Each tap toggles the
        // selected state and opens the popup only when it becomes selected. Dismissing the popup
        // clears the selection through resetDateArrowDelayed.
        RxView.clicks(dateView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit rx) {
                super.onNext(rx);
                dateView.setSelected(!dateView.isSelected());
                if (dateView.isSelected()) {
                    showDateFilter();
                }
            }
        });
        RxView.clicks(rootView.findViewById(R.id.stock_layout)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit rx) {
                super.onNext(rx);
                // Crypto markets reuse one lazily built crypto picker with an "all" entry. Other
                // markets get a new stock search popup each time, limited to the markets the
                // feature strategy enables.
                boolean isCryptos = MarketUtils.INSTANCE.isCryptoMarket(market);
                if (isCryptos) {
                    if (cryptoSearchPop == null) {
                        cryptoSearchPop = new CryptoSearchPopup(requireContext());
                        cryptoSearchPop.setIncludeAllItem(true);
                    }
                    cryptoSearchPop.showPopup(rootView.findViewById(R.id.layout_header), stock,
                            false);
                } else {
                    FeatureConfig strategy =
                            SingleManager.getFeatureStrategy();
                    ArrayList<String> supportMarkets = new ArrayList<>();
                    if (strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_HK)) {
                        supportMarkets.add("hk");
                    }
                    // "us" is offered if either US trading or option account opening is supported.
                    if (strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_US) || strategy.supportsFeature(FeatureType.OPTION_ACCOUNT_OPEN)) {
                        supportMarkets.add("us");
                    }
                    if (strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_CN)) {
                        supportMarkets.add("sh");
                        supportMarkets.add("sz");
                    }
                    String[] marketList = supportMarkets.toArray(new String[0]);
                    StockSearchPopup window = new StockSearchPopup(stock, mActivity, false, marketList, null);
                    window.adjustHeightBelow(mActivity, stockView);
                    window.showAsDropDown(stockView, 0, UIUtil.dpToPx(1.0F));
                    // Keyboard focus is posted 180 ms after the popup is shown rather than
                    // requested at once.
                    window.getRootView().postDelayed(() -> window.focusAndShowKeyboard(), 180L);
                }
            }

        });
    }

    private void onStatusLayoutClick(View view) {
        showFilterPop();
    }

    private void resetDateSelected() {
        dateView.setSelected(false);
    }

    /**
     * Does nothing before initBaseView has set refreshLayout. Otherwise it empties orders and the
     * adapter, re-allows load-more and requests page 1. nextPage is not reset here, but a
     * successful page-1 load sets it to 2.
     */
    public void dev() {
        if (refreshLayout != null) {
            orders.clear();
            adapter.setItems(null);
            refreshLayout.setNoMoreData(false);
            loadOrders(1);
        }
    }

    private void showFilterPop() {
        // The popup is built once, but its items are rebuilt on every open so the checked entry
        // matches the current statusFilter.
        if (filterPop == null) {
            filterPop = new OrderFilterPop.Builder(getContext())
                    .setCloseText(ResUtils.getString(R.string.cancel),
                            ResUtils.getColor(R.color.textColorSecond), 16.0F)
                    .setCloseBackground(ResUtils.getDrawable(R.drawable.shape_btn_negative))
                    .setConfirmText(ResUtils.getString(R.string.confirm),
                            ResUtils.getColor(R.color.white), 16.0F)
                    .setConfirmBackground(ResUtils.getDrawable(R.drawable.shape_bg_order_confirm))
                    .registerType(R.layout.header_order_filter, AllOrderActivity.TextFilter.class,
                            StockOrderRecordFrag::bindFilterHeader)
                    .registerType(R.layout.item_order_filter, AllOrderActivity.KeyedFilter.class,
                            StockOrderRecordFrag::bindFilterItem)
                    .setCallback(this::onStatusFilterSelected)
                    .build();
        }
        List<OrderFilterPop.FilterItem> items = buildFilterItems();
        filterPop.setItems(items).showAsDropDown(statusView, 0, UIUtil.dpToPx(1.0F));
    }

    private List<OrderFilterPop.FilterItem> buildFilterItems() {
        List<OrderFilterPop.FilterItem> items = new ArrayList<>();
        // A non-selectable title row comes first, then "all" with a null payload, checked when
        // statusFilter is empty. Each other entry pairs a label with a status code string and is
        // checked when that code equals statusFilter.
        items.add(new AllOrderActivity.TextFilter(ResUtils.getString(R.string.order_status), false, true));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.all),
                "status", null, TextUtils.isEmpty(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.traded_all), "status",
                "0", "0".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.part_traded), "status",
                "3", "3".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.waiting_traded), "status",
                "2", "2".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.part_removed), "status",
                "7", "7".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.had_removed), "status",
                "6", "6".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.place_order_fail),
                "status", "-1",
                "-1".equals(statusFilter)));
        items.add(new AllOrderActivity.KeyedFilter(ResUtils.getString(R.string.traded_scrap),
                "status", "8",
                "8".equals(statusFilter)));
        return items;
    }

    private static void bindFilterHeader(AllOrderActivity.TextFilter filter, SlimViewHolder holder) {
        holder.text(R.id.title_tv, filter.getText());
    }

    private static void bindFilterItem(AllOrderActivity.KeyedFilter filter, SlimViewHolder holder) {
        holder.text(R.id.text_tv, filter.getText());
        holder.selected(R.id.text_tv, filter.getSelected());
    }

    /**
     * Only the first selected item counts. A null payload maps to no status filter. If the status
     * is unchanged nothing reloads, and otherwise the label updates and a full reload runs.
     * Returns null to satisfy the Kotlin Unit callback.
     */
    private Unit onStatusFilterSelected(List<? extends OrderFilterPop.FilterItem> items) {
        if (items.isEmpty()) {
            return null;
        }
        AllOrderActivity.KeyedFilter selected = (AllOrderActivity.KeyedFilter) items.get(0);
        String result = null;
        if (selected.getPayload() != null) {
            result = (String) selected.getPayload();
        }
        if (TextUtils.equals(statusFilter, result)) {
            return null;
        }
        statusFilter = result;
        statusView.setText(selected.getText());
        dev();
        return null;
    }

    private void showDateFilter() {
        // The date popup is built once with up to 365 days of range. Later opens only refresh its
        // picker bounds and selection.
        if (dateFilterPop == null) {
            dateFilterPop = new DateFilterPopup.Builder(mActivity)
                    .setBackground(R.color.colorForeground)
                    .setTitle(ResUtils.getString(R.string.trade_time), 16.0F, R.color.dark_default_text_color, true)
                    .setQuickItems(3, Arrays.asList(getResources().getStringArray(R.array.order_date_filter)))
                    .setQuickStyle(R.color.selector_color_text_focus_state, 14.0F, R.drawable.selector_order_select_tv)
                    .setDiyLabel(getString(R.string.diy), 16.0F, R.color.dark_default_text_color, true)
                    .setTips(getString(R.string.order_date_filter_tips), 12.0F, R.color.textColorSecond)
                    .setDateStyle(14.0F, R.color.selector_color_text_focus_state, R.drawable.selector_order_select_tv)
                    .setDateLabel(ResUtils.getString(R.string.date))
                    .setMaxDays(365L, TimeUnit.DAYS)
                    .setShowInlineError(true)
                    .setEndBeforeStartTip(true)
                    .setPickerStyle(14.0F, R.color.selector_textcolor_date_dark, 3, ResUtils.getColor(mActivity, R.color.dividerColor))
                    .setCancelButton(getString(R.string.cancel), 16.0F, R.color.textColorSecond, R.drawable.shape_btn_negative)
                    .setConfirmButton(getString(R.string.confirm), 16.0F, R.color.white, R.drawable.shape_btn_positive,
                            this::onDateSelected)
                    .build();
            // On dismissal the date label's selected state clears after 100 ms.
            dateFilterPop.setOnDismissListener(this::resetDateArrowDelayed);
        }
        // The picker's upper bound is the server's nowDate from the last successful load, and it
        // is null before any.
        dateFilterPop.setPickerRange(null, nowDate, false);
        dateFilterPop.setQuickSelection(dateFlag, DateUtils.parseDateWithPattern(startDate, "yyyyMMdd"),
                DateUtils.parseDateWithPattern(endDate, "yyyyMMdd")).showAsDropDown(dateView, 0, UIUtil.dpToPx(1.0F));
    }

    /**
     * A non-null quickLabel means a quick range at position index, which reloads only when index
     * differs from dateFlag. Otherwise it is a custom range: the flag becomes 6, both dates are
     * stored as yyyyMMdd, and the list always reloads. The parameters shadow the fields, which is
     * why the stores use this.
     */
    private void onDateSelected(int index, String quickLabel, Date startDate, Date endDate) {
        if (quickLabel != null) {
            if (dateFlag != index) {
                dateView.setText(AccountInvoker.getTimeRangeName(dateFlag = index));
                nextPage = 1;
                dev();
            }
        } else {
            dateFlag = 6;
            dateView.setText(String.format("%s-\n%s",
                    DateUtils.formatDateWithPattern(startDate, "yyyyMMdd"),
                    DateUtils.formatDateWithPattern(endDate, "yyyyMMdd")));
            this.startDate = DateUtils.formatDateWithPattern(startDate, "yyyyMMdd");
            this.endDate = DateUtils.formatDateWithPattern(endDate, "yyyyMMdd");
            nextPage = 1;
            dev();
        }
    }

    private void resetDateArrowDelayed() {
        dateView.postDelayed(this::resetDateSelected, 100L);
    }

    /**
     * The parameter shadows the field nextPage and is the page being fetched. Any earlier request
     * is disposed first, so only the latest response updates the list.
     */
    private void loadOrders(final int nextPage) {
        dispose();
        TradeOrderRequest request = new TradeOrderRequest(startDate, endDate, dateFlag + "",
                market.toUpperCase(), statusFilter, nextPage, pageSize, this.stock == null ? "" : this.stock.getCode());
        TradeLoader.get().queryAllOrderRecord(request).subscribe(new NextObserver<BaseResponse<TradeOrderResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopLoading();
                // If no rows are shown yet, the error page replaces the list, with a timeout
                // variant, and pull-to-refresh plus load-more are disabled until a reload
                // succeeds. With rows already shown, the list stays.
                if (orders.isEmpty()) {
                    if (e instanceof SocketTimeoutException) {
                        stateLayout.showTimeout();
                    } else {
                        stateLayout.showError();
                    }
                    finishLoading(false);
                } else {
                    stateLayout.showContent();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onNext(BaseResponse<TradeOrderResponse> tradeOrderResponseBaseResponse) {
                super.onNext(tradeOrderResponseBaseResponse);
                stopLoading();
                if (tradeOrderResponseBaseResponse.isSuccess()) {
                    StockOrderRecordFrag.this.nowDate = tradeOrderResponseBaseResponse.getData().nowDate;
                    // Page 1 replaces the list, while later pages append to it.
                    if (nextPage == 1) {
                        orders.clear();
                    }
                    orders.addAll(tradeOrderResponseBaseResponse.getData().list);
                    showOrders(orders);
                    if (orders.size() == 0) {
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                    }
                    // Fetching page 2 successfully, for example, leaves nextPage at 3.
                    StockOrderRecordFrag.this.nextPage = nextPage + 1;
                    finishLoading(true);
                    // For example, pageNum 3 with pages 3 reports no more data, so pull-up stops
                    // fetching.
                    refreshLayout.setNoMoreData(tradeOrderResponseBaseResponse.getData().pageNum >= tradeOrderResponseBaseResponse.getData().pages);
                } else {
                    // On an unsuccessful response, the error page appears only if nothing is
                    // loaded. The server message is toasted in every case.
                    if (orders.isEmpty()) {
                        stateLayout.showError();
                        finishLoading(false);
                    } else {
                        stateLayout.showContent();
                    }
                    DialogHelper.showErrorToast(tradeOrderResponseBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Rebuilds all rows from the full bean list. The first bean always starts a section, and each
     * later bean starts one when its create date differs from the previous bean's. For example,
     * the dates A, A, B give titles true, false, true.
     */
    private void showOrders(List<TradeOrderResponse.ListBean> orders) {
        if (orders == null || orders.isEmpty()) {
            adapter.setItems(null);
            return;
        }
        List<OrderItem> staticItems = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            TradeOrderResponse.ListBean bean = orders.get(i);
            if (i == 0) {
                bean.setTitleBar(true);
            } else {
                bean.setTitleBar(!TextUtils.equals(orders.get(i - 1).getCreateDate(), bean.getCreateDate()));
            }
            // items.get(0) expects buildOrderItem to return at least one row. That first row
            // carries the date text, the title flag and the click action for its bean.
            List<OrderItem> items = bean.buildOrderItem(mActivity, false);
            OrderItem firstItem = items.get(0);
            firstItem.setDateText(DateUtils.formatRelativeDay(bean.getCreateDate(), nowDate,
                    ResUtils.getString(R.string.date_format_ymd),
                    ResUtils.getString(R.string.date_format_md)));
            firstItem.setShowDateText(bean.isTitleBar());
            firstItem.setItemClickAction(() -> onOrderClick(bean));
            staticItems.addAll(items);
        }
        adapter.setItems(staticItems);
    }

    /**
     * Opens the order detail page for the bean's market and order id. Returns null for the Kotlin
     * Unit signature.
     */
    private Unit onOrderClick(TradeOrderResponse.ListBean bean) {
        OrderDetailActivity.launch(getContext(), bean.market, bean.orderId);
        return null;
    }

    /**
     * Ends both animations, since the caller cannot tell whether a refresh or a load-more started
     * the request.
     */
    private void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Toggles pull-to-refresh as well as load-more, despite the parameter name.
     */
    private void finishLoading(boolean enableLoadMore) {
        refreshLayout.setEnableRefresh(enableLoadMore);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Re-fetches everything loaded so far as one page starting at 1, with orders.size() as the
     * page size. For example, after two pages of 30 it asks for page 1 with size 60. nextPage is
     * left untouched; the request replaces any tracked one, so a later load cancels it.
     */
    public void reloadLoadedOrders() {
        // A nextPage of 1 means no load has succeeded since creation, so a normal full load runs
        // instead.
        if (nextPage == 1) {
            dev();
            return;
        }
        dispose();
        TradeOrderRequest request = new TradeOrderRequest(startDate, endDate, dateFlag + "",
                market.toUpperCase(), statusFilter, 1, orders.size(), this.stock == null ? "" : this.stock.getCode());
        TradeLoader.get().queryAllOrderRecord(request)
                .subscribe(new NextObserver<BaseResponse<TradeOrderResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<TradeOrderResponse> tradeOrderResponseBaseResponse) {
                        super.onNext(tradeOrderResponseBaseResponse);
                        if (tradeOrderResponseBaseResponse.isSuccess()) {
                            // An empty result leaves the current rows and state as they are. Only
                            // the loading indicators stop.
                            if (tradeOrderResponseBaseResponse.getData().list.size() > 0) {
                                stateLayout.showContent();
                                StockOrderRecordFrag.this.nowDate = tradeOrderResponseBaseResponse.getData().nowDate;

                                orders.clear();
                                orders.addAll(tradeOrderResponseBaseResponse.getData().list);
                                showOrders(orders);
                            }
                        }
                        // Loading indicators stop after both successful and failed responses.
                        stopLoading();
                    }
                });
    }

    /**
     * stockView is null until the view is built, and a selection arriving before that is ignored.
     * A change is detected by market and code, not by identity. A null selection means all stocks,
     * or all products in a crypto market.
     */
    public void onStockChanged(Stock stockSelected) {
        if (stockView == null) {
            return;
        }
        // Reloads when either side is null or the market or code differs. Two nulls still count as
        // a change and reload.
        if (stockSelected == null || stock == null ||
                !TextUtils.equals(stock.getMarket(), stockSelected.getMarket()) ||
                !TextUtils.equals(stock.getCode(), stockSelected.getCode())) {
            // Crypto coins show only their code, while stocks show their code and name.
            if (stockSelected != null && stockSelected.isCryptosCoin()) {
                stockView.setText(stockSelected.getCode());
            } else {
                String stockId;
                if (stockSelected == null) {
                    stockId = ResUtils.getString(MarketUtils.INSTANCE.isCryptoMarket(market)
                            ? R.string.all_products : R.string.all_stock);
                } else {
                    stockId = String.format("%s %s", stockSelected.getCode(),
                            stockSelected.getName());
                }
                stockView.setText(stockId);
            }
            // The new stock is stored before dev() so the page-1 request filters by it.
            this.stock = stockSelected;
            dev();
        }
    }
}

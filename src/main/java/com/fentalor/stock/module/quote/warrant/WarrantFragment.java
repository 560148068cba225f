/*
 * Shows a filterable, sortable list of warrants for one underlying stock, either inside a stock
 * detail screen or standalone with its own stock header. Three dropdowns and a multi-field popup
 * all write into one shared filter object, and each change resets the page window and calls
 * loadWarrants. loadWarrants polls the server on a timer and builds every request from the
 * fragment's current market, stock, sort, offset and filter. Scrolling slides a 30-row data window
 * over the server-side total instead of appending pages. Becoming visible starts polling, the
 * realtime quote stream and the header data, and becoming hidden cancels them; a type event from
 * the bus is applied at once, while an outstanding event waits until the next time the fragment
 * becomes visible.
 */
package com.fentalor.stock.module.quote.warrant;

import scroll.ItemListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.port.fragment.BaseStockTabFragment;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantAdapter;
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader;
import com.fentalor.stock.module.quote.warrant.api.bean.IssuesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse;
import com.fentalor.stock.module.quote.warrant.view.StockItem2;
import com.fentalor.stock.module.quote.warrant.view.WarrantSelectedView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.WarrantData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.event.OutStandingEvent;
import app.event.WarrantTypeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.popup.MultiSelectPopup;
import app.ui.popup.MultiFilterPopup;

import app.ui.util.DialogHelper;

import util.NetworkUtils;
import app.util2.ValueUtils;

import app.setting.GlobalSettingManager;

import app.push.codes.TypeCodeMapper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import com.trello.rxlifecycle4.android.FragmentEvent;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;


import com.yx.basic.common.rx.NextObserver;

import tracking.EventTracker;

/**
 * 窝轮筛选
 */
public class WarrantFragment extends BaseStockTabFragment
        implements View.OnClickListener, LandTitleContainer.StateChangeListener, OnRefreshListener, MultiFilterPopup.FilterListener,
        AppBarLayout.OnOffsetChangedListener {
    /**
     * Kept after the first inflation so onCreateView can return the same view tree instead of
     * inflating a new one.
     */
    private View rootView;

    private HVSRecyclerView recyclerView;
    private TextView typeText;
    private TextView issuerText;
    private TextView expiryDateText;
    private TextView multiFilterText;
    private View dividerView;
    /**
     * Only looked up when the fragment is not inside a stock detail screen, so it stays null in
     * the embedded case and must only be touched behind the inStockDetail check.
     */
    private StockItem2 stockInfoView;
    private WarrantSelectedView selectedView;
    private StateLayout stateLayout;
    private RefreshLayout refreshLayout;
    private LandTitleContainer titleContainer;
    private AppBarLayout appBarLayout;

    /**
     * Every dropdown and the multi-filter popup are shown below this view, so they all open at the
     * same position.
     */
    private View anchorView;//PopupWindow锚点

    /**
     * Shared with an ancestor StockDetailFragment when there is one, which is how the embedded
     * list learns its stock.
     */
    private StockDetailViewModel viewModel;

    private MultiSelectPopup<String> typeDropdown;
    private MultiSelectPopup<IssuesResponse.IssuesBean> issuerDropdown;
    private MultiSelectPopup<String> expiryDropdown;
    private MultiFilterPopup multiFilterPopup;

    /**
     * Shared by all three dropdowns; it tells them apart by identity and turns the selected
     * 0-based row indices into the values the request filter expects.
     */
    private MultiSelectPopup.SelectionListener selectionListener = new MultiSelectPopup.SelectionListener() {
        @Override
        public void onSelectionChanged(TreeSet<Integer> indices, MultiSelectPopup popup,
                                       boolean refresh) {
            if (popup == issuerDropdown) {
                ArrayList<Integer> issuerId = new ArrayList<>();
                for (Integer index : indices) {
                    // Indices are positions in the issuers list, which is also the list the issuer
                    // dropdown was built from, so the positions line up.
                    issuerId.add(issuers.get(index).id);
                }
                filter.issuer = issuerId;
            } else if (popup == typeDropdown) {

                // The lookup tables are filled on first use; they map a dropdown row to a server
                // value, so row 0 becomes type 3 (see initTypeMap).
                if (typeIdMap.isEmpty()) {
                    initTypeMap();
                }
                ArrayList<Integer> selectedTypes = new ArrayList<>();
                for (Integer index : indices) {
                    selectedTypes.add(typeIdMap.get(index));
                }
                filter.type = selectedTypes;
            } else if (popup == expiryDropdown) {
                if (expiryConditionMap.isEmpty()) {
                    initExpiryMap();
                }
                ArrayList<WarrantRequest.FilterBean.ConditionBean> selectExpiry = new ArrayList<>();
                for (Integer index : indices) {
                    selectExpiry.add(expiryConditionMap.get(index));
                }
                filter.to_expire_date = selectExpiry;
            }

            popup.dismiss();
            // A changed filter invalidates the current data window, so both the server offset and
            // the visible list go back to the first row.
            pageOffset = 0;
            recyclerView.scrollToPosition(0);
            // Callers pass false when they will start the request themselves or apply more changes
            // first, as the pending-event path does.
            if (refresh) {
                loadWarrants();
            }
        }
    };

    /**
     * Holds a window of rows starting at pageOffset, not the whole result; toDataIndex converts an
     * adapter position into an index in that window.
     */
    private WarrantAdapter adapter;

    /**
     * Row count of the whole filtered result as reported by the last successful response; the
     * scroll listener uses it to decide whether the window can move.
     */
    private int total;

    /**
     * Replaced by each successful response with the current page, and read by the item click
     * handler and by the empty/error state checks.
     */
    private List<WarrantStock> warrants = new ArrayList<>();
    private List<IssuesResponse.IssuesBean> issuers = new ArrayList<>();

    /**
     * Dropdown row index to server type value, filled lazily by initTypeMap; mapTypeIndex is its
     * inverse.
     */
    private HashMap<Integer, Integer> typeIdMap = new HashMap<>();
    private HashMap<Integer, WarrantRequest.FilterBean.ConditionBean> expiryConditionMap = new HashMap<>();

    private boolean inStockDetail = true;//是否嵌套在正股详情内部

    private String market;
    private Stock stock;
    /**
     * Sent as sort_type; onStateChanged overwrites it whenever the column sort changes.
     */
    private int warrantType = 4;
    private boolean isFromAll = false;//是否从全部入口进入
    private boolean showCbAd = false;
    private boolean descending = false;//是否降序

    /**
     * Index of the first row of the current server window; written on the UI thread by the scroll
     * listener and filter handlers, and read by buildWarrantRequest on every polling tick.
     */
    private volatile int pageOffset = 0;
    private final int pageSize = 30;

    private WarrantLoader loader = new WarrantLoader();

    /**
     * The subscription of the current polling stream, so a new loadWarrants call can dispose the
     * old timer before it starts its own.
     */
    private Disposable requestDisposable;
    /**
     * Collects the realtime quote and header subscriptions so clearSubscriptions can stop them all
     * when the fragment is hidden.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    //筛选
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();
    /**
     * Set at the end of initBaseView; setStock only resets the filter UI once the views it touches
     * exist.
     */
    private boolean initialized = false;
    /**
     * Stops a second issuer request from starting while one is still in flight.
     */
    private boolean loadingIssuers = false;
    /**
     * An outstanding event waiting to be applied the next time the fragment becomes visible.
     */
    private OutStandingEvent pendingEvent;

    /**
     * Applies a type chosen elsewhere: it collapses the app bar, marks the matching dropdown row
     * as selected and reloads through the shared selection listener with refresh set to true.
     */
    private void applyTypeEvent(WarrantTypeEvent event) throws Throwable {
        appBarLayout.setExpanded(false, true);
        if (this.filter.type == null) {
            this.filter.type = new ArrayList<>(2);
        }

        this.filter.type.add(event.getType());

        // 多选下拉框的选中项是从0开始的下标，而不是窝轮类型的枚举值
        TreeSet<Integer> indices = typeDropdown.getPendingSelection();
        // The event carries a type value, while the dropdown selection holds row indices, so the
        // value is converted; type 4 becomes row 1.
        indices.add(mapTypeIndex(event.getType()));
        typeDropdown.setSelection(indices);
        // The listener rebuilds filter.type from the whole index set, so the final filter matches
        // what the dropdown shows.
        selectionListener.onSelectionChanged(indices, typeDropdown, true);
        typeText.setSelected(true);
        typeText.setTextColor(ResUtils.getColor(mActivity, R.color.guide_button_color));
    }

    // initTypeMap 的逆映射
    private int mapTypeIndex(int warrantType) {
        switch (warrantType) {
            case 3:
                return 0;
            case 4:
                return 1;
            case 2:
                return 2;
            case 1:
                return 3;
            default:
                return -1;
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void onSearchClick(View v) {
        // ThrottleGate limits how often the search screen can be opened by repeated taps.
        if (ThrottleGate.isIntervalElapsed()) {
            WarrantStockSearchActivity.start(mActivity, 1, true, null,
                    100);
        }
    }

    /**
     * Used as an Rx filter: an unsuccessful or empty issuer response is dropped, so onIssuesLoaded
     * never sees it.
     */
    private static boolean hasIssuers(BaseResponse<IssuesResponse> it) throws Throwable {
        return it.isSuccess() && ValueUtils.isNotEmpty(it.getData().list);
    }

    private void onIssuesLoaded(BaseResponse<IssuesResponse> it) throws Throwable {
        // Fills the list only while it is still empty, so a late response cannot add the issuers a
        // second time after the dropdown was built.
        if (issuers.isEmpty()) {
            issuers.addAll(it.getData().list);
            showIssuerDropdown();
        }
    }

    /**
     * Starts polling for the current page: the first tick runs at once, or 200 ms later when a
     * previous poll had to be cancelled, and later ticks repeat every freq seconds until the
     * fragment stops.
     */
    private void loadWarrants() {
        int delay = cancelPendingRequest();
        adapter.setShowDelay(false);
        // A quote permission of 1 or below makes the adapter mark the rows as delayed.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        if (quotePermission <= 1) {
            adapter.setShowDelay(true);
        } else {
            adapter.setShowDelay(false);
        }

        Observable<BaseResponse<WarrantResponse>> request;

        int freq;
        // With Integer.MAX_VALUE seconds as the period, the interval emits only its first tick in
        // practice, so this case asks for the data once instead of polling.
        if ("hk".equals(market) && SingleManager.getFeatureStrategy().isSupported()) {
            freq = Integer.MAX_VALUE;
        } else {
            freq = GlobalSettingManager.getInstance().getRankFreq();
        }

        request = Observable.interval(0L, freq, TimeUnit.SECONDS)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .flatMap(tick -> Observable.wrap(buildWarrantRequest(tick))
                        .observeOn(RxSchedulers.mainThread())
                        .doOnError(this::showWarrantError)
                        .onErrorResumeNext(e -> Observable.empty()));


        request.subscribe(new NextObserver<BaseResponse<WarrantResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showWarrantError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Saved so cancelPendingRequest can tell whether this poll is still running and
                // dispose it.
                requestDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<WarrantResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    total = response.getData().total;
                    warrants = response.getData().warrants;
                    // The adapter gets the window's start offset and the overall total together
                    // with the rows, so it can lay out positions for the full result while holding
                    // only one page.
                    adapter.setWindow(pageOffset, total, warrants);

                    if ((mActivity instanceof WarrantActivity)
                            && "hk".equals(market)) {
                        EventTracker.INSTANCE.trackEvent("Market-Warrants-Warrants",
                                "Access1", stock != null ? stock.getId() : null);
                    } else if (isShowing()) {
                        EventTracker.INSTANCE.trackEvent("HKindex-detailpage-warrants",
                                "Access1", stock != null ? stock.getId() : null);
                    }

                }
                // Runs even when the response was not successful; in that case it decides from the
                // rows already held from an earlier load.
                if (!warrants.isEmpty()) {
                    stateLayout.showContent();
                } else {
                    stateLayout.showEmpty();
                }
                refreshLayout.finishContent();
            }
        });
    }

    private void showWarrantError(Throwable e) {
        // Data that is already shown stays visible on failure; otherwise a connected device shows
        // the error view and an offline one shows the timeout view.
        if (!warrants.isEmpty()) {
            stateLayout.showContent();
        } else if (NetworkUtils.isConnected(mActivity)) {
            stateLayout.showError();
        } else {
            stateLayout.showTimeout();
        }
        AppLogger.logError(TAG, e.getLocalizedMessage());
        refreshLayout.finishContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warrant;
    }

    @Override
    protected void initBaseView(View baseView) {
        super.initBaseView(baseView);
        this.rootView = baseView;

        // Walks up the parent chain until it finds a StockDetailFragment; if none is found the
        // loop ends on null and the fragment uses its own ViewModel.
        Fragment fragmentParent = this;
        while (fragmentParent != null) {
            fragmentParent = fragmentParent.getParentFragment();
            if (fragmentParent instanceof StockDetailFragment) {
                break;
            }
        }
        viewModel = new ViewModelProvider(fragmentParent == null ? this : fragmentParent).get(StockDetailViewModel.class);
        // A stock already in the shared ViewModel means the list is embedded in a detail screen,
        // so the standalone toolbar, search and stock header stay hidden.
        inStockDetail = viewModel.stock != null;
        if (!inStockDetail) {
            baseView.findViewById(R.id.toolbar_layout).setVisibility(View.VISIBLE);
            baseView.findViewById(R.id.warrant_search_tv).setOnClickListener(this::onSearchClick);
            stockInfoView = baseView.findViewById(R.id.layout_stock_info);
            stockInfoView.setOnClickListener(this::onStockInfoClick);
            dividerView = baseView.findViewById(R.id.v_divider);
            selectedView = baseView.findViewById(R.id.layout_warrant_info);
        } else {
            baseView.findViewById(R.id.toolbar_layout).setVisibility(View.GONE);
        }


        //筛选
        anchorView = baseView.findViewById(R.id.v_line_pop);
        anchorView.setBackgroundColor(ResUtils.getColor(R.color.dividerColor));
        typeText = baseView.findViewById(R.id.tv_warrant_type);
        issuerText = baseView.findViewById(R.id.tv_issuer);
        expiryDateText = baseView.findViewById(R.id.tv_duo_date);
        multiFilterText = baseView.findViewById(R.id.tv_multi_filter);
        setMultiFilterHighlight(false);

        typeText.setOnClickListener(this);
        issuerText.setOnClickListener(this);
        expiryDateText.setOnClickListener(this);
        multiFilterText.setOnClickListener(this);

        stateLayout = baseView.findViewById(R.id.state_view);
        stateLayout.setEmptySrc(R.drawable.empty_warrant);
        stateLayout.setEmptyText(R.string.not_warrant);
        stateLayout.setErrorText(R.string.error_warrant);
        stateLayout.setTimeoutText(R.string.error_warrant);
        stateLayout.setOnReloadListener(this::onReload);

        refreshLayout = baseView.findViewById(R.id.refreshLayout);
        refreshLayout.setScrollListener(this);

        titleContainer = baseView.findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(false);
        titleContainer.initTags();
        titleContainer.setChangeListener(this);
        // The initial sort indicator is taken from the default warrantType, converted to the
        // client's column code.
        titleContainer.updateSortState(TypeCodeMapper.mapToClientType(warrantType), 1);

        recyclerView = baseView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new WarrantAdapter(mActivity, isFromAll);
        adapter.setItemListener(new ItemListener() {
            @Override
            public boolean onItemClick(int position) {
                // Each warrant row becomes an "hk"-prefixed code, so the detail screen can page
                // through every row of the current window starting at the tapped one.
                ArrayList<String> marketCodes = new ArrayList<>();
                for (WarrantStock warrant : warrants) {
                    marketCodes.add("hk" + warrant.code);
                }

                if (!marketCodes.isEmpty()) {
                    StockDetailActivity.startActivity(mActivity,
                            marketCodes,
                            adapter.toDataIndex(position));
                } else {
                    WarrantStock stock = adapter.getItem(position);
                    if (stock != null) {
                        StockDetailActivity.startActivity(mActivity, "hk", stock.code);
                    }
                }

                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return ItemListener.super.onItemLongClick(position);
            }
        });
        adapter.setDataList(warrants);
        recyclerView.setAdapter(adapter);
        addScrollListener();

        appBarLayout = baseView.findViewById(R.id.warrant_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);

        initDropdowns();

        // For a warrant or CBBC, the list is about its underlying stock, so the relative stock
        // from the quote data is used when present, with the viewed stock as the fallback.
        if (viewModel.stock != null) {
            if (viewModel.stock.isHKWarrant() || viewModel.stock.isHKCbbc()) {
                QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
                if (quoteInfo != null) {
                    WarrantData warrantData = quoteInfo.getQuote_data().getWarrantData();
                    if (null != warrantData && warrantData.getRelative_stock_data() != null) {
                        stock = warrantData.getRelative_stock_data().getStock();
                    }
                }
                if (stock == null) {
                    stock = viewModel.stock;
                }
            } else {
                stock = viewModel.stock;
            }
            // The market always comes from the viewed stock, even when the stock was replaced by
            // its underlying.
            market = viewModel.stock.getMarket();
        }
        initialized = true;
    }

    @Override
    public void onClick(View view) {
        // Each branch collapses the app bar without animation and posts the popup, so the popup is
        // positioned against the anchor after the layout has updated.
        switch (view.getId()) {
            case R.id.tv_warrant_type:
                appBarLayout.setExpanded(false, false);
                appBarLayout.post(this::showTypeDropdown);
                break;
            case R.id.tv_issuer:
                appBarLayout.setExpanded(false, false);
                appBarLayout.post(this::onIssuerClick);
                break;
            case R.id.tv_duo_date:
                appBarLayout.setExpanded(false, false);
                appBarLayout.post(this::showExpiryDropdown);
                break;
            case R.id.tv_multi_filter:
                appBarLayout.setExpanded(false, false);
                appBarLayout.post(this::showMultiFilter);
                break;
        }
    }

    private void showTypeDropdown() {
        typeDropdown.showAsDropDown(anchorView);
    }

    private void onIssuerClick() {
        // The first tap fetches the issuers, and the dropdown opens when they arrive; later taps
        // open it at once.
        if (issuers.isEmpty()) {
            requestIssues();
        } else {
            showIssuerDropdown();
        }
    }

    private void showExpiryDropdown() {
        expiryDropdown.showAsDropDown(anchorView);
    }

    private void initDropdowns() {
        // Each single-field dropdown commits its pending selection on dismiss and refreshes its
        // label highlight 50 ms later from whether anything is selected.
        typeDropdown = new MultiSelectPopup<String>(mActivity,
                Arrays.asList(getResources().getStringArray(R.array.warrant_type_array)), selectionListener) {
            private void updateTypeState() {
                boolean typeEmpty = getPendingSelection().isEmpty();
                typeText.setSelected(!typeEmpty);
                typeText.setTextColor(ResUtils.getColor(
                        mActivity,
                        typeEmpty ? R.color.textColorSecond : R.color.guide_button_color));
            }

            @Override
            public void onDismiss() {
                typeDropdown.setSelection(getPendingSelection());
                typeText.postDelayed(this::updateTypeState, 50);
            }

            @Override
            public String toLabel(String item) {
                return item;
            }
        };

        expiryDropdown = new MultiSelectPopup<String>(mActivity,
                Arrays.asList(getResources().getStringArray(R.array.warrant_expiry_array)), selectionListener) {
            private void updateExpiryState() {
                boolean expiryEmpty = getPendingSelection().isEmpty();
                expiryDateText.setSelected(!expiryEmpty);
                expiryDateText.setTextColor(ResUtils.getColor(
                        mActivity,
                        expiryEmpty ? R.color.textColorSecond : R.color.guide_button_color));
            }

            @Override
            public void onDismiss() {
                expiryDropdown.setSelection(getPendingSelection());
                expiryDateText.postDelayed(this::updateExpiryState, 50);
            }

            @Override
            public String toLabel(String item) {
                return item;
            }
        };

        // The multi-filter label is highlighted from the popup's own state on dismiss, 100 ms
        // later.
        multiFilterPopup = new MultiFilterPopup(mActivity, this) {
            private void updateMultiFilterHighlight() {
                multiFilterText.setSelected(false);
                setMultiFilterHighlight(multiFilterPopup.isFilterSet());
            }

            @Override
            public void onDismiss() {
                multiFilterText.postDelayed(this::updateMultiFilterHighlight, 100);
            }
        };
    }

    private void clearIssuesLoading() throws Throwable {
        loadingIssuers = false;
    }

    private void showIssuerDropdown() {
        // Built lazily because it needs the issuers list, which is loaded only when the issuer
        // filter is first opened.
        if (issuerDropdown == null) {
            issuerDropdown = new MultiSelectPopup<IssuesResponse.IssuesBean>(mActivity,
                    issuers, selectionListener) {
                private void updateIssuerState() {
                    boolean issuerEmpty = getPendingSelection().isEmpty();
                    issuerText.setSelected(!issuerEmpty);
                    issuerText.setTextColor(ResUtils.getColor(
                            mActivity,
                            issuerEmpty ? R.color.textColorSecond : R.color.guide_button_color));
                }

                @Override
                public void onDismiss() {
                    issuerDropdown.setSelection(getPendingSelection());
                    issuerText.postDelayed(this::updateIssuerState, 50);
                }

                @Override
                public String toLabel(IssuesResponse.IssuesBean item) {
                    return item.name;
                }
            };
        }
        issuerDropdown.showAsDropDown(anchorView);
    }

    private void requestIssues() {
        if (issuers.isEmpty() && !loadingIssuers) {
            loadingIssuers = true;
            // The chain is bound to the fragment's destroy event, and doFinally clears the
            // in-flight flag whether the request succeeds, fails or is dropped by the filter.
            loader.getIssuesList()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .filter(WarrantFragment::hasIssuers)
                    .doFinally(this::clearIssuesLoading)
                    .subscribe(this::onIssuesLoaded,
                            Throwable::printStackTrace);
        }
    }

    private void showMultiFilter() {
        // Shows the label as active while the popup is open; the highlight is set again when the
        // popup is dismissed.
        multiFilterText.setTextColor(ResUtils.getColor(mActivity, R.color.textColorPrimary));
        multiFilterPopup.show(anchorView, filter);
    }

    // 多选筛选框参选项变动的回调
    @Override
    public void onFilterChanged(WarrantRequest.FilterBean filter) {
        // Only the eight range fields are copied from the popup, so the type, issuer and expiry
        // choices already in this filter are kept.
        this.filter.moneyness = filter.moneyness;
        this.filter.leverage_ratio = filter.leverage_ratio;
        this.filter.premium = filter.premium;
        this.filter.outstanding_ratio = filter.outstanding_ratio;
        this.filter.strike_price = filter.strike_price;
        this.filter.exchange_ratio = filter.exchange_ratio;
        this.filter.call_price = filter.call_price;
        this.filter.implied_volatility = filter.implied_volatility;

        this.pageOffset = 0;
        this.recyclerView.scrollToPosition(0);
        this.loadWarrants();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the defaults stay in place: type 4, not opened from the "all"
            // entry, and no CB ad.
            warrantType = bundle.getInt("key_warrant_type", 4);
            isFromAll = bundle.getBoolean("is_from_all", false);
            showCbAd = bundle.getBoolean("KEY_SHOW_CB_AD", false);
        }

        SingleManager.getRxBus().toAutoLifecycleObservable(this, WarrantTypeEvent.class, FragmentEvent.DESTROY)
                .subscribe(this::applyTypeEvent,
                        Throwable::printStackTrace);

        // Outstanding events are only subscribed to when the host is a WarrantActivity; they are
        // stored and applied by onVisibleChange.
        if (mActivity instanceof WarrantActivity) {
            SingleManager.getRxBus().toAutoLifecycleObservable(this, OutStandingEvent.class, FragmentEvent.DESTROY)
                    .subscribe(this::onStockEvent);
        }
    }

    private void onStockEvent(OutStandingEvent event) throws Throwable {
        appBarLayout.setExpanded(false, true);
        setPendingEvent(event);
    }

    // 筛选事件延迟到WarrantFragment可见时再处理
    public void setPendingEvent(OutStandingEvent event) {
        pendingEvent = event;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the view kept from the first inflation means the filter labels, list and
        // popups stay as they were when the view is created again.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    private boolean checkStreamResult(RealtimeStream stream) throws Throwable {
        // On a stream error the refresh spinner is stopped, and a network-error toast is shown
        // only when the device is offline.
        if (stream.getError() != null) {
            AppLogger.logVerbose(TAG, "receive RealtimeStream error:" + stream.getError().toString());
            refreshLayout.finishContent();
            if (!NetworkUtils.isConnected(mActivity)) {
                DialogHelper.showErrorToastNow(getString(R.string.network_error));
            }
        }
        // Used as a filter, so only successful stream updates reach the stock header.
        return stream.isSuccessed();
    }

    private static boolean isDataSource(RealtimeStream it) throws Throwable {
        return it.isDataSource();
    }

    private void subscribeRealtime() {
        RealtimeStream realtimeStream;
        int freq;
        // A quote permission of 2 or more gets the full-permission stream and resend frequency;
        // anything lower gets the delayed stream and the delayed refresh frequency.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (quotePermission >= 2) {
            freq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stock,
                    1, quotePermission);
        } else {
            realtimeStream = QuoteManager.buildRealtimeStream(stock,
                    1, false, 0);
            freq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
        }

        // The watch ends when the fragment stops, and its disposable also goes into subscriptions,
        // so hiding the fragment ends it earlier.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, freq)
                .filter(WarrantFragment::isDataSource)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkStreamResult)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishContent();
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        stockInfoView.bindStream(realtimeStream);
                    }
                });
    }

    private void onStockInfoClick(View v) {
        StockDetailActivity.startActivity(mActivity, stock);
    }

    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    protected void onVisibleChange(boolean toVisible) {
        // Becoming visible loads the list; becoming hidden cancels the polling and the realtime
        // and header subscriptions, so nothing updates off screen.
        super.onVisibleChange(toVisible);
        if (toVisible) {
            // Only the standalone screen has the stock header and top info; with no stock, the
            // header and selected-warrant view are hidden.
            if (!inStockDetail) {
                if (stock == null) {
                    stockInfoView.setVisibility(View.GONE);
                    selectedView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.INVISIBLE);
                } else {
                    stockInfoView.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                }
                stockInfoView.setStockInfo(stock);
                loadWarrantTop();
            }

            // A pending event replaces the plain load: it sets the type row and the range in the
            // popup, with refresh false so the selection listener does not reload on its own, then
            // clears the event.
            if (pendingEvent != null) {
                TreeSet<Integer> indices = typeDropdown.getPendingSelection();
                indices.add(mapTypeIndex(pendingEvent.getWarrantType()));
                typeDropdown.setSelection(indices);
                selectionListener.onSelectionChanged(indices, typeDropdown, false);
                multiFilterPopup.setCallPriceRange(pendingEvent.getCallLower(), pendingEvent.getCallUpper());
                multiFilterPopup.confirm();
                setMultiFilterHighlight(multiFilterPopup.isFilterSet());
                pendingEvent = null;
            } else {
                loadWarrants();
            }
        } else {
            cancelPendingRequest();
            clearSubscriptions();
        }
    }

    private void loadWarrantTop() {
        // A standalone screen opened without a stock has no header data to load, so neither the
        // realtime stream nor the top info starts.
        if (stock == null) {
            return;
        }
        subscribeRealtime();
        loader.queryWarrantTopInfo(stock.getMarket(), stock.getCode(), 0)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NextObserver<BaseResponse<WarrantTopResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WarrantTopResponse> warrantTopResponseBaseResponse) {
                        super.onNext(warrantTopResponseBaseResponse);
                        selectedView.setWarrantData(warrantTopResponseBaseResponse.getData(), stock.getId(), showCbAd);
                    }
                });
    }

    /**
     * The tick value is not used; every field is read when the tick fires, so the request reflects
     * the state at that moment.
     */
    private ObservableSource<BaseResponse<WarrantResponse>> buildWarrantRequest(Long interval) throws Throwable {
        WarrantRequest request = new WarrantRequest();
        request.market = market;
        request.security_code = stock == null ? null : stock.getCode();
        request.from = pageOffset;
        request.count = pageSize;
        // The server's direction flag is 0 for descending and 1 otherwise.
        request.sort_direction = descending ? 0 : 1;
        request.sort_type = warrantType;
        request.filter = filter;
        return loader.getWarrant(request);
    }

    private void onReload() {
        stateLayout.showLoading();
        loadWarrants();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to the first window instead of reloading the current one.
        pageOffset = 0;
        loadWarrants();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded, and any collapse gives a negative
        // value, so the no-more-data flag is set only while it is fully expanded.
        refreshLayout.setNoMoreData(verticalOffset >= 0);
    }

    /**
     * @param state 0 初始，2 降序
     */
    @Override
    public void onStateChanged(int index, int state) {
        AppLogger.logError(TAG, index + "  " + state);
        // State 0 drops the column sort and goes back to type 3 in ascending order; any other
        // state sorts by the tapped column's server type, descending only for state 2.
        if (state == 0) {
            warrantType = 3;
            descending = false;
        } else {
            descending = state == 2;
            warrantType = TypeCodeMapper.mapToServerType(index);
        }
        loadWarrants();
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // When the whole result fits in one window there is nothing to slide, so scrolling
            // never reloads.
            if (total <= pageSize) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pageFirst = pageOffset;
            int pageLast = pageFirst + pageSize;
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();
            // 接近当前数据窗口边缘时，窗口向滚动方向平移5条
            if (pageFirst > 0 && dispFirst - pageFirst <= 5 && dy < 0) {
                pageFirst -= 5;
            } else if (pageLast < total && pageLast - dispLast <= 5 && dy > 0) {
                pageFirst += 5;
            }

            // Only an actual move reloads; the new offset is stored first, because
            // buildWarrantRequest reads it.
            if (pageOffset != pageFirst) {
                pageOffset = pageFirst;
                AppLogger.logDebug(TAG, "first = " + pageFirst
                        + " 、dispFirst = " + dispFirst
                        + " 、dispLast = " + dispLast);
                loadWarrants();
            }
        }
    };

    // 筛选：重置所有筛选项
    public void resetFilters() {
        // 重置用户选择的筛选条件
        this.filter = new WarrantRequest.FilterBean();

        if (typeDropdown != null) {
            typeDropdown.clearSelection();
            typeText.setText(R.string.warrant_type);
            typeText.setSelected(false);
            typeText.setTextColor(ResUtils.getColor(mActivity, R.color.textColorSecond));
        }
        // The issuer dropdown exists only after the issuer filter has been opened once, hence the
        // null check.
        if (issuerDropdown != null) {
            issuerDropdown.clearSelection();
            issuerText.setText(R.string.warrant_issuer);
            issuerText.setSelected(false);
            issuerText.setTextColor(ResUtils.getColor(mActivity, R.color.textColorSecond));
        }

        if (expiryDropdown != null) {
            expiryDropdown.clearSelection();
            expiryDateText.setText(R.string.warrant_expiry_date);
            expiryDateText.setSelected(false);
            expiryDateText.setTextColor(ResUtils.getColor(mActivity, R.color.textColorSecond));
        }

        setMultiFilterHighlight(false);
        this.pageOffset = 0;
        this.recyclerView.scrollToPosition(0);
    }

    private void initTypeMap() {
        typeIdMap.put(0, 3);
        typeIdMap.put(1, 4);
        typeIdMap.put(2, 2);
        typeIdMap.put(3, 1);
    }

    private void initExpiryMap() {
        // Row index to expiry condition, each a lower/upper pair passed as-is to ConditionBean.
        expiryConditionMap.put(0, new WarrantRequest.FilterBean.ConditionBean(0L, 3L));
        expiryConditionMap.put(1, new WarrantRequest.FilterBean.ConditionBean(3L, 6L));
        expiryConditionMap.put(2, new WarrantRequest.FilterBean.ConditionBean(6L, 12L));
        expiryConditionMap.put(3, new WarrantRequest.FilterBean.ConditionBean(12L, 0L));
    }

    private boolean hasPendingRequest() {
        return requestDisposable != null && !requestDisposable.isDisposed();
    }

    /**
     * Returns the delay in milliseconds that loadWarrants applies before its first tick: 200 when
     * a running poll was just disposed, 0 when none was running.
     */
    public int cancelPendingRequest() {
        if (hasPendingRequest()) {
            requestDisposable.dispose();
            return 200;
        }

        return 0;
    }

    private void setMultiFilterHighlight(boolean set) {
        multiFilterText.setTextColor(ResUtils.getColor(mActivity,
                set ? R.color.guide_button_color : R.color.textColorSecond));
    }

    @Override
    public int getTabId() {
        return 504;
    }

    public void setStock(String code, String market) {
        this.market = market;
        // An empty code leaves the fragment without a stock, and the request is then sent with a
        // null security code.
        stock = ValueUtils.hasText(code) ? Stock.newStock(this.market, code) :
                null;
        // Filters are only reset once initBaseView has run, because resetFilters touches views
        // that are null before then.
        if (initialized) {
            resetFilters();
        }
    }
}

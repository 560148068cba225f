/*
 * Shows a paged list of warrants for one market, optionally tied to one underlying stock whose
 * live price fills a header. `loadWarrants` polls the warrant loader on a timer. Each tick builds
 * a request from the shared sort state, the filter and the `pageOffset` window, and the response
 * replaces the adapter's window. Scrolling near a window edge shifts `pageOffset` by 5 and
 * restarts polling, and so do a sort-header change and pull-to-refresh. `setStock` supplies the
 * market and stock that `onVisibleChange` reads when it starts the realtime and warrant
 * subscriptions, and hiding the fragment disposes both.
 */
package com.fentalor.stock.module.quote.warrant;

import scroll.ItemListener;
import scroll.ItemListenerDefaults;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quote.calc.QuoteTextFormatter;
import app.setting.GlobalSettingManager;
import app.ui.util.DialogHelper;
import util.NetworkUtils;
import app.util2.ValueUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.adapter.InlineWarrantAdapter;
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


import com.yx.basic.common.rx.NextObserver;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import tracking.EventTracker;

public class InlineWarrantFragment extends BaseFragment implements LandTitleContainer.StateChangeListener, OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    private View rootView;
    private ViewGroup stockLayout;
    private TextView stockNameView;
    private TextView stockCodeView;
    private TextView delayView;
    private TextView priceView;
    private TextView rocView;
    private TextView adrChangeView;
    private LandTitleContainer titleContainer;
    private StateLayout stateLayout;
    private HVSRecyclerView recyclerView;
    private InlineWarrantAdapter adapter;
    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;

    private String market;
    private Stock stock;
    private WarrantLoader loader;

    /**
     * Total warrant count from the last successful response. The scroll listener uses it to decide
     * whether the window may move further down.
     */
    private int totalCount;
    /**
     * Holds only the current window of items, replaced as a whole by each successful response
     * rather than appended to.
     */
    private List<WarrantStock> warrants = new ArrayList<>();


    /**
     * Sort code sent as `request.sort_type`. 3 is the value used when sorting is cleared and in
     * the fallback branch of `onStateChanged`.
     */
    private int sortType = 3;
    /**
     * `requestWarrants` maps false to `sort_direction` 1 and true to 0.
     */
    private boolean sortDescending = false;

    /**
     * Start index of the requested window. It is written on the main thread by the scroll listener
     * and `onRefresh`, and read when each polling tick builds a request; `Observable.interval`
     * ticks on RxJava's computation scheduler by default, which is why the field is volatile.
     */
    private volatile int pageOffset = 0;
    /**
     * Window size. The scroll listener moves the window only when `totalCount` is larger than
     * this.
     */
    private final int pageSize = 30;

    /**
     * Kept from `onSubscribe` so a new load or hiding the fragment can cancel the running polling
     * chain.
     */
    private Disposable requestDisposable;
    private Disposable realtimeDisposable;

    /**
     * Shared by every request. `initBaseView` sets its type list to a single entry, 6.
     */
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();

    public InlineWarrantFragment() {
        this.loader = new WarrantLoader();
    }

    /**
     * Second filter in the realtime chain. On a stream error it logs, ends the refresh indicator
     * and shows a network toast when offline. Only streams reporting success reach `onNext`.
     */
    private boolean checkStreamResult(RealtimeStream realtimeStream) throws Throwable {
        if (realtimeStream.getError() != null) {
            AppLogger.logVerbose(TAG, "receive RealtimeStream error:" + realtimeStream.getError().toString());
            refreshLayout.finishContent();
            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                DialogHelper.showErrorToastNow(getString(R.string.network_error));
            }
        }
        return realtimeStream.isSuccessed();
    }

    /**
     * First filter in the realtime chain. It lets through only emissions flagged as data source.
     */
    private static boolean isDataSourceStream(RealtimeStream realtimeStream) throws Throwable {
        return realtimeStream.isDataSource();
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Reload action of the state layout's error and timeout views. It shows the loading state
     * before polling restarts.
     */
    private void reload() {
        stateLayout.showLoading();
        loadWarrants();
    }

    /**
     * Called through `flatMap` once per tick; the tick value is ignored. Fields are read at call
     * time, so a `pageOffset` or sort change made between ticks applies to the next tick. Example:
     * `pageOffset` 35 sends from=35, count=30, covering items 35 to 64.
     */
    private ObservableSource requestWarrants(Long aLong) throws Throwable {
        WarrantRequest request = new WarrantRequest();
        request.market = market;
        // With no stock set, the code is null and the request covers the whole market.
        request.security_code = stock == null ? null : stock.getCode();
        request.from = pageOffset;
        request.count = pageSize;
        request.sort_direction = sortDescending ? 0 : 1;
        request.sort_type = sortType;
        request.filter = filter;
        return loader.getWarrant(request);
    }

    private void subscribeRealtime() {
        if (stock == null) {
            return;
        }
        // Drops any earlier subscription so only one realtime stream updates the header.
        if (realtimeDisposable != null && !realtimeDisposable.isDisposed()) {
            realtimeDisposable.dispose();
        }
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        int secondFreq = 0;
        RealtimeStream realtimeStream;
        // Permission 2 or higher uses the resend frequency and a stream built with that
        // permission. For HK stocks with the feature strategy supported, subscription is turned
        // off and the frequency is 0. Lower permission uses the delayed-quote frequency.
        if (quotePermission >= 2) {
            secondFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stock, 1, quotePermission);
            if (stock.isHKStock() && SingleManager.getFeatureStrategy().isSupported()){
                realtimeStream.setSubscribeEnable(false);
                secondFreq = 0;
            }
        } else {
            secondFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stock, 1, false, 0);
        }
        // Emissions are filtered to data-source streams, bound to the fragment lifecycle and moved
        // to the main thread before the success filter, because `checkStreamResult` touches views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, secondFreq)
                .filter(InlineWarrantFragment::isDataSourceStream)
                .compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkStreamResult)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Ends any pending refresh animation even though the header could not be
                        // updated.
                        refreshLayout.finishContent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so `subscribeRealtime` and `onVisibleChange` can dispose this
                        // stream later.
                        realtimeDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        //更新股票数据
                        priceView.setText(QuoteTextFormatter.formatNow(realtimeStream.getSingleInfo()));
                        priceView.setTextColor(QuoteTextFormatter.getChangeSignColor(realtimeStream.getSingleInfo()));
                        rocView.setText(QuoteTextFormatter.formatRoc(realtimeStream.getSingleInfo()));
                        rocView.setTextColor(QuoteTextFormatter.getChangeSignColor(realtimeStream.getSingleInfo()));
                        adrChangeView.setText(QuoteTextFormatter.formatChange(realtimeStream.getSingleInfo()));
                        adrChangeView.setTextColor(QuoteTextFormatter.getChangeSignColor(realtimeStream.getSingleInfo()));
                        // Tracking fires only for request-sourced emissions of HK stocks, not for
                        // every pushed update.
                        if (realtimeStream.isRequestSource()) {
                            if (stock.isHKStock()){
                                EventTracker.INSTANCE.trackEvent("Market-Warrants-Warrants-Inline Warrants", "Access1", stock.getId());
                            }
                        }
                    }
                });
    }

    private void onSearchClick(View v){
        // `ThrottleGate` rejects rapid repeated taps, so only one search screen opens.
        if (ThrottleGate.isIntervalElapsed()) {
            WarrantStockSearchActivity.start(mActivity,2,true,null,100);
        }

    }

    private void loadWarrants() {
        long delay = 0;
        // If polling is still active it is cancelled, and the new chain waits 200 ms before its
        // first tick. Example: a scroll-driven window shift while polling runs sends its first
        // request about 200 ms later.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            delay = 200;
        }
        adapter.setShowDelay(false);
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        // Permission 1 or below shows the delay marker on list rows.
        adapter.setShowDelay(quotePermission <= 1);

        // For HK with the feature strategy supported, the period is `Integer.MAX_VALUE` seconds,
        // so in practice each load makes one request. Otherwise it repeats at the rank refresh
        // frequency.
        int secondFreq = "hk".equals(market) && SingleManager.getFeatureStrategy().isSupported()
                ? Integer.MAX_VALUE
                : GlobalSettingManager.getInstance().getRankFreq();

        // An initial delay of 0 makes the first tick fire at once, after any 200 ms delay, then
        // every `secondFreq` seconds until the chain is disposed or the lifecycle ends.
        Observable.interval(0L, secondFreq, TimeUnit.SECONDS)
                .delay(delay,TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .flatMap(this::requestWarrants)
                .subscribe(new NextObserver<BaseResponse<WarrantResponse>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        //处理错误逻辑
                        if (warrants.isEmpty()) {
                            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                                stateLayout.showError();

                            } else {
                                stateLayout.showTimeout();
                            }
                        } else {
                            stateLayout.showContent();
                        }
                        AppLogger.logError(TAG, throwable.getLocalizedMessage());
                        refreshLayout.finishContent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        requestDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<WarrantResponse> warrantResponseBaseResponse) {
                        super.onNext(warrantResponseBaseResponse);
                        // A failed response leaves the previous window in place, and the
                        // empty/content choice below is then based on that old window.
                        if (warrantResponseBaseResponse.isSuccess()) {
                            totalCount = warrantResponseBaseResponse.getData().total;
                            warrants = warrantResponseBaseResponse.getData().warrants;
                            // The adapter receives the offset and total along with the window so
                            // it can place these items at their absolute positions in the full
                            // list.
                            adapter.setWindow(pageOffset, totalCount, warrants);
                            if (stock == null && "hk".equals(market) && !warrants.isEmpty()){
                                EventTracker.INSTANCE.trackExposure("Market-Warrants-Warrants-Inline Warrants");

                            }
                        }

                        if (!warrants.isEmpty()) {
                            stateLayout.showContent();
                        } else {
                            stateLayout.showEmpty();
                        }
                        refreshLayout.finishContent();
                    }
                });
    }

    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        rootView = contentView;
        // Search click is routed through the throttled handler.
        contentView.findViewById(R.id.warrant_search_tv).setOnClickListener(this::onSearchClick);
        stockLayout = contentView.findViewById(R.id.layout_stock);
        stockNameView = contentView.findViewById(R.id.tv_stock_name);
        stockCodeView = contentView.findViewById(R.id.tv_stock_code);
        delayView = contentView.findViewById(R.id.tv_delay);
        priceView = contentView.findViewById(R.id.tv_price);
        rocView = contentView.findViewById(R.id.tv_roc);
        adrChangeView = contentView.findViewById(R.id.tv_adr_change);
        stateLayout = contentView.findViewById(R.id.state_view);
        stateLayout.setEmptySrc(R.drawable.empty_warrant);
        stateLayout.setEmptyText(R.string.not_inline_warrant);
        stateLayout.setErrorText(R.string.error_warrant);
        stateLayout.setTimeoutText(R.string.error_warrant);
        stateLayout.setOnReloadListener(this::reload);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // The fragment is passed here as the refresh listener, so pull-to-refresh calls
        // `onRefresh`.
        refreshLayout.setScrollListener(this);

        titleContainer = contentView.findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(false);
        titleContainer.initTags();
        // Sort header changes arrive in `onStateChanged`.
        titleContainer.setChangeListener(this);

        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils
                .getDrawable(mActivity, R.drawable.line_divider), true));
        adapter = new InlineWarrantAdapter(mActivity);
        // Tapping a row builds an "hk"-prefixed code list from the current window and opens the
        // detail screen at `adapter.toDataIndex(position)`, converting the adapter position into
        // an index within that window. If the window is empty, it falls back to opening the single
        // item at that position.
        adapter.setItemListener(new ItemListener() {
            @Override
            public boolean onItemClick(int position) {
                ArrayList<String> marketCodes = new ArrayList<>();
                for (WarrantStock item : warrants) {
                    marketCodes.add("hk" + item.code);
                }
                if (!marketCodes.isEmpty()) {
                    StockDetailActivity.startActivity(mActivity, marketCodes, adapter.toDataIndex(position));
                } else {
                    WarrantStock item = adapter.getItem(position);
                    if (item != null) {
                        StockDetailActivity.startActivity(mActivity, "hk", item.code);
                    }
                }
                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return ItemListenerDefaults.onItemLongClick(this, position);
            }
        });
        // The adapter starts with the empty list; later data arrives through `setWindow`.
        adapter.setDataList(warrants);
        recyclerView.setAdapter(adapter);

        addScrollListener();

        ArrayList<Integer> types = new ArrayList<>();
        types.add(6);
        filter.type = types;

        appBarLayout = contentView.findViewById(R.id.inline_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once inflated, the same root view is returned on later calls, keeping the views and
        // listeners bound in `initBaseView`.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // At offset 0, with the app bar fully expanded, the refresh layout is marked as having no
        // more data; any collapse clears that flag.
        refreshLayout.setNoMoreData(verticalOffset >= 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        pageOffset = 0;
        loadWarrants();
    }

    @Override
    public void onStateChanged(int type, int order) {
        // Order 0 clears sorting back to code 3 ascending. Order 2 means descending, and any other
        // nonzero order ascending. Header types map to sort codes, and unlisted types, including
        // 5, fall back to 3.
        if (order == 0) {
            sortDescending = false;
            sortType = 3;
        } else {
            sortDescending = order == 2;
            switch (type) {

                case 0: {
                    sortType = 0;
                    break;
                }
                case 1: {
                    sortType = 1;
                    break;
                }
                case 2: {
                    sortType = 2;
                    break;
                }
                case 3: {
                    sortType = 17;
                    break;
                }
                case 4: {
                    sortType = 16;
                    break;
                }
                case 6: {
                    sortType = 4;
                    break;
                }
                case 7: {
                    sortType = 19;
                    break;
                }
                case 8: {
                    sortType = 18;
                    break;
                }
                case 9: {
                    sortType = 5;
                    break;
                }
                default: {
                    sortType = 3;
                    break;
                }
            }
        }
        // Polling restarts with the new sort but keeps the current `pageOffset`.
        loadWarrants();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inline_warrant;
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            // The stock header is shown only when a stock was set through `setStock`.
            stockLayout.setVisibility(stock == null ? View.GONE : View.VISIBLE);
            if (stock != null) {
                stockNameView.setText(stock.getName());
                // Example: code "X" in market "hk" is shown as "X.HK".
                stockCodeView.setText(stock.getCode() + "." + stock.getMarket().toUpperCase());
                int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
                // Mirrors the adapter rule: the delay label appears for permission 1 or below.
                delayView.setVisibility(quotePermission <= 1 ? View.VISIBLE : View.GONE);
                subscribeRealtime();
            }
            loadWarrants();
        } else {
            //停止所有定时任务
            if (requestDisposable != null) {
                requestDisposable.dispose();
            }
            if (realtimeDisposable != null) {
                realtimeDisposable.dispose();
            }
        }
    }

    public void setStock(String code, String market) {
        this.market = market;
        // An empty code leaves `stock` null, giving the market-wide list with no stock header and
        // no realtime subscription.
        this.stock = ValueUtils.isNotEmpty(code) ? Stock.newStock(this.market, code) : null;
    }

    //滑动接近请求窗口边缘时，窗口按5条移动并重新请求
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // When every warrant fits in one window there is nothing to shift.
            if (totalCount <= pageSize) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = pageOffset;
            int last = first + pageSize;
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();

            // Example: `pageOffset` 30, `totalCount` 100, so the window is 30 to 60. Scrolling
            // down with `dispLast` 56 gives 60 - 56 = 4, within 5, so the offset becomes 35.
            // Scrolling up with `dispFirst` 33 gives 33 - 30 = 3, so the offset becomes 25. `first
            // > 0` stops upward shifts at the top.
            if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                first -= 5;
            } else if (last < totalCount && last - dispLast <= 5 && dy > 0) {
                first += 5;
            }

            // A new load runs only when the window actually moved, which avoids restarting polling
            // on every scroll event.
            if (pageOffset != first) {
                pageOffset = first;
                AppLogger.logDebug(TAG, "first = " + pageOffset + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                loadWarrants();
            }
        }
    };
}

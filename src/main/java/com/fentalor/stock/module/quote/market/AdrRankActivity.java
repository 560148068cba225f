/*
 * Shows a ranked list of quotes for one plate and market, loading it as a 30-row window that
 * starts at firstIndex. requestData opens a watched MultipleRankStream for the current window. On
 * the main thread each emission passes checkStreamSuccess and isCurrentRankPage, parseRankStream
 * turns it into items, and onRankLoaded hands it to the adapter, while onRankError handles stream
 * errors. Scrolling moves firstIndex in steps of 5 and requests again, and resume, pull-to-refresh
 * and reload all call requestData for the current window. firstIndex is kept across recreation
 * through the saved instance state.
 */
package com.fentalor.stock.module.quote.market;

import scroll.ItemListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.module.quote.market.adapter.AdrAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import tracking.EventTracker;
import app.ui.util.DialogHelper;
import util.NetworkUtils;
import app.setting.GlobalSettingManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AdrRankActivity extends BaseActivity implements OnRefreshListener {

    private TitleBar titleBar;
    private LandTitleContainer titleContainer;
    private HVSRecyclerView recyclerView;
    private AdrAdapter adapter;
    private StateLayout stateLayout;
    private RefreshLayout refreshLayout;

    private String plateCode;
    private String market;

    /**
     * Subscription to the current rank stream; requestData disposes it before starting another, so
     * only one window is watched at a time.
     */
    private Disposable streamDisposable;
    private final int pageSize = 30;
    /**
     * Rows of the latest accepted window; parseRankStream replaces this list on each emission, so
     * the adapter gets each new list through setData rather than the one given to setDataList.
     */
    private ArrayList<QuoteItem> items = new ArrayList<>();
    /**
     * Total row count reported with the rank, capped at 20 under limited permission; at or below
     * pageSize the scroll listener does no paging.
     */
    private int totalCount;

    private int sortType = 1;
    private boolean sortAsc = false;
    /**
     * Absolute rank index of the first requested row; emissions whose window starts elsewhere are
     * dropped.
     */
    private int firstIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adr_list;
    }

    /**
     * Drops emissions with no rank rows or for another window, e.g. a late reply starting at 25
     * after scrolling moved firstIndex to 30; if nothing is loaded yet it shows the empty state
     * before dropping.
     */
    private boolean isCurrentRankPage(MultipleRankStream stream) throws Throwable {
        if (stream.getSingleRankInfo() != null && stream.getSingleRank().getFrom() == firstIndex) return true;
        if (items.isEmpty()) stateLayout.showEmpty();
        return false;
    }

    private void initViews() {
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onTitleBackClick);
        titleBar.setTitle(getIntent().getStringExtra("title"));

        titleContainer = findViewById(R.id.title_container);
        titleContainer.updateSortState(0, 1);

        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::onReload);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new AdrAdapter(this);
        adapter.setDataList(items);
        recyclerView.setAdapter(adapter);
        // Passes the ids of all loaded ADR rows so the detail screen can page among them,
        // positioned through toDataIndex; only when no row has ADR data does it open the clicked
        // row alone, behind ThrottleGate's interval check.
        adapter.setItemListener(new ItemListener() {
            @Override public boolean onItemClick(int position){
                ArrayList<String> list = new ArrayList<>();
                for (QuoteItem item : items) {
                    if (item != null && item.getQuoteInfo() != null && item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getADRHStockData() != null) {
                        list.add(item.getQuoteInfo().getQuote_data().getADRHStockData().getStock().getId());
                    }
                }
                if (list.isEmpty()) {
                    QuoteItem item = adapter.getItem(position);
                    if (item != null && item.getQuoteInfo() != null && item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getADRHStockData() != null) {
                        if (ThrottleGate.isIntervalElapsed()) {
                            StockDetailActivity.startActivity(AdrRankActivity.this, item.getQuoteInfo().getQuote_data().getADRHStockData().getStock());
                        }
                    }
                } else {
                    StockDetailActivity.startActivity(AdrRankActivity.this, list, adapter.toDataIndex(position));
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Everything fits in one window, so there is nothing to page.
                if (totalCount <= pageSize) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Visible positions are compared with firstIndex as absolute rank rows. With
                // totalCount 100, window 0–30, scrolling down with last visible row 26 gives 30 -
                // 26 = 4 ≤ 5, so first becomes 5; window 30–60, scrolling up with first visible
                // row 33 gives 3 ≤ 5, so first becomes 25.
                int first = firstIndex;
                int last = firstIndex + pageSize;
                int dispFirst = layoutManager.findFirstVisibleItemPosition();
                int dispLast = layoutManager.findLastVisibleItemPosition();
                // Shift the requested window by 5 rows when the visible rows near one of its edges
                if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                    first -= 5;
                } else if (last < totalCount && last - dispLast <= 5 && dy > 0) {
                    first += 5;
                }
                // Requests only when the window actually moved, so scrolling inside it sends
                // nothing.
                if (AdrRankActivity.this.firstIndex != first) {
                    AdrRankActivity.this.firstIndex = first;
                    AppLogger.logError(TAG, "first = " + AdrRankActivity.this.firstIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                    requestData();
                }
            }
        });
    }

    /**
     * Gives the adapter the window start, total and permission along with the rows, switches
     * between content and empty state, and ends any pull-to-refresh; the HK event is tracked on
     * each non-empty load.
     */
    private void onRankLoaded(int permission, ArrayList temp) throws Throwable {
        adapter.setData(firstIndex, totalCount, permission, items);
        if (!items.isEmpty()) {
            stateLayout.showContent();
            if ("hk".equals(market)) {
                EventTracker.INSTANCE.track("Market-HK-HK ADRs");
            }
        } else {
            stateLayout.showEmpty();
        }
        refreshLayout.finishRefresh();
    }

    private void requestData() {
        AppLogger.logError(TAG, "request > " + firstIndex);
        long delay = 0;
        // Delay the new subscription when a running one has just been cancelled
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
            delay = 200;
        }
        // US quote permission shapes the request: level 1 sets limitTotal (total capped at 20,
        // frequency 0), and every level up to 1 is sent as 0; level 2, for example, is sent
        // unchanged.
        int permission = SingleManager.getUserInfo().getQuotePermission("us");
        boolean limitTotal = permission == 1;
        if (permission <= 1) permission = 0;
        // Direction is sent as 0 for ascending and 1 for descending; the window starts at
        // firstIndex and holds pageSize rows.
        MultipleRankStream stream = QuoteManager.buildMultipleRankStream(market, plateCode, sortType, sortAsc ? 0 : 1, firstIndex, pageSize, 0, permission);
        int freq = limitTotal || ("hk".equals(market) && SingleManager.getFeatureStrategy().isSupported()) ? 0 : GlobalSettingManager.getInstance().getRankFreq();
        // Copy of the adjusted permission, because the lambda below can capture only an
        // effectively final variable.
        int finalPermission = permission;
        // Handlers run on the main thread because they touch views, and the filters come before
        // parsing so failed or stale emissions never replace items.
        streamDisposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream, freq)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::checkStreamSuccess)
                .filter(this::isCurrentRankPage)
                .map((streamEntity) -> parseRankStream(limitTotal, streamEntity))
                .subscribe(temp -> onRankLoaded(finalPermission, temp), this::onRankError);
    }

    /**
     * Shows loading before requesting, so the error or timeout view is replaced at once.
     */
    private void onReload() {
        stateLayout.showLoading();
        requestData();
    }

    /**
     * Rebuilds items from the emission, tagging each quote with the rank's code, and updates
     * totalCount; the flag it receives is limitTotal, which caps the total at 20 so paging stops
     * there.
     */
    private ArrayList parseRankStream(boolean showStock, MultipleRankStream entity) throws Throwable {
        items = new ArrayList<>();
        for (QuoteInfo info : entity.getSingleRankInfo()) {
            items.add(new QuoteItem(entity.getSingleRank().getCode(), info));
        }
        totalCount = entity.getSingleRank().getTotal();
        if (showStock) totalCount = Math.min(totalCount, 20);
        return items;
    }

    /**
     * Keeps existing rows visible; with none it shows error when the network is up and timeout
     * when it is down, then toasts, logs and ends refresh. An error ends this subscription, so new
     * data comes only from the next requestData.
     */
    private void onRankError(Throwable throwable) throws Throwable {
        if (!items.isEmpty()) {
            stateLayout.showContent();
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                stateLayout.showError();
            } else {
                stateLayout.showTimeout();
            }
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, throwable.getLocalizedMessage());
        refreshLayout.finishRefresh();
    }

    /**
     * Failed emissions are filtered out instead of raised, so the watch stays subscribed. With no
     * rows it shows timeout when offline and error when online; with rows it keeps them, toasts
     * only when offline and logs the error.
     */
    private boolean checkStreamSuccess(MultipleRankStream stream) throws Throwable {
        if (!stream.isSuccessed()) {
            refreshLayout.finishRefresh();
            if (items.isEmpty()) {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
                AppLogger.logError(TAG, stream.getError().toString());
            }
            return false;
        }
        return true;
    }

    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        initViews();

        if (savedInstanceState != null) {
            // Restores the window start; onResume then requests that window.
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    /**
     * Refresh keeps the current window rather than returning to the top.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshContent) {
        requestData();
    }

    /**
     * Each resume starts a new watch; requestData disposes the previous one first.
     */
    @Override protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }
}

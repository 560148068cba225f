/*
 * Shows one plate's ranking as a sortable list that updates from a watched quote stream. The list
 * loads in a window of 30 rows that starts at firstIndex. loadRank builds a MultipleRankStream for
 * the current window and sort and watches it. Each emission passes through checkResponse,
 * isPageMatch and buildItems before onDataLoaded hands the rows to the adapter. Scrolling near
 * either edge of the window, sort taps, pull-to-refresh, the state layout's reload action and
 * onResume all call loadRank, which first disposes the previous watch. The click handlers build
 * their swipe lists from the shared items list.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.module.quote.market.adapter.HotPlateAdapter;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import app.quote.calc.QuoteTextFormatter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.setting.GlobalSettingManager;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.ui.util.DialogHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import util.NetworkUtils;
import app.util2.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotPlateRankActivity extends BaseActivity implements OnRefreshListener {

    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private TextView sortTextView;
    private StateLayout stateLayout;
    private RefreshLayout refreshLayout;

    private HotPlateAdapter adapter;

    private String market;
    private String plateCode;
    /**
     * Total row count from the last accepted response. It stays 0 until the first page arrives, so
     * the scroll listener does nothing before that.
     */
    private int totalCount;

    /**
     * Rank offset of the window's first row. It is sent as the request's start and compared with
     * each response's "from", and it is saved across recreation.
     */
    private int firstIndex;
    private final int pageSize = 30;
    private Disposable watchDisposable;
    /**
     * A 6 by 9 dp box that is set as the sort arrow's bounds.
     */
    private Rect drawableBounds = new Rect(0, 0, UIUtil.dpToPx(6.0F), UIUtil.dpToPx(9.0F));
    /**
     * buildItems replaces this list on every accepted page. Both click handlers read it to build
     * the list of ids that can be swiped through in the detail page.
     */
    private ArrayList<QuoteItem> items = new ArrayList<>();

    /**
     * 1 is the only sort type this class assigns. The request sends direction 1 while sortDesc is
     * false and 0 once it is true.
     */
    private int sortType = 1;
    private boolean sortDesc = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hot_plate);

        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");

        initViews();

        // Loading does not start here. onResume calls loadRank after onCreate, so a restored
        // offset is the first window requested.
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    private void initViews() {

        //title bar
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClicked);
        titleBar.setTitle(getIntent().getStringExtra("title"));

        sortTextView = findViewById(R.id.tv_t_roc);
        sortTextView.setOnClickListener(this::onSortClicked);

        //loading state layout
        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::reloadData);

        //refresh layout
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Passes this activity as the listener. Its onRefresh reloads the current window.
        refreshLayout.setScrollListener(this);

        //recycler view
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotPlateAdapter(this, new HotPlateAdapter.OnPlateActionListener() {
            @Override
            public void onPlateClick(QuoteItem quoteItem, int position) {
                if (quoteItem == null || quoteItem.getQuoteInfo() == null || quoteItem.getQuoteInfo().getStock() == null)
                    return;
                // Collects ids only for rows that have a stock, quote data and sector data. index
                // is the tapped row's position in that filtered list, not its adapter position.
                // For rows [A without sector data, B, C], tapping C gives list [B, C] and index 1.
                ArrayList<String> list = new ArrayList<>();
                int index = -1;
                for (QuoteItem item : items) {
                    if (item.getQuoteInfo().getStock() == null || item.getQuoteInfo().getQuote_data() == null || item.getQuoteInfo().getQuote_data().getSectorData() == null)
                        continue;
                    // The match uses reference equality, so index stays -1 when the tapped object
                    // is not one of the current items.
                    if (item == quoteItem)
                        index = list.size();
                    list.add(item.getQuoteInfo().getStock().getId());
                }
                // When no row qualifies or the tapped row is not among them, a tapped row with
                // sector data opens its own detail page.
                // Otherwise it opens the stock ranking for that code, with the stock name passed
                // as both title and industry.
                if (list.isEmpty() || index < 0) {
                    if (quoteItem.getQuoteInfo().getQuote_data() != null && quoteItem.getQuoteInfo().getQuote_data().getSectorData() != null) {
                        StockDetailActivity.startActivity(HotPlateRankActivity.this, quoteItem.getQuoteInfo().getStock());
                    } else {
                        Intent intent = new Intent(HotPlateRankActivity.this, StockRankListActivity.class);
                        intent.putExtra("market", quoteItem.getQuoteInfo().getStock().getMarket());
                        intent.putExtra("platecode", quoteItem.getQuoteInfo().getStock().getCode());
                        intent.putExtra("title", quoteItem.getQuoteInfo().getStock().getName());
                        intent.putExtra("industry", quoteItem.getQuoteInfo().getStock().getName());
                        startActivity(intent);
                    }
                } else {
                    // The detail page opens on the tapped row and can move through every
                    // qualifying row.
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, list, index);
                }
            }

            @Override
            public void onStockClick(RelativeStockData relativeStock, int position) {
                // Uses each row's lead stock from QuoteTextFormatter.getIndexLeadStock and skips
                // rows that have none. Rows are matched by stock id rather than by object.
                ArrayList<String> list = new ArrayList<>();
                int index = -1;
                for (QuoteItem item : items) {
                    RelativeStockData stockData = QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo());
                    if (stockData == null || stockData.getStock() == null)
                        continue;
                    // The index < 0 guard keeps the first matching row when several rows share the
                    // same lead stock id. For lead ids [X, Y, X], tapping X gives index 0.
                    if (index < 0 && relativeStock != null && relativeStock.getStock() != null
                            && stockData.getStock().getId() != null
                            && stockData.getStock().getId().equals(relativeStock.getStock().getId()))
                        index = list.size();
                    list.add(stockData.getStock().getId());
                }

                // When nothing matched, only the tapped lead stock is opened.
                if (list.isEmpty() || index < 0) {
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, relativeStock.getStock());
                } else {
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, list, index);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        SimpleListDividerDecorator decorator = new SimpleListDividerDecorator(ResUtils.getDrawable(this, R.drawable.divider), true);
        recyclerView.addItemDecoration(decorator);
        //scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //if total < pageSize, the first index will still be 0
                if (totalCount <= pageSize) return;

                // The window covers [firstIndex, firstIndex + 30). For example, with firstIndex 0
                // and last visible row 25, scrolling down gives 30 - 25 = 5, which is at most 5,
                // so the window moves to 5..34.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pageFirst = firstIndex;
                int pageLast = firstIndex + pageSize;

                int dispFirst = llm.findFirstVisibleItemPosition();
                int dispLast = llm.findLastVisibleItemPosition();

                //local first index
                int firstIndex = pageFirst;

                // The window moves up only while it starts above 0. Offsets move in steps of 5, so
                // an offset of 5 moves back to 0 and no lower. For example, with firstIndex 10 and
                // first visible row 14, scrolling up gives 14 - 10 = 4, so the offset moves to 5.
                if (pageFirst > 0 && dispFirst - pageFirst <= 5 && dy < 0) {
                    firstIndex -= 5;
                } else if (pageLast - dispLast <= 5 && dy > 0) {
                    firstIndex += 5;
                }

                // After a move, the next scroll event measures against the new edges. The window
                // keeps shifting only while the visible rows are still within 5 of an edge.
                if (HotPlateRankActivity.this.firstIndex != firstIndex) {
                    HotPlateRankActivity.this.firstIndex = firstIndex;
                    AppLogger.logError(TAG, "first = " + HotPlateRankActivity.this.firstIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                    loadRank();
                }

            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * A tap while type 1 is active flips the direction. Any other type is reset to type 1 with
     * sortDesc false. The window offset is kept, and the same rows are requested under the new
     * order.
     */
    private void onSortClicked(View view) {
        if (sortType == 1) {
            sortDesc = !sortDesc;
        } else {
            sortType = 1;
            sortDesc = false;
        }

        // The icon is picked from sortDesc, and the 6 by 9 dp bounds are applied before it is
        // attached to the right of the label.
        Drawable sortDraw = ResUtils.getDrawable(this, sortDesc ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc);
        sortDraw.setBounds(drawableBounds);
        sortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDraw, null);

        Drawable unSortDraw = ResUtils.getDrawable(this, R.drawable.ic_sort_none);
        unSortDraw.setBounds(drawableBounds);

        loadRank();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout RefreshLayout) {
        loadRank();
    }

    /**
     * Calls can follow each other quickly, for example from scrolling. Only one watch stays alive:
     * the old one is disposed and the new subscription waits 200 ms. The first load, with no
     * active watch, starts at once.
     */
    private void loadRank() {
        AppLogger.logError(TAG, "request > " + firstIndex);
        long delay = 0;
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
            delay = 200;
        }

        // Permission is read again on every load. Permission 1 passes a frequency of 0, and any
        // other value uses the global rank frequency setting.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        MultipleRankStream multipleRankStream = QuoteManager.buildMultipleRankStream(market,
                plateCode,
                sortType,
                !sortDesc ? 1 : 0,
                firstIndex,
                pageSize,
                0,
                quotePermission);

        int freq = quotePermission == 1 ? 0 : GlobalSettingManager.getInstance().getRankFreq();
        // bindToLifecycle ties the watch to the activity's lifecycle. observeOn moves the filters,
        // map and subscriber onto the main thread, because they update views. A response dropped
        // by a filter leaves the rows on screen unchanged.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, freq)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkResponse)
                .filter(this::isPageMatch)
                .map(this::buildItems)
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    /**
     * When no rows are on screen, a failure shows the full-page timeout state if offline, or the
     * error state otherwise. When rows are on screen, they stay, a toast appears only if offline,
     * and the error is logged. Both paths stop the refresh animation.
     */
    private boolean checkResponse(MultipleRankStream rankStream) throws Throwable {
        if (!rankStream.isSuccessed()) {
            refreshLayout.finishContent();
            if (items.size() == 0) {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
                AppLogger.logError(TAG, rankStream.getError().toString());
            }
            return false;
        }
        return true;
    }

    /**
     * Drops a response whose "from" differs from the current firstIndex. For example, a page
     * requested at 0 that arrives after scrolling moved the window to 5 is ignored. A response
     * without rank info is also dropped. The empty state appears only when nothing has been loaded
     * yet.
     */
    private boolean isPageMatch(MultipleRankStream rankStream) throws Throwable {
        if (rankStream.getSingleRankInfo() != null && rankStream.getSingleRank().getFrom() == firstIndex) {
            return true;
        }
        if (items.size() == 0) {
            stateLayout.showEmpty();
        }
        return false;
    }

    /**
     * Builds a new list that pairs each QuoteInfo with the rank code and stores it as items. It
     * also refreshes totalCount, which turns on scroll paging once it exceeds 30.
     */
    private ArrayList buildItems(MultipleRankStream rankStream) throws Throwable {
        items = new ArrayList<>();
        List<QuoteInfo> quoteInfoList = rankStream.getSingleRankInfo();
        for (QuoteInfo quoteInfo : quoteInfoList) {
            QuoteItem hotPlateItem = new QuoteItem(rankStream.getSingleRank().getCode(), quoteInfo);
            items.add(hotPlateItem);
        }
        totalCount = rankStream.getSingleRank().getTotal();
        return items;
    }

    /**
     * The mapped list is the same object as items. The adapter receives the window start and the
     * total along with the rows.
     */
    private void onDataLoaded(ArrayList list) throws Throwable {
        adapter.setData(firstIndex, totalCount, items);
        if (items.size() > 0) {
            stateLayout.showContent();
        } else {
            stateLayout.showEmpty();
        }
        refreshLayout.finishContent();
    }

    /**
     * A stream error ends this subscription. Nothing updates again until the next loadRank from
     * onResume, a scroll move, a sort tap, a refresh or a reload.
     */
    private void onLoadError(Throwable e) throws Throwable {
        if (items.size() > 0) {
            stateLayout.showContent();
        } else {
            if (NetworkUtils.isNetworkConnected(this)) {
                stateLayout.showError();
            } else {
                stateLayout.showTimeout();
            }
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
        refreshLayout.finishContent();
    }

    private void reloadData() {
        stateLayout.showLoading();
        loadRank();
    }

    /**
     * Runs on every return to the foreground, including just after onCreate, so each resume starts
     * a fresh watch of the current window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRank();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity request the same window instead of starting again from row 0.
        outState.putInt("firstIndex", firstIndex);
    }
}

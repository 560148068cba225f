/*
 * Base for stock rank list screens that page through a ranked list 30 rows at a time, leaving the
 * request itself to loadData in subclasses. initBaseData reads market, plate, industry and the
 * initial sort from the intent, and initBaseView builds the sortable column header, the list, the
 * landscape switch and the scroll listener. Sorting, scrolling near a window edge and
 * pull-to-refresh each change sortType, sortAsc or firstIndex and then call loadData. The window
 * start is saved and restored across recreation.
 */
package com.fentalor.stock.module.quote.market;

import scroll.ItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import app.feature.FeatureType;
import app.resource.ResourceLoader;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseStockRandListActivity extends BaseActivity implements LandTitleContainer.StateChangeListener, OnRefreshListener {

    protected  HVSRecyclerView recyclerView;
    protected StockRankAdapter adapter;
    protected  RefreshLayout refreshLayout;
    protected  String plateCode;
    protected  String market;
    protected  String industry;
    protected  LandTitleContainer titleContainer;
    protected  TitleBar titleBar;

    protected  Disposable streamDisposable;
    protected  final int pageSize = 30;
    /**
     * Rows bound to the adapter, also read on click to build the detail list.
     */
    protected  ArrayList<QuoteInfoItem> stockList = new ArrayList<>();
    protected  int totalCount;

    protected  int sortType = 1;
    protected  boolean sortAsc = false;
    /**
     * Absolute index of the first requested row, written by the scroll listener, refresh and
     * restore.
     */
    protected volatile int firstIndex = 0;

    protected boolean loadEnabled = true;


    /**
     * Runs only when totalCount exceeds pageSize. With firstIndex 0 and total 100, a last visible
     * row of 25 while scrolling down gives 30 - 25 = 5 ≤ 5, so firstIndex becomes 5 and loadData
     * runs.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (totalCount <= pageSize) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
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
            if (firstIndex != first) {
                firstIndex = first;
                AppLogger.logError(TAG, "first = " + firstIndex + " 、dispFirst = " + dispFirst+ " 、dispLast = " + dispLast);
                loadData();
            }
        }
    };

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Opens the landscape rank screen for the same market, plate and industry; the sort is not
     * passed along.
     */
    private void onSwitchClick(View view) {
        Intent intent = new Intent(this, StockRankListLandActivity.class);
        intent.putExtra("market", market);
        intent.putExtra("platecode", plateCode);
        intent.putExtra("industry", industry);
        startActivity(intent);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        industry = getIntent().getStringExtra("industry");

        // Initial sort comes from SORT_TYPE and SORT_ASC, defaulting to code 1, descending.
        sortType = getIntent().getIntExtra("SORT_TYPE", 1);
        sortAsc = getIntent().getBooleanExtra("SORT_ASC", false);
    }

    @Override protected void initBaseView() {
        super.initBaseView();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        titleContainer = findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        titleContainer.initTags();
        // The header works with column indexes, not sort codes, so sortType is mapped back; state
        // 2 is ascending and 1 descending, as in onStateChanged.
        titleContainer.updateSortState(sortTypeToIndex(sortType), sortAsc ? 2 : 1);
        titleContainer.setChangeListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceLoader.getDrawable2(this, R.drawable.line_divider), true));
        // The adapter takes the market read from the intent in initBaseData.
        adapter = new StockRankAdapter(this, market);
        // Opens the detail screen with the market plus code of every row so it can page among
        // them, positioned through toDataPosition; only with an empty list does it fall back to
        // the clicked item alone.
        adapter.setItemListener(new ItemListener() {
            @Override public boolean onItemClick(int position){
                ArrayList<String> list = new ArrayList<>();
                for (QuoteInfoItem item : stockList) {
                    list.add(item.market + item.code);
                }
                if (list.isEmpty()) {
                    QuoteInfoItem item = adapter.getItem(position);
                    if (item != null) {
                        StockDetailActivity.startActivity(BaseStockRandListActivity.this, item.market, item.code);
                    }
                } else {
                    StockDetailActivity.startActivity(BaseStockRandListActivity.this, list, adapter.toDataPosition(position));
                }
                return true;
            }
        });
        adapter.setDataList(stockList);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_switch).setOnClickListener(this::onSwitchClick);
        if(!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_LANDSCAPE)) {
            findViewById(R.id.iv_switch).setVisibility(View.GONE);
        }
        addScrollListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    /**
     * Refresh goes back to the top of the list.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshContent) {
        firstIndex = 0;
        loadData();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    /**
     * Maps a header column index to a sort code, e.g. column 3 to 12; an unknown column keeps the
     * old sortType but still sets the direction and reloads. firstIndex is not reset, so the new
     * sort loads the current window.
     */
    @Override public void onStateChanged(int type, int state) {
        switch (type) {
            case 0: sortType = 2; break;
            case 1: sortType = 1; break;
            case 2: sortType = 4; break;
            case 3: sortType = 12; break;
            case 4: sortType = 15; break;
            case 5: sortType = 5; break;
            case 6: sortType = 62; break;
            case 7: sortType = 16; break;
            case 8: sortType = 10; break;
            case 9: sortType = 20; break;
            case 10: sortType = 14; break;
            case 11: sortType = 11; break;
            case 12: sortType = 21; break;
            case 13: sortType = 61; break;
            case 14: sortType = 40; break;
        }
        sortAsc = state == 2;
        loadData();
    }

    /**
     * Reverses onStateChanged's mapping, e.g. code 12 to column 3; unknown codes go to column 1,
     * the column of the default code 1.
     */
    private int sortTypeToIndex(int type) {
        switch (type) {
            case 2: return 0;
            case 1: return 1;
            case 4: return 2;
            case 12: return 3;
            case 15: return 4;
            case 5: return 5;
            case 62: return 6;
            case 16: return 7;
            case 10: return 8;
            case 20: return 9;
            case 14: return 10;
            case 11: return 11;
            case 21: return 12;
            case 61: return 13;
            case 40: return 14;
            default: return 1;
        }
    }

    /**
     * Called after each change of window, sort or refresh; the state to request is in firstIndex,
     * pageSize, sortType and sortAsc.
     */
    protected abstract void loadData();
}

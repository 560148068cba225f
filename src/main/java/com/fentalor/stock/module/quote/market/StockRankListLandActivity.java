/*
 * Landscape rank list that holds all of its own state: it reads market, plate, industry and a
 * constituent flag from the intent, inflates one of two sortable header layouts, and keeps a
 * 30-row window of the rank in stockList. Resume, pull-to-refresh, retry, header sort changes and
 * scrolling near a window edge all call loadData. loadData disposes any live subscription and
 * resubscribes with the current sortType, direction and firstIndex. Each push is checked for
 * failure, checked against the current window, converted into stockList with totalCount, and
 * passed to the adapter on the main thread. Tapping a row opens the landscape quote screen with
 * the codes of all loaded rows.
 */
package com.fentalor.stock.module.quote.market;

import scroll.ItemListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import app.ui.util.DialogHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import util.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.resource.ResourceLoader;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.setting.GlobalSettingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 横屏股票排行列表
 */
public class StockRankListLandActivity extends BaseActivity implements LandTitleContainer.StateChangeListener, OnRefreshListener {

    ///////////////////////////////////////////////////////////////////////////
    // 常量区
    ///////////////////////////////////////////////////////////////////////////

    private static final String BUNDLE_FIRST_INDEX = "firstIndex";

    ///////////////////////////////////////////////////////////////////////////
    // 成员变量区
    ///////////////////////////////////////////////////////////////////////////

    //市场代码
    private String market;

    //板块代码
    private String plateCode;

    //行业属性
    private String industry;

    //刷新布局
    private RefreshLayout refreshLayout;

    //适配器
    private StockRankAdapter rankAdapter;

    private HVSRecyclerView recyclerView;

    //空白页
    private StateLayout stateLayout;

    private LandTitleContainer titleContainer;

    //股票列表
    private List<QuoteInfoItem> stockList = new ArrayList<>();

    //股票总数记录
    private int totalCount;

    //服务流
    private Disposable watchDisposable;

    //是否来自成分股
    private boolean fromConstituent = false;

    //排序类型
    private int sortType = 1;

    //排序方向
    private boolean descending = false;

    //////滚动加载//////

    //每页条数
    private final int pageSize = 30;

    //首行索引
    private int firstIndex = 0;

    //是否使用返回的总数
    private boolean useTotalCount = true;

    /**
     * 按普通排行标题的列索引设置排序类型
     */
    private void mapSortType(int sortTypeIndex) {
        // Converts a column index from the normal header into the sort type code sent with the
        // request; for example, index 6 gives 62. An index outside 0 to 14 leaves the previous
        // sortType unchanged.
        switch (sortTypeIndex) {
            case 0:
                sortType =  2;
                break;
            case 1:
                sortType =  1;
                break;
            case 2:
                sortType =  4;
                break;
            case 3:
                sortType = 12;
                break;
            case 4:
                sortType = 15;
                break;
            case 5:
                sortType = 5;
                break;
            case 6:
                sortType = 62;
                break;
            case 7:
                sortType = 16;
                break;
            case 8:
                sortType = 10;
                break;
            case 9:
                sortType = 20;
                break;
            case 10:
                sortType = 14;
                break;
            case 11:
                sortType = 11;
                break;
            case 12:
                sortType = 21;
                break;
            case 13:
                sortType = 61;
                break;
            case 14:
                sortType = 40;
                break;

        }
    }

    /**
     * 按成分股排行标题的列索引设置排序类型
     */
    private void mapSortTypeConstituent(int sortTypeIndex) {
        // The constituent header orders its columns differently, so the same index maps to a
        // different code: index 2 gives 12 here but 4 in mapSortType. An index above 9 keeps the
        // previous sortType.
        switch (sortTypeIndex) {
            case 0:
                sortType =  2;
                break;
            case 1:
                sortType =  1;
                break;
            case 2:
                sortType = 12;
                break;
            case 3:
                sortType = 10;
                break;
            case 4:
                sortType =  4;
                break;
            case 5:
                sortType = 5;
                break;
            case 6:
                sortType = 14;
                break;
            case 7:
                sortType = 20;
                break;
            case 8:
                sortType = 11;
                break;
            case 9:
                sortType = 21;
                break;

        }
    }

    /**
     * The back icon finishes the activity directly.
     */
    private void onBackClicked(View view) {
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 常规方法区
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stock_rank_land);

        // The extras must be read before initViews, because the header choice and the adapter's
        // market come from them. The flag's key must match the caller's spelling "from_consituent"
        // exactly.
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        industry = getIntent().getStringExtra("industry");
        fromConstituent = getIntent().getBooleanExtra("from_consituent", false);

        initViews();

        // firstIndex is restored after the views exist but before onResume, so the first request
        // already uses the saved window. A missing key keeps 0.
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt(BUNDLE_FIRST_INDEX, firstIndex);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存当前状态
        outState.putInt(BUNDLE_FIRST_INDEX, firstIndex);
    }

    ///////////////////////////////////////////////////////////////////////////
    // view 相关方法区
    ///////////////////////////////////////////////////////////////////////////

    protected void initViews() {
        stateLayout = findViewById(R.id.state_view);
        // The blank page's reload action goes through onRetry, which shows loading first.
        stateLayout.setOnReloadListener(this::onRetry);
        stateLayout.setBackgroundColor(ResUtils.getColor(this, R.color.mainBackground));

        //刷新组件
        refreshLayout = findViewById(R.id.refreshLayout);
        // Registers this activity, which implements OnRefreshListener, so pulling down ends in
        // onRefresh and a resubscribe.
        refreshLayout.setScrollListener(this);

        //标题栏布局
        ViewStub titleStub = findViewById(R.id.recycler_view_title);
        // The stub must get its layout before inflate, and it can be inflated only once. The
        // chosen header's column order has to match the mapping used in onStateChanged.
        if (fromConstituent) {
            titleStub.setLayoutResource(R.layout.layout_stocks_consituent_rank_title);
        } else {
            titleStub.setLayoutResource(R.layout.layout_stocks_rank_title);
        }

        titleStub.inflate();

        titleContainer = findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        titleContainer.initTags();
        titleContainer.updateSortState(1, 1);
        titleContainer.setChangeListener(this);
        //适配器
        rankAdapter = new StockRankAdapter(this, market);
        rankAdapter.setConstituentMode(fromConstituent);

        // Builds market+code for every loaded row and opens the quote screen at the tapped row,
        // converted to a data index by toDataPosition. With no loaded rows, it opens just the
        // tapped item's stock, if the adapter has one. It always returns true.
        rankAdapter.setItemListener(new ItemListener() {
            @Override
            public boolean onItemClick(int position) {
                ArrayList<String> requestCodes = new ArrayList<>();

                for (QuoteInfoItem item : stockList) {
                    requestCodes.add(item.market + item.code);
                }

                if (requestCodes.isEmpty()) {
                    QuoteInfoItem infoItem = rankAdapter.getItem(position);
                    if (infoItem != null) {
                        QuoteInfo quoteInfo = infoItem.quoteInfo;
                        if (quoteInfo != null) {
                            StockQuoteLandActivity.startActivity(StockRankListLandActivity.this, quoteInfo.getStock());
                        }
                    }
                } else {
                    StockRankListLandActivity activity = StockRankListLandActivity.this;
                    StockQuoteLandActivity.startActivity(activity, requestCodes, rankAdapter.toDataPosition(position), true);
                }

                return true;
            }
        });

        // convertToItems later replaces stockList with a new list, so fresh rows reach the adapter
        // through setRankData in onDataLoaded, not through this reference.
        rankAdapter.setDataList(stockList);

        //列表组件
        recyclerView = findViewById(R.id.recycler_view);
        //线性布局管理显示
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //添加分割线
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceLoader.getDrawable2(this, R.drawable.line_divider), true));
        //添加适配器
        recyclerView.setAdapter(rankAdapter);

        this.findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        //添加滚动监听
        attachScrollListener();
    }

    //附着滚动监听
    private void attachScrollListener() {
        // Registers scrollListener, which shifts the 30-row window as the user nears its edges.
        recyclerView.addOnScrollListener(scrollListener);
    }

    //刷新回调
    @Override
    public void onRefresh(@NonNull RefreshLayout self) {
        // A pull-to-refresh resubscribes with the current window and sort; the refresh indicator
        // is ended by the stream callbacks.
        loadData();
    }

    @Override
    public void onStateChanged(int sortModelInx, int sortType) {
        // The sortType parameter shadows the field: the field is set from the column index, and a
        // parameter value of 2 means descending, which is sent as 0. firstIndex is not reset, so
        // the window keeps its position under the new order.
        if (fromConstituent) {
            mapSortTypeConstituent(sortModelInx);
        } else {
            mapSortType(sortModelInx);
        }

        descending = sortType == 2;

        loadData();

    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 业务相关方法区
    ///////////////////////////////////////////////////////////////////////////

    //滚动时按窗口移动首行索引并重新加载
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // With a total of 30 or fewer, a single window holds every row, so scrolling never
            // moves it.
            if (totalCount <= pageSize) {
                //数据总量已经在表格以内
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

            //取当前位置
            int first = firstIndex;
            int last = firstIndex+pageSize;
            // Example: firstIndex 30, totalCount 100, so the window is 30 to 60. Scrolling down
            // with the last visible row at 56 gives 60-56=4 ≤ 5, so first becomes 35. Scrolling up
            // with the first visible row at 33 gives 33-30=3 ≤ 5, so first becomes 25.
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();

            if (first > 0 && dispFirst -first <= 5 && dy < 0) {
                //向上滚动接近窗口顶部
                first = first -5;
            } else if (last < totalCount && last - dispLast <= 5 && dy > 0) {
                //向下滚动接近窗口底部
                first = first + 5;
            }

            // A resubscribe happens only when the window moved, so scrolling within the window
            // sends no request.
            if (firstIndex != first) {
                firstIndex = first;
                AppLogger.logError(TAG, "first = " + firstIndex + " \u3001dispFirst = " + dispFirst + " \u3001dispLast = " + dispLast);
                loadData();
            }

        }
    };

    /**
     * Disposing first ensures only one subscription writes stockList. The 200 ms wait applies only
     * when an old subscription was still live.
     */
    private void loadData() {
        //取消上一次订阅，并延迟重新订阅
        long delay;
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
            delay = 200L;
        } else {
            delay = 0L;
        }
        beginWatchData(delay);
    }

    /**
     * Unlike the portrait screen, the frequency here is always the user's rank setting. Steps run
     * in order: delay, lifecycle binding, switch to the main thread, the failure filter, the
     * window filter, conversion, and finally onDataLoaded or onLoadError.
     */
    private void beginWatchData(long delay) {
        rankAdapter.setShowDelay(false);
        rankAdapter.setShowMore(false);

        MultipleRankStream stream;
        int permission = SingleManager.getUserInfo().getQuotePermission(market);

        //取设置的排行刷新频率
        int freq = GlobalSettingManager.getInstance().getRankFreq();

        // Permission below 2 with an industry sends 0 and shows the delay badge. Otherwise 0 or 1
        // becomes 0 with the badge, and higher levels pass through; for example, 1 gives 0 and 2
        // gives 2.
        if (permission < 2 && !TextUtils.isEmpty(industry)) {
            rankAdapter.setShowDelay(true);
            stream = QuoteManager.buildMultipleRankStream(
                    market, plateCode,
                    sortType, !descending ? 1 : 0,
                    firstIndex,
                    pageSize,
                    0, 0);
        } else {
            if(permission <= 1) {
                permission = 0;
                rankAdapter.setShowDelay(true);
            }
            stream = QuoteManager.buildMultipleRankStream(
                    market, plateCode,
                    sortType, !descending ? 1 : 0,
                    firstIndex,
                    pageSize,
                    0, permission);
        }

        //数据流
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkStreamSuccess)
                .filter(this::checkFirstPage)
                .map(this::convertToItems)
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    /**
     * Rebuilds stockList on each push, tagging every quote with the rank's code. With
     * useTotalCount the server total is used; otherwise the total is at least 20 (12 rows give
     * 20).
     */
    private List convertToItems(MultipleRankStream stream) throws Throwable {
        stockList = new ArrayList<>();

        for (QuoteInfo quoteInfo : stream.getSingleRankInfo()) {
            stockList.add(new QuoteInfoItem(stream.getSingleRank().getCode(), quoteInfo));
        }

        totalCount = useTotalCount ? stream.getSingleRank().getTotal() : Math.max(20, stockList.size());

        return stockList;
    }

    /**
     * A failed push is dropped. With nothing loaded, the page shows timeout when offline and error
     * otherwise. With rows shown, they stay, and a toast appears only when offline.
     */
    private boolean checkStreamSuccess(MultipleRankStream stream) throws Throwable {
        if (!stream.isSuccessed()) {
            //数据流出错
            AppLogger.logError(TAG, stream.getError().toString());
            refreshLayout.finishContent();

            if (stockList.size() == 0) {
                //没有数据显示空白页
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    //提示网络异常
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                //有数据显示toast
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    //提示网络异常
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Rejects pushes without rank info, or whose start row is not the current firstIndex, so a
     * reply for a window already scrolled away cannot overwrite the list.
     */
    private boolean checkFirstPage(MultipleRankStream stream) throws Throwable {
        if (stream.getSingleRankInfo() == null || stream.getSingleRank().getFrom() != firstIndex) {
            if (stockList.size() == 0) {
                stateLayout.showEmpty();
            }
            return false;
        }

        return true;
    }

    /**
     * After an error this subscription has ended, and a new one starts only on retry, refresh,
     * sort, scroll or resume. Loaded rows stay on screen, and the toast shows either way.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        if (stockList.size() > 0) {
            stateLayout.showContent();
        } else {
            //没有数据显示空白页
            if (NetworkUtils.isNetworkAvailable(this)) {
                stateLayout.showError();
            } else {
                //提示网络异常
                stateLayout.showTimeout();
            }
        }

        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, throwable.getLocalizedMessage());
        refreshLayout.finishContent();
    }

    /**
     * The adapter gets the window start and total with the rows, so it can place 30 rows within
     * the full rank.
     */
    private void onDataLoaded(List data) throws Throwable {
        rankAdapter.setRankData(firstIndex, totalCount, stockList);
        if (stockList.size() > 0) {
            stateLayout.showContent();
        } else {
            stateLayout.showEmpty();
        }

        refreshLayout.finishContent();
    }

    /**
     * Switches to the loading state before resubscribing, replacing the error or timeout page.
     */
    private void onRetry() {
        stateLayout.showLoading();
        loadData();
    }
}

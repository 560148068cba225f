/*
 * Shows the ETFs ranked for one stock, with a header holding the stock's live price and a
 * sortable, paged rank list below it. onResume starts two watch streams from the quote manager: a
 * realtime quote for the header, and a rank stream for a window of rows that begins at firstIndex.
 * Rank results move to the main thread and pass through checkRankResult, isRankValid and
 * convertRankItems. onRankLoaded then hands them to the adapter with their offset. Scrolling near
 * a window edge, pull-to-refresh and sort changes each set firstIndex or the sort fields and
 * restart the rank watch, which replaces the earlier one.
 */
package com.fentalor.stock.module.quote.market.view;

import scroll.ItemListener;
import scroll.ItemListenerDefaults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.module.quote.market.adapter.ETFStockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ui.util.DialogHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import app.quote.calc.QuoteTextFormatter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.setting.GlobalSettingManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import util.NetworkUtils;

public class ETFRankListActivity extends BaseActivity implements LandTitleContainer.StateChangeListener, OnRefreshListener {

    private String plateCode;
    private String market;
    private Stock stock;
    private TitleBar titleBar;
    private StateLayout stateLayout;
    private TextView stockNameView;
    private TextView priceView;
    private TextView priceChangeView;
    private TextView rateChangeView;
    private RefreshLayout refreshLayout;
    private LandTitleContainer titleContainer;
    private HVSRecyclerView recyclerView;
    private ETFStockRankAdapter adapter;
    /**
     * Start row of the rank window now requested. The scroll listener, refresh and saved state all
     * change it, and isRankValid drops responses for any other start.
     */
    private volatile int firstIndex;
    private final int pageSize = 40;
    /**
     * Half of pageSize, which is 20 rows. It is the window size and the total cap when permission
     * is 1.
     */
    private final int landPageSize = pageSize >> 1;
    /**
     * Total row count from the last accepted rank, capped at landPageSize when permission is 1.
     * The scroll listener compares it with the visible positions.
     */
    private int totalCount;
    /**
     * Holds only the rows of the current window, not the whole ranking. convertRankItems replaces
     * the list on each accepted response.
     */
    private ArrayList<QuoteInfoItem> rankItems = new ArrayList<>();
    /**
     * Keeps the active rank watch so requestRankList can dispose it before starting another.
     */
    private Disposable watchDisposable;
    /**
     * Quote permission level read from the user info for the market. initViews stores values of 1
     * or below as 0.
     */
    private int permission;
    /**
     * Sort column code and direction sent with each rank request. onStateChanged maps header taps
     * to them, and the defaults match titleContainer.updateSortState(1, 1).
     */
    private int sortType = 1;
    private boolean isSortDesc = false;

    /**
     * Passes only data pushes. Subscription acknowledgements are logged and dropped so they never
     * reach the header update.
     */
    private boolean filterRealtimeStream(RealtimeStream stream) throws Throwable {
        if (stream.isSubscribeSource()) {
            AppLogger.logVerbose(TAG, "RealtimeStream subscribe response");
        }
        return stream.isDataSource();
    }

    private boolean checkRealtimeResult(RealtimeStream realtimeStream) throws Throwable {
        if (realtimeStream.getError() != null) {
            AppLogger.logVerbose(TAG, "receive RealtimeStream error:" + realtimeStream.getError().toString());
        }
        return realtimeStream.isSuccessed();
    }

    /**
     * Accepts a response only when it carries rank info and starts at the current firstIndex, so a
     * late reply for a window the user has already scrolled past is ignored. A rejected response
     * while no rows are loaded shows the empty state.
     */
    private boolean isRankValid(MultipleRankStream rankStream) throws Throwable {
        if (rankStream.getSingleRankInfo() != null && rankStream.getSingleRank().getFrom() == firstIndex) {
            return true;
        }
        if (rankItems.size() == 0) {
            stateLayout.showEmpty();
        }
        return false;
    }

    private void reload() {
        stateLayout.showLoading();
        requestRankList();
    }

    /**
     * Drops failed responses. With nothing loaded, the state layout shows timeout when offline and
     * error otherwise. With rows already shown they stay, and a toast appears only when offline.
     * The refresh indicator is finished in both cases.
     */
    private boolean checkRankResult(MultipleRankStream rankStream) throws Throwable {
        if (!rankStream.isSuccessed()) {
            AppLogger.logError(TAG, rankStream.getError().toString());
            refreshLayout.finishContent();
            if (rankItems.size() == 0) {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Gives the adapter the current window with its start offset and the total, so rows land at
     * their absolute positions. The argument is the same list object as rankItems.
     */
    private void onRankLoaded(ArrayList<QuoteInfoItem> quoteInfoItems) throws Throwable {
        adapter.setDataWithOffset(firstIndex, totalCount, rankItems);
        if (rankItems.size() > 0) {
            stateLayout.showContent();
        } else {
            stateLayout.showEmpty();
        }
        refreshLayout.finishContent();
    }

    /**
     * Handles a terminal error of the rank stream. Existing rows stay visible; otherwise it shows
     * error when a network exists and timeout when offline. The network error toast is shown in
     * every case.
     */
    private void onRankError(Throwable e) throws Throwable {
        if (rankItems.size() > 0) {
            stateLayout.showContent();
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                stateLayout.showError();
            } else {
                stateLayout.showTimeout();
            }
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
        refreshLayout.finishContent();
    }


    /**
     * Example: a total of 35 with permission 1 becomes 20, and with any other permission it stays
     * 35. Each QuoteInfo is wrapped with the rank's code into a fresh list.
     */
    private ArrayList<QuoteInfoItem> convertRankItems(MultipleRankStream rankStream) throws Throwable {
        totalCount = rankStream.getSingleRank().getTotal();
        if (permission == 1 && totalCount > landPageSize) {
            totalCount = landPageSize;
        }
        rankItems = new ArrayList<>();
        for (QuoteInfo info : rankStream.getSingleRankInfo()) {
            rankItems.add(new QuoteInfoItem(rankStream.getSingleRank().getCode(),info));
        }
        return rankItems;
    }

    /**
     * Needs a non-null stock, because its market and code are read here. The plate code for the
     * ETF rank is derived from the stock code.
     */
    public static void launch(Context context, Stock stock) {
        Intent intent = new Intent(context, ETFRankListActivity.class);
        intent.putExtra("stock", stock);
        intent.putExtra("market", stock.getMarket());
        intent.putExtra("platecode", ConstCode.getEtfStocksCode(stock.getCode()));
        intent.putExtra("title", "ETF");
        context.startActivity(intent);
    }

    /**
     * Slides the requested rank window in steps of 5 rows as the visible rows near its start or
     * end, then restarts the rank watch for the new window.
     */
    public class RankListScrollListener extends RecyclerView.OnScrollListener {
        private int pageSize;

        public RankListScrollListener(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int newFrom = firstIndex;
            int to = firstIndex + pageSize;
            // These are the first and last visible positions, so partly visible rows count too.
            int firstComplete = manager.findFirstVisibleItemPosition();
            int lastComplete = manager.findLastVisibleItemPosition();
            // Once the last row of the whole ranking is on screen, overscroll is enabled on the
            // refresh layout.
            if (lastComplete >= totalCount - 1 && totalCount > 0) {
                refreshLayout.setEnableOverScroll(true);
            }
            // When the whole ranking fits in one window, there is nothing to page.
            if (totalCount <= pageSize) {
                return;
            }
            // Move the requested window by 5 rows when scrolling close to one of its edges
            if (newFrom > 0 && firstComplete - newFrom <= 5 && dy < 0) {
                // Example with pageSize 40 and firstIndex 10: first visible row 14 while scrolling
                // up gives 14 - 10 = 4, so the window starts at 5. The newFrom > 0 test keeps a
                // window that starts at 0 from moving up.
                newFrom -= 5;
            } else if (to - lastComplete <= 5 && dy > 0) {
                // Example with firstIndex 0: the window ends at 40, and last visible row 36 while
                // scrolling down gives 40 - 36 = 4, so the window moves to rows 5 to 44.
                newFrom += 5;
            }
            // Only a changed start leads to a request. With permission 1 the index moves but no
            // new request is made.
            if (firstIndex != newFrom) {
                firstIndex = newFrom;
                if (permission != 1) {
                    requestRankList();
                }
            }
        }
    }

    private void addScrollListener(int pageSize) {
        recyclerView.addOnScrollListener(new RankListScrollListener(pageSize));
    }

    /**
     * Skips when there is no stock id. Each push that passes both filters replaces the stock field
     * with the pushed stock and refreshes the header name, price, change and rate with their sign
     * colours.
     */
    private void loadStockQuote() {
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(stock, 0);
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, GlobalSettingManager.getInstance().getQuotesResendFreq()).compose(bindToLifecycle()).filter(this::filterRealtimeStream).filter(this::checkRealtimeResult).observeOn(RxSchedulers.mainThread()).subscribe(new NextObserver<RealtimeStream>() {
            @Override
            public void onNext(RealtimeStream value) {
                super.onNext(value);
                if (value != null && value.isSuccessed()) {
                    stock = value.getSingleInfo().getStock();
                    QuoteInfo quoteInfo = value.getSingleInfo();
                    stockNameView.setText(stock.getName());
                    priceView.setText(QuoteTextFormatter.formatNow(quoteInfo));
                    priceView.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo));
                    rateChangeView.setText(QuoteTextFormatter.formatRoc(quoteInfo));
                    rateChangeView.setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo));
                    priceChangeView.setText(QuoteTextFormatter.formatChange(quoteInfo));
                    priceChangeView.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo));
                }
            }
        });
    }

    /**
     * Keeps only one rank watch. An active one is disposed first, and in that case the new
     * subscription waits 200 ms; the first request starts at once.
     */
    private void requestRankList() {
        AppLogger.logError(TAG, "request > " + firstIndex);
        long delay = 0;
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
            delay = 200;
        }
        // Sort direction is sent as 0 for descending and 1 otherwise. The window starts at
        // firstIndex and holds 20 rows with permission 1, else 40.
        MultipleRankStream multipleRankStream = QuoteManager.buildMultipleRankStream(market, plateCode, sortType, isSortDesc ? 0 : 1, firstIndex, permission == 1 ? landPageSize : pageSize, 0,permission);
        // The resend frequency is 0 with permission 1 and the global rank frequency otherwise.
        // Results move to the main thread before the filters, because the filters touch views.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, permission == 1 ? 0 : GlobalSettingManager.getInstance().getRankFreq()).delaySubscription(delay, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(RxSchedulers.mainThread()).filter(this::checkRankResult).filter(this::isRankValid).map(this::convertRankItems).subscribe(this::onRankLoaded, this::onRankError);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Closes the screen when no stock came with the intent. Otherwise it wires the views, reads
     * the market's quote permission, builds the adapter and attaches a scroll listener sized to
     * that permission.
     */
    protected void initViews() {
        if (stock == null) {
            finish();
            return;
        }
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClicked);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::reload);
        stockNameView = findViewById(R.id.tv_stock_name);
        priceView = findViewById(R.id.tv_price_now);
        priceChangeView = findViewById(R.id.tv_price_change);
        rateChangeView = findViewById(R.id.tv_rate_change);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh calls onRefresh on this activity.
        refreshLayout.setScrollListener(this);
        refreshLayout.setEnableLoadMore(true);
        titleContainer = findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        // Initial header sort state, index 1 with order 1. Through onStateChanged this is sortType
        // 1, not descending, which matches the field defaults.
        titleContainer.updateSortState(1, 1);
        titleContainer.initTags();
        titleContainer.setChangeListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.line_divider), true));
        // Only hk and us read a permission; any other market leaves it at 0.
        switch (market) {
            case "hk":
                permission = SingleManager.getUserInfo().getHKQuotePermission();
                break;
            case "us":
                permission = SingleManager.getUserInfo().getUSQuotePermission();
                break;
            default:
                break;
        }
        if (permission <= 1) {
            permission = 0;
        }
        adapter = new ETFStockRankAdapter(this, market, permission);
        adapter.setItemListener(new ItemListener() {
            @Override
            public boolean onItemClick(int position) {
                // Builds market+code ids of the loaded window so the detail screen can page
                // through them, and maps the tapped position with toDataPosition. If the window is
                // empty, the single adapter item is opened instead.
                ArrayList<String> idList = new ArrayList<>();
                for (QuoteInfoItem info : rankItems) {
                    idList.add(info.market + info.code);
                }
                if (idList.isEmpty()) {
                    QuoteInfoItem info = adapter.getItem(position);
                    if (info != null) {
                        StockDetailActivity.startActivity(ETFRankListActivity.this, info.market, info.code);
                    }
                } else {
                    StockDetailActivity.startActivity(ETFRankListActivity.this, idList, adapter.toDataPosition(position));
                }
                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return ItemListenerDefaults.onItemLongClick(this, position);
            }
        });

        adapter.setDataList(rankItems);
        recyclerView.setAdapter(adapter);

        // Permission 1 uses 20-row windows with overscroll on, while 0, 2 and 3 use 40-row
        // windows. Any other value gets no scroll listener.
        switch (permission) {
            case 1:
                addScrollListener(landPageSize);
                refreshLayout.setEnableOverScroll(true);
                break;
            case 0:
                addScrollListener(pageSize);
                break;
            case 2:
            case 3:
                addScrollListener(pageSize);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf_rank_port);
        // Extras are read before initViews, which needs stock and market. firstIndex is restored
        // after it, and the first rank request in onResume uses the restored value.
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        stock = getIntent().getParcelableExtra("stock");
        initViews();
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshContent) {
        // Pull-to-refresh always reloads from the first row.
        firstIndex = 0;
        requestRankList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts both the header quote watch and the rank watch.
        loadStockQuote();
        requestRankList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated screen requests the same window.
        outState.putInt("firstIndex", firstIndex);
    }


    @Override
    public void onStateChanged(int index, int order) {
        // Maps the header column index to the sort code sent with rank requests; an unknown index
        // keeps the previous code. Order 2 means descending. firstIndex is kept, so the new order
        // is requested for the same window.
        switch (index) {
            case 0:
                sortType = 2;
                break;
            case 1:
                sortType = 1;
                break;
            case 2:
                sortType = 12;
                break;
            case 3:
                sortType = 4;
                break;
            case 4:
                sortType = 5;
                break;
        }
        isSortDesc = order == 2;
        requestRankList();
    }
}

/*
 * Shows the "NEW_ALL" ranking of newly listed stocks for a market, defaulting to "hk", in a
 * sortable table that updates from a watched quote stream and loads one window of rows at a time.
 * The quote permission is read once in initBaseView and sets the window size: 20 rows with a total
 * capped at 20 for permission 1, and 30 rows otherwise. loadRank watches a MultipleRankStream for
 * the current firstIndex and sort. Each emission is filtered by checkResponse and isPageMatch,
 * turned into items by buildItems and shown by onDataLoaded. Loading starts when the fragment
 * becomes visible, and the watch is disposed when it is hidden or paused. If the host activity
 * implements IPOLoadCallback, it is told about load successes and failures.
 */
package com.fentalor.stock.module.quote.market;

import scroll.ItemListener;
import scroll.ItemListenerDefaults;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.module.quote.market.adapter.NewStockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.MultipleRankStream;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.setting.GlobalSettingManager;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import refresh.Refreshable;
import app.ui.util.DialogHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import com.trello.rxlifecycle4.android.FragmentEvent;
import util.NetworkUtils;

public class ListedFragment extends BaseFragment implements LandTitleContainer.StateChangeListener,
        Refreshable {

    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private HVSRecyclerView recyclerView;
    private LandTitleContainer titleContainer;
    private TextView greyRocTextView;
    private TextView winningRateTextView;
    private NewStockRankAdapter adapter;

    private String market;
    private int quotePermission;
    private Disposable watchDisposable;
    private final int pageSize = 30;
    /**
     * For permission 1, this is both the request size and the cap on totalCount.
     */
    private final int limitedPageSize = 20;
    private int totalCount;
    /**
     * 22 is the sort code for header index 0, which matches the header's initial state set in
     * initBaseView.
     */
    private int sortField = 22;
    private boolean ascending = false;
    /**
     * The scroll listener writes this offset. The stream filters compare it with each response's
     * "from".
     */
    private volatile int firstIndex = 0;

    private ArrayList<QuoteInfoItem> items = new ArrayList<>();

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Becoming visible starts a fresh watch. Becoming hidden disposes it, so no updates arrive
        // while the fragment is off screen.
        if (visible) {
            loadRank();
        } else if(watchDisposable != null && !watchDisposable.isDisposed()){
            watchDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listed;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        winningRateTextView = rootView.findViewById(R.id.winning_rate_tv);
        greyRocTextView = rootView.findViewById(R.id.grey_roc_tv);

        //recycler view
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SimpleListDividerDecorator decorator = new SimpleListDividerDecorator(ResUtils.getDrawable(mActivity, R.drawable.line_divider), true);
        recyclerView.addItemDecoration(decorator);

        //refresh layout
        refreshLayout = rootView.findViewById(R.id.m_refreshLayout);
        // Pull-to-refresh is turned off. Load-more stays on so that the layout can show a
        // no-more-data state, which the scroll listener and permission 1 set.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        //loading state layout
        stateLayout = rootView.findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::reloadData);

        //land title container
        titleContainer = rootView.findViewById(R.id.title_container);
        // updateSortState(0, 1) marks column 0 with direction 1. onStateChanged treats that as
        // sort code 22, not ascending, which matches the field defaults.
        titleContainer.setDoubleStatus(true);
        titleContainer.initTags();
        titleContainer.updateSortState(0, 1);
        titleContainer.setChangeListener(this);

        //set market
        market = mActivity.getIntent().getStringExtra("market");
        if (TextUtils.isEmpty(market)) {
            market = "hk";
        }

        // Any permission below 1 is stored as 0. The adapter, the request and the scroll
        // window all use this stored value.
        quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        // Any value above 1 is kept as it is.
        if (quotePermission < 1) {
            quotePermission = 0;
        }

        //adapter
        adapter = new NewStockRankAdapter(mActivity, quotePermission, market);
        adapter.setItemListener(new ItemListener() {
            @Override
            public boolean onItemClick(int position) {
                // Every item with a stock goes into the swipe list. The tapped adapter position is
                // converted with toListIndex. If no item has a stock, the tapped item is opened
                // alone, when the adapter has one at that position.
                ArrayList<String> list = new ArrayList<>();
                for (QuoteInfoItem item : items) {
                    SecuID secuID = item.quoteInfo.getStock();
                    if (secuID == null) continue;
                    list.add(secuID.getId());
                }
                if (list.isEmpty()) {
                    QuoteInfoItem newStockItem = adapter.getItem(position);
                    if (newStockItem != null) {
                        StockDetailActivity.startActivity(mActivity, newStockItem.quoteInfo.getStock());
                    }
                } else {
                    StockDetailActivity.startActivity(mActivity, list, adapter.toListIndex(position));
                }
                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return ItemListenerDefaults.onItemLongClick(this, position);
            }
        });
        // The adapter starts with the empty list. Later pages arrive through updateNewStockData.
        adapter.setDataList(items);
        recyclerView.setAdapter(adapter);

        //the scroll page size depends on the quote permission
        switch (quotePermission) {
            case 2:
            case 3:
                addScrollListener(pageSize);
                break;
            case 1:
                addScrollListener(limitedPageSize);
                refreshLayout.setNoMoreData(true);
                break;
            case 0:
                addScrollListener(pageSize);
                break;
        }

        // The grey-market change and winning-rate columns appear only for the "hk" market.
        updateTitleVisibility();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
    }

    private void reloadData() {
        stateLayout.showLoading();
        loadRank();
    }

    /**
     * Disposes any active watch and delays the new subscription by 200 ms, so rapid calls leave a
     * single watch. The request size is 20 for permission 1 and 30 otherwise. Permission 1 also
     * passes a frequency of 0.
     */
    private void loadRank() {
        long delay = 0;
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
            delay = 200;
        }
        MultipleRankStream multipleRankStream = QuoteManager.buildMultipleRankStream(market,
                "NEW_ALL",
                sortField,
                !ascending ? 1 : 0,
                firstIndex,
                quotePermission == 1 ? limitedPageSize : pageSize,
                0,
                quotePermission);

        int freq = quotePermission == 1 ? 0 : GlobalSettingManager.getInstance().getRankFreq();
        // The watch ends when the fragment pauses. The filters and subscriber run on the main
        // thread because they touch views.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, freq)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkResponse)
                .filter(this::isPageMatch)
                .map(this::buildItems)
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    private void addScrollListener(int limit) {
        recyclerView.addOnScrollListener(new OnQuoteListScrollListener(limit));
    }

    /**
     * A failure is logged and reported to the host first. When no rows are shown, the full-page
     * timeout state appears if offline, or the error state otherwise. When rows are shown, they
     * stay, with a toast only if offline.
     */
    private boolean checkResponse(MultipleRankStream rankStream) throws Throwable {
        if (!rankStream.isSuccessed()) {
            AppLogger.logError(TAG, rankStream.getError().toString());
            if (mActivity instanceof IPOLoadCallback)
                ((IPOLoadCallback) mActivity).onLoadFailed();
            if (items.isEmpty()) {
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
            }
            return false;
        }
        if (mActivity instanceof IPOLoadCallback)
            ((IPOLoadCallback) mActivity).onLoadSucceeded();
        return true;
    }

    /**
     * Drops responses for windows that scrolling has already left, and responses without rank
     * info. The empty state appears only when nothing has been loaded yet.
     */
    private boolean isPageMatch(MultipleRankStream rankStream) throws Throwable {
        if (rankStream.getSingleRankInfo() != null && rankStream.getSingleRank().getFrom() == firstIndex) {
            return true;
        }
        if (items.isEmpty()) {
            stateLayout.showEmpty();
        }
        return false;
    }

    /**
     * For example, a server total of 57 under permission 1 becomes 20. The scroll listener's limit
     * is also 20, so it returns early and rows past 20 are never requested.
     */
    private ArrayList buildItems(MultipleRankStream rankStream) throws Throwable {
        totalCount = rankStream.getSingleRank().getTotal();
        //when permision = limited, total count is limited
        if (quotePermission == 1 && totalCount > limitedPageSize) {
            totalCount = limitedPageSize;
        }

        // The list is rebuilt on every accepted page, with each QuoteInfo paired with the rank
        // code.
        items = new ArrayList<>();
        List<QuoteInfo> quoteInfoList = rankStream.getSingleRankInfo();
        for (QuoteInfo quoteInfo : quoteInfoList) {
            QuoteInfoItem item = new QuoteInfoItem(rankStream.getSingleRank().getCode(), quoteInfo);
            items.add(item);
        }
        return items;
    }

    private void onDataLoaded(ArrayList list) throws Throwable {
        // Passes the window start and the total along with the rows.
        adapter.updateNewStockData(firstIndex, totalCount, items);
        if (!items.isEmpty()) {
            stateLayout.showContent();
        } else {
            stateLayout.showEmpty();
        }
        if (mActivity instanceof IPOLoadCallback)
            ((IPOLoadCallback) mActivity).onLoadSucceeded();
    }

    /**
     * The error ends the subscription. Updates resume only when loadRank runs again, through
     * visibility, a header tap, a scroll move or a reload.
     */
    private void onLoadError(Throwable e) throws Throwable {
        if (!items.isEmpty()) {
            stateLayout.showContent();
        } else {
            if (NetworkUtils.isNetworkConnected(mActivity)) {
                stateLayout.showError();
            } else {
                stateLayout.showTimeout();
            }
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
        if (mActivity instanceof IPOLoadCallback)
            ((IPOLoadCallback) mActivity).onLoadFailed();
    }

    private void updateTitleVisibility() {
        greyRocTextView.setVisibility(TextUtils.equals(market, "hk") ? View.VISIBLE : View.GONE);
        // The winning-rate column follows the grey-market column's visibility, so both are shown
        // or hidden together.
        winningRateTextView.setVisibility(greyRocTextView.getVisibility());
    }

    @Override
    public void onStateChanged(int index, int direction) {
        // Maps a header column index to the server's sort code. An index outside 0 to 8 keeps the
        // previous sort code.
        switch (index) {
            case 0:
                sortField = 22;
                break;
            case 1:
                sortField = 23;
                break;
            case 2:
                sortField = 2;
                break;
            case 3:
                sortField = 27;
                break;
            case 4:
                sortField = 24;
                break;
            case 5:
                sortField = 25;
                break;
            case 6:
                sortField = 26;
                break;
            case 7:
                sortField = 29;
                break;
            case 8:
                sortField = 28;
                break;
        }

        // Direction 2 means ascending, and any other value sorts descending. firstIndex is not
        // reset, so the current window is reloaded under the new order.
        ascending = direction == 2;
        loadRank();
    }

    /**
     * Moves the window by 5 rows when the visible rows come within 5 of either edge. The limit is
     * the window size for the current permission.
     */
    public class OnQuoteListScrollListener extends RecyclerView.OnScrollListener {
        private int scrollLimit;

        public OnQuoteListScrollListener(int limit) {
            scrollLimit = limit;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pageFirst = firstIndex;
            int pageLast = firstIndex + scrollLimit;

            int dispFirst = llm.findFirstVisibleItemPosition();
            int dispLast = llm.findLastVisibleItemPosition();

            // This check comes before the small-total return, so setNoMoreData(true) is reached even when
            // the whole list fits in one window.
            if (dispLast >= totalCount - 1 && totalCount > 0) {
                // 已经滚动到底部了
                refreshLayout.setNoMoreData(true);
            }

            //if total < pageSize, the first index will still be 0
            if (totalCount <= scrollLimit) return;

            //local first index
            int firstIndex = pageFirst;
            // For example, with a limit of 30 and a total of 100, an offset of 0 and last visible
            // row 26 moves the window to 5. Moving down needs pageLast < totalCount, so an offset
            // of 70, where pageLast is 100, stays put.
            if (pageFirst > 0 && dispFirst - pageFirst <= 5 && dy < 0) {
                firstIndex -= 5;
            } else if (pageLast < totalCount && pageLast - dispLast <= 5 && dy > 0) {
                firstIndex += 5;
            }

            if (ListedFragment.this.firstIndex != firstIndex) {
                ListedFragment.this.firstIndex = firstIndex;
                AppLogger.logError(TAG, "first = " + ListedFragment.this.firstIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                // For permission 1, totalCount is capped at the limit of 20, so the early return
                // above stops the listener before this point.
                if(quotePermission != 1){
                    loadRank();
                }
            }
        }
    }
}

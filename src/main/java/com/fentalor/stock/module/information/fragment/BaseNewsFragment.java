/*
 * Shared base for news lists that page through results with a last-news-id cursor and keep price
 * changes of each item's related stock current while those items are on screen. initBaseView wires
 * pull-to-refresh to reloadData, which clears the cursor, and load-more to loadMore, which keeps
 * it; both call the requestNews hook that subclasses fill in. When scrolling stops, the visible
 * positions are compared with the watched range, and watchVisibleQuotes replaces the single quote
 * subscription. Each quote update is written into the matching items on the main thread, then the
 * adapter is refreshed. Subclasses share loader, adapter, layoutManager and lastNewsId with this
 * class.
 */
package com.fentalor.stock.module.information.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.BaseRecyclerFragment;
import com.fentalor.stock.module.information.adapter.NewsAdapter;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import com.trello.rxlifecycle4.android.FragmentEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.util2.UIUtil;

public class BaseNewsFragment extends BaseRecyclerFragment {

    /**
     * Created in initBaseView; subclass requestNews overrides use it to fetch pages.
     */
    protected InformationLoader loader;
    // visible item range whose quotes are currently being watched
    private int watchStart = 0;
    /**
     * Starting at -1 means the first idle scroll, whose start is at least 0, never counts as
     * overlapping and always starts watching.
     */
    protected int watchEnd = -1;
    /**
     * Holds the one live quote subscription; each watchVisibleQuotes call that builds at least one
     * stream disposes it and replaces it.
     */
    private Disposable quoteDisposable;
    protected NewsAdapter adapter;
    /**
     * Paging cursor: null or empty asks for the first page, otherwise the id of the last item
     * loaded.
     */
    protected String lastNewsId;

    protected LinearLayoutManager layoutManager;


    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // A 200dp state view; subclasses may change it after calling super.
        stateLayout.setStateHeight(UIUtil.dpToPx(200));
        loader = new InformationLoader();
        stateLayout.setTimeoutText(R.string.fail_got_data);
        stateLayout.setErrorText(R.string.fail_got_data);
        stateLayout.setErrorSrc(R.drawable.ic_timeout_light);
        // Pull-down resets the cursor through reloadData, while pull-up keeps it so the next page
        // is appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                reloadData();
            }
        });
        // Kept as a field so the scroll listener can read the first and last visible positions.
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only on idle avoids rebuilding the quote subscription on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: after watching 0..5, an idle at 3..9 overlaps with a new end, so
                    // items 3 to 9 are watched; an idle at 20..26 does not overlap, so 20 to 26
                    // are watched. The end is passed plus one because watchVisibleQuotes takes an
                    // exclusive end.
                    int startPosition = layoutManager.findFirstVisibleItemPosition();
                    int endPosition = layoutManager.findLastVisibleItemPosition();

                    //判断区域是否包含，区域放大逻辑
                    //有部分区域是重复的就不要展示了。
                    if ((startPosition <= watchEnd) && (endPosition >= watchStart)) {
                        //有区域重复
                        if (endPosition != watchEnd) {
                            // The single subscription is replaced, so the whole visible range,
                            // last visible item included, is watched again.
                            watchVisibleQuotes(startPosition, endPosition + 1);
                            watchEnd = endPosition;
                            watchStart = startPosition;
                        }
                    } else {
                        //无区域重复  那就更新上线  并且刷新整体区域
                        watchEnd = endPosition;
                        watchStart = startPosition;
                        watchVisibleQuotes(startPosition, endPosition + 1);
                    }
                }
            }
        });
        // The retry button on the error or timeout view shows loading, then reloads from the first
        // page.
        stateLayout.setOnReloadListener(this::onReload);
        // Runs last, after the adapter exists, so an override can fill the list from cache.
        loadCache();
    }

    /**
     * Hook with no cached data by default.
     */
    protected void loadCache() {

    }

    private void onReload() {
        stateLayout.showLoading();
        reloadData();
    }

    protected void loadMore() {
        requestNews();
    }

    /**
     * Clearing the cursor makes the subclass request the first page and replace the list.
     */
    protected void reloadData() {
        lastNewsId = null;
        requestNews();
    }

    /**
     * Hook; does nothing here, subclasses fetch a page using lastNewsId and fill the adapter.
     */
    protected void requestNews() {
    }

    /**
     * Gathers the stocks of items in [startPosition, endPosition) and opens one realtime stream
     * per market, then merges them into a single subscription that ends when the fragment stops.
     */
    private void watchVisibleQuotes(int startPosition, int endPosition) {
        List<Stock> list = new ArrayList<>();
        for (int id = startPosition; id < endPosition; id++) {
            // The layout can report positions past the adapter's item count, so those are skipped.
            if (id < adapter.getItemCount()) {
                NewsBean news = adapter.getItemPosition(id);
                if (news != null && news.getRelationStocks() != null && !news.getRelationStocks().isEmpty() && !news.isOtcEtfStock()) {
                    list.add(news.getStock());
                }
            }
        }
        // With nothing to watch it returns early, and the previous subscription keeps running.
        if (list.isEmpty()) {
            return;
        }
        List<Stock> hk = new ArrayList<>();
        List<Stock> us = new ArrayList<>();
        List<Stock> etc = new ArrayList<>();
        // Sorted into US, HK and HS groups; null stocks and stocks of any other market are
        // dropped.
        for (Stock stock : list) {
            if (stock != null) {
                if (stock.isUSStock()) {
                    us.add(stock);
                } else if (stock.isHKStock()) {
                    hk.add(stock);
                } else if (stock.isHSStock()) {
                    etc.add(stock);
                }
            }
        }
        List<Observable<RealtimeStream>> serverStreams = new ArrayList<>();
        if (!hk.isEmpty()) {
            // Each market's stream is built with the user's quote permission for that market.
            RealtimeStream stream = QuoteManager.buildRealtimeStream(hk, 1, false, SingleManager.getUserInfo().getHKQuotePermission());
            serverStreams.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (!us.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(us, 1, false, SingleManager.getUserInfo().getUSQuotePermission());
            serverStreams.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }

        if (!etc.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(etc, 1, false, SingleManager.getUserInfo().getHSQuotePermission());
            serverStreams.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (serverStreams.isEmpty()) {
            return;
        }
        // The old subscription is disposed only once a new set of streams exists.
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) quoteDisposable.dispose();
        // Quote changes are written into the items and the adapter refreshed on the main thread.
        quoteDisposable = Observable.merge(serverStreams).compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(BaseNewsFragment::hasQuoteInfos)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(stream -> applyQuoteChanges(startPosition, endPosition, stream))
                .subscribe(this::onQuotesUpdated, this::onQuoteError);
    }


    /**
     * Drops updates that carry no quote infos.
     */
    private static boolean hasQuoteInfos(RealtimeStream realtimeStream) throws Throwable {
        return realtimeStream.getInfos() != null && realtimeStream.getInfos().size() > 0;
    }

    /**
     * For each quote info, scans the items still inside the range and the adapter's current count,
     * and sets the change on an item whose first related stock id matches. The item is changed in
     * place, so onQuotesUpdated only has to refresh the adapter.
     */
    private void applyQuoteChanges(int startPosition, int endPosition, RealtimeStream stream) throws Throwable {
        if (stream.getInfos() != null && stream.getInfos().size() > 0) {
            for (QuoteInfo data : stream.getInfos()) {
                for (int i = startPosition; (i < endPosition) && (i < adapter.getItemCount()); i++) {
                    NewsBean item = adapter.getItemPosition(i);
                    if (item != null && item.getRelationStocks() != null && item.getRelationStocks().size() > 0) {
                        // Only the first related stock is compared and updated.
                        NewsBean.RelationStock stockRelation = item.getRelationStocks().get(0);
                        if (TextUtils.equals(data.getStock().getId(), stockRelation.getStockId())) {
                            // The scaled value is truncated toward zero: a roc of -1.239 gives
                            // -123.9, stored as -123.
                            stockRelation.setChg((int) (data.getQuote_data().getRoc() * 100.0));
                        }
                    }
                }
            }
        }
    }

    /**
     * One full refresh per emission, after doOnNext has written the new values.
     */
    private void onQuotesUpdated(RealtimeStream realtimeStream) throws Throwable {
        adapter.notifyDataSetChanged();
    }

    private void onQuoteError(Throwable throwable) throws Throwable {
        // The error ends this subscription; quotes stay frozen until watchVisibleQuotes subscribes
        // again.
        AppLogger.logError(TAG, throwable.getLocalizedMessage());
    }
}

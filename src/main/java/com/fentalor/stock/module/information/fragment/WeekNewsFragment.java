/*
 * Shows a market-filtered, paged feed of news flashes, first from a local cache and then from the
 * server, and keeps quotes of each row's related stocks live while the rows are on screen. The
 * first visibility, a tab change, pull-to-refresh and the error-page reload all lead to
 * requestNewsList, which replaces the list when the request was for offset zero and appends
 * otherwise. The state shared by these paths is newsList (the adapter's backing list) and the
 * paging cursor: offset, nextPageToken and publishTimeCursor. After a first page arrives or
 * scrolling stops, subscribeQuotes watches the visible rows' stocks, and updateStockQuotes writes
 * each tick into the row data and any bound row view.
 */
package com.fentalor.stock.module.information.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.databinding.FragmentWeekNewsBinding;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.adapter.SeventDaysNewsAdapter;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.information.api.response.NewsFlashListResponse;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.List;

import tracking.EventTracker;

import io.reactivex.rxjava3.disposables.Disposable;

import app.feature.FeatureConfig;
import app.feature.FeatureType;

import com.trello.rxlifecycle4.android.FragmentEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.yx.basic.common.rx.NextObserver;

import io.reactivex.rxjava3.core.Observable;

import refresh.Refreshable;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import util.DateUtils;
import util.NetworkUtils;

public class WeekNewsFragment extends BaseBindFragment<FragmentWeekNewsBinding> implements Refreshable {

    /**
     * Each page request goes through this loader.
     */
    InformationLoader informationLoader = new InformationLoader();
    /**
     * Holds the merged quote subscription, which is disposed and replaced whenever subscribeQuotes
     * has at least one stream to watch.
     */
    private Disposable streamDisposable;
    /**
     * The visible row range from the last idle scroll, used to decide whether quotes need
     * resubscribing.
     */
    private int firstVisiblePosition = 0;
    /**
     * Starting at -1 makes the first idle scroll always count as a new range, because any first
     * visible position of 0 or more is greater than -1.
     */
    private int lastVisiblePosition =-1;
    private SeventDaysNewsAdapter newsAdapter;
    /**
     * Zero asks for the first page: the response to that request replaces the list, caches it and subscribes quotes. Otherwise
     * it holds the offset the server returned with the last non-empty page.
     */
    private int offset = 0; // 用于加载更多
    /**
     * Passed unchanged to the loader; refresh and load-more both set it to null before requesting.
     */
    private String nextPageToken; // 用于加载更多时的分页标记

    /**
     * Sent with each request; the tab listener sets it to "hk", "us" or "a".
     */
    private String marketFilter = "hk";
    /**
     * Makes only the first visibility load data; onDestroyView clears it so a recreated view loads
     * again.
     */
    private boolean dataLoaded;
    /**
     * Epoch seconds that anchor paging. Refresh and retry reset it to now, and load-more leaves it
     * unchanged, so later pages are read against the same moment.
     */
    private long publishTimeCursor = System.currentTimeMillis() / 1000;
    /**
     * The adapter is built on this same list, so any change here must be followed by a notify
     * call.
     */
    private ArrayList<NewsFlash> newsList = new ArrayList<>();

    /**
     * Ends the pull-to-refresh indicator.
     */
    private void finishRefresh() {
        mViewBinding.mRefreshLayout.finishContent();
    }

    /**
     * Replaces the list with the Gson-parsed cached page and shows content. Nothing happens when
     * the cache is empty. Title bars and quotes are not set up here.
     */
    private void loadCachedNews() {
        String data = NewsCache.getNewsFlashId();
        if (!TextUtils.isEmpty(data)) {
            List<NewsFlash> newsflash = SingleManager.getGson()
                    .fromJson(data, new TypeToken<List<NewsFlash>>() {
            }.getType());
            newsList.clear();
            newsList.addAll(newsflash);
            newsAdapter.notifyDataSetChanged();
            mViewBinding.mStateLayout.showContent();
        }

    }

    /**
     * Ends the refresh indicator at once, then resets the whole cursor so the next response is
     * treated as a first page.
     */
    private void refreshNews() {
        // runOnUiThread runs the call directly when already on the UI thread, and otherwise posts
        // it there.
        mActivity.runOnUiThread(this::finishRefresh);

        offset = 0;
        nextPageToken = null;
        publishTimeCursor = System.currentTimeMillis() / 1000;
        requestNewsList();
    }

    /**
     * Builds the comma-separated market list from the enabled features, then asks for 30 items
     * starting at the current offset. For example, with HK and CN enabled and US off, the list is
     * "hk,sz,sh". The translation flag is 1 only when OPTIONAL_ZHT is on and OPTIONAL_CN is off.
     */
    private void requestNewsList() {
        StringBuilder selectMarketSb = new StringBuilder();
        FeatureConfig strategy = SingleManager.getFeatureStrategy();
        if (strategy.supportsFeature(FeatureType.NEWS_FAST_HK)) {
            selectMarketSb.append("hk");
        }
        if (strategy.supportsFeature(FeatureType.NEWS_FAST_US)) {
            if (selectMarketSb.length() > 0) {
                selectMarketSb.append(",");
            }
            selectMarketSb.append("us");
        }
        if (strategy.supportsFeature(FeatureType.NEWS_FAST_CN)) {
            if (selectMarketSb.length() > 0) {
                selectMarketSb.append(",");
            }
            selectMarketSb.append("sz").append(",").append("sh");

        }
        boolean showTranslation = strategy.supportsFeature(FeatureType.OPTIONAL_ZHT) && !strategy.supportsFeature(FeatureType.OPTIONAL_CN);

        // The response is judged against the offset at the time of sending, not a value another
        // response may have changed in the meantime.
        final int requested = offset; // two first-page requests (tab check, first visibility) may both be under way
        informationLoader.getNewsFlashList(offset,
                        publishTimeCursor,
                        30,
                        nextPageToken,
                        marketFilter,
                        selectMarketSb.toString(),
                        showTranslation ? 1 : 0)
                .compose(bindToLifecycle())
                .subscribeWith(new NextObserver<BaseResponse<NewsFlashListResponse>>() {

                    // Both indicators are ended. The error or timeout page appears only when there
                    // are no rows, so rows already shown stay in place: connected gives the error
                    // page and offline gives the timeout page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mViewBinding.mRefreshLayout.finishContent();
                        mViewBinding.mRefreshLayout.finishLoadMore();
                        if (newsAdapter.getItemCount() == 0) {
                            if (NetworkUtils.isConnected(mActivity)) {
                                mViewBinding.mStateLayout.showError();
                            } else {
                                mViewBinding.mStateLayout.showTimeout();
                            }

                        }
                    }

                    // Routes the response: a first page replaces and caches, a later page appends,
                    // an empty page gives an empty or no-more message, and a failed response gives
                    // the server message.
                    @Override
                    public void onNext(BaseResponse<NewsFlashListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getData() != null) {
                            List<NewsFlash> newNewsList = response.getData().getNewsFlashList();
                            if (newNewsList != null && !newNewsList.isEmpty()) {
                                // For a first page the list is replaced and cached, and quotes are
                                // watched across every row, e.g. rows 0 to 29 for a full page of
                                // 30.
                                if (requested == 0) {
                                    newsList.clear();
                                    newsList.addAll(newNewsList);
                                    NewsCache.saveNewsFlash(newNewsList);
                                    subscribeQuotes(0, newsList.size());
                                } else {
                                    newsList.addAll(newNewsList);

                                }
                                // Title bars are recomputed over the whole list, because the first
                                // row of an appended page depends on the last row of the previous
                                // page.
                                updateTitleBars(newsList);

                                // The server's offset becomes the starting point of the next
                                // load-more request.
                                offset = response.getData().getOffset();
                                mViewBinding.mStateLayout.showContent();
                                newsAdapter.notifyDataSetChanged();
                                // Only the newly received page is checked for tracking.
                                trackHkNews(newNewsList);
                            } else {
                                // An empty first page shows the empty state and caches the
                                // received value. An empty later page only reports that there is
                                // no more data.
                                if (requested == 0) {
                                    DialogHelper.showErrorToastById(R.string.empty_default);
                                    mViewBinding.mStateLayout.showEmpty();
                                    NewsCache.saveNewsFlash(newNewsList);
                                } else {
                                    DialogHelper.showErrorToastById(R.string.has_no_more);
                                    mViewBinding.mStateLayout.showContent();

                                }
                            }
                        } else {
                            // Uses the server message when it has one, and the default empty text
                            // otherwise.
                            DialogHelper.showErrorToast(StockUtils.getStringOrRes(response.getMsg(), R.string.empty_default));
                            if (newsAdapter.getItemCount() == 0) {
                                mViewBinding.mStateLayout.showError();
                            }

                        }
                        // Both indicators end after any response, so a stalled spinner cannot
                        // remain.
                        mViewBinding.mRefreshLayout.finishContent();
                        mViewBinding.mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Watches quotes for rows in the half-open range [first, last), clamped to the adapter count.
     * For example, visible rows 3 to 7 arrive as (3, 8). Related stocks with both a market and a
     * code are grouped into US, HK and HS, each group gets one realtime stream with that group's
     * quote permission, and the streams are merged into one subscription.
     */
    protected void subscribeQuotes(int firstVisiblePosition, int lastVisiblePosition) {
        List<Stock> stockList = new ArrayList<>();
        int itemCount = firstVisiblePosition;
        for (; itemCount < lastVisiblePosition && itemCount < newsAdapter.getItemCount(); itemCount++) {
            NewsFlash newsBean = newsList.get(itemCount);

            List<NewsBean.RelationStock> relationStocks = newsBean.getRelationStocks();
            if (relationStocks != null && !relationStocks.isEmpty()) {
                for (NewsBean.RelationStock relationStock : relationStocks) {
                    if (!TextUtils.isEmpty(relationStock.getMarket()) &&
                            !TextUtils.isEmpty(relationStock.getCode())) {
                        Stock stock = Stock.newStock(relationStock.getMarket(), relationStock.getCode());
                        stockList.add(stock);
                    }
                }
            }
        }
        // With no stocks in range, the method returns and the previous subscription keeps running.
        if (stockList.isEmpty()) {
            return;
        }
        List<Stock> hkStocks = new ArrayList<>();
        List<Stock> usStocks = new ArrayList<>();
        List<Stock> hsStocks = new ArrayList<>();
        // A stock outside the three groups is dropped.
        for (Stock stock : stockList) {
            if (stock != null) {
                if (stock.isUSStock()) {
                    usStocks.add(stock);
                } else if (stock.isHKStock()) {
                    hkStocks.add(stock);
                } else if (stock.isHSStock()) {
                    hsStocks.add(stock);
                }
            }
        }
        List<Observable<RealtimeStream>> observableList = new ArrayList<>();
        // The HK group is watched only when the feature strategy's isSupported() returns false.
        if (!hkStocks.isEmpty() && !SingleManager.getFeatureStrategy().isSupported()) {
            RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(hkStocks,
                    1, false,
                    SingleManager.getUserInfo().getHKQuotePermission());
            observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream));
        }
        if (!usStocks.isEmpty()) {
            RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(usStocks,
                    1, false,
                    SingleManager.getUserInfo().getUSQuotePermission());
            observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream));
        }
        if (!hsStocks.isEmpty()) {
            RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(hsStocks,
                    1, false,
                    SingleManager.getUserInfo().getHSQuotePermission());
            observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream));
        }
        if (observableList.size() <= 0) {
            return;
        }
        // The old subscription is disposed only once a new set of streams exists to replace it.
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
        }

        // toArray on a generic list produces a raw array, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        Observable<RealtimeStream>[] observables = observableList.toArray(new Observable[0]);
        // Updates run until the fragment stops, and only successful data-source events that carry
        // quote infos get through. They are delivered on the main thread with the row range
        // captured at subscribe time.
        streamDisposable = Observable.mergeArray(observables)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(WeekNewsFragment::hasQuoteInfos)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(realtimeStream -> updateStockQuotes(firstVisiblePosition, lastVisiblePosition, realtimeStream),
                        throwable -> logStreamError(throwable));

    }

    /**
     * For each quote info, scans the captured row range for related stocks with the same market
     * and code. It stores the change as an int of hundredths taken from roc: roc 1.2345 gives 123,
     * which is shown as 1.23 with its sign and a "%". The cast truncates toward zero, so -1.9
     * becomes -1.
     */
    private void updateStockQuotes(int firstVisiblePosition, int lastVisiblePosition, RealtimeStream realtimeStream) throws Throwable {
        List<QuoteInfo> infos = realtimeStream.getInfos();
        // A stream with no infos changes nothing.
        if (infos == null || infos.size() <= 0) {
            return;
        }
        for (QuoteInfo info : realtimeStream.getInfos()) {

            for (int i = firstVisiblePosition; i < lastVisiblePosition && i < newsAdapter.getItemCount(); i++) {
                NewsFlash newsBean = newsList.get(i);

                List<NewsBean.RelationStock> relationStocks = newsBean.getRelationStocks();
                if (relationStocks == null) {
                    continue;
                }
                for (NewsBean.RelationStock relationStock : relationStocks) {
                    String code = relationStock.getCode();
                    if (TextUtils.isEmpty(code)) {
                        continue;
                    }

                    // A match needs both the market and the code, because the same code can exist
                    // in two markets.
                    if (TextUtils.equals(info.getStock().getMarket(), relationStock.getMarket()) &&
                            TextUtils.equals(info.getStock().getCode(), code)) {
                        relationStock.setChg((int) (info.getQuote_data().getRoc() * 100.0));
                        relationStock.setName(info.getStock().getName());

                        // 查找最新的view
                        View tag = mViewBinding.mRecyclerView.findViewWithTag(relationStock.getMarket() + relationStock.getCode() + i);
                        // The view is looked up by the tag market + code + row index, e.g. "hk",
                        // "00700" and row 5 give "hk007005". A null result means the row has no
                        // bound view, and only the row data keeps the new values.
                        if (tag != null) {
                            TextView stockNameTv = tag.findViewById(R.id.stock_name_tv);
                            TextView stockChgTv = tag.findViewById(R.id.stock_chg_tv);
                            TextView stockCodeTv = tag.findViewById(R.id.stock_code_tv);

                            stockNameTv.setText(relationStock.getName());
                            stockChgTv.setText(AppUtils2.formatSignedFixed(2, relationStock.getChg() / 100.0) + "%");
                            stockNameTv.setTextColor(StockUtils.getPriceColor(relationStock.getChg()));
                            stockChgTv.setTextColor(StockUtils.getPriceColor(relationStock.getChg()));
                            // The code text comes from the shared format string, coloured the same
                            // as the change.
                            stockCodeTv.setText(String.format(mActivity.getResources().getString(R.string.conmon_code_string), relationStock.getCode()));
                            stockCodeTv.setTextColor(StockUtils.getPriceColor(relationStock.getChg()));

                        }
                    }
                }

            }


        }
    }


    /**
     * Sets up the state layout texts, removes market tabs whose features are off and checks the
     * first remaining tab. If that check changes the selection, the tab listener starts a
     * first-page request. It then wires the list, the refresh and load-more callbacks, the adapter
     * over newsList, and the scroll listeners.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        //设置异常占位图
        mViewBinding.mStateLayout.setTimeoutText(R.string.fail_got_data);
        mViewBinding.mStateLayout.setErrorText(R.string.fail_got_data);
        mViewBinding.mStateLayout.setErrorSrc(R.drawable.ic_timeout_light);
        mViewBinding.mStateLayout.setEmptySrc(R.drawable.ic_empty_news_light);
        mViewBinding.mStateLayout.setEmptyText(R.string.refresh_news_no);
        mViewBinding.mStateLayout.setOnReloadListener(this::retryLoad);
        mViewBinding.mRefreshLayout.setBackgroundColor(ResUtils.getColor(mActivity, R.color.grayBackground));
        mViewBinding.tabGroup.setOnCheckedChangeListener(checkedChangeListener);
        // Each market tab stays only if its news feature is enabled.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_FAST_HK)) {
            View viewById = mViewBinding.tabGroup.findViewById(R.id.radio_hk);
            mViewBinding.tabGroup.removeView(viewById);

        }
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_FAST_US)) {
            View viewById = mViewBinding.tabGroup.findViewById(R.id.radio_us);
            mViewBinding.tabGroup.removeView(viewById);

        }
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_FAST_CN)) {
            View viewById = mViewBinding.tabGroup.findViewById(R.id.radio_hs);
            mViewBinding.tabGroup.removeView(viewById);
        } else {
            // With OPTIONAL_ZHT on and OPTIONAL_CN off, the A-share tab gets the all-shares label.
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT)
                    && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)) {
                RadioButton hsRadioButton = mViewBinding.tabGroup.findViewById(R.id.radio_hs);
                hsRadioButton.setText(ResUtils.getString(R.string.cn_shares_all));
            }
        }
        // At least one market feature must be enabled; otherwise there is no first child to check.
        View child = mViewBinding.tabGroup.getChildAt(0);
        mViewBinding.tabGroup.check(child.getId());

        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                RecyclerView.VERTICAL,
                false));
        // Load-more requests from the current offset, so its response appends; refresh resets the
        // cursor to reload the first page.
        mViewBinding.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                nextPageToken = null;
                requestNewsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshNews();
            }
        });
        // The adapter reads newsList directly, so the fragment's mutations become visible after a
        // notify call.
        newsAdapter = new SeventDaysNewsAdapter(mActivity, newsList);
        mViewBinding.mRecyclerView.setAdapter(newsAdapter);

        // 添加滚动监听器
        setupScrollListeners();

        applyListMargins();
    }

    /**
     * 列表左右各留 18dp 边距
     */
    private void applyListMargins() {

        // The cast assumes the list's parent lays it out with FrameLayout parameters.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) mViewBinding.mRecyclerView.getLayoutParams();
        // 18dp is converted to pixels for the left and right margins only.
        layoutParams.setMargins(DensityUtils.dp2px(18.0F), 0, DensityUtils.dp2px(18.0F), 0);

        mViewBinding.mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * The cached page is shown first, and a network request follows only when the HK news feature
     * is on.
     */
    protected void loadDataIfNeeded() {
        loadCachedNews();
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.NEWS_FAST_HK)) {
            requestNewsList();
        }

    }

    /**
     * Lets through only stream events that carry at least one quote info.
     */
    private static boolean hasQuoteInfos(RealtimeStream domainModelStream) throws Throwable {
        return domainModelStream.getInfos() != null && domainModelStream.getInfos().size() > 0;
    }

    /**
     * Ignores ids with no view in the group, non-positive ids such as the -1 given when the check
     * is cleared, and buttons that are not checked. An unhandled id keeps the previous filter but
     * still reloads.
     */
    private void onMarketChecked(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = mViewBinding.tabGroup.findViewById(checkedId);
        if (checkedRadioButton == null) {
           return;
        }
        if (checkedId<=0){
            return;
        }
        if (!((RadioButton) mViewBinding.tabGroup.findViewById(checkedId)).isChecked()) {
            return;
        }

        switch (checkedId) {
            case R.id.radio_hk:
                marketFilter = "hk";
                break;
            case R.id.radio_us:
                marketFilter = "us";
                break;
            case R.id.radio_hs:
                // The A-share tab sends "a" as the market filter.
                marketFilter = "a";
                break;
            default:
                break;
        }

        // Any accepted tab change scrolls to the top and reloads from the first page.
        resetToTop();
    }

    /**
     * Stream errors are only logged, using their localized message.
     */
    private void logStreamError(Throwable it) throws Throwable{
        AppLogger.logError(TAG, it.getLocalizedMessage());
    }

    /**
     * Field initializers run before initBaseView, so this listener is already set when it is
     * registered.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = this::onMarketChecked;

    // 重置到顶部并刷新数据
    private void resetToTop() {
        // Scrolls first so that the replaced first page is shown from its top.
        mViewBinding.mRecyclerView.scrollToPosition(0);
        refreshNews();
    }

    /**
     * Reload from the error page: shows loading, then requests the first page with a fresh cursor.
     * Unlike refreshNews, it does not clear nextPageToken or end the refresh indicator.
     */
    private void retryLoad() {
        mViewBinding.mStateLayout.showLoading();
        offset = 0;
        publishTimeCursor = System.currentTimeMillis() / 1000;
        requestNewsList();
    }

    // 与上一条不是同一天时显示日期标题栏
    private void updateTitleBars(List<NewsFlash> list) {
        // The first row always has a bar; a later row has one when its yyyyMMdd date differs from
        // the row above. For example, dates D, D and D+1 give true, false, true.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setTitleBar(true);
            } else {
                list.get(i).setTitleBar(!TextUtils.equals(DateUtils.formatTimeWithPattern(list.get(i - 1).getPublishTime(), "yyyyMMdd"),
                        DateUtils.formatTimeWithPattern(list.get(i).getPublishTime(), "yyyyMMdd")));
            }
        }
    }


    /**
     * Sends the HK tracking event at most once per page, as soon as any related stock is an HK
     * stock.
     */
    private void trackHkNews(@Nullable List<NewsFlash> newsFlashList) {
        if (newsFlashList == null || newsFlashList.isEmpty()) {
            return;
        }

        boolean hkNewFlash = false;
        for (NewsFlash newsFlash : newsFlashList) {
            List<NewsBean.RelationStock> relationStocks = newsFlash.getRelationStocks();
            if (relationStocks != null && !relationStocks.isEmpty()) {
                for (NewsBean.RelationStock relationStock : relationStocks) {
                    if (relationStock.isHKStock()) {
                        hkNewFlash = true;
                        break;
                    }
                }
            }
            if (hkNewFlash) {
                break;
            }
        }
        if (hkNewFlash) {
            EventTracker.INSTANCE.track("HKnews-list-Express-HK");
        }
    }

    /**
     * Clears the loaded flag so the next view created for this fragment loads again on first
     * visibility.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fragment 生命周期
        dataLoaded = false;
    }

    // 重写统一的可见性变化方法
    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Only the first change to visible after the view is set up loads data; later changes only
        // pass to the base class.
        super.onVisibleChange(isVisible);
        if (isVisible && !dataLoaded) {
            // Fragment 第一次可见时执行
            dataLoaded = true;
            // 延迟加载数据
            loadDataIfNeeded();
        }
    }


    // 添加滚动监听
    protected void setupScrollListeners() {
        // On every scroll, the date header shows the day label of the first visible row, built
        // from its publish time divided by 1000.
        mViewBinding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    long time = newsList.get(firstVisibleItemPosition).getPublishTime() / 1000;
                    String dayLabel = DateUtils.formatDayLabel(time);
                    mViewBinding.tvDateTitle.setText(dayLabel);
                }
            }
        });
        // Quote resubscription happens only when scrolling comes to rest, not on each scroll
        // frame.
        mViewBinding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int currentFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int currentLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // 可见范围与上次没有重叠时整体重新订阅
                if (currentFirstVisibleItem>lastVisiblePosition
                        || currentLastVisibleItem < firstVisiblePosition) {
                    // With no overlap, e.g. the last range 0 to 5 and now 10 to 15 (10 > 5), the
                    // new range is stored and rows (10, 16) are watched.
                    lastVisiblePosition = currentLastVisibleItem;
                    firstVisiblePosition = currentFirstVisibleItem;
                    subscribeQuotes(currentFirstVisibleItem, currentLastVisibleItem + 1);
                } else {
                    // With an overlap, quotes are resubscribed only if the last visible row moved.
                    // For example, 0 to 5 becoming 2 to 7 watches (2, 8), while a change only in
                    // the first row keeps both the stored range and the subscription.
                    if (currentLastVisibleItem != lastVisiblePosition) {
                        subscribeQuotes(currentFirstVisibleItem, currentLastVisibleItem + 1);
                        lastVisiblePosition = currentLastVisibleItem;
                        firstVisiblePosition = currentFirstVisibleItem;

                    }
                }
            }
        });
    }

    /**
     * External refresh entry point, matching pull-to-refresh.
     */
    @Override
    public void refresh() {
        refreshNews();
    }
}

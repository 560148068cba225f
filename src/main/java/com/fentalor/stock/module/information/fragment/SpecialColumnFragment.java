/*
 * Shows a paged list of recommended news with a language/type selector row, loading a locally
 * cached first page before asking the server, and keeping the stock change figures on visible rows
 * live. Visibility drives loading: onVisibleChange calls loadOnVisible once per view, which shows
 * cached news and then calls refresh; resetAndRequest and onLoadMore both go through requestNews,
 * which rebuilds the rows in showNewsList. requestBody holds the paging state shared by these
 * calls: the top flag chooses replace versus append, and lastScore is the cursor for the next
 * page. When scrolling stops, the visible rows are passed to subscribeQuotes, whose stream writes
 * new change values into the rows and redraws them.
 */
package com.fentalor.stock.module.information.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.RecentKeyCache;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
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
import java.util.concurrent.TimeUnit;

import stock.cache.NewsStatusCache;

import app.feature.FeatureConfig;
import app.feature.FeatureType;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.yx.basic.common.rx.NextObserver;

import kotlin.jvm.functions.Function1;

import refresh.Refreshable;

import kotlin.Unit;

import util.DateUtils;
import util.NetworkUtils;
import app.util2.UIUtil;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.FragmentEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SpecialColumnFragment extends BaseFragment implements OnLoadMoreListener, Refreshable {

    /**
     * Adapter rows. After showNewsList, index 0 is a LanguageSelectionItem header and the news
     * items follow it in newsList order.
     */
    private List<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * News items only, without the header; the source from which items is rebuilt and the list
     * that the top and load-more results replace or extend.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * Paging state for the recommend request. The top flag tells onNext whether to replace
     * newsList or append to it, and lastScore is taken from the last item of each response.
     */
    private CommendNewsRequestBody requestBody = new CommendNewsRequestBody(true);
    /**
     * Each is set to null or disposed before a replacement is stored, so at most one news request
     * and one quote stream is held at a time.
     */
    private Disposable requestDisposable, quoteDisposable;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private LinearLayoutManager layoutManager;
    /**
     * The row window last passed to subscribeQuotes. lastVisiblePosition starts at -1, so the
     * first idle scroll, with a first visible row of 0 or more, always subscribes.
     */
    private int firstVisiblePosition = 0;
    protected int lastVisiblePosition = -1;
    protected boolean hasCachedNews = false;
    /**
     * Guards onVisibleChange so cache and network load once per view; it is cleared in
     * onDestroyView and when a request is cancelled on hide.
     */
    private boolean hasLoaded = false;
    /**
     * Sticky copy of the selector, shown over the list once the in-list header row scrolls away.
     */
    private NewsTypeSelectionView languageSelectionView;
    /**
     * Value sent to the server and matched against the cached language id; it is derived from
     * selectedTag by typeToTag.
     */
    private int newsType = 0;
    /**
     * Raw value from the selector, pushed back into both selector views so they show the same
     * choice.
     */
    private int selectedTag = 0;

    /**
     * Marker type only; the adapter picks the item_language_selection layout by this class, and
     * the row's state comes from selectedTag in bindLanguageItem.
     */
    class LanguageSelectionItem {
        // Empty header item for the language selection row.
    }

    public SpecialColumnFragment() {
        // Required empty public constructor
    }

    /**
     * The cache is used only if it was saved for the current newsType and is non-empty; it holds a
     * JSON list of NewsBean written by NewsCache.saveRecommend. With no usable cache the state
     * layout shows loading until requestNews answers.
     */
    private void loadCachedNews() {

        int msgType = NewsCache.getRecommendLangTypeId();
        String lastNews = NewsCache.getRecommendId();
        if (msgType == newsType && !TextUtils.isEmpty(lastNews)) {

            hasCachedNews = true;
            //有缓存
            List<NewsBean> cacheNews = SingleManager.getGson().fromJson(lastNews,
                    new TypeToken<List<NewsBean>>() {
                    }.getType());
            // A cache that parses to null or to an empty list leaves newsList and items unchanged.
            if (cacheNews != null && cacheNews.size() > 0) {
                newsList.clear();
                newsList.addAll(cacheNews);
                // These rows are added without the header; showNewsList adds the header once the
                // network answer arrives.
                items.addAll(newsList);
            }
        } else {
            stateLayout.showLoading();
        }

        if (hasCachedNews) {
            adapter.notifyDataSetChanged();
            stateLayout.showContent();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    @Override
    protected void initBaseView(View view) {

        super.initBaseView(view);

        stateLayout = view.findViewById(R.id.state_layout);
        stateLayout.setStateGravity(StateLayout.StateGravity.TOP);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; new data comes from load-more, the selector, the refresh row and
        // the state layout's reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        languageSelectionView = (NewsTypeSelectionView) view.findViewById(R.id.sticky_lang_selection_view);
        // 设置回调
        languageSelectionView.setSelectedCallback(typeSelectionCallback);
        recyclerView = view.findViewById(R.id.mNewsRecyclerView);
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Child views cannot take focus, so rows with clickable parts do not grab focus inside the
        // list.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        initAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Quotes are subscribed only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //get the visible item range
                    //获取可见item的position范围
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    //Only the new position exceeds the original position, subscribe the item of the corresponding position to the quotation
                    //只有新的position比原来的position超出时,为对应position的item订阅行情
                    if (firstVisibleItemPosition > lastVisiblePosition || lastVisibleItemPosition < firstVisiblePosition) {
                        lastVisiblePosition = lastVisibleItemPosition;
                        firstVisiblePosition = firstVisibleItemPosition;
                        subscribeQuotes(firstVisibleItemPosition, lastVisibleItemPosition + 1);
                    } else {
                        // Each call replaces the previous subscription, so the whole visible
                        // window is passed on. Scrolling down from 0–5 to 3–8 calls
                        // subscribeQuotes(3, 9).
                        if (lastVisibleItemPosition != lastVisiblePosition) {
                            subscribeQuotes(firstVisibleItemPosition, lastVisibleItemPosition + 1);
                            lastVisiblePosition = lastVisibleItemPosition;
                            firstVisiblePosition = firstVisibleItemPosition;

                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Uses the first fully visible row. While the header row at index 0 is fully
                // visible the sticky selector is hidden; once a NewsBean row is first fully
                // visible, the sticky copy appears with the current selectedTag.
                int itemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // This bound check covers -1 (no fully visible row) and a stale position after
                // items was rebuilt.
                if (itemPosition >= 0 && itemPosition < items.size()) {
                    boolean shown = false;
                    Object itemAt = items.get(itemPosition);
                    if (itemAt instanceof NewsBean) {
                        shown = true;
                    }
                    if (shown && languageSelectionView.getVisibility() != View.VISIBLE) {
                        languageSelectionView.setSelectedTag(selectedTag);
                        languageSelectionView.setVisibility(View.VISIBLE);
                    } else if (!shown && languageSelectionView.getVisibility() == View.VISIBLE) {
                        languageSelectionView.setVisibility(View.GONE);
                    }
                }

            }
        });

        // The state layout's retry action shows loading and then starts a full refresh.
        stateLayout.setOnReloadListener(this::reloadFromState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view created for this fragment load cache and network again on its first
        // visible change.
        hasLoaded = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        // Keeps the lastScore from the previous response, so the server returns the page after it,
        // and marks the answer to be appended.
        requestBody.setTop(false);
        requestNews(false);
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {

            // Loads once per view. onDestroyView clears hasLoaded, so a recreated view loads again
            // from cache and network; a request cancelled on hide clears it as well.
            if (!hasLoaded) {
                hasLoaded = true;
                // 隐藏状态变为可见时，进行刷新
                loadOnVisible();
            }

        } else if (requestDisposable != null && !requestDisposable.isDisposed()) {
            // Hiding the fragment cancels the request in flight, so it loads again when shown.
            requestDisposable.dispose();
            // Cleared here and in the observer's callbacks, so a finished request is never
            // disposed again on a later hide.
            requestDisposable = null;
            hasLoaded = false;
            // Ends any load-more spinner that would have waited for the cancelled request.
            refreshLayout.finishLoadMore();
        }
    }

    private void onTypeChanged() {
        // A type change restarts paging from the top and passes true, so the tip transformer is
        // applied and the list scrolls to the header when the answer arrives.
        resetAndRequest(true);
    }

    private void initAdapter() {
        // Registers two row types by class: the selector header and news items. Both come from the
        // items list passed to updateData at the end.
        adapter = SlimAdapter.create()
                .register(R.layout.item_language_selection, LanguageSelectionItem.class, this::bindLanguageItem)
                .register(R.layout.item_news, NewsBean.class, new SlimInjector<NewsBean>() {


                    // Tapping the refresh area on the history-line row scrolls to the top and
                    // loads the first page again.
                    private void onRefreshClick(View v) {
                        recyclerView.scrollToPosition(0);
                        SpecialColumnFragment.this.refresh();
                    }

                    private void onNewsClick(NewsBean bean, TextView newsTitleTv, View view) {
                        // The title is dimmed right away, so the row does not have to be rebound
                        // to show it as read.
                        NewsStatusCache.getInstance().saveIfAbsent(bean);
                        newsTitleTv.setTextColor(ContextCompat.getColor(mActivity, R
                                .color.informationTextColorLight));
                        InfoDetailActivity.startInfoDetail(mActivity, "", 1,
                                bean.getNewsId(), bean.getAlgorithm());
                    }

                    @Override
                    public void onInject(NewsBean data, SlimViewHolder<? extends SlimViewHolder> holder) {
                        // Find views.
                        View newsLine = holder.findViewById(R.id.news_line_view);
                        View llNewsRefresh = holder.findViewById(R.id.ll_news_refresh);
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getItemView().getLayoutParams();
                        // Compares by reference with the last element of newsList to find the
                        // final row. It gets a 30dp bottom margin and no divider.
                        if (data == newsList.get(newsList.size() - 1)) {
                            // Last item: extra bottom margin and no divider line.
                            layoutParams.setMargins(0, 0, 0, UIUtil.dpToPx(30F));
                            newsLine.setVisibility(View.GONE);
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0);
                            newsLine.setVisibility(View.VISIBLE);
                        }
                        llNewsRefresh.setOnClickListener(this::onRefreshClick);
                        // Only the item that was last before a load-more page has this flag, so
                        // its refresh area shows and its divider is hidden.
                        if(data.isHistoryLine()){
                            llNewsRefresh.setVisibility(View.VISIBLE);
                            newsLine.setVisibility(View.GONE);
                        }else {
                            llNewsRefresh.setVisibility(View.GONE);
                        }
                        TextView newsTitleTv = (TextView) holder.findViewById(R.id.news_title_tv);
                        ImageView smallIv = (ImageView) holder.findViewById(R.id.news_small_iv);
                        View stockInfoLl = holder.findViewById(R.id.stock_info_ll);
                        TextView stockNameTv = (TextView) holder.findViewById(R.id.stock_name_tv);
                        TextView stockPriceTv = (TextView) holder.findViewById(R.id.stock_chg_tv);
                        ImageView bigIv = (ImageView) holder.findViewById(R.id.news_big_iv);
                        View newMidLl = holder.findViewById(R.id.news_mid_ll);
                        ImageView newsMid1Iv = (ImageView) holder.findViewById(R.id.news_mid_1_iv);
                        ImageView newsMid2Iv = (ImageView) holder.findViewById(R.id.news_mid_2_iv);
                        ImageView newsMid3Iv = (ImageView) holder.findViewById(R.id.news_mid_3_iv);
                        TextView newsLabelTv = (TextView) holder.findViewById(R.id.news_label_tv);
                        TextView newsSourceTv = (TextView) holder.findViewById(R.id.news_source_tv);
                        TextView newsTimeTv = (TextView) holder.findViewById(R.id.news_times_tv);
                        TextView algorithmTv = (TextView) holder.findViewById(R.id.news_algorithm_tv);
                        View newsCloseView = holder.findViewById(R.id.news_close_view);
                        TextView refreshTv = (TextView) holder.findViewById(R.id.tv_refresh);
                        // The close control keeps its layout space but is never shown here.
                        newsCloseView.setVisibility(View.INVISIBLE);

                        // 点击事件
                        RxView.clicks(stockInfoLl).throttleFirst(500L, TimeUnit.MILLISECONDS)
                                .subscribe(new NextObserver<Unit>() {
                                    @Override
                                    public void onNext(Unit unit) {
                                        super.onNext(unit);
                                        // Go to stock detail activity.
                                        if (data.isOtcEtfStock()) {
                                            // H5 page for OTC ETF.
                                            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + data.getETFSinId()));
                                        } else {
                                            // Native page for normal stocks.
                                            StockDetailActivity.startActivity(mActivity, data.getStock());
                                        }
                                    }
                                });
                        // The title uses the light colour when NewsStatusCache reports the item as
                        // read and the normal colour otherwise; the recycled view is always reset
                        // either way.
                        if (NewsStatusCache.getInstance().markAsRead(data).isRead()) {
                            // 已读的话，暗一点
                            newsTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.informationTextColorLight));
                        } else {
                            //默认文字颜色
                            newsTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color.informationTextColor));
                        }
                        holder.getItemView().setOnClickListener(v -> onNewsClick(data, newsTitleTv, v));


                        // 有1到2张图显示小图
                        //有3张以上图片显示时显示一排小图
                        if (data.getImgList() == null || data.getImgList().size() == 0) {
                            //无图
                            smallIv.setVisibility(View.GONE);
                            newMidLl.setVisibility(View.GONE);
                            newsTitleTv.setMaxLines(2);
                        } else {
                            if (data.getImgList().size() >= 3) {
                                newsTitleTv.setMaxLines(2);
                                smallIv.setVisibility(View.GONE);
                                newMidLl.setVisibility(View.VISIBLE);
                                newsMid2Iv.setVisibility(View.GONE);
                                newsMid3Iv.setVisibility(View.GONE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity, data.getImgList().get(0), 5, newsMid1Iv);
                                newsMid2Iv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity, data.getImgList().get(1), 5, newsMid2Iv);
                                newsMid3Iv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity, data.getImgList().get(2), 5, newsMid3Iv);
                            } else {
                                smallIv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity, data.getImgList().get(0), 5, smallIv);
                                newMidLl.setVisibility(View.GONE);
                                //3行
                                if (TextUtils.isEmpty(data.getStockName())) {
                                    newsTitleTv.setMaxLines(3);
                                } else {
                                    newsTitleTv.setMaxLines(2);
                                }
                            }
                        }

                        bigIv.setVisibility(View.GONE);

                        // The stock block shows only when the item has a stock name; its colours
                        // follow the sign of the change value.
                        if (!TextUtils.isEmpty(data.getStockName())) {
                            stockInfoLl.setVisibility(View.VISIBLE);
                        } else {
                            stockInfoLl.setVisibility(View.GONE);
                        }


                        //涨跌幅的和数字的颜色
                        stockNameTv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));
                        stockPriceTv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));


                        // For news type 3 the label shows the place_top string, ignoring any tag;
                        // for other types it shows the tag, or is hidden when the tag is empty.
                        if (data.getNewsType() == 3) {
                            newsLabelTv.setText(getResources().getString(R.string.place_top));
                            newsLabelTv.setVisibility(View.VISIBLE);
                        } else {
                            //文字标签
                            if (!TextUtils.isEmpty(data.getTag())) {
                                newsLabelTv.setVisibility(View.VISIBLE);
                                newsLabelTv.setText(data.getTag());
                            } else {
                                newsLabelTv.setVisibility(View.GONE);
                            }
                        }
                        if (TextUtils.isEmpty(data.getSource())) {
                            newsSourceTv.setVisibility(View.GONE);
                        } else {
                            newsSourceTv.setVisibility(View.VISIBLE);
                        }

                        //给各个View赋值
                        //标题
                        newsTitleTv.setText(data.getTitle());
                        //股票简称
                        stockNameTv.setText(data.getStockName());
                        //股票涨跌幅
                        stockPriceTv.setText(data.getStockChg());
                        //new来源
                        newsSourceTv.setText(data.getSource());
                        //new发布是时间
                        newsTimeTv.setText(DateUtils.formatRelativeTime(data.getPublishTime()));
                        algorithmTv.setVisibility(View.GONE);
                    }
                }).attachTo(recyclerView);

        adapter.updateData(items);
    }

    /**
     * A filter for the quote stream that drops updates with a null or empty info list, so doOnNext
     * and onQuoteUpdate run only when there is something to apply.
     */
    private static boolean hasQuoteInfos(RealtimeStream stream) throws Throwable {
        return stream.getInfos() != null && stream.getInfos().size() > 0;
    }

    /**
     * Only newsType 0 sends a category ("abs"); every other type sends null.
     */
    private String getCategory() {
        if (newsType == 0) {
            return "abs";
        } else {
            return null;
        }
    }

    /**
     * Any request in flight is disposed first, so only the latest answer changes the list.
     * isShowTip adds the tip transformer and, on success, a scroll to the header row.
     */
    private void requestNews(boolean isShowTip) {


        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }

        FeatureConfig config = SingleManager.getFeatureStrategy();
        String accept_language = config.getLabel();

        // The flag is 1 only when the optional ZHT feature is on and the optional CN feature is
        // off; every other combination sends 0.
        boolean havezl = config.supportsFeature(FeatureType.OPTIONAL_ZHT) &&
                !config.supportsFeature(FeatureType.OPTIONAL_CN);
        Observable<BaseResponse<RecommendNewsResponse>> observable = new InformationLoader()
                .getRecommendNewsList(requestBody, newsType, getCategory(), accept_language, havezl? 1:0)
                .compose(bindToLifecycle());
        if (isShowTip) {
            observable = observable.compose(new TipTransformer<>(mActivity));
        }
        observable
                .subscribe(new NextObserver<BaseResponse<RecommendNewsResponse>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        requestDisposable = null;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // items is empty only while no cache was loaded and showNewsList has not
                        // run; after that the header row keeps the count above zero. Otherwise
                        // newsList is kept as it was and redrawn.
                        if (adapter.getItemCount() == 0) {
                            if (NetworkUtils.isNetworkAvailable(getContext())) {
                                showEmpty();
                            } else {
                                showError();
                            }
                        } else {
                            showNewsList(true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so onVisibleChange and the next requestNews call can cancel this
                        // request.
                        requestDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<RecommendNewsResponse> response) {
                        super.onNext(response);
                        requestDisposable = null;
                        if (response.isSuccess()) {
                            List<NewsBean> responseList = response.getData().getNewsBeanList();
                            if (responseList != null && !responseList.isEmpty()) {
                                // 把已经加载到的数据ID缓存住
                                for (NewsBean newsBean : responseList) {
                                    // Each returned id and algorithm pair is added to
                                    // RecentKeyCache when that single instance exists.
                                    RecentKeyCache recentKeyCache = SingleManager.getSingle(RecentKeyCache.class);
                                    if (recentKeyCache != null) {
                                        recentKeyCache.add(newsBean.getNewsId(), newsBean.getAlgorithm());
                                    }
                                }

                                // 记录最后一条
                                requestBody.setLastScore(responseList.get(responseList.size() - 1).getScore());
                                // A top request replaces the list and saves it to NewsCache keyed
                                // by newsType, and loadCachedNews later reads that back; load-more
                                // results are appended and not saved.
                                if (requestBody.isTop()) {
                                    // Clear cached data.
                                    newsList.clear();
                                    // 顶部刷新显示获取的数据
                                    newsList.addAll(responseList);
                                    // 顶部刷新，保存最新的数据到本地
                                    NewsCache.saveRecommend(responseList, newsType);
                                } else {
                                    // 底部加载更多，直接将获取的数据填入

                                    //修改上一条数据

                                    clearHistoryLines();

                                    // Marks the item that ended the previous batch, after
                                    // clearHistoryLines, so exactly one history line exists at a
                                    // time.
                                    newsList.get(newsList.size() - 1).setHistoryLine(true);
                                    newsList.addAll(responseList);
                                }
                            } else {
                                // An empty top answer clears the list, so the empty or loading
                                // state replaces stale cached rows.
                                if (requestBody.isTop()) {
                                    // Clear cached data.
                                    newsList.clear();
                                }
                            }
                            // Only a null list sets no-more-data; an empty list leaves load-more
                            // enabled.
                            if (responseList == null) {
                                refreshLayout.setNoMoreData(true);
                            }

                            showNewsList(false);

                            if (isShowTip) {
                                int index = -1;
                                // Finds the header row, which showNewsList has just put at index
                                // 0.
                                for (int i = 0; i < items.size(); i++) {
                                    if(items.get(i) instanceof LanguageSelectionItem){
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0) {
                                    // 只滑动到标题位置
                                    recyclerView.scrollToPosition(index);
                                }
                            }

                        } else {
                            // A response that is not a success keeps newsList as it was and
                            // redraws it with error set, so an empty list shows the empty state.
                            showNewsList(true);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Each of these four switches the state layout view and also switches load-more, which is
     * enabled only while content is shown.
     */
    protected void showEmpty() {
        stateLayout.showError();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showLoading() {
        stateLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showError() {
        stateLayout.showTimeout();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showContent() {
        stateLayout.showContent();
        refreshLayout.setEnableLoadMore(true);
    }

    public void reloadData() {
        refresh();
    }

    public void refresh() {
        resetAndRequest(false);
    }

    private void reloadFromState() {
        stateLayout.showLoading();
        refresh();
    }

    /**
     * Clearing lastScore and setting top makes the next answer the first page and replace the
     * list. Resetting no-more-data lets load-more work again after a previous null page.
     */
    private void resetAndRequest(boolean isShowTip) {
        // 列表默认请求新数据
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        requestNews(isShowTip);
        refreshLayout.setNoMoreData(false);
    }

    private void loadOnVisible() {
        // 加载磁盘中的数据，并刷新界面
        loadCachedNews();
        // 刷新界面
        refresh();
    }



    /**
     * Builds realtime streams for the stocks of NewsBean rows in [start, end), with end exclusive
     * and cut to the adapter size. Rows without related stocks, or with OTC ETF stocks, are
     * skipped.
     */
    private void subscribeQuotes(int start, int end) {

        List<Stock> stockList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            if ( i >= adapter.getItemCount()) {
                break;
            }
            if (adapter.getItem(i) instanceof NewsBean) {
                NewsBean newsBean = (NewsBean) adapter.getItem(i);
                // 有关联的股票，才去请求股票行情
                if (newsBean != null && newsBean.getRelationStocks() != null
                        && newsBean.getRelationStocks().size() > 0
                        && !newsBean.isOtcEtfStock()) { // OTC ETF 用不了实时行情
                    stockList.add(newsBean.getStock());
                }
            }
        }

        // When no row in the window has a stock, the method returns before the old quoteDisposable
        // is disposed, so the previous subscription stays active.
        if (stockList.size() == 0) {
            return;
        }
        //建立港股和美股互斥
        List<Stock> hkStockList = new ArrayList<>();
        List<Stock> usStockList = new ArrayList<>();
        List<Stock> hsStockList = new ArrayList<>();
        for (Stock stock : stockList) {
            if (stock != null) {
                if (stock.isUSStock()) {
                    usStockList.add(stock);
                } else if (stock.isHKStock()) {
                    hkStockList.add(stock);
                } else if (stock.isHSStock()) {
                    hsStockList.add(stock);
                }
            }
        }

        List<Observable<RealtimeStream>> watches = new ArrayList<>();

        if(!hkStockList.isEmpty()){
            RealtimeStream rts = QuoteManager.buildRealtimeStream(hkStockList, 1, false, SingleManager.getUserInfo().getHKQuotePermission());
            Observable<RealtimeStream> watch = QuoteModelHelper.getQuoteManager().beginWatchStream(rts);
            watches.add(watch);
        }

        if(!usStockList.isEmpty()){
            RealtimeStream rts = QuoteManager.buildRealtimeStream(usStockList, 1, false, SingleManager.getUserInfo().getUSQuotePermission());
            Observable<RealtimeStream> watch = QuoteModelHelper.getQuoteManager().beginWatchStream(rts);
            watches.add(watch);
        }

        if(!hsStockList.isEmpty()){
            RealtimeStream rts = QuoteManager.buildRealtimeStream(hsStockList, 1, false, SingleManager.getUserInfo().getHSQuotePermission());
            Observable<RealtimeStream> watch = QuoteModelHelper.getQuoteManager().beginWatchStream(rts);
            watches.add(watch);
        }

        if(watches.size() <= 0)return;

        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        // The per-market streams are merged into one subscription that ends when the fragment
        // stops. Only successful data-source updates that carry quote infos reach the main thread.
        quoteDisposable = Observable.mergeArray((Observable<RealtimeStream>[]) watches.toArray(new Observable[0]))
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(SpecialColumnFragment::hasQuoteInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(rs -> {
                    if (rs.getInfos() != null && rs.getInfos().size() > 0) {
                        for (QuoteInfo quoteInfo : rs.getInfos()) {
                            // 某只股票变化了
                            for (int i = start; i < end; i++) {
                                if (i >= adapter.getItemCount()) {
                                    break;
                                }
                                if (adapter.getItem(i) instanceof NewsBean) {
                                    NewsBean newsBean = (NewsBean) adapter.getItem(i);
                                    if (newsBean != null && newsBean.getRelationStocks() != null && newsBean.getRelationStocks().size() > 0) {
                                        // 只监听两者相同的
                                        NewsBean.RelationStock relationStock = newsBean.getRelationStocks().get(0);
                                        if (TextUtils.equals(quoteInfo.getStock().getId(), relationStock.getStockId())) {
                                            relationStock.setChg((int) (quoteInfo.getQuote_data().getRoc() * 100));
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .subscribe(this::onQuoteUpdate, this::onStreamError);
    }

    /**
     * @param rs 行情数据
     */
    private void onQuoteUpdate(RealtimeStream rs) throws Throwable {
        //本片中, 只处理状态为正确的数据
        adapter.notifyDataSetChanged();
    }

    /**
     * Stream errors are only logged. The row values keep the last quote they got.
     */
    private void onStreamError(Throwable e) throws Throwable {
        AppLogger.logError(TAG, e.getLocalizedMessage());
    }

    /**
     * Called each time the header row is bound. It restores selectedTag and shares the same
     * callback as the sticky selector, so both views drive one handler.
     */
    private void bindLanguageItem(LanguageSelectionItem languageSelectionItem, SlimViewHolder slimViewHolder) {
        NewsTypeSelectionView langSelectionView = (NewsTypeSelectionView) slimViewHolder.findViewById(R.id.news_type_selection_view);
        langSelectionView.setSelectedTag(selectedTag);
        langSelectionView.setSelectedCallback(typeSelectionCallback);
    }

    /**
     * Clears the flag on every item before a new one is set, so the refresh row appears at most
     * once.
     */
    private void clearHistoryLines(){
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).setHistoryLine(false);
        }
    }

    /**
     * Rebuilds items from scratch with the header first, so it is safe to call after any change to
     * newsList.
     */
    private void showNewsList(boolean error) {
        items.clear();
        items.add(new LanguageSelectionItem());
        // If the news list is empty, show empty layout.
        if (newsList.isEmpty()) {
            // An empty list without an error still shows the sticky selector, so the user can
            // switch type from the empty screen.
            if (error) {
                showEmpty();
            } else {
                showLoading();
                if (languageSelectionView.getVisibility() == View.GONE) {
                    languageSelectionView.setSelectedTag(selectedTag);
                    languageSelectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showContent();
            items.addAll(newsList);
        }

        // The null check allows a call before initAdapter has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the selector value to the newsType sent to the server. When
     * GlobalConfig.getEnvironmentType() returns 3, 1 and 3 are swapped (selecting 1 sends 3);
     * every other value, and every value in other environments, passes through unchanged.
     */
    private int typeToTag(int type) {
        if (GlobalConfig.getEnvironmentType() == 3) {
            // Types 1 and 3 are swapped for language type 3.
            if (type == 1) {
                return 3;
            } else if (type == 3) {
                return 1;
            } else {
                return type;
            }
        } else {
            return type;
        }
    }

    /**
     * One callback instance given to both selector views, so either one changes the type in the
     * same way.
     */
    private Function1<Integer, Unit> typeSelectionCallback = this::onTypeChanged;

    /**
     * Stores both the mapped type and the raw selection before restarting, because resetAndRequest
     * and the rebinds read them. It returns null for the Kotlin Unit result.
     */
    private Unit onTypeChanged(Integer type) {
        newsType = typeToTag(type);
        selectedTag = type;
        onTypeChanged();
        return null;
    }
}

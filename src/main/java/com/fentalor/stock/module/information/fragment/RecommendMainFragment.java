/*
 * Shows a recommended-news feed as a single RecyclerView of mixed rows: an optional banner, an
 * optional auto-scrolling flash strip, a news-type selector row, then the news items. On start it
 * restores cached banner and news rows, then asks for the first page. Refresh and tag changes
 * reset the paging cursor held in the shared request body, while load-more keeps it so the next
 * page is appended. Each response rebuilds listItems from bannerListBean, flashNews and newsList
 * in that fixed order and redraws the adapter. When scrolling stops, the related stocks of the
 * visible news rows are subscribed for realtime quotes, and each quote writes its change into the
 * matching row. A sticky copy of the selector is shown while a news row is the first fully visible
 * item.
 */
package com.fentalor.stock.module.information.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.api.response.RoundSowingResponse;
import com.fentalor.stock.module.information.bean.FlashNewsBean;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.BannerListBean;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.RecentKeyCache;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.banner.CustomBanner;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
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

import tracking.EventTracker;
import stock.cache.NewsStatusCache;
import com.jakewharton.rxbinding4.view.RxView;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import com.yx.basic.common.rx.NextObserver;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.functions.Function1;
import com.fentalor.stock.views.recycler.SlimViewHolder;
import scroll.TopScrollable;
import app.optional.TextWidthUtils;
import kotlin.Unit;
import com.fentalor.stock.cryptos.DateUtil;
import util.NetworkUtils;
import app.util2.UIUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The refresh and load-more callbacks come from SmartRefreshLayout, and the two scroll-to-top
 * entry points come from TopScrollable. Every view field is bound in initBaseView, and the
 * listeners below rely on those fields.
 */
public class RecommendMainFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TopScrollable {

    private StateLayout stateLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private NewsTypeSelectionView langSelectionView;
    private RecyclerView newsRecyclerView;
    private LinearLayoutManager newsLayoutManager;
    /**
     * This is the backing list given to the banner in setupBanner. updateBanner clears and refills
     * this same instance, so the banner reads new pages without its adapter being set again.
     */
    private List<BannerData> bannerDataList = new ArrayList<>();
    private BannerListBean bannerListBean; //广告
    /**
     * This is the list handed to mainAdapter in setupAdapter. rebuildItems and restoreCache change
     * this same instance and then call notifyDataSetChanged, instead of passing a new list.
     */
    private List<Object> listItems = new ArrayList<>(); // 整合所有类型的数据
    /**
     * A marker row with no fields. The adapter binds it to the selector layout, and loadNews
     * searches listItems for it to find the row to scroll to after a tag change.
     */
    class LanguageSelectionItem {}
    /**
     * The type sent with each news request, and the key the news cache is saved and restored
     * under. When the environment type is 3, it can differ from selectedTag; see onTagSelected for
     * the mapping.
     */
    private int newsType = 1;
    /**
     * The tag as the user picked it. It is pushed back into both selector views, the sticky one
     * and the in-list row.
     */
    private int selectedTag = 1;


    /**
     * The pages received so far. A top page replaces the list and a load-more page is appended to
     * it.
     */
    private List<NewsBean> newsList = new ArrayList<>(); //新闻列表
    /**
     * Holds the flash items. Its list stays null until getRoundSowing succeeds, and rebuildItems
     * adds the flash row only once that list is non-null.
     */
    private FlashNewsBean flashNews = new FlashNewsBean();//快讯

    /**
     * Carries the paging cursor between calls: the top flag and the last score. resetAndLoad sets
     * top with a null score, onLoadMore clears top, and every non-empty page stores the score of
     * its last item.
     */
    private CommendNewsRequestBody requestBody = new CommendNewsRequestBody(true); //新闻请求 发送

    /**
     * The current merged quote subscription. watchVisibleStocks disposes it before subscribing
     * again, so no more than one runs from here at a time.
     */
    private Disposable quoteDisposable;
    private int firstVisiblePos=0;
    /**
     * Together with firstVisiblePos, this is the range last passed to watchVisibleStocks. It
     * starts at -1, so on the first idle check the test first <= -1 fails and the else branch
     * subscribes.
     */
    protected int lastVisiblePos=-1;
    /**
     * Set by restoreCache when either cached string is non-empty. The cached rows are then shown
     * as content before the network answers.
     */
    protected boolean hasCache = false;
    /**
     * The news request in flight. loadNews disposes it first, so an older response from a refresh
     * or tag change cannot land on top of a newer one.
     */
    private Disposable newsDisposable;

    private SlimAdapter mainAdapter;

    /**
     * Each flash step moves the strip by this many pixels (68 dp) over flashAnimDuration ms, and a
     * step repeats every flashDelay ms.
     */
    protected int flashItemHeight = UIUtil.dpToPx(68.0F);
    protected long flashDelay = 5000;
    protected long flashAnimDuration = 1000;
    private SlimAdapter flashAdapter;
    /**
     * Vertical scrolling is turned off, so the user cannot drag the flash strip. Only
     * animateFlashScroll moves it, through scrollToPositionWithOffset. It is attached in
     * bindFlashNews, and only when the strip has no adapter yet.
     */
    private LinearLayoutManager flashLayoutManager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In environment type 3 the default request type is 3 while selectedTag stays 1. This
        // matches onTagSelected, where tag 1 maps to type 3.
        if(GlobalConfig.getEnvironmentType()== 3){
            newsType=3;
        }
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.state_layout);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The sticky selector lives outside the list. It shares tagSelectedCallback with the
        // in-list selector row, so a pick in either one runs the same reload.
        langSelectionView = view.findViewById(R.id.sticky_lang_selection_view);
        langSelectionView.setSelectedCallback(tagSelectedCallback);
        newsRecyclerView = view.findViewById(R.id.mNewsRecyclerView);
        newsLayoutManager = new RecyclerViewLinearLayoutManager(getContext());
        flashLayoutManager=new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        newsRecyclerView.setLayoutManager(newsLayoutManager);
        newsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // This must run before restoreCache, because restoreCache calls
        // mainAdapter.notifyDataSetChanged.
        setupAdapter();
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Quote subscriptions change only when scrolling stops, not on every scrolled
                // frame.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // 停止滚动
                        // Despite the variable names, these positions include partly visible
                        // items.
                        int firstCompletelyVisibleItemPosition = newsLayoutManager.findFirstVisibleItemPosition();
                        int lastCompletelyVisibleItemPosition = newsLayoutManager.findLastVisibleItemPosition();
                        // Overlap test between the new range and the range last watched. With no
                        // overlap, the else branch always subscribes again. With overlap, it
                        // subscribes only if the last position moved, so a scroll that shifts only
                        // the top edge keeps the old subscription.
                        if (firstCompletelyVisibleItemPosition <= lastVisiblePos && lastCompletelyVisibleItemPosition >= firstVisiblePos) {
                            // 与上次可见区间有重叠时重新订阅当前可见区间
                            if (lastCompletelyVisibleItemPosition != lastVisiblePos) {
                                // The whole visible range is passed, because each call replaces
                                // the previous subscription. For example, going from 0..5 to 3..8
                                // calls watchVisibleStocks(3, 9), because end is exclusive.
                                watchVisibleStocks(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition + 1);
                                lastVisiblePos=lastCompletelyVisibleItemPosition;
                                firstVisiblePos=firstCompletelyVisibleItemPosition;
                            }
                        } else {
                            // The range is stored even if watchVisibleStocks then finds no stocks
                            // and returns early.
                            lastVisiblePos=lastCompletelyVisibleItemPosition;
                            firstVisiblePos=firstCompletelyVisibleItemPosition;
                            watchVisibleStocks(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition + 1);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This uses the first completely visible item, not the first partly visible one
                // used for quotes. The sticky selector therefore switches only once a row is fully
                // on screen.
                int firstCompletelyVisibleItemPosition = newsLayoutManager.findFirstCompletelyVisibleItemPosition();
                // 检查滚动位置是否有效
                if (firstCompletelyVisibleItemPosition >= 0 && firstCompletelyVisibleItemPosition < listItems.size()) {
                    // 检查第一个可见项是否为 NewsBean 类型
                    boolean isFirstItemNewsBean = listItems.get(firstCompletelyVisibleItemPosition) instanceof NewsBean;

                    // 根据第一个可见项的类型来显示或隐藏 langSelectionView
                    if (isFirstItemNewsBean && langSelectionView.getVisibility() != View.VISIBLE) {
                        // The sticky view is synced with selectedTag before it is shown, because a
                        // tag picked in the in-list row changes only selectedTag.
                        langSelectionView.setSelectedTag(selectedTag);
                        langSelectionView.setVisibility(View.VISIBLE);
                    } else if (!isFirstItemNewsBean && langSelectionView.getVisibility() == View.VISIBLE) {
                        // Hidden when a banner, flash or selector row is first, so the in-list
                        // selector row stands in for it there.
                        langSelectionView.setVisibility(View.GONE);
                    }
                }
            }
        });
        stateLayout.setOnReloadListener(this::onReloadClicked);
        // 恢复缓存数据
        restoreCache();
        // 重新加载新闻资讯列表数据
        reloadNews();
    }

    /**
     * The reload button shows the loading state, then repeats the first-page load.
     */
    private void onReloadClicked() {
        stateLayout.showLoading();
        reloadNews();
    }


    /**
     * setEnableLoadMore is true only while content is shown. Every error or empty state turns it
     * off.
     */
    protected void showContent() {
        stateLayout.showContent();
        smartRefreshLayout.setEnableLoadMore(true);
    }

    protected void showEmptyState() {
        stateLayout.showEmpty();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    protected void showNetworkError() {
        // A timeout layout is shown for a lost connection, and an error layout for a failed
        // request while connected.
        stateLayout.showTimeout();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    protected void showServerError() {
        stateLayout.showError();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Loads the first page without a progress dialog. It is used by the initial load,
     * pull-to-refresh and the reload button.
     */
    private void reloadNews() {
        resetAndLoad(false);
    }

    /**
     * A top request with a null score fetches the first page. setNoMoreData(false) undoes the
     * setNoMoreData(true) set when a page came back null.
     */
    private void resetAndLoad(boolean showProgress) {
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        loadNews(showProgress);
        // The flash strip is fetched in parallel with the news. Whichever response comes back
        // later rebuilds the list with both.
        loadFlashNews();
        smartRefreshLayout.setNoMoreData(false);
    }

    /** The flash strip, asked again with each refresh of the list; shown with the news rows. */
    private void loadFlashNews() {
        // bindToLifecycle ends the call with the fragment. A failed call changes nothing, so the
        // previous flash list stays in place.
        new InformationLoader().getRoundSowing(5).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<RoundSowingResponse>>() {
            @Override
            public void onNext(BaseResponse<RoundSowingResponse> response) {
                super.onNext(response);
                if (response.isSuccess() && response.getData() != null) {
                    flashNews.setList(response.getData().getList());
                    // The rebuild is skipped while newsList is empty. Otherwise
                    // rebuildItems(false) would switch to the empty state while the first page is
                    // still loading.
                    if (!newsList.isEmpty()) rebuildItems(false);
                }
            }
        });
    }
    /**
     * end is exclusive, and positions past getItemCount are skipped. A row adds its stock only if
     * it has related stocks and is not an OTC ETF. With nothing to watch, the method returns
     * without disposing the old subscription, so the previous range keeps updating.
     */
    private void watchVisibleStocks(int beginPos, int end) {
        List<Stock> watchStocks = new ArrayList<>();
        for (int i = beginPos; i < end; i++) {
            if(i<mainAdapter.getItemCount()){
                if ( mainAdapter.getItem(i) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) mainAdapter.getItem(i);
                    if (newsBean != null && newsBean.getRelationStocks() != null && !newsBean.getRelationStocks().isEmpty() && !newsBean.isOtcEtfStock()) {
                        watchStocks.add(newsBean.getStock());
                    }
                }
            }
        }
        if (watchStocks.isEmpty()) {
            return;
        }
        // The stocks are split by market because each realtime stream takes one permission level
        // from the user info. A stock in none of the three markets is dropped.
        List<Stock> hkStocks = new ArrayList<>();
        List<Stock> usStocks = new ArrayList<>();
        List<Stock> hsStocks = new ArrayList<>();
        for(Stock stock:watchStocks){
            if(stock!=null){
                if(stock.isUSStock()){
                    usStocks.add(stock);
                }else if(stock.isHKStock()){
                    hkStocks.add(stock);
                }else if(stock.isHSStock()){
                    hsStocks.add(stock);
                }
            }
        }
       List<Observable<RealtimeStream>> observables = new ArrayList<>();
       if(!hkStocks.isEmpty()){
           RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(
                   hkStocks,1, false,
                   SingleManager.getUserInfo().getHKQuotePermission()
           );
           Observable<RealtimeStream> ob = QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream);
           observables.add(ob);
       }
       if(!usStocks.isEmpty()){
           RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(
                   usStocks,1, false,
                   SingleManager.getUserInfo().getUSQuotePermission()
           );
           Observable<RealtimeStream> ob = QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream);
           observables.add(ob);
       }
       if(!hsStocks.isEmpty()){
           RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(
                   hsStocks,1, false,
                   SingleManager.getUserInfo().getHSQuotePermission()
           );
           Observable<RealtimeStream> ob = QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream);
           observables.add(ob);
       }
       // This empty check is reached only if every collected stock was null or outside the three
       // markets.
       if(observables.isEmpty()){
           return;
       }
       if(quoteDisposable!=null && !quoteDisposable.isDisposed()){
           quoteDisposable.dispose();
       }
        // bindUntilEvent(STOP) ends the stream when the fragment stops, and only the next idle
        // scroll builds it again. The filters keep successful data-source emissions that carry
        // quotes. observeOn moves the row updates and the redraw to the main thread.
        quoteDisposable = Observable.merge(observables)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(stream -> stream.getInfos() != null && !stream.getInfos().isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stream -> {
                    List<QuoteInfo> infos = stream.getInfos();
                    // 处理 infos 列表
                    if (infos != null && !infos.isEmpty()) {
                        for (QuoteInfo quoteInfo:stream.getInfos()){
                            // This rescans the range captured at subscription time. Rows are
                            // matched by stock id, not by position, and only the first related
                            // stock of a row is compared.
                            for (int i = beginPos; i < end; i++) {
                                if (i < mainAdapter.getItemCount()) {
                                    if (mainAdapter.getItem(i) instanceof NewsBean) {
                                        NewsBean newsBean = (NewsBean) mainAdapter.getItem(i);
                                        if (newsBean != null && newsBean.getRelationStocks() != null && !newsBean.getRelationStocks().isEmpty()) {
                                            NewsBean.RelationStock relationStock = newsBean.getRelationStocks().get(0);
                                            if(TextUtils.equals(quoteInfo.getStock().getId(), relationStock.getStockId())){
                                                // The change is stored as an int. For example, a roc
                                                // of 1.257 gives (int)125.69... = 125, so the
                                                // fraction is dropped.
                                                relationStock.setChg((int) (quoteInfo.getQuote_data().getRoc()*100));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .subscribe(this::onQuoteUpdated, this::onQuoteError);
    }
    /**
     * Every quote emission redraws the whole list, not only the changed rows.
     */
    private void onQuoteUpdated(RealtimeStream realtimeStream) throws Throwable {
        mainAdapter.notifyDataSetChanged();
    }

    private void onQuoteError(Throwable throwable) throws Throwable {
       AppLogger.logError(TAG,  throwable.getLocalizedMessage());
    }

    /**
     * One page stops auto-turning, disables swiping and hides the indicator. Two or more pages
     * turn every 5000 ms with the ordinary indicator. A null or empty list hides the banner.
     */
    private void updateBanner(CustomBanner customBanner, List<BannerData> list) {
        if (list != null && !list.isEmpty()) {
            customBanner.setVisibility(View.VISIBLE);
            bannerDataList.clear();
            bannerDataList.addAll(list);
            if (list.size() == 1) {
                customBanner.stopTurning();
                customBanner.setScroll(false);
                customBanner.setIndicatorMode(CustomBanner.IndicatorMode.NONE); // 轮播广告只有一个时隐藏banner guide
            } else {
                customBanner.startTurning(5000L);
                customBanner.setScroll(true);
                customBanner.setIndicatorMode(CustomBanner.IndicatorMode.ORDINARY);
            }
            customBanner.notifyDataSetChanged();
        } else  {
            customBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bind. setupBanner sets the pages and starts turning at 10000 ms, and
     * updateBanner then decides the final turning state from the page count.
     */
    private void bindBannerItem(SlimViewHolder slimViewHolder, List<BannerData> bannerDataList) {
        CustomBanner customBanner = (CustomBanner) slimViewHolder.findViewById(R.id.banner);
        customBanner.startTurning(5000L);
        sizeBanner(customBanner);
        setupBanner(customBanner);
        updateBanner(customBanner, bannerDataList);
    }

    private void sizeBanner(CustomBanner customBanner) {
        int screenWidth = UIUtil.getScreenWidth(mActivity);
        // The banner spans the screen width at 2/5 of it in height. For example, 1080 px wide
        // gives 1080*2/5 = 432 px with integer math.
        int height = (screenWidth * 2 / 5);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(screenWidth, height);
        customBanner.setLayoutParams(layoutParams);
    }

    /**
     * Each page is inflated from its own layout and bound from bannerDataList. A null entry leaves
     * the page views as they were inflated.
     */
    private void setupBanner(CustomBanner<BannerData> mBanner) {
        mBanner.setPages(new CustomBanner.BannerAdapter<BannerData>() {
            @Override
            public View createView(Context context, int position) {
                return LayoutInflater.from(context).inflate(R.layout.item_info_news_banner, null);
            }

            @Override
            public void bindView(Context context, View view, int position, BannerData bannerData) {
                ImageView imageView = view.findViewById(R.id.banner_image_iv);
                TextView tagTv = view.findViewById(R.id.banner_tag_tv);
                TextView descTv = view.findViewById(R.id.banner_name_tv);
                if (bannerData != null) {
                    if (TextUtils.isEmpty(bannerData.getTag())) {
                        tagTv.setVisibility(View.GONE);
                    } else {
                        tagTv.setVisibility(View.VISIBLE);
                        tagTv.setText(TextWidthUtils.truncateToWidth(bannerData.getTag(),12));
                    }
                    descTv.setText(bannerData.getBannerTitle());
                    // The image is loaded with 4 dp corners and the banner placeholder until it
                    // arrives.
                    ImageLoadUtil.loadWithRadiusAndPlaceholder(mActivity,bannerData.getPictureUrl(), UIUtil.dpToPx(4.0F),R.drawable.banner_placeholder_4_1,imageView);
                }
            }

            @Override
            public boolean isLooping() {
                return CustomBanner.BannerAdapter.super.isLooping();
            }

            @Override
            public float getPageWidth(int position) {
                return CustomBanner.BannerAdapter.super.getPageWidth(position);
            }
        },bannerDataList);
        // 广告点击事件
        mBanner.setOnPageClickListener(new CustomBanner.BannerClickListener<BannerData>() {
            @Override
            public void onPageLongClick(int position, BannerData bannerData) {

            }

            @Override
            public void onPageClick(int position, BannerData bannerData) {
                // The jump type, step URL and news id of the tapped page decide, in
                // StockUtils.openBannerAd, where the tap leads.
                StockUtils.openBannerAd(mActivity,bannerData.getNewsJumpType(),bannerData.getStepUrl(),bannerData.getNewsId());
            }
        });
        mBanner.startTurning(10000L);
        mBanner.notifyDataSetChanged();
    }

    /**
     * One callback instance is shared by the sticky selector and the in-list selector row.
     */
    private Function1<Integer, Unit> tagSelectedCallback = this::onTagSelected;

    /**
     * In environment type 3, tags 1 and 3 swap: tag 1 sends type 3, tag 3 sends type 1, and tag 2
     * sends 2. Elsewhere the type equals the tag. The reload shows a progress dialog and then
     * scrolls to the selector row.
     */
    private Unit onTagSelected(Integer tag) {
        if(GlobalConfig.getEnvironmentType()== 3){
            if(tag==1){
                newsType=3;
            }else if(tag==3){
                newsType=1;
            }else {
                newsType=tag;
            }
        }else {
            newsType = tag;
        }
        selectedTag=tag;
        resetAndLoad(true);
        return null;
    }

    /**
     * The banner row is inserted at index 0 and the cached news rows are appended after it. The
     * flash and selector rows are not added here; the next rebuildItems puts the full order back.
     */
    private void restoreCache() {
        // 先恢复 banner 数据
        String newsBannerId = NewsCache.getNewsBannerId();
        // Any non-empty banner string sets hasCache, even if it parses to an empty list.
        if (!TextUtils.isEmpty(newsBannerId)) {
            hasCache = true;
            List<BannerData> list =
                    SingleManager.getGson().fromJson(newsBannerId,new TypeToken<List<BannerData>>() {}.getType());
            if (list != null && !list.isEmpty()) {
                if (bannerListBean == null) {
                    bannerListBean = new BannerListBean();
                    listItems.add(0, bannerListBean); // 把 banner 放到最前面
                }
                bannerListBean.setBannerDataList(list);
            }
        }
        // 再恢复新闻列表数据
        int countryId = NewsCache.getRecommendLangTypeId();
        String newsId = NewsCache.getRecommendId();
        // Cached news is used only when it was saved under the current newsType. After an
        // environment-type switch in onCreate, a cache saved under another type is skipped.
        if (countryId == newsType && !TextUtils.isEmpty(newsId)) {
            hasCache = true;
            List<NewsBean> cacheList =
                    SingleManager.getGson().fromJson(newsId,new TypeToken<List<NewsBean>>() {}.getType());
            if (cacheList != null && cacheList.size()>0) {
                newsList.clear();
                newsList.addAll(cacheList);
                listItems.addAll(newsList);
            }
        }
        if (hasCache) {
            mainAdapter.notifyDataSetChanged();
            showContent();
        }
    }
    /**
     * The request sends the paging body, newsType, the source filter, the feature label, and 1
     * only when OPTIONAL_ZHT is supported without OPTIONAL_CN, otherwise 0. With showProgress the
     * call is wrapped in TipTransformer.
     */
    private  void loadNews(boolean showProgress){
        if(newsDisposable!=null && !newsDisposable.isDisposed()){
            newsDisposable.dispose();
            newsDisposable=null;
        }
        FeatureConfig featureConfig=SingleManager.getFeatureStrategy();
        String ext=featureConfig.getLabel();
        boolean isHant=featureConfig.supportsFeature(FeatureType.OPTIONAL_ZHT)
                &&!featureConfig.supportsFeature(FeatureType.OPTIONAL_CN);

        Observable<BaseResponse<RecommendNewsResponse>> observable=new InformationLoader()
                .getRecommendNewsList(requestBody,newsType,getSourceFilter(),ext,isHant?1:0)
                .compose(bindToLifecycle());
        if (showProgress) {
            observable=observable.compose(new TipTransformer<>(mActivity));
        }
        observable.subscribe(new NextObserver<BaseResponse<RecommendNewsResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                boolean nothingShown = mainAdapter.getItemCount()==0;
                rebuildItems(true);
                if (nothingShown) {
                    if (NetworkUtils.isDisconnected(getContext())) {
                        showNetworkError();
                    } else {
                        showServerError();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so the next loadNews can cancel this request.
                newsDisposable=d;
            }

            @Override
            public void onNext(BaseResponse<RecommendNewsResponse> response) {
                super.onNext(response);
                if(response.isSuccess()){
                    List<NewsBean> newsBeanList=response.getData().getNewsBeanList();
                    boolean  isTop= requestBody.isTop();
                    if(newsBeanList!=null && !newsBeanList.isEmpty()){
                        for (NewsBean newsBean:newsBeanList){
                            // Each received news id is recorded with its algorithm in
                            // RecentKeyCache, when that singleton is available.
                            RecentKeyCache recentKeyCache=SingleManager.getSingle(RecentKeyCache.class);
                            if(recentKeyCache!=null) {
                                recentKeyCache.add(newsBean.getNewsId(),newsBean.getAlgorithm());
                            }
                        }
                        // The next load-more sends the score of this page's last item as its
                        // cursor.
                        requestBody.setLastScore(newsBeanList.get(newsBeanList.size()-1).getScore());
                        if(isTop){
                            // Only a top page is saved to NewsCache, keyed by newsType, and
                            // restoreCache reads it back on the next start.
                            newsList.clear();
                            newsList.addAll(newsBeanList);
                            NewsCache.saveRecommend(newsBeanList,newsType);
                            trackHkNews(newsBeanList);
                        }else {
                            // All history markers are cleared, then the last row of the earlier
                            // pages is marked. For example, with 20 rows plus 20 new ones, row 19
                            // shows the refresh bar at the border.
                            clearHistoryLines();
                            newsList.get(newsList.size()-1).setHistoryLine(true);
                            newsList.addAll(newsBeanList);
                            trackHkNews(newsBeanList);
                        }

                    }else {
                        // An empty top page clears the rows, so rebuildItems shows the empty
                        // state.
                        if(isTop){
                            newsList.clear();
                        }
                    }
                    // Only a null list reaches this. An empty but non-null list does not call
                    // setNoMoreData(true).
                    if(newsBeanList==null){
                        smartRefreshLayout.setNoMoreData(true);// 判断是否在最后
                    }
                    rebuildItems(false);
                    if (showProgress) {
                        // After a tag change the list scrolls to the selector row. With both a
                        // banner and a flash row present, that row is at index 2.
                        int topPos = -1;
                        for (int i = 0; i < listItems.size(); i++) {
                            if (listItems.get(i) instanceof LanguageSelectionItem) {
                                topPos = i;
                                break;
                            }
                        }
                        if (topPos >= 0) {
                            newsRecyclerView.scrollToPosition(topPos); // 切换语言时置顶
                        }
                    }
                }else {
                    // A response that is not a success rebuilds with the error flag. With no rows,
                    // that shows the network error layout.
                    rebuildItems(true);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * The rows are always rebuilt in the order banner, flash, selector, then news. With no news,
     * an error shows the network error layout; otherwise the empty state is shown and the sticky
     * selector is made visible and synced.
     */
    private void rebuildItems(boolean hasErr){
        listItems.clear();
        if (bannerListBean != null) {
            listItems.add(bannerListBean);
        }
        if(flashNews.getList()!=null){
            listItems.add(flashNews);
        }
        listItems.add(new LanguageSelectionItem());
        if (newsList.isEmpty()) {
            if (hasErr) {
                showNetworkError();
            } else {
                showEmptyState();
                if (langSelectionView.getVisibility() == View.GONE) {
                    langSelectionView.setSelectedTag(selectedTag); // 重新同步语言筛选到选项卡
                    langSelectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showContent();
            listItems.addAll(newsList);
        }
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one event per page if any row has any Hong Kong related stock. For example, in a page
     * of 10 where only row 4 has one, the event fires once.
     */
    private void trackHkNews(@Nullable List<NewsBean> list) {
        if (list != null && !list.isEmpty()) {
            boolean hkNews = false;
            for (NewsBean newsBean : list) {
                List<NewsBean.RelationStock> relationStockList = newsBean.getRelationStocks();
                if (relationStockList != null && !relationStockList.isEmpty()) {
                    boolean hkStock = false;
                    for(NewsBean.RelationStock relationStock:relationStockList){
                        if(relationStock.isHKStock()){
                            hkStock=true;
                            break;
                        }
                    }
                    if(hkStock){
                        hkNews=true;
                        break;
                    }
                }
            }
            if(hkNews){
                EventTracker.INSTANCE.track("HKnews-list-News");
            }
        }
    }

    /**
     * Used before a load-more append so that only one row carries the refresh bar.
     */
    private void clearHistoryLines() {
        for (NewsBean newsBean:newsList){
            newsBean.setHistoryLine(false);
        }
    }
    /**
     * Sends "abs" only when newsType is 0; every other type sends null.
     */
    private String getSourceFilter(){
        return newsType ==0? "abs":null;
    }
    /**
     * Four row types are registered by class, so the class of each entry in listItems picks its
     * layout and binder.
     */
    private void setupAdapter() {
        mainAdapter = SlimAdapter.create()
        .register(R.layout.item_information_banner, BannerListBean.class, new SlimInjector<BannerListBean>() {
            @Override
            public void onInject(BannerListBean data, SlimViewHolder<? extends SlimViewHolder> holder) {
                bindBannerItem(holder, data.getBannerDataList());
            }
        }).register(R.layout.item_flash_news_tab, FlashNewsBean.class, (data, holder) -> bindFlashNews(data, holder))
        .register(R.layout.item_language_selection, LanguageSelectionItem.class,(data, holder) -> bindLanguageSelection(data, holder))
        .register(R.layout.item_news, NewsBean.class,new SlimInjector<NewsBean>() {

                @Override
                public void onInject(NewsBean data, SlimViewHolder<? extends SlimViewHolder> holder) {
                    View newsLineView = holder.findViewById(R.id.news_line_view);
                    View llNewsRefresh=holder.findViewById(R.id.ll_news_refresh);
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)holder.getItemView().getLayoutParams();
                    // The last row is found by identity with the last item of newsList. It gets a
                    // 30 dp bottom margin and no divider.
                    if(data==newsList.get(newsList.size()-1)){
                        lp.setMargins(0,0,0, UIUtil.dpToPx(30.0F));
                        newsLineView.setVisibility(View.GONE);
                    }else {
                        lp.setMargins(0,0,0,0);
                        newsLineView.setVisibility(View.VISIBLE);
                    }
                    llNewsRefresh.setOnClickListener(v -> scrollToTopAndRefresh(v));
                    // A history row shows the refresh bar instead of the divider. Tapping the bar
                    // scrolls to the top and refreshes.
                    if(data.isHistoryLine()){
                        llNewsRefresh.setVisibility(View.VISIBLE);
                        newsLineView.setVisibility(View.GONE);
                    }else {
                        llNewsRefresh.setVisibility(View.GONE);
                    }
                    TextView newsTitleTv = holder.findViewById(R.id.news_title_tv);
                    ImageView newsSmallIv = holder.findViewById(R.id.news_small_iv);
                    View newsStockLl = holder.findViewById(R.id.stock_info_ll);
                    TextView newsStockNameTv = holder.findViewById(R.id.stock_name_tv);
                    TextView newsStockChgTv = holder.findViewById(R.id.stock_chg_tv);
                    ImageView newsBigIv = holder.findViewById(R.id.news_big_iv); // 大图
                    View newsMidLl = holder.findViewById(R.id.news_mid_ll); // 三图
                    ImageView newsMid1Iv = holder.findViewById(R.id.news_mid_1_iv);
                    ImageView newsMid2Iv = holder.findViewById(R.id.news_mid_2_iv);
                    ImageView newsMid3Iv = holder.findViewById(R.id.news_mid_3_iv);
                    TextView newsLabelTv = holder.findViewById(R.id.news_label_tv);
                    TextView newsSourceTv = holder.findViewById(R.id.news_source_tv);
                    TextView newsTimesTv = holder.findViewById(R.id.news_times_tv);
                    TextView newsAlgorithmTv = holder.findViewById(R.id.news_algorithm_tv);
                    View newsCloseView = holder.findViewById(R.id.news_close_view);
                    // The close view is always kept invisible, and stays that way across rebinds.
                    newsCloseView.setVisibility(View.INVISIBLE);
                    // throttleFirst drops repeat taps within 500 ms. OTC ETF rows open the fund
                    // web page for the row's ETF id, and other rows open the stock detail screen.
                    RxView.clicks(newsStockLl).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            super.onNext(unit);
                            if(data.isOtcEtfStock()){
                                String url= UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/"+data.getETFSinId());
                                CommonWebViewActivity.startWithTitleAndUrl(mActivity,"",url);
                            }else {
                                StockDetailActivity.startActivity(mActivity, data.getStock());
                            }
                        }
                    });
                    // The isRead of the returned status picks the grey color for read news and the
                    // default color for unread news.
                    if (NewsStatusCache.getInstance().markAsRead(data).isRead()) {
                        newsTitleTv.setTextColor(
                                ResUtils.getColor(mActivity, R.color.dark_third_text_color)); // 已读新闻
                    } else {
                        newsTitleTv.setTextColor(
                                ResUtils.getColor(mActivity, R.color.dark_default_text_color)); // 未读新闻
                    }

                    holder.getItemView().setOnClickListener(v -> openNews( data, newsTitleTv,v));

                    // Three or more images fill the three-image strip with the first three. One or
                    // two images show a small thumbnail of the first, with a 3-line title if there
                    // is no stock name and 2 lines if there is. With no images the title has 2
                    // lines, and the big image is always hidden.
                    if (data.getImgList() != null && !data.getImgList().isEmpty()) {
                        if (data.getImgList().size() >= 3) {
                            newsTitleTv.setMaxLines(2);
                            newsSmallIv.setVisibility(View.GONE);
                            newsMidLl.setVisibility(View.VISIBLE);
                            newsMid2Iv.setVisibility(View.GONE);
                            newsMid3Iv.setVisibility(View.GONE);
                            ImageLoadUtil.loadWithCornerRadius(mActivity,data.getImgList().get(0), 5, newsMid1Iv);
                            newsMid2Iv.setVisibility(View.VISIBLE);
                            ImageLoadUtil.loadWithCornerRadius(mActivity,data.getImgList().get(1), 5, newsMid2Iv);
                            newsMid3Iv.setVisibility(View.VISIBLE);
                            ImageLoadUtil.loadWithCornerRadius(mActivity,data.getImgList().get(2), 5, newsMid3Iv);
                        } else {
                            newsSmallIv.setVisibility(View.VISIBLE);
                            ImageLoadUtil.loadWithCornerRadius(mActivity,data.getImgList().get(0), 5, newsSmallIv);
                            newsMidLl.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(data.getStockName())) {
                                newsTitleTv.setMaxLines(3);
                            } else {
                                newsTitleTv.setMaxLines(2);
                            }
                        }
                    } else {
                        newsSmallIv.setVisibility(View.GONE);
                        newsMidLl.setVisibility(View.GONE);
                        newsTitleTv.setMaxLines(2);
                    }
                    newsBigIv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.getStockName())) {
                        newsStockLl.setVisibility(View.VISIBLE);
                    } else {
                        newsStockLl.setVisibility(View.GONE);
                    }
                    // Both stock texts take their color from the change value through
                    // StockUtils.getPriceColor.
                    newsStockNameTv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));
                    newsStockChgTv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));
                    // News type 3 shows the place_top label. Other types show their tag, or hide
                    // the label when there is no tag.
                    if (data.getNewsType() == 3) {
                        newsLabelTv.setText(getResources().getString(R.string.place_top));
                        newsLabelTv.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.isEmpty(data.getTag())) {
                            newsLabelTv.setVisibility(View.VISIBLE);
                            newsLabelTv.setText(data.getTag());
                        }else{
                            newsLabelTv.setVisibility(View.GONE);
                        }
                    }
                    if (TextUtils.isEmpty(data.getSource())) {
                        newsSourceTv.setVisibility(View.GONE);
                    } else {
                        newsSourceTv.setVisibility(View.VISIBLE);
                    }
                    newsTitleTv.setText(data.getTitle());
                    newsStockNameTv.setText(data.getStockName());
                    newsStockChgTv.setText(data.getStockChg());
                    newsSourceTv.setText(data.getSource());
                    newsTimesTv.setText(DateUtil.getNewsPublishTime(data.getPublishTime()));
                    newsAlgorithmTv.setVisibility(View.GONE);
                }

                // The read state is saved and the title turned grey right away, so the row does
                // not need a rebind. The detail screen is opened with the news id and its
                // algorithm.
                private void openNews( NewsBean newsBean,TextView newsTitleTv, View view) {
                    // 本地保存已读
                    NewsStatusCache.getInstance().saveIfAbsent(newsBean);
                    newsTitleTv.setTextColor(
                            ResUtils.getColor(mActivity, R.color.dark_third_text_color)); // 已读新闻
                    // 打开新闻详情
                    InfoDetailActivity.startInfoDetail(mActivity, "", 1,
                            newsBean.getNewsId(),newsBean.getAlgorithm());
                }


                // autoRefresh runs the SmartRefreshLayout refresh, which calls onRefresh and so
                // reloadNews.
                private void scrollToTopAndRefresh(View v) {
                    newsRecyclerView.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }

            }).attachTo(newsRecyclerView);
        // The shared listItems list is handed over here. Every later change edits it in place.
        mainAdapter.updateData(listItems);
    }


        /**
         * The snap helper, layout manager and flash adapter are set up only when the strip has no
         * adapter yet, and the data is set on every bind. Any pending scroll task is removed
         * before a new one is posted, so a rebind never starts a second repeating chain.
         */
        private void bindFlashNews(FlashNewsBean flashNewsBean,
                                   SlimViewHolder<? extends SlimViewHolder> slimViewHolder) {
        if (flashNewsBean == null)
            return;
        if (flashNewsBean.getList() == null)
            return;

        RecyclerView expressRecycle = (RecyclerView) slimViewHolder.findViewById(R.id.express_recycle);
        if (expressRecycle.getAdapter() == null) { // 未加载过recyclerView
            expressRecycle.setLayoutManager(flashLayoutManager);

            // 建立 Snap，保证一次只滚动一个
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(expressRecycle);

            flashAdapter = SlimAdapter.create().register(R.layout.item_express_flash,
                    NewsFlash.class, (data, holder) -> bindFlashItem(data, holder))
                    .attachTo(expressRecycle);

        }
        // 组合数据（只有一个快讯时无需组合）
        if (flashNews.getList() != null && flashNews.getList().size() >= 2) {
            List<NewsFlash> flashData = new ArrayList<>(flashNews.getList()); // 首尾衔接
            // A copy of the first item is appended, so [A,B,C] becomes [A,B,C,A] and the strip can
            // roll from the copy back to the start.
            flashData.add(flashNews.getList().get(0));
            flashAdapter.updateData(flashData);
        }else{
            flashAdapter.updateData(flashNews.getList());
        }

        SingleManager.getHandlerTools().removeMainCallbacks(flashScrollTask);
        if (flashNews.getList() != null && flashNews.getList().size() > 1) {
            SingleManager.getHandlerTools().postMainDelayed(flashScrollTask, flashDelay);
        }

    }
    /**
     * Reposts itself every flashDelay while there is more than one item. It stops when
     * onVisibleChange or bindFlashNews removes it.
     */
    private Runnable flashScrollTask = new Runnable() {
        @Override
        public void run() {
            // 快讯滚动
            if (flashNews.getList() == null) return;
            if (flashNews.getList().size() <= 1) return; // 快讯只有一个或没有时不加载滚动
            animateFlashScroll();

            // 延迟5s后进行下一次快讯滚动
            SingleManager.getHandlerTools().postMainDelayed(this, flashDelay);
        }
    };
    /**
     * Tapping any flash item asks the parent NewsInformationFragment to switch tabs.
     */
    private void bindFlashItem(NewsFlash flashNewsInfoBean, SlimViewHolder<? extends SlimViewHolder> slimViewHolder) {
        slimViewHolder.text(R.id.info_express_title, flashNewsInfoBean.getContent());
        slimViewHolder.getItemView().setOnClickListener(v -> openParentNews(v));
    }

    /**
     * isBoundary marks the last real item before the appended copy. For [A,B,C,A], the count is 4
     * and the boundary is position 2 (C). That step scrolls to the copy at 3 and then jumps to 0,
     * which shows the same A.
     */
    private void animateFlashScroll() {

        if (flashLayoutManager == null) {
            return;
        }

        int currentPos = flashLayoutManager.findFirstVisibleItemPosition();

        // 当前是否为首尾衔接前的最后一项
        boolean isBoundary = currentPos == (flashLayoutManager.getItemCount() - 2);

        ValueAnimator animator = ValueAnimator.ofInt(0, flashItemHeight);
        animator.addUpdateListener(animation ->
                onFlashAnimUpdate(currentPos, isBoundary, animation)
        );
        animator.setDuration(flashAnimDuration);
        animator.start();

    }
    /**
     * The current item is shifted up by value pixels. When the animator reaches its end value,
     * flashItemHeight, the next position is pinned at offset 0. At the boundary the strip jumps to
     * position 0.
     */
    private void onFlashAnimUpdate(int currentPos, boolean isBoundary, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        flashLayoutManager.scrollToPositionWithOffset(currentPos, -value);
        if (value == flashItemHeight) {
            flashLayoutManager.scrollToPositionWithOffset(currentPos + 1, 0);
        }
        if (value == flashItemHeight && isBoundary) {
            // 如果是最后一个，则Scroll到第一个，以实现无缝滚动
            flashLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Does nothing unless the parent is a NewsInformationFragment.
     */
    private void openParentNews(View v) {
        if (getParentFragment() instanceof NewsInformationFragment) {
            ((NewsInformationFragment) this.getParentFragment()).selectWeekNewsTab();
        }
    }

    /**
     * The in-list selector row is synced to selectedTag on each bind and shares the callback with
     * the sticky view.
     */
    private void bindLanguageSelection( LanguageSelectionItem languageSelectionItem,
            SlimViewHolder<? extends SlimViewHolder> slimViewHolder) {
        NewsTypeSelectionView newsTag = slimViewHolder.findViewById(R.id.news_type_selection_view);
        newsTag.setSelectedTag(selectedTag);
        newsTag.setSelectedCallback(tagSelectedCallback);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        requestBody.setTop(false);
        loadNews(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshContent) {
        reloadNews();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        if (isVisibleToUser) {
            // 重启快讯滚动
            if (flashNews.getList() != null && flashNews.getList().size() > 1) {
                SingleManager.getHandlerTools().removeMainCallbacks(flashScrollTask);
                SingleManager.getHandlerTools().postMainDelayed(flashScrollTask, flashDelay);
            }
        } else {
            SingleManager.getHandlerTools().removeMainCallbacks(flashScrollTask);
        }
    }
    @Override
    public void scrollToTopAndAutoRefresh() {
        // Returns early if called before initBaseView has bound the views.
        if (newsRecyclerView == null ||smartRefreshLayout== null) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * This repeats the steps of resetAndLoad without a progress dialog. Unlike
     * scrollToTopAndAutoRefresh, it does not go through autoRefresh.
     */
    @Override
    public void scrollToTopAndReload() {
        if (newsRecyclerView == null) return;

        newsRecyclerView.scrollToPosition(0);
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        // loadFlashNews is not called here, so the flash strip keeps its last data.
        loadNews(false);
        smartRefreshLayout.setNoMoreData(false);
    }
}

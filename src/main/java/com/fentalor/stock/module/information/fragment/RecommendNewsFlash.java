/*
 * Shows a recommended news feed for one tab in a pull-to-refresh list with a state layout. The
 * feed holds an optional banner carousel, an IPO-guide entry on tab 1004, and then paged news
 * rows. On the first visible change it restores cached banner and news JSON, then requests the
 * first page. Load-more sends the last item's id and publish time as a cursor and appends the
 * result to newsList. refreshItems rebuilds the shared items list from banner, guide and news,
 * then notifies the adapter. When scrolling stops, stocks tied to the visible rows are subscribed
 * per market to realtime quotes, and each update rewrites those rows' change values and redraws
 * the list.
 */
package com.fentalor.stock.module.information.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.response.RecommendNewsFlashResponse;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.BannerListBean;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.optional.TextWidthUtils;
import util.DateUtils;
import util.NetworkUtils;
import app.util2.UIUtil;
import app.feature.FeatureType;
import stock.cache.NewsStatusCache;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import tab.TabFragment;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.jakewharton.rxbinding4.view.RxView;
import com.yx.basic.common.rx.NextObserver;
import com.fentalor.stock.views.recycler.SlimViewHolder;

/**
 * Serves as its own refresh and load-more listener, and implements TabFragment so the host can
 * call scrollToTop and refreshFromTop.
 */
public class RecommendNewsFlash extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TabFragment {

    /**
     * Passed to the banner's setPages. bindBannerData clears and refills this list with each
     * bind's banner data.
     */
    private final List<BannerData> bannerDataList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView newsRecyclerView;
    private LinearLayoutManager layoutManager;
    private StateLayout stateLayout;
    private SlimAdapter adapter;
    private BannerListBean bannerListBean;
    /**
     * Rows in display order. refreshItems and restoreCache change this list in place and then call
     * notifyDataSetChanged; setupAdapter hands it to the adapter only once, through updateData.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Every news page loaded since the last first-page load, oldest first. Its last element
     * supplies the load-more cursor and is the row that gets the extra bottom margin.
     */
    private final List<NewsBean> newsList = new ArrayList<>();

    /**
     * Bounds of the window last subscribed to quotes. The start value of -1 for the last position
     * means the first idle scroll always subscribes, since any first visible position of 0 or more
     * is greater than it.
     */
    private int firstVisiblePosition = 0;
    protected int lastVisiblePosition = -1;
    /**
     * Set as soon as either cached string is non-empty, even if that string parses to an empty
     * list.
     */
    protected boolean hasCache = false;

    /**
     * newsDisposable is the in-flight news request and is cleared when it returns a result or an
     * error. streamDisposable is the merged quote subscription.
     */
    @Nullable
    private Disposable newsDisposable, streamDisposable;

    private int tabId;
    /**
     * Paging cursor. An empty id makes the next response a first page that replaces newsList.
     * onLoadMore sets both values from the last loaded item, and reloadNews and refreshFromTop
     * reset them.
     */
    private String lastNewsId = null;
    private long lastPublishTime = 0;

    /**
     * Stores the tab id under "key_tab_id". restoreCache reads it back, so tabId stays 0 until the
     * fragment first becomes visible.
     */
    public static RecommendNewsFlash newInstance(int tabId) {
        RecommendNewsFlash fragment = new RecommendNewsFlash();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * The interval set here does not last. setupBannerCallbacks sets 10000 ms and starts turning,
     * and bindBannerData then sets 5000 ms for several pages or stops turning for one. The pages
     * are attached over bannerDataList before bindBannerData fills that list.
     */
    private void bindBanner(SlimViewHolder<? extends SlimViewHolder> holder, List<BannerData> bannersData) {
        CustomBanner<BannerData> banner = holder.findViewById(R.id.banner);
        banner.setInterval(5000L);
        setBannerSize(banner);
        setupBannerCallbacks(banner);
        bindBannerData(banner, bannersData);
    }

    /**
     * Stream filter that keeps only updates carrying at least one quote.
     */
    private static boolean hasStreamInfos(RealtimeStream stream) throws Throwable {
        return stream.getInfos() != null && !stream.getInfos().isEmpty();
    }

    /**
     * Clears every marker, so after a load-more only the item marked next shows the refresh strip.
     */
    private void clearHistoryLines() {
        for (NewsBean bean : newsList) {
            bean.setHistoryLine(false);
        }
    }

    /**
     * Redraws every row, because updateChangeRates changes the beans in place and does not track
     * which positions it touched.
     */
    private void onStreamUpdate(RealtimeStream stream) throws Throwable {
        adapter.notifyDataSetChanged();
    }

    /**
     * For each quote in the stream, scans adapter positions from startIndex up to endIndex, capped
     * at the item count, and updates each news row whose first related stock has the same id. The
     * value is roc times 100, truncated toward zero by the cast: a roc of 1.2345 gives 123.45 and
     * is stored as 123.
     */
    private void updateChangeRates(int startIndex, int endIndex, RealtimeStream stream) throws Throwable {
        if (null != stream.getInfos() && !stream.getInfos().isEmpty()) {
            for (QuoteInfo info : stream.getInfos()) {
                for (int i = startIndex; i < endIndex && i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof NewsBean) {
                        NewsBean data = (NewsBean) adapter.getItem(i);
                        if (null != data && null != data.getRelationStocks() && !data.getRelationStocks().isEmpty()) {
                            // Only the first related stock is compared. Any later entries in the
                            // list are never updated here.
                            NewsBean.RelationStock stock = data.getRelationStocks().get(0);
                            if (TextUtils.equals(info.getStock().getId(), stock.getStockId())) {
                                stock.setChg((int) (info.getQuote_data().getRoc() * 100.0));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers one layout per row class: the banner bean, the IPO guide marker and news beans.
     * The news injector sets every view on each bind, since holders are recycled and would
     * otherwise keep another item's state. attachTo needs newsRecyclerView, so initBaseView
     * assigns it before calling this method.
     */
    private void setupAdapter() {
        adapter = SlimAdapter.create().register(R.layout.item_information_banner, BannerListBean.class,
                        (data, injector) -> bindBannerItem(data, injector))
                .register(R.layout.item_ipo_guide_view, IpoGuideItem.class,
                        (data, injector) -> bindIpoGuide(data, injector))
                .register(R.layout.item_news, NewsBean.class, new SlimInjector<NewsBean>() {
                    // Does the same as scrollToTop but without the null checks. autoRefresh
                    // reaches onRefresh through the listener set in initBaseView.
                    private void scrollAndRefresh(View view) {
                        newsRecyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }

                    // Records the item as read and dims the title at once, so the row looks read
                    // before its next bind.
                    private void onItemClick(final NewsBean data, TextView news_title_tv, View view) {
                        NewsStatusCache.getInstance().saveIfAbsent(data);
                        news_title_tv.setTextColor(ResUtils.getColor(mActivity, R.color.dark_third_text_color));
                        InfoDetailActivity.startInfoDetail(mActivity, "", 1, data.getNewsId(), data.getAlgorithm());

                    }

                    @Override
                    public void onInject(final NewsBean data, SlimViewHolder<? extends SlimViewHolder> injector) {
                        View news_line_view = injector.findViewById(R.id.news_line_view);
                        View ll_news_refresh = injector.findViewById(R.id.ll_news_refresh);
                        RecyclerView.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) injector.getItemView().getLayoutParams();

                        // Reference comparison: only the object at the tail of newsList gets a 30
                        // dp bottom margin and no divider. Both branches set the margins, because
                        // a reused holder may carry the other case.
                        if (data == newsList.get(newsList.size() - 1)) {
                            layoutParams.setMargins(0, 0, 0, UIUtil.dpToPx(30.0F));
                            news_line_view.setVisibility(View.GONE);
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0);
                            news_line_view.setVisibility(View.VISIBLE);
                        }
                        // A history-line row marks where the previous page ended. It shows the
                        // tap-to-refresh strip and hides the divider, overriding the divider
                        // choice made above.
                        ll_news_refresh.setOnClickListener(v -> scrollAndRefresh(v));
                        if (data.isHistoryLine()) {
                            ll_news_refresh.setVisibility(View.VISIBLE);
                            news_line_view.setVisibility(View.GONE);
                        } else {
                            ll_news_refresh.setVisibility(View.GONE);
                        }

                        TextView news_title_tv = injector.findViewById(R.id.news_title_tv);
                        ImageView news_small_iv = injector.findViewById(R.id.news_small_iv);
                        View stock_info_ll = injector.findViewById(R.id.stock_info_ll);
                        TextView stock_name_tv = injector.findViewById(R.id.stock_name_tv);
                        TextView stock_chg_tv = injector.findViewById(R.id.stock_chg_tv);
                        ImageView news_big_iv = injector.findViewById(R.id.news_big_iv);
                        View news_mid_ll = injector.findViewById(R.id.news_mid_ll);
                        ImageView news_mid_1_iv = injector.findViewById(R.id.news_mid_1_iv);
                        ImageView news_mid_2_iv = injector.findViewById(R.id.news_mid_2_iv);
                        ImageView news_mid_3_iv = injector.findViewById(R.id.news_mid_3_iv);
                        TextView news_label_tv = injector.findViewById(R.id.news_label_tv);
                        TextView news_source_tv = injector.findViewById(R.id.news_source_tv);
                        TextView news_times_tv = injector.findViewById(R.id.news_times_tv);
                        TextView news_algorithm_tv = injector.findViewById(R.id.news_algorithm_tv);
                        View news_close_view = injector.findViewById(R.id.news_close_view);

                        // INVISIBLE keeps the close view's space in the layout while hiding it.
                        news_close_view.setVisibility(View.INVISIBLE);


                        // throttleFirst passes the first tap and drops further taps within 500 ms.
                        // OTC ETF rows open a web fund-detail page built from the ETF id. Other
                        // rows open the stock detail screen for the bean's stock.
                        RxView.clicks(stock_info_ll).throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new NextObserver<Unit>() {
                                    @Override
                                    public void onNext(Unit unit) {
                                        super.onNext(unit);
                                        if (data.isOtcEtfStock()) {
                                            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "",
                                                    UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + data.getETFSinId()));
                                        } else {
                                            StockDetailActivity.startActivity(mActivity, data.getStock());
                                        }
                                    }
                                });

                        // The title colour follows the status returned by markAsRead: the dimmed
                        // third-text colour when read, the default text colour otherwise.
                        if (NewsStatusCache.getInstance().markAsRead(data).isRead()) {
                            news_title_tv.setTextColor(ResUtils.getColor(mActivity, R.color.dark_third_text_color));
                        } else {
                            news_title_tv.setTextColor(ResUtils.getColor(mActivity, R.color.dark_default_text_color));
                        }

                        injector.getItemView().setOnClickListener(v -> onItemClick(data, news_title_tv, v));
                        // With no images, both image areas are hidden and the title gets 2 lines.
                        // With three or more, a strip shows the first three images and the title
                        // gets 2 lines. With one or two, a small thumbnail shows the first image.
                        // For example, two images and a stock name give a thumbnail and a 2-line
                        // title.
                        if (data.getImgList() == null || data.getImgList().isEmpty()) {
                            news_small_iv.setVisibility(View.GONE);
                            news_mid_ll.setVisibility(View.GONE);
                            news_title_tv.setMaxLines(2);
                        } else {
                            if (data.getImgList().size() >= 3) {
                                news_title_tv.setMaxLines(2);
                                news_small_iv.setVisibility(View.GONE);
                                news_mid_ll.setVisibility(View.VISIBLE);
                                news_mid_2_iv.setVisibility(View.GONE);
                                news_mid_3_iv.setVisibility(View.GONE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity,
                                        data.getImgList().get(0),
                                        5,
                                        news_mid_1_iv);
                                news_mid_2_iv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity,
                                        data.getImgList().get(1),
                                        5,
                                        news_mid_2_iv);
                                news_mid_3_iv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity,
                                        data.getImgList().get(2),
                                        5,
                                        news_mid_3_iv);
                            } else {
                                news_small_iv.setVisibility(View.VISIBLE);
                                ImageLoadUtil.loadWithCornerRadius(mActivity,
                                        data.getImgList().get(0),
                                        5,
                                        news_small_iv);
                                news_mid_ll.setVisibility(View.GONE);
                                // Without a stock name the stock row is hidden below, so the title
                                // can take a third line.
                                if (TextUtils.isEmpty(data.getStockName())) {
                                    news_title_tv.setMaxLines(3);
                                } else {
                                    news_title_tv.setMaxLines(2);
                                }

                            }
                        }
                        // The big image is always hidden in this feed. The stock row shows only
                        // when there is a stock name, and both stock texts take the price colour
                        // of the change value.
                        news_big_iv.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getStockName())) {
                            stock_info_ll.setVisibility(View.VISIBLE);
                        } else {
                            stock_info_ll.setVisibility(View.GONE);
                        }
                        stock_name_tv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));
                        stock_chg_tv.setTextColor(StockUtils.getPriceColor(data.getStockChgValue()));

                        // Label priority: news type 3 shows the place_top string even when a tag
                        // exists. Otherwise the tag is shown when present, and the label is hidden
                        // when there is no tag.
                        if (data.getNewsType() == 3) {//消息置顶
                            news_label_tv.setText(getResources().getString(R.string.place_top));
                            news_label_tv.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(data.getTag())) {
                            news_label_tv.setVisibility(View.VISIBLE);
                            news_label_tv.setText(data.getTag());
                        } else {
                            news_label_tv.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(data.getSource())) {
                            news_source_tv.setVisibility(View.GONE);
                        } else {
                            news_source_tv.setVisibility(View.VISIBLE);
                        }

                        news_title_tv.setText(data.getTitle());
                        stock_name_tv.setText(data.getStockName());
                        stock_chg_tv.setText(data.getStockChg());
                        news_source_tv.setText(data.getSource());
                        // The publish time is shown as text relative to now, formatted by
                        // DateUtils.
                        news_times_tv.setText(DateUtils.formatRelativeTime(data.getPublishTime()));
                        news_algorithm_tv.setVisibility(View.GONE);

                    }
                }).attachTo(newsRecyclerView);
        // Passed only once here. Later changes reach the list through notifyDataSetChanged.
        adapter.updateData(items);
    }

    /**
     * Binds the banner row using the bean's own banner list.
     */
    private void bindBannerItem(BannerListBean data, SlimViewHolder injector) {
        bindBanner(injector, data.getBannerDataList());
    }

    /**
     * The height is two fifths of the screen width, using integer division: a 1080 px wide screen
     * gives 432 px.
     */
    private void setBannerSize(CustomBanner<BannerData> banner) {
        int screenWidth = UIUtil.getScreenWidth(mActivity);
        int height = screenWidth * 2 / 5;
        banner.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, height));
    }

    /**
     * Attaches the page adapter over bannerDataList and a click handler, then starts turning every
     * 10000 ms until bindBannerData adjusts it.
     */
    private void setupBannerCallbacks(CustomBanner<BannerData> banner) {
        banner.setPages(new CustomBanner.BannerAdapter<BannerData>() {
                              @Override
                              public View createView(Context context, int Position) {
                                  return LayoutInflater.from(context).inflate(R.layout.item_info_news_banner, null);
                              }

                              @Override
                              public void bindView(Context context, View view, int position, final BannerData data) {
                                  ImageView banner_iv = view.findViewById(R.id.banner_image_iv);
                                  TextView banner_tag_tv = view.findViewById(R.id.banner_tag_tv);
                                  TextView banner_name_tv = view.findViewById(R.id.banner_name_tv);
                                  // A null page leaves the recycled page views as they were.
                                  if (null != data) {
                                      if (TextUtils.isEmpty(data.getTag())) {
                                          banner_tag_tv.setVisibility(View.GONE);
                                      } else {
                                          banner_tag_tv.setVisibility(View.VISIBLE);
                                          // The tag is cut by TextWidthUtils to a width of 12
                                          // before it is shown.
                                          String tag = TextWidthUtils.truncateToWidth(data.getTag(), 12);
                                          banner_tag_tv.setText(tag);
                                      }
                                      banner_name_tv.setText(data.getBannerTitle());
                                      ImageLoadUtil.loadWithRadiusAndPlaceholder(mActivity, data.getPictureUrl(), UIUtil.dpToPx(4.0F), R.drawable.banner_placeholder_4_1, banner_iv);
                                  }
                              }
                          }, bannerDataList);
        banner.setOnPageClickListener(new CustomBanner.BannerClickListener<BannerData>() {
            @Override
            public void onPageClick(int position, BannerData bannerData) {
                // A click passes the page's jump type, step URL and news id to
                // StockUtils.openBannerAd. A long click does nothing.
                StockUtils.openBannerAd(mActivity, bannerData.getNewsJumpType(), bannerData.getStepUrl(),
                        bannerData.getNewsId());
            }

            @Override
            public void onPageLongClick(int position, BannerData bannerData) {

            }
        });
        banner.setInterval(10000);
        banner.startTurning();
    }

    /**
     * Only logs the error message. Under RxJava an error ends the merged quote subscription, which
     * then lasts until the next subscribeVisibleStocks call.
     */
    private void onStreamError(Throwable error) throws Throwable {
        AppLogger.logError(TAG, error.getLocalizedMessage());
    }

    /**
     * Rebuild order is banner, IPO guide, then news. On tab 1004 the guide is always added, so
     * items is never empty there and content is always shown. For empty items, failed chooses the
     * network-error view over the empty view.
     */
    private void refreshItems(boolean failed) {
        items.clear();
        if (null != bannerListBean) {
            items.add(bannerListBean);
        }
        if (tabId == 1004) {
            items.add(new IpoGuideItem());
        }
        if (!newsList.isEmpty()) {
            items.addAll(newsList);
        }

        if (items.isEmpty()) {
            if (failed) {
                showNetworkError();
            } else {
                showEmpty();
            }
        } else {
            showContent();
        }

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Disposes any pending request first, so its callbacks never run and at most one news request
     * is active.
     */
    private void loadNews(boolean showLanguageItem) {
        if (null != newsDisposable && !newsDisposable.isDisposed()) {
            newsDisposable.dispose();
            newsDisposable = null;
        }

        // cn is 1 only when OPTIONAL_ZHT is supported and OPTIONAL_CN is not; in every other case
        // it is 0.
        int cn = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT) && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN) ? 1 : 0;

        // bindToLifecycle ends the request with the fragment's lifecycle. The cursor fields choose
        // between a first page and a following page.
        new InformationLoader().getRecommendFlashNews(tabId, lastNewsId, lastPublishTime, cn).compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<RecommendNewsFlashResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        newsDisposable = null;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // With an empty adapter, the state is first chosen by connectivity.
                        // refreshItems(true) then sets the state again from items, so empty items
                        // end on the network-error view.
                        if (adapter.getItemCount() == 0) {
                            if (NetworkUtils.isNetworkConnected(getContext())) {
                                showNetworkError();
                            } else {
                                showError();
                            }
                        }
                        refreshItems(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the disposable lets loadNews and onVisibleChange cancel this
                        // request.
                        newsDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<RecommendNewsFlashResponse> response) {
                        super.onNext(response);
                        newsDisposable = null;
                        if (response.isSuccess()) {
                            // Each returned item is recorded in RecentKeyCache with its algorithm
                            // before being merged, provided that cache is registered.
                            List<NewsBean> newsBeanList = response.getData().getNewsBeanList();
                            if (null != newsBeanList && !newsBeanList.isEmpty()) {
                                for (NewsBean newsBean : newsBeanList) {
                                    RecentKeyCache recentKeyCache = SingleManager.getSingle(RecentKeyCache.class);
                                    if (recentKeyCache != null) {
                                        recentKeyCache.add(newsBean.getNewsId(), newsBean.getAlgorithm());
                                    }
                                }
                                // A first page replaces newsList and is saved to the tab's cache.
                                // A following page marks the current last item as the history line
                                // and appends after it. For example, with 20 items and a returned
                                // page of 20, item 20 is marked and the list grows to 40.
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    newsList.clear();
                                    newsList.addAll(newsBeanList);
                                    NewsCache.saveRecommendFlash(newsBeanList, tabId);
                                } else {
                                    clearHistoryLines();
                                    if (!newsList.isEmpty()) {
                                        newsList.get(newsList.size() - 1).setHistoryLine(true);
                                    }
                                    newsList.addAll(newsBeanList);
                                }
                            } else if (TextUtils.isEmpty(lastNewsId)) {
                                newsList.clear();
                            }
                            // Only a null list, not an empty one, calls setNoMoreData(true).
                            // reloadNews and refreshFromTop call setNoMoreData(false).
                            if (newsBeanList == null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            refreshItems(false);
                            // Scrolls to the first LanguageSelectionItem in items. If there is
                            // none, the position stays where it is.
                            if (showLanguageItem) {
                                int languageItemPos = -1;
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i) instanceof RecommendMainFragment.LanguageSelectionItem) {
                                        languageItemPos = i;
                                        break;
                                    }
                                }
                                if (languageItemPos >= 0) {
                                    newsRecyclerView.scrollToPosition(languageItemPos);
                                }
                            }
                        } else {
                            refreshItems(true);
                        }
                        // Both indicators are finished in every response path, whether a refresh
                        // or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Resetting the cursor makes the response replace the list. Load-more is re-enabled right
     * after the request starts.
     */
    private void reloadNews(boolean showLanguageItem) {
        lastNewsId = null;
        lastPublishTime = 0L;
        loadNews(showLanguageItem);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * The whole guide row opens the new stock center.
     */
    private void bindIpoGuide(IpoGuideItem data, SlimViewHolder injector) {
        injector.getItemView().setOnClickListener(this::onNewStockCenterClick);
    }

    /**
     * Retry from the state layout: shows the loading view, then reloads the first page.
     */
    private void onReload() {
        stateLayout.showLoading();
        refresh();
    }

    /**
     * Only called on the first visible change, before refresh. The banner bean is created and
     * inserted at index 0 only when none exists yet, so it stays ahead of the news rows. The
     * cached news replaces newsList and is appended to items. The later response rebuilds items
     * through refreshItems.
     */
    private void restoreCache() {
        if (getArguments() != null) {
            tabId = getArguments().getInt("key_tab_id");
        }
        String newsBannerCache = NewsCache.getNewsBannerId();
        if (!TextUtils.isEmpty(newsBannerCache)) {
            hasCache = true;
            // The TypeToken gives Gson the generic list type, so the elements parse as BannerData.
            List<BannerData> bannerDataList = SingleManager.getGson().fromJson(newsBannerCache, new TypeToken<List<BannerData>>() {
            }.getType());
            if (null != bannerDataList && !bannerDataList.isEmpty()) {
                if (null == bannerListBean) {
                    bannerListBean = new BannerListBean();
                    items.add(0, bannerListBean);
                }
                bannerListBean.setBannerDataList(bannerDataList);
            }
        }
        String newsCache = NewsCache.getRecommendFlash(tabId);
        if (!TextUtils.isEmpty(newsCache)) {
            hasCache = true;
            List<NewsBean> newsBeans = SingleManager.getGson().fromJson(newsCache, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (null != newsBeans && newsBeans.size() > 0) {
                newsList.clear();
                newsList.addAll(newsBeans);
                items.addAll(newsList);
            }
        }
        // Content is shown only when a cache was found. Otherwise the state layout keeps its
        // current state until the response arrives.
        if (hasCache) {
            adapter.notifyDataSetChanged();
            stateLayout.showContent();
        }
    }

    private void refresh() {
        reloadNews(false);
    }

    /**
     * A null or empty list hides the banner. One page stops auto-turning, disables swiping and
     * hides the indicator. Several pages turn every 5000 ms with swiping and an indicator.
     */
    private void bindBannerData(CustomBanner<BannerData> banner, List<BannerData> bannersData) {
        if (bannersData != null && !bannersData.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            bannerDataList.clear();
            bannerDataList.addAll(bannersData);
            if (bannersData.size() == 1) {
                banner.stopTurning();
                banner.setScroll(false);
                banner.setIndicatorMode(CustomBanner.IndicatorMode.NONE);
            } else {
                banner.setInterval(5000);
                banner.setScroll(true);
                banner.setIndicatorMode(CustomBanner.IndicatorMode.ORDINARY);
            }
            banner.startTurning();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void onNewStockCenterClick(View view) {
        NewStockCenterActivity.start(mActivity);
    }

    /**
     * Collects the stock of each news row in the window that has related stocks and is not an OTC
     * ETF. It then groups them into US, HK and HS lists, skipping null stocks. Stocks of any other
     * market are dropped.
     */
    private void subscribeVisibleStocks(int startIndex, int endIndex) {
        List<Stock> stockList = new ArrayList<>();
        for (int i = startIndex; i < endIndex && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof NewsBean) {
                NewsBean data = (NewsBean) adapter.getItem(i);
                if (null != data) {
                    if (null == data.getRelationStocks() || data.getRelationStocks().isEmpty()) {
                        continue;
                    }
                    if (data.isOtcEtfStock()) {
                        continue;
                    }
                    stockList.add(data.getStock());
                }
            }
        }

        if (stockList.isEmpty()) {
            return;
        }

        final List<Stock> hkStockList = new ArrayList<>();
        final List<Stock> usStockList = new ArrayList<>();
        final List<Stock> szStockList = new ArrayList<>();
        for (Stock stock : stockList) {
            if (null == stock) {
                continue;
            }
            if (stock.isUSStock()) {
                usStockList.add(stock);
            } else if (stock.isHKStock()) {
                hkStockList.add(stock);
            } else if (stock.isHSStock()) {
                szStockList.add(stock);
            } else {
                // not support
            }
        }
        final List<Observable<RealtimeStream>> observables = new ArrayList<>();
        if (!hkStockList.isEmpty()) {
            /**
             * 港股盘口
             */
            RealtimeStream hkStream = QuoteManager.buildRealtimeStream(hkStockList,
                    1,
                    false,
                    SingleManager.getUserInfo().getHKQuotePermission());

            observables.add(
                    QuoteModelHelper.getQuoteManager().beginWatchStream(hkStream));
        }
        if (!usStockList.isEmpty()) {
            RealtimeStream usStream = QuoteManager.buildRealtimeStream(usStockList,
                    1,
                    false,
                    SingleManager.getUserInfo().getUSQuotePermission());
            observables.add(QuoteModelHelper.getQuoteManager().
                    beginWatchStream(usStream));

        }
        if (!szStockList.isEmpty()) {
            RealtimeStream hsStream = QuoteManager.buildRealtimeStream(szStockList,
                    1,
                    false,
                    SingleManager.getUserInfo().getHSQuotePermission());

            observables.add(QuoteModelHelper.getQuoteManager().
                    beginWatchStream(hsStream));

        }
        // Returning here leaves streamDisposable as it was.
        if (observables.isEmpty()) {
            return;
        }

        // Replaces the previous subscription, so only the current window's rows receive updates.
        if (null != streamDisposable && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
        }

        // Streams of all markets are merged. The subscription ends at the STOP lifecycle event.
        // Only successful data-source updates that carry quotes get through. Row data is updated
        // and redrawn on the main thread.
        streamDisposable = Observable.merge(observables)

                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(RecommendNewsFlash::hasStreamInfos)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(stream -> updateChangeRates(startIndex, endIndex, stream))
                .subscribe(this::onStreamUpdate, this::onStreamError);

    }

    /**
     * autoRefresh shows the header and reaches onRefresh, which reloads the first page. Calls made
     * before the view exists are ignored.
     */
    @Override
    public void scrollToTop() {
        if (null != newsRecyclerView && null != refreshLayout) {
            newsRecyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reloads the first page without the pull-down animation. Does nothing before the view is
     * created.
     */
    @Override
    public void refreshFromTop() {
        if (null == newsRecyclerView) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        lastNewsId = null;
        lastPublishTime = 0;
        loadNews(false);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Views are looked up first, because setupAdapter attaches to newsRecyclerView and the scroll
     * listener reads layoutManager.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        newsRecyclerView = view.findViewById(R.id.mNewsRecyclerView);
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(layoutManager);
        // FOCUS_BLOCK_DESCENDANTS keeps row children from taking focus.
        newsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setupAdapter();
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // The whole visible window is subscribed, because each call replaces the
                    // previous subscription: scrolling from 3–8 to 5–10 calls
                    // subscribeVisibleStocks(5, 11).
                    if (firstVisible > lastVisiblePosition || lastVisible < firstVisiblePosition) {
                        lastVisiblePosition = lastVisible;
                        firstVisiblePosition = firstVisible;
                        subscribeVisibleStocks(firstVisible, lastVisible + 1);
                    } else {
                        // Overlapping windows resubscribe only when the last position changes.
                        // Moving from 3–8 to 2–8 keeps the current subscription.
                        if (lastVisible != lastVisiblePosition) {
                            subscribeVisibleStocks(firstVisible, lastVisible + 1);
                            lastVisiblePosition = lastVisible;
                            firstVisiblePosition = firstVisible;
                        }
                    }
                }
            }
        });

        // The state layout's reload action runs onReload.
        stateLayout.setOnReloadListener(this::onReload);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Calls the base class's view teardown first.
        super.onDestroyView();
        // load the data again the next time the fragment becomes visible
        loaded = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }



    /**
     * With an empty newsList the cursor stays as it is. At start it is null, so the request loads
     * a first page. A failed load-more keeps the cursor set.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout content) {
        if (null != this.newsList && !this.newsList.isEmpty()) {
            lastNewsId = this.newsList.get(this.newsList.size() - 1).getNewsId();
            lastPublishTime = this.newsList.get(this.newsList.size() - 1).getPublishTime();
        }
        loadNews(false);
    }

    /**
     * A pull-down reloads from the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout content) {
        refresh();
    }

    /**
     * Set on the first visible load. Reset on view destruction, or when hiding cancels a pending
     * request.
     */
    private boolean loaded = false;

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // The cache is restored and the first load made only on the first visible change after the
        // view is created. Hiding the fragment disposes any pending news request, so it loads again
        // when shown.
        if (visible) {
            if (!loaded) {
                loaded = true;
                restoreCache();
                refresh();
            }
        } else {
            // loaded is reset only when a request was still pending. A completed load stays loaded
            // while hidden.
            if (null != newsDisposable && !newsDisposable.isDisposed()) {
                newsDisposable.dispose();
                newsDisposable = null;
                loaded = false;
            }
        }
    }

    /**
     * Every non-content state calls setEnableLoadMore(false), and showContent calls
     * setEnableLoadMore(true).
     */
    protected void showError() {
        stateLayout.showTimeout();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showEmpty() {
        stateLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showNetworkError() {
        stateLayout.showError();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showContent() {
        stateLayout.showContent();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Marker row with no data: one instance is added per rebuild on tab 1004, and its class
     * selects the guide layout in setupAdapter.
     */
    class IpoGuideItem {
    }
}

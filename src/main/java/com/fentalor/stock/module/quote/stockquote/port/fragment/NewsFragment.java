/*
 * Lists news for the view model's stock in a paged RecyclerView, filtered by a tag chosen in a
 * LanguageSelectionView. Paging is cursor based: each non-empty page stores its last item's
 * publish time in lastPublishTime, and the next request sends it, while a null cursor requests the
 * first page. First load, reload and tag changes reset the cursor and replace the list; load-more
 * appends to it, and a short or empty page switches load-more off. Only one request is kept in
 * flight, because loadNews disposes the previous subscription first. Titles are coloured from
 * NewsStatusCache's read state, and tapping a row opens InfoDetailActivity.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stock.cache.NewsStatusCache;

import kotlin.Unit;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.response.HkStockNewsResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;
import com.fentalor.stock.module.quote.stockquote.views.LanguageSelectionView;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.yx.basic.common.rx.NextObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import util.DateUtils;
import app.util2.ValueUtils;

import com.fentalor.stock.views.recycler.SlimViewHolder;

public class NewsFragment extends BaseStockTabFragment {

    private LanguageSelectionView languageSelectionView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StateLayout stateView;
    private SlimAdapter adapter;
    /**
     * Replaced by the response list on first load or reload and appended to on load-more; the
     * adapter is handed this same reference.
     */
    private List<HkStockNews> newsList = new ArrayList<>();
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private final int pageSize = 30;
    /**
     * Paging cursor; null asks the server for the first page.
     */
    private String lastPublishTime;
    private IPOLoader ipoLoader;
    /**
     * Subscription of the current request, captured in onSubscribe so the next loadNews can cancel
     * it.
     */
    private Disposable disposable;
    /**
     * Tag sent with each news request; set from the environment on start and then from the
     * language view.
     */
    private int selectedTag;
    private StockDetailViewModel viewModel;

    public NewsFragment() {
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = SlimAdapter.create()
                .register(R.layout.item_stock_news,
                        new SlimInjector<HkStockNews>() {
                            @Override
                            public void onInject(HkStockNews data,
                                                     SlimViewHolder<? extends SlimViewHolder> holder) {
                                // A null item still binds placeholder text and hides the tag and
                                // poster, so a recycled row never shows stale content.
                                if (data == null) {
                                    holder
                                            .text(R.id.tv_title, "--")
                                            .gone(R.id.tv_tag)
                                            .text(R.id.tv_news_source, "--")
                                            .text(R.id.tv_news_time, "--")
                                            .gone(R.id.iv_poster);
                                } else {
                                    holder.text(R.id.tv_title, data.getTitle());
                                    String tag = data.getTag();
                                    if (TextUtils.isEmpty(tag)) {
                                        holder.gone(R.id.tv_tag);
                                    } else {
                                        holder.visible(R.id.tv_tag).text(R.id.tv_tag, tag);
                                    }
                                    holder.text(R.id.tv_news_source, data.getSource())
                                            .text(R.id.tv_news_time,
                                                    DateUtils.formatRelativeTime(data.getPublishTime()));
                                    //显示新闻图片

                                    ImageView ivPoster = (ImageView) holder.findViewById(R.id.iv_poster);
                                    List<String> pictureUrls = data.getPictureUrls();
                                    // The poster is shown only when the first picture URL is
                                    // non-empty; any further URLs are ignored.
                                    if (ValueUtils.isEmpty(pictureUrls) ||
                                            TextUtils.isEmpty(pictureUrls.get(0))) {
                                        ivPoster.setVisibility(View.GONE);
                                    } else {
                                        ivPoster.setVisibility(View.VISIBLE);
                                        ImageLoadUtil.loadSimple(mActivity, pictureUrls.get(0), ivPoster);
                                    }

                                    // The title colour follows isRead() on the object that
                                    // markAsRead returns from the cache.
                                    if (NewsStatusCache.getInstance().markAsRead(data).isRead()) {
                                        holder.textColor(R.id.tv_title, ResUtils.getColor(R.color.textColorThird));
                                    } else {
                                        holder.textColor(R.id.tv_title, ResUtils.getColor(R.color.textColorDefault));
                                    }
                                    // On tap the item is saved to the read cache and the title is
                                    // greyed in place, without rebinding the row, before the
                                    // detail screen opens.
                                    holder.getItemView().setOnClickListener(v -> {
                                        NewsStatusCache.getInstance().saveIfAbsent(data);
                                        holder.textColor(R.id.tv_title, ResUtils.getColor(R.color.textColorThird));

                                        openNewsDetail(data);
                                    });
                                }
                            }
                        })
                .attachTo(recyclerView);
    }

    private void loadNews(final int loadType) {
        // Cancels any request still running so that a slower, stale response cannot overwrite the
        // newer one's results or cursor.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // retry(3L) resubscribes up to three times after an error, so onError runs only after the
        // fourth failed attempt.
        ipoLoader.getNewsList(viewModel.stock.getId(), lastPublishTime, pageSize, selectedTag)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new NextObserver<BaseResponse<HkStockNewsResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishLoadMore(false);
                        stateView.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<HkStockNewsResponse> response) {
                        super.onNext(response);
                        // Load-more is finished as successful whenever any response arrives, even
                        // one that reports failure.
                        refreshLayout.finishLoadMore(true);

                        HkStockNewsResponse newsResponse = response.getData();

                        // A failed response or null data leaves the list, cursor and state view
                        // unchanged.
                        if (response.isSuccess() && newsResponse != null) {
                            List<HkStockNews> list = newsResponse.getList();
                            boolean isEmpty = ValueUtils.isEmpty(list);
                            if (isEmpty) {
                                // An empty page means the end during load-more, but an empty
                                // result set on a first load or reload.
                                if (loadType == LoadType.LOAD_MORE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    stateView.showEmpty();
                                }
                            } else {
                                stateView.showContent();
                                // For example, if the last item's publish time is 1700, the cursor
                                // becomes "1700" and the next load-more requests items after it.
                                lastPublishTime = String.valueOf(list.get(list.size() - 1).getPublishTime());
                                if (loadType == LoadType.LOAD_MORE) {
                                    newsList.addAll(list);
                                } else {
                                    // Adopts the response list itself, so later load-more pages
                                    // are added into that list object.
                                    newsList = list;
                                }
                                adapter.updateData(newsList);
                            }

                            // For example, a 12-item page (under 30) disables load-more at once; a
                            // full 30-item page leaves it on, and if the next page comes back
                            // empty the branch at 300 ends it.
                            if (isEmpty || list.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            // After a first load or reload with content, the view jumps to the top
                            // so the new first page is visible.
                            if (loadType != LoadType.LOAD_MORE && !isEmpty) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                });
    }

    /**
     * A tag change resets the cursor and the no-more-data flag and reloads page one with the new
     * tag; the Unit return type suits the callback type the language view expects.
     */
    private Unit onTagSelected(Integer type) {
        stateView.showLoading();
        lastPublishTime = null;
        refreshLayout.setNoMoreData(false);
        selectedTag = type;
        loadNews(LoadType.RELOAD);

        return null;
    }

    private void onReload() {
        stateView.showLoading();
        lastPublishTime = null;
        refreshLayout.setNoMoreData(false);
        loadNews(LoadType.RELOAD);
    }

    /**
     * Registered as the load-more listener; it fetches the page after lastPublishTime.
     */
    private void onRefresh(RefreshLayout content) {
        loadNews(LoadType.LOAD_MORE);
    }

    private void openNewsDetail(HkStockNews news) {
        String keyword = "";
        if (news == null) {
            return;
        }
        // News type 3 selects the "info_focus_stock" event point; every other type uses
        // "info_stock".
        String eventPoint = news.getNewsType() == 3 ? "info_focus_stock" : "info_stock";
        InfoDetailActivity.startInfoDetailWithSource(mActivity, keyword, 1, news.getNewsId(), null, eventPoint);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_news;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Same ancestor search as in the profile tab: it stops at the first StockDetailFragment
        // above this one or ends at null, and null falls back to scoping the view model to this
        // fragment.
        Fragment parentFragment = this;
        while (parentFragment != null) {
            parentFragment = parentFragment.getParentFragment();
            if (parentFragment instanceof StockDetailFragment) {
                break;
            }
        }

        viewModel = new ViewModelProvider(parentFragment == null ? this : parentFragment).get(StockDetailViewModel.class);

        languageSelectionView = view.findViewById(R.id.language_selection_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        stateView = view.findViewById(R.id.state_view);
        ipoLoader = new IPOLoader();

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        stateView.setOnReloadListener(this::onReload);

        initAdapter();
        // Environment type 3 starts with tag 3 and every other environment with tag 1; the
        // language view is then set to match so its display agrees with the first request.
        if (GlobalConfig.getEnvironmentType() == 3) {
            selectedTag = 3;
        } else {
            selectedTag = 1;
        }
        languageSelectionView.setSelectedTag(selectedTag);
        languageSelectionView.setSelectedCallback(this::onTagSelected);

        // A null cursor makes the first load fetch page one.
        lastPublishTime = null;
        loadNews(LoadType.FIRST_LOAD);
    }

    @Override
    public int getTabId() {
        return 100;
    }

    /**
     * Int constants for loadNews; in the response handling only LOAD_MORE differs, and FIRST_LOAD
     * and RELOAD behave the same.
     */
    @interface LoadType {
        // 首次加载
        int FIRST_LOAD = 1;

        // 重新加载
        int RELOAD = 2;

        // 加载更多
        int LOAD_MORE = 3;
    }
}

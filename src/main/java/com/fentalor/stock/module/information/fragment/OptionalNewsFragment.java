/*
 * Lists news for the user's watchlist stocks, with a language selector row added above the list.
 * initBaseView builds the selector and empty and error states, then calls reloadData, which
 * reaches requestNews with a cleared cursor. Each successful page either replaces the list and
 * caches it under the current newsType, or is appended, and then the cursor moves to the page's
 * last news id. Picking a language tag, reselecting or changing the tab, refresh and a change to
 * visitor state each restart from the first page. On start, a cached list is shown if it was saved
 * for the same newsType.
 */
package com.fentalor.stock.module.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.response.OptionalNewsResponse;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.views.LanguageSelectionView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.feature.FeatureType;
import com.yx.basic.common.rx.NextObserver;
import util.NetworkUtils;
import app.util2.UIUtil;
import tracking.EventTracker;

import java.util.List;

import tabs.TabReselectable;

import kotlin.Unit;

import refresh.Refreshable;

import io.reactivex.rxjava3.disposables.Disposable;

public class OptionalNewsFragment extends BaseNewsFragment implements TabReselectable, Refreshable {

    /**
     * Selected language tag; it is sent with each request and used as the cache key.
     */
    private int newsType;

    /**
     * The in-flight page request, disposed before a new one starts.
     */
    private Disposable dataDisposable;
    private LanguageSelectionView languageView;


    @Override
    public void onTabReselected() {
        // Views exist only after initBaseView, so an earlier call does nothing.
        if (recyclerView == null) return;
        if (refreshLayout == null) return;
        recyclerView.scrollToPosition(0);
        // autoRefresh starts the pull-down animation, whose onRefresh listener in the base class
        // calls reloadData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabChanged() {
        if (recyclerView == null) return;
        recyclerView.scrollToPosition(0);
        reloadData();
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // The same value seeds the selector's selected tag and the first request.
        if (GlobalConfig.getEnvironmentType() == 3) {
            newsType = 3;
        } else {
            newsType = 1;
        }

        LinearLayout contentLayout = view.findViewById(R.id.content_layout);
        languageView = new LanguageSelectionView(requireContext(),false);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        languageView.setLayoutParams(mLayoutParams);
        languageView.setBackgroundColor(ResUtils.getColor(requireContext(),R.color.mainBackground));
        languageView.setPadding(UIUtil.dpToPx(16f),UIUtil.dpToPx(16f),0,UIUtil.dpToPx(16f));
        languageView.setSelectedTag(newsType);
        // Picking a tag shows loading and reloads from the first page with the new type.
        languageView.setSelectedCallback(tag -> onTypeSelected(tag));
        contentLayout.addView(languageView, 0);

        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_optinal_news_empty, null);
        // State views fill the whole height instead of the base class's 200dp.
        stateLayout.setStateHeight(RecyclerView.LayoutParams.MATCH_PARENT);
        emptyView.findViewById(R.id.add_btn).setOnClickListener(this::openSearch);
        stateLayout.setEmptyView(emptyView);
        stateLayout.setTimeoutText(R.string.no_relevant_data);
        stateLayout.setErrorText(R.string.no_relevant_data);
        refreshLayout.setBackgroundColor(ResUtils.getColor(mActivity, R.color.grayBackground));

        // The first page is requested once all views exist.
        reloadData();
    }

    private Unit onTypeSelected(Integer tag) {
        stateLayout.showLoading();
        newsType = tag;
        reloadData();
        return null;
    }

    private void openSearch(View view) {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, UserManager.UserState.class)
                .subscribe(new NextObserver<UserManager.UserState>() {
                    @Override
                    public void onNext(UserManager.UserState userState) {
                        // Reloads only while no page has arrived since the last reset and the new
                        // state is visitor.
                        if (lastNewsId == null && userState.isVisitor()) {
                            reloadData();
                        }
                    }
                });
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
    }

    @Override
    protected void requestNews() {
        // Disposing the older request stops its response from overwriting the list or cursor after
        // a newer request starts.
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
            dataDisposable = null;
        }
        // Flag is 1 only when OPTIONAL_ZHT is supported and OPTIONAL_CN is not, otherwise 0; 30 is
        // the page size that the overscroll check also uses.
        boolean showEnglish = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT) && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN);
        loader.getSelfStockNewsList(lastNewsId, 30,newsType, showEnglish ? 1 : 0)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<OptionalNewsResponse>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finishLoading();
                        // Failures change the state view only when the list is empty: connected
                        // shows the empty view, offline shows the error view with its reload
                        // button.
                        if (adapter.getItemCount() == 0) {
                            if (NetworkUtils.isConnected(getContext())) {
                                showEmpty();
                            } else {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dataDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<OptionalNewsResponse> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            List<NewsBean> list = baseResponse.getData().getNewsBeanList();
                            if (list != null && !list.isEmpty()) {
                                // An empty cursor marks the first page: the list is replaced and
                                // cached for the current newsType, and later pages are appended.
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    adapter.setDataList(list);
                                    NewsCache.saveOptional(list,newsType);
                                } else {
                                    adapter.addDataList(list);
                                }
                                adapter.notifyDataSetChanged();
                                showLoading();
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    recyclerView.scrollToPosition(0);
                                }
                                // Example: after a page of 30 items, the next loadMore sends the
                                // 30th item's id.
                                lastNewsId = list.get(list.size() - 1).getNewsId();

                                trackHkNews(list);
                            } else {
                                // An empty first page shows the no-news title; an empty later page
                                // shows the end-of-list title instead.
                                if (TextUtils.isEmpty(lastNewsId)) {
                                    setTitleRes(R.string.no_optinal_news);
                                    showContent();
                                } else {
                                    setTitleRes(R.string.has_no_more);
                                    showLoading();
                                }
                            }

                            // Overscroll is disabled only for a full page: 30 items disables it,
                            // while 12 items or none enables it.
                            refreshLayout.setEnableOverScroll(list != null && list.size() >= 30 ? false : true);
                        } else if (isNoSelfStockCode(baseResponse.getCode())) {
                            setTitleRes(R.string.no_optinal_goto);
                            showContent();
                        } else {
                            if (adapter.getItemCount() == 0) {
                                showEmpty();
                            }
                        }
                        // Runs for every response outcome so both refresh and load-more indicators
                        // stop.
                        finishLoading();
                    }
                });
    }

    @Override
    public void refresh() {
        // Scrolls to the top and reloads from the first page.
        onTabChanged();
    }

    @Override
    protected void loadCache() {
        // A cache saved for a different language tag is ignored.
        if(NewsCache.getOptionalLangTypeId()!=newsType){
            return;
        }
        String json = NewsCache.getOptionalId();
        if (!TextUtils.isEmpty(json)) {
            // The cached JSON is parsed with Gson into news items and appended to the list.
            List<NewsBean> list = SingleManager.getGson().fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            adapter.addDataList(list);
            adapter.notifyDataSetChanged();
            showLoading();
        }
    }

    private boolean isNoSelfStockCode(int code) {
        return code == 806906 || code == 810305;
    }


    private void finishLoading() {
        // Both are finished because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sends at most one tracking event per page: the scan stops at the first item whose stock is
     * an HK stock, after logging that item's title and stock name.
     */
    private void trackHkNews(@Nullable List<NewsBean> newsBeans) {
        if (newsBeans == null || newsBeans.isEmpty()) return;

        boolean isFind = false;
        for (NewsBean n : newsBeans) {
            n.getStock();
            if (n.getStock() != null && n.getStock().isHKStock()) {
                isFind = true;
                AppLogger.logDebug("QuoteAccess", n.getTitle() + n.getStock().getName());
                break;
            }
        }
        if (isFind) {
            EventTracker.INSTANCE.track("HKnews-list-Watchlist");
        }
    }
}

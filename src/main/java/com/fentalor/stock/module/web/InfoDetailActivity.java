/*
 * Shows one news or reading article by id, built into a main-site URL from intent extras. initData
 * checks the extras, builds url through buildUrl, and stores the star status from
 * InformationLoader in isStar. On each resume after the page has finished, it pushes the stored
 * font size into the page and fetches the publish time through the JS bridge. The title bar's
 * right view stays hidden until a page finishes without a load error.
 */
package com.fentalor.stock.module.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.response.StarStatusResponse;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.jsbridge.JsActionUtil;

import app.ui.util.DialogHelper;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class InfoDetailActivity extends CommonWebViewActivity {

    private String newsId;

    private int infoType;
    private String fontSize;
    private InformationLoader infoLoader;
    private boolean isStar;
    private String algorithmId;
    private String publishTime;
    private String infoSource;

    /**
     * Type 2 uses read.html with only the id, and any other type uses news.html with the current
     * fontSize. Example: type 1, id "N1", fontSize "normal" and algorithm "A7" give
     * .../news.html?newsid=N1&fontSize=normal&algid=A7; both paths already hold a query, so
     * "&algid" is appended directly.
     */
    private String buildUrl() {
        String url;
        if (infoType == 2) {
            url = UrlUtils.buildMainUrl("/webapp/market/read.html?newsid=" +
                    newsId);
        } else {
            url = UrlUtils.buildMainUrl("/webapp/market/news.html?newsid=" +
                    newsId + "&fontSize=" + fontSize);
        }
        if (!TextUtils.isEmpty(algorithmId)) {
            url += "&algid=" + algorithmId;
        }
        AppLogger.logVerbose("InfoDetailActivity", "rebuildUrl:" + url);
        return url;
    }

    public static void startInfoDetail(Context context, String title, int infoType, String newsId,
                                       String algorithmId) {
        startInfoDetailWithSource(context, title, infoType, newsId, algorithmId, null);
    }

    /**
     * Each extra goes into the intent even when null; initData finishes the activity unless the id
     * is non-empty and the type is 1 or 2.
     */
    public static void startInfoDetailWithSource(Context context, String title, int infoType,
                                                 String newsId, String algorithmId, String
                                                         infoSource) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_info_type", infoType);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("key_algorithm_id", algorithmId);
        intent.putExtra("key_info_source", infoSource);
        context.startActivity(intent);
    }

    public static void startInfoDetailWithoutSource(Context context, String title, int infoType,
                                                    String newsId) {
        startInfoDetail(context, title, infoType, newsId, null);
    }

    /**
     * Type 2 pages get no font size, matching buildUrl. The setting is re-read into fontSize and
     * sent as {"size": ...} to window.changeArticleSize, and any exception is logged, not thrown.
     */
    private void applyFontSize() {
        if (infoType == 2) {
            return;
        }
        fontSize = SettingsCache.getSettings().getString("key_information_detail_font_size_type",
                "normal");
        try {
            JSONObject data = new JSONObject();
            data.put("size", fontSize);
            JsActionUtil.invokeJsFunc(webView, data.toString(), "window.changeArticleSize", null);
        } catch (Exception e) {
            AppLogger.logException("InfoDetailActivity", e);
        }
    }

    /**
     * A cached non-empty publishTime is emitted at once; otherwise the page's
     * window.getPublishTime is asked, and its answer, cached by onPublishTimeLoaded, is emitted.
     * An empty answer is cached too, but being empty it triggers a new query next time.
     */
    private void fetchPublishTime(ObservableEmitter<String> observer) throws Throwable {
        if (TextUtils.isEmpty(publishTime)) {
            JsActionUtil.invokeJsFunc(webView, "", "window.getPublishTime",
                    (t) -> onPublishTimeLoaded(observer, t));
        } else {
            observer.onNext(publishTime);
        }
    }

    private void onPublishTimeLoaded(ObservableEmitter<String> observer, String t) {
        this.publishTime = t;
        observer.onNext(t);
    }

    private static void logPublishTime(String t) throws Throwable {
        AppLogger.logVerbose("InfoDetailActivity", "publish time:" + t);
    }

    /**
     * Observable.create defers the work, so each subscription runs fetchPublishTime again and uses
     * the cached value once one exists.
     */
    public Observable<String> getPublishTimeObservable() {
        return Observable.create(this::fetchPublishTime);
    }

    @Override
    protected void onPageFinished(String url) {
        super.onPageFinished(url);
        if (!webView.hasLoadError()) {
            titleBar.getRightView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void initData() {
        super.initData();
        newsId = getIntent().getStringExtra("key_news_id");
        // -1 is the default when the extra is missing, and the check below rejects it like any
        // type other than 1 or 2.
        infoType = getIntent().getIntExtra("key_info_type", -1);
        algorithmId = getIntent().getStringExtra("key_algorithm_id");
        infoSource = getIntent().getStringExtra("key_info_source");
        if (TextUtils.isEmpty(newsId) || (infoType != 2 && infoType != 1)) {
            finish();
            return;
        }
        fontSize = SettingsCache.getSettings().getString("key_information_detail_font_size_type",
                "normal");
        // Replaces any key_url read by super.initData.
        url = buildUrl();
        if (infoLoader == null) {
            infoLoader = new InformationLoader();
        }
        if(!TextUtils.isEmpty(newsId)){
            infoLoader.queryStarStatus(newsId).subscribeWith(new NextObserver<BaseResponse<StarStatusResponse>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    AppLogger.logErrorWithTrace("InfoDetailActivity", "查询文章是否收藏失败", e);
                }

                @Override
                public void onNext(BaseResponse<StarStatusResponse> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {
                        // isStar keeps its default false when the query fails or errors.
                        isStar = response.getData().isStar();
                    } else {
                        DialogHelper.showErrorToastNow(response.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the page has finished, since both steps call functions inside the page.
        if (webView.isPageFinished()) {
            applyFontSize();
            getPublishTimeObservable().subscribe(InfoDetailActivity::logPublishTime);
        }
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        titleBar.getRightView().setVisibility(View.GONE);
        // Runs after the base call, so onFullscreenChanged(false) overrides the value the base
        // passed from the close-button extra.
        onFullscreenChanged(false);
    }

}

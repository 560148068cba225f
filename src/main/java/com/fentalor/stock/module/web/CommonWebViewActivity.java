/*
 * Hosts a web page in an activity whose URL and title come from intent extras, or are set by
 * subclasses in initData. The static launchers fill those extras and initData copies them into the
 * url and title fields. setupWebViewListener tunes the WebView settings and title bar, and
 * initWebContent then loads url with a Referer header, or finishes when there is none. Files the
 * page asks for go through AlbumActivity and come back through onFileChooserResult, and a failed
 * load is retried when the network reconnects.
 */
package com.fentalor.stock.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.fentalor.stock.base.YXWebViewActivity;
import com.fentalor.stock.module.quote.search.AlbumActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.util2.FileUtil;
import app.util2.ValueUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonWebViewActivity extends YXWebViewActivity {

    /**
     * Set in initData by this class or a subclass; initWebContent finishes the activity while it
     * is null or empty, and setupWebViewListener checks its prefix to decide file-URL access.
     */
    protected String url;
    protected String title;

    public static void startWithTitleAndUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithUrlHideTitleBar(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("key_url", url);
        // setupWebViewListener reads this extra, default true, and passes it to onLoadingChanged.
        intent.putExtra("key_titlebar_visible", false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onOpenCamera() {
        Intent intent = AlbumActivity.newIntent(this, true, 1);
        startActivityForResult(intent, (a, rc, rr, data) ->
                onFileChooserResult(a, rc, rr, data));
    }

    private void onFileChooserResult(BaseActivity a, int requestCode, int resultCode,
                                     Intent data) {
        AppLogger.logInfo(TAG, "filechooser ablum data = " + data);
        // Returns when the page has no pending upload request or when the result belongs to
        // another activity.
        if (webView.getUploadMessage() == null || a != this) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            List<AlbumFile> mResults = data.getParcelableArrayListExtra("images");

            if (mResults != null && !mResults.isEmpty()) {
                results = new Uri[mResults.size()];
                // For example, two picked files give a two-element array, but only results[0]
                // reaches the web view below; a cancel, another result code or an empty list
                // leaves results null.
                for (int i = 0; i < mResults.size(); i++) {
                    results[i] = FileUtil.getFileUri(new File(mResults.get(i).getPath()), this);
                }
            }
        }
        webView.onFileChosen(results == null ? null : results[0]);
    }

    @Override
    protected void initData() {
        // A static, process-wide WebView switch that makes WebView draw the whole document rather
        // than only its visible part.
        WebView.enableSlowWholeDocumentDraw();
        title = getIntent().getStringExtra("key_title");
        url = getIntent().getStringExtra("key_url");
        AppLogger.logDebug(TAG, "url:" + url);
    }

    @Override
    protected void initWebContent() {
        // Subclasses that build url in initData rely on this check: a null or empty url closes the
        // activity instead of loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            Map<String, String> header = new HashMap<>();
            header.put("Referer", "*.webapp.example");
            webView.loadUrl(url, header);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNetStateChanged(boolean isConnected) {
        super.onNetStateChanged(isConnected);
        // Only a reconnect after a failed load triggers a reload; a page that loaded normally is
        // left alone.
        if (isConnected) {
            if (webView != null && webView.hasLoadError()) {
                webView.reload();
            }
        }
    }

    @Override
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        // The close-button extra, default true, drives onFullscreenChanged and the title-bar extra
        // drives onLoadingChanged; subclasses such as ConversionStockActivity write the first
        // extra in initData.
        onFullscreenChanged(getIntent().getBooleanExtra("key_close_btn_visible", true));
        onLoadingChanged(getIntent().getBooleanExtra("key_titlebar_visible", true));
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The subclass hook runs between the zoom and viewport settings and the repeated
        // setUseWideViewPort(true), so a wide-viewport change made in setupExtras is overwritten.
        setupExtras();
        webView.getSettings().setUseWideViewPort(true);
        if (ValueUtils.isNotEmpty(title)) {
            AppLogger.logDebug(TAG, "title" + title);
            titleBar.setTitle(title);
        }
        if (GlobalConfig.isReleaseBuild()) {
            if (url != null && !url.startsWith("file:///") && !url.startsWith(UrlUtils.getMainUrl())) {
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
            }
        }
    }

    protected void setupExtras() {}

    @Override
    public void onDownloadStart(String url, String suggestedFilename, String mimeType, YXWebView.JsCallback callback) {

    }
}

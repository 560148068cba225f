package com.fentalor.stock.module.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.CallSuper;

import com.fentalor.stock.base.YXWebViewFragment;
import com.fentalor.stock.module.quote.search.AlbumActivity;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.util2.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonWebViewFragment extends YXWebViewFragment {

    protected String url;
    protected String title;

    @Override
    protected void onReqCloseFallback() {
        // Launches the album picker from the host activity and routes its result to
        // onFileChooserResult.
        ActivityResultListener listener = (a, rc, rr, data) -> onFileChooserResult(a, rc, rr, data);
        Intent intent = AlbumActivity.newIntent(activity, false, Integer.MAX_VALUE);
        activity.startActivityForResult(intent, listener);
    }

    private void onFileChooserResult(BaseActivity a, int requestCode, int resultCode, Intent data) {
        AppLogger.logInfo(TAG, "filechooser ablum data = " + data);
        // Ignores the result when the page has no pending upload, or when the callback came for an
        // activity other than this fragment's host.
        if (webView.getUploadMessage() == null || a != getActivity()) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            List<AlbumFile> mResults = data.getParcelableArrayListExtra("images");

            if (mResults != null && !mResults.isEmpty()) {
                results = new Uri[mResults.size()];
                for (int i = 0; i < mResults.size(); i++) {
                    results[i] = FileUtil.getFileUri(new File(mResults.get(i).getPath()), activity);
                }
            }
        }
        // Unlike the activity, the whole array goes back, so three picks give three Uris; it is
        // null on a cancel or an empty list.
        webView.onFilesChosen(results);
    }

    @Override
    @CallSuper
    protected void initData() {
        AppLogger.logDebug(TAG, "init");
        BaseBundle args = getArguments();
        // Without arguments both fields stay null, and initFragmentData then loads nothing.
        if (args != null) {
            url = args.getString("key_url");
            title = args.getString("key_title");
        }
    }

    @Override
    public void onNetStateChanged(boolean isConnected) {
        super.onNetStateChanged(isConnected);
        if (isConnected) {
            YXWebView webView = this.webView;
            if (webView != null && webView.hasLoadError()) {
                this.webView.reload();
            }
        }
    }

    @Override
    protected void initFragmentData() {
        // An empty url loads nothing, and the host is not finished as it is in the activity.
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> header = new HashMap<>();
            header.put("Referer", "*.webapp.example");
            webView.loadUrl(url, header);
        }
    }

    @Override
    @CallSuper
    protected void setupWebViewListener() {
        super.setupWebViewListener();
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        configureExtras();
        ws.setUseWideViewPort(true);
        boolean localOrMainUrl = url == null || url.startsWith("file:///")
                || url.startsWith(UrlUtils.getMainUrl());
        ws.setAllowUniversalAccessFromFileURLs(localOrMainUrl);
        ws.setAllowFileAccessFromFileURLs(localOrMainUrl);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }

    private void configureExtras() {
    }

}

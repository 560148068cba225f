/*
 * Web view screen that shows PDFs through a viewer page bundled in the app's assets and turns away
 * other file: URLs. initWebContent wraps any URL containing ".pdf" into the viewer URL, checks it
 * with isBlockedFileUrl and then loads it. shouldOverrideUrl applies the same check to each later
 * navigation and keeps it inside this WebView.
 */
package com.fentalor.stock.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.utils.log.AppLogger;

import java.net.URLEncoder;

import java.io.UnsupportedEncodingException;

/**
 * pdf查看页面
 */
public class PdfActivity extends CommonWebViewActivity {

    /**
     * Only file: URLs that start with this prefix pass isBlockedFileUrl; buildPdfViewerUrl builds
     * the same prefix.
     */
    private static final String PDF_VIEWER_PREFIX = "file:///android_asset/pdfjs/web/viewer.html?file=";

    @Override
    public void initWebContent() {
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            if (url.toLowerCase().lastIndexOf(".pdf") != -1) {
                url = buildPdfViewerUrl(url);
            }
            if (isBlockedFileUrl(url)) {
                finish();
                return;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * The original URL is encoded as UTF-8 so it survives as the viewer's file parameter; if
     * encoding fails, it is appended unencoded.
     */
    private String buildPdfViewerUrl(String url) {
        int startIndex = url.toLowerCase().lastIndexOf(".pdf");
        if (startIndex != -1) {
            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                AppLogger.logException(TAG, e);
            }

            url = "file:///android_asset/pdfjs/web/viewer.html?file=" + url;
        }
        return url;
    }

    /**
     * Null becomes an empty string, and the scheme test ignores case and surrounding spaces, so "
     * FILE:/x" is blocked too.
     */
    private static boolean isBlockedFileUrl(String url) {
        String u = url == null ? "" : url.trim();
        return u.regionMatches(true, 0, "file:", 0, 5) && !u.startsWith(PDF_VIEWER_PREFIX);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView = null;
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }

    /**
     * The file-access flags let the asset viewer page, itself loaded from a file: URL, open the
     * document named in its file parameter.
     */
    @Override
    public void setupWebViewListener() {
        super.setupWebViewListener();
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        (settings).setDisplayZoomControls(true);
    }

    /**
     * The base page-start handling runs only when no title was supplied.
     */
    @Override
    public void onPageStart(String url) {
        if (TextUtils.isEmpty(title)) {
            super.onPageStart(url);
        }
    }

    /**
     * Both branches return true, so no navigation leaves this WebView, and a blocked URL is simply
     * not loaded.
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        if (isBlockedFileUrl(url)) {
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    public static void startWithTitleAndUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }
}

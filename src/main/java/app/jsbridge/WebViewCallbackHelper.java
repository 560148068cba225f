/*
 * Gives every YXWebView.WebHost callback a static default that a host can delegate to, each taking
 * the host as its first argument. Every method except canGoBack and interceptRequest does nothing;
 * those two return false and null.
 */
package app.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.yx.basic.common.webview.YXWebView;

import app.jsbridge.titlebar.JsTitleBarButton;

/**
 * The default behaviour of each YXWebView.WebHost callback, for hosts that keep it: the page
 * events are ignored, back is not taken by the page and requests are not intercepted.
 */
public final class WebViewCallbackHelper {

    /**
     * Only static methods are offered, so no instance is made.
     */
    private WebViewCallbackHelper() {
    }

    public static void onTitleReceived(YXWebView.WebHost host, WebView view, String title) {
    }

    public static void onProgress(YXWebView.WebHost host, WebView view, int progress) {
    }

    /**
     * False reports that the page will not take the back press.
     */
    public static boolean canGoBack(YXWebView.WebHost host) {
        return false;
    }

    public static void finishPage(YXWebView.WebHost host) {
    }

    public static void setBackButtonVisible(YXWebView.WebHost host, boolean visible) {
    }

    public static void setTitle2(YXWebView.WebHost host, String title) {
    }

    public static void onPageStarted2(YXWebView.WebHost host, WebView view, String url, Bitmap favicon) {
    }

    public static void onPageFinished2(YXWebView.WebHost host, WebView view, String url) {
    }

    public static void setCloseBtnVisible2(YXWebView.WebHost host, boolean visible) {
    }

    public static void setScreenOrientation2(YXWebView.WebHost host, int orientation) {
    }

    /**
     * Null is the WebView convention for not intercepting, so the WebView loads the URL itself.
     */
    public static WebResourceResponse interceptRequest(YXWebView.WebHost host, WebView view, String url) {
        return null;
    }

    public static void openCamera(YXWebView.WebHost host) {
    }

    public static void setTitleBarButton2(YXWebView.WebHost host, JsTitleBarButton button) {
    }

    public static void reload(YXWebView.WebHost host) {
    }

    public static void setTitleBarVisible2(YXWebView.WebHost host, boolean visible) {
    }

    /**
     * The callback is not called, so a page waiting on it gets no answer from this default.
     */
    public static void handleJsAction(YXWebView.WebHost host, String action, String targetModule, String srcModule, YXWebView.JsCallback callback) {
    }

    public static void onDownloadStart(YXWebView.WebHost host, String url, String userAgent, String contentDisposition, YXWebView.JsCallback callback) {
    }
}

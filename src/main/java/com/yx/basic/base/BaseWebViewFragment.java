/*
 * Fragment counterpart of the web view activity, hosting a YXWebView inside a BaseActivity. Setup
 * runs in onActivityCreated as initData, initWebSettings, setupWebViewListener and then
 * initFragmentData with focus. Back and close requests ask the page through window.h5HistoryBack
 * and window.h5ClosePage with no timeout; an unhandled back only navigates WebView history and
 * never closes, while an unhandled close finishes the host activity. Visibility changes computed
 * by BaseFragment reach the page as activity status through the JS bridge, and the root view gets
 * status bar padding because the fragment reports itself immersive.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.jsbridge.JsActionUtil;
import app.jsbridge.WebViewCallbackHelper;
import app.jsbridge.titlebar.JsTitleBarButton;
import app.listener.NetStateListener;
import app.util2.UIUtil;

public abstract class BaseWebViewFragment extends BaseFragment implements NetStateListener {
    protected YXWebView webView;
    protected BaseActivity activity;
    protected View rootView;

    private void onCloseEvalResult(String value) {
        AppLogger.logInfo(TAG, "onReceivedValue: " + value);
        // Any reply other than "true", including null, finishes the host activity.
        if (!"true".equalsIgnoreCase(value)) {
            activity.finish();
        }
    }

    private void onHistoryEvalResult(String value) {
        AppLogger.logInfo(TAG, "onReceivedValue: " + value);
        AppLogger.logInfo(TAG, "view.canGoBack(): " + webView.canGoBack());
        // When the page did not handle back and there is no native history, nothing happens and
        // the fragment stays open.
        if (!"true".equalsIgnoreCase(value) && webView.canGoBack()) {
            webView.goBack();
        }
    }


    private void initWebFocus() {
        initFragmentData();
        if (webView != null) {
            webView.requestFocus();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData or initWebSettings must assign webView, because setupWebViewListener
        // dereferences it without a null check.
        initData();
        initWebSettings();
        setupWebViewListener();
        initWebFocus();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Always inflates afresh, bypassing BaseFragment's cached root view; subclasses must
        // override getLayoutId because the base value -1 is not a layout resource.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {

        // The WebView lives until onDestroy rather than onDestroyView; it is detached from its
        // parent, then destroyed before super.onDestroy.
        if (webView != null) {
            ViewGroup mParent = (ViewGroup) webView.getParent();
            if (mParent != null) {
                mParent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNetStateChanged(boolean isOnline) {
        if (webView != null && webView.getJSActionBridge() != null) {
            webView.getJSActionBridge().notifyNetworkStatus();
        }
    }

    @Override
    public void onPause() {
        // super.onPause runs first, so BaseFragment's visibility change, and with it the status
        // sent to the page, happens before the WebView is paused; webView must be non-null.
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated has already added the status bar padding, since isImmersiveStatusBar
        // returns true.
        rootView = view;
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        AppLogger.logVerbose(TAG, "onVisibleChange isVisable:" + visible);
        // Replaces the base behaviour instead of extending it: the state goes to the JS bridge and
        // super is not called.
        if (webView != null && webView.getJSActionBridge() != null) {
            webView.getJSActionBridge().notifyActivityStatus(visible);
        }
    }

    protected void onTitleReceived(String title) {
        onReceivedTitle(title);
    }

    @CallSuper
    protected void setupWebViewListener() {
        // Uses the activity stored in onAttach, so this must run after attachment; subclasses
        // overriding it must call super.
        webView.initWebView(activity, new YXWebView.WebHost() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                BaseWebViewFragment.this.onTitleReceived(title);
            }

            @Override
            public void onProgress(WebView view, int newProgress) {
                BaseWebViewFragment.this.onProgressChanged(newProgress);
            }

            @Override
            public boolean canGoBack() {
                // Reports whether the host activity and this fragment are still live, not whether
                // history exists.
                return !activity.isFinishing() && isAdded() && !isDetached();
            }

            @Override
            public void finishPage() {
                BaseWebViewFragment.this.handleBackPress();
            }

            @Override
            public boolean shouldOverrideUrl(YXWebView view, String url) {
                return BaseWebViewFragment.this.shouldOverrideUrl(view, url);
            }

            @Override
            public void setBackButtonVisible(boolean isFullScreen) {
                onFullscreenChanged(isFullScreen);
            }

            @Override
            public void setTitle2(String title) {
                onReceivedTitle(title);
            }

            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                onPageStarted();
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                onPageFinishedHook();
                onPageFinished(url);
            }

            @Override
            public void setCloseBtnVisible2(boolean visable) {
                onFullscreen(visable);
            }

            @Override
            public WebResourceResponse interceptRequest(WebView view, String url) {
                return BaseWebViewFragment.this.interceptRequest(view, url);
            }

            @Override
            public void openCamera() {
                // A camera request from the page is routed to onReqCloseFallback.
                onReqCloseFallback();
            }

            @Override
            public void setTitleBarButton2(JsTitleBarButton jsTitleBarButton) {
                onBridgeMessage(jsTitleBarButton);
            }

            @Override
            public void setTitleBarVisible2(boolean visable) {
                onLoadingChanged(visable);
            }

            @Override
            public void setScreenOrientation2(int orientation) {
                // Orientation and download requests are delegated to WebViewCallbackHelper with
                // this host; reload requests are ignored.
                WebViewCallbackHelper.setScreenOrientation2(this, orientation);
            }

            @Override
            public void reload() {

            }

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, YXWebView.JsCallback jsBack) {
                WebViewCallbackHelper.onDownloadStart(this, url, userAgent, contentDisposition, jsBack);
            }
        });
    }


    protected void handleBackPress() {
        // Unlike the activity, a page that is not loaded or failed to load makes back do nothing,
        // and a false hideCustomView also ends the press here.
        if (webView == null || !webView.isPageFinished() || webView.hasLoadError()) return;
        if (!webView.hideCustomView()) return;
        JsActionUtil.invokeJsFunc(
                webView,
                "{\"canGoBack\":" + webView.canGoBack() + "}",
                "window.h5HistoryBack",
                (value) -> onHistoryEvalResult(value)
        );
    }

    protected void closeByJs() {
        if (webView != null && webView.isPageFinished() && !webView.hasLoadError()) {
            // When the page is ready it decides through window.h5ClosePage; otherwise the host
            // activity finishes at once.
            JsActionUtil.invokeJsFunc(webView, "", "window.h5ClosePage", (value) -> onCloseEvalResult(value));
        } else {
            activity.finish();
        }
    }

    protected abstract void initData();

    @CallSuper
    protected void initWebSettings() {
        UIUtil.watchKeyboard(activity);
    }

    protected void onReqCloseFallback() {
    }

    protected void onFullscreen(boolean fullscreen) {

    }

    protected abstract void onPageStarted();

    @Override
    protected boolean isImmersiveStatusBar() {
        // Makes BaseFragment add the status bar height to the root view's top padding.
        return true;
    }

    protected abstract void initFragmentData();

    protected void onLoadingChanged(boolean loading) {

    }

    protected abstract void onProgressChanged(int newProgress);

    protected WebResourceResponse interceptRequest(WebView view, String url) {
        return null;
    }

    protected void onPageFinished(String url) {

    }

    protected void onPageFinishedHook() {

    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected void onReceivedTitle(String title) {

    }

    protected void onBridgeMessage(JsTitleBarButton jsTitleBarButton) {

    }

    protected void onFullscreenChanged(boolean fullscreen) {

    }
}

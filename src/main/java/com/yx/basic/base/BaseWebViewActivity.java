/*
 * Base activity hosting a YXWebView and turning its host callbacks into overridable hooks.
 * onCreate runs initData, initContentView2, setupWebViewListener and then initWebContent with
 * focus, in that order, and finishes the activity if any step throws. Back presses and exit
 * requests first ask the page through window.h5HistoryBack or window.h5ClosePage; a reply of
 * "true" means the page handled it, anything else leads to native back navigation or finish. Each
 * round trip is wrapped in an Observable with a two second timeout that finishes the activity when
 * the page does not answer. Pause, resume and network changes are forwarded to the WebView and its
 * JS bridge.
 */
package com.yx.basic.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.jsbridge.JsActionUtil;
import app.jsbridge.titlebar.JsTitleBarButton;
import app.listener.NetStateListener;
import app.util2.UIUtil;
import com.yx.basic.model.http.engine.base.RxSchedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public abstract class BaseWebViewActivity extends BaseActivity implements NetStateListener {
    protected YXWebView webView;
    private boolean backPressed = false;

    private void handleWebTimeout(Throwable e) throws Throwable {
        // Any error other than a timeout is dropped here, and a timeout is ignored once the
        // activity is already finishing.
        if (e instanceof TimeoutException && !isFinishing()) {
            AppLogger.logInfo(TAG, "WebView 线程阻塞， 强制退出");
            finish();
        }
    }

    private void evaluateHistoryBack(ObservableEmitter<Boolean> emitter) throws Throwable {
        // Passes the native history state to the page as JSON, for example {"canGoBack":true}, and
        // hands the page's reply to onHistoryBackResult.
        JsActionUtil.invokeJsFunc(
                webView,
                "{\"canGoBack\":" + webView.canGoBack() + "}",
                "window.h5HistoryBack",
                result -> onHistoryBackResult(emitter, result)
        );
    }

    private void handleWebTimeoutOnBack(Throwable e) throws Throwable {
        if (e instanceof TimeoutException && !isFinishing()) {
            AppLogger.logInfo(TAG, "WebView 线程阻塞， 强制退出");
            finish();
        }
    }

    private void evaluateClosePage(ObservableEmitter<Boolean> emitter) throws Throwable {
        JsActionUtil.invokeJsFunc(
                webView,
                "",
                "window.h5ClosePage",
                result -> onClosePageResult(emitter, result)
        );
    }

    private void onHistoryBackResult(ObservableEmitter<Boolean> emitter, String value) {
        // Emitting and completing first ends the Observable, so the two second timeout can no
        // longer finish the activity after the page has answered.
        emitter.onNext(true);
        emitter.onComplete();

        AppLogger.logInfo(TAG, "onReceivedValue: " + value);
        AppLogger.logInfo(TAG, "view.canGoBack(): " + webView.canGoBack());
        // equalsIgnoreCase gives false for a null reply, so null, "false" or any other text counts
        // as unhandled: with native history the WebView goes back, otherwise the activity
        // finishes.
        if (!"true".equalsIgnoreCase(value)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    private void onClosePageResult(ObservableEmitter<Boolean> emitter, String value) {
        emitter.onNext(true);
        emitter.onComplete();

        AppLogger.logInfo(TAG, "onReceivedValue: " + value);
        // Only a reply of "true" keeps the page open; every other reply closes the activity.
        if (!"true".equalsIgnoreCase(value)) {
            finish();
        }
    }

    private void initWebViewFocus() {
        initWebContent();
        webView.requestFocus();
    }

    /**
     * A page that has not finished loading or failed to load cannot answer the JS call, so the
     * activity closes at once.
     */
    protected void requestExitWithWebCheck() {
        if (webView == null || !webView.isPageFinished() || webView.hasLoadError()) {
            finish();
            return;
        }
        // subscribeOn the main thread runs evaluateClosePage there, where Android requires WebView
        // calls to be made; a timeout reaches handleWebTimeout.
        Observable.create(this::evaluateClosePage)
                .subscribeOn(RxSchedulers.mainThread())
                .timeout(2L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(BaseWebViewActivity::onCloseResult, this::handleWebTimeout);
    }

    /**
     * Receives the single true value; the real work happens in onClosePageResult.
     */
    private static void onCloseResult(Boolean action) throws Throwable {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AppLogger.logInfo(TAG, "dispatchKeyEvent " + event.getAction());
        // Back is handled as a down followed by an up: the down is recorded and passed on, the up
        // triggers onBackPressed once and is always consumed so the default back handling does not
        // also run; an up without a recorded down is consumed without action.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                backPressed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                if (backPressed) {
                    backPressed = false;
                    onBackPressed();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (webView == null || !webView.isPageFinished() || webView.hasLoadError()) {
            finish();
            return;
        }

        // The JS back step runs only when hideCustomView returns true; a false return ends this
        // press.
        if (!webView.hideCustomView()) return;

        // Same timed pattern as requestExitWithWebCheck, using window.h5HistoryBack and
        // handleWebTimeoutOnBack.
        Observable.create(this::evaluateHistoryBack)
                .subscribeOn(RxSchedulers.mainThread())
                .timeout(2L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(BaseWebViewActivity::onBackResult, this::handleWebTimeoutOnBack);
    }

    private static void onBackResult(Boolean action) throws Throwable {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape drops the root padding and goes full screen; portrait clears both flags and
        // restores the status bar top padding only for immersive screens on API 23 or later.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                AppLogger.logVerbose(TAG, "onConfigurationChanged Landscape");
                mRootContentView.setPadding(0, 0, 0, 0);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                AppLogger.logVerbose(TAG, "onConfigurationChanged Portrait");
                if (isImmersiveStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mRootContentView.setPadding(0, UIUtil.getStatusBarHeight(this), 0, 0);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setupWebViewListener and initWebViewFocus dereference webView, so
        // initData or initContentView2 must assign it; otherwise the exception is logged and the
        // activity finishes.
        try {
            initData();
            initContentView2();
            setupWebViewListener();
            initWebViewFocus();
        } catch (Throwable e) {
            AppLogger.logException(TAG, e);
            // finish is guarded too, so a failure while closing is only logged.
            try {
                finish();
            } catch (Throwable ex) {
                AppLogger.logException(TAG, ex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and destroyed before
            // super.onDestroy.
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
    public void onNetStateChanged(boolean isOnline) {
        // The isOnline flag is not passed on; the bridge is only asked to notify the page, and
        // webView must be non-null here.
        if (webView.getJSActionBridge() != null) {
            webView.getJSActionBridge().notifyNetworkStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView and tells the page the activity is in the background; onResume
        // mirrors this with true.
        webView.onPause();
        if (webView.getJSActionBridge() != null) {
            webView.getJSActionBridge().notifyActivityStatus(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        if (webView.getJSActionBridge() != null) {
            webView.getJSActionBridge().notifyActivityStatus(true);
        }
    }

    public YXWebView getWebView() {
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void dismissTip() {
        SingleManager.getTipTools().dismissDialog();
    }

    @CallSuper
    protected void setupWebViewListener() {
        // Each WebHost callback maps onto an overridable hook; subclasses overriding this must
        // call super so the host is installed.
        webView.initWebView(this, new YXWebView.WebHost() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                onPageStart(title);
            }

            @Override
            public void onProgress(WebView view, int newProgress) {
                BaseWebViewActivity.this.onProgressChanged(newProgress);
            }

            @Override
            public boolean canGoBack() {
                // Reports whether the activity is still alive, not whether there is history to go
                // back to.
                return !isFinishing() && !isDestroyed();
            }

            @Override
            public void finishPage() {
                // A page close request goes through onBackPressed and so through the JS history
                // check.
                BaseWebViewActivity.this.onBackPressed();
            }

            @Override
            public boolean shouldOverrideUrl(YXWebView view, String url) {
                return BaseWebViewActivity.this.shouldOverrideUrl(view, url);
            }

            @Override
            public void setBackButtonVisible(boolean isFullScreen) {
                onVideoFullscreen(isFullScreen);
            }

            @Override
            public void setTitle2(String title) {
                onTitleChanged(title);
            }

            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                onFaviconReceived();
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                // The tip dialog is dismissed before the onPageFinished hook runs.
                dismissTip();
                onPageFinished(url);
            }

            @Override
            public void setCloseBtnVisible2(boolean visable) {
                onFullscreenChanged(visable);
            }

            // 0 requests portrait, 1 requests landscape
            @Override
            public void setScreenOrientation2(int orientation) {
                if (orientation == 0) {
                    // Skips the request when that orientation is already requested, avoiding a
                    // needless configuration change; any value other than 0 or 1 is ignored.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation == 1) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public WebResourceResponse interceptRequest(WebView view, String url) {
                return BaseWebViewActivity.this.interceptRequest(view, url);
            }

            @Override
            public void openCamera() {
                onOpenCamera();
            }

            @Override
            public void setTitleBarButton2(JsTitleBarButton jsTitleBarButton) {
                onBridgeMessage(jsTitleBarButton);
            }

            @Override
            public void reload() {
                // A reload request from the page closes this activity instead of reloading.
                BaseWebViewActivity.this.finish();
            }

            @Override
            public void setTitleBarVisible2(boolean visable) {
                onLoadingChanged(visable);
            }

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, YXWebView.JsCallback jsBack) {
                BaseWebViewActivity.this.onDownloadStart(url, userAgent, contentDisposition, jsBack);
            }
        });
    }

    protected abstract void initData();

    protected abstract void initWebContent();
    
    protected void onBridgeMessage(JsTitleBarButton jsTitleBarButton) {
    }
    
    protected abstract int getLayoutId2();

    /**
     * Forwards the received title to onTitleChanged.
     */
    protected void onPageStart(String url) {
        onTitleChanged(url);
    }

    protected void onPageFinished(String url) {
    }

    protected WebResourceResponse interceptRequest(WebView view, String url) {
        return null;
    }

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected void onLoadingChanged(boolean loading) {
    }

    protected void onFullscreenChanged(boolean fullscreen) {
    }

    protected void onVideoFullscreen(boolean fullscreen) {
    }

    protected void onTitleChanged(String title) {
    }

    protected void onProgressChanged(int progress) {

    }

    protected void onFaviconReceived() {

    }
    protected void onOpenCamera(){

    }

    protected void initContentView2() {
        // Sets the layout from getLayoutId2 and starts keyboard watching; onCreate runs it before
        // setupWebViewListener, so the layout is in place when the WebView host is installed.
        setContentView(getLayoutId2());
        UIUtil.watchKeyboard(this);
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, YXWebView.JsCallback jsBack) {
    }

}

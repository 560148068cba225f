/*
 * Provides the base for handlers of actions that a page in a YXWebView sends to native code.
 * registerCallback stores the page's success and error callback names under the action type, then
 * hands the action to the subclass's handleAction. The subclass reports back through
 * notifySuccessToJs or notifyErrorToJs, which look the names up again by that same key and pass
 * them to JsActionUtil along with the current webView. Registration must come before any notify
 * for that key, or the lookup misses and nothing is sent. replaceWebViewIfLost can move later
 * notifications to a webView that is still alive.
 */
package com.yx.basic.common.webview.handler;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseWebViewActivity;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.jsbridge.JsActionUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import jscallback.JsCallbackInfo;

public abstract class BaseJSActionHandler {
    /**
     * Resolves to the concrete subclass name, so every log tag names the actual handler.
     */
    protected final String simpleName = this.getClass().getSimpleName();
    protected YXWebView webView;
    /**
     * Passed unchanged to JsActionUtil on every success or error call; this class never assigns
     * it, so it stays false unless a subclass sets it.
     */
    protected boolean callbackEnabled;
    /**
     * Keyed by action type; registering the same type again replaces the earlier entry, and
     * nothing here ever removes entries.
     */
    protected Map<String, JsCallbackInfo> callbackMap = new ConcurrentHashMap<>();

    @Keep
    public BaseJSActionHandler(YXWebView webView) {
        this.webView = webView;
    }

    /**
     * Empty hook that subclasses may override to free their own resources.
     */
    public void release() {
    }

    protected final void notifyErrorToJs(String callback, Object data) {
        // An empty callback key or null data silently drops the notification.
        if (TextUtils.isEmpty(callback) || data == null) {
            return;
        }

        // The key is the action type used in registerCallback, not a JS function name; an
        // unregistered key sends nothing.
        JsCallbackInfo info = callbackMap.get(callback);
        if (info == null) {
            return;
        }

        AppLogger.logVerbose(simpleName, "notifyErrorToJs, " + info.toString());
        JsActionUtil.invokeErrorCallback(webView, data, info.errorCallback, callbackEnabled);
    }

    /**
     * Wraps the values as {"errorCode": -2, "errorMessage": "..."}, for example, and sends them on
     * the error path; a failure while building the JSON is only logged.
     */
    protected final void notifyErrorCodeToJs(String callback, int errorCode, String errorMsg) {
        try {
            JSONObject object = new JSONObject();
            object.put("errorCode", errorCode);
            object.put("errorMessage", errorMsg);
            notifyErrorToJs(callback, object);
        } catch (Exception e) {
            AppLogger.logException(simpleName, e);
        }
    }

    public final void registerCallback(String actionType, String actionParams,
                                       String callback, String errorCallback) {
        // The entry is stored before dispatch so that notifications made synchronously inside
        // handleAction can already find it.
        callbackMap.put(actionType, new JsCallbackInfo(actionType, callback, errorCallback));

        handleAction(actionType, actionParams);
    }

    protected abstract void handleAction(String jsActionType, String jsActionParams);

    /**
     * 相对于原来的webview，如果当前webview销毁，必须替换为存活的webview
     *
     * @param activity BaseActivity
     * @return true：替换成功
     */
    protected boolean replaceWebViewIfLost(BaseActivity activity) {
        // Swaps only when the original page's activity is destroyed or finishing and the caller is
        // a different activity; a caller that is not a BaseWebViewActivity keeps the old view and
        // yields false.
        if ((webView.getActivity().isDestroyed() || webView.getActivity().isFinishing())
                && activity != webView.getActivity()) {
            if (activity instanceof BaseWebViewActivity) {
                AppLogger.logInfo(simpleName, "原WebView已经丢失，替换为最新的webview");
                webView = ((BaseWebViewActivity) activity).getWebView();
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors notifyErrorToJs but uses the stored success callback name.
     */
    protected final void notifySuccessToJs(String callback, Object data) {
        if (TextUtils.isEmpty(callback) || data == null) {
            return;
        }
        JsCallbackInfo info = callbackMap.get(callback);
        if (info == null) {
            return;
        }
        AppLogger.logVerbose(simpleName, "notifySuccessToJs, " + info.toString());
        JsActionUtil.invokeSuccessCallback(webView, data, info.successCallback, callbackEnabled);
    }
}

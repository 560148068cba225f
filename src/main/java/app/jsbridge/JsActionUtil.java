/*
 * Delivers results back to page JavaScript by calling a named global function with one quoted
 * string argument. Success and error results are wrapped in a JSON envelope with code 0 or -1, and
 * string data is turned into JSON when it parses. invokeJs defers the call while an activity is
 * being restored, escapes the payload, and evaluates the script only on the main thread.
 * buildUserInfo flattens the current user into a JSON object for pages.
 */
package app.jsbridge;

import android.webkit.ValueCallback;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import app.util2.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsActionUtil {

    /**
     * Logs the value the script returned and passes it on to the caller's callback, if one was
     * given.
     */
    private static void onJsResult(String targetMethod, ValueCallback valueCallback, String s) {
        AppLogger.logInfo("JSActionUtil", targetMethod + " evaluateJavascript received return value:" + s);
        if (valueCallback != null) {
            valueCallback.onReceiveValue(s);
        }
    }

    /**
     * Calls invokeJs with isActivityRestore set to false, so after the one-second render wait the
     * script is sent without checking the page again.
     */
    private static void invokeAfterRender(YXWebView webView, String transformResult, String targetMethod, ValueCallback valueCallback) {
        invokeJs(webView, transformResult, targetMethod, false, valueCallback);
    }

    /**
     * Keeps isActivityRestore set, so each 500 ms retry checks the page again while the restore
     * conditions still hold. Once the page has finished loading, the one-second render wait
     * follows.
     */
    private static void invokeWithDelay(YXWebView webView, String transformResult, String targetMethod, boolean isActivityRestore, ValueCallback valueCallback) {
        invokeJs(webView, transformResult, targetMethod, isActivityRestore, valueCallback);
    }

    private static void evaluateJs(YXWebView webView, String jsScript, ValueCallback valueCallback) {
        webView.evaluateJavascript(jsScript, valueCallback);
    }

    /**
     * Returns silently when the view, the data or the function name is null. Example: the data
     * string {"a":1} becomes {"code":0,"desc":"success","data":{"a":1}}, which is then passed as a
     * string argument.
     */
    public static void invokeSuccessCallback(YXWebView webView, Object data, String targetMethod, boolean isActivityRestore) {
        AppLogger.logInfo("JSActionUtil", "invokeJSFuncForSuccess -> " + targetMethod);
        if (webView == null || data == null || targetMethod == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", 0);
            json.put("desc", "success");
            json.put("data", parseJsonIfPossible(data));
        } catch (Exception e) {
            AppLogger.logVerbose("JSActionUtil", "" + e.toString());
        }
        invokeJs(webView, json.toString(), targetMethod, isActivityRestore, null);
    }

    /**
     * Puts the message, or its parsed JSON, under desc with code -1; the error envelope has no
     * data key.
     */
    public static void invokeErrorCallback(YXWebView webView, Object data, String targetMethod, boolean isActivityRestore) {
        AppLogger.logInfo("JSActionUtil", "invokeJSCallbackForError -> " + targetMethod);
        if (webView == null || data == null || targetMethod == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", -1);
            json.put("desc", parseJsonIfPossible(data));
        } catch (Exception e) {
            AppLogger.logVerbose("JSActionUtil", "" + e.toString());
        }
        invokeJs(webView, json.toString(), targetMethod, isActivityRestore, null);
    }

    public static void invokeJsFunc(YXWebView webView, String transformResult, String targetMethod, ValueCallback<String> callback) {
        invokeJs(webView, transformResult, targetMethod, false, callback);
    }

    private static void invokeJs(YXWebView webView, String transformResult, String targetMethod, boolean isActivityRestore, ValueCallback<String> valueCallback) {
        if (webView == null || transformResult == null || targetMethod == null) {
            return;
        }
        // The call is deferred only when restoring, when handleBackPressed returns true and when
        // there is no load error. The wait is 500 ms if the page is still loading and one second
        // if it has finished.
        if (isActivityRestore && webView.handleBackPressed() && !webView.hasLoadError()) {
            if (!webView.isPageFinished()) {
                AppLogger.logInfo("JSActionUtil", "Activity重新恢复，等待页面加载，延时500毫秒执行 " + targetMethod);
                SingleManager.getHandlerTools().postMainDelayed(() -> invokeWithDelay(webView, transformResult, targetMethod, isActivityRestore, valueCallback), 500L);
                return;
            } else {
                AppLogger.logInfo("JSActionUtil", "Activity重新恢复，等待页面渲染，延时1秒执行 " + targetMethod);
                SingleManager.getHandlerTools().postMainDelayed(() -> invokeAfterRender(webView, transformResult, targetMethod, valueCallback), 1000L);
                return;
            }
        }
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added in front of each quote would be doubled as well. Example: the payload a"b\c
        // becomes a\"b\\c inside the call.
        String safeParam = transformResult.replace("\\", "\\\\").replace("\"", "\\\"");
        String jsScript = "javascript:" + targetMethod + "(\"" + safeParam + "\");";
        AppLogger.logVerbose("JSActionUtil", "invokeJSFunc -> " + jsScript);
        ValueCallback<String> localCallback = s -> onJsResult(targetMethod, valueCallback, s);
        // WebView script evaluation has to happen on the main thread, so calls from any other
        // thread are posted there.
        if (AppUtils.isMainThread()) {
            webView.evaluateJavascript(jsScript, localCallback);
        } else {
            SingleManager.getHandlerTools().postMain(() -> evaluateJs(webView, jsScript, localCallback));
        }
    }

    /**
     * Leaves JSONObject and JSONArray values unchanged. Anything else becomes its toString text,
     * which is parsed as an object when wrapped in braces or as an array when wrapped in brackets.
     * If parsing fails, the failure is logged and the text is kept, so {oops} stays a plain
     * string.
     */
    private static Object parseJsonIfPossible(Object value) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
            String text = value.toString();
            value = text;
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    value = new JSONObject(text);
                } catch (Exception e) {
                    AppLogger.logVerbose("JSActionUtil", "" + e.toString());
                }
            }
            if (text.startsWith("[") && text.endsWith("]")) {
                try {
                    value = new JSONArray(text);
                } catch (Exception e) {
                    AppLogger.logVerbose("JSActionUtil", "" + e.toString());
                }
            }
        }
        return value;
    }

    /**
     * Keys are added in order. If a getter or the parsing of sourceJson throws, the keys already
     * added stay and the rest are missing, and the object is returned either way.
     * orgEmailLoginFlag is always false.
     */
    public static JSONObject buildUserInfo() {
        JSONObject json = new JSONObject();
        try {
            UserInfo userInfo = SingleManager.getUserInfo();
            json.put("userId", String.valueOf(userInfo.getXUid())).put("userName", userInfo.getNickname()).put("userToken", userInfo.getToken()).put("phoneNum", userInfo.getPhoneNumber()).put("openedAccount", userInfo.isOpenedAccount()).put("tradePassword", userInfo.isTradePassword()).put("invitationCode", userInfo.getInvitationCode()).put("hkQuoteLevel", userInfo.getHKQuotePermission()).put("usQuoteLevel", userInfo.getUSQuotePermission()).put("hsQuoteLevel", userInfo.getHSQuotePermission()).put("bondSigned", userInfo.isBondSigned()).put("userAutograph", userInfo.getUserAutograph()).put("marketBit", userInfo.getMarketBit()).put("orgEmailLoginFlag", false).put("isProUser", userInfo.isProUser()).put("sourceJson", new JSONObject(userInfo.getSourceJson()));
        } catch (Exception e) {
            AppLogger.logException("JSActionUtil", e);
        }
        return json;
    }
}

/*
 * Bridges a web page's request to open a native screen. handleAction reads a link from the JSON
 * parameters and turns it into an Intent through SingleManager.getMisaVexTools().resolveIntent. It
 * then starts that Intent from the web view's activity. When the page sets isWaitingResult, the
 * reply is held back until handleActivityResult receives the started activity's result; otherwise
 * success is reported as soon as the activity is started.
 */
package com.yx.basic.common.webview.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.YXWebView;

import org.json.JSONObject;

public class MisaVexJSActionHandler extends BaseJSActionHandler {
    @Keep
    public MisaVexJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * Callback for a launch made with isWaitingResult. A result delivered to any activity other
     * than the web view's current one is dropped, so a stale callback sends nothing to the page.
     * RESULT_OK maps to success, and any other code, such as RESULT_CANCELED, maps to an error.
     */
    private void handleActivityResult(String action,
                                      BaseActivity activity,
                                      int requestCode,
                                      int resultCode,
                                      Intent data) {
        if (activity != this.webView.getActivity()) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            this.notifySuccessToJs(action, "success");
        } else {
            this.notifyErrorToJs(action, "activity result failed");
        }
    }

    @Override
    public void handleAction(String action, String paramsJsonValue) {
        if (action == null || !action.equals("goto_native_module")) {
            throw new RuntimeException("WatchActivityJSActionHandler received actionEvent is invalid!");
        }

        boolean isHandled = false;
        // error message of handling
        String message = null;
        boolean isWaitingResult = false;
        try {
            // Malformed JSON or a missing url throws here and lands in the catch, which puts the
            // exception text into the error reply.
            JSONObject jsonObject = new JSONObject(paramsJsonValue);
            String nativeLink = jsonObject.getString("url");
            Intent intent = SingleManager.getMisaVexTools().resolveIntent(webView.getActivity(), nativeLink);
            if (intent == null) {
                message = "native goto intent create failed！";
            } else {
                // check if it is waiting result
                isWaitingResult = jsonObject.optBoolean("isWaitingResult");
                if (isWaitingResult) {
                    webView.getActivity().startActivityForResult(intent, (activity, requestCode, resultCode, data) ->
                            handleActivityResult(action, activity, requestCode, resultCode, data));
                } else {
                    webView.getActivity().startActivity(intent);
                }

                isHandled = true;
            }
        } catch (Exception e) {
            // Also reached when starting the activity throws, so a launch failure is reported as
            // an error even when isWaitingResult was set.
            message = "paramsJsonValue parser exception：" + e.toString();
            isHandled = false;
        }

        // Waiting launches send nothing here; handleActivityResult replies later with the result.
        if (isHandled) {
            // if it has been handled, and need to wait for the result, notify to H5 when activity result
            if (!isWaitingResult) {
                this.notifySuccessToJs(action, "success");
            }
        } else {
            if (message == null) {
                message = "invoke goto native failed!";
            }
            this.notifyErrorToJs(action, message);
        }
    }
}

/*
 * Pushes the host activity's visibility to the page. Callers report changes through setVisible,
 * which stores the flag and sends a command_watch_activity_status reply with status visible or
 * invisible. handleAction only checks the action name and sends no reply itself.
 */
package com.yx.basic.common.webview.handler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * notifies H5 whether the host activity is visible or invisible
 */
public class WatchActivityJSActionHandler extends BaseJSActionHandler {
    private boolean visible = false;

    @Keep
    public WatchActivityJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * The flag is stored even when the early return below skips the notification to the page.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;

        if (!this.webView.handleBackPressed()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            String status = visible ? "visible" : "invisible";
            jsonObject.put("status", status);

            this.notifySuccessToJs("command_watch_activity_status", jsonObject);
        } catch (JSONException e) {
            // A JSON failure is logged and forwarded to the page as an error for the same action
            // name.
            AppLogger.logInfo(simpleName, e.toString());
            this.notifyErrorToJs("command_watch_activity_status", e.getLocalizedMessage());
        }
    }

    @Override
    public void handleAction(String action, String paramsJsonValue) {
        if (action == null || !action.equals("command_watch_activity_status")) {
            throw new RuntimeException("WatchActivityJSActionHandler received actionEvent is invalid!");
        }

    }
}

/*
 * Reports connectivity to the page as a command_watch_network reply whose networkType is none,
 * wifi or gprs. The reply is sent when the page invokes the action and also whenever
 * sendNetworkStatus is called directly.
 */
package com.yx.basic.common.webview.handler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.utils.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import util.NetworkUtils;

public class WatchNetworkJSActionHandler extends BaseJSActionHandler {
    @Keep
    public WatchNetworkJSActionHandler(YXWebView webView) {
        super(webView);
    }

    public void sendNetworkStatus() {
        // Nothing is sent, not even an error, when handleBackPressed() returns false.
        if (!this.webView.handleBackPressed()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // With no network the value stays none. A connected network is wifi when NetworkUtils
            // reports Wi-Fi, and gprs for any other connection type.
            String networkType = "none";
            if (NetworkUtils.isNetworkAvailable(webView.getActivity())) {
                networkType = NetworkUtils.isWifiConnected(webView.getActivity()) ? "wifi" : "gprs";
            }
            jsonObject.put("networkType", networkType);

            this.notifySuccessToJs("command_watch_network", jsonObject);
        } catch (JSONException e) {
            // A JSON failure is logged and forwarded to the page as an error for the same action
            // name.
            AppLogger.logInfo(simpleName, e.toString());
            this.notifyErrorToJs("command_watch_network", e.getLocalizedMessage());
        }
    }

    @Override
    public void handleAction(String action, String paramsJsonValue) {
        if (action == null || !action.equals("command_watch_network")) {
            throw new RuntimeException("WatchNetworkJSActionHandler received actionEvent is invalid!");
        }

        this.sendNetworkStatus();
    }
}

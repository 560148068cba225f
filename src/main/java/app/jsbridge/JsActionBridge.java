/*
 * Routes calls from page JavaScript to handler objects, chosen by the prefix of the event name.
 * Each handler is created once per bridge and cached by its class. handlerAction rejects an empty
 * event and looks up the handler under the bridge lock. It then posts the handler's
 * registerCallback to the main thread; an unknown event is answered through the page's error
 * callback instead. Native code pushes network and activity state into the cached watcher handlers
 * and may replace the command or get handler. destroy releases every cached handler.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.BaseJSActionHandler;
import com.yx.basic.common.webview.handler.CommandJSActionHandler;
import com.yx.basic.common.webview.handler.GetJSActionHandler;
import com.yx.basic.common.webview.handler.MisaVexJSActionHandler;
import com.yx.basic.common.webview.handler.WatchActivityJSActionHandler;
import com.yx.basic.common.webview.handler.WatchNetworkJSActionHandler;
import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class JsActionBridge {
    YXWebView webView;
    /**
     * Keyed by handler class, so all events routed to one class share one instance. Every read and
     * write goes through synchronized methods, because JavaScript interface calls arrive on a
     * background thread rather than the main thread.
     */
    private HashMap<Class<? extends BaseJSActionHandler>, BaseJSActionHandler> handlerCache = new HashMap<>();

    private static void invokeHandler(BaseJSActionHandler actionHandler, String actionEvent, String paramsJsonValue, String onSuccessCallback, String onErrorCallback) {
        actionHandler.registerCallback(actionEvent, paramsJsonValue, onSuccessCallback, onErrorCallback);
    }

    @JavascriptInterface
    public void handlerAction(final String actionEvent, final String paramsJsonValue, final String onSuccessCallback, final String onErrorCallback) {
        AppLogger.logDebug("JSActionBridge", "handleAction actionEvent " + actionEvent + " paramsJsonValue " + paramsJsonValue + " onSuccessCallback " + onSuccessCallback + " onErrorCallback " + onErrorCallback);
        if (TextUtils.isEmpty(actionEvent)) {
            AppLogger.logDebug("JSActionBridge", "actionEvent null, error!!!");
            return;
        }
        final BaseJSActionHandler actionHandler = getHandler(actionEvent);
        if (actionHandler != null) {
            SingleManager.getHandlerTools().postMain(() -> invokeHandler(actionHandler, actionEvent, paramsJsonValue, onSuccessCallback, onErrorCallback));
        } else {
            // Passes isActivityRestore as false, so the error goes to the page without any restore
            // delay.
            JsActionUtil.invokeErrorCallback(webView, "没有找到执行该事件的handler，请确认actionEvent：" + actionEvent + "是否正确！", onErrorCallback, false);
        }
    }

    /**
     * Lowercases the event, then picks a class by prefix: goto_native_module, get_ or command_.
     * Within command_, command_watch_network and command_watch_activity_status get their own
     * watcher classes. Any other event gives null. Example: GET_USER_INFO becomes get_user_info
     * and maps to GetJSActionHandler.
     */
    private synchronized BaseJSActionHandler getHandler(String actionEvent) {
        BaseJSActionHandler actionHandler = null;
        if (!TextUtils.isEmpty(actionEvent)) {
            actionEvent = actionEvent.toLowerCase();
            Class<? extends BaseJSActionHandler> clazz = null;
            if (actionEvent.startsWith("goto_native_module")) {
                clazz = MisaVexJSActionHandler.class;
            } else if (actionEvent.startsWith("get_")) {
                clazz = GetJSActionHandler.class;
            } else if (actionEvent.startsWith("command_")) {
                if (actionEvent.equals("command_watch_network")) {
                    clazz = WatchNetworkJSActionHandler.class;
                } else {
                    if (actionEvent.equals("command_watch_activity_status"))
                        clazz = WatchActivityJSActionHandler.class;
                    else
                        clazz = CommandJSActionHandler.class;
                }
            }
            if (clazz != null) {
                // Builds the handler by reflection through its public constructor that takes a
                // YXWebView. If that throws, the error is only logged and nothing is cached, so
                // get returns null and the next call for that class tries creation again.
                if (!handlerCache.containsKey(clazz)) {
                    try {
                        Constructor constructor = clazz.getConstructor(YXWebView.class);
                        handlerCache.put(clazz, (BaseJSActionHandler) constructor.newInstance(webView));
                    } catch (Throwable e) {
                        AppLogger.logInfo("JSActionBridge", e.toString());
                    }
                }
                actionHandler = handlerCache.get(clazz);
            }
            AppLogger.logVerbose("JSActionBridge", "get actionHandler:" + actionHandler);
        } else {
            AppLogger.logVerbose("JSActionBridge", "actionEvent null, error!!!");
        }
        return actionHandler;
    }


    /**
     * The activity watcher is cached up front, so notifyActivityStatus has a target before any
     * page event arrives. The get handler is created eagerly through the normal prefix lookup.
     */
    public JsActionBridge(YXWebView webView) {
        this.webView = webView;
        BaseJSActionHandler actionHandler = null;
        actionHandler = new WatchActivityJSActionHandler(webView);
        handlerCache.put(WatchActivityJSActionHandler.class, actionHandler);

        getHandler("get_image_from_camera_or_album");
    }

    /**
     * Does nothing until a command_watch_network event has created and cached the network watcher.
     */
    public synchronized void notifyNetworkStatus() {
        WatchNetworkJSActionHandler actionHandler = (WatchNetworkJSActionHandler) handlerCache.get(WatchNetworkJSActionHandler.class);
        if (actionHandler != null) {
            actionHandler.sendNetworkStatus();
        }
    }

    public synchronized void notifyActivityStatus(boolean visible) {
        WatchActivityJSActionHandler actionHandler = (WatchActivityJSActionHandler) handlerCache.get(WatchActivityJSActionHandler.class);
        if (actionHandler != null) {
            actionHandler.setVisible(visible);
        }
    }


    /**
     * Replaces the instance used for all command_ events other than the two watch events; later
     * lookups return the object given here.
     */
    public synchronized void registerCommandHandler(CommandJSActionHandler handler) {
        handlerCache.put(CommandJSActionHandler.class, handler);
    }

    public synchronized void registerGetHandler(GetJSActionHandler handler) {
        handlerCache.put(GetJSActionHandler.class, handler);
    }


    /**
     * Releases each cached handler, then empties the cache, so any later event has to build fresh
     * handlers.
     */
    public synchronized void destroy() {
        for (BaseJSActionHandler actionHandler : handlerCache.values()) {
            actionHandler.release();
        }
        handlerCache.clear();
    }
}

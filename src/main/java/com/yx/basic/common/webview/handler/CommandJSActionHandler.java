/*
 * Carries out the "command_*" actions a page sends: title bar and page control on the hosting web
 * view, watchlist add, remove and check, clipboard copy, system settings screens, token-failure
 * handling and a user-info refresh. handleAction switches on the action type. Simple cases record
 * success or a fail message and break to one shared notification at the end. Cases delegated to
 * private helpers return early, because those helpers notify the page themselves, and the
 * user-info refresh does so asynchronously. In every case the callback key passed around is the
 * action type itself.
 */
package com.yx.basic.common.webview.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NetworkObserver;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.jsbridge.titlebar.JsTitleBarButton;
import app.quote.optional.OptStockManager;
import app.util2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandJSActionHandler extends BaseJSActionHandler {

    @Keep
    public CommandJSActionHandler(YXWebView webView) {
        super(webView);
    }

    /**
     * 删除自选
     *
     * @param callback JS回调的名字
     * @param params   JS传的JSON字符串参数
     */
    private void removeOptionalStock(String callback, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // stockMarket and stockCode are required; a missing key throws JSONException, and the
            // exception text is sent on the error path.
            Stock stock = Stock.newStock(jsonObject.getString("stockMarket"), jsonObject.getString("stockCode"));
            OptStockManager manager = SingleManager.getOptStockManager();
            // A stock that is not in the list is rejected with code -2; otherwise the page
            // receives "success".
            if (manager.containsStock(stock)) {
                manager.addStockWithRefresh(0, stock);
                notifySuccessToJs(callback, "success");
            } else {
                notifyErrorCodeToJs(callback, -2, "股票不在自选列表");
            }
        } catch (JSONException e) {
            notifyErrorToJs(callback, e.toString());
        }
    }

    /**
     * 添加自选
     *
     * @param callback JS回调的名字
     * @param params   JS传的JSON字符串参数
     */
    private void addOptionalStock(String callback, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            Stock stock = Stock.newStock(jsonObject.getString("stockMarket"), jsonObject.getString("stockCode"));
            // optInt yields 0 for any absent type field.
            stock.setType1(jsonObject.optInt("type1"));
            stock.setType2(jsonObject.optInt("type2"));
            stock.setType3(jsonObject.optInt("type3"));
            OptStockManager manager = SingleManager.getOptStockManager();
            // The checks run in order: duplicate (-2), then the list limit (-3), and only then the
            // insert at index 0.
            if (manager.containsStock(stock)) {
                notifyErrorCodeToJs(callback, -2, "股票已经在自选列表");
            } else {
                if (manager.isStockLimitReached()) {
                    notifyErrorCodeToJs(callback, -3, "自选股数量达上线");
                } else {
                    manager.addStock(0, stock);
                    notifySuccessToJs(callback, "success");
                }
            }
        } catch (JSONException e) {
            notifyErrorToJs(callback, e.toString());
        }
    }

    /**
     * 检查股票是否是自选
     *
     * @param callback JS回调的名字
     * @param params   JS传的JSON字符串参数
     */
    private void checkOptionalStock(String callback, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            Stock stock = Stock.newStock(
                    jsonObject.getString("stockMarket"), jsonObject.getString("stockCode"));
            OptStockManager manager = SingleManager.getOptStockManager();
            JSONObject res = new JSONObject();
            // The inner try reports a failure from put with the localized message, while parse
            // errors in the outer try report the full toString.
            try {
                // The boolean is sent as a string, e.g. {"isOptStock":"true"}.
                res.put("isOptStock", String.valueOf(manager.containsStock(stock)));
                notifySuccessToJs(callback, res);
            } catch (JSONException e) {
                AppLogger.logInfo(simpleName, e.toString());
                notifyErrorToJs(callback, e.getLocalizedMessage());
            }
        } catch (JSONException e) {
            notifyErrorToJs(callback, e.toString());
        }
    }

    /**
     * 刷新用户信息
     *
     * @param callback JS回调的名字
     */
    private void refreshUserInfo(final String callback) {
        // When the user is not logged in, only a warning is logged and the page receives no
        // callback at all.
        if (SingleManager.getUserInfo().isLogin()) {
            new UserLoader().getUserInfoAggregation()
                    .subscribe(new NetworkObserver<BaseResponse<UserInfoResponse>>("") {
                        @Override
                        public void onError(Throwable e) {
                            // The NetworkObserver base handling runs before the page is notified.
                            super.onError(e);
                            AppLogger.logError(simpleName, "刷新用户信息失败: " + e.getMessage());
                            notifyErrorToJs(callback, e.toString());
                        }

                        @Override
                        public void onNext(BaseResponse<UserInfoResponse> t) {
                            super.onNext(t);
                            // On success the new data is saved before the page hears "success"; a
                            // non-success response sends the server's message on the error path.
                            if (t.isSuccess()) {
                                SingleManager.getUserInfo().saveUserInfo(t.getData());
                                notifySuccessToJs(callback, "success");
                            } else {
                                AppLogger.logError(simpleName, "刷新用户信息失败：errorCode=" + t.getCode() + ", error msg=" + t.getMsg());
                                notifyErrorToJs(callback, t.getMsg());
                            }
                        }
                    });
        } else {
            AppLogger.logWarn(simpleName, "未登录不能刷新用户信息");
        }
    }

    /**
     * 定义js回调时可用的command类型
     *
     * @param actionType   js webview调用原生所传的参数类型
     * @param actionParams 参数内容
     */
    @Override
    public void handleAction(String actionType, String actionParams) {
        // success starts true; a failing case clears it and sets failMessage, which otherwise
        // stays "".
        boolean success = true;
        String failMessage = "";
        // A switch on a String throws NullPointerException when actionType is null.
        switch (actionType) {
            case "command_close_webview":
                webView.closePage();
                break;
            case "command_show_titlebar":
                webView.setTitleBarVisible(true);
                break;
            case "command_hide_titlebar":
                webView.setTitleBarVisible(false);
                break;
            case "command_set_titlebar_button":
                try {
                    // Any exception, including malformed JSON or a null result, marks the action
                    // failed and forwards the exception message.
                    JsTitleBarButton button = SingleManager.getGson()
                            .fromJson(actionParams, JsTitleBarButton.class);
                    // A button that parses but is not valid fails with a fixed message.
                    if (button.isValid()) {
                        webView.setTitleBarButton(button);
                    } else {
                        success = false;
                        failMessage = "params is invalid!";
                    }
                } catch (Exception e) {
                    AppLogger.logException(simpleName, e);
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_set_title":
                try {
                    JSONObject json = new JSONObject(actionParams);
                    // Fails if the "title" key is absent.
                    String title = json.getString("title");
                    webView.setTitle(title);
                } catch (Exception e) {
                    AppLogger.logException(simpleName, e);
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_enable_pull_refresh":
                try {
                    JSONObject json = new JSONObject(actionParams);
                    // org.json getBoolean also accepts the strings "true" or "false", ignoring
                    // case; any other value throws and is reported.
                    boolean enable = json.getBoolean("enable");
                    webView.setBackButtonVisible(enable);
                } catch (Exception e) {
                    AppLogger.logException(simpleName, e);
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_set_screen_orientation":
                try {
                    JSONObject json = new JSONObject(actionParams);
                    // getInt coerces numbers and numeric strings, so "1.9" becomes 1.
                    int orientation = json.getInt("orientation");
                    webView.setScreenOrientation(orientation);
                } catch (Exception e) {
                    AppLogger.logException(simpleName, e);
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_go_back":
                webView.goBackPage();
                break;
            case "command_open_notification":
                AppUtils.openNotificationSettings(webView.getActivity());
                break;
            case "command_nfc_settings":
                try {
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    // Checking resolveActivity first turns a device with no NFC settings screen
                    // into a reported failure instead of a failed launch.
                    if (intent.resolveActivity(webView.getActivity().getPackageManager()) != null) {
                        webView.getActivity().startActivity(intent);
                    } else {
                        AppLogger.logError(simpleName, "Not support NFC settings");
                        success = false;
                        failMessage = "Not support NFC settings";
                    }
                } catch (Exception e) {
                    // Unlike the other cases, this exception is not logged; it is only sent to the
                    // page.
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_add_optional_stock":
                // Helpers receive actionType as the callback key and notify the page themselves;
                // the return skips the shared notification, which would otherwise report a second
                // result.
                addOptionalStock(actionType, actionParams);
                return;
            case "command_remove_optional_stock":
                removeOptionalStock(actionType, actionParams);
                return;
            case "command_copy_to_pasteboard":
                try {
                    JSONObject jsonObject = new JSONObject(actionParams);
                    String content = jsonObject.getString("content");
                    // getString already throws for a missing key, so this branch catches a key
                    // that is present but empty.
                    if (!TextUtils.isEmpty(content)) {
                        ClipboardManager clipboard = (ClipboardManager) webView.getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip is given a null label and carries only the text.
                        ClipData clip = ClipData.newPlainText(null, content);
                        clipboard.setPrimaryClip(clip);
                    } else {
                        success = false;
                        failMessage = "content is empty!";
                    }
                } catch (Exception e) {
                    success = false;
                    failMessage = e.getMessage();
                }
                break;
            case "command_check_optional_stock":
                checkOptionalStock(actionType, actionParams);
                return;
            case "command_token_failure":
                // Clears the stored user, shows the illegal-token message, marks the app as
                // foreground, and opens the optstocks route on the current activity; the page then
                // receives "success" like the other cases that break.
                SingleManager.getUserInfo().clearUserInfo();
                SingleManager.getTipTools().showMessage(BaseApplication.getInstance().getString(R.string.basic_illegal_token));
                BaseApplication.getInstance().setAppForeground(true);
                String uriStr = SingleManager.getMisaVexTools().getRoute("main_optstocks");
                SingleManager.getMisaVexTools()
                        .open(BaseApplication.getCurrentActivity(), uriStr);
                break;
            case "command_refresh_user_info":
                //刷新用户的信息
                refreshUserInfo(actionType);
                // Returns early because the result reaches the page later from the network
                // observer.
                return;
            // An unknown action type changes nothing and still falls through to a "success"
            // notification.
            default:
                break;
        }

        // This is the single notification point for every case that breaks rather than returns.
        if (success) {
            notifySuccessToJs(actionType, "success");
        } else {
            notifyErrorToJs(actionType, failMessage);
        }
    }
}

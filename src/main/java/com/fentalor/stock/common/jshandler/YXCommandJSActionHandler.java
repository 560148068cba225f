/*
 * Maps "command" actions sent by web pages in the web view to native Android behaviour and answers
 * each through notifySuccessToJs, notifyErrorToJs or notifyErrorCodeToJs under the same action
 * name. handleAction switches on the action string. Simple cases set isSuccess or errorMessage and
 * fall through to one shared reply at the end. Cases that return early reply themselves or hand
 * off to helpers that reply later from network observers, dialog callbacks or activity results.
 * Unknown actions go to the parent handler, and the loadingDialog field is shared across the
 * trade-password helpers.
 */
package com.fentalor.stock.common.jshandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.fentalor.stock.module.user.BindPhoneActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.NetworkObserver;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.CommandJSActionHandler;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.TradeTokenResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.AppLogger;

import app.jsbridge.JsActionUtil;
import app.message.MessageCenter;

import org.json.JSONException;
import org.json.JSONObject;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.SharedPrefsHolder;
import app.util2.ImageUtils;

public class YXCommandJSActionHandler extends CommandJSActionHandler {

    /**
     * Holds the dialog opened by verifyTradePassword; while it is non-null and showing, further
     * trade-login requests are dropped without any reply, and the dialog callbacks set it back to
     * null.
     */
    private Dialog loadingDialog;
    @Keep
    public YXCommandJSActionHandler(YXWebView jsAction) {
        super(jsAction);
    }

    /**
     * A case that returns early sends its own reply or none at all; a case that breaks uses the
     * shared reply after the switch, which sends "success" when isSuccess is true and otherwise an
     * error carrying errorMessage, empty unless the case set it.
     */
    @Override
    public void handleAction(String action, String paramsJsonValue) {
        String errorMessage = "";
        boolean isSuccess = false;
        switch (action) {
            case "command_refresh_user_token":
                refreshUserToken(action, paramsJsonValue);
                return;
            case "command_user_login":
                // A user who is already logged in gets user info at once; otherwise the login
                // screen opens and the reply comes later from onLoginResult.
                if (SingleManager.getUserInfo().isLogin()) {
                    notifySuccessToJs(action, JsActionUtil.buildUserInfo());
                } else {
                    startLoginForResult(action);
                }
                return;
            case "command_save_picture":
                savePicture(action, paramsJsonValue);
                return;
            case "command_bind_mobile_phone":
                bindPhone(action);
                return;
            case "command_trade_login":
                verifyTradePassword(action, paramsJsonValue);
                return;
            case "command_contact_service":
                LoginUtils.showSettingsTipDialog(webView.getActivity());
                isSuccess = true;
                break;
            case "command_open_system_settings":
                webView.getActivity().startActivity(new Intent(Settings.ACTION_SETTINGS));
                isSuccess = true;
                break;
            case "command_close_webview":
                // Marks the result OK for the activity's caller and reloads the page; the activity
                // itself stays open.
                webView.getActivity().setResult(Activity.RESULT_OK);
                webView.reloadPage();
                isSuccess = true;
                break;
            case "command_nfc_recognize_passport":
                // Answered with an error straight away, so the page can tell the feature is
                // absent.
                notifyErrorToJs(action, "Not support.");
                return;
            case "command_ask_stock_success":
                webView.getActivity().setResult(Activity.RESULT_OK);
                // Only sets the activity result; the page gets no reply for this action.
                return;
            case "command_all_msg_read":
                AppLogger.logDebug(simpleName,paramsJsonValue);
                try {
                    JSONObject json = new JSONObject(paramsJsonValue);
                    // A missing "read" key counts as read; malformed JSON is only logged, and the
                    // case still reports success.
                    boolean isRead = json.optBoolean("read",true);
                    if (isRead){
                        MessageCenter.getInstance().onMessagesRead();
                    } else {
                        MessageCenter.getInstance().startPolling();
                    }
                } catch (Exception ex){
                    AppLogger.logException(simpleName,ex);
                }
                isSuccess = true;
                break;
            case "command_app_open_explorer":
                try {
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    String link = jsonObject.getString("url");
                    // A missing "url" key makes getString throw, which is sent back as an error;
                    // on success no reply is sent.
                    StockUtils.openExplorer(webView.getActivity(),link);
                } catch (JSONException e) {
                    notifyErrorToJs(action, e.getMessage());
                }
                return;
            case "command_confirm_us_quote_statement":
                try {
                    UserInfo userInfo = SingleManager.getUserInfo();
                    String status = new JSONObject(paramsJsonValue).getString("status");
                    if ("confirm".equals(status)) {
                        // The bitwise OR adds the statement flag while keeping every other bit
                        // already set in the extended status.
                        userInfo.setExtendStatus(userInfo.getExtendStatus() | UserInfo.QUOTE_PERMISSION_STATEMENT);
                        // The page receives "success" at once from the shared reply; setting the
                        // result and reloading happen only later, if the server returns user info
                        // successfully.
                        new UserLoader().getUserInfoAggregation().subscribe(new NetworkObserver<BaseResponse<UserInfoResponse>>("") {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                AppLogger.logError(simpleName, "刷新用户信息失败: " + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseResponse<UserInfoResponse> t) {
                                super.onNext(t);
                                if (t.isSuccess()) {
                                    SingleManager.getUserInfo().saveUserInfo(t.getData());
                                    webView.getActivity().setResult(Activity.RESULT_OK);
                                    webView.reloadPage();
                                } else {
                                    AppLogger.logError(simpleName, "刷新用户信息失败：errorCode=" + t.getCode() + ", error msg=" + t.getMsg());
                                }
                            }
                        });
                    } else {
                        //如果用户拒绝申报，则设置标记为1024
                        userInfo.setExtendStatus(userInfo.getExtendStatus() | UserInfo.QUOTE_PERMISSION_JUMP);
                        // Reloads and then triggers back navigation, so the user leaves the
                        // statement page after declining.
                        webView.reloadPage();
                        webView.getActivity().onBackPressed();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    AppLogger.logException(simpleName, e);
                    // A parse failure, such as a missing "status" key, is logged and still
                    // reported to the page as success.
                    isSuccess = true;
                }
                break;
            case "get_public_network_ip":
                // Replies with the stored value, or an empty string when nothing has been saved
                // under that key.
                notifySuccessToJs(action, SharedPrefsHolder.getPrefs().getString("key_public_network_ip", ""));
                return;
            case "command_share":
                return;
            case "command_open_notification":
                AppUtils.openNotificationSettings(webView.getActivity());
                isSuccess = true;
                break;
            case "command_copy_to_pasteboard":
                try {
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    String content = jsonObject.getString("content");
                    // A missing "content" key throws and becomes errorMessage; an empty string
                    // yields "content is empty!"; only non-empty text reaches the clipboard.
                    if (!TextUtils.isEmpty(content)) {
                        ClipboardManager clipboardManager = (ClipboardManager) webView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, content);
                        clipboardManager.setPrimaryClip(clipData);
                        isSuccess = true;
                    } else {
                        errorMessage = "content is empty!";
                    }
                } catch (Exception e) {
                    errorMessage = e.toString();
                }
                break;
            case "command_upload_elk_log":
                uploadElkLog(action, paramsJsonValue);
                // Success is reported regardless of the outcome, because uploadElkLog only logs
                // its own failures.
                isSuccess = true;
                break;
            case "command_refresh_data":
                try {
                    String refresh_page = new JSONObject(paramsJsonValue).getString("refresh_page");
                    // Only "ask_stock_list" sets the activity result; no reply is sent on success,
                    // while a parse failure replies with an error.
                    if ("ask_stock_list".equals(refresh_page)) {
                        webView.getActivity().setResult(Activity.RESULT_OK);
                    }
                } catch (JSONException e) {
                    notifyErrorToJs(action, e.getMessage());
                }
                return;
            case "command_jumio_recognize":
                try {
                    JSONObject json = new JSONObject(paramsJsonValue);
                    String apiSecret = json.getString("apiSecret");
                    String apiToken = json.getString("apiToken");
                    String callBackUrl = json.getString("callBackUrl");
                    // Needs all three keys; a missing one throws before the call, and the
                    // exception message goes back as an error.
                    webView.startJumioRecognize(apiSecret, apiToken, callBackUrl, new YXWebView.JsCallback() {
                    });

                } catch (Exception e) {
                    notifyErrorToJs(action, e.getMessage());
                }
                return;
            case "command_screenshot_share_save":
                return;
            case "command_goto_beerich":
                StockUtils.openPartnerApp(webView.getActivity());
                return;
            case "command_command_upload_firebase_event":
                isSuccess = true;
                break;
            case "command_is_support_google_pay":
                JsonObject jsonObject = new JsonObject();
                // The reply is a one-field JSON object, for example {"supportGooglePay":true},
                // sent as a string.
                jsonObject.addProperty("supportGooglePay", StockUtils.isDisabled());
                notifySuccessToJs(action, jsonObject.toString());
                return;
            default:
                // Any action not matched above is passed unchanged to CommandJSActionHandler.
                super.handleAction(action, paramsJsonValue);
                return;
        }

        if (isSuccess) {
            notifySuccessToJs(action, "success");
        } else {
            notifyErrorToJs(action, errorMessage);
        }
    }
    /**
     * 刷新用户token
     */
    private void refreshUserToken(String action, String paramsJsonValue) {

        // Both "userId" and "userToken" must be present, or getString throws and the JSONException
        // branch sends "paramsJsonValue invalid!".
        try {
            JSONObject jSONObject = new JSONObject(paramsJsonValue);
            String userId = jSONObject.getString("userId");
            String userToken = jSONObject.getString("userToken");
            // Compares as strings, so an XUid of 12345 matches only the exact text "12345"; any
            // other userId gets an error reply without a refresh.
            if (String.valueOf(SingleManager.getUserInfo().getXUid()).equals(userId)) {
                LoginUtils.createLoginObservable()
                        .compose(webView.getActivity().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NextObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        notifyErrorToJs(action, "刷新失败，" + e.toString());
                    }

                    @Override
                    public void onNext(Boolean loginSuccess) {
                        // The emitted Boolean is ignored; the answer depends on the login state
                        // after the refresh, and if the user is logged out the login screen opens
                        // and onLoginResult replies.
                        if (SingleManager.getUserInfo().isLogin()) {
                            notifySuccessToJs(action, JsActionUtil.buildUserInfo());
                        } else {
                            startLoginForResult(action);
                        }
                    }
                });
            } else {
                notifyErrorToJs(action, "userId不正确!");
            }
        } catch (JSONException e) {
            AppLogger.logException(simpleName, e);
            notifyErrorToJs(action, "paramsJsonValue invalid! error=" + e.toString());
        } catch (Exception e) {
            AppLogger.logException(simpleName, e);
            notifyErrorToJs(action, "刷新失败! error=" + e.toString());
        }
    }


    /**
     * 保存base64的图片
     */
    private void savePicture(String action, String paramsJsonValue) {
        try {
            JSONObject object = new JSONObject(paramsJsonValue);
            String base64Picture = object.getString("pictureData");
            // A null bitmap takes the "base64 decode failed" branch; only JSONException is caught
            // here, so other exceptions propagate to the caller.
            Bitmap bitmap = AppUtils2.decodeBase64Bitmap(base64Picture);
            if (bitmap != null) {
                // The millisecond timestamp prefix keeps names distinct between saves.
                String fileName = System.currentTimeMillis() + "_web_save" + ".jpg";
                ImageUtils.saveBitmapWithTip(webView.getActivity(), bitmap, fileName);
                notifySuccessToJs(action, "success");
            } else {
                notifyErrorToJs(action, "base64 decode failed");
            }
        } catch (JSONException e) {
            AppLogger.logException(simpleName, e);
            notifyErrorToJs(action, "json 解析出错");
        }
    }

    /**
     * 上传app自己的elk日志
     */
    private void uploadElkLog(String action, String paramsJsonValue) {
        try {
            // The page supplies the log fields; platform, network type, environment and uid are
            // then overwritten with device values before the entry is stored locally. Any
            // exception, including a failed parse, is only logged, and this method sends no reply
            // itself.
            ElkLog bean = SingleManager.getGson().fromJson(paramsJsonValue, ElkLog.class);
            bean.setPlatform_version("Android " + AppUtils.getOsVersion() + ", API Level " + Build.VERSION.SDK_INT);
            bean.setNet_type(NetworkUtils.getNetworkType(BaseApplication.getInstance()));
            bean.setLang_type(GlobalConfig.getEnvironmentType());
            bean.setUuid(String.valueOf(SingleManager.getUserInfo().getXUid()));
            ElkLogDao.insert(bean);
        } catch (Exception e) {
            AppLogger.logException(simpleName, e);
            AppLogger.logError(simpleName, "H5反馈log失败，error message: " + e.getMessage());
        }
    }

    /**
     * 交易登录验证
     */
    private void verifyTradePassword(String action, String paramsJsonValue) {
        // Returns without replying when a trade dialog is already showing or the activity is gone
        // or finishing, so repeated taps open only one dialog.
        if (loadingDialog!=null && loadingDialog.isShowing()
                || webView.getActivity()==null || webView.getActivity().isFinishing()){
            return;
        }
        boolean needToken = false;
        try{
            JSONObject jsonObject = new JSONObject(paramsJsonValue);
            // A missing key or malformed JSON leaves needToken false, which selects the dialog
            // without a token.
            needToken = jsonObject.optBoolean("needToken");
        } catch (Exception ex){
            AppLogger.logException(simpleName,ex);
        }

        // With a trade password set, needToken chooses the token dialog, which replies with the
        // response data serialized by Gson, or the default dialog, which replies "success".
        // Failures reply with the error code.
        if (SingleManager.getUserInfo().isTradePassword()){
            if (needToken){
                    loadingDialog = LoginUtils.showTradeTokenPwdDialog(webView.getActivity(), new LoginUtils.TradePwdCallback(){
                        @Override
                        public void onTokenReceived(BaseResponse<TradeTokenResponse> response) {
                            String tokenString = SingleManager.getGson().toJson(response.getData());
                            notifySuccessToJs(action,tokenString);
                            loadingDialog=null;
                        }

                        @Override
                        public void onFailed(int errorCode, String errMsg) {
                            notifyErrorCodeToJs(action,errorCode,errMsg);
                            loadingDialog=null;
                        }
                    });
            } else {
                loadingDialog = LoginUtils.showTradeLoginDialogDefault(webView.getActivity(),new LoginUtils.TradePwdCallback(){
                    @Override
                    public void onSuccess() {
                        notifySuccessToJs(action,"success");
                        loadingDialog=null;
                    }
                    @Override
                    public void onFailed(int errorCode, String errMsg) {
                        notifyErrorCodeToJs(action,errorCode,errMsg);
                        loadingDialog=null;
                    }
                });
            }
        } else {
            // A local that is never reassigned is needed so the lambda can capture the flag.
            boolean finalNeedToken = needToken;
            // Without a trade password, the user is prompted first and the lambda then continues
            // to runTradeVerification; loadingDialog holds this prompt meanwhile.
            loadingDialog= LoginUtils.showNoTradePasswordDialog(webView.getActivity(), () -> {
                    runTradeVerification(finalNeedToken,action);
            });
        }

        // 添加 LifecycleObserver
        if (webView.getActivity() instanceof androidx.lifecycle.LifecycleOwner) {
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) webView.getActivity();
            lifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleObserver() {
                @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onActivityDestroy() {
                    // 在Activity销毁时取消/销毁loadingDialog
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // 移除观察者
                    webView.getActivity().getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /**
     * Opens the set-password dialog with needToken and replies "success", a token serialized by
     * Gson, or an error code, each callback clearing loadingDialog.
     */
    private void runTradeVerification(boolean needToken,String action){
        LoginUtils.showSetTradePwdDialog(webView.getActivity(), needToken, new LoginUtils.TradePwdCallback() {

            @Override
            public void onSuccess() {
                notifySuccessToJs(action,"success");
                loadingDialog=null;
            }

            @Override
            public void onTokenReceived(BaseResponse<TradeTokenResponse> response) {
                String tokenString = SingleManager.getGson().toJson(response.getData());
                notifySuccessToJs(action,tokenString);
                loadingDialog=null;
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                    notifyErrorCodeToJs(action,errorCode,errMsg);
                    loadingDialog=null;
            }

            public boolean shouldIntercept() {
                return false;
            }
        });
    }

    /**
     * 去登录
     */
    private void startLoginForResult(String action) {
        // Uses the callback form of startActivityForResult, so the pending action name travels to
        // onLoginResult through the lambda.
        webView.getActivity().startActivityForResult(new Intent(webView.getActivity(), LoginActivity.class),
                (activity, requestCode, resultCode, data) -> onLoginResult(action, activity, requestCode, resultCode, data));
    }

    /**
     * 去绑定手机号
     */
    private void bindPhone(String action) {
        // Logged-out users get an error; logged-in users with a phone number get user info at
        // once; otherwise BindPhoneActivity opens and onBindPhoneResult replies.
        boolean isLogin = SingleManager.getUserInfo().isLogin();
        if (isLogin) {
            String phoneNumber = SingleManager.getUserInfo().getPhoneNumber();
            if (TextUtils.isEmpty(phoneNumber)) {
                webView.getActivity().startActivityForResult(new Intent(webView.getActivity(), BindPhoneActivity.class),
                        (activity, requestCode, resultCode, data) -> onBindPhoneResult(action, activity, requestCode, resultCode, data));
            } else {
                notifySuccessToJs(action, JsActionUtil.buildUserInfo());
            }
        } else {
            notifyErrorToJs(action, "用户未登录，不能绑定手机号！");
        }
    }

    /**
     * Result codes and data are ignored; success is judged only by whether user info now holds a
     * phone number, checked after replaceWebViewIfLost has run.
     */
    private void onBindPhoneResult(String action, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        replaceWebViewIfLost(activity);
        String phoneNumber = SingleManager.getUserInfo().getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            notifyErrorToJs(action, "绑定失败");
        } else {
            notifySuccessToJs(action, JsActionUtil.buildUserInfo());
        }
    }

    /**
     * The outcome comes from the current login state rather than resultCode, so a login finished
     * by any route counts as success.
     */
    private void onLoginResult(String action, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        replaceWebViewIfLost(activity);
        if (SingleManager.getUserInfo().isLogin()) {
            notifySuccessToJs(action, JsActionUtil.buildUserInfo());
        } else {
            notifyErrorToJs(action, "user login failed!");
        }
    }
}

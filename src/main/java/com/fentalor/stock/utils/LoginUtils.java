/*
 * Static helpers for the account life cycle: guest login, token refresh, logout, user-info
 * refresh, login settings and client choice, captcha requests and the trade-password dialogs. Most
 * methods build a UserLoader request, subscribe with a NextObserver and write the result into the
 * shared UserInfo from SingleManager, so later calls see the new login, token and trade state. The
 * password dialogs follow one pattern. A dialog collects the input, closes itself, sends the input
 * through StringTransformUtil.transform and routes the answer to a TradePwdCallback, while some
 * response codes reopen a dialog or show a follow-up message instead. The static flag
 * bmpQueryAllowed is the only state this class keeps itself.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.user.LoginVerifier;
import com.fentalor.stock.module.user.TradePwdIdentifyActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.strategy.StrategyLoader;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.request.CaptchaRequestBody;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchClientIdReq;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse;
import com.yx.basic.model.http.api.user.response.BMPTokenResp;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.PublicIPResponse;
import com.yx.basic.model.http.api.user.response.TradeTokenResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;

import com.fentalor.stock.views.recycler.SlimViewHolder;
import kotlin.jvm.functions.Function0;
import app.ui.dialog2.InputDialog;
import app.feature.FeatureType;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import app.message.MessageCenter;
import model.secutype.Pair2;
import app.misavex.GotoIntentResolver;
import com.yx.basic.common.rx.NextObserver;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.trello.rxlifecycle4.LifecycleTransformer;
import app.ui.util.DialogHelper;
import com.fentalor.stock.utils.DensityUtils;
import app.util2.SharedPrefsHolder;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

    /**
     * Guard for queryBmpQuoteToken. It is cleared when a request starts and set again in doFinally
     * when that request ends or is disposed, so at most one query runs at a time.
     */
    private static boolean bmpQueryAllowed = true;

    /**
     * Result sink for the trade-password dialogs and requests. Every method has an empty default,
     * so a caller overrides only what it needs. Closing a dialog reports onFailed(-1, "") and a
     * stream error reports onFailed(-1, error message).
     */
    public interface TradePwdCallback {
        default void onSuccess() {
        }

        default void onFailed(int code, String msg) {
        }

        /**
         * Errors are shown unless the callback takes them over.
         */
        default boolean shouldShowError() {
            // Callers test callback == null || shouldShowError(), so a null callback also gets the
            // error toast.
            return true;
        }

        /**
         * 交易二次登陆或2FA设置密码成功后回调
         */
        default void onTokenReceived(BaseResponse<TradeTokenResponse> response) {
        }
    }

    public static void guestLoginIfNeeded() {
        // Returns early for any nonzero XUid, so a guest request is sent only while no id is held.
        UserInfo userInfo = SingleManager.getUserInfo();
        if (userInfo.getXUid() != 0) {
            return;
        }

        UserLoader userLoader = new UserLoader();
        // The filter drops failed or empty responses after isGuestLoginValid has logged them, so
        // onNext only sees a response with data. Stream errors are swallowed by the empty onError.
        userLoader.guestLogin(new GuestRequestBody())
                .filter(baseResponse -> isGuestLoginValid(baseResponse))
                .subscribe(new NextObserver<BaseResponse<GuestLoginResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<GuestLoginResponse> baseResponse) {
                        long uuid = baseResponse.getData().getUuid();
                        // The uuid is kept in shared preferences under key_user_x_uid so it
                        // outlives the process.
                        SharedPrefsHolder.getPrefs()
                                .putLong("key_user_x_uid", uuid);
                        UserInfo userInfo = SingleManager.getUserInfo();
                        // Only a visitor's uuid is replaced. If a real login finished while this
                        // request was in flight, that user's uuid is left alone.
                        if (userInfo.isVisitor()) {
                            userInfo.setUuid(uuid);
                        }
                        MessageCenter.getInstance().refreshBadge();
                        AppLogger.logInfo("UserUtil", "游客登陆成功, uuid=" + uuid);
                    }
                });
    }

    /**
     * Predicate for the filter in guestLoginIfNeeded. It logs code and message on failure, then
     * returns true only for a successful response that carries data. It declares Throwable to
     * match RxJava's Predicate.test.
     */
    private static boolean isGuestLoginValid(BaseResponse baseResponse) throws Throwable {
        if (!baseResponse.isSuccess() || baseResponse.getData() == null) {
            AppLogger.logError("UserUtil", "游客登陆失败，code=" + baseResponse.getCode() + "  msg=" + baseResponse.getMsg());
        }
        return baseResponse.isSuccess() && baseResponse.getData() != null;
    }

    private static boolean isPublicIpValid(BaseResponse baseResponse) throws Throwable {
        // Same test as isGuestLoginValid, without logging.
        return baseResponse.isSuccess() && baseResponse.getData() != null;
    }

    public static void cachePublicIp() {
        // Returns early unless the app's version code is exactly 26.
        if (GlobalConfig.getVersionCode() != 26) {
            return;
        }
        new UserLoader().queryPublicIP()
                .filter(baseResponse -> isPublicIpValid(baseResponse))
                .subscribe(new NextObserver<BaseResponse<PublicIPResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PublicIPResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // An empty ip leaves any earlier value under key_public_network_ip
                        // unchanged.
                        if (!TextUtils.isEmpty(baseResponse.getData().getIp())) {
                            SharedPrefsHolder.getPrefs().putString("key_public_network_ip", baseResponse.getData().getIp());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public static void queryBmpQuoteToken() {
        // Asks for quota info only for a guest. It is skipped when the feature is off, when the
        // user is logged in, when quota info is already cached, or while another query is still
        // running.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.BMP_QUOTE_HK)) {
            return;
        }
        if (SingleManager.getUserInfo().isLogin()) {
            return;
        }
        if (!TextUtils.isEmpty(SingleManager.getUserInfo().getUserQuotaInfo())) {
            return;
        }
        if (!bmpQueryAllowed) {
            return;
        }
        // Cleared before subscribing, so a second call made during the request stops at the guard
        // above.
        bmpQueryAllowed = false;
        final UserLoader userLoader = new UserLoader();
        // Failed responses are filtered out and leave the cached quota info empty. The next call
        // may then try again, because doFinally has reopened the guard.
        userLoader.queryBMPQuoteToken()
                .filter(BaseResponse::isSuccess)
                .doFinally(LoginUtils::resetBmpQueryFlag)
                .subscribe(new NextObserver<BaseResponse<BMPTokenResp>>() {
                    @Override
                    public void onNext(BaseResponse<BMPTokenResp> response) {
                        // Login is checked again when the answer arrives, because the user may
                        // have logged in while the request ran. A logged-in user's quota info is
                        // never replaced by the guest token.
                        if (!SingleManager.getUserInfo().isLogin()) {
                            SingleManager.getUserInfo().setUserQuotaInfo(response.getData().getUserQuotaInfo());
                        }
                    }
                });
    }

  /**
   * Action for doFinally. It runs after success, a filtered-out failure, an error or disposal, and
   * reopens the guard.
   */
  private static void resetBmpQueryFlag() throws Throwable {
    bmpQueryAllowed = true;
  }

    public static void refreshUserInfoAggregation(BaseActivity baseActivity, UserInfoCallback userInfoCallback) {
        UserLoader userLoader = new UserLoader();
        // Uses the activity's TipTransformer and lifecycle binding, so the request is tied to that
        // screen. The callback is optional.
        userLoader.getUserInfoAggregation()
                .compose(new TipTransformer<>(baseActivity))
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (userInfoCallback != null) {
                            // A stream error is reported with the fixed code 500 and the error's
                            // message, while a failed response below passes the server's own code
                            // and message.
                            userInfoCallback.onFailed(500, error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        if (response.isSuccess()) {
                            // User info is saved before onSucceeded, so the callback already reads
                            // the new data.
                            SingleManager.getUserInfo().saveUserInfo(response.getData());
                            if (userInfoCallback != null) {
                                userInfoCallback.onSucceeded();
                            }
                        } else if (userInfoCallback != null) {
                            userInfoCallback.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Map step of createLoginObservable. On success it stores the new token and expiration,
     * notifies UserInfo listeners, starts a background refreshUserInfo and emits false. Code
     * 300101 clears the local user info and emits true. Any other failure throws, which turns the
     * stream into an error carrying the server message.
     */
    private static Boolean handleRefreshTokenResponse(BaseResponse baseResponse) throws Throwable {
        if (!baseResponse.isSuccess()) {
            if (baseResponse.getCode() == 300101) {
                SingleManager.getUserInfo().clearUserInfo();
                return true;
            }
            throw new RuntimeException(baseResponse.getMsg());
        } else {
            String token = ((LoginResponse) baseResponse.getData()).getToken();
            long expiration = ((LoginResponse) baseResponse.getData()).getExpiration();
            UserInfo userInfo = SingleManager.getUserInfo();
            userInfo.setToken(token);
            userInfo.setExpiration(expiration);
            // notifyChange runs after both token and expiration are set, so listeners never see
            // only half of the update.
            userInfo.notifyChange();
            refreshUserInfo();
        }
        return false;
    }

    /**
     * Source of createLoginObservable. It emits true when logged in and errors when not, so the
     * token refresh after it only runs for a logged-in user.
     */
    private static void emitLoginState(ObservableEmitter observer) throws Throwable {
        if (!SingleManager.getUserInfo().isLogin()) {
            observer.onError(new RuntimeException("用户未登录"));
        } else {
            observer.onNext(SingleManager.getUserInfo().isLogin());
        }
    }

    /**
     * The isLogin value is not used; it is only there to fit flatMap's function shape.
     */
    private static ObservableSource<BaseResponse<LoginResponse>> refreshTokenFor(Boolean isLogin) throws Throwable {
        return new UserLoader().refreshToken();
    }

    /**
     * Nothing is requested until a subscriber arrives. The result is false after a successful
     * refresh and true when code 300101 cleared the session. It errors when the user is not logged
     * in or on any other failure.
     */
    public static Observable<Boolean> createLoginObservable() {
        return Observable.<Boolean>create(observer -> emitLoginState(observer))
                .flatMap(isLogin -> refreshTokenFor(isLogin))
                .map(response -> handleRefreshTokenResponse(response));
    }

    public static void logout() {
        UserLoader userLoader = new UserLoader();
        // Local user info is cleared on both the response path and the error path, whatever the
        // server answered.
        userLoader.logout().subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable error) {
                SingleManager.getUserInfo().clearUserInfo();
            }

            @Override
            public void onNext(BaseResponse<Object> baseResponse) {
                SingleManager.getUserInfo().clearUserInfo();
            }
        });
    }

    /**
     * Zip function for logoutAndGuestLogin. It keeps both responses together so onNext can read
     * the guest result as second.
     */
    private static Pair<BaseResponse<Object>, BaseResponse<GuestLoginResponse>> toPair(
            BaseResponse<Object> logoutResponse,
            BaseResponse<GuestLoginResponse> guestResponse) throws Throwable {
        return new Pair<>(logoutResponse, guestResponse);
    }

    public static void logoutAndGuestLogin(BaseActivity activity, DialogHelper.ConfirmListener listener, boolean isShowLoading) {
        UserLoader userLoader = new UserLoader();
        // Zip subscribes to both requests and emits once both have answered. If either one errors,
        // the combined stream errors and onError runs.
        Observable.zip(userLoader.logout(), userLoader.guestLogin(new GuestRequestBody()),
                        (logoutResponse, guestResponse) -> toPair(logoutResponse, guestResponse))
                .compose(new TipTransformer<>(activity, isShowLoading ? ResUtils.getString(R.string.logouting) : null))
                .compose(activity.bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<Pair<BaseResponse<Object>, BaseResponse<GuestLoginResponse>>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Even on error the local session is cleared and the listener still runs,
                        // so the caller always moves on.
                        SingleManager.getUserInfo().clearUserInfo();
                        if (listener != null) listener.onConfirm();
                    }

                    @Override
                    public void onNext(@NonNull Pair<BaseResponse<Object>, BaseResponse<GuestLoginResponse>> baseResponse) {
                        // Clearing comes before the guest id is stored, so the isVisitor check
                        // below runs against the cleared state.
                        SingleManager.getUserInfo().clearUserInfo();
                        // Only the guest-login response is read; the logout response's result is
                        // not used.
                        BaseResponse<GuestLoginResponse> response = baseResponse.second;
                        if (response.isSuccess() && response.getData() != null) {
                            long uuid = response.getData().getUuid();
                            SharedPrefsHolder.getPrefs()
                                    .putLong("key_user_x_uid", uuid);
                            UserInfo userInfo = SingleManager.getUserInfo();
                            if (userInfo.isVisitor()) {
                                userInfo.setUuid(uuid);
                            }
                            MessageCenter.getInstance().refreshBadge();
                            AppLogger.logInfo("UserUtil", "游客登陆成功, uuid=" + uuid);
                        } else {
                            AppLogger.logError("UserUtil", "游客登陆失败，code=" + response.getCode() + "  msg=" + response.getMsg());
                        }
                        if (listener != null) listener.onConfirm();
                    }
                });
    }

    /**
     * 退出交易账号
     */
    public static void logoutTradeAccount() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Skipped unless the user is logged in and has an opened account. The server's answer is
        // ignored.
        if (!userInfo.isOpenedAccount() || !userInfo.isLogin()) {
            return;
        }
        UserLoader loader = new UserLoader();
        loader.tradeLogout().subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {

            }
        });
    }

    /**
     * 判断是否需要跳转开户页面
     */
    public static boolean jumpToOpenAccount(Context context) {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Returns false without navigating unless UserInfo asks for the jump. Otherwise it opens
        // the account application web page with openAccount=1 and an empty title, and returns
        // true.
        if (!userInfo.isJumpOpenAccount()) {
            return false;
        }

        String urlWebAppOpenAccountApply = UrlUtils.buildMainUrl(
                "/webapp/open-account-hk/apply.html#/",
                Pair2.create("openAccount", "1")
        );

        CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                urlWebAppOpenAccountApply);
        return true;
    }

    /**
     * 开户引导顶部栏，是否展示弹框
     */
    public static boolean shouldShowOpenAccountPop() {
        // 未登录或者已开户
        if (!SingleManager.getUserInfo().isLogin() || SingleManager.getUserInfo().isProUser() || SingleManager.getUserInfo().isOpenedAccount()) {
            return false;
        }
        // The value stored under key_open_account_pop_ plus the uuid acts as a small state
        // machine: 0 when unset, 1 after the first qualifying call, then the time of the first
        // pop, and -1 once the guide has shown twice.
        long preTime = SettingsCache.getSettings().getLong("key_open_account_pop_" + SingleManager.getUserInfo().getUuid(), 0);
        // 不显示
        if (preTime == -1) {
            return false;
        }
        // The first qualifying call only records 1 and shows nothing, so the guide first appears
        // on a later call.
        if (preTime == 0) {
            SettingsCache.getSettings().putLong("key_open_account_pop_" + SingleManager.getUserInfo().getUuid(), 1);
            return false;
        }
        // The guide is posted to the main handler 2000 ms later instead of being shown now. The
        // return value only says whether it was scheduled.
        Runnable runnable = LoginUtils::showOpenAccountGuide;
        // Second call: it stores the current time as the first-pop moment and schedules the guide.
        if (preTime == 1) {
            SettingsCache.getSettings().putLong("key_open_account_pop_" + SingleManager.getUserInfo().getUuid(), System.currentTimeMillis());
            SingleManager.getHandlerTools().postMainDelayed(runnable, 2000L);
            return true;
        }
        // 与首次弹出时间的时间间隔
        long diff = System.currentTimeMillis() - preTime;
        // Whole days since the first pop, rounded down by integer division.
        long day = diff / 1000 / 60 / 60 / 24;
        // Example: a first pop at time T with a call at T + 3 days 23 hours gives day = 3, which
        // is not greater than 3, so nothing shows. At T + 4 days, day = 4, so -1 is stored and the
        // guide shows one last time.
        if (day > 3) {
            SettingsCache.getSettings().putLong("key_open_account_pop_" + SingleManager.getUserInfo().getUuid(), -1);
            SingleManager.getHandlerTools().postMainDelayed(runnable, 2000L);
            return true;
        }
        return false;
    }

    private static void showOpenAccountGuide() {
        // Shown with the application instance rather than an activity, because it runs from a
        // delayed handler post. The image's action leads to the main trade screen.
        DialogHelper.showImageGuideDialog(BaseApplication.getInstance(),
                R.drawable.bg_open_account_guide,
                LoginUtils::gotoMainTrade);
    }

    private static void gotoMainTrade() {
        // Resolves the in-app goto scheme for the main trade screen. The boolean result of canOpen
        // is ignored.
        GotoIntentResolver.canOpen(BaseApplication.getInstance(), "fentaLor-goto://main_trade");
    }

    public static void refreshUserInfo() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Refreshes only for a logged-in user and does nothing otherwise. A failed response is
        // ignored, and errors go to NextObserver's own onError.
        if (!userInfo.isLogin()) {
            return;
        }
        UserLoader userLoader = new UserLoader();
        userLoader.getUserInfoAggregation().subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<UserInfoResponse> response) {
                if (response.isSuccess()) {
                    userInfo.saveUserInfo(response.getData());
                }
            }
        });
    }

    public static void refreshUserInfoWithLoading(
            Activity activity,
            boolean isShowLoading,
            LifecycleTransformer<QuoteHttpResponse<Object>> transformer,
            @Nullable Consumer<Object> callback) {
        // The loading dialog is dismissed in both onNext and onError, and only when it was shown
        // here.
        if (isShowLoading) {
            DialogHelper.showLoadingDefault(activity);
        }
        UserLoader userLoader = new UserLoader();
        // First refreshes user info, then resets quote authorisation through refreshUserAuth. The
        // caller's LifecycleTransformer is applied to the final quote stream.
        userLoader.getUserInfoAggregation(isShowLoading)
                .flatMap(baseResponse -> refreshUserAuth(baseResponse))
                .compose(transformer)
                .subscribe(new NextObserver<QuoteHttpResponse<Object>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (isShowLoading) DialogHelper.dismissLoading();
                        // The callback receives either the Throwable or the QuoteHttpResponse, so
                        // it must check the argument's type.
                        if (callback != null) callback.accept(error);
                    }

                    @Override
                    public void onNext(@NonNull QuoteHttpResponse<Object> objectQuoteHttpResponse) {
                        if (isShowLoading) DialogHelper.dismissLoading();
                        if (callback != null) callback.accept(objectQuoteHttpResponse);
                    }
                });
    }

    /**
     * flatMap step. It saves the new user info first, then switches to the quote auth reset. A
     * failed response becomes an error with a fixed message, which reaches the callback in
     * refreshUserInfoWithLoading.
     */
    private static ObservableSource<QuoteHttpResponse<Object>> refreshUserAuth(BaseResponse baseResponse) throws Throwable {
        if (baseResponse.isSuccess()) {
            UserInfo userInfo = SingleManager.getUserInfo();
            UserInfoResponse response = (UserInfoResponse) baseResponse.getData();
            userInfo.saveUserInfo(response);
            return QuoteModelHelper.getQuoteHttpLoader().resetQuoteAuth();
        }
        return Observable.error(new Exception("刷新用户权限失败"));
    }

    public static String getHistoryAreaCode() {
        // Last area code saved under key_user_history_area_code, or "852" when none was saved.
        return SettingsCache.getSettings().getString(
                "key_user_history_area_code",
                "852");
    }

    public static void checkSettingsMatch(BaseActivity activity, LoginResponse loginResponse, Consumer<LoginResponse> consumer) {
        // When local and account settings match, it logs in and continues at once. Otherwise a
        // dialog the user cannot cancel makes them choose. Keeping the local settings runs
        // modifyUserConfigAndAccept, and taking the account's settings runs saveLoginAndAccept.
        // The consumer runs only after a choice is made.
        if (SingleManager.getUserInfo().compareSetting(loginResponse)) {
            SingleManager.getUserManager().login(loginResponse);
            consumer.accept(loginResponse);
        } else {
            DialogHelper.showMessageDialog(activity,
                    ResUtils.getString(R.string.settings_unmatch_message),
                    ResUtils.getString(R.string.settings_unmatch_local),
                    () -> modifyUserConfigAndAccept(loginResponse, activity, consumer),
                    ResUtils.getString(R.string.settings_unmatch_account),
                    () -> saveLoginAndAccept(loginResponse, consumer)
            ).setCancelable(false);
        }
    }

    private static void modifyUserConfigAndAccept(LoginResponse loginResponse, BaseActivity activity, Consumer<LoginResponse> consumer) {
        // Logs in through login2 with true before uploading the current language, line colour and
        // chart type from UserInfo, so the request is made in the new session.
        SingleManager.getUserManager().login2(loginResponse, true);
        UserConfigRequest request = new UserConfigRequest();
        request.setLanguageHk(SingleManager.getUserInfo().getLanguageHk());
        request.setLineColorHk(SingleManager.getUserInfo().getLineColorHk());
        request.setQuoteChartHk(SingleManager.getUserInfo().getChartType());

        UserLoader userLoader = new UserLoader();
        userLoader.modifyUserConfig(request)
                .compose(activity.bindToLifecycle())
                .compose(new TipTransformer<>(activity))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The consumer runs only when the upload succeeds. A failed upload shows a
                        // toast, and the login flow does not continue.
                        if (response.isSuccess()) {
                            consumer.accept(loginResponse);
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
    }

    private static void saveLoginAndAccept(LoginResponse loginResponse, Consumer<LoginResponse> consumer) {
        // Keeps the account's settings by logging in as normal, then continues.
        SingleManager.getUserManager().login(loginResponse);
        consumer.accept(loginResponse);
    }

    public static void showSettingsTipDialog(BaseActivity activity) {
        // Shows the online service dialog for the activity.
        DialogHelper.showOnlineServiceDialog(activity).show();
    }

    public static void showClientSelectDialog(
            Activity activity,
            String currentClient,
            @Nullable List<LoginResponse.Client> clients,
            Consumer<Boolean> callback
    ) {
        // With null or fewer than two clients there is nothing to choose, so callback(true) runs
        // at once and no dialog is built.
        if (clients == null || clients.size() < 2) {
            callback.accept(true);
            return;
        }
        // Bottom sheet that cannot be cancelled: it closes only after a successful switch or when
        // the current client is confirmed.
        InputDialog dialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.bottom_client_dialog)
                .setCancelable2(false)
                .create();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.bottom_dialog_anim_style;
        layoutParams.dimAmount = 0.3f;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View confirmView = dialog.findView(R.id.login_btn);
        RecyclerView recyclerView = (RecyclerView) dialog.findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SlimAdapter adapter = SlimAdapter.create();
        adapter.register(
                R.layout.bottom_dialog_client_item,
                new SlimInjector<LoginResponse.Client>() {
                    @Override
                    public void onInject(LoginResponse.Client client, SlimViewHolder<? extends SlimViewHolder> slimViewHolder) {
                        slimViewHolder.text(R.id.text_tv, client.getClientId());
                        slimViewHolder.text(R.id.text_tv_desc, client.getClientName());
                        // The selection is kept on the Client objects themselves, so the list
                        // passed in is changed as the user taps rows.
                        slimViewHolder.getItemView().setSelected(client.isSelect());
                        slimViewHolder.getItemView().setOnClickListener(view -> selectClient(clients, confirmView, client, adapter, view));
                    }
                }).attachTo(recyclerView);
        adapter.updateData(clients);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until some client is selected.
                LoginResponse.Client selectClient = null;
                for (LoginResponse.Client client : clients) {
                    if (client.isSelect()) {
                        selectClient = client;
                        break;
                    }
                }
                if (selectClient == null) {
                    return;
                }

                // Confirming the client already in use needs no request and answers true.
                // currentClient must not be null, because equals is called on it.
                if (currentClient.equals(selectClient.getClientId())) {
                    callback.accept(true);
                    return;
                }
                UserLoader userLoader = new UserLoader();
                // The switch request sends the chosen client's id and name. On success the
                // returned user info is saved before the dialog closes. On failure the dialog
                // stays open for another choice and the callback gets false.
                userLoader.switchClientId(new SwitchClientIdReq(
                                selectClient.getClientId(),
                                selectClient.getClientName()
                        )).compose(new TipTransformer<>(activity))
                        .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                callback.accept(false);
                            }

                            @Override
                            public void onNext(BaseResponse<UserInfoResponse> response) {
                                super.onNext(response);
                                if (response.isSuccess()) {
                                    SingleManager.getUserInfo().saveUserInfo(response.getData());
                                    dialog.dismiss();
                                    callback.accept(true);
                                } else {
                                    DialogHelper.showErrorToast(response.getMsg());
                                    callback.accept(false);
                                }
                            }
                        });

            }
        });
        dialog.show();
    }

    /**
     * Single choice: it clears every flag, marks the tapped client, enables confirm and redraws
     * the whole list.
     */
    private static void selectClient(
            List<LoginResponse.Client> clients,
            View confirmView,
            LoginResponse.Client client,
            SlimAdapter adapter,
            View view
    ) {
        for (LoginResponse.Client each : clients) {
            each.setSelect(false);
        }
        confirmView.setEnabled(true);
        client.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    public static void handleLoginWithSettings(
            BaseActivity baseActivity,
            boolean showSubClientDialog,
            boolean checkSettings,
            BaseResponse<LoginResponse> loginResponse,
            Function0<Unit> onClickMobbileLoginListener) {
        // Settings are settled first. handleLoginSuccess only runs after checkSettingsMatch's
        // consumer fires, so a failed config upload stops the flow there.
        checkSettingsMatch(baseActivity,
                loginResponse.getData(),
                r -> handleLoginSuccess(
                        checkSettings,
                        loginResponse,
                        showSubClientDialog,
                        baseActivity,
                        onClickMobbileLoginListener,
                        r));
    }

    private static void handleLoginSuccess(
            boolean checkSettings,
            BaseResponse<LoginResponse> loginResponse,
            boolean showSubClientDialog,
            BaseActivity baseActivity,
            Function0<Unit> onClickMobbileLoginListener,
            LoginResponse r
    ) {
        // When checkSettings is on and the account has no login password, the mobile-login
        // listener takes over and the screen stays open.
        if (!SingleManager.getUserInfo().isSetLoginPwd() && checkSettings) {
            if (onClickMobbileLoginListener != null) {
                onClickMobbileLoginListener.invoke();
            }
            return;
        }
        List<LoginResponse.Client> clients = loginResponse.getData().getUserClientInfolist();
        // clients is checked for null first, so size() is never called on null. No client list, a
        // single client, or showSubClientDialog false all finish straight away.
        if (clients == null || loginResponse.getData().getUserClientInfolist().size() <= 1 || !showSubClientDialog) {
            LoginVerifier.Companion.advanceStep(2);
            // The success toast is skipped whenever LoginVerifier reports it can verify again.
            if (!LoginVerifier.Companion.canVerifyAgain()) {
                DialogHelper.showErrorToastNow(baseActivity.getString(R.string.login_success));
            }
            // RESULT_OK tells the screen that started this one that login finished.
            baseActivity.setResult(Activity.RESULT_OK);
            baseActivity.finish();
        } else {
            LoginUtils.showClientSelectDialog(
                    baseActivity,
                    loginResponse.getData().getClientId(),
                    clients,
                    b -> {
                        // The screen finishes only when the client choice returns true. A failed
                        // switch leaves the login screen and the dialog open.
                        if (Boolean.TRUE.equals(b)) {
                            LoginVerifier.Companion.advanceStep(2);
                            if (!LoginVerifier.Companion.canVerifyAgain()) {
                                DialogHelper.showErrorToastNow(baseActivity.getString(R.string.login_success));
                            }
                            baseActivity.setResult(Activity.RESULT_OK);
                            baseActivity.finish();
                        }
                    });
        }
    }

    /************************** 验证码 **************************/
    public static void requestSmsCaptcha(
            String areaCode,
            String phoneNumber,
            int type,
            CountDownTimer timer,
            BaseActivity activity,
            View view,
            boolean isUserTypeOne) {
        // Requests an SMS captcha for the transformed phone number. userType is 1 or 0 from
        // isUserTypeOne.
        UserLoader userLoader = new UserLoader();
        CaptchaRequestBody requestBody = new CaptchaRequestBody();
        requestBody.setAreaCode(areaCode);
        requestBody.setType(type);
        requestBody.setPhoneNumber(StringTransformUtil.transform(phoneNumber));
        requestBody.setUserType(isUserTypeOne ? 1 : 0);
        userLoader.getCaptcha(requestBody)
                .compose(activity.bindToLifecycle())
                .compose(new TipTransformer<>(activity))
                .subscribe(new NextObserver<BaseResponse<CaptchaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CaptchaResponse> response) {
                        // On success the countdown starts. In non-release builds, with
                        // key_fill_captcha on (default true) and a non-empty captcha, the captcha
                        // is posted on the RxBus for subscribers.
                        if (response.isSuccess()) {
                            if (timer != null) {
                                timer.start();
                            }
                            final CaptchaResponse captcha = response.getData();
                            if (GlobalConfig.isReleaseBuild() == false && captcha != null && !TextUtils.isEmpty(captcha.getCaptcha())
                                    && SettingsCache.getSettings().getBoolean("key_fill_captcha", true))
                                SingleManager.getRxBus().post(captcha);
                        } else if (response.getCode() == 300302) {
                            // For code 300302 the countdown still starts and the message is shown,
                            // but view is not enabled again.
                            if (timer != null) timer.start();
                            DialogHelper.showErrorToastNow(response.getMsg());
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                            // Any other failure enables view again so the user can ask for another
                            // code.
                            if (view != null) view.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Stream errors also enable view again; the NextObserver base handles the
                        // error itself.
                        if (view != null) view.setEnabled(true);
                    }
                });
    }

    public static void requestEmailCaptcha(
            String email,
            int type,
            CountDownTimer timer,
            BaseActivity activity,
            View view) {
        // Same response handling as requestSmsCaptcha, for a captcha sent to the given email.
        UserLoader userLoader = new UserLoader();
        CaptchaRequestBody requestBody = new CaptchaRequestBody();
        requestBody.setType(type);
        requestBody.setEmail(email);
        userLoader.getEmailCaptcha(requestBody)
                .compose(activity.bindToLifecycle())
                .compose(new TipTransformer<>(activity))
                .subscribe(new NextObserver<BaseResponse<CaptchaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CaptchaResponse> response) {
                        if (response.isSuccess()) {
                            if (timer != null) {
                                timer.start();
                            }
                            final CaptchaResponse captcha = response.getData();
                            if (GlobalConfig.isReleaseBuild() == false && captcha != null && !TextUtils.isEmpty(captcha.getCaptcha())
                                    && SettingsCache.getSettings().getBoolean("key_fill_captcha", true))
                                SingleManager.getRxBus().post(captcha);
                        } else if (response.getCode() == 300302) {
                            // Code 300302 starts the countdown without enabling view again, as in
                            // the SMS flow.
                            if (timer != null) timer.start();
                            DialogHelper.showErrorToastNow(response.getMsg());
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                            if (view != null) view.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (view != null) view.setEnabled(true);
                    }
                });
    }

    public static void requestCaptchaWithToken(
            int type,
            CountDownTimer timer,
            BaseActivity activity,
            View view) {
        // Same response handling as requestSmsCaptcha; no phone or email is sent, only the type.
        UserLoader userLoader = new UserLoader();
        userLoader.getCaptchaWithToken(type)
                .compose(activity.bindToLifecycle())
                .compose(new TipTransformer<>(activity))
                .subscribe(new NextObserver<BaseResponse<CaptchaResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CaptchaResponse> response) {
                        if (response.isSuccess()) {
                            if (timer != null) {
                                timer.start();
                            }
                            final CaptchaResponse captcha = response.getData();
                            if (GlobalConfig.isReleaseBuild() == false && captcha != null && !TextUtils.isEmpty(captcha.getCaptcha())
                                    && SettingsCache.getSettings().getBoolean("key_fill_captcha", true))
                                SingleManager.getRxBus().post(captcha);
                        } else if (response.getCode() == 300302) {
                            // Code 300302 starts the countdown without enabling view again, as in
                            // the SMS flow.
                            if (timer != null) timer.start();
                            DialogHelper.showErrorToastNow(response.getMsg());
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                            if (view != null) view.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (view != null) view.setEnabled(true);
                    }
                });
    }

    /************************** 开通交易、交易密码设置 **************************/
    private static ObservableSource<BaseResponse<TradeTokenResponse>> fetchTradeToken(String tradePassword, TradePwdCallback callback, BaseResponse response) throws Throwable {
        // flatMap step after setting the password. On success it marks UserInfo as having a trade
        // password and chains into getTradeToken with the same transformed password. On failure it
        // reports to the callback, shows a toast unless that is suppressed, and returns empty, so
        // the subscriber's onNext never runs.
        if (response.isSuccess()) {
            SingleManager.getUserInfo().setTradePassword(true);
            return new UserLoader().getTradeToken(StringTransformUtil.transform(tradePassword));
        }
        if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
        if (callback == null || callback.shouldShowError()) {
            DialogHelper.showErrorToastNow(response.getMsg());
        }
        return Observable.empty();
    }

    private static ObservableSource<BaseResponse<Object>> tradeLogin2FaAfterSet(String tradePassword, TradePwdCallback callback, BaseResponse response) throws Throwable {
        // Same as fetchTradeToken, except that success chains into tradeLogin2FA.
        if (response.isSuccess()) {
            SingleManager.getUserInfo().setTradePassword(true);
            return new UserLoader().tradeLogin2FA(StringTransformUtil.transform(tradePassword));
        }
        if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
        if (callback == null || callback.shouldShowError()) {
            DialogHelper.showErrorToastNow(response.getMsg());
        }
        return Observable.empty();
    }

    private static void submitNewTradePassword(
            Observable<BaseResponse<Object>> observable,
            String tradePassword,
            TradePwdCallback callback
    ) {
        // Sets the password, then logs in with it. On a successful login the transformed password
        // is stored in SecureManager and the trade session is marked verified and logged in before
        // onSuccess.
        observable.flatMap(response ->
                        LoginUtils.tradeLogin2FaAfterSet(tradePassword, callback, response))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            SecureManager.INSTANCE.setTradePassword2fa(StringTransformUtil.transform(tradePassword));
                            SecureManager.INSTANCE.markTradeVerified();
                            SingleManager.getUserInfo().setTradeLogin(true);
                            if (callback != null) callback.onSuccess();
                        } else {
                            if (callback != null)
                                callback.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Stream errors from either request, including the TipTransformer's, reach
                        // the callback as code -1.
                        if (callback != null) callback.onFailed(-1, error.getMessage());
                    }
                });
    }

    private static void setTradePwdAndGetToken(Observable<BaseResponse<Object>> observable, String tradePassword, TradePwdCallback callback) {
        // Like submitNewTradePassword, but ends with onTokenReceived and the full token response
        // instead of onSuccess.
        observable
                .flatMap(response ->
                        LoginUtils.fetchTradeToken(tradePassword, callback, response)
                )
                .subscribe(new NextObserver<BaseResponse<TradeTokenResponse>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (callback != null) callback.onFailed(-1, error.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<TradeTokenResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SecureManager.INSTANCE.setTradePassword2fa(StringTransformUtil.transform(tradePassword));
                            SecureManager.INSTANCE.markTradeVerified();
                            SingleManager.getUserInfo().setTradeLogin(true);
                            if (callback != null) {
                                callback.onTokenReceived(response);
                            }
                        } else {
                            if (callback != null)
                                callback.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 2FA交易密码输入
     */
    public static InputDialog show2FaLoginPwdDialog(Activity activity, boolean isCheckMode,
                                                    TradePwdCallback callback) {
        // Returns null when createDialog gives none, so callers must check.
        UserLoader userLoader = new UserLoader();
        InputDialog inputPwdDialog = DialogHelper.createDialog(activity,
                R.layout.dialog_trade_pwd_2fa_login, false);
        if (inputPwdDialog != null) {
            // The close icon reports a cancel as onFailed(-1, "").
            inputPwdDialog.findViewById(R.id.close_iv).setOnClickListener(view -> {
                cancelTwoFaLoginDialog(callback, inputPwdDialog, view);
            });
            GridPasswordView view = inputPwdDialog.findViewById(R.id.grid_password_view);
            view.setFocusBg(R.drawable.dialog_password_focus_bg);
            view.setNormalBg(R.drawable.dialog_password_normal_bg);
            // The keyboard is opened 100 ms later through a post instead of straight away.
            view.postDelayed(view::showKeyboard, 100);
            // TradePwd2FAListener submits as soon as the grid reports a password; there is no
            // confirm button.
            view.setOnPasswordChangedListener(
                    new TradePwd2FAListener(
                            inputPwdDialog,
                            activity,
                            isCheckMode,
                            userLoader,
                            callback));
        }
        return inputPwdDialog;
    }

    private static void cancelTwoFaLoginDialog(TradePwdCallback callback, InputDialog inputPwdDialog, View view) {
        if (callback != null) callback.onFailed(-1, "");
        inputPwdDialog.dismiss();
    }

    /**
     * 交易密码输入
     */
    public static InputDialog showTradeLoginDialog(Activity activity, boolean isCheckMode, TradePwdCallback callback) {
        // With the 2FA feature on, the grid-style 2FA dialog is used instead of this one.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA)) {
            return show2FaLoginPwdDialog(activity, isCheckMode, callback);
        }
        UserLoader userLoader = new UserLoader();
        InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_trade_pwd_login, false);
        // Null when the dialog cannot be created.
        if (dialog == null) {
            return null;
        }
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        DialogAuthInputView passwordView = dialog.findViewById(R.id.password_et);
        cancelView.setOnClickListener(view -> cancelTradeLoginDialog(callback, dialog, view));
        confirmView.setOnClickListener(view -> submitTradeLoginPassword(passwordView, dialog, activity, isCheckMode, userLoader, callback, view));
        passwordView.postDelayed(passwordView::showKeyboard, 100L);
        return dialog;
    }

    private static void cancelTradeLoginDialog(TradePwdCallback callback, InputDialog dialog, View view) {
        if (callback != null) callback.onFailed(-1, "");
        dialog.dismiss();
    }

    private static void submitTradeLoginPassword(DialogAuthInputView passwordView, InputDialog dialog, Activity activity,
                                                 boolean isCheckMode, UserLoader userLoader, TradePwdCallback callback, View view) {
        // Empty input is ignored and the dialog stays open.
        String password = passwordView.getInputString();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // The dialog closes before the request and a loading dialog takes its place. Any retry
        // opens a new dialog.
        dialog.dismiss();
        DialogHelper.showLoadingDefault(activity);
        // isCheckMode picks verifyTradePassword instead of tradeLogin.
        String transformedPassword = StringTransformUtil.transform(password);
        (isCheckMode ? userLoader.verifyTradePassword(transformedPassword) : userLoader.tradeLogin(transformedPassword))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        DialogHelper.dismissLoading();
                        if (response.isSuccess()) {
                            // The password is stored in both modes, but only login mode marks the
                            // trade session verified and logged in.
                            SecureManager.INSTANCE.setTradePassword(StringTransformUtil.transform(password));
                            if (!isCheckMode) {
                                SecureManager.INSTANCE.markTradeVerified();
                                SingleManager.getUserInfo().setTradeLogin(true);
                            }
                            if (callback != null) callback.onSuccess();
                        } else if (response.getCode() == 600003 || response.getCode() == 50002) {
                            // 重新输入交易密码
                            DialogHelper.showToast(response.getMsg(), true);
                            // Codes 600003 and 50002 show the message and reopen a fresh dialog
                            // with the same callback, so the callback hears nothing of this
                            // failure.
                            showTradeLoginDialog(activity, isCheckMode, callback);
                        } else if (response.getCode() == 600006) {
                            // Code 600006 reports the failure, then offers the broker contact
                            // dialog.
                            showContactBrokerDialog(activity, response, callback);
                        } else if (response.getCode() == 409948 || response.getCode() == 301005) {
                            // For 409948 and 301005 only a message is shown. The callback gets
                            // neither onSuccess nor onFailed.
                            DialogHelper.showMessageWithHint(activity, response.getMsg(), null, activity.getString(R.string.i_know));
                        } else {
                            // Other codes: a toast unless suppressed, then onFailed with the
                            // server's code and message.
                            if (callback == null || callback.shouldShowError())
                                DialogHelper.showToastInternal(response.getMsg(), true);
                            if (callback != null)
                                callback.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        DialogHelper.dismissLoading();
                        if (callback != null) callback.onFailed(-1, error.getMessage());
                    }
                });
    }

    public static InputDialog showTradeLoginDialogDefault(Activity activity, TradePwdCallback callback) {
        // Opens in login mode, not check mode.
        return showTradeLoginDialog(activity, false, callback);
    }

    /**
     * 资金调拨交易密码输入
     */
    public static InputDialog showFundAllocatePwdDialog(Activity activity, String fundAccount, TradePwdCallback callback) {
        // With 2FA on, the 2FA dialog is used in check mode and fundAccount is not sent.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA)) {
            return show2FaLoginPwdDialog(activity, true, callback);
        }
        UserLoader userLoader = new UserLoader();
        InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_fund_allocate_trade_password_input, false);
        // Returns null when the dialog cannot be created or fundAccount is null.
        if (dialog != null && fundAccount != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.bottom_dialog_anim_style;
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView closeView = dialog.findViewById(R.id.iv_close);
            TextView submitView = dialog.findViewById(R.id.submit_btn);
            TextView tipView = dialog.findViewById(R.id.tv_input_tip);
            DialogAuthInputView passwordView = dialog.findViewById(R.id.password_et);
            tipView.setText(ResUtils.getFormattedString(R.string.fund_allocate_trade_psw_input_pattern, fundAccount));
            // Styles the fundAccount text inside the tip in the primary colour as a clickable
            // span.
            ViewUtilsKt.setClickableSpan(tipView, fundAccount, ResUtils.getColor(R.color.colorPrimary), false, null);
            closeView.setOnClickListener(view -> cancelFundAllocateDialog(callback, dialog, view));
            submitView.setOnClickListener(view -> submitFundAllocatePassword(passwordView, dialog, activity, userLoader, fundAccount, callback, view));
            passwordView.postDelayed(passwordView::showKeyboard, 100L);
            return dialog;
        }
        return null;
    }

    private static void cancelFundAllocateDialog(TradePwdCallback callback, InputDialog dialog, View view) {
        if (callback != null) callback.onFailed(-1, "");
        dialog.dismiss();
    }

    private static void submitFundAllocatePassword(DialogAuthInputView passwordView, InputDialog dialog, Activity activity,
                                                   UserLoader userLoader, String fundAccount, TradePwdCallback callback, View view) {
        // Empty input is ignored and the dialog stays open.
        String password = passwordView.getInputString();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        dialog.dismiss();
        DialogHelper.showLoadingDefault(activity);
        // Checks the password against the given fund account. Success only calls onSuccess;
        // nothing is stored in SecureManager or UserInfo.
        userLoader.verifyFundAccountWithPsw(fundAccount, StringTransformUtil.transform(password))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        DialogHelper.dismissLoading();
                        if (callback != null) callback.onFailed(-1, error.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        DialogHelper.dismissLoading();
                        if (response.isSuccess()) {
                            if (callback != null) callback.onSuccess();
                        } else {
                            if (callback == null || callback.shouldShowError())
                                DialogHelper.showToastInternal(response.getMsg(), true);
                            if (callback != null)
                                callback.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * 交易密码输入，获取交易token
     */
    public static InputDialog showTradeTokenPwdDialog(Activity activity, TradePwdCallback callback) {
        UserLoader userLoader = new UserLoader();
        InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_set_trade_pwd_2fa, false);
        if (dialog == null) {
            return null;
        }
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is the screen width minus 15 dp on each side. At density 3 on a 1080 px screen,
        // that is 1080 − 45 × 2 = 990 px.
        layoutParams.width = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(15.0f) * 2;
        dialog.getWindow().setAttributes(layoutParams);
        TextView titleView = dialog.findViewById(R.id.title_tv);
        TextView tipView = dialog.findViewById(R.id.tip_tv);
        ImageView closeView = dialog.findViewById(R.id.close_iv);
        // Reuses the set-password layout with the title changed and the tip hidden.
        titleView.setText(R.string.input_trade_password);
        tipView.setVisibility(View.GONE);
        closeView.setOnClickListener(view -> cancelTradeTokenPwdDialog(callback, dialog, view));
        GridPasswordView passwordView = dialog.findViewById(R.id.grid_password_view);
        passwordView.setFocusBg(R.drawable.dialog_password_focus_bg);
        passwordView.setNormalBg(R.drawable.dialog_password_normal_bg);
        // TradePwdFillListener requests the trade token, and TradeTokenCallback finishes the flow.
        passwordView.setOnPasswordChangedListener(new TradePwdFillListener(dialog, userLoader, activity, callback));
        passwordView.postDelayed(passwordView::showKeyboard, 100L);
        return dialog;
    }

    private static void cancelTradeTokenPwdDialog(TradePwdCallback callback, InputDialog dialog, View view) {
        if (callback != null) callback.onFailed(-1, "");
        dialog.dismiss();
    }

    /**
     * 交易密码设置，需输入两次
     */
    public static InputDialog showSetTradePwdDialog(Activity activity, boolean isGetToken, TradePwdCallback callback) {
        InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_set_trade_pwd_2fa, false);
        if (dialog == null) {
            return null;
        }
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.bottom_dialog_anim_style;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView titleView = dialog.findViewById(R.id.title_tv);
        // Closing reports onFailed(-1, "") after the dialog is dismissed.
        dialog.findViewById(R.id.close_iv).setOnClickListener(view -> cancelSetTradePwdDialog(dialog, callback, view));
        GridPasswordView passwordView = dialog.findViewById(R.id.grid_password_view);
        passwordView.setFocusBg(R.drawable.dialog_password_focus_bg);
        passwordView.setNormalBg(R.drawable.dialog_password_normal_bg);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // State of the two-step entry: the first full input is kept here while the user types
            // it again.
            private String firstPassword;
            private boolean isFirstInput = true;

            @Override
            public void onPasswordChanged(String password) {
                // First full input: store it, switch the title to the confirm prompt and clear the
                // grid for the second entry.
                if (isFirstInput) {
                    isFirstInput = false;
                    firstPassword = password;
                    titleView.setText(R.string.confirm_trade_password);
                    passwordView.clear();
                    return;
                }
                // On a mismatch this dialog closes and a message offers to start again. The retry
                // opens showSetTradePwdDialogDefault, which passes isGetToken false. The callback
                // is not told about the mismatch.
                if (!TextUtils.equals(firstPassword, password)) {
                    dialog.dismiss();
                    DialogHelper.showMessageWithHint(activity, activity.getString(R.string.twise_password_no_match),
                            () -> reopenSetTradePwdDialog(activity, callback),
                            activity.getString(R.string.trade_pwd_input_again));
                    return;
                }
                // On a match the dialog closes before submitting. Later errors come through the
                // callback or a toast, not inside the dialog.
                dialog.dismiss();
                submitTradePassword(activity, firstPassword, isGetToken, callback);
            }

            @Override
            public void onInputFinished(String password) {

            }
        });
        passwordView.postDelayed(passwordView::showKeyboard, 100L);
        return dialog;
    }

    private static void reopenSetTradePwdDialog(Activity activity, TradePwdCallback callback) {
        // Starts again with isGetToken false.
        showSetTradePwdDialogDefault(activity, callback);
    }

    private static void cancelSetTradePwdDialog(InputDialog dialog, TradePwdCallback callback, View view) {
        dialog.dismiss();
        if (callback != null) callback.onFailed(-1, "");
    }

    public static InputDialog showSetTradePwdDialogDefault(Activity activity, TradePwdCallback callback) {
        // Sets the password and logs in, without asking for a trade token.
        return showSetTradePwdDialog(activity, false, callback);
    }

    private static void submitTradePassword(Activity activity, String tradePassword, boolean isGetToken, TradePwdCallback callback) {
        UserLoader userLoader = new UserLoader();
        SetTradePwdRequestBody requestBody = new SetTradePwdRequestBody();
        requestBody.setAppTraderPwd(StringTransformUtil.transform(tradePassword));
        // The activity's TipTransformer wraps the set request. isGetToken then chooses between
        // fetching a trade token and a 2FA trade login.
        Observable observable = userLoader.setTradePwd2FA(requestBody).compose(new TipTransformer<>(activity));
        if (isGetToken) {
            setTradePwdAndGetToken(observable, tradePassword, callback);
        } else {
            submitNewTradePassword(observable, tradePassword, callback);
        }
    }

    /**
     * 切换交易账号密码输入
     */
    public static InputDialog showSwitchAccountPwdDialog(Activity activity, String account, Function<String, Unit> onSubmit) {
        // Only collects a password and hands it to onSubmit; no request is made here. Returns null
        // when the dialog cannot be created.
        InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_switch_trade_account_password_input, false);
        if (dialog == null) {
            return null;
        }
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.bottom_dialog_anim_style;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View closeView = dialog.findViewById(R.id.iv_close);
        View submitView = dialog.findViewById(R.id.submit_btn);
        TextView accountView = dialog.findViewById(R.id.tv_account);
        DialogAuthInputView passwordView = dialog.findViewById(R.id.password_et);
        // Submit is enabled only while the field holds text.
        passwordView.setAfterTextChangeListener(editable -> updateSubmitEnabled(submitView, editable));
        accountView.setText(account);
        closeView.setOnClickListener(view -> dismissSwitchAccountDialog(dialog, view));
        submitView.setOnClickListener(view -> submitSwitchAccountPassword(passwordView, dialog, onSubmit, view));
        passwordView.postDelayed(passwordView::showKeyboard, 100L);
        return dialog;
    }

    private static void dismissSwitchAccountDialog(InputDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void updateSubmitEnabled(View submitView, Editable editable) {
        // Enabled only while the field holds at least one character.
        submitView.setEnabled(editable.length() > 0);
    }

    private static void submitSwitchAccountPassword(DialogAuthInputView passwordView, InputDialog dialog,
                                                    Function<String, Unit> onSubmit, View view) {
        String password = passwordView.getInputString();
        // Empty input is ignored and the dialog stays open.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        dialog.dismiss();
        // RxJava's Function.apply declares Throwable, so any failure from onSubmit is thrown again
        // unchecked, after the dialog has already closed.
        try {
            onSubmit.apply(password);
            return;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    static void showFindPasswordDialog(Activity activity, BaseResponse<Object> response, TradePwdCallback callback,
                                       DialogHelper.CancelListener onInputAgain) {
        // The find password button opens the identify screen and reports the failure. The input
        // again button runs onInputAgain and does not report it.
        Dialog dialog = DialogHelper.showMessageDialog(activity, response.getMsg(), activity.getString(R.string.find_password),
                () -> gotoTradePwdIdentify(activity, callback, response),
                activity.getString(R.string.trade_pwd_input_again), onInputAgain);
        if (dialog == null) {
            return;
        }
        // Cancelling the dialog also reports the response's code and message to the callback.
        dialog.setOnCancelListener(dialogInterface -> onFindPasswordDialogCancel(callback, response, dialogInterface));
    }

    private static void gotoTradePwdIdentify(Activity activity, TradePwdCallback callback, BaseResponse response) {
        TradePwdIdentifyActivity.start(activity);
        if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
    }

    private static void onFindPasswordDialogCancel(TradePwdCallback callback, BaseResponse response, DialogInterface dialogInterface) {
        if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
    }

    static void showContactBrokerDialog(Activity activity, BaseResponse<Object> response, TradePwdCallback callback) {
        // The failure is reported before the dialog appears, so the callback hears of it whatever
        // the user picks.
        if (callback != null) callback.onFailed(response.getCode(), response.getMsg());
        DialogHelper.showMessageDialog(activity, response.getMsg(), activity.getString(R.string.determine), null,
                activity.getString(R.string.contact_broker), () -> openContactBroker(activity));
    }

    private static void openContactBroker(Activity activity) {
        DialogHelper.showOnlineServiceDialog(activity).show();
    }

    public static InputDialog showNoTradePasswordDialog(Activity activity, DialogHelper.ConfirmListener listener) {
        // Yes runs listener; No runs an empty action.
        return DialogHelper.showMessageDialog(activity, ResUtils.getString(R.string.no_trade_password),
                ResUtils.getString(R.string.yes), listener,
                ResUtils.getString(R.string.no), () -> onNoTradePasswordCancel());
    }

    private static void onNoTradePasswordCancel() {
    }

    public static void mergeSubscribeStrategy(String strategyIds) {
        // Skipped for null, empty or "0". A failed response is only logged.
        if (!TextUtils.isEmpty(strategyIds) && !"0".equals(strategyIds)) {
            new StrategyLoader().mergeSubscribeStrategy(strategyIds).subscribe(new NextObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> response) {
                    super.onNext(response);
                    if (!response.isSuccess()) {
                        AppLogger.logError("UserUtil", response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 广告弹窗
     */
    public static InputDialog showAdvertisingDialog(Activity activity, AdvertisingPopResponse response) {
        // A null or empty list returns null and no dialog is built. Otherwise only the first entry
        // is shown, and the dialog is shown before it is returned.
        if (response.getList() != null && response.getList().size() != 0) {
            InputDialog dialog = DialogHelper.createDialog(activity, R.layout.dialog_advertising, true);
            if (dialog == null) {
                return null;
            }
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.horizontalMargin = 0.0f;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }
            ImageView advertView = dialog.findViewById(R.id.iv_advert);
            View closeView = dialog.findViewById(R.id.iv_advert_close);
            AdvertisingPopResponse.Data data = response.getList().get(0);
            ImageLoadUtil.loadWithPlaceholder(activity, data.getImageUrl(), R.drawable.icon_advert_place_holder, advertView);
            closeView.setOnClickListener(view -> dismissAdvertDialog(dialog, view));
            advertView.setOnClickListener(view -> onAdvertClick(data, activity, dialog, view));
            dialog.show();
            return dialog;
        }
        return null;
    }

    private static void dismissAdvertDialog(InputDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onAdvertClick(AdvertisingPopResponse.Data data, Activity activity, InputDialog dialog, View view) {
        // Jump type 1 opens the jump URL in the web view with an empty title. Every type closes
        // the dialog.
        if (data.getJumpType() == 1) {
            CommonWebViewActivity.startWithTitleAndUrl(activity, "", data.getJumpUrl());
        }
        dialog.dismiss();
    }

    /**
     * 权限过期提示栏
     */
    public static void updatePermissionNotification(NotificationBar bar, boolean isShow) {
        NotificationBar.NotificationItem marqueeData;
        // When shown, the bar gets a single type-3 marquee item with the permission-expired text
        // and at most two lines. Otherwise the bar is cleared and the marquee hidden.
        if (isShow) {
            marqueeData = new NotificationBar.NotificationItem();
            marqueeData.setContent(ResUtils.getString(R.string.permission_out_tip));
            marqueeData.setType(3);
            MessageStrategy strategy = new MessageStrategy();
            strategy.setClickClose(0);
            strategy.setClickResult(0);
            strategy.setMaxLine(2);
            marqueeData.setStrategy(strategy);
        } else {
            marqueeData = null;
            bar.clearAll();
        }
        List<NotificationBar.NotificationItem> list = new ArrayList<>();
        if (marqueeData != null) {
            list.add(marqueeData);
        }
        if (!list.isEmpty()) {
            bar.setMarqueeDataList(list);
            bar.showMarquee();
        } else {
            bar.hideMarquee();
        }
    }

    public static boolean isAuthSkippable() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // True only for a logged-in user with a bound fund account who does not need auth.
        return userInfo.isLogin() &&
                userInfo.isHasBindFundAccount() &&
                !isAuthRequired();
    }

    public static boolean isAuthRequired() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Needs login and a bound fund account. With 2FA on, only the auth status counts. Without
        // it, an auth mode of "client" in any letter case also requires auth.
        return userInfo.isLogin() &&
                userInfo.isHasBindFundAccount() &&
                (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA) ?
                        userInfo.isAuthStatus() :
                        userInfo.isAuthStatus() || "client".equalsIgnoreCase(userInfo.getAuthMode()));
    }

    public interface UserInfoCallback {
        void onSucceeded();

        /**
         * The default passes the callback, code and message to NoOpReporter.report.
         */
        default void onFailed(int code, String message) {
            NoOpReporter.report(this, code, message);
        }
    }


}

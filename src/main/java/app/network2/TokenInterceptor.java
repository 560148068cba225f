/*
 * Inspects each response's JSON business code to react to session problems. Code 300101 schedules
 * logoutUser on the main thread, which clears the user, opens the main route and sets the
 * kickedOut flag. Code 107005 from a trade-center URL shows the server message in a confirm
 * dialog. Once parsing is done, a set flag makes the interceptor close the response, show a
 * message and throw IllegalTokenException. Because logout runs later on the main thread, the flag
 * may still be unset for the response that carried the code, in which case a later request throws.
 */
package app.network2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import event.IllegalTokenEvent;

import exception.IllegalTokenException;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.core.Single;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    /**
     * Set on the main thread by logoutUser and read and cleared on network threads, hence
     * volatile.
     */
    private volatile boolean kickedOut;

    /**
     * Tip dialog currently shown; kept so only one is created at a time, and cleared on dismiss.
     */
    private Dialog mTipDialog;

    private void logoutUser() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Users who are not logged in, or are flagged to skip token checks, are left alone, so
        // repeated 300101 replies after a logout do nothing further.
        if (!userInfo.isLogin() || userInfo.isNotCheckToken()) {
            return;
        }
        BaseApplication.getInstance().setAppForeground(true);
        SingleManager.getRxBus().post(new IllegalTokenEvent());
        kickedOut = true;

        userInfo.clearUserInfo();
        gotoMainPage();
    }

    /**
     * Creates a dialog only when an activity is visible and no earlier dialog is still showing;
     * otherwise the message is dropped.
     */
    private synchronized void showTip(String tip) {
        if(BaseApplication.getCurrentActivity() != null && (mTipDialog == null ||!mTipDialog.isShowing())) {
            mTipDialog = SingleManager.getTipTools().createConfirmDialog(BaseApplication.getCurrentActivity(), "", tip, null, null, null, null, false);
            mTipDialog.setOnDismissListener(this::onTipDismissed);
        }
    }

    /**
     * Adapter whose throwing signature matches the consumer that the Rx subscribe call expects.
     */
    private void showMessage(String tip) throws Throwable {
        showTip(tip);
    }

    private void onTipDismissed(DialogInterface dialogInterface) {
        this.mTipDialog = null;
    }

    /**
     * Resolves the main_optstocks route to an Intent. Without a foreground activity it starts from
     * the application context, which requires FLAG_ACTIVITY_NEW_TASK.
     */
    private void gotoMainPage() {
        String routePath = SingleManager.getMisaVexTools().getRoute("main_optstocks");
        Intent intent = SingleManager.getMisaVexTools().resolveIntent(BaseApplication.getInstance(), routePath);
        if (BaseApplication.getCurrentActivity() != null && intent != null) {
            BaseApplication.getCurrentActivity().startActivity(intent);
        } else if (intent != null) {
            BaseApplication.getInstance().startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Buffers the whole body and parses a clone, leaving the body readable for code
                // further down.
                source.request(Long.MAX_VALUE);

                Buffer buffer = source.buffer();
                BaseResponse baseResponse = SingleManager.getGson().fromJson(
                        buffer.clone().readString(StandardCharsets.UTF_8), BaseResponse.class);
                if (baseResponse.getCode() == 300101) {
                    //token失效，退出登录
                    SingleManager.getHandlerTools().postMain(this::logoutUser);
                } else if (baseResponse.getCode() == 107005 && chain.request().url().toString().contains(UrlUtils.getTradeCenterUrl())) {
                    // The message is moved to the main thread through RxSchedulers before any UI
                    // is touched.
                    String msg = baseResponse.getMsg();
                    Single.just(msg)
                            .subscribeOn(RxSchedulers.mainThread())
                            .subscribe(this::showMessage);
                }
            }
        } catch (Exception e) {
            AppLogger.logException("TokenInterceptor", e);
        }
        if (kickedOut) {
            // Clearing the flag first means only one request throws per logout.
            kickedOut = false;
            response.close();
            SingleManager.getTipTools().showMessage(BaseApplication.getInstance().getString(R.string.basic_illegal_token));
            throw new IllegalTokenException();
        }
        return response;
    }
}

/*
 * Finishes the token request from TradePwdFillListener. On success it sets the trade login flag
 * and passes the full response to onTokenReceived. No password is stored in SecureManager here,
 * unlike the other password flows. Failure codes lead to the find-password, broker contact or
 * message dialogs, or to a toast and onFailed.
 */
package com.fentalor.stock.utils;

import android.app.Activity;

import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.TradeTokenResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;
import app.ui.util.DialogHelper;

/**
 * 交易token回调
 */
class TradeTokenCallback extends NextObserver<BaseResponse<TradeTokenResponse>> {
    private final TradePwdFillListener listener;

    TradeTokenCallback(TradePwdFillListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (listener.callback != null)
            listener.callback.onFailed(-1, error.getMessage());
    }

    @Override
    public void onNext(BaseResponse<TradeTokenResponse> response) {
        super.onNext(response);
        if (response.isSuccess()) {
            // Only the login flag is set; SecureManager is not touched.
            SingleManager.getUserInfo().setTradeLogin(true);
            if (listener.callback != null) {
                listener.callback.onTokenReceived(response);
            }
        } else if (response.getCode() == 600003) {
            // A new raw response carries just the code and message, because showFindPasswordDialog
            // takes BaseResponse<Object>.
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(response.getCode());
            baseResponse.setMsg(response.getMsg());
            Activity activity = listener.activity;
            LoginUtils.TradePwdCallback callback = listener.callback;
            // Input again reopens showTradeTokenPwdDialog with the same callback. The callback
            // hears of the failure only through find password or a cancel.
            LoginUtils.showFindPasswordDialog(
                    activity,
                    baseResponse,
                    callback,
                    () -> reopenTradePwdDialog(activity, callback)
            );
        } else if (response.getCode() == 600006) {
            // 显示联系经纪人弹窗
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(response.getCode());
            baseResponse.setMsg(response.getMsg());
            // The broker dialog reports the failure to the callback before it is shown.
            LoginUtils.showContactBrokerDialog(listener.activity, baseResponse, listener.callback);
        } else if (response.getCode() == 409948 || response.getCode() == 301005) {
            // For 409948 and 301005 only a message is shown. The callback gets neither
            // onTokenReceived nor onFailed.
            DialogHelper.showMessageWithHint(
                    listener.activity,
                    response.getMsg(),
                    null,
                    listener.activity.getString(R.string.i_know));
        } else {
            // Other codes: an error toast unless suppressed, then onFailed with the server's code
            // and message.
            if (listener.callback == null || listener.callback.shouldShowError())
                DialogHelper.showErrorToastNow(response.getMsg());
            if (listener.callback != null)
                listener.callback.onFailed(response.getCode(), response.getMsg());
        }
    }

    /**
     * 重新打开交易密码输入框
     */
    private static void reopenTradePwdDialog(Activity activity,
                                             LoginUtils.TradePwdCallback callback) {
        LoginUtils.showTradeTokenPwdDialog(activity, callback);
    }
}

/*
 * Finishes the 2FA trade-password check or login started by TradePwd2FAListener, reading the
 * activity, mode and callback from that listener. The loading dialog is dismissed first on both
 * the response path and the error path. On success the transformed password is stored in
 * SecureManager, and only login mode also marks the trade session verified and logged in. Failure
 * codes take the same branches as submitTradeLoginPassword, except that only 600003 reopens the
 * dialog.
 */
package com.fentalor.stock.utils;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;
import app.ui.util.DialogHelper;

class TradePwd2FACallback extends NextObserver<BaseResponse<Object>> {
        private final TradePwd2FAListener listener;
        /**
         * Raw password as typed; it is transformed only when stored.
         */
        private final String password;

        TradePwd2FACallback(TradePwd2FAListener listener, String password) {
            super();
            this.listener = listener;
            this.password = password;
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            DialogHelper.dismissLoading();
            if (listener.callback != null)
                listener.callback.onFailed(-1, error.getMessage());
        }

        @Override
        public void onNext(BaseResponse<Object> response) {
            super.onNext(response);
            DialogHelper.dismissLoading();
            if (response.isSuccess()) {
                SecureManager.INSTANCE.setTradePassword2fa(StringTransformUtil.transform(password));
                if (!listener.isCheckMode) {
                    SecureManager.INSTANCE.markTradeVerified();
                    SingleManager.getUserInfo().setTradeLogin(true);
                }
                if (listener.callback != null)
                    listener.callback.onSuccess();
            } else if (response.getCode() == 600003) {
                // 重新输入交易密码
                DialogHelper.showToast(response.getMsg(), true);
                // Code 600003 reopens through showTradeLoginDialog, which picks the 2FA dialog
                // again when that feature is on. The callback is not told about this failure.
                LoginUtils.showTradeLoginDialog(listener.activity, listener.isCheckMode, listener.callback);
            } else if (response.getCode() == 600006) {
                // 显示联系经纪人弹窗
                LoginUtils.showContactBrokerDialog(listener.activity, response, listener.callback);
            } else if (response.getCode() == 409948 || response.getCode() == 301005) {
                // For 409948 and 301005 only a message is shown. The callback gets neither
                // onSuccess nor onFailed.
                DialogHelper.showMessageWithHint(
                        listener.activity,
                        response.getMsg(),
                        null,
                        listener.activity.getString(R.string.i_know));
            } else {
                // Other codes: a toast unless suppressed, then onFailed with the server's code and
                // message.
                if (listener.callback == null || listener.callback.shouldShowError())
                    DialogHelper.showToastInternal(response.getMsg(), true);
                if (listener.callback != null)
                    listener.callback.onFailed(response.getCode(), response.getMsg());
            }
        }
    }

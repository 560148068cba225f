/*
 * Grid-password listener for the 2FA trade dialog. Each onPasswordChanged closes the dialog, shows
 * loading and submits the transformed password: checkTradePwd2FA in check mode, tradeLogin2FA
 * otherwise. Its fields are package-visible because TradePwd2FACallback reads them to finish the
 * flow.
 */
package com.fentalor.stock.utils;

import androidx.annotation.Nullable;

import android.app.Activity;

import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.model.http.api.user.UserLoader;

import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;

    /**
     * 2FA密码的监听
     */
    class TradePwd2FAListener implements GridPasswordView.OnPasswordChangedListener {
        final InputDialog dialog;
        final Activity activity;
        final boolean isCheckMode;
        final UserLoader userLoader;
        final LoginUtils.TradePwdCallback callback;

        TradePwd2FAListener(final InputDialog dialog,
                            final Activity activity,
                            final boolean isCheckMode,
                            final UserLoader userLoader,
                            final LoginUtils.TradePwdCallback callback) {
            this.dialog = dialog;
            this.activity = activity;
            this.isCheckMode = isCheckMode;
            this.userLoader = userLoader;
            this.callback = callback;
        }

        @Override
        public void onPasswordChanged(@Nullable String password) {
            // The dialog closes before the request, and the loading dialog it shows is dismissed
            // in TradePwd2FACallback.
            dialog.dismiss();
            DialogHelper.showLoadingDefault(activity);
            (isCheckMode ? userLoader.checkTradePwd2FA(StringTransformUtil.transform(password))
                    : userLoader.tradeLogin2FA(StringTransformUtil.transform(password)))
                    .subscribe(new TradePwd2FACallback(this, password));
        }

        @Override
        public void onInputFinished(@Nullable String s) {

        }
    }

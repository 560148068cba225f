/*
 * Listener for the dialog opened by showTradeTokenPwdDialog. When the grid reports a password, it
 * closes the dialog and requests a trade token with the transformed input. The activity's
 * TipTransformer wraps the request, and TradeTokenCallback reads this listener's activity and
 * callback to finish.
 */
package com.fentalor.stock.utils;

import android.app.Activity;

import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;

import app.ui.dialog2.InputDialog;

/**
 * 交易密码输入，获取交易token
 */
class TradePwdFillListener implements GridPasswordView.OnPasswordChangedListener {
    final InputDialog dialog;
    final UserLoader userLoader;
    final Activity activity;
    final LoginUtils.TradePwdCallback callback;

    TradePwdFillListener(
            final InputDialog dialog,
            final UserLoader userLoader,
            final Activity activity,
            final LoginUtils.TradePwdCallback callback
    ) {
        this.dialog = dialog;
        this.userLoader = userLoader;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPasswordChanged(String input) {
        dialog.dismiss();
        // No loading dialog is shown here; the TipTransformer handles the progress display.
        userLoader.getTradeToken(StringTransformUtil.transform(input))
                .compose(new TipTransformer<>(activity))
                .subscribe(new TradeTokenCallback(this));
    }

    @Override
    public void onInputFinished(String psw) {

    }
}

/*
 * Resends an order modification after the trade login dialog reports success. It reuses the
 * account, stock, request and progress dialog held by the ModifyOrderCallback that opened the
 * dialog; the other callbacks keep the interface's default behaviour.
 */
package app.order;

import com.fentalor.stock.utils.LoginUtils.TradePwdCallback;
import com.yx.basic.model.http.engine.base.BaseResponse;

class ModifyRetryCallback implements TradePwdCallback {
    final ModifyOrderCallback callback;

    ModifyRetryCallback(final ModifyOrderCallback modifyOrderCallback) {
        this.callback = modifyOrderCallback;
        
    }

    @Override
    public void onSuccess() {
        // The request is sent as it stands, so a force flag set on it by an earlier attempt stays
        // set.
        this.callback.presenter.modifyOrder2(this.callback.accountId, this.callback.stock, this.callback.request, this.callback.progressDlg);
    }

    @Override
    public boolean shouldShowError() {
        return TradePwdCallback.super.shouldShowError();
    }

    @Override
    public void onTokenReceived(final BaseResponse response) {
        TradePwdCallback.super.onTokenReceived(response);
    }

    @Override
    public void onFailed(final int code, final String msg) {
        TradePwdCallback.super.onFailed(code, msg);
    }
}

/*
 * Resends a subscription modify once the trade-password login dialog succeeds. The error and token
 * callbacks go straight to ResponseCallbacks, with this callback as the handler.
 */
package com.fentalor.stock.module.quote.market.view;

import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResponseCallbacks;
import com.yx.basic.model.http.engine.base.BaseResponse;

class ModifyLoginCallback implements LoginUtils.TradePwdCallback {
    final ModifyObserver observer;

    ModifyLoginCallback(ModifyObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess() {
        // Uses the id and type held by the observer that received the login-required reply, and
        // passes forceCheck false, so the same modify is sent again through a fresh
        // ModifyObserver.
        observer.outer.modifyEcm(observer.applicationId, observer.applicationType, false);
    }

    @Override
    public boolean shouldShowError() {
        return ResponseCallbacks.canHandle(this);
    }

    @Override
    public void onTokenReceived(BaseResponse response) {
        ResponseCallbacks.onSuccess(this, response);
    }

    @Override
    public void onFailed(int code, String message) {
        ResponseCallbacks.onFailure(this, code, message);
    }
}

/*
 * Handles the server reply to the modify request sent by UsInternationalSubView.modifyEcm. Success
 * opens the subscription-record web page, shows the committed toast at once and finishes the
 * activity with RESULT_OK. Failure code 100058 opens the trade-password login dialog so the modify
 * can be resent. Code 409919 opens the balance-shortfall dialog, and other codes toast the server
 * message. Unlike the apply path, no reply here adds the stock to the watchlist.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CancelEcmResult;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;
import app.ui.util.DialogHelper;

class ModifyObserver extends NextObserver<BaseResponse<CancelEcmResult>> {
    final UsInternationalSubView outer;
    final String applicationId;
    final String applicationType;
    /**
     * The modify amount the view computed from the input, kept for the shortfall dialog.
     */
    final double amount;

    ModifyObserver(UsInternationalSubView outer, String applicationId, String applicationType, double amount) {
        super();
        this.outer = outer;
        this.applicationId = applicationId;
        this.applicationType = applicationType;
        this.amount = amount;
    }

    @Override
    public void onNext(BaseResponse<CancelEcmResult> response) {
        super.onNext(response);
        if (response.isSuccess()) {
            CommonWebViewActivity.startWithTitleAndUrl(outer.activity, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 5)));
            DialogHelper.showErrorToastNow(outer.getResources().getString(R.string.subscribe_commited));
            outer.activity.setResult(Activity.RESULT_OK);
            outer.activity.finish();
        } else {
            // The login check sits in the failure branch, so a successful reply is never treated
            // as login-required.
            if (response.getCode() == 100058) {
                LoginUtils.showTradeLoginDialogDefault(outer.activity, new ModifyLoginCallback(this));
            } else if (response.getCode() == 409919) {
                outer.showInsufficientDialog("" + amount);
            } else {
                DialogHelper.showErrorToast(response.getMsg());
            }
        }
    }
}

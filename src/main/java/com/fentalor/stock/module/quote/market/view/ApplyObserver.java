/*
 * Handles the server reply to the apply request sent by UsInternationalSubView.applyEcm. Code
 * 100058 opens the trade-password login dialog, and a successful login resends the same apply. Any
 * other reply, and any stream error, first tries to add the offering's stock to the watchlist.
 * After that, success opens the subscription-record web page, shows a toast and finishes the
 * activity with RESULT_OK. Code 409919 opens the balance-shortfall dialog, and every other code
 * toasts the server message.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.EcmApplyResponse;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;
import app.ui.util.DialogHelper;

class ApplyObserver extends NextObserver<BaseResponse<EcmApplyResponse>> {
    final UsInternationalSubView outer;
    final String applicationId;
    final String applicationType;
    /**
     * The apply amount the view computed from the input, kept for the shortfall dialog.
     */
    final double amount;

    ApplyObserver(UsInternationalSubView outer, String applicationId, String applicationType, double amount) {
        this.outer = outer;
        this.applicationId = applicationId;
        this.applicationType = applicationType;
        this.amount = amount;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        outer.addToOptionalIfNeeded();
    }

    @Override
    public void onNext(BaseResponse<EcmApplyResponse> response) {
        super.onNext(response);
        // The login branch skips the watchlist add, so the stock is added only once a resent
        // request gets a final reply.
        if (response.getCode() == 100058) {
            LoginUtils.showTradeLoginDialogDefault(outer.activity, new ApplyLoginCallback(this));
        } else {
            boolean addStockInfo = outer.addToOptionalIfNeeded();
            if (response.isSuccess()) {
                CommonWebViewActivity.startWithTitleAndUrl(outer.activity, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 5)));
                // addStockInfo is true only when the stock was newly added, and then the toast
                // gets a second line about the watchlist.
                if (addStockInfo) {
                    DialogHelper.showErrorToast(String.format("%s\n%s",
                            outer.getResources().getString(R.string.subscribe_commited),
                            outer.getResources().getString(R.string.subscribe_add_opt)));
                } else {
                    DialogHelper.showErrorToast(outer.getResources().getString(R.string.subscribe_commited));
                }
                outer.activity.setResult(Activity.RESULT_OK);
                outer.activity.finish();
            } else if (response.getCode() == 409919) {
                // The amount is turned into a string because showInsufficientDialog parses it back
                // with Double.parseDouble.
                outer.showInsufficientDialog("" + amount);
            } else {
                DialogHelper.showErrorToast(response.getMsg());
            }
        }
    }
}

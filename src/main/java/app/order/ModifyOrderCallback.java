/*
 * Handles the server reply to an order-modification request sent by OrderPresenter.modifyOrder2.
 * On success it closes the screen with a positive result; on failure it asks for trade login,
 * offers a forced resubmission, or shows the server message. Its fields hold everything needed to
 * send the same request again, and ModifyRetryCallback reads them directly.
 */
package app.order;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.utils.LoginUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;
import com.yx.basic.common.rx.NextObserver;

class ModifyOrderCallback extends NextObserver<BaseResponse<Object>> {
    /**
     * These fields are package-private so ModifyRetryCallback can resend with the same presenter,
     * account, stock, request and dialog.
     */
    final OrderPresenter presenter;
    final ModifyOrderRequest request;
    final Stock stock;
    final InputDialog progressDlg;
    final long accountId;

    ModifyOrderCallback(final OrderPresenter presenter, final InputDialog inputDialog, final long accountId, final Stock stock, final ModifyOrderRequest modifyOrderRequest) {
        this.presenter = presenter;
        this.progressDlg = inputDialog;
        this.accountId = accountId;
        this.stock = stock;
        this.request = modifyOrderRequest;
        
    }

    public void onNext(final BaseResponse<Object> baseResponse) {
        super.onNext(baseResponse);
        // The progress dialog stays open for code 407295 because that branch offers a resubmission
        // that reuses it; the cancel button of that offer dismisses it instead.
        if (this.progressDlg != null && this.progressDlg.isShowing() && baseResponse.getCode() != 407295) {
            this.progressDlg.dismiss();
        }
        if (baseResponse.isSuccess()) {
            DialogHelper.showSuccessToast(R.string.hb0);
            // -1 is Activity.RESULT_OK, which tells the calling screen that the modification went
            // through.
            this.presenter.activity.setResult(-1);
            this.presenter.activity.finish();
        } else {
            final int code = baseResponse.getCode();
            if (code == 100058) {
                // After a successful trade login, ModifyRetryCallback resends the request
                // unchanged.
                LoginUtils.showTradeLoginDialogDefault(
                        this.presenter.activity,
                        new ModifyRetryCallback(this)
                );
            } else if (code == 407295) { // 提示用户可以重新发起交易
                final InputDialog inputDialog = this.progressDlg;
                DialogHelper.showTwoButtonDialog(this.presenter.activity, this.presenter.activity.getString(R.string.fkn), baseResponse.getMsg(),
                        this.presenter.activity.getString(R.string.o3), () -> {
                            // The request object itself is changed, so the flag stays set on it.
                            // Calling modifyOrder2 sends it again with a fresh
                            // ModifyOrderCallback, and the same reply handling runs on the retry.
                            request.setForceEntrustFlag(true);
                            ModifyOrderCallback.this.presenter.modifyOrder2(accountId, stock, request, progressDlg);
                        },
                        this.presenter.activity.getString(R.string.nx),
                        () -> {
                            if (inputDialog != null && inputDialog.isShowing()) {
                                inputDialog.dismiss();
                            }
                        }, false);
            } else {
                DialogHelper.showMessageDialog(
                        this.presenter.activity,
                        this.presenter.activity.getString(R.string.f2o),
                        baseResponse.getMsg(),
                        null,
                        this.presenter.activity.getString(R.string.l2s)
                );
            }
        }
    }

}

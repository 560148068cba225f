/*
 * A screen for changing the fund password, with inputs for the old password, the new one and its
 * repeat. The activity itself listens to all three inputs, and submit is enabled only while each
 * is non-empty. On submit the two new entries must match; the old and new values are then
 * transformed and sent through TradeLoader as an UpdateTradeFundPwdRequest. On success the 2fa
 * biometric lock switch is turned off, RESULT_OK is set and the screen finishes; on failure the
 * server message is shown. The fields are cleared in every onStart.
 */
package com.fentalor.stock.module.user.fund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityModifyFundPasswordBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.UpdateTradeFundPwdRequest
import com.fentalor.stock.utils.StringTransformUtil
import com.fentalor.stock.views.AuthInputView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

class ModifyFundPasswordActivity : BaseBindActivity<ActivityModifyFundPasswordBinding>(),
    AuthInputView.AfterTextChangedListener {

    /**
     * Fetched through TradeLoader.get() on the first submit only.
     */
    private val tradeLoader: TradeLoader by lazy {
        TradeLoader.get()
    }

    companion object {

        /**
         * JvmStatic lets Java callers use ModifyFundPasswordActivity.start(context). It passes no
         * extras and starts without asking for a result.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ModifyFundPasswordActivity::class.java)
            context.startActivity(starter)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.titleBar.leftView.setOnClickListener { view: View -> onBackClick(view) }
        // The same listener instance serves all three inputs, so any edit rechecks every field.
        mViewBinding.oldPasswordInput.setAfterTextChangeListener(this)
        mViewBinding.newPasswordInput1.setAfterTextChangeListener(this)
        mViewBinding.newPasswordInput2.setAfterTextChangeListener(this)
        mViewBinding.forgetPasswordTv.setOnClickListener { view: View ->
            onForgetPasswordClick(
                view
            )
        }
        mViewBinding.submitBtn.setOnClickListener { view: View -> onConfirmClick(view) }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible again, for example on return from another
        // activity. Each setText fires afterTextChanged, which disables submit again.
        mViewBinding.oldPasswordInput.editText.setText("")
        mViewBinding.newPasswordInput1.editText.setText("")
        mViewBinding.newPasswordInput2.editText.setText("")
    }

    private fun onForgetPasswordClick(view: View) {
        DialogHelper.showInfoDialog(this, resources.getString(R.string.forget_fund_pwd_tip))
    }

    private fun onBackClick(view: View) {
        // Leaving needs a "yes"; "no" has a null action, so the dialog only closes.
        DialogHelper.showMessageDialog(
            this,
            getString(R.string.give_up_modify_login_password),
            getString(R.string.yes), { finishActivity() },
            getString(R.string.no), null
        )
    }

    private fun finishActivity() {
        finish()
    }

    private fun onConfirmClick(view: View?) {
        submitPasswordChange()
    }

    @SuppressLint("CheckResult")
    private fun submitPasswordChange() {
        val oldPassword = mViewBinding.oldPasswordInput.getInputString()
        val newPassword1 = mViewBinding.newPasswordInput1.getInputString()
        val newPassword2 = mViewBinding.newPasswordInput2.getInputString()
        // Only the two new entries are compared. For example, "1234" against "1243" stops here
        // with a toast, and no request is sent.
        if (!TextUtils.equals(newPassword1, newPassword2)) {
            DialogHelper.showErrorToastNow(getString(R.string.twise_password_no_match))
            return
        }
        // Only the transformed old password and first new entry are sent; the repeat entry is used
        // just for the check above.
        val request = UpdateTradeFundPwdRequest()
        val encryOldPassword = StringTransformUtil.transform(oldPassword)
        request.oldPassword = encryOldPassword
        val encryNewPassword = StringTransformUtil.transform(newPassword1)
        request.password = encryNewPassword
        tradeLoader.updateTradeFundPwd(request)
            .compose(bindToLifecycle())
            .compose(TipTransformer(this))
            .subscribe(object : Consumer<BaseResponse<Any?>> {
                override fun accept(t: BaseResponse<Any?>) {
                    if (t.isSuccess) {
                        // 关闭指纹
                        SecureManager.setBiometricLockSwitch2fa(false)
                        DialogHelper.showErrorToastNow(
                            this@ModifyFundPasswordActivity.getString(
                                R.string.modify_success
                            )
                        )
                        // RESULT_OK reaches a caller that started this screen for a result;
                        // start() itself does not.
                        this@ModifyFundPasswordActivity.setResult(RESULT_OK)
                        this@ModifyFundPasswordActivity.finish()
                    } else {
                        DialogHelper.showErrorToastNow(t.msg)
                    }
                }
            })
    }

    /**
     * The editable is ignored; all three inputs are reread on every change.
     */
    override fun afterTextChanged(editable: Editable) {
        val oldPassword = mViewBinding.oldPasswordInput.getInputString()
        val newPassword1 = mViewBinding.newPasswordInput1.getInputString()
        val newPassword2 = mViewBinding.newPasswordInput2.getInputString()
        val isEnable = !TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword1) &&
                !TextUtils.isEmpty(newPassword2)
        mViewBinding.submitBtn.isEnabled = isEnable
    }
}

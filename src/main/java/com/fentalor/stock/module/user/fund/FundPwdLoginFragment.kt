/*
 * A login screen takes an account and a password and, depending on the shared user info's
 * authMode, either binds a user id ("user") or performs a trade login ("client"). In both modes
 * the password is first passed through StringTransformUtil.transform. A successful login chains
 * into fetchUserInfo, which saves the aggregated user info, posts a user-state event on the Rx bus
 * and closes a FundPwdLoginActivity host. A failed response opens a retry dialog whose confirm
 * button shows the lazily built service dialog. Every request is composed with TipTransformer and
 * bindToLifecycle, and the login button stays disabled until both fields have text.
 */
package com.fentalor.stock.module.user.fund

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.FragmentFundPwdLoginBinding
import com.fentalor.stock.enter.MainActivity
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StringTransformUtil
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.UserInfoResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

class FundPwdLoginFragment : BaseBindFragment<FragmentFundPwdLoginBinding>() {

    /**
     * Built on first use, then shared by the bind, trade-login, user-info and reset-by-email
     * requests.
     */
    private val userLoader: UserLoader by lazy { UserLoader() }
    /**
     * Built on first show, then reused as the same instance by the help link, the login-question
     * link and the retry dialog's confirm callback.
     */
    private val progressDialog: InputDialog by lazy {
        DialogHelper.showOnlineServiceDialog(activity)
    }

    override fun isImmersiveStatusBar(): Boolean {
        // The status bar is immersive only inside MainActivity, and the title (hidden below) shows
        // only there.
        return context is MainActivity
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        if (context !is MainActivity) {
            mViewBinding.tvTitle.visibility = View.GONE
        }
        // Fills the fund-code pattern with the organization's centerNo.
        mViewBinding.tvFundCode.text = String.format(
            getString(R.string.fund_code_pattern),
            TradeConfigManager.getOrganizationInfo().centerNo
        )
        // Starts disabled. Prefilling the account below fires its text listener, but the button
        // stays off until the password is non-empty too.
        mViewBinding.loginBtn.isEnabled = false
        mViewBinding.fundAccount.setAfterTextChangeListener {
            updateSubmitButton()
        }
        mViewBinding.passwordEt.setAfterTextChangeListener {
            onConfirmTextChanged(it)
        }
        mViewBinding.tvLoginQuestion.setOnClickListener { onShowProgressClick(it) }
        mViewBinding.tvForgetPassword.setOnClickListener { onResetClick(it) }
        mViewBinding.tvService.setOnClickListener { onHelpIconClick(it) }

        // The mode decides what the account field means: "user" shows loginUserId and "client"
        // shows fundAccount. With any other mode the field keeps its default hint, and submit
        // sends nothing.
        if (SingleManager.getUserInfo().authMode == "user") {
            mViewBinding.fundAccount.setHintText(R.string.user_id_pwd_login_hint)
            if (!SingleManager.getUserInfo().loginUserId.isNullOrEmpty()) {
                mViewBinding.fundAccount.getEditText()
                    .setText(SingleManager.getUserInfo().loginUserId)
                // A known account is locked: editing is off, the clear icon is hidden and the text
                // is dimmed, so the user can only type the password.
                mViewBinding.fundAccount.getEditText().isEnabled = false
                mViewBinding.fundAccount.hideClearIcon()
                mViewBinding.fundAccount.getEditText()
                    .setTextColor(ResUtils.getColor(R.color.dark_third_text_color))
            }

        } else if (SingleManager.getUserInfo().authMode == "client") {
            mViewBinding.fundAccount.setHintText(R.string.fun_pwd_login_account_hint)
            if (!SingleManager.getUserInfo().fundAccount.isNullOrEmpty()) {
                mViewBinding.fundAccount.getEditText()
                    .setText(SingleManager.getUserInfo().fundAccount)
                mViewBinding.fundAccount.getEditText().isEnabled = false
                mViewBinding.fundAccount.hideClearIcon()
                mViewBinding.fundAccount.getEditText()
                    .setTextColor(ResUtils.getColor(R.color.dark_third_text_color))
            }
        }
        mViewBinding.loginBtn.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {

        // The account text is sent only in "user" mode. Client mode sends only the password.
        val fundAccount = mViewBinding.fundAccount.getInputString()
        val loginPassword = mViewBinding.passwordEt.getInputString()

        if (SingleManager.getUserInfo().authMode == "user") {
            // 用户身份登录
            bindUserId(fundAccount, StringTransformUtil.transform(loginPassword))
        } else if (SingleManager.getUserInfo().authMode == "client") {
            val tradePassword = StringTransformUtil.transform(loginPassword)
            loginWithTradePassword(tradePassword)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindUserId(userId: String, password: String) {
        // On success it shows the login-success toast and refreshes user info. On failure the
        // server message goes to the retry dialog.
        userLoader.bindUserId(userId, password)
            .compose(TipTransformer(mActivity))
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<BaseResponse<Any?>> {
                override fun accept(t: BaseResponse<Any?>) {
                    if (t.isSuccess) {
                        DialogHelper.showErrorToastById(R.string.login_success)
                        fetchUserInfo()
                    } else {
                        showRetryDialog(t.msg)
                    }

                }
            })
    }

    private fun onHelpIconClick(view: View) {
        progressDialog.show()
    }

    /**
     * Both fields must be non-empty; TextUtils.isEmpty treats null and "" alike. For example, a
     * locked account with an empty password keeps the button disabled.
     */
    private fun updateSubmitButton() {
        val fundAccount = mViewBinding.fundAccount.getInputString()
        val loginPassword = mViewBinding.passwordEt.getInputString()
        mViewBinding.loginBtn.isEnabled =
            !TextUtils.isEmpty(fundAccount) && !TextUtils.isEmpty(loginPassword)
    }

    private fun loginWithTradePassword(password: String) {
        // The password arrives already transformed, and that same value is what gets stored on
        // success.
        userLoader.tradeLogin(password)
            .compose(TipTransformer(activity))
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<BaseResponse<Any?>> {
                override fun accept(t: BaseResponse<Any?>) {
                    var baseResponse = t as BaseResponse<Any?>
                    if (baseResponse.isSuccess) {
                        // The password is stored, trade is marked verified and the trade-login
                        // flag is set before user info is fetched.
                        SecureManager.setTradePassword(password)
                        SecureManager.markTradeVerified()
                        SingleManager.getUserInfo().isTradeLogin = true
                        DialogHelper.showErrorToastById(R.string.login_success)
                        fetchUserInfo()

                    } else {
                        showRetryDialog(baseResponse.msg)
                    }
                }
            })
    }

    private fun fetchUserInfo() {
        // The last step of either login path. A failure here also goes to the retry dialog, even
        // though the login itself succeeded.
        userLoader.userInfoAggregation
            .compose(TipTransformer(activity))
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<BaseResponse<UserInfoResponse?>> {
                override fun accept(t: BaseResponse<UserInfoResponse?>) {
                    var baseResponse = t as BaseResponse<UserInfoResponse?>
                    if (baseResponse.isSuccess) {
                        // Saves the response data as is; its type allows null.
                        SingleManager.getUserInfo().saveUserInfo(baseResponse.data)
                        //发送登录成功后的状态
                        SingleManager.getRxBus().post(UserManager.UserState::class.java)

                        /***
                         * 资金密码登录界面,这里效果是点击登录后,关闭资金密码登录页面.
                         */
                        if (getActivity() is FundPwdLoginActivity) {
                            getActivity()?.let {
                                it.finish()
                            }
                        }

                    } else {
                        showRetryDialog(baseResponse.msg)
                    }
                }
            })
    }

    private fun onResetClick(view: View) {
        showResetPasswordDialog()
    }

    private fun onShowProgressClick(view: View) {
        progressDialog.show()
    }

    private fun showResetPasswordDialog() {
        // Confirm sends the reset email and cancel does nothing. The dialog's title view is
        // centered after the dialog is returned.
        DialogHelper.showDialogWithCancel(
            requireActivity(),
            getString(R.string.reset_fund_password_title),
            getString(R.string.reset_fund_password_message),
            {
                resetPasswordByEmail()
            },
            { emptyAction() }
        ).findViewById<TextView>(R.id.tv_title).gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun emptyAction() {
    }

    /**
     * Confirming the retry dialog opens the service dialog rather than resubmitting.
     */
    private fun showRetryDialog(message: String) {
        DialogHelper.showTextConfirmDialog(
            activity,
            message
        ) { showProgressDialogCallback() }
    }

    private fun showProgressDialogCallback() {
        progressDialog.show()
    }

    /**
     * The editable is ignored; the same two-field check runs as for the account field.
     */
    private fun onConfirmTextChanged(editable: Editable) {
        updateSubmitButton()
    }

    /**
     * A received response or a stream error produces a toast.
     */
    private fun resetPasswordByEmail() {
        // This is the only request here with an error consumer: a stream error shows the
        // network-error toast, while a received response shows either the email-sent tip or the
        // server message.
        userLoader.resetFundPasswordByEmail()
            .compose(TipTransformer(activity))
            .compose(bindToLifecycle())
            .subscribe(Consumer<BaseResponse<Any?>> { result: BaseResponse<Any?> ->
                if (result.isSuccess) {
                    DialogHelper.showErrorToast(getString(R.string.email_sent_tip))
                } else {
                    DialogHelper.showErrorToast(result.msg)
                }
            }, Consumer<Throwable> { DialogHelper.showErrorToastById(R.string.network_error_try_again) })
    }

}

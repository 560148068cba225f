/*
 * Runs the fund-account login screen. On start it refills the account last stored after a
 * successful login, and it enables the login button only while both fields hold text. Login taps
 * are throttled and passed to LoginToggleConsumer, which either asks for agreement through
 * showPolicyDialog or calls doLogin. The server reply goes to LoginResponseHandler, which may call
 * back into openVerifyPhone or close this screen. After a successful login, either here or in that
 * handler, the account is written under the same preference key that start-up reads.
 */
package com.fentalor.stock.module.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import quote.config.FeatureChecks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAccountLoginBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StringTransformUtil
import com.fentalor.stock.utils.setClickableSpan
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import app.feature.FeatureType
import app.misavex.GotoIntentResolver
import app.util2.SharedPrefsHolder
import com.jakewharton.rxbinding4.view.clicks
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import java.util.concurrent.TimeUnit

class FundAccountLoginActivity : BaseBindActivity<ActivityFundAccountLoginBinding>() {
    /**
     * The service dialog is built on the first tap of btnService and then reused; the Lazy sits in
     * its own field and the property delegates to it.
     */
    private val dialogLazy = lazy {
        DialogHelper.showOnlineServiceDialog(this)
    }
    private val policyDialog: InputDialog by dialogLazy
    /**
     * UserLoader is likewise only created when doLogin first runs.
     */
    private val userLoaderLazy = lazy {
        UserLoader()
    }
    private val userLoader: UserLoader by userLoaderLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefill the last fund account that logged in successfully
        val fundPhone = SharedPrefsHolder.getPrefs().getString("key_user_history_fund_account")
        // An empty stored value leaves the account field as it is.
        if (fundPhone.isNotEmpty()) {
            mViewBinding.accountInput.editText.setText(fundPhone)
        }

        mViewBinding.apply {
            // One watcher is shared by both fields, so an edit to either one re-checks the button.
            // The prefill above runs before the watcher is attached, so it triggers no check, and
            // the button stays disabled until a field is next edited.
            val listener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { updateLoginButtonState() }
            }
            accountInput.editText.addTextChangedListener(listener)
            passwordInput.editText.addTextChangedListener(listener)
        }

        val loginPrivacyTips = ResUtils.getString(R.string.login_privacy_tips)
        mViewBinding.policyTv.text = loginPrivacyTips
        // The links are attached to the two agreement phrases inside the tips text.
        setupAgreementLinks(mViewBinding.policyTv)

        mViewBinding.tvAccountInputEg.visibility = View.GONE
        mViewBinding.btnService.setOnClickListener { policyDialog.show() }

        mViewBinding.tvOpenAccount.setOnClickListener {
            GotoIntentResolver.canOpen(this, "fentaLor-goto://main_trade")
        }
        mViewBinding.tvOpenAccount.visibility = View.GONE

        // The forget-password link is shown only when FeatureChecks does not report DIRECT_LOGIN.
        mViewBinding.tvForgetPassword.visibility =
            if (!FeatureChecks.hasAllFeatures(FeatureType.DIRECT_LOGIN)) View.VISIBLE else View.GONE
        mViewBinding.tvForgetPassword.setOnClickListener {
            // The account typed so far is passed on to the reset screen.
            FundAccountForgetPasswordActivity.start(this, mViewBinding.accountInput.inputString)
        }

        mViewBinding.loginBtn.isEnabled = false
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a double
        // tap sends one request. For example, taps at 0, 200 and 600 ms pass only the ones at 0
        // and 600.
        mViewBinding.loginBtn.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(LoginToggleConsumer(mViewBinding, this))
    }

    /**
     * A failure while building the links is rethrown only in debug builds; otherwise the text is
     * shown without links.
     */
    private fun setupAgreementLinks(textView: TextView) {
        try {
            val registerAgreement = ResUtils.getString(R.string.register_agreement)
            val privacyPolicy = ResUtils.getString(R.string.privacy_policy)
            val registerUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR008")
            val ppUrl = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009")
            textView.setClickableSpan(registerAgreement, ResUtils.getColor(R.color.colorPrimary), false) {
                // Both agreement pages open in the in-app web view with an empty title.
                CommonWebViewActivity.startWithTitleAndUrl(this, "", registerUrl)
            }
            textView.setClickableSpan(privacyPolicy, ResUtils.getColor(R.color.colorPrimary), false) {
                CommonWebViewActivity.startWithTitleAndUrl(this, "", ppUrl)
            }
        } catch (e: Exception) {
            if (GlobalConfig.isDebugBuild()) throw e
        }
    }

    /**
     * LoginToggleConsumer calls this while the agreement box is unchecked. Confirm ticks the box
     * and logs in; cancel has no action attached.
     */
    internal fun showPolicyDialog() {
        val tipsTitle = ResUtils.getString(R.string.tips_title)
        val policyTips = ResUtils.getString(R.string.policy_tips_dialog)
        val confirm = ResUtils.getString(R.string.confirm)
        val cancel = ResUtils.getString(R.string.cancel)

        val dialog = DialogHelper.showTwoButtonDialog(
            this,
            tipsTitle,
            policyTips,
            confirm,
            { onAgreeAndLogin() },
            cancel,
            null,
            false
        )

        val tvMessage = dialog.messageText
        // The dialog message gets the same clickable agreement links as the screen text.
        setupAgreementLinks(tvMessage)
    }

    private fun onAgreeAndLogin() {
        // With the box ticked, later taps go straight to doLogin without showing the dialog.
        mViewBinding.cbAgreement.isChecked = true
        doLogin()
    }

    private fun updateLoginButtonState() {
        val phone = mViewBinding.accountInput.inputString
        val password = mViewBinding.passwordInput.inputString
        mViewBinding.loginBtn.isEnabled = phone.isNotEmpty() && password.isNotEmpty()
    }

    internal fun doLogin() {
        val strAccount = mViewBinding.accountInput.inputString
        // Only the password passes through StringTransformUtil; the account is sent as typed.
        val strPassword = mViewBinding.passwordInput.inputString.let { StringTransformUtil.transform(it) }
        // Errors reach LoginErrorConsumer, which drops them, so only successful responses lead to
        // any next step.
        userLoader.fundAccountLogin(strAccount, strPassword)
            .compose(this.bindToLifecycle())
            .compose(TipTransformer(this@FundAccountLoginActivity))
            .subscribe(
                LoginResponseHandler(strAccount, this@FundAccountLoginActivity),
                LoginErrorConsumer
            )
    }

    /**
     * LoginResponseHandler calls this on response code 300121.
     */
    internal fun openVerifyPhone(
        areaCode: String,
        phone: String,
        account: String,
        isOrg: Boolean
    ) {
        val intent = Intent(this, VerifyPhoneActivity::class.java)
        intent.putExtra("key_service_type", 2)
        intent.putExtra("key_area_code", areaCode)
        intent.putExtra("key_phone", phone)
        intent.putExtra("key_is_org", isOrg)
        intent.putExtra("key_account", account)
        // Result RESULT_TIME_OUT clears both fields. RESULT_OK saves the account, closes this screen and moves
        // to the open-account flow. Any other result leaves the screen as it is.
        startActivityForResult<FundAccountLoginActivity>(intent) { resultActivity, requestCode, resultCode, data ->
            if (resultCode == BaseActivity.RESULT_TIME_OUT) {
                mViewBinding.accountInput.editText.setText("")
                mViewBinding.passwordInput.editText.setText("")
            } else if (resultCode == Activity.RESULT_OK) {
                SharedPrefsHolder.getPrefs().putString("key_user_history_fund_account", account)
                setResult(Activity.RESULT_OK)
                finish()
                LoginUtils.jumpToOpenAccount(this@FundAccountLoginActivity)
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, FundAccountLoginActivity::class.java)
    }
}

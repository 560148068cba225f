/*
 * Collects a six-digit authenticator code for one of three modes, chosen by the launch Intent:
 * binding a new secret, unbinding, or logging in with a token code. The companion launchers write
 * the mode and the extras for that flow, and lazy properties read them back once the activity is
 * running. In bind mode, onCreate opens the authenticator app through a hatoken link that carries
 * the secret. Submitting sends the code through the matching UserLoader request. The "cannot
 * verify" link, shown only in unbind and login modes, falls back to CaptchaActivity, whose
 * RESULT_OK closes this screen with RESULT_OK.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTokenAppCheckBinding
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.StringTransformUtil
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import app.ui.util.DialogHelper

/**
 * The mode stays fixed for the activity's life, and every handler branches on it. An unrecognised
 * KEY_TYPE value such as 5 hides the fallback link and makes submitting do nothing.
 */
class TokenAppCheckActivity : BaseBindActivity<ActivityTokenAppCheckBinding>() {

    companion object {

        /**
         * These keys are shared between the launchers and the readers below. Renaming one side
         * alone makes the reads silently fall back to their defaults.
         */
        private const val KEY_SECRET: String = "KEY_SECRET"
        private const val KEY_TYPE: String = "KEY_TYPE"
        private const val KEY_LOGIN_TYPE: String = "KEY_LOGIN_TYPE"
        private const val KEY_PHONE_NUMBER: String = "KEY_PHONE_NUMBER"
        private const val KEY_AREA_CODE: String = "KEY_AREA_CODE"
        private const val KEY_FUND_ACCOUNT: String = "KEY_FUND_ACCOUNT"
        private const val KEY_IS_ORG: String = "KEY_IS_ORG"

        /**
         * These are the values of KEY_TYPE. A missing extra is read as TYPE_SECRET.
         */
        private const val TYPE_SECRET: Int = 1
        private const val TYPE_UNBIND: Int = 2
        private const val TYPE_THIRD_LOGIN: Int = 3

        /**
         * These are the values of KEY_LOGIN_TYPE. They pick which identifier is sent as the
         * account, and they are also passed straight to tokenCodeLogin as its login type.
         */
        private const val LOGIN_TYPE_MOB: Int = 1
        private const val LOGIN_TYPE_FUND_ACCOUNT: Int = 2

        /**
         * The secret travels only inside the Intent and is read in onCreate to build the
         * authenticator link.
         */
        fun launchForSecret(
            context: BaseActivity,
            secret: String,
            activityResultListener: ActivityResultListener<*>,
        ) {
            context.startActivityForResult(Intent(context, TokenAppCheckActivity::class.java)
                .putExtra(KEY_TYPE, TYPE_SECRET)
                .putExtra(KEY_SECRET, secret),
                activityResultListener)
        }

        /**
         * The only extra is the mode. The phone details for the captcha fallback come from
         * SingleManager's cached user info instead.
         */
        fun launchForUnbind(
            context: BaseActivity,
            activityResultListener: ActivityResultListener<*>,
        ) {
            context.startActivityForResult(Intent(context, TokenAppCheckActivity::class.java)
                .putExtra(KEY_TYPE, TYPE_UNBIND),
                activityResultListener)
        }

        /**
         * A phone login passes an empty fund account, which submitVerification ignores for
         * LOGIN_TYPE_MOB.
         */
        fun launchForLogin(
            context: BaseActivity,
            areaCode: String,
            phoneNumber: String,
            isOrg: Boolean,
            activityResultListener: ActivityResultListener<*>,
        ) {
            launchWithExtras(
                context,
                LOGIN_TYPE_MOB,
                areaCode,
                phoneNumber,
                "",
                isOrg,
                activityResultListener
            )
        }

        /**
         * The organisation flag is always false here, so tokenCodeLogin receives 0 and the captcha
         * fallback sends key_is_org false.
         */
        fun launchForFundAccount(
            context: BaseActivity,
            fundAccount: String,
            areaCode: String,
            phoneNumber: String,
            activityResultListener: ActivityResultListener<*>,
        ) {
            launchWithExtras(
                context,
                LOGIN_TYPE_FUND_ACCOUNT,
                areaCode,
                phoneNumber,
                fundAccount,
                false,
                activityResultListener
            )
        }

        /**
         * Every login launch goes through here and is tagged TYPE_THIRD_LOGIN. Each extra is
         * written even when empty, so the later reads find a value.
         */
        private fun launchWithExtras(
            activity: BaseActivity,
            loginType: Int,
            areaCode: String,
            phoneNumber: String,
            fundAccount: String,
            isOr: Boolean,
            listener: ActivityResultListener<*>,
        ) {
            activity.startActivityForResult(Intent(activity, TokenAppCheckActivity::class.java)
                .putExtra(KEY_TYPE, TYPE_THIRD_LOGIN)
                .putExtra(KEY_LOGIN_TYPE, loginType)
                .putExtra(KEY_PHONE_NUMBER, phoneNumber)
                .putExtra(KEY_AREA_CODE, areaCode)
                .putExtra(KEY_FUND_ACCOUNT, fundAccount)
                .putExtra(KEY_IS_ORG, isOr),
                listener)
        }
    }

    /**
     * The Intent is read lazily on first use, which is after onCreate starts, so the Intent is
     * already attached.
     */
    private val type: Int by lazy { intent.getIntExtra(KEY_TYPE, TYPE_SECRET) }
    private val loginType: Int by lazy { intent.getIntExtra(KEY_LOGIN_TYPE, LOGIN_TYPE_MOB) }
    /**
     * The loader is created on the first submit or never. All three modes share it.
     */
    private val session: UserLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs only on the first onCreate, not when the activity is recreated.
        if (type == TYPE_SECRET && savedInstanceState == null) {
            // Hand the TOTP secret over to the authenticator app
            val now = Uri.parse(String.format(
                "hatoken://totp?broker=%s&secret=%s&name=%s",
                Uri.encode(getString(R.string.app_name)),
                Uri.encode(intent.getStringExtra(KEY_SECRET) ?: ""),
                Uri.encode(SingleManager.getUserInfo().nickname)))
            // Each query value is passed through Uri.encode, so spaces or '&' in the app name or
            // nickname cannot break up the query.
            val intent = Intent("android.intent.action.VIEW", now)
            // If no app handles the hatoken scheme, the exception is swallowed and the screen
            // stays open, so a code can still be typed by hand.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        val typeUnbind = type == TYPE_UNBIND
        val typeThirdLogin = type == TYPE_THIRD_LOGIN
        // Bind mode has no fallback path, so its link stays hidden.
        mViewBinding.tvCanNotVerify.visibility = if (typeUnbind || typeThirdLogin) View.VISIBLE else View.GONE
        mViewBinding.tvCanNotVerify.setOnClickListener {
            onCannotVerifyClick(it)
        }

        mViewBinding.tvCheckContinue.setOnClickListener {
            onConfirmClick(it)
        }

        mViewBinding.inputCode.setAfterTextChangeListener {
            onCodeTextChanged(it)
        }

        // Continue starts disabled until onCodeTextChanged sees exactly six characters.
        mViewBinding.tvCheckContinue.isEnabled = false
    }

    private fun onCodeTextChanged(it: Editable?) {
        // Only a length of exactly 6 enables the button. For example, 5 or 7 characters disable it
        // again.
        mViewBinding.tvCheckContinue.isEnabled = mViewBinding.inputCode.inputString.length == 6
    }

    private fun onConfirmClick(view: View) {
        // The !! relies on this handler firing only while the button is enabled, which happens
        // only after six characters were typed.
        val inputString = mViewBinding.inputCode.inputString!!
        submitVerification(inputString)
    }

    private fun onCannotVerifyClick(view: View) {
        // The unbind fallback uses service type 8 and takes the phone, area code and organisation
        // flag from the cached user info.
        if (type == TYPE_UNBIND) {
            val areaCode = SingleManager.getUserInfo().areaCode
            val phoneNumber = SingleManager.getUserInfo().phoneNumber
            val org = SingleManager.getUserInfo().isOrg
            val intent = Intent(this, CaptchaActivity::class.java)
                .putExtra("key_service_type", 8)
                .putExtra("key_area_code", areaCode)
                .putExtra("key_encrypt_phone", true)
                .putExtra("key_phone", phoneNumber)
                .putExtra("key_is_org", org)
            startActivityForResult<TokenAppCheckActivity>(intent) { activity, requestCode, resultCode, data ->
                onUnbindCaptchaResult(activity, requestCode, resultCode, data)
            }
        }

        // These are separate ifs, but type holds a single value, so at most one branch runs.
        if (type == TYPE_THIRD_LOGIN) {
            launchCaptchaVerification()
        }
    }

    private fun launchCaptchaVerification() {
        // The login fallback reads the phone details from the launch Intent rather than the cached
        // user info, and it uses service type 3.
        val phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER)
        val areaCode = intent.getStringExtra(KEY_AREA_CODE)
        val org = intent.getBooleanExtra(KEY_IS_ORG, false)
        val intent = Intent(this, CaptchaActivity::class.java)
        intent.putExtra("key_service_type", 3)
        intent.putExtra("key_area_code", areaCode)
        intent.putExtra("key_phone", phoneNumber)
        intent.putExtra("key_encrypt_phone", true)
        intent.putExtra("key_is_org", org)
        startActivityForResult<TokenAppCheckActivity>(intent) { activity, requestCode, resultCode, data ->
            onCaptchaResult(activity, requestCode, resultCode, data)
        }
    }

    private fun onUnbindCaptchaResult(
        activity: BaseActivity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A captcha unbind has the same effects as a code unbind: a toast, bindLoginToken reset to
        // 0, RESULT_OK and finish. Any other result leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            DialogHelper.showErrorToast(getString(R.string.un_bind_success))
            SingleManager.getUserInfo().bindLoginToken = 0
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onCaptchaResult(
        activity: BaseActivity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only RESULT_OK is passed back. The data Intent from CaptchaActivity is not forwarded to
        // the caller.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun submitVerification(inputString: String) {
        // Each branch composes TipTransformer with this activity before subscribing. A response
        // that is not a success shows its msg and keeps the screen open for another attempt.
        if (type == TYPE_SECRET) {
            session.bindTokenApp(inputString)
                .compose(TipTransformer(this))
                .subscribe({
                    if (it.isSuccess) {
                        DialogHelper.showErrorToast(getString(R.string.bind_authenticator_app_successfully))
                        // The cached flag becomes 1 on bind and 0 on unbind, so later screens
                        // reading SingleManager see the new state without refetching.
                        SingleManager.getUserInfo().bindLoginToken = 1
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        DialogHelper.showErrorToast(it.msg)
                    }

                }, {
                })
        }
        if (type == TYPE_UNBIND) {
            session.unbindTokenApp(1, inputString)
                .compose(TipTransformer(this))
                .subscribe({
                    if (it.isSuccess) {
                        DialogHelper.showErrorToast(getString(R.string.un_bind_success))
                        SingleManager.getUserInfo().bindLoginToken = 0
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        DialogHelper.showErrorToast(it.msg)
                    }

                }, {
                })
        }

        if (type == TYPE_THIRD_LOGIN) {
            val areaCode = intent.getStringExtra(KEY_AREA_CODE) ?: ""
            // A phone number is passed through StringTransformUtil.transform, while a fund account
            // is sent unchanged. For example, launchForFundAccount sets loginType 2, so the
            // account is the raw fund account.
            val account = when (loginType) {
                LOGIN_TYPE_MOB -> StringTransformUtil.transform(intent.getStringExtra(KEY_PHONE_NUMBER) ?: "")
                LOGIN_TYPE_FUND_ACCOUNT -> intent.getStringExtra(KEY_FUND_ACCOUNT) ?: ""
                else -> ""
            }
            val isOrg = intent.getBooleanExtra(KEY_IS_ORG, false)
            // This local shadows the property and maps any unknown value to LOGIN_TYPE_MOB, so the
            // request only ever carries 1 or 2. For example, an unknown 5 becomes 1, but the
            // account stays empty because of the else branch above.
            val loginType =
                if (loginType == LOGIN_TYPE_FUND_ACCOUNT) LOGIN_TYPE_FUND_ACCOUNT else LOGIN_TYPE_MOB
            session.tokenCodeLogin(account,
                areaCode,
                inputString,
                loginType, if (isOrg) 1 else 0)
                .compose(TipTransformer(this))
                .subscribe({
                    if (it.isSuccess) {
                        // The second argument is true only for phone login. This branch neither
                        // calls setResult nor finishes the activity, leaving what follows a
                        // successful login to LoginUtils.handleLoginWithSettings.
                        LoginUtils.handleLoginWithSettings(
                            this,
                            loginType == LOGIN_TYPE_MOB,
                            false,
                            it,
                            null)
                    } else {
                        DialogHelper.showErrorToast(it.msg)
                    }

                }, {
                })
        }
    }
}

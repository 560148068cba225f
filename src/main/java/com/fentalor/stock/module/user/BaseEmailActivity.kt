/*
 * Shared email form screen: a subclass supplies the view binding and assigns six widgets in
 * bindViews. onCreate calls bindViews before attaching any listener, so every lateinit field must
 * be set there. Edits to the email, password or captcha field recompute whether confirm is
 * enabled. The resend link requests a code and drives a shared 60-second countdown. Confirm sends
 * the captcha, email and transformed password through UserLoader.changeEmail; on success it
 * updates the cached user email, sets RESULT_OK and closes, and otherwise re-enables the button
 * for another try.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StringTransformUtil
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.views.AuthInputView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import app.ui.util.DialogHelper

@SuppressLint("CheckResult")
abstract class BaseEmailActivity<T : androidx.viewbinding.ViewBinding> : BaseBindActivity<T>() {

    /**
     * userLoader delegates to this Lazy, so the UserLoader is built on first access, which happens
     * on the first confirm tap.
     */
    private val userLoaderLazy = lazy { UserLoader() }
    protected val userLoader by userLoaderLazy
    /**
     * Chooses the code type in sendCaptcha: 1 maps to 3 and any other value maps to 4.
     * BindEmailActivity sets it to 1 after super.onCreate, which is before any click can read it.
     */
    protected var captchaType: Int = 1

    protected lateinit var etEmail: AuthInputView
    protected lateinit var etLoginPassword: AuthInputView
    protected lateinit var etCaptcha: AuthInputView
    protected lateinit var btConfirm: android.widget.Button
    protected lateinit var resendSmsTv: android.widget.TextView
    protected lateinit var tvCantGetCode: android.widget.TextView

    abstract fun bindViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the listener setup below, because that code reads the lateinit fields
        // bindViews assigns; a field left unset throws here.
        bindViews()

        // Input change listeners
        val afterChange = { text: Editable ->
            updateConfirmEnabled()
        }
        etEmail.setAfterTextChangeListener(afterChange)
        etLoginPassword.setAfterTextChangeListener(afterChange)
        etCaptcha.setAfterTextChangeListener(afterChange)

        // This second watcher on the captcha field hides its clear icon after every edit.
        etCaptcha.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                etCaptcha.hideClearIcon()
            }
        })

        // Confirm button
        btConfirm.isEnabled = false
        // throttleFirst drops taps that come within 500 ms of an accepted one, so a double tap
        // sends a single change request.
        btConfirm.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                submitEmailChange()
            }

        // Resend captcha
        resendSmsTv.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                sendCaptcha()
            }

        // Can't get code
        tvCantGetCode.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The support address from the organization config fills the pattern in the dialog
                // description; the dialog's callback does nothing.
                val csEmail = TradeConfigManager.getOrganizationInfo().csEmail
                DialogHelper.showMessageDialogSimple(
                    this,
                    getString(R.string.still_cant_get_email_code),
                    getString(R.string.still_cant_get_email_code_desc_pattern, csEmail)
                ) { }
            }
    }

    /**
     * Enables confirm only while all three fields are non-empty; no format check is done here.
     */
    private fun updateConfirmEnabled() {
        val email = etEmail.inputString
        val password = etLoginPassword.inputString
        val captcha = etCaptcha.inputString
        btConfirm.isEnabled = email.isNotEmpty() && password.isNotEmpty() && captcha.isNotEmpty()
    }

    /**
     * Counts down 60 s in 1 s ticks. With 42,300 ms left the label shows 42, because the division
     * truncates. The link stays disabled and greyed until onFinish restores it. The timer is
     * handed to LoginUtils.requestEmailCaptcha, and this class never calls start itself.
     */
    private val resendTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            resendSmsTv.isEnabled = false
            resendSmsTv.setTextColor(ResUtils.getColor(R.color.colorTipHint))
            resendSmsTv.text = getString(R.string.reget_captcha_s).format(millisUntilFinished / 1000)
        }
        override fun onFinish() {
            resendSmsTv.isEnabled = true
            resendSmsTv.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
            resendSmsTv.text = getString(R.string.reget_captcha)
        }
    }

    override fun onDestroy() {
        // Cancels before super so no later tick writes to the views of a destroyed screen.
        resendTimer.cancel()
        super.onDestroy()
    }

    private fun sendCaptcha() {
        val email = etEmail.inputString
        if (email.isNullOrEmpty()) return
        // Disabled before the request so repeated taps cannot send more codes; within this class
        // only the timer's onFinish enables it again.
        resendSmsTv.isEnabled = false
        val smsType = if (captchaType == 1) 3 else 4
        LoginUtils.requestEmailCaptcha(email, smsType, resendTimer, this, resendSmsTv)
    }

    @SuppressLint("CheckResult")
    private fun submitEmailChange() {
        val captcha = etCaptcha.inputString
        val email = etEmail.inputString
        // Only the password goes through StringTransformUtil; the captcha and email are sent as
        // typed.
        val password = StringTransformUtil.transform(etLoginPassword.inputString)
        // Disabled while the request runs; both the result handler and the error handler enable it
        // again.
        btConfirm.isEnabled = false
        userLoader.changeEmail(captcha, email, password)
            .compose(TipTransformer(this))
            .subscribe({
                if (it.isSuccess) {
                    DialogHelper.showErrorToast(getString(R.string.modify_success))
                    // Writes the new address into the shared user info, so the cached profile
                    // matches what was submitted.
                    SingleManager.getUserInfo().email = email
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    DialogHelper.showErrorToast(it.msg)
                }
                btConfirm.isEnabled = true
            }, {
                btConfirm.isEnabled = true
            })
    }
}

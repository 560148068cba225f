/*
 * Email form for ActivityBindEmailBinding: bindViews maps the layout's six widgets onto the base
 * fields, and captchaType is set to 1, so sendCaptcha requests code type 3.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityBindEmailBinding

@SuppressLint("CheckResult")
class BindEmailActivity : BaseEmailActivity<ActivityBindEmailBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captchaType = 1
    }

    override fun bindViews() {
        resendSmsTv = mViewBinding.resendSmsText
        etEmail = mViewBinding.emailInput
        etLoginPassword = mViewBinding.passwordInput
        etCaptcha = mViewBinding.captchaInput
        btConfirm = mViewBinding.confirmButton
        tvCantGetCode = mViewBinding.cantGetCodeText
    }


}

/*
 * Fills in BaseEmailActivity's view fields from this layout's binding. It then sets captchaType to
 * 2 and shows the user's current email in the tip text.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityModifyEmailBinding
import com.yx.basic.common.SingleManager

@SuppressLint("CheckResult")
class ModifyEmailActivity : BaseEmailActivity<ActivityModifyEmailBinding>() {


    /**
     * Each field is assigned straight from the binding.
     */
    override fun bindViews() {
        resendSmsTv = mViewBinding.resendSmsTv
        etEmail = mViewBinding.emailInput
        etLoginPassword = mViewBinding.loginPasswordInput
        etCaptcha = mViewBinding.captchaInput
        btConfirm = mViewBinding.confirmBtn
        tvCantGetCode = mViewBinding.cantGetCodeTv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set after super.onCreate has run.
        captchaType = 2
        mViewBinding.emailTipTv.text = SingleManager.getUserInfo().email
    }

}

package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityModifyEmailBinding
import com.yx.basic.common.SingleManager

@SuppressLint("CheckResult")
class ModifyEmailActivity : BaseEmailActivity<ActivityModifyEmailBinding>() {


    /**
     * Registers this layout's views with BaseEmailActivity.
     */
    override fun bindViews() {
        setResendSmsTv(mViewBinding.resendSmsTv)
        setEtEmail(mViewBinding.etEmail)
        setEtLoginPassword(mViewBinding.etLoginPassword)
        setEtCaptcha(mViewBinding.etCaptcha)
        setBtConfirm(mViewBinding.btConfirm)
        setTvCantGetCode(mViewBinding.tvCantGetCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCaptchaType(2)
        // Shows the email address currently stored in the cached user info.
        mViewBinding.emailTipTv.text = SingleManager.getUserInfo().email
    }

}

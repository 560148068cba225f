/*
 * Fund-password login screen. It retitles its title bar for accounts whose authMode is "user", and
 * its left view cancels with RESULT_CANCELED.
 */
package com.fentalor.stock.module.user.fund

import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundPwdLoginBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager

class FundPwdLoginActivity : BaseBindActivity<ActivityFundPwdLoginBinding>() {

    private fun onCancelClick(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun initBaseView() {
        super.initBaseView()
        // For any other authMode, the title bar keeps whatever title it already has.
        if(SingleManager.getUserInfo().authMode == "user") {
            mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.user_id_login))
        }
        mViewBinding.titleBar.leftView.setOnClickListener(this::onCancelClick)
    }
}

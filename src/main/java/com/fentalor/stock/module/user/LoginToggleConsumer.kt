/*
 * Decides what a throttled login tap does: it shows the agreement dialog while the box is
 * unchecked and logs in directly otherwise.
 */
package com.fentalor.stock.module.user

import com.fentalor.stock.databinding.ActivityFundAccountLoginBinding
import io.reactivex.rxjava3.functions.Consumer

internal class LoginToggleConsumer(
    private val mViewBinding: ActivityFundAccountLoginBinding,
    private val activity: FundAccountLoginActivity
) : Consumer<Unit> {
    override fun accept(value: Unit) {
        // The agreement has to be accepted before logging in
        if (!mViewBinding.cbAgreement.isChecked) {
            activity.showPolicyDialog()
        } else {
            activity.doLogin()
        }
    }
}

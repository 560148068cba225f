/*
 * Sends a user who lacks quote permission to the first missing step: login, then confirming the
 * quote statement, then opening an account. Each failed check opens its own screen and stops
 * there, and if all checks pass nothing happens.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver

class StockDetailNoPermissionObserver(val fragment: StockDetailQuoteFragment) : NextObserver<Unit>() {
    override fun onNext(t: Unit) {
        super.onNext(t)
        val isConfirmQuoteStatement = SingleManager.getUserInfo().isConfirmQuoteStatement()

        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(fragment.mActivity)
            return
        }
        if (!isConfirmQuoteStatement) {
            // Once the statement is confirmed, user info is reloaded with a loading indicator
            // bound to the fragment's lifecycle, and the no-permission layout is redrawn from the
            // refreshed state.
            UsQuoteStatementActivity.startForResult(fragment.requireActivity()) { quote, riskDisclosures, sendRuleToEmail, location ->
                LoginUtils.refreshUserInfoWithLoading(
                    fragment.requireActivity(),
                    true,
                    fragment.bindToLifecycle()
                ) {
                    fragment.updateNoPermissionLayout()
                }
            }

            return
        }
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            OpenAccountActivity.startOpenAccount(BaseApplication.getCurrentActivity())
            return
        }
    }
}

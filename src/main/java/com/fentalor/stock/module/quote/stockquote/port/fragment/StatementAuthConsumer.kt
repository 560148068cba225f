/*
 * RxJava consumer that checks, on each event, whether the user may open the quote statement. It
 * checks login first, then an opened account, then the signed statement. The first failing check
 * decides the action. When all three pass, it does nothing.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.utils.LoginUtils
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.functions.Consumer
import app.misavex.GotoIntentResolver

class StatementAuthConsumer(private val fragment: StockQuoteFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        checkAccountAndOpen(t)
    }

    fun checkAccountAndOpen(it: Unit) {
        // Flag 2 of the extended status: quote statement already signed
        val isStatementAuth =
            SingleManager.getUserInfo().extendStatus and 2 == 2
        val context = fragment.context
        // Only one branch runs, so a logged-out user is sent to login and never reaches the
        // account or statement steps.
        when {
            !SingleManager.getUserInfo().isLogin() -> {
                LoginActivity.start(context)
            }

            !SingleManager.getUserInfo().isOpenedAccount() -> {
                GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade")
            }

            !isStatementAuth -> {
                UsQuoteStatementActivity.startForResult(
                    fragment.requireActivity(),
                    { activity, requestCode, resultCode, data ->
                        LoginUtils.refreshUserInfoWithLoading(
                            fragment.requireActivity(),
                            true,
                            fragment.bindToLifecycle()
                        ) { resp -> onAuthSuccess(fragment, resp) }
                    })
            }
        }
    }

    companion object {

        /**
         * The response is not inspected. A completed refresh is enough to re-check permission.
         */
        private fun onAuthSuccess(fragment: StockQuoteFragment, resp: Any?) {
            fragment.refreshNoPermission()
        }

    }
}

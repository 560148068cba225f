/*
 * Shows one of two dialogs about US option quote rights, chosen by the current user's
 * isFinancialProfessional flag. Both are two-button dialogs built by DialogHelper and opened on
 * the given Activity. In each, the first button is the only one that navigates: to the quotes page
 * for professionals, and to a marketing web page for everyone else.
 */
package com.fentalor.stock.views

import android.app.Activity
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils

object OptionRightDialogs {

    private fun openAccountPage(acti: Activity){
        StockUtils.openQuotesPage(acti)
    }

    private fun openMarketingPage(acti: Activity){
        // Because the query is appended after "#/index", market=usoption ends up inside the URL
        // fragment rather than in the query part.
        CommonWebViewActivity.startWithTitleAndUrl(
            acti,
            "",
            UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")+"?market=usoption"
        )
    }

    private fun doNothing(){}

    @JvmStatic
    fun showOptionRightDialog(acti: Activity){
        // For professionals the second button runs an empty function, while the other branch
        // passes null for its second action; neither one navigates.
        if (SingleManager.getUserInfo().isFinancialProfessional) {
            DialogHelper.showTwoButtonDialog(
                acti,
                "",
                ResUtils.getString(R.string.quote_uso_upgrade_tips),
                ResUtils.getString(R.string.quote_get),
                {
                    openAccountPage(acti)
                },
                ResUtils.getString(R.string.common_ok),
                {
                    doNothing()
                },
                false
            )
        } else {
            DialogHelper.showTwoButtonDialog(
                acti,
                "",
                ResUtils.getString(R.string.option_right_tip),
                ResUtils.getString(R.string.option_right_button),
                {
                    openMarketingPage(acti)
                },
                ResUtils.getString(R.string.cancel),
                null,
                false
            )
        }
    }


}

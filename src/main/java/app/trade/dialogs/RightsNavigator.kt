/*
 * Opens a web page in CommonWebViewActivity; its URL is built on the main host with the market
 * code as a query parameter.
 */
package app.trade.dialogs

import android.app.Activity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.gamma.sec.hk.R
import com.yx.basic.common.UrlUtils

/**
 * Opens the order commission confirmation page of a market.
 */
object RightsNavigator {
    @JvmStatic
    fun start(activity: Activity, market: String) {
        // The market goes straight into the path, e.g. "US" ends it with
        // order-commission.html?market=US.
        CommonWebViewActivity.startWithTitleAndUrl(
            activity, ResUtils.getString(R.string.hog),
            UrlUtils.buildMainUrl("/webapp/statement/order-commission.html?market=$market")
        )
    }
}

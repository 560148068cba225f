/*
 * Picks a session label: the lsc text when isSimplePreHours is true, else the lsm text when
 * isSimpleAfterHours is true, else the lpl text. A null quote gets the lpl text, and the lsc check
 * wins when both flags are set.
 */
@file:JvmName("TradingSessionText")

package app.quote

import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

private fun resolveSessionText(info: QuoteInfo?): String {
    return when {
        info?.isSimplePreHours == true -> ResUtils.getString(R.string.lsc)!!
        info?.isSimpleAfterHours == true -> ResUtils.getString(R.string.lsm)!!
        else -> ResUtils.getString(R.string.lpl)!!
    }
}

/**
 *盘前，盘中，盘后
 */
fun getSessionText(info: QuoteInfo?): String {
    return resolveSessionText(info)
}

package com.fentalor.stock.cryptos

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

const val GRADE_FIVE = 5
const val GRADE_TEN = 10
const val GRADE_TWENTY = 20
const val GRADE_ONE = 1

/**
 * Pre-hours is checked before after-hours, and null info gives the regular title. The !! throws if
 * the string lookup returns null.
 */
private fun getSellTitle(info: QuoteInfo?): String {
    return if (info?.isSimplePreHours == true) {
        ResourceUtils.getString(R.string.stall_sell_gears_pre)!!
    } else if (info?.isSimpleAfterHours == true) {
        ResourceUtils.getString(R.string.stall_sell_gears_post)!!
    } else {
        ResourceUtils.getString(R.string.sell_gears)!!
    }
}

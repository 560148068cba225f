/*
 * Holds a list of fund accounts, each with a string balance and a type code that the three checks
 * below classify.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class FundAllocateInfoResponse(
    val list: List<FundAllocateAccount>
) {
    @Keep
    data class FundAllocateAccount(
        val assetProp: String,
        val fundAccount: String,
        val moneyType: Int,
        val withdrawBalance: String,
        val accountType: String,
        // M: 融资保证金账户 0: 普通现金账户 G: 加密货币账户
    ) {
        /**
         * Each check is an exact, case-sensitive string match, so a type code other than "0", "G"
         * or "M" makes all three return false.
         */
        fun isCash(): Boolean {
            return "0" == accountType
        }

        fun isCrypto(): Boolean {
            return "G" == accountType
        }

        fun isMargin(): Boolean {
            return "M" == accountType
        }
    }
}

package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * One market's account with its holdings. Amounts are decimal strings. The *Local fields are
 * worked out on the device from live quotes (see trade.asset).
 */
@Keep
class AccountAssetsResponse {
    var cashBalance: String? = null
    var availableBalance: String? = null
    var frozenBalance: String? = null
    var withdrawBalance: String? = null
    var debitBalance: String? = null
    var purchasePower: String? = null
    var marketValue: String? = null
    var totalAssetLocal: String? = null
    var totalHoldingBalanceLocal: String? = null
    var totalTodayProfitLocal: String? = null
    var holdInfos: MutableList<HoldInfo>? = null

    var marketLocal: String? = null
    var fetchQuoteDataFlagLocal: Boolean = false
}

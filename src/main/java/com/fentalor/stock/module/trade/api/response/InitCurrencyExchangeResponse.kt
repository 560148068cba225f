package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * Exchange page data for one currency pair; amounts are decimal strings. The quote is
 * targetAmount for sourceAmount.
 */
@Keep
data class InitCurrencyExchangeResponse(
    val withdrawBalance: String,
    val minApplyAmount: String,
    val sourceAmount: String,
    val targetAmount: String,
    val approveAmount: String,
    val canApplyAmount: String,
    val withdrawBalanceList: List<CurrencyBalance>?,
    val userStatus: Int,
    val accountStatus: Int,
    @get:JvmName("isCanApplyExchangeFlag") val canApplyExchangeFlag: Boolean,
    @get:JvmName("isCanApplyExchangeDateFlag") val canApplyExchangeDateFlag: Boolean,
    @get:JvmName("isCanTradeInUS") val canTradeInUS: Boolean,
    @get:JvmName("isCanTradeInHK") val canTradeInHK: Boolean
) {
    /**
     * The withdrawable balance held in the given currency, null when there is none.
     */
    fun getWithdrawBalanceByCurrentType(currency: String?): String? =
        withdrawBalanceList?.firstOrNull { it.moneyType == currency }?.withdrawBalance

    @Keep
    data class CurrencyBalance(val moneyType: String, val withdrawBalance: String?)
}

/*
 * Event holding a market's total and not-yet-final conditional order counts.
 */
package com.fentalor.stock.cryptos

data class ConditionalOrderRecordEvent(
    val totalAmount: Int,//总条件单数量
    val notFinalAmount: Int,//未终态条件单数量
    val market: String//市场
) {
}

/*
 * Holds one file-level trade flag, false until setTradeFlag changes it.
 */
package com.fentalor.stock.module.trade.api.response

private var tradeFlag: Boolean = false

fun setTradeFlag(value: Boolean) { tradeFlag = value }

fun getTradeFlag(): Boolean = tradeFlag

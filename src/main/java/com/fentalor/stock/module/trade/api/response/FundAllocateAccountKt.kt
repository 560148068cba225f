/*
 * Exposes a FundAllocateAccount's fundAccount through an extension function, returning the
 * property unchanged.
 */
package com.fentalor.stock.module.trade.api.response

fun FundAllocateInfoResponse.FundAllocateAccount.extractFundAccount(): String = fundAccount

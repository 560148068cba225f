package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * language takes the codes of AccountInvoker.getLanguageName.
 */
@Keep
data class EndOrderModifyLanguRequest(var language: Int = 0)

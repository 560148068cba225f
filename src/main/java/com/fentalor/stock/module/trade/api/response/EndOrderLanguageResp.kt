package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * languageStatement takes the codes of AccountInvoker.getLanguageName.
 */
@Keep
data class EndOrderLanguageResp(val languageStatement: Int)

package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * One configured text of a service, e.g. the statement password rule.
 */
@Keep
data class SystemConfigResponse(val serviceId: String?, val content: String?) {
    fun getPwdRuleTips(): String? = content
}

/*
 * Request body that names the one service whose system configuration is asked for.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class SystemConfigRequest(val serviceId: String)

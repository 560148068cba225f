/*
 * Wraps a list of system config entries that may be null.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class ConfigListResponse(val list: List<SystemConfigResponse>?)

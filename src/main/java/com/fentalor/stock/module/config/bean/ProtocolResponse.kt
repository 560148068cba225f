package com.fentalor.stock.module.config.bean

import androidx.annotation.Keep

/**
 * 协议
 */
@Keep
data class ProtocolResponse(
    val protocolName: String,
    val protocolUrl: String
)

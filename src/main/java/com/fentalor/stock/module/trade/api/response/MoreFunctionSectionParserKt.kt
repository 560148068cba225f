/*
 * Decodes the JSON text held in a SystemConfigOtherResponse's content into a MoreFunctionSection,
 * using Gson.
 */
package com.fentalor.stock.module.trade.api.response

import com.google.gson.Gson

/**
 * 将 content 中的 JSON 解析为更多功能区块；内容为空或解析失败时返回 null。
 */
fun SystemConfigOtherResponse.parseMoreFunctionSection(): SystemConfigOtherResponse.MoreFunctionSection? {
    val json = content
    if (json.isNullOrEmpty()) return null
    return try {
        // A new Gson instance is built on every call, and JSON text of literal null also gives
        // null.
        Gson().fromJson(
            json,
            SystemConfigOtherResponse.MoreFunctionSection::class.java
        )
    } catch (e: Throwable) {
        null
    }
}

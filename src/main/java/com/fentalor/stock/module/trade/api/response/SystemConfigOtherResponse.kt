/*
 * Holds one extra system-config record whose nullable content carries JSON for the more-functions
 * section, decoded into the nested section and entry types.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming these fields, so Gson's reflective field matching still
 * works.
 */
@Keep
data class SystemConfigOtherResponse(
    val content: String?,
    val defaultValue: String,
    val orderSwitch: String,
    val serviceId: String
) {
    /**
     * 更多功能区块（由 content 字段的 JSON 解析而来）
     */
    @Keep
    data class MoreFunctionSection(
        val isShow: Boolean,
        val sectionName: String,
        val linkList: List<MoreFunction>?
    )

    /**
     * Each entry has its own isShow beside the section's, and logoDarkMode may be absent.
     */
    @Keep
    data class MoreFunction(
        val name: String,
        val isShow: Boolean,
        val link: String,
        val logo: String,
        val logoDarkMode: String?
    )
}

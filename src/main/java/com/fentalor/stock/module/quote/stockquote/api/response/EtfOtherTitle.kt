package com.fentalor.stock.module.quote.stockquote.api.response

import androidx.annotation.Keep

/**
 * 其他标题
 *
 */
@Keep
data class EtfOtherTitle(
        val title_name: String,         // ETF标题名称
        val title_content: String       // ETF标题内容
)

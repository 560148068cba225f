/*
 * Guide-setting request naming a page and a market; pageId takes one of the companion's page
 * constants.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
class GuideSettingRequest {
    /**
     * Both fields stay null unless they are set.
     */
    var pageId: Int? = null  // 页面标识
    var marketType: Int? = null // 市场类型

    companion object {
        const val OPT_PAGE_ALL = 1 // 自选页面
        const val OPT_PAGE_HK = 2 // 自选页面（港股）
        const val OPT_PAGE_US = 3 // 自选页面（美股）
        const val MARKET_PAGE_US = 4 // 市场页面（美股）
        const val SMART_PAGE = 5 // 智能投顾页面
        const val STOCK_DETAIL_PAGE_HK = 6 // 港股详情页面
        const val STOCK_DETAIL_PAGE_US = 7 // 美股详情页面
    }
}

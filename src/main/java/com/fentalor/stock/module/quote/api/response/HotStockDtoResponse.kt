package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/**
 * Picks offered to a new user, by category: category_type 1 holds stocks, others strategies
 * (version is then the strategy type, annual_return its yearly return).
 */
@Keep
class HotStockDtoResponse {
    var self_stock_category_list: List<SelfStockCategoryListBean> = emptyList()

    @Keep
    class SelfStockCategoryListBean {
        var category_type = 0
        var category_title: String = ""
        var category_subtitle: String = ""
        var content_list: List<ContentListBean> = emptyList()
    }

    @Keep
    class ContentListBean {
        var code: String = ""
        var name: String = ""
        var version = 0
        var logo_url: String = ""
        var annual_return: String = ""
        /** 1 when picked by default */
        var selected = 0
    }
}

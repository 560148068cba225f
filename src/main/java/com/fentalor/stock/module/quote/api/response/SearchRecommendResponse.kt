package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Investment picks of the search page, in titled groups; a tap opens jumpUrl by jumpType. */
@Keep
class SearchRecommendResponse {
    @JvmField
    var list: List<ListBean>? = null

    @Keep
    class ListBean {
        @JvmField var title: String? = null
        @JvmField var subTitle: String? = null
        @JvmField var items: List<ItemsBean>? = null

        @Keep
        class ItemsBean {
            @JvmField var icon: String? = null
            @JvmField var title: String? = null
            @JvmField var subTitle: String? = null
            @JvmField var jumpType = 0
            @JvmField var jumpUrl: String? = null
        }
    }
}

package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Hot ETF categories: a second-level category pushed under its first-level one. */
@Keep
class HotETFResponse {
    @JvmField
    var list: List<ListDTO>? = null

    @Keep
    class ListDTO {
        @JvmField var id_level_one: String? = null
        @JvmField var level_one_name: String? = null
        @JvmField var id_level_two_push: String? = null
        @JvmField var level_two_name_push: String? = null
    }
}

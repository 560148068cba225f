/*
 * Wraps a nullable list of BannerData banners and has no other fields.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.BannerData

@Keep
class BannerResponse {
    var bannerList: List<BannerData>? = null
}

package com.fentalor.stock.module.quote.api.bean

/** A list row that holds the banners. */
class BannerListBean {
    var bannerDataList: List<BannerData>? = null
}

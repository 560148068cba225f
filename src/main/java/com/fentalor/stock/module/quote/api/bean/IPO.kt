package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/**
 * One row of the IPO list. labelStatus/labelStatusName give the subscription stage; prices are
 * the offer range; remainingTime counts down to the subscription deadline.
 */
@Keep
class IPO {
    var stockCode: String? = null
    var stockName: String? = null
    var exchangeType: String? = null
    var listExchanges: String? = null
    var labelStatus = 0
    var labelStatusName: String? = null
    var greyFlag = 0
    var openApplyInfo = 0
    var handAmount = 0
    var remainingTime = 0
    var leastAmount: Double? = null
    var ecmLeastAmount: Double? = null
    var priceMin: Double? = null
    var priceMax: Double? = null
    var latestEndtime: String? = null
    var listingTime: String? = null
    var marginTimes: String? = null
    var tagList: List<IpoTag>? = null
    var isSupportPublicSubscribe = false
    var isSupportEcmSubscribe = false
}

package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/**
 * Subscription terms of one IPO. Times are "yyyy-MM-dd HH:mm:ss" (serverTime too), grey times
 * "HH:mm:ss"; subscribeWay lists the ways allowed ("1" cash, "2" financing).
 */
@Keep
class IpoInfo {
    var ipoId: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var market: String? = null
    var exchangeType: String = ""
    var moneyType = 0
    var status = 0
    var ecmStatus = 0
    var greyFlag = 0
    var applied = false
    var subscribeWay: String? = null
    var isSupportCash = false
    var isSupportFinance = false
    var isEnableEnough = false
    var serverTime: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var ecmEndTime: String? = null
    var latestEndtime: String? = null
    var financingEndTime: String? = null
    var publishTime: String? = null
    var listingTime: String? = null
    var greyTradeDate: String? = null
    var greyTimeBegin: String? = null
    var greyTimeEnd: String? = null
    var remainingTime = 0
    var ipoRemainingTime = 0
    var bookingFee = 0.0
    var bookFeeOriginal: String? = null
    var financingFee = 0.0
    var bookFeeOriginalFinancing: String? = null
    var financingAccountDiff = 0
    var financingMultiple = 0
    var interestRate = 0.0
    var interestDay = 0
    var tips: String? = null
    var financingTips: String? = null
    var qtyAndCharges: MutableList<QtyAndCharge>? = null
    var ipoFinancingRatios: List<IpoFinancingRatio>? = null

    /** One lot choice: shares applied for, the amount it costs and the least cash it needs when financed. */
    @Keep
    class QtyAndCharge {
        var shared_applied = 0
        var applied_amount = 0.0
        var leastCash = 0.0
        var isSelectable = true
    }

    /** Financing interest tier, for amounts in [financing_amount_begin, financing_amount_end). */
    @Keep
    class IpoFinancingRatio {
        var financing_amount_begin = 0.0
        var financing_amount_end = 0.0
        var interest_rate = 0.0
    }
}

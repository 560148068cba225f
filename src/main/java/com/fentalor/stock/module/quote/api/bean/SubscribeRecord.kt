package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/**
 * One row of the IPO subscription records. applyType 1 cash, 2 financing, 3/4 placing, 14 intention
 * (subscribeStatus, intentionAmount and applyCompnay then apply); xchannel 1 takes part in group
 * buying.
 */
@Keep
class SubscribeRecord {
    var applyId: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var listExchanges: String? = null
    var applyCompnay: String? = null
    var applyType = 0
    var applyTypeName: String? = null
    var applyTime: String? = null
    var applyQuantity = 0
    var totalAmount = 0.0
    var subApplyAmount = 0.0
    var intentionAmount = 0.0
    var moneyType = 0
    var labelCode = 0
    var statusName: String? = null
    var subscribeStatus = 0
    var subscribeStatusName: String? = null
    var publishTime: String? = null
    var allottedQuantity = 0
    var xchannel = 0
}

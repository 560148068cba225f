/*
 * Carries one IPO application as mutable, Serializable fields, so the record can be passed as a
 * single object. Unset numbers stay zero and strings stay null.
 */
package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One IPO application (applyType 1 cash, 2 financing) with its fees, financing part, refund and
 * allotment.
 */
@Keep
class IpoRecordInfo : Serializable {
    var applyId: String? = null
    var ipoId: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var moneyType = 0
    var applyType = 0
    var applyTypeName: String? = null
    var applyQuantity = 0
    var applyAmount = 0.0
    var handlingFee = 0.0
    var cash = 0.0
    var financingAmount = 0.0
    var financingBalance = 0.0
    var interestRate = 0.0
    var interestDay = 0
    var status = 0
    var statusName: String? = null
    var ipoStatus = 0
    var labelCode = 0
    var channel = 0
    var failReason: String? = null
    var createTime: String? = null
    var endTime: String? = null
    var publishTime: String? = null
    var refundFlag = 0
    var refundAmount = 0.0
    /**
     * This is a Double, unlike the Int applyQuantity, so arithmetic that mixes the two widens to
     * Double.
     */
    var allottedQuantity = 0.0
    var cancelDeductInterest = 0
    var deductStatusName: String? = null
    /**
     * These three is-prefixed Booleans keep their names as getters, for example
     * isAccountCanCancel. Their setters drop the prefix, for example setAccountCanCancel.
     */
    var isAccountCanCancel = false
    var isAccountCanModify = false
    var isProCancelGuide = false
}

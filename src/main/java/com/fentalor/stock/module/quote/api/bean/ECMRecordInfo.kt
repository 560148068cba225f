/*
 * Holds one placing application as plain mutable fields. Being Serializable lets the whole record
 * travel as one object, and @Keep leaves its names unshrunk. Unset numbers stay zero and strings
 * null.
 */
package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One international placing (ECM) application. subscripSelect 1 applies by quantity, otherwise
 * by amount.
 */
@Keep
class ECMRecordInfo : Serializable {
    var applyId: String? = null
    var ipoId: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var listExchanges: String? = null
    var moneyType = 0
    var subscripSelect = 0
    var applyQuantity = 0
    var applyAmount = 0.0
    var totalAmount = 0.0
    var ecmFee = 0.0
    var subMoney: String? = null
    var status = 0
    var statusName: String? = null
    var capitalStatusName: String? = null
    var ecmStatus = 0
    var channel = 0
    var orderTime: String? = null
    var ecmEndTime: String? = null
    var publishTime: String? = null
    var refundFlag = 0
    var refundAmount = 0.0
    var allocatQty = 0.0
    /**
     * As is-prefixed Kotlin Booleans, these keep their names as getters (isAccountCanCancel) but
     * get setters without the prefix (setAccountCanCancel).
     */
    var isAccountCanCancel = false
    var isAccountCanModify = false
}

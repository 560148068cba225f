package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Order terms of an international placing: minimum and step by amount and by quantity, the top
 * offer price, the fee rate and its documents. subMoney and avaiableUseMoney are filled in by the
 * order screen.
 */
@Keep
class EcmInfo : Serializable {
    var ecmId: String? = null
    var defineName: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var listExchanges: String? = null
    var exchangeType = 0
    var moneyType = 0
    var priceMax = 0.0
    var leastAmount = 0.0
    var incrementalAmount = 0.0
    var leastQuantity = 0.0
    var incrementalQuantity = 0.0
    var ecmFee = 0.0
    var ecmFeeOriginal: String? = null
    var kindlyReminder: String? = null
    var prospectusLink: String? = null
    var ecmAppLinkDto: EcmAppLinkDto? = null
    var ecmLetterList: List<EcmLetter>? = null
    var subMoney: String? = null
    var avaiableUseMoney = 0.0

    @Keep
    class EcmAppLinkDto : Serializable {
        var name: String? = null
        var link: String? = null
    }

    @Keep
    class EcmLetter : Serializable {
        var placeLetterName: String? = null
        var placeLetterUrl: String? = null
    }
}

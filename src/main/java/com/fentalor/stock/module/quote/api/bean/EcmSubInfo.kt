package com.fentalor.stock.module.quote.api.bean

import com.yx.basic.common.UrlUtils
import model.secutype.Pair2

/**
 * What an international placing order is about to subscribe; the independence declaration page
 * is opened with it.
 */
class EcmSubInfo(val ecmId: String?, val ecmFee: Double, val applyQuantity: String?, val subMoney: String?) {

    fun buildIndependenceUrl(): String = UrlUtils.buildMainUrl(
        "/acct/ecm/index.html#/independence-declaration",
        Pair2.create("ecmId", ecmId ?: ""),
        Pair2.create("ecmFee", ecmFee.toString()),
        Pair2.create("applyQuantity", applyQuantity ?: ""),
        Pair2.create("subMoney", subMoney ?: "")
    )
}

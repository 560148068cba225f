/*
 * Wraps a mutable list of entrance items as one page; equality delegates to the list, so two pages
 * match when they hold equal items in the same order.
 */
package com.fentalor.stock.bean.market

class MarketEntrancePage {
    var entranceItemList: MutableList<MarketEntranceItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketEntrancePage) return false

        if (entranceItemList != other.entranceItemList) return false

        return true
    }

    override fun hashCode(): Int {
        return entranceItemList!!.hashCode()
    }

    override fun toString(): String {
        return "MarketEntrancePage(entranceItemList=$entranceItemList)"
    }
}

/*
 * Holds one market entrance tile: integer title and icon values, a click listener and an optional
 * view-building function, with equality and hashing built from these four fields.
 */
package com.fentalor.stock.bean.market

import android.view.View

class MarketEntranceItem {
    var title: Int = 0
    var icon: Int = 0
    var clickListener: View.OnClickListener? = null
    var mBlock2: ((Int) -> View)? = null


    /**
     * Listener and mBlock2 compare with their own equals, so two items holding separately created
     * lambdas are unequal even when the lambdas have the same code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketEntranceItem) return false

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (clickListener != other.clickListener) return false
        if (mBlock2 != other.mBlock2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + icon
        result = 31 * result + clickListener!!.hashCode()
        result = 31 * result + (mBlock2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarketEntranceItem(title=$title, icon=$icon, clickListener=$clickListener, mBlock2=$mBlock2)"
    }


}

/*
 * Position-based lookups into a MarketEntrancePage's entrance items, each returning 0, an empty
 * string or null when safeGet finds no item at that position, so callers can ask for any position
 * without checking the list size.
 */
@file:JvmName("ModuleEntrancePageKt")

package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import collection.safeGet
import com.fentalor.stock.bean.market.MarketEntrancePage
import com.fentalor.stock.utils.ResUtils

internal fun MarketEntrancePage.getItemId(position: Int): Int {
    return entranceItemList.safeGet(position)?.icon ?: 0
}

internal fun MarketEntrancePage.getItemName(position: Int): String {
    val entry = entranceItemList.safeGet(position) ?: return ""
    return ResUtils.getString(entry.title)
}

internal fun MarketEntrancePage.getItemClickListener(position: Int): View.OnClickListener? {
    return entranceItemList.safeGet(position)?.clickListener
}

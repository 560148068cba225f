/*
 * Shows a row whose title is set once, at creation, from a string resource. Tapping the row runs
 * the bound item's click action.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.res2String
import item.MoreOrderItem

class MoreOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun onMoreClick(data: MoreOrderItem, v: View) {
        data.clickAction.invoke()
    }

    init {
        itemView.findViewById<TextView>(R.id.tv_more).text = R.string.order_more_title.res2String()
    }

    /**
     * Each bind replaces the previous listener, so a recycled row never runs an earlier item's
     * action.
     */
    fun bind(data: MoreOrderItem) {
        itemView.setOnClickListener {
            onMoreClick(data, it)
        }

    }

}

/*
 * Holds the inflated row for spacer items; it binds no data afterwards.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FinalStateDividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}

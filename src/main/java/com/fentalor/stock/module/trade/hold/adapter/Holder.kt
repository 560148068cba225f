/*
 * Holds a list row's optional description and name text views, looked up once when
 * RiskLevelAdapter creates the row.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R

class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val descTv: TextView? = itemView.findViewById(R.id.desc_tv);
    val nameTv: TextView? = itemView.findViewById(R.id.name_tv);
}

/*
 * Holds one row's views for a stock list: name, code, delay marker, price and change rate.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R

class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView = itemView.findViewById<TextView>(R.id.tv_name)
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id.
     */
    val codeView: TextView? = itemView.findViewById(R.id.tv_code)

    val delayView: View? = itemView.findViewById(R.id.tv_delay)
    val priceView = itemView.findViewById<TextView>(R.id.tv_price)
    val rocView = itemView.findViewById<TextView>(R.id.tv_roc)
}

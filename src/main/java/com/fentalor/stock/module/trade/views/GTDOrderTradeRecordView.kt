/*
 * Displays the GTD order trade-record section by inflating its bound layout into this
 * ConstraintLayout.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.databinding.OrderDetailGtdTradeRecordBinding

class GTDOrderTradeRecordView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument binding inflate attaches the layout's views directly to this view as their
     * parent.
     */
    private val binding: OrderDetailGtdTradeRecordBinding =
        OrderDetailGtdTradeRecordBinding.inflate(LayoutInflater.from(this.context), this)

}

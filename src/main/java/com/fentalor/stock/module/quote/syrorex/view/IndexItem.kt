/*
 * Text cell that shows one field of a stock-picker result row. bind stores the column item, and
 * setData then takes both the displayed value and its colour from the row, using the key that
 * getRealKey derives from that item.
 */
package com.fentalor.stock.module.quote.syrorex.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.syrorex.format.getChangeColor
import app.syrorex.format.getDisplayValue
import app.syrorex.format.getRealKey
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse

class IndexItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set by bind; calling setData before bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: ItemsBean

    fun bind(itemsBean: ItemsBean) {
        this.item = itemsBean
    }

    fun setData(stockItem: QueryResponse.StockItem?) {
        // Text and colour use the same key, recomputed on each call.
        setText(getDisplayValue(stockItem, getRealKey(item)))
        setTextColor(getChangeColor(stockItem, getRealKey(item)))
    }

}

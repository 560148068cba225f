/*
 * Header cell whose text is the name getRealName gives for a column item; it keeps no reference to
 * the item and needs no later data call.
 */
package com.fentalor.stock.module.quote.syrorex.view

import android.content.Context
import android.util.AttributeSet
import app.syrorex.format.getRealName
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.brirotix.support.skin.widget.SkinCompatTextView

class IndexTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatTextView(context, attrs, defStyleAttr) {

    fun bind(itemsBean: ItemsBean) {
        this.text = getRealName(itemsBean)
    }
}

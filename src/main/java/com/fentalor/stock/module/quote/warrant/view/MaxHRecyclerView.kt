/*
 * A RecyclerView whose height is capped at maxH pixels when the parent offers at most a given
 * height; a maxH of zero or less leaves normal measuring in place.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import com.fentalor.stock.views.skin.SkinRecyclerView
import math.MathUtils

class MaxHRecyclerView(context: Context, set: AttributeSet?, defStyleAttr: Int) :
    SkinRecyclerView(context, set, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    var maxH = 0


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        if (maxH > 0 && mode == MeasureSpec.AT_MOST) {
            // With a heightSize of 800 and a maxH of 500 the height becomes 500; the width is the
            // spec size, not the width the superclass measured.
            setMeasuredDimension(widthSize, MathUtils.minValue(heightSize, maxH))
        }
    }

}

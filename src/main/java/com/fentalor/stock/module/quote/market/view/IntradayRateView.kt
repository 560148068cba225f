/*
 * Draws a horizontal two-color gradient bar with rounded ends, filled from the right edge across a
 * fraction of the view's width.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

class IntradayRateView : View {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    private val durationMs = 300L

    private var gradient: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            ResUtils.getColor(R.color.guess_green_dark),
            ResUtils.getColor(R.color.guess_green_light)
        )
    )

    private fun setRate(rate: Float) {
        // The left edge is (1 - rate) * width, so rate 0.25 on a 400px view fills 300..400. A
        // corner radius of half the height rounds both ends.
        gradient.setBounds(((1 - rate) * width).toInt(), 0, width, height)
        gradient.cornerRadius = height / 2f
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gradient.draw(canvas)
    }
}

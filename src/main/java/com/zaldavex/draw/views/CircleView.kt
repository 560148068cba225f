/*
 * Draws a filled, anti-aliased circle centred in the view's bounds. Colour and radius come from
 * the CircleView XML attributes, falling back to blue and 12 dp; setting color later updates the
 * paint and redraws.
 */
package com.zaldavex.draw.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zaldavex.draw.R
import lantedor.DpUtils

class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = DpUtils.dpToPx(12f).toInt()
    var color = Color.BLUE
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    init {
        paint.style = Paint.Style.FILL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        color = ta.getColor(R.styleable.CircleView_circle_color, color)
        // Attribute dimensions are converted to whole pixels; the dp default stays when none is
        // set.
        radius = ta.getDimensionPixelSize(R.styleable.CircleView_circle_radius, radius)
        ta.recycle()
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 40 by 60 px view centres the circle at (20, 30).
        canvas.drawCircle(width / 2f, height / 2f, radius.toFloat(), paint)
    }
}

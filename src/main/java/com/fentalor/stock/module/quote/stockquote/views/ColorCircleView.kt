/*
 * Draws a color swatch: a 1dp stroked ring in the outline color around a filled disc in the inner
 * color, both centered in the view. Radii come from onSizeChanged, and setInnerCircleColor changes
 * only the disc color and triggers a redraw.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

class ColorCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var outlineColor = ResUtils.getColor(R.color.line_style_color)
    private var innerCircleColor = ResUtils.getColor(R.color.draw_color1)
    private var outerRadius: Float = 0f
    private var innerRadius: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePaint.color = outlineColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = UIUtil.dpToPx(1f).toFloat()
        canvas.drawCircle(width / 2f, height / 2f, outerRadius, strokePaint)
        strokePaint.color = innerCircleColor
        strokePaint.style = Paint.Style.FILL
        canvas.drawCircle(width / 2f, height / 2f, innerRadius, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both radii come from the width alone. At 3px per dp, a 30px-wide view gives outerRadius
        // 15 - 3 = 12 and innerRadius 12 - 6 = 6, which leaves a gap between the ring and the
        // disc.
        outerRadius = (w / 2f) - UIUtil.dpToPx(1f)
        innerRadius = outerRadius - UIUtil.dpToPx(2f)
    }

    fun setInnerCircleColor(color: Int) {
        this.innerCircleColor = color
        invalidate()
    }
}

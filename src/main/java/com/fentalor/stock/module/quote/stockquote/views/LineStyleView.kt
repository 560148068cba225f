/*
 * Draws one horizontal line through the vertical centre of the view, inset by horizontalPadding on
 * each side, as a sample of a stroke style. Width, colour, dashing and padding come from
 * LineStyleView attributes in init. applyConfig then decides whether the sample matches a
 * DrawConfig, and onDraw paints it in selectColor if so and in color otherwise. applyConfig does
 * not invalidate, so a new colour shows only at the next draw.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.zaldavex.draw.DrawConfig
import lantedor.DpUtils

open class LineStyleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var matchesConfig = false
    val style: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color = ResUtils.getColor(R.color.line_style_color)
    var selectColor = Color.BLUE
    var lineHeight = DpUtils.dpToPx(1.0f).toInt()

    private var horizontalPadding = DpUtils.dpToPx(10f).toInt()
    private var dashLength = lantedor.intDpToPx(2).toInt()
    private var lineTypeAware = false
    private var dashEnabled = false
    var dashPathEffectArray: FloatArray? = null

    init {
        style.style = Paint.Style.STROKE
        style.strokeCap = Paint.Cap.ROUND
        // The indexes 0 to 5 read below are positions in the R.styleable.LineStyleView array, so
        // they depend on the order its attributes are declared in.
        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.LineStyleView
        )
        color = a.getColor(3, color)
        lineHeight = a.getDimensionPixelSize(4, lineHeight)
        lineTypeAware = a.getBoolean(2, lineTypeAware)
        dashEnabled = a.getBoolean(0, dashEnabled)
        dashLength = a.getDimensionPixelSize(1, dashLength)
        horizontalPadding = a.getDimensionPixelSize(5, horizontalPadding)
        a.recycle()
        style.strokeWidth = lineHeight.toFloat()
        if (dashEnabled) {
            // Dash and gap are equal: with a dashLength of 6px the line is 6px drawn, 6px blank,
            // repeated.
            dashPathEffectArray = floatArrayOf(dashLength.toFloat(), dashLength.toFloat())
            style.pathEffect = DashPathEffect(dashPathEffectArray, 0f)
        }
    }

    /**
     * Changes only the paint; dashEnabled and dashLength, which applyConfig compares in line-type
     * mode, keep their attribute values.
     */
    fun updateStroke(strokeWidth: Float, effect: PathEffect?) {
        style.pathEffect = effect
        style.strokeWidth = strokeWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        style.color = if (matchesConfig) selectColor else color
        // For a 100px-wide view with 10px padding the line runs from x=10 to x=90.
        canvas.drawLine(
            horizontalPadding.toFloat(), height / 2.0f,
            (width - horizontalPadding).toFloat(), height / 2.0f,
            style
        )
    }

    fun applyConfig(drawConfig: DrawConfig) {
        selectColor = drawConfig.lineColor
        // Without lineTypeAware the match is an exact float comparison of stroke widths. With it,
        // lineType 0 matches only undashed samples, and any other lineType matches when the first
        // interval of the config's dash array, truncated to Int, equals dashLength, so 6.7f
        // matches 6.
        matchesConfig = if (!lineTypeAware) {
            style.strokeWidth == drawConfig.strokeWidth
        } else {
            if (drawConfig.lineType == 0) {
                !dashEnabled
            } else if (drawConfig.dashPathEffect != null) {
                dashLength == drawConfig.dashPathEffect!![0].toInt()
            } else {
                false
            }
        }
    }
}

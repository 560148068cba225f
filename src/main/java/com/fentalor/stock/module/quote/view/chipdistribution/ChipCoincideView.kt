/*
 * Draws a horizontal price-range bar for one chip distribution entry: a divider-coloured track
 * spans the ninety-percent range and has labels under both ends, and a gradient segment covers the
 * seventy-percent range with labels above its edges. setData stores the entry and requests a
 * redraw. onSizeChanged rebuilds the gradient for the new width, and onDraw maps prices to x
 * positions across the padded width. The one fill paint draws both rectangles, so its colour and
 * shader are switched between the two draws.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.quote.format.QuoteTextUtil
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

class ChipCoincideView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    val tag = "ChipCoincideView"
    /**
     * Runs from x 0 to the full view width, so the seventy-percent segment shows only the part of
     * the gradient under its own position, not the whole ramp.
     */
    private var gradient: LinearGradient? = null
    private var data: ChipDistributionData.ListData? = null
    private val backgroundColor = ResUtils.getColor(R.color.colorForeground)
    private val buyStartColor = ResUtils.getColor(R.color.stock_buy_start)
    private val buyEndColor = ResUtils.getColor(R.color.stock_buy_end)
    private val dividerColor = ResUtils.getColor(R.color.klineDividerColor)
    private val textColor = ResUtils.getColor(R.color.dark_default_text_color)
    private val textSize = UIUtil.spToPx(12f)
    private val verticalPadding = UIUtil.spToPx(4f)
    private val barHeight = UIUtil.spToPx(10f)
    private val fillPaint = Paint()
    private val textPaint = TextPaint()

    init {
        fillPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.dinpro_regular)
    }

    /**
     * Returns the shared fill paint, whose colour and shader each onDraw overwrites.
     */
    fun getPaint() = fillPaint

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogger.logDebug(tag, "onDraw")
        if (this.width == 0) return
        if (this.height == 0) return
        data?.ninetyPer?.let {
            // A ninety-percent range with equal begin and end would make the per-price width below
            // a division by zero, so nothing is drawn.
            if (it.endPrice == it.beginPrice) return
            canvas.drawColor(backgroundColor)
            fillPaint.color = this.dividerColor
            val realWidth = this.width - this.paddingLeft - this.paddingRight
            val beginX = this.paddingLeft.toFloat()
            val beginY = ((this.height - barHeight) / 2f)
            val endY = (beginY + barHeight)
            val endX = (beginX + realWidth)
            // fontMetrics.top is negative, so subtracting it puts the baseline one ascent plus the
            // padding below the bar, which keeps the end labels clear of the track.
            val textBaseLine = endY - textPaint.fontMetrics.top + verticalPadding
            canvas.drawRect(beginX, beginY.toFloat(), endX.toFloat(), endY, fillPaint)
            val data = this.data ?: return
            canvas.drawText(
                QuoteTextUtil.getNinetyBeginText(data), beginX, textBaseLine, textPaint
            )
            // Right-aligns the end label by subtracting its measured width from the track's right
            // edge.
            canvas.drawText(
                QuoteTextUtil.getNinetyEndText(data), beginX + realWidth - textPaint.measureText(
                    QuoteTextUtil.getNinetyEndText(data)
                ), textBaseLine, textPaint
            )
            fillPaint.color = backgroundColor
            fillPaint.shader = gradient
            // Gives pixels per price unit. For example, a realWidth of 300 and a range of 10 to 20
            // give 30, so a seventy-percent range of 12 to 16 spans paddingLeft + 60 to
            // paddingLeft + 180.
            val perWidth = realWidth / (it.endPrice - it.beginPrice)
            val rect70LeftVal = (this.paddingLeft + perWidth * (data.seventyPer.beginPrice - it.beginPrice)).toFloat()
            val rect70RightVal = (this.paddingLeft + perWidth * (data.seventyPer.endPrice - it.beginPrice)).toFloat()
            canvas.drawRect(rect70LeftVal, beginY.toFloat(), rect70RightVal, endY, fillPaint)
            // Clears the shader so the next onDraw fills the divider track with a plain colour and
            // no gradient.
            fillPaint.shader = null
            // Puts the baseline above the bar by the font's descent plus the padding, so the
            // seventy-percent labels don't touch the segment.
            val baseline0 = beginY.toFloat() - textPaint.fontMetrics.bottom - verticalPadding
            // Centres each seventy-percent label on its segment edge by shifting it left by half
            // its measured width.
            canvas.drawText(
                QuoteTextUtil.getSeventyBeginText(data), rect70LeftVal - textPaint.measureText(
                    QuoteTextUtil.getSeventyBeginText(data)
                ) / 2f, baseline0, textPaint
            )
            canvas.drawText(
                QuoteTextUtil.getSeventyEndText(data), rect70RightVal - textPaint.measureText(
                    QuoteTextUtil.getSeventyEndText(data)
                ) / 2f, baseline0, textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return
        gradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f, intArrayOf(buyStartColor, buyEndColor), null, Shader.TileMode.CLAMP
        )
    }

    fun setData(data: ChipDistributionData.ListData?) {
        this.data = data
        // Uses postInvalidate, so this can be called off the main thread. A null entry makes
        // onDraw draw nothing of its own.
        postInvalidate()
    }
}

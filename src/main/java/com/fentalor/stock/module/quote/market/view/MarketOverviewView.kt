/*
 * Draws a market breadth chart: a row of evenly spaced colored bars, each with a label above and
 * below, over a thin strip of slanted segments along the bottom edge. setData stores the bean and
 * invalidates. onDraw draws nothing until the bean and its bar list are non-null, and both parts
 * take their colors from resolveTrendColor.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.MarketBreadthBean
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager

class MarketOverviewView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private var riseColor = ResUtils.getColor(R.color.rise)
    private var fallColor = ResUtils.getColor(R.color.fall)
    private var flatColor = ResUtils.getColor(R.color.market_overview_flat)
    private var overviewData: MarketBreadthBean.Data? = null
    private val barPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    fun setData(data: MarketBreadthBean.Data?) {
        overviewData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chartData = overviewData ?: return
        val volumeList = chartData.barChartList ?: return
        val count = volumeList.size
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()
        val columnSpacing = UIUtil.dpToPx(16f)
        // Leaves one 16dp gap above the bars and two below the baseline, which gives room for the
        // bottom labels and the segment strip.
        val barAreaHeight = canvasHeight - columnSpacing - 2 * columnSpacing
        val columnWidth = UIUtil.dpToPx(12f)
        // Splits the leftover width into count + 1 equal gaps, edges included: a 300px width with
        // 5 bars of 30px gives (300 - 150) / 6 = 25px gaps.
        val blankWidth = (canvasWidth - count * columnWidth) / (count + 1)

        var startX = blankWidth
        val baseY = columnSpacing + barAreaHeight

        overviewData?.barChartList?.forEach { volume ->
            barPaint.color = resolveTrendColor(volume.change)
            // percent is taken as a fraction of the bar area, so 0.5 draws a bar half as tall,
            // rising from baseY.
            val barHeight = barAreaHeight * volume.percent
            val barRect = RectF(
                startX,
                (baseY - barHeight).toFloat(),
                startX + columnWidth,
                baseY,
            )
            canvas.drawRect(barRect, barPaint)
            textPaint.color = ResUtils.getColor(R.color.dark_second_text_color)
            textPaint.textSize = UIUtil.spToPx(10f).toFloat()
            canvas.drawText(
                volume.topText,
                barRect.centerX(),
                barRect.top - UIUtil.dpToPx(6f),
                textPaint,
            )
            textPaint.color = ResUtils.getColor(R.color.dark_third_text_color)
            textPaint.textSize = UIUtil.spToPx(8f).toFloat()
            canvas.drawText(
                volume.bottomText,
                barRect.centerX(),
                barRect.bottom + UIUtil.dpToPx(12f),
                textPaint,
            )
            startX += blankWidth + columnWidth
        }
        // Non-positive segments are dropped before layout, so they take no width; an absent or
        // fully filtered list draws no strip.
        val segmentList = chartData.segmentChartList?.filter { it.percent > 0 } ?: return
        if (segmentList.isEmpty()) {
            return
        }
        val blankWidth1 = UIUtil.dpToPx(6f)
        var startX1 = 0f

        segmentList.withIndex().forEach { (index, item) ->
            barPaint.color = resolveTrendColor(item.change)
            // Each piece takes its share of the full canvas width, and the pieces are laid end to
            // end from x = 0.
            val columnWidth1 = item.percent.toFloat() * canvasWidth
            val topLeft = PointF(startX1, canvasHeight - blankWidth1)
            val topRight = PointF(startX1 + columnWidth1, canvasHeight - blankWidth1)
            val bottomLeft = PointF(startX1, canvasHeight)
            val bottomRight = PointF(startX1 + columnWidth1, canvasHeight)

            // Insetting the top-left corner (except on the first piece) and the bottom-right
            // corner (except on the last) slants the joins: a 300px width, a 6px inset and shares
            // 0.6 and 0.4 give tops 0–180 and 186–300 and bottoms 0–174 and 180–300.
            if (index != 0)
                topLeft.x += blankWidth1
            if (index != segmentList.size - 1) {
                bottomRight.x -= blankWidth1
            }
            val path = Path()
            path.moveTo(topLeft.x, topLeft.y)
            path.lineTo(topRight.x, topRight.y)
            path.lineTo(bottomRight.x, bottomRight.y)
            path.lineTo(bottomLeft.x, bottomLeft.y)
            path.lineTo(topLeft.x, topLeft.y)
            canvas.drawPath(path, barPaint)
            startX1 += columnWidth1
        }
    }

    /**
     * Maps change -1 to the fall color and 1 to the rise color, and swaps the two when the user's
     * lineColorHk is 1; any other value gives the flat color.
     */
    fun resolveTrendColor(change: Int): Int {
        val isReversePriceColor = SingleManager.getUserInfo().lineColorHk == 1
        return when (change) {
            -1 -> if (!isReversePriceColor) fallColor else riseColor
            1 -> if (isReversePriceColor) fallColor else riseColor
            else -> flatColor
        }
    }
}

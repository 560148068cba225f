/*
 * Draws a valuation line chart inside a padded plot area: three horizontal and three vertical grid
 * lines, a filled band between the two standard-deviation bounds, the value series, a dashed mean
 * line, value labels at the top, middle and bottom, and three dates below. setValuationData loads
 * the series, bounds and dates and requests a redraw. onSizeChanged derives the plot size from the
 * view size, paddings and margins. onDraw maps every value to y with one scale, so the top
 * gridline is the maximum and the bottom gridline the minimum. Nothing is drawn until at least one
 * value has been loaded.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger
import app.kline.ChartRenderUtils
import util.DateUtils
import app.util2.AppUtils2
import app.util2.UIUtil

/**
 * @description: 公司估值View
 */
class CompanyValuationView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : View(context, attributeSet) {

    // <editor-fold desc="网格显示相关定义">
    private val leftMargin = UIUtil.dpToPx(12f).toFloat()
    private val rightMargin = UIUtil.dpToPx(12f).toFloat()
    private val topMargin = UIUtil.dpToPx(30f).toFloat()
    private val bottomMargin = UIUtil.dpToPx(30f).toFloat()
    /**
     * Both are set in onSizeChanged; until then they stay 0 and onDraw positions everything inside
     * this rectangle.
     */
    private var plotWidth: Float = 0f
    private var plotHeight: Float = 0f
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = UIUtil.dpToPx(1f).toFloat()
    }

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = UIUtil.spToPx(12f).toFloat()
    }
    // </editor-fold>

    private var gridColor = 0
    // 估值线颜色
    private var lineColor = 0
    // 标准差颜色
    private var bandColor = 0
    // 平均值线颜色
    private var meanLineColor = 0
    // 文字颜色
    private var axisTextColor = 0
    // 文字大小
    private var labelTextSize = 0f
    // 平均值
    private var meanValue = 0.0
    // 标准差上限
    private var stdUpValue = 0.0
    // 标准差下限
    private var stdDownValue = 0.0

    // 估值列表
    private val values = ArrayList<Double>()
    // 最大值和最小值之差决定粒度
    private var maxValue = 0.0
    private var minValue = 0.0

    /**
     * Divisor of every y mapping in onDraw; only the series line switches to mid-height when it is
     * zero.
     */
    private val range: Double
        get() = maxValue - minValue

    /**
     * 日期
     * 开始日期和结束日期
     * 从左边和右边的0%和100%位置显示
     * 中间时间
     */
    private var startDate: Long = 0
    /**
     * The date fields are longs whose decimal digits are parsed as yyyyMMddHHmmssSSS when they are
     * formatted for the labels under the plot.
     */
    private var middleDate: Long = 0
    private var endDate: Long = 0

    private val path = Path()

    /**
     * 绘制点线
     */
    private val dashEffect = DashPathEffect(floatArrayOf(8f, 8f, 8f, 8f), 0f)

    init {
        readAttributes(context, attributeSet)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CompanyValuationView
        )
        // Colors and the label size are read by raw index from the CompanyValuationView styleable
        // array, and each falls back to a resource value when the attribute is not set.
        gridColor = array.getColor(
            0,
            ResUtils.getColor(R.color.klineDividerColor)
        )
        lineColor = array.getColor(
            4,
            ResUtils.getColor(R.color.colorAccent)
        )
        bandColor = array.getColor(
            5,
            ResUtils.getColor(R.color.stall_buy_bg)
        )
        meanLineColor = array.getColor(
            3,
            ResUtils.getColor(R.color.dark_second_text_color)
        )
        axisTextColor = array.getColor(
            1,
            ResUtils.getColor(R.color.dark_third_text_color)
        )
        labelTextSize = array.getDimensionPixelSize(
            2,
            UIUtil.spToPx(10f).toInt()
        ).toFloat()
        // The typed array must not be touched after it is recycled, so every attribute is read
        // before this call.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no values there is no scale, so not even the grid is drawn.
        if (values.isEmpty()) {
            return
        }
        // One paint is shared by the grid, band, series and mean line, so each section sets its
        // own style, color and width; clearing the dash here undoes the mean line's effect from
        // the previous pass.
        linePaint.pathEffect = null
        // 网格线
        linePaint.color = gridColor
        linePaint.strokeWidth = 1f
        // 水平分割数
        val horizontalDivider = 2
        // 垂直分割数
        val verticalDivider = 2
        // 水平分割高度
        val horizontalHeight = plotHeight / horizontalDivider
        var start = (paddingStart + leftMargin)
        var top = (paddingTop + topMargin)
        // 水平绘制
        for (i in 0..horizontalDivider) {
            // The loop runs over 0..2 and so draws three lines, at the top, middle and bottom of
            // the plot.
            canvas.drawLine(start, top, start + plotWidth, top, linePaint)
            top += horizontalHeight
        }
        // 垂直分割宽度
        val verticalWidth = plotWidth / verticalDivider
        // 垂直绘制
        top = (paddingTop + topMargin)
        for (i in 0..verticalDivider) {
            canvas.drawLine(start, top, start, top + plotHeight, linePaint)
            start += verticalWidth
        }
        // 标准差范围区域渲染
        linePaint.color = bandColor
        linePaint.style = Paint.Style.FILL
        val left = paddingStart + leftMargin
        // Each bound becomes a distance below the plot top; with max 30, min 10 and stdUp 25, that
        // distance is plotHeight × 5/20, a quarter of the way down.
        val standardDeviationUpPosition = plotHeight * ((maxValue - stdUpValue) / range).toFloat()
        val upTop = paddingTop + topMargin
        top = upTop + standardDeviationUpPosition
        val right = left + plotWidth
        val standardDeviationDownPosition =
            plotHeight * ((maxValue - stdDownValue) / range).toFloat()
        val downTop = paddingTop + topMargin
        val bottom = downTop + standardDeviationDownPosition
        // 绘制标准差范围
        canvas.drawRect(left, top, right, bottom, linePaint)
        // 数据内容开始渲染

        linePaint.style = Paint.Style.STROKE
        // 绘制线画笔位置
        var lineStartX: Float = paddingStart + leftMargin
        val lineTop: Float = paddingTop + topMargin
        linePaint.color = lineColor
        linePaint.strokeWidth = UIUtil.dpToPx(1f).toFloat()
        // A single value becomes one point at the plot's top-left corner, with no y mapping.
        if (values.size == 1) {
            // 只画一个点
            canvas.drawPoint(lineStartX, lineTop, linePaint)
        } else {
            path.reset()
            // Points are spaced evenly from the left edge to the right edge; a plotWidth of 300
            // with 4 values gives steps of 100.
            var segmentWidth = plotWidth / (values.size - 1)
            values.forEachIndexed { index, item ->
                // y方向第一个点开始
                val y =
                    (lineTop + if (range == .0) {
                        // Equal values make the range zero, so the line is placed at mid-height
                        // instead of dividing by it.
                        plotHeight / 2
                    } else {
                        plotHeight * ((maxValue - item) / range).toFloat()
                    })
                if (index == 0)
                    path.moveTo(lineStartX, y)
                else
                    path.lineTo(lineStartX, y)
                lineStartX += segmentWidth
            }
            canvas.drawPath(path, linePaint)
        }

        // 渲染平均值
        linePaint.pathEffect = dashEffect
        // The dash is applied only now, so only the mean line is dashed.
        linePaint.strokeWidth = UIUtil.dpToPx(1f).toFloat()
        linePaint.color = meanLineColor
        var meanLineY = paddingTop + topMargin
        // Same mapping as the series: a mean equal to maxValue sits on the top gridline, and one
        // equal to minValue sits on the bottom.
        meanLineY += (plotHeight * ((maxValue - meanValue) / range).toFloat())
        val meanLineX = paddingStart + leftMargin
        // 平均值定义
        canvas.drawLine(
            meanLineX,
            meanLineY,
            (meanLineX + plotWidth),
            meanLineY,
            linePaint
        )

        // 渲染Text
        textPaint.color = axisTextColor
        textPaint.textSize = labelTextSize
        // Used only to drop the date baseline below the plot.
        val textHeight = ChartRenderUtils.getTextHeight(textPaint.fontMetrics)
        textPaint.textAlign = Paint.Align.LEFT
        val textStartX: Float = paddingStart + leftMargin + UIUtil.dpToPx(2f).toFloat()
        // 数值的位置都在第一个点
        var textPositionY = paddingTop + topMargin - UIUtil.dpToPx(5f).toFloat()

        // The maximum label sits 5dp above the top gridline, and each following label moves down
        // half the plot height onto the middle and bottom gridlines; the middle label shows the
        // average of max and min, not meanValue.
        canvas.drawText(
            AppUtils2.formatFixed(2, maxValue),
            textStartX,
            textPositionY,
            textPaint
        )
        // 处理中间位置
        textPositionY += (plotHeight / horizontalDivider)
        canvas.drawText(
            AppUtils2.formatFixed(2, (maxValue + minValue) / 2),
            textStartX,
            textPositionY,
            textPaint
        )

        // 处理最小值
        textPositionY +=
            (plotHeight / verticalDivider)
        canvas.drawText(
            AppUtils2.formatFixed(2, minValue),
            textStartX,
            textPositionY,
            textPaint
        )

        // 处理日期
        val offset: Float = UIUtil.dpToPx(5f).toFloat()
        // All three dates share one baseline: one text height plus 5dp below the plot's bottom
        // edge.
        textPositionY =
            (paddingTop + topMargin + plotHeight + textHeight) + offset
        val startDateString = DateUtils.reformatDate(
            startDate.toString(),
            "yyyyMMddHHmmssSSS",
            "yyyy/MM/dd"
        )
        canvas.drawText(
            startDateString,
            textStartX,
            textPositionY,
            textPaint
        )
        // The middle date is centered on the plot's horizontal midpoint.
        val dateX =
            paddingStart + leftMargin + (plotWidth / 2)
        textPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            DateUtils.reformatDate(
                middleDate.toString(),
                "yyyyMMddHHmmssSSS",
                "yyyy/MM/dd"
            ),
            dateX,
            textPositionY,
            textPaint
        )
        // 绘制最后一个数据的
        val endDateX = dateX + (plotWidth / verticalDivider - UIUtil.dpToPx(2f).toFloat())
        // The end date is right-aligned 2dp inside the plot's right edge, mirroring the 2dp inset
        // of the left-aligned labels.
        textPaint.textAlign = Paint.Align.RIGHT
        val endDateTextValue = DateUtils.reformatDate(
            endDate.toString(),
            "yyyyMMddHHmmssSSS",
            "yyyy/MM/dd"
        )
        canvas.drawText(
            endDateTextValue,
            endDateX,
            textPositionY,
            textPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each side has 12dp of margin; the vertical margins are 30dp to leave room for the value
        // labels above and the dates below.
        plotWidth = w - paddingStart - paddingEnd - leftMargin - rightMargin
        plotHeight = h - paddingTop - paddingBottom - topMargin - bottomMargin
    }

    /**
     * 读取数据，没有数据时标准差采用默认值
     */
    fun setValuationData(response: ValuationResponse?) {
        // 获取item
        val beanList = response?.beanList
        // 首先显示具体的数值
        if (!beanList.isNullOrEmpty()) {
            values.clear()
            // Sorted in place by the beans' own ordering; after sorting, the first entry supplies
            // the start date, the mean and the bounds, and the last entry supplies the end date.
            beanList.sort()
            meanValue = beanList.first().mean
            endDate = beanList.last().date
            startDate = beanList.first().date
            // Takes the upper-middle entry: a size of 5 gives index 2, and a size of 4 also gives
            // index 2.
            middleDate = if (beanList.size > 1) {
                beanList[beanList.size / 2].date
            } else {
                beanList[0].date
            }
            beanList.forEach {
                values.add(it.value)
            }
            // These extremes fix the scale: maxValue maps to the plot top and minValue to the plot
            // bottom.
            maxValue = values.max()
            minValue = values.min()
            AppLogger.logDebug(
                "CompanyValuationView",
                "max=$maxValue min=$minValue mean=$meanValue"
            )
            // postInvalidate also works from a background thread, so this setter need not be
            // called on the main thread.
            postInvalidate()
        }
        // 获取标准差位置
        if (!beanList.isNullOrEmpty()) {
            // 获取第一个点即可
            val list = beanList[0]
            // The bounds come only from the first entry after sorting.
            stdUpValue = list.stdUp
            stdDownValue = list.stdDown
        } else {
            // 默认为零
            stdUpValue = 0.0
            // On a null or empty response, only the bounds change; the series, dates and mean keep
            // their old values and no redraw is requested here.
            stdDownValue = 0.0
        }
    }

}

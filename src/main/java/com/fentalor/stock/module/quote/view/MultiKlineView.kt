/*
 * Plots the percent change of several stocks' closing prices on one shared chart, with each series
 * measured against its own first close. setData copies the stocks and per-index k-line lists into
 * parallel series and paths lists, tracks the overall highest and lowest change and the first and
 * last times, and posts a redraw. onSizeChanged derives the plot area and point spacing from the
 * view size. onDraw then paints the grid, one path per series, four percent labels on the left,
 * the start and end dates below the plot, and a one-row or two-row legend chosen by timeMode.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.kline.ChartRenderUtils
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData

/**
 * 多条曲线自定义视图
 * Multi k-line custom view.
 */
class MultiKlineView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    companion object {
        /**
         * Colors are picked by stock position, so a series line and its legend entry always use
         * the same entry of this array.
         */
        private val legendColors = arrayOf(
            ResUtils.getColor(R.color.pie_color3),
            ResUtils.getColor(R.color.finance_legend_1),
            ResUtils.getColor(R.color.Seance)
        )
    }


    /**
     * 各股票的 K 线数据
     * K-line data of each stock.
     */
    private val series = arrayListOf<List<KLineData>?>()

    /**
     * Kept parallel to series and paths by index; its size decides how many legend entries are
     * drawn.
     */
    private val stocks: ArrayList<Stock> = ArrayList()

    //为 true 时绘制两行的紧凑图例
    private var timeMode = false

    /**
     * One reusable Path per series, reset and rebuilt on every onDraw.
     */
    private val paths: ArrayList<Path> = ArrayList()

    private var flatColor = 0
    private var riseColor = 0
    private var fallColor = 0
    private var titleColor = 0
    private var dividerColor = 0
    /**
     * Horizontal distance between neighbouring points, plotWidth / (pointCount - 1). Both setData
     * and onSizeChanged recompute it, so either call order gives a value once the size is known.
     */
    private var pointSpacing = 0f
    /**
     * Plot area in pixels, set in onSizeChanged; until then both are 0.
     */
    private var plotWidth = 0f
    private var plotHeight = 0f

    /**
     * Stroke paint shared by the grid lines and the series paths; its color is switched before
     * each.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for all text and for the legend color bars, so each drawing step sets the color, size
     * or typeface it needs. The legends inherit the LEFT alignment that onDraw leaves set.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var leftMargin = UIUtil.dpToPx(16f)
    private var rightMargin = UIUtil.dpToPx(16f)

    private var topMargin = UIUtil.dpToPx(5f)
    private var bottomMargin = UIUtil.dpToPx(50f)

    private var horizontalDivisions = 12
    private var verticalDivisions = 3

    private var labelTextSize = 0
    private var valueTextSize = 0

    //显示 K 线的数目
    private var pointCount = 220
    /**
     * Time range across all non-empty series: maxTime is the latest last time and minTime the
     * earliest first time, with 0 meaning not yet set.
     */
    private var minTime = 0L
    private var maxTime = 0L
    /**
     * Extremes of change across all series, as fractions of each series' first close. Both start
     * at 0, so the value range always includes 0.
     */
    private var maxChange = 0.0
    private var minChange = 0.0

    init {
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = UIUtil.dpToPx(1f).toFloat()
        linePaint.strokeJoin = Paint.Join.ROUND
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = UIUtil.spToPx(12f).toFloat()
        // Runs after the field initializers above, so the attribute values replace their defaults.
        readAttributes(context, attributeSet)
    }

    /**
     * Positive change gives riseColor, negative gives fallColor, and exactly zero gives flatColor.
     */
    private fun colorFor(change: Double): Int {
        if (change > 0) {
            return riseColor
        }
        if (change < 0) {
            return fallColor
        }
        return flatColor
    }

    /**
     * Span of the y axis in fraction units; it is 0 when no series moves from its first close, and
     * onDraw handles that case separately.
     */
    private fun getValueRange() = this.maxChange - this.minChange

    /**
     * Draws one row at the top. Each stock gets a color bar, its name cut to 8 characters plus
     * "...", and its change from first to last close; x then advances by the bar width, 4dp, the
     * name width, the percent width and 24dp.
     */
    private fun drawLegend(canvas: Canvas?) {
        val rectWidth = UIUtil.dpToPx(16f)
        val rectHeight = UIUtil.dpToPx(2f)
        var currentX = paddingStart.toFloat() + leftMargin
        textPaint.textSize = UIUtil.spToPx(16f).toFloat()
        val textHeight = ChartRenderUtils.getTextHeight(textPaint.fontMetrics)
        // Centers the 2dp bar vertically within a row one text height tall.
        val currentY = paddingTop.toFloat() + (textHeight - rectHeight) / 2
        stocks.forEachIndexed { index, stock ->
            //绘制色块
            textPaint.color = legendColors[index]
            textPaint.typeface = Typeface.DEFAULT
            canvas?.drawRect(currentX, currentY, currentX + rectWidth, currentY + rectHeight, textPaint)
            currentX += rectWidth
            //绘制文本
            textPaint.color = ResUtils.getColor(R.color.dark_default_text_color)
            textPaint.textSize = UIUtil.spToPx(16f).toFloat()
            val currentText = if (stock.name.length > 8) {
                stock.name.substring(0, 8) + "..."
            } else stock.name
            canvas?.drawText(
                currentText,
                currentX + UIUtil.dpToPx(4f),
                paddingTop.toFloat() + textHeight * 3 / 4,
                textPaint
            )
            //绘制文字
            currentX += (UIUtil.dpToPx(4f) + ChartRenderUtils.getTextWidth(currentText, textPaint))
            // Stays a dash in flat color when the stock has no series or an empty one.
            var percentStr = "——"
            textPaint.color = colorFor(0.0)
            val kLineDataList = series.getOrNull(index)
            if (kLineDataList.isNullOrEmpty().not()) {
                textPaint.typeface = ResUtils.getFont(R.font.dinpro_medium)
                val benchmarkPrice = kLineDataList!!.first().close
                val lastPrice = kLineDataList.last().close
                // Example: a first close of 10 and a last close of 11 give chg 0.1, which reaches
                // the formatter as 10.0 with 2 decimals and is drawn in riseColor.
                val chg = (lastPrice - benchmarkPrice) / benchmarkPrice
                textPaint.color = colorFor(chg)
                percentStr = AppUtils2.formatSignedFixed(2, chg * 100) + "%"
            }
            textPaint.textSize = UIUtil.spToPx(14f).toFloat()
            canvas?.drawText(
                percentStr,
                currentX + UIUtil.dpToPx(4f),
                paddingTop.toFloat() + textHeight * 3 / 4,
                textPaint
            )
            currentX += ChartRenderUtils.getTextWidth(percentStr, textPaint)
            currentX += UIUtil.dpToPx(24f)
        }
    }

    /**
     * Two-row variant: each stock gets an equal share of the width, with its name ellipsized to
     * fit on the first row and its change on the second row directly beneath.
     */
    private fun drawCompactLegend(canvas: Canvas?) {
        if (stocks.isEmpty()) return  // 没有数据就不画

        val rectWidth = UIUtil.dpToPx(10f)
        val spacing = UIUtil.dpToPx(6f)
        val rectHeight = UIUtil.dpToPx(2f)

        // 从控件左边缘（含 padding）加上配置的 margin 起笔
        var currentX = paddingStart.toFloat() + leftMargin
        textPaint.textSize = UIUtil.spToPx(16f).toFloat()
        val textHeight = ChartRenderUtils.getTextHeight(textPaint.fontMetrics)
        // 设定一行高度，用于计算色块的行内垂直位置
        val rowHeight = textHeight
        // 色块上下居中
        val squareTop = paddingTop.toFloat() + (rowHeight - rectHeight) / 2
        // 文字基线在第一行
        val textBaseline1 = paddingTop.toFloat() + rowHeight * 3 / 4
        // 文字基线在第二行
        val textBaseline2 = paddingTop.toFloat() + rowHeight * 7 / 4

        // 可用总宽度（控件宽度减去左右 margin）
        val availableWidth = width - leftMargin - rightMargin
        // 每个图例项目的最大宽度：均分后减去色块和两个 spacing
        val maxItemWidth = availableWidth / stocks.size - rectWidth - spacing * 2

        // maxItemWidth is an even integer share of availableWidth less the bar and two spacings.
        // Example: 984 px across 3 stocks gives 328, and subtracting a 30 px bar and two 18 px
        // spacings leaves 262. Each item advances x by the bar, maxItemWidth and one spacing.
        for ((index, stock) in stocks.withIndex()) {
            // 绘制色块
            textPaint.color = legendColors[index]
            textPaint.typeface = Typeface.DEFAULT
            canvas?.drawRect(
                currentX,
                squareTop,
                currentX + rectWidth,
                squareTop + rectHeight,
                textPaint
            )
            currentX += rectWidth

            // 绘制股票名称（可能需要省略号）
            textPaint.color = ResUtils.getColor(R.color.dark_default_text_color)
            textPaint.textSize = UIUtil.spToPx(16f).toFloat()
            val displayName = TextUtils
                .ellipsize(
                    stock.name,
                    textPaint,
                    maxItemWidth.toFloat(),
                    TextUtils.TruncateAt.END
                )
                .toString()
            canvas?.drawText(displayName, currentX + spacing, textBaseline1, textPaint)

            // 绘制涨跌幅百分比（第二行，与名称左对齐）
            var percentStr = "——"
            textPaint.color = colorFor(0.0)
            series.getOrNull(index)?.let { kdata ->
                if (kdata.isNotEmpty()) {
                    textPaint.typeface = ResUtils.getFont(R.font.dinpro_medium)
                    val base = kdata.first().close
                    // A zero first close leaves the dash in place, avoiding a division by zero.
                    if (base != 0.0) {
                        val chg = (kdata.last().close - base) / base
                        textPaint.color = colorFor(chg)
                        percentStr = AppUtils2.formatSignedFixed(2, chg * 100) + "%"
                    }
                }
            }
            textPaint.textSize = UIUtil.spToPx(14f).toFloat()
            canvas?.drawText(percentStr, currentX + spacing, textBaseline2, textPaint)
            // 跳到下一个图例项目的起始 x
            currentX += maxItemWidth + spacing
        }
    }


    // 下标对应 R.styleable.MultiKlineView 中的属性
    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MultiKlineView)
        dividerColor = typedArray.getColor(
            0,
            ResUtils.getColor(R.color.msgDividerColor)
        )
        titleColor = typedArray.getColor(
            15,
            ResUtils.getColor(R.color.chip_title)
        )
        riseColor = typedArray.getColor(13, StockUtils.getRiseColor())
        fallColor = typedArray.getColor(8, StockUtils.getFallColor())
        flatColor = typedArray.getColor(
            9,
            ResUtils.getColor(R.color.flat)
        )
        labelTextSize =
            typedArray.getDimensionPixelSize(16, UIUtil.spToPx(12f))
        valueTextSize =
            typedArray.getDimensionPixelSize(17, UIUtil.spToPx(12f))
        leftMargin = typedArray.getDimensionPixelSize(3, UIUtil.dpToPx(16f))
        topMargin = typedArray.getDimensionPixelSize(4, UIUtil.dpToPx(5f))
        rightMargin = typedArray.getDimensionPixelSize(2, UIUtil.dpToPx(16f))
        // Falls back to 30dp here, which replaces the 50dp field initializer.
        bottomMargin = typedArray.getDimensionPixelSize(1, UIUtil.dpToPx(30f))
        horizontalDivisions = typedArray.getInt(5, 12)
        verticalDivisions = typedArray.getInt(14, 3)
        timeMode = typedArray.getBoolean(11, false)
        typedArray.recycle()
    }

    /**
     * Keys of nodes are stock positions, and a missing key yields a null series. An empty map
     * returns before anything is cleared, so the previous chart stays on screen.
     */
    fun setData(
        nodes: Map<Int, List<KLineData>>,
        stocks: List<Stock>
    ) {
        if (nodes.isEmpty()) {
            return
        }
        this.stocks.clear()
        this.stocks.addAll(stocks)
        // pointCount becomes the length of the longest series. A result of 0 or 1 falls back to
        // 220, so pointCount - 1 is never zero.
        pointCount = 0
        series.clear()
        paths.clear()
        maxChange = 0.0
        minChange = 0.0
        maxTime = 0L
        minTime = 0L
        val seriesList = arrayListOf<List<KLineData>?>()
        for (i in stocks.indices) {
            val item = nodes.get(i)
            seriesList.add(item)
        }
        seriesList.forEachIndexed { _, item ->
            val arePointsAdded = item?.let {
                pointCount = kotlin.math.max(item.size, pointCount)
                series.add(item)
                paths.add(Path())
                true
            } ?: kotlin.run {
                series.add(null)
                paths.add(Path())
                false
            }

            // series and paths gain one entry per stock, a null list included, so they always
            // have equal length and their indices line up with stocks.
            if (item.isNullOrEmpty() || !arePointsAdded)
                return@forEachIndexed
            val arr = item
            // Example: closes 10, 12 and 9 give a maxChange of (12 - 10) / 10 = 0.2 and a
            // minChange of (9 - 10) / 10 = -0.1. These are then merged into the view-wide
            // extremes.
            val maxChange =
                ((arr.maxByOrNull { it.close }?.close ?: 0.0) - arr.first().close) / arr.first().close
            val minChange =
                ((arr.minByOrNull { it.close }?.close ?: 0.0) - arr.first().close) / arr.first().close
            val minT = arr.first().time
            val maxT = arr.last().time
            this.maxChange = kotlin.math.max(this.maxChange, maxChange)
            this.minChange = kotlin.math.min(this.minChange, minChange)
            this.maxTime = kotlin.math.max(this.maxTime, maxT)
            // A time of 0 counts as unset, so the first non-empty series seeds minTime.
            this.minTime = if (this.minTime != 0L) kotlin.math.min(this.minTime, minT) else minT
        }
        if (pointCount <= 1) {
            pointCount = 220
        }
        // Before the first layout plotWidth is 0, and onSizeChanged computes the spacing instead.
        if (plotWidth > 0f) {
            pointSpacing = plotWidth / (pointCount - 1)
        }
        AppLogger.logDebug("MultiKlineView", "最大涨幅：$maxChange 最大跌幅：$minChange " +
                "最小时间：$minTime  最大时间：$maxTime")
        // postInvalidate may be called from any thread; it schedules onDraw.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // setData adds one entry per stock, so this is empty only before data arrives or when the
        // stock list is empty.
        if (series.isEmpty()) {
            return
        }
        linePaint.color = dividerColor
        val top = topMargin.toFloat()
        val bottom = top + plotHeight
        // Draws horizontalDivisions + 1 vertical lines and verticalDivisions + 1 horizontal lines
        // over the plot area, which starts at topMargin without adding paddingTop.
        val xStep = plotWidth / horizontalDivisions.toFloat()
        for (index in 0..horizontalDivisions) {
            val x = paddingStart + leftMargin + index * xStep
            canvas.drawLine(x, top, x, bottom, linePaint)
        }
        val yStep = plotHeight / verticalDivisions.toFloat()
        val left = (paddingStart + leftMargin).toFloat()
        val right = left + plotWidth
        for (index in 0..verticalDivisions) {
            val y = topMargin + index * yStep
            canvas.drawLine(left, y, right, y, linePaint)
        }
        paths.forEachIndexed { i, path ->
            path.reset() //重新计算前需要复位
            linePaint.color = legendColors[i]
            series[i]?.let {
                // Points are laid out from the right: the last k-line sits at the right plot edge
                // and each earlier one is pointSpacing further left, so series of different
                // lengths line up on their latest point. Example: 3 points with spacing 5 land at
                // right, right - 5 and right - 10.
                for (j in (it.size - 1) downTo 0) {
                    val x = width - paddingEnd - rightMargin - (it.size - 1 - j) * pointSpacing
                    // Maps maxChange to the plot top and minChange to its bottom. Example: with a
                    // max of 0.2 and a min of -0.1, a change of 0.05 gives plotHeight * 0.15 /
                    // 0.3, which is halfway down.
                    val y: Float = (if (this.getValueRange() == 0.0) {
                        plotHeight / 2
                    } else {
                        val change = (it[j].close - it[0].close) / it[0].close
                        (plotHeight * (this.maxChange - change) / this.getValueRange()).toFloat()
                    }) + topMargin
                    if (j == it.size - 1) {
                        path.moveTo(x, y)
                    } else {
                        path.lineTo(x, y)
                    }
                }
            }
            canvas.drawPath(path, linePaint)
        }

        // Draws four left-side labels at the top, one third, two thirds and bottom of the value
        // range, placed at fixed thirds of plotHeight whatever verticalDivisions is. Example: a
        // max of 0.2 and a min of -0.1 give labels near 0.2, 0.1, 0.0 and -0.1, each multiplied by
        // 100 before formatting and colored by its own sign.
        val upperValue = this.maxChange
        textPaint.typeface = ResUtils.getFont(R.font.dinpro_medium)
        textPaint.textSize = valueTextSize.toFloat()
        textPaint.color = colorFor(upperValue)
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            AppUtils2.formatFixed(2, upperValue * 100) + "%",
            (paddingStart + leftMargin + UIUtil.dpToPx(3f)).toFloat(),
            topMargin.toFloat() + UIUtil.dpToPx(15f),
            textPaint
        )

        val s = this.getValueRange() * 1 / 3
        val uValue = this.maxChange - s
        textPaint.color = colorFor(uValue)
        canvas.drawText(
            AppUtils2.formatFixed(2, uValue * 100) + "%",
            (paddingStart + leftMargin + UIUtil.dpToPx(3f)).toFloat(),
            topMargin.toFloat() + plotHeight * 1 / 3f + UIUtil.dpToPx(15f),
            textPaint
        )

        val ss = this.getValueRange() * 2 / 3
        val uuValue = this.maxChange - ss
        textPaint.color = colorFor(uuValue)
        canvas.drawText(
            AppUtils2.formatFixed(2, uuValue * 100) + "%",
            (paddingStart + leftMargin + UIUtil.dpToPx(3f)).toFloat(),
            topMargin.toFloat() + plotHeight * 2 / 3f + UIUtil.dpToPx(15f),
            textPaint
        )

        val floorValue = this.minChange
        textPaint.color = colorFor(floorValue)
        canvas.drawText(
            AppUtils2.formatFixed(2, floorValue * 100) + "%",
            (paddingStart + leftMargin + UIUtil.dpToPx(3f)).toFloat(),
            (topMargin.toFloat() + plotHeight - UIUtil.dpToPx(3f)),
            textPaint
        )


        // Dates sit 20dp below the plot bottom, which is height - paddingBottom - bottomMargin.
        // The latest time is right-aligned at the right plot edge and the earliest is left-aligned
        // at the left edge.
        var time: String = QuoteTextFormatter.formatDateOnly(maxTime)
        textPaint.color = titleColor
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = labelTextSize.toFloat()
        textPaint.textAlign = Paint.Align.RIGHT
        // 水平：控件宽度 - paddingEnd - rightMargin
        var x = (width - paddingEnd - rightMargin).toFloat()
        var y = (height - paddingBottom - bottomMargin).toFloat() + UIUtil.dpToPx(20f)
        canvas.drawText(time, x, y, textPaint)
        time = QuoteTextFormatter.formatDateOnly(minTime)
        textPaint.textAlign = Paint.Align.LEFT
        x = (paddingStart + leftMargin).toFloat()
        y = (height - paddingBottom - bottomMargin).toFloat() + UIUtil.dpToPx(20f)
        canvas.drawText(time, x, y, textPaint)

        //绘制legend
        if(timeMode) {
            // Both legends draw with the LEFT alignment that the date labels above leave set.
            drawCompactLegend(canvas)
        } else {
            drawLegend(canvas)
        }
    }

    /**
     * plotHeight subtracts paddingBottom but not paddingTop, which matches onDraw measuring from
     * topMargin alone.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        plotWidth = (w - paddingStart - paddingEnd - leftMargin - rightMargin).toFloat()
        plotHeight = (h - topMargin - bottomMargin - paddingBottom).toFloat()
        pointSpacing = (plotWidth / (pointCount - 1).toFloat())
    }
}

/*
 * Draws a horizontal bar chart of volume by price level from a ListData, with one line per column
 * whose length follows its volume. Each bar's vertical position comes from either its column index
 * or a price-to-pixel scale. setData and setPriceOverrides store state and post a redraw, and
 * onSizeChanged records the size that onDraw needs before it draws anything. drawChips and
 * drawPriceMarkers both read the override fields through the effective min and max helpers, so
 * bars and labelled price lines share one range. Double taps go to doubleClickListener, and every
 * touch event is consumed.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import math.MathUtils

class ChipDistributionView : View {
    val logTag = "ChipDistributionView"
    private val averageColor = ResUtils.getColor(R.color.chip_average)
    private val whiteColor = ResUtils.getColor(R.color.white)
    private val dividerColor = ResUtils.getColor(R.color.klineDividerColor)
    private val defaultTextColor = ResUtils.getColor(R.color.klineTextColorDefault)
    private val supportColor = ResUtils.getColor(R.color.chip_support)
    private val pressureColor = ResUtils.getColor(R.color.chip_pressure)

    private val tagHeight = DensityUtils.dpToPx(13f)
    private val padding = DensityUtils.dpToPx(2f)

    /**
     * Pixels per column in index mode, recomputed on each drawChips as chartHeight divided by
     * column count; for example 200 px and 50 columns give 4 px.
     */
    private var indexScale = 0f

    private var chartHeight = 0
    private var chartWidth = 0
    private var listData: ChipDistributionData.ListData? = null
    val paint = Paint()

    /**
     * When set, this replaces the data's own bound for the visible price range, bar filtering and
     * marker positions.
     */
    private var maxPriceOverride: Double? = null
    private var minPriceOverride: Double? = null
    /**
     * Pixels per price unit; only positive values are used, otherwise a scale is derived at draw
     * time.
     */
    private var fixedScale: Double? = null

    private val textPaint = TextPaint()
    private val tagRect = RectF()
    private val chartRect = RectF()
    private val gestureDetector: GestureDetector
    private var showDivider = true
    var doubleClickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(context, attrs)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.SQUARE
        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = DensityUtils.dpToPx(1f).toFloat()
        textPaint.textSize = DensityUtils.spToPx(10f).toFloat()
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.dinpro_regular)
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A set listener's onClick yields Unit, which is non-null, so the tap counts
                    // as handled; with no listener the default result applies.
                    return doubleClickListener?.onClick(this@ChipDistributionView) != null || super.onDoubleTap(
                        e
                    )
                }
            })
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipDistributionView)
        // Reads the first styleable entry and defaults to showing the divider.
        showDivider = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    private fun effectiveMaxPrice(data: ChipDistributionData.ListData): Double {
        return maxPriceOverride ?: data.maxPrice
    }

    private fun effectiveMinPrice(data: ChipDistributionData.ListData): Double {
        return minPriceOverride ?: data.minPrice
    }

    fun setData(data: ChipDistributionData.ListData?) {
        // A null value leaves only the divider to be drawn.
        this.listData = data
        data?.let {
            AppLogger.logDebug(
                logTag, "最大价格=${it.maxPrice};压力位=${it.pressPosition};" +
                        "平均成本=${it.avgCost};支撑位=${it.supPosition};最小价格=${it.minPrice}"
            )
        }
        postInvalidate()
    }

    /**
     * 设置价格上下限与像素比例尺的覆盖值。
     * 上下限都为空，或上限不大于下限时不做任何处理。
     *
     * @param maxPrice 覆盖的最高价，为 `null` 时使用数据自身的最高价。
     * @param minPrice 覆盖的最低价，为 `null` 时使用数据自身的最低价。
     * @param scale 像素比例尺；为空或不大于 0 时按自身高度计算。
     */
    fun setPriceOverrides(maxPrice: Double?, minPrice: Double?, scale: Double?) {
        // Both bounds null keeps the previous overrides and scale unchanged.
        if (maxPrice == null && minPrice == null) {
            return
        }
        // An inverted or empty range is rejected, again keeping the previous state.
        if (maxPrice != null && minPrice != null && maxPrice <= minPrice) {
            return
        }
        // A null side here clears that side's override, so that end falls back to the data's own
        // price.
        maxPriceOverride = maxPrice
        minPriceOverride = minPrice
        // Stored as given; a null or non-positive scale is ignored when drawing.
        fixedScale = scale
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogger.logDebug(logTag, "onDraw")
        // Both sizes stay zero until onSizeChanged has run.
        if (chartWidth == 0 || chartHeight == 0) {
            return
        }

        drawDivider(canvas)
        listData?.let {
            if (!it.column.isNullOrEmpty() && it.maxVol != 0L) {
                drawChips(canvas)
                drawPriceMarkers(canvas)
            }
        }
    }

    private fun drawDivider(canvas: Canvas) {
        if (!showDivider) {
            return
        }
        paint.color = dividerColor
        paint.strokeWidth = 1f
        // The 0.5 offset centres a 1 px stroke on a pixel row, so it is not blurred across two
        // rows.
        canvas.drawLine(
            0f, 0.5f, chartWidth.toFloat(), 0.5f, paint
        )
        canvas.drawLine(
            0f, chartHeight - 0.5f, chartWidth.toFloat(), chartHeight - 0.5f, paint
        )
    }

    /**
     * 按价格比例尺计算可见价格范围内每列的笔画宽度；
     * 比例尺无效或范围无法计算时返回 [baseIndexScale]。
     */
    private fun computeBarWidth(
        baseIndexScale: Float,
        priceScale: Double,
        data: ChipDistributionData.ListData
    ): Float {
        // Index mode keeps the evenly spaced column height.
        if (priceScale <= 0) {
            return baseIndexScale
        }
        val columns = data.column
        val drawTop: Float
        val drawStart: Int
        // If the data reaches past the visible top, drawing starts at y 0 with the first column
        // priced at or below the visible max.
        if (data.maxPrice >= effectiveMaxPrice(data)) {
            drawTop = 0f
            drawStart = columns.indexOfFirst { it.price <= effectiveMaxPrice(data) }
        } else {
            // If the visible max lies above the data, the bars start lower by the price gap times
            // the scale; for example visible max 12, data max 10 and scale 20 put the top at 40
            // px.
            drawTop = ((effectiveMaxPrice(data) - data.maxPrice) * priceScale).toFloat()
            drawStart = 0
        }
        val drawBottom: Float
        val drawEnd: Int
        if (data.minPrice <= effectiveMinPrice(data)) {
            drawBottom = height.toFloat()
            // The +1 makes drawEnd exclusive; if no column qualifies, indexOfLast gives -1 and
            // drawEnd becomes 0.
            drawEnd = columns.indexOfLast { it.price >= effectiveMinPrice(data) } + 1
        } else {
            drawBottom = ((effectiveMaxPrice(data) - data.minPrice) * priceScale).toFloat()
            drawEnd = columns.size
        }
        val drawHeight = drawBottom - drawTop
        val columnCount = drawEnd - drawStart
        // For example 200 px over 40 visible columns gives 5 px strokes, so adjacent bars touch
        // without overlapping.
        return if (drawHeight > 0f && columnCount > 0) drawHeight / columnCount else baseIndexScale
    }

    /**
     * 比例尺有效时按价格计算列的 Y 坐标，否则按列序号计算。
     */
    private fun columnY(
        baseIndexScale: Float,
        priceScale: Double,
        index: Int,
        data: ChipDistributionData.ListData,
        column: ChipDistributionData.ColumnData
    ): Float {
        // Price mode measures down from the visible max; for example max 12, price 11.5 and scale
        // 20 give y 10.
        return if (priceScale > 0) {
            ((effectiveMaxPrice(data) - column.price) * priceScale).toFloat()
        } else {
            // Index mode centres the bar in its slot; for example index 2 with 4 px slots gives y
            // 10.
            baseIndexScale * (index + 0.5f)
        }
    }

    private fun drawChips(canvas: Canvas) {
        val data = listData ?: return
        indexScale = chartHeight.toFloat() / data.column.size.toFloat()
        // A positive fixedScale wins, and otherwise a scale is derived only when an override
        // exists. An equal-price range yields infinity and falls back to 0, which means index
        // mode.
        val priceScale = fixedScale?.takeIf { it > 0.0 }
            ?: if (maxPriceOverride != null || minPriceOverride != null) {
                (chartHeight / (effectiveMaxPrice(data) - effectiveMinPrice(data)))
                    .takeIf { it > 0.0 && it.isFinite() } ?: 0.0
            } else {
                0.0
            }
        val lineWidth = computeBarWidth(indexScale, priceScale, data)
        paint.strokeWidth = lineWidth
        // Reserves room on the right for a label the width of the pressure price text.
        val maxTextWidth = textPaint.measureText(data.pressPosition.toString())
        // Leftover width per volume unit; with equal min and max volume this Float division gives
        // infinity or NaN, which the branch below avoids.
        val volumeScale =
            (chartWidth - maxTextWidth - padding * 2) / (data.maxVol - data.minVol)
        AppLogger.logDebug(
            logTag,
            "点的个数${data.column.size};画笔宽度=${lineWidth};indexScale=$indexScale;" +
                "volumeScale=$volumeScale;priceScale=$priceScale"
        )

        data.column?.forEachIndexed { index, column ->
            if (column.price !in effectiveMinPrice(data)..effectiveMaxPrice(data)) {
                // Skipped columns keep their index, so index-mode positions of the remaining bars
                // do not shift.
                return@forEachIndexed
            }
            val startX = 0f
            val startY = columnY(indexScale, priceScale, index, data, column)
            val endX = if (data.maxVol == data.minVol) {
                // With uniform volume every bar spans the full available width.
                chartWidth - maxTextWidth - padding * 2
            } else {
                ((column.vol - data.minVol) * volumeScale).toFloat()
            }
            val endY = startY
            // Prices at or below the close use the fall colour, and higher prices use the rise
            // colour.
            paint.color = if (column.price - data.close <= 0) {
                StockUtils.getFallColor()
            } else {
                StockUtils.getRiseColor()
            }
            canvas.drawLine(startX, startY, endX, endY, paint)
        }
    }

    private fun drawPriceMarkers(canvas: Canvas) {
        // Only the vertical extent matters; it bounds where labels may be clamped.
        chartRect.set(0f, 0f, 0f, chartHeight.toFloat())
        listData?.let {
            // The zero checks guard the division that derives the price scale below.
            if (it.maxPrice != 0.0
                && it.minPrice != 0.0
                && effectiveMaxPrice(it) - effectiveMinPrice(it) != 0.0
                && chartHeight != 0
            ) {
                // Unlike drawChips, this falls back to height over range even without overrides,
                // so markers are always price-positioned while bars may be index-positioned.
                val priceScale = fixedScale?.takeIf { scale -> scale > 0.0 }
                    ?: chartHeight / (effectiveMaxPrice(it) - effectiveMinPrice(it))
                // The visible max and min get plain text labels with no box or line.
                drawPriceLine(
                    it,
                    effectiveMaxPrice(it),
                    priceScale,
                    pressureColor,
                    defaultTextColor,
                    drawBox = false,
                    drawPriceTextLine = false,
                    null,
                    canvas
                )
                drawPriceLine(
                    it,
                    effectiveMinPrice(it),
                    priceScale,
                    pressureColor,
                    defaultTextColor,
                    drawBox = false,
                    drawPriceTextLine = false,
                    null,
                    canvas
                )
                // Pressure, support and average cost get a filled tag and a line across the chart.
                drawPriceLine(
                    it,
                    it.pressPosition,
                    priceScale,
                    pressureColor,
                    whiteColor,
                    drawBox = true,
                    drawPriceTextLine = true,
                    null,
                    canvas
                )
                drawPriceLine(
                    it,
                    it.supPosition,
                    priceScale,
                    supportColor,
                    whiteColor,
                    drawBox = true,
                    drawPriceTextLine = true,
                    null,
                    canvas
                )
                drawPriceLine(
                    it,
                    it.avgCost,
                    priceScale,
                    averageColor,
                    whiteColor,
                    drawBox = true,
                    drawPriceTextLine = true,
                    null,
                    canvas
                )
            }
        }
    }

    private fun drawPriceLine(
        data: ChipDistributionData.ListData,
        priceValue: Double,
        priceScale: Double,
        textBgColor: Int,
        textColor: Int,
        drawBox: Boolean,
        drawPriceTextLine: Boolean,
        pathEffect: PathEffect?,
        canvas: Canvas
    ) {
        // Prices that are non-positive or outside the visible range get no marker.
        if (priceValue <= 0 || priceValue > effectiveMaxPrice(data) || priceValue < effectiveMinPrice(data)) {
            return
        }
        val startX = 0f
        val startY = (effectiveMaxPrice(data) - priceValue) * priceScale
        // Clamps the tag centre so the tag stays inside the chart; for example height 200 and a 13
        // px tag allow centres from 6.5 to 193.5.
        val boxMiddle =
            MathUtils.min(
                MathUtils.max(
                    startY.toFloat(),
                    chartRect.top + tagHeight / 2f
                ), chartRect.bottom - tagHeight / 2f
            )
        // Averaging the font metrics' top and bottom offsets centres the glyphs vertically on
        // boxMiddle.
        val baseline = boxMiddle - textPaint.fontMetrics.top / 2 - textPaint.fontMetrics.bottom / 2
        AppLogger.logDebug(logTag, "指标基准线=$baseline")
        val curPositionText = AppUtils2.formatFixed(data.priceBase, priceValue)
        val curPositionWith = textPaint.measureText(curPositionText)
        // The line and box share textPaint in the tag colour, and the line stops where the label
        // text begins.
        if (drawPriceTextLine) {
            textPaint.color = textBgColor
            textPaint.pathEffect = pathEffect
            canvas.drawLine(
                startX,
                startY.toFloat(),
                chartWidth.toFloat() - curPositionWith,
                startY.toFloat(),
                textPaint
            )
        }

        // The tag spans the text width plus padding on both sides, right-aligned to the chart
        // edge.
        tagRect.set(
            chartWidth.toFloat() - curPositionWith - padding * 2,
            boxMiddle - tagHeight / 2f,
            chartWidth.toFloat(),
            boxMiddle + tagHeight / 2f
        )
        if (drawBox) {
            canvas.drawRoundRect(tagRect, padding.toFloat(), padding.toFloat(), textPaint)
        }

        textPaint.color = textColor
        // The path effect is cleared so later text and lines are not drawn with it.
        textPaint.pathEffect = null
        // The text is right-aligned, inset by one padding from the right edge.
        canvas.drawText(
            curPositionText,
            chartWidth - textPaint.measureText(
                curPositionText
            ) - padding, baseline, textPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onDraw uses these cached sizes, not width and height, except computeBarWidth, which
        // reads height.
        chartWidth = w
        chartHeight = h
        AppLogger.logDebug(logTag, "宽度=$w;高度=$h")
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees every event first so it can recognise a double tap.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        super.onTouchEvent(event)
        // Returning true even for unhandled events keeps the rest of each gesture coming to this
        // view, which double-tap detection needs.
        return true
    }
}

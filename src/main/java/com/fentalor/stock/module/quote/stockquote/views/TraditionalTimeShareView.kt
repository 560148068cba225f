/*
 * Draws a compact intraday price chart for the two trading sessions in timeNodes. The drawing has
 * a frame, four horizontal grid lines, a dashed divider at the end of the first session, and an
 * axis with start, middle and end time labels. The price line itself is drawn by a SeltaLixChart
 * renderer. The renderer is created lazily from the stock and the preClose/high/low fields, so
 * setStock and updateQuote should run before bindSeltaLixStream feeds it data. When a renderer
 * exists, onDraw adds high and low price tags and a dashed base-price line taken from it,
 * formatted with the priceBase of the last stream.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.SeltaLixStream
import app.kline.ChartRenderUtils
import quote.QuoteUtils
import app.seltalix.SeltaLixChart

/**
 * @Description Traditional style
 */
class TraditionalTimeShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)


    // HK trading sessions (09:30-12:00, 13:00-16:00), as QuoteUtils.getTradeTimeSections gives for HK.
    private val timeNodes: Array<IntArray> = arrayOf(intArrayOf(930, 1200), intArrayOf(1300, 1600))
    /**
     * Counted by QuoteUtils from timeNodes. onDraw divides the width by this count to place the
     * session divider, so a point's x position is proportional to its minute index.
     */
    private val totalMinutes = QuoteUtils.getTradeTimeNodeCount(timeNodes)
    private var stock: Stock? = null


    private var preClose: Double = 0.0
    private var high: Double = 0.0
    private var low: Double = 0.0
    /**
     * Set from each bound stream's price_base before any redraw it triggers. reBuildNum uses it to
     * format the three price labels.
     */
    private var priceBase = 2
    private var chartRenderer: SeltaLixChart? = null
    private val chartRect: Rect = Rect()
    private val tagRect: Rect = Rect() //标签背景矩形
    private val dashEffect: DashPathEffect = DashPathEffect(floatArrayOf(8f, 8f, 8f, 8f), 0f)

    private val boldTypeface: Typeface
    private val regularTypeface: Typeface

    /**
     * Both fonts are loaded once here and reused on every draw: bold for the high and low tags,
     * regular for the axis times and the base price.
     */
    init {
        boldTypeface = ResUtils.getFont(R.font.dinpro_medium)
        regularTypeface = ResUtils.getFont(R.font.dinpro_regular)
        QuoteUtils.init(context)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Leaves 5dp above and 25dp below the plot area, across the full width. The bottom 25dp is the
     * same band onDraw uses for the time axis and as the lower edge of the low tag. This runs from
     * onSizeChanged, so the rect follows the view size.
     */
    private fun updateChartRect() {
        chartRect.top = DensityUtils.dpToPx(5f)
        chartRect.bottom = height - DensityUtils.dpToPx(25f)
        chartRect.left = 0
        chartRect.right = width
        chartRenderer?.setChartRect(chartRect)
        AppLogger.logDebug("TraditionalTimeShareView", chartRect.toShortString())

    }


    /**
     * The renderer is built from the current preClose, high and low. Call updateQuote first, or
     * the chart starts from zeros.
     */
    private fun initChart() {
        // Without a stock no renderer is created, and bindSeltaLixStream then returns early.
        val s = stock ?: return
        chartRenderer = SeltaLixChart(
            this,
            s,
            0,
            chartRect,
            preClose,
            high,
            low,
            false
        )
    }

    /**
     * After this, the next bindSeltaLixStream builds a fresh renderer from the zeroed fields.
     */
    fun reset() {
        // Dropping the renderer makes the next onDraw stop after the axis labels, because the
        // price tags and base line require it.
        chartRenderer = null
        postInvalidate()
        high = 0.0
        low = 0.0
        preClose = 0.0
    }

    /**
     * A missing quote, or a zero previous close, clears the whole range. Otherwise high and low
     * are replaced only by non-zero values, so a zero field keeps the previous value. The result
     * is always pushed to an existing renderer.
     */
    fun updateQuote(quoteInfo: QuoteInfo?) {

        if (quoteInfo == null || quoteInfo.quote_data == null) {
            high = 0.0
            low = 0.0
            preClose = 0.0
        } else {
            val quoteData = quoteInfo.quote_data
            preClose = quoteData.pclose
            if (ChartRenderUtils.doubleEqualsZero(preClose)) {
                high = 0.0
                low = 0.0
            } else {
                if (!ChartRenderUtils.doubleEqualsZero(quoteData.high)) {
                    high = quoteData.high
                }
                if (!ChartRenderUtils.doubleEqualsZero(quoteData.low)) {
                    low = quoteData.low
                }
            }
        }
        chartRenderer?.updateRange(high, low)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //draw 外边框
        linePaint.strokeWidth = DensityUtils.dpToPx(0.5f).toFloat()
        linePaint.color = ResUtils.getColor(R.color.color_stroke_traditional)
        linePaint.style = Paint.Style.STROKE
        linePaint.pathEffect = null

        canvas.drawRect(
            0f,
            DensityUtils.dpToPx(1f).toFloat(),
            (width - DensityUtils.dpToPx(1f)).toFloat(),
            (height - DensityUtils.dpToPx(1f)).toFloat(),
            linePaint
        )
        //draw 水平和垂直 分割线
        val gridYHeight = (height - DensityUtils.dpToPx(30f)) / 5f //图表区分5格,画4条水平分割线
        // The region below the 5dp top margin and above the 25dp bottom band is split into five
        // bands by four lines. For example, at height 230dp each band is 40dp, so lines fall at
        // 45, 85, 125 and 165dp.
        val startX = DensityUtils.dpToPx(2f).toFloat()
        var startY = DensityUtils.dpToPx(5f).toFloat()
        val stopX = (width - DensityUtils.dpToPx(2f)).toFloat()
        linePaint.color = ResUtils.getColor(R.color.color_stroke_traditional)
        for (i in 0 until 4) {
            startY += gridYHeight
            canvas.drawLine(startX, startY, stopX, startY, linePaint)
        }

        val startTime = timeNodes[0]
        // Converts HHmm to minutes since midnight: 930 becomes 9*60+30 = 570.
        val startMinute = startTime[0] / 100 * 60 + startTime[0] % 100
        val endTime = timeNodes[0]
        val endMinute = endTime[1] / 100 * 60 + endTime[1] % 100

        // Both ends come from the first session, so this is its length in minutes. For 09:30-12:00
        // it is 720-570 = 150, and the dashed divider sits at width*151/totalMinutes.
        val startX2 = (endMinute - startMinute).toFloat()
        val stopX2 = (width * (startX2 + 1)) / totalMinutes
        val startY2 = DensityUtils.dpToPx(3f).toFloat()
        val stopY2 = (height - DensityUtils.dpToPx(25f)).toFloat()
        linePaint.pathEffect = dashEffect
        canvas.drawLine(stopX2, startY2, stopX2, stopY2, linePaint)
        linePaint.pathEffect = null

        //draw seltaLix Path
        chartRenderer?.onDraw(canvas, 0, -1, -1f)

        //draw 底部坐标
        val startX3 = DensityUtils.dpToPx(2f).toFloat()
        val stopX3 = (width - DensityUtils.dpToPx(2f)).toFloat()
        val startY3 = (height - DensityUtils.dpToPx(20f)).toFloat()
        val stopY3 = (height - DensityUtils.dpToPx(20f)).toFloat()
        linePaint.color = ResUtils.getColor(R.color.dark_second_text_color)
        canvas.drawLine(startX3, startY3, stopX3, stopY3, linePaint)
        val startX4 = (DensityUtils.dpToPx(5f)).toFloat()
        val stopX4 = startX4
        val startY4 = (height - DensityUtils.dpToPx(25f)).toFloat()
        val stopY4 = (height - DensityUtils.dpToPx(20f)).toFloat()
        // From here linePaint is 1dp and FILL_AND_STROKE. That setting draws the three axis ticks
        // and also fills the tag backgrounds further down.
        linePaint.strokeWidth = DensityUtils.dpToPx(1f).toFloat()
        linePaint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawLine(startX4, startY4, stopX4, stopY4, linePaint) //开始坐标下的竖线
        textPaint.typeface = regularTypeface
        textPaint.color = ResUtils.getColor(R.color.dark_second_text_color)
        textPaint.textSize = DensityUtils.spToPx(6f).toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            QuoteUtils.getTimeHHmmStr(timeNodes[0][0]),
            (DensityUtils.dpToPx(4f)).toFloat(),
            (height - DensityUtils.dpToPx(10f)).toFloat(),
            textPaint
        )//开始时间
        // The middle tick and time label share stopX2, so they line up with the dashed session
        // divider.
        canvas.drawLine(
            stopX2,
            (height - DensityUtils.dpToPx(25f)).toFloat(),
            stopX2,
            stopY4,
            linePaint
        ) //中间坐标下的竖线
        textPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            QuoteUtils.getTimeHHmmStr(timeNodes[0][1]),
            stopX2,
            (height - DensityUtils.dpToPx(10f)).toFloat(),
            textPaint
        ) //中间时间
        val startX5 = (width - DensityUtils.dpToPx(5f)).toFloat()
        val stopX5 = startX5
        canvas.drawLine(
            startX5,
            (height - DensityUtils.dpToPx(25f)).toFloat(),
            stopX5,
            stopY4,
            linePaint
        ) //结束坐标下的竖线
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            QuoteUtils.getTimeHHmmStr(timeNodes[1][1]),
            (width - DensityUtils.dpToPx(5f)).toFloat(),
            (height - DensityUtils.dpToPx(10f)).toFloat(),
            textPaint
        ) //结束时间

        // Everything below reads prices from the renderer, so without one only the grid and time
        // axis are drawn.
        if (chartRenderer == null) return
        //draw high marker
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = DensityUtils.spToPx(10f).toFloat()
        textPaint.typeface = boldTypeface
        val maxString = ChartRenderUtils.reBuildNum(priceBase, chartRenderer!!.getMaxPrice());
        val maxTextWidth = ChartRenderUtils.getTextWidth(maxString, textPaint)
        // The high tag is pinned to the top-left of the chart area: 15dp tall and 10dp wider than
        // its text. The left edge is then moved in 5dp so the text is padded inside the filled
        // background.
        tagRect.left = 0
        tagRect.top = DensityUtils.dpToPx(5f)
        tagRect.bottom = tagRect.top + DensityUtils.dpToPx(15f)
        tagRect.right = tagRect.left + maxTextWidth + DensityUtils.dpToPx(10f)
        linePaint.color = ResUtils.getColor(R.color.colorPrimary)
        canvas.drawRect(tagRect, linePaint)
        tagRect.left = tagRect.left + DensityUtils.dpToPx(5f)
        ChartRenderUtils.drawText(
            canvas, textPaint, maxString, tagRect, Gravity.CENTER_VERTICAL
        )

        //draw low marker
        val minPriceTxt = ChartRenderUtils.reBuildNum(
            priceBase,
            chartRenderer!!.getMinPrice()
        )
        val minTextWidth = ChartRenderUtils.getTextWidth(minPriceTxt, textPaint)
        // The low tag mirrors the high tag, with its bottom on the chart's 25dp lower margin.
        tagRect.left = 0
        tagRect.bottom = height - DensityUtils.dpToPx(25f)
        tagRect.top = tagRect.bottom - DensityUtils.dpToPx(15f)
        tagRect.right = tagRect.left + minTextWidth + DensityUtils.dpToPx(10f)
        linePaint.color = ResUtils.getColor(R.color.colorPrimary)
        canvas.drawRect(tagRect, linePaint)
        tagRect.left = tagRect.left + DensityUtils.dpToPx(5f)
        ChartRenderUtils.drawText(
            canvas, textPaint, minPriceTxt, tagRect, Gravity.CENTER_VERTICAL
        )

        //draw base line
        val basePriceY = chartRenderer!!.getBasePriceY()
        // The base line is drawn only when its y falls strictly inside the plot area between the
        // 5dp and 25dp margins. This keeps it off the tags' edges and the axis when the base price
        // is outside the visible range.
        if (basePriceY > DensityUtils.dpToPx(5f) && basePriceY < height - DensityUtils.dpToPx(
                25f
            )
        ) {
            linePaint.color = ResUtils.getColor(R.color.color_dashline_traditional)
            linePaint.style = Paint.Style.STROKE
            linePaint.pathEffect = dashEffect
            val basePriceString =
                ChartRenderUtils.reBuildNum(priceBase, chartRenderer!!.getBasePrice())
            textPaint.textSize = DensityUtils.spToPx(8f).toFloat()
            textPaint.typeface = regularTypeface
            textPaint.textAlign = Paint.Align.RIGHT

            val textWidth = ChartRenderUtils.getTextWidth(basePriceString, textPaint)
            // The dashed line stops 10dp plus the label width short of the right edge, leaving
            // room for the base-price label.
            val basePriceX =
                width - DensityUtils.dpToPx(10f).toFloat() - textWidth
            canvas.drawLine(0f, basePriceY.toFloat(), basePriceX, basePriceY.toFloat(), linePaint)
            // draw basePrice
            textPaint.textAlign = Paint.Align.LEFT
            // The label box runs from the end of the line to the view edge, in a 10dp band centred
            // on the line's y.
            tagRect.left = (basePriceX).toInt()
            tagRect.right = width
            tagRect.top = basePriceY.toInt() - DensityUtils.dpToPx(5f)
            tagRect.bottom = tagRect.top + DensityUtils.dpToPx(10f)
            textPaint.color = ResUtils.getColor(R.color.color_dashline_traditional)
            ChartRenderUtils.drawText(
                canvas,
                textPaint,
                basePriceString,
                tagRect,
                Gravity.TOP
            )
        }
    }

    /**
     * The plot rect depends on width and height, so it is recomputed on every size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateChartRect()
    }

    /**
     * A different stock with another id (both non-null) discards the renderer and builds a new one
     * with zeroed price fields. The same reference returns early. A null on either side, or the
     * same id, only stores the stock and keeps the current renderer.
     */
    fun setStock(newStock: Stock?) {
        val oldStock = stock
        if (oldStock === newStock) return
        if (oldStock != null && newStock != null) {
            if (!oldStock.equalsId(newStock)) {
                stock = newStock
                reset()
                initChart()
                return
            }
        }
        stock = newStock
    }

    /**
     * Creates the renderer if needed; without a stock none exists and the stream is ignored. Only
     * true results from the async add trigger a redraw. Errors are logged instead of thrown.
     */
    fun bindSeltaLixStream(tsStream: SeltaLixStream) {
        priceBase = tsStream.price_base
        if (chartRenderer == null) {
            initChart()
        }
        val success = chartRenderer?.addDataAsync(tsStream) ?: return
        success.filter { it }?.subscribe(
            { postInvalidate() },
            { AppLogger.logException("TraditionalTimeShareView", it) })
    }
}

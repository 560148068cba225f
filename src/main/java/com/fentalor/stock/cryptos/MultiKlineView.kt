/*
 * Draws one percentage-change line per series on a shared grid, with a legend and a long-press
 * crosshair that reports the values under the finger. setKLineNode stores the series, aligns them
 * to the right edge and works out a shared value range in which each close is measured against the
 * series' first non-null close; onSizeChanged fixes the chart box and node spacing. onDraw paints
 * layers in order: grid, lines, axis labels, legend, then crosshair on top, all sharing two paints
 * whose state each step sets for itself. Touch handling arms a long-press timer, turns the
 * crosshair on, tracks moves and hides it after a delay, sending each update to a
 * LongPressListener.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData

import app.kline.ChartRenderUtils
import app.util2.AppUtils2
import app.util2.UIUtil
import math.MathUtils
import app.optional.TextWidthUtils
import kotlin.math.roundToInt

/**
 * 自定义K线图控件
 */
class MultiKlineView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : View(context, attr) {


    /**
     * Position of the last ACTION_DOWN; the long-press runnable and the hide runnable place the
     * crosshair here.
     */
    private var mLastMotionX = 0
    private var mLastMotionY = 0
    private var mIsPointDown = false

    /**
     * One entry per non-null series given to setKLineNode, kept in the same order as mPaths; an
     * entry may hold null nodes, which mark gaps.
     */
    private val mMultiNodes = mutableListOf<List<KLineData?>?>()
    /**
     * Largest and smallest change seen across all series, as fractions (0.2 means +20%); both are
     * reset to 0.0 before scanning, so the range always includes 0.
     */
    private var mMaxValue = 0.0
    private var mMinValue = 0.0

    /**
     * One reusable Path per entry of mMultiNodes, matched by index in drawLine.
     */
    private val mPaths = ArrayList<Path>()
    /**
     * Length of the longest series; series are right-aligned, so a series of size n starts at
     * global index mMaxNodeCount - n.
     */
    private var mMaxNodeCount = NODE_COUNT

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    //xy轴数据
    private var mMaxTime = 0L
    private var mMinTime = 0L

    //相邻节点的水平间距
    private var mScaleWidth = 0f

    /**
     * Inner chart box in pixels, set in onSizeChanged; mChartTop is used as an absolute y and is
     * not offset by paddingTop.
     */
    private var mChartWidth = 0F
    private var mChartHeight = 0F

    private var mChartStart = UIUtil.dpToPx(16F)
    private var mChartEnd = UIUtil.dpToPx(16F)
    private var mChartTop = UIUtil.dpToPx(5F)
    private var mChartBottom = UIUtil.dpToPx(50F)
    private var mChartPaddingStart = 0 //图例左边距

    private val mDividerWidth = UIUtil.dpToPx(0.5F).toFloat()
    private val mLineWidth = UIUtil.dpToPx(1F).toFloat()

    private var mAxisColor = 0
    private var mAxisTextColor = 0
    private var mAxisXTextSize = 0
    private var mAxisYTextSize = 0

    private var mColumnCount = 12
    private var mRowCount = 3

    private var mRiseTextColor = 0;
    private var mFallTextColor = 0;
    private var mFlatTextColor = 0;

    private var mCircleRadius = UIUtil.dpToPx(3F).toFloat() //准星园点半径

    private var mCrossRectHeight = UIUtil.dpToPx(18F).toFloat()  //准星文本高度
    private var mCrossRectRadius = UIUtil.dpToPx(2F).toFloat()

    private var mCrossRectColor = 0 //准星文本背景颜色
    private var mCrossRectPadding = UIUtil.dpToPx(5F).toFloat()

    private var mCrossLineColor = 0 //准星线颜色

    /**
     * Global node index of the crosshair, or -1 while it is hidden; drawCrossLine draws nothing
     * while it is negative.
     */
    private var mCrossLineIndex = -1
    private var mCrossLineX = -1
    private var mCrossLineY = -1
    private var mLongPressListener: LongPressListener? = null
    /**
     * True from a long press until the next press or the hide timer; while true, moves move the
     * crosshair.
     */
    private var mIsCrossLineEnable = false
    private var mStocks = ArrayList<Stock>()
    /**
     * Chooses between the two-row legend with ellipsized names and the single-row legend.
     */
    private var mLegendMultiLine = false
    private var mLegendHeight = 0
    private val mDashPathEffect = ChartRenderUtils.getDashPathEffect()

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mLineWidth
        mPaint.strokeJoin = Paint.Join.ROUND


        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = UIUtil.spToPx(12F).toFloat()

        // The view draws through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initAttrs(context, attr)

    }

    /**
     * Reads styling by raw index into R.styleable.MultiKlineView, so each number must match that
     * styleable's attribute order; every value falls back to the given default when the attribute
     * is not set.
     */
    private fun initAttrs(context: Context, attr: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attr, R.styleable.MultiKlineView)
        mAxisColor = ta.getColor(
            0, ResUtils.getColor(R.color.msgDividerColor)
        )

        mAxisTextColor = ta.getColor(
            15,
            ResUtils.getColor(R.color.dark_third_text_color)
        ) //刻度值文字颜色

        mRiseTextColor = ta.getColor(
            13, StockUtils.getRiseColor()
        )

        mFallTextColor = ta.getColor(
            8, StockUtils.getFallColor()
        )
        mFlatTextColor = ta.getColor(
            9,
            ResUtils.getColor(R.color.flat)
        )

        mCrossLineColor = ta.getColor(
            6,
            ResUtils.getColor(R.color.third_text_color)
        )
        mCrossRectColor = ta.getColor(
            7,
            ResUtils.getColor(R.color.klineCrossTextColorBg)
        )

        mAxisXTextSize = ta.getDimensionPixelSize(
            16,
            UIUtil.spToPx(10F)
        )
        mAxisYTextSize = ta.getDimensionPixelSize(
            17,
            UIUtil.spToPx(10F)
        )

        mChartStart = ta.getDimensionPixelSize(
            3,
            UIUtil.dpToPx(16F)
        )
        mChartPaddingStart = ta.getDimensionPixelSize(
            12,
            UIUtil.dpToPx(16F)
        )
        mChartTop = ta.getDimensionPixelSize(
            4,
            UIUtil.dpToPx(5F)
        )
        mChartEnd = ta.getDimensionPixelSize(
            2,
            UIUtil.dpToPx(16F)
        )
        mChartBottom = ta.getDimensionPixelSize(
            1,
            UIUtil.dpToPx(30F)
        )

        mColumnCount = ta.getInt(5, 12)
        mRowCount = ta.getInt(14, 3)

        mLegendMultiLine = ta.getBoolean(11, false)
        mLegendHeight = ta.getDimensionPixelSize(10, 0)

        // The TypedArray must be recycled once all values are read.
        ta.recycle()
    }

    /**
     * Draws nothing until setKLineNode has stored at least one series; the order puts the
     * crosshair and its labels above the lines and grid.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mMultiNodes.isEmpty()) return

        // drawDivider sets the thin divider stroke and drawLine then sets the line stroke, so the
        // two calls can be reordered only if each keeps setting its own width.
        drawDivider(canvas)
        drawLine(canvas)

        drawAxis(canvas)
        if (mLegendMultiLine) {
            drawLegendMultiLine(canvas)
        } else {
            drawLegendSingleLine(canvas)
        }
        drawCrossLine(canvas)

    }

    /**
     * Draws the percent labels to the left of the chart and five date labels under it, each y
     * label sitting at one horizontal grid line.
     */
    @SuppressLint("SetTextI18n")
    private fun drawAxis(canvas: Canvas?) {
        mTextPaint.color = mAxisTextColor
        mTextPaint.typeface = Typeface.DEFAULT

        // Walks down from mMaxValue by one row's share of the range per label; e.g. max 0.2, min
        // -0.1, three rows gives labels +20.00%, +10.00%, 0.00%, -10.00%.
        var maxValue = mMaxValue
        if (mRowCount > 0) {
            //文字高度加间距
            mTextPaint.textSize = mAxisYTextSize.toFloat()
            mTextPaint.textAlign = Paint.Align.RIGHT
            val padding = UIUtil.dpToPx(2F)
            // Label height plus a 2dp gap, used to decide when the zero label would collide with a
            // tick label.
            val textHeight = ChartRenderUtils.getTextHeight(mTextPaint.fontMetrics) + padding
            val x = (paddingStart + mChartStart).toFloat() - UIUtil.dpToPx(5F)
            var curTop = mChartTop.toFloat()
            var maxIndex = -1
            // Vertical zero position: the top of the range is mMaxValue, so 0 lies mMaxValue /
            // range of the way down; with max 0.2 and min -0.1 that is two thirds of the chart
            // height.
            val valueSpacing = (getValueRange() / mRowCount)//每行刻度对应的数值
            val topSpacing = (mChartHeight * 1F / (mRowCount))
            // 0% 所在的高度
            var markTop = (mChartTop + mMaxValue / getValueRange() * mChartHeight).toFloat()
            // Runs mRowCount + 1 times so both the top and bottom lines get a label; maxIndex ends
            // as the last tick that is within one label height of the zero line.
            for (i in 0..mRowCount) {
                //当前刻度与 0% 位置的距离小于文字高度时，记录该刻度
                if (Math.abs(curTop - markTop) < textHeight) {
                    maxIndex = i
                }
                val textValue = AppUtils2.formatSignedFixed(2, maxValue * 100)
                canvas?.drawText(
                    "$textValue%",
                    x,
                    curTop + UIUtil.dpToPx(4.5F),
                    mTextPaint
                )
                maxValue -= valueSpacing;
                curTop += topSpacing
            }
            //0% 文字与刻度文字重合时，移到该刻度的下方或上方
            if (maxIndex > 0) {
                // The zero label is moved off a clashing tick: a full label height below it when
                // zero lies lower, or half a height above it otherwise; in the example above zero
                // sits exactly on tick 2, so the label goes half a height above that tick.
                val markTop1 = mChartTop + maxIndex * topSpacing;
                if (markTop > markTop1) {
                    markTop = markTop1 + textHeight;
                } else {
                    markTop = markTop1 - textHeight / 2;

                }
            } else {
                // With no clash, or a clash only with the top tick, the zero label gets the same
                // 4.5dp baseline offset as the tick labels.
                markTop += UIUtil.dpToPx(4.5F);
            }
            // The zero label is always drawn, whether or not a tick label also reads zero.
            canvas?.drawText("${AppUtils2.formatFixed(2, 0.0)}%", x, markTop, mTextPaint)
        }

        // 画x轴 日期
        var startX = (mChartStart + paddingStart).toFloat()
        // Five date labels split the width into quarters; the first is left-aligned and the last
        // right-aligned so neither runs past the chart edges.
        val columnWidth = mChartWidth / 4
        mTextPaint.textSize = mAxisXTextSize.toFloat()
        for (i in 0..4) {
            // Each date is the time of the node nearest that x in the first series that has one
            // there; if none does, the formatter gets null.
            val date = getDateTimeOfX(startX.toInt())
            val value = DateUtil.formatQuoteTimeToYYYYMMDD(date)
            when (i) {
                0 -> {
                    mTextPaint.textAlign = Paint.Align.LEFT
                }

                4 -> {
                    mTextPaint.textAlign = Paint.Align.RIGHT
                }

                else -> {
                    mTextPaint.textAlign = Paint.Align.CENTER
                }
            }
            // The baseline sits 15dp below the chart's bottom edge, inside the mChartBottom band.
            canvas?.drawText(
                value,
                startX,
                (height - paddingBottom - mChartBottom).toFloat() + UIUtil.dpToPx(15F),
                mTextPaint
            )
            startX += columnWidth
        }

    }

    /**
     * Draws the crosshair's value box on the left axis, its date box on the bottom axis, the
     * dashed cross lines and a ring marker on each series at the chosen index.
     */
    private fun drawCrossLine(canvas: Canvas?) {
        if (mCrossLineIndex >= 0) {
            val top = mCrossLineY - mCrossRectHeight / 2
            val bottom = mCrossLineY + mCrossRectHeight / 2

            //转换y轴坐标为文本
            val valueY = ((mCrossLineY - mChartTop) * getValueRange() / mChartHeight)
            // Turns the crosshair's y back into a percent: with max 0.2, min -0.1 and y at the
            // chart's middle, valueY is 0.15 and the label reads +5.00%.
            val price = (mMaxValue - valueY) * 100
            val text = AppUtils2.formatSignedFixed(2, price)
            val content = "$text%"

            mTextPaint.textSize = UIUtil.spToPx(10F).toFloat()
            // The box width fits the text plus padding on both sides; its right edge sits 5dp left
            // of the chart, where the y labels end.
            val rectWidth = ChartRenderUtils.getTextWidth(content, mTextPaint) + 2 * mCrossRectPadding
            val textHeight = ChartRenderUtils.getTextHeight(mTextPaint.fontMetrics)

            val right = (paddingStart + mChartStart - UIUtil.dpToPx(5F)).toFloat()
            val left = right - rectWidth
            mPaint.color = mCrossRectColor
            mPaint.style = Paint.Style.FILL
            canvas?.drawRoundRect(
                left,
                top.toFloat(),
                right,
                bottom.toFloat(),
                mCrossRectRadius,
                mCrossRectRadius,
                mPaint
            )

            // Adding a quarter of the text height to the centre y puts the baseline roughly so the
            // text looks vertically centred in the box.
            mTextPaint.color = Color.WHITE
            mTextPaint.textAlign = Paint.Align.CENTER
            canvas?.drawText(
                content,
                left + rectWidth / 2,
                mCrossLineY.toFloat() + textHeight / 4,
                mTextPaint
            )

            //日期准心
            val bottomValue = DateUtil.formatQuoteTimeToYYYYMMDD(getDateTimeOfIndex(mCrossLineIndex))

            //画X的值
            val xValueTextWidth =
                ChartRenderUtils.getTextWidth(bottomValue, mTextPaint) + 2 * mCrossRectPadding
            // The date box is centred on the crosshair x and pushed left only when it would pass
            // the chart's right edge; the left side is not clamped.
            var xLeft = mCrossLineX - xValueTextWidth / 2
            var xRight = xLeft + xValueTextWidth
            if (xRight >= width - paddingEnd - mChartEnd) {
                xRight = (width - paddingEnd - mChartEnd).toFloat()
                xLeft = xRight - xValueTextWidth
            }
            // The date box starts 2dp below the chart, covering the date axis labels behind it.
            val yTop = (height - paddingBottom - mChartBottom + UIUtil.dpToPx(2F)).toFloat()
            val yBottom = yTop + mCrossRectHeight
            //充当背景颜色
            canvas?.drawRoundRect(
                xLeft,
                yTop,
                xRight,
                yBottom,
                mCrossRectRadius,
                mCrossRectRadius,
                mPaint
            )
            canvas?.drawText(
                bottomValue,
                xLeft + xValueTextWidth / 2F,
                yBottom - mCrossRectHeight / 2F + textHeight / 4,
                mTextPaint
            )
            // The horizontal dashed line spans the full chart width at the finger's y, the
            // vertical one the full chart height at the snapped node x.
            val startX = (paddingStart + mChartStart).toFloat()
            val endX = (width - paddingEnd - mChartEnd).toFloat()
            val startY = mChartTop.toFloat()
            val endY = startY + mChartHeight
            mPaint.color = mCrossLineColor
            mPaint.style = Paint.Style.STROKE
            mPaint.pathEffect = mDashPathEffect
            canvas?.drawLine(startX, mCrossLineY.toFloat(), endX, mCrossLineY.toFloat(), mPaint)
            canvas?.drawLine(mCrossLineX.toFloat(), startY, mCrossLineX.toFloat(), endY, mPaint)

            // Path effect and style are reset before the markers so the circles are solid fills,
            // not dashed.
            mPaint.pathEffect = null
            mPaint.style = Paint.Style.FILL
            // Markers use the same right alignment as drawLine: a series shorter than
            // mMaxNodeCount has no node for early indices, so getOrNull yields null and no marker
            // is drawn.
            mMultiNodes.forEachIndexed { index, nodes ->
                nodes?.run {
                    nodes.getOrNull(mCrossLineIndex - (mMaxNodeCount - nodes.size))?.let {
                        val close = it.close
                        val kLineData = nodes.find {
                            it != null
                        } ?: return@let
                        // The marker y uses the same formula as drawLine, so it lands on that
                        // series' line; the base is the first non-null node, as in drawLine.
                        val value = (close - kLineData.close) / kLineData.close
                        val yValue =
                            (mChartHeight * (mMaxValue - value) / getValueRange()).toFloat()
                        // 标记点的高度
                        val ymarkTop = mChartTop + yValue

                        val bitmap = LINE_COLOR[index % LINE_COLOR.size]
                        // 标记点 外圆
                        mPaint.color = bitmap
                        // A filled circle in the series colour, then a white one 2px smaller on
                        // top, leaves a ring.
                        canvas?.drawCircle(
                            mCrossLineX.toFloat(),
                            ymarkTop,
                            mCircleRadius,
                            mPaint
                        )
                        // 标记点 内圆，盖住外圆多余的部分保持圆环的大小
                        mPaint.color = Color.WHITE
                        canvas?.drawCircle(
                            mCrossLineX.toFloat(),
                            ymarkTop,
                            mCircleRadius - 2,
                            mPaint
                        )
                    }
                }
            }

        }
        // Leaves mPaint in stroke style, which drawDivider and drawLine rely on in the next frame.
        mPaint.style = Paint.Style.STROKE
    }

    /**
     * Draws grid lines: vertical columns, a legend separator, horizontal rows and an extra line at
     * the zero level.
     */
    private fun drawDivider(canvas: Canvas?) {
        mPaint.color = mAxisColor
        mPaint.strokeWidth = mDividerWidth

        var startX = (paddingStart + mChartStart).toFloat()
        var startY = mChartTop.toFloat()
        val endY = mChartTop + mChartHeight

        //画垂直轴线
        if (mColumnCount > 0) {
            // mColumnCount + 1 lines so both chart edges get one; e.g. 12 columns gives 13 lines.
            val columnWidth = mChartWidth / mColumnCount
            for (i in 0..mColumnCount) {
                canvas?.drawLine(startX, startY, startX, endY, mPaint)
                startX += columnWidth
            }
        }
        //画图例分隔线
        val stockStartX = (paddingStart + mChartPaddingStart).toFloat()
        // The legend separator is drawn whenever mLegendHeight is not negative; with the default 0
        // it lies along the view's top edge.
        val stockStartY = mLegendHeight.toFloat()
        val stockEndX = (width - paddingEnd).toFloat()
        if (mLegendHeight >= 0) {
            if (canvas != null) {
                canvas.drawLine(stockStartX, stockStartY, stockEndX, stockStartY, mPaint)
            }
        }
        //画横向分隔线
        val rowHeight = mChartHeight / mRowCount
        // mRowCount + 1 horizontal lines, matching the y labels that drawAxis places on them.
        startX = (paddingStart + mChartStart).toFloat()
        startY = mChartTop.toFloat()
        val lineEndX = (width - mChartEnd - paddingEnd).toFloat()
        for (i in 0..mRowCount) {
            if (canvas != null) {
                canvas.drawLine(startX, startY, lineEndX, startY, mPaint)
            }
            startY += rowHeight
        }
        // The same zero height as in drawAxis, so the extra line meets the 0.00% label.
        var maxY = (mChartTop + mMaxValue / getValueRange() * mChartHeight).toFloat() // 0% 所在的高度
        if (canvas != null) {
            canvas.drawLine(startX, maxY, lineEndX, maxY, mPaint)
        }
    }


    /**
     * 绘制多条折线
     */
    private fun drawLine(canvas: Canvas?) {
        // Series are right-aligned: the last node of each series sits at this x, and earlier nodes
        // step left by mScaleWidth.
        val maxX = width - paddingEnd - mChartEnd

        mPaint.strokeWidth = mLineWidth
        mPaths.forEachIndexed { index, path ->
            //设置不同的颜色
            mPaint.color = LINE_COLOR[index % 3]
            // mPaths and mMultiNodes are filled together in setKLineNode, so the same index finds
            // a series and its path.
            val nodes = mMultiNodes[index]
            if (nodes != null) {
                var startY = 0F
                path.reset()

                // Walks from the newest node to the oldest; a null node ends the current piece so
                // the gap shows as a break in the line.
                for (i in nodes.size - 1 downTo 0) {
                    // With 220 nodes, a scale of 4.5px and maxX 1032, node 218 is one step left,
                    // at 1027.5.
                    val moveX = maxX - (nodes.size - 1 - i) * mScaleWidth
                    val node = nodes[i]
                    if (node == null) {
                        // 数据缺失时断开折线
                        if (!path.isEmpty) {
                            // Draws the piece built so far and starts a new one after the gap.
                            canvas?.drawPath(path, mPaint)
                            path.reset()
                        }
                        continue
                    }
                    // y = height × (max − value) / range; e.g. max 0.2, min -0.1, value 0.05 puts
                    // the point at half the height; if every value is zero the range is 0 and the
                    // line is drawn through the middle.
                    if (getValueRange() != 0.0) {
                        val kLineData = nodes.find {
                            it != null
                        }
                        if (kLineData != null) {
                            val value = (node.close - kLineData.close) / kLineData.close
                            startY = (mChartHeight * (mMaxValue - value) / getValueRange()).toFloat()
                        } else {
                            startY = mChartHeight
                        }
                    } else {
                        startY = mChartHeight / 2
                    }
                    // Shifts from chart-relative to view coordinates.
                    startY += mChartTop

                    // The first point after a reset or gap starts a new piece instead of joining
                    // back to the last one.
                    if (path.isEmpty) {
                        path.moveTo(moveX, startY)
                    } else {
                        path.lineTo(moveX, startY)
                    }
                }
            }
            // Draws the last piece; a null series leaves its path as it was.
            canvas?.drawPath(path, mPaint)

        }

    }

    /**
     * stock_name（股票名字不换行显示且加点点点）
     * stock_increase（股票涨幅）
     *
     */
    private fun drawLegendMultiLine(canvas: Canvas?) {
        // Each stock gets an equal share of the width, with a colour swatch, the ellipsized name
        // on the first row and its change on the second.
        if (mStocks.isEmpty()) {
            return
        }
        // These locals shadow the View's width and height, so the view's width is read as
        // this.width below.
        val width = UIUtil.dpToPx(10F)
        val spacing = UIUtil.dpToPx(6F)
        val height = UIUtil.dpToPx(2F)
        mTextPaint.textSize = UIUtil.spToPx(16F).toFloat()
        mTextPaint.textAlign = Paint.Align.LEFT
        val textHeight = ChartRenderUtils.getTextHeight(mTextPaint.fontMetrics)
        var startX = (paddingStart + mChartPaddingStart).toFloat()
        val startY = paddingTop.toFloat() + (textHeight - height) / 2
        // Share of the width left for the name after the swatch and two gaps; TextUtils.ellipsize
        // cuts names longer than this and ends them with an ellipsis.
        val stockWidth =
            (this.width - mChartStart - mChartEnd) / mStocks.size - width - spacing * 2
        mStocks.forEachIndexed { index, stock ->
            mTextPaint.color = LINE_COLOR[index]
            mTextPaint.typeface = Typeface.DEFAULT
            canvas?.drawRect(startX, startY, startX + width, startY + height, mTextPaint)
            startX += width

            mTextPaint.color =
                ResUtils.getColor(R.color.dark_default_text_color)
            mTextPaint.textSize = UIUtil.spToPx(16F).toFloat()
            // Uses the 16sp size set just above so the cut matches the size the name is drawn at.
            var stockName =
                TextUtils.ellipsize(
                    stock.name,
                    mTextPaint,
                    stockWidth.toFloat(),
                    TextUtils.TruncateAt.END
                )
                    .toString()
            canvas?.drawText(
                stockName,
                startX + spacing,
                paddingTop.toFloat() + textHeight * 3 / 4,
                mTextPaint
            )
            // A dash shown in the flat colour when the series has no usable data.
            var stockValue = "——"
            mTextPaint.color = getTextColor(0.0)
            // Change over the whole series: last non-null close against the first, e.g. 10 then 11
            // gives +10.00% in the rise colour; a zero first close keeps the dash.
            mMultiNodes.getOrNull(index)?.filterNotNull()?.run {
                if (isNotEmpty() && first().close != 0.0) {
                    val value = (last().close - first().close) / first().close
                    mTextPaint.color = getTextColor(value)
                    val toPercent = AppUtils2.formatSignedFixed(2, value * 100)
                    stockValue = "$toPercent%"
                }
            }
            mTextPaint.textSize = UIUtil.spToPx(14F).toFloat()
            canvas?.drawText(
                stockValue,
                startX + spacing,
                paddingTop.toFloat() + textHeight * 7 / 4,
                mTextPaint
            )
            // Moves to the next stock's share.
            startX += stockWidth + spacing
        }
    }

    /**
     * stock_name（股票名字）
     * stock_increase（股票涨幅）
     */
    private fun drawLegendSingleLine(canvas: Canvas?) {
        // Lays stocks out left to right, each advancing by its swatch, name width and value width,
        // so long legends can run past the view's right edge.
        val sizeWidth = UIUtil.dpToPx(12F)
        val height = UIUtil.dpToPx(2F)
        mTextPaint.textSize = UIUtil.spToPx(14F).toFloat()
        mTextPaint.textAlign = Paint.Align.LEFT
        val textHeight = ChartRenderUtils.getTextHeight(mTextPaint.fontMetrics)
        var startX = (paddingStart + mChartPaddingStart).toFloat()
        mStocks.forEachIndexed { index, stock ->
            mTextPaint.color = LINE_COLOR[index % LINE_COLOR.size]
            mTextPaint.typeface = Typeface.DEFAULT
            // With a legend height set, swatch and text are centred in that band; otherwise they
            // sit from paddingTop.
            var startY = paddingTop.toFloat() + (textHeight - height) / 2
            if (mLegendHeight > 0) {
                startY = (mLegendHeight - height) / 2F
            }
            canvas?.drawRect(startX, startY, startX + sizeWidth, startY + height, mTextPaint)
            startX += sizeWidth

            mTextPaint.color =
                ResUtils.getColor(R.color.dark_default_text_color)

            mTextPaint.textSize = UIUtil.spToPx(16F).toFloat()
            // The name is shortened by TextWidthUtils with the arguments shown, then measured at
            // 16sp to set where the value starts.
            var stockName = TextWidthUtils.truncateToWidthWithEllipsis(stock.name, 16, true)
            var startY2 = paddingTop.toFloat() + textHeight * 3 / 4
            if (mLegendHeight > 0) {
                startY2 = mLegendHeight / 2F + textHeight / 4F
            }
            canvas?.drawText(stockName, startX + UIUtil.dpToPx(4F), startY2, mTextPaint)
            startX += ChartRenderUtils.getTextWidth(
                stockName,
                mTextPaint
            ) + UIUtil.dpToPx(4F)

            var stockValue = "——"
            mTextPaint.color = getTextColor(0.0)
            // Same change calculation as the multi-line legend.
            mMultiNodes.getOrNull(index)?.filterNotNull()?.run {
                if (isNotEmpty()) {
                    val value = (last().close - first().close) / first().close
                    mTextPaint.color = getTextColor(value)
                    val toPercent = AppUtils2.formatSignedFixed(2, value * 100)
                    stockValue = "$toPercent%"
                }
            }
            mTextPaint.textSize = UIUtil.spToPx(14F).toFloat()
            startY2 = paddingTop.toFloat() + textHeight * 3 / 4
            if (mLegendHeight > 0) {
                startY2 = mLegendHeight / 2F + textHeight / 4F
            }
            canvas?.drawText(stockValue, startX + UIUtil.dpToPx(8F), startY2, mTextPaint)
            // A 40dp gap separates one stock's value from the next stock's swatch.
            startX += ChartRenderUtils.getTextWidth(
                stockValue,
                mTextPaint
            ) + UIUtil.dpToPx(40F)
        }
    }

    /**
     * 获取值的振幅
     */
    private fun getValueRange(): Double {
        // Spread of the shared value range in fractions; 0 when every series stays at its first
        // close.
        return mMaxValue - mMinValue
    }

    /**
     * Picks the rise, fall or flat colour by the sign of the change.
     */
    private fun getTextColor(value: Double): Int {
        return when {
            value > 0 -> mRiseTextColor
            value < 0 -> mFallTextColor
            else -> mFlatTextColor
        }
    }

    /**
     * Sets the chart box from the new size and recomputes node spacing; mScaleWidth divides by
     * mMaxNodeCount - 1, which setKLineNode keeps at 2 or more.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mChartWidth =
            (w - paddingStart - paddingEnd - mChartStart - mChartEnd).toFloat()
        mChartHeight =
            (h - mChartTop - mChartBottom - paddingBottom).toFloat()
        // e.g. a 984px chart and 220 nodes gives about 4.49px between nodes.
        mScaleWidth = mChartWidth / (mMaxNodeCount - 1)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Every event is consumed by returning true so that MOVE and UP keep arriving after DOWN.
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            // A press cancels a pending hide; if the crosshair is showing, the press hides it, and
            // because mIsPointDown is cleared the long-press timer posted below does nothing.
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = x
                mLastMotionY = y
                mIsPointDown = true
                removeCallbacks(mHideCrossRunnable)
                //如果之前是长按状态，下一次再按下的时候直接取消长按
                if (mIsCrossLineEnable) {
                    mIsCrossLineEnable = false
                    mIsPointDown = false
                    refreshCrossLine(x, y)
                }
                // Long press fires after the system long-press timeout unless the finger moves or
                // lifts first.
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }

            // While the crosshair is on, moves update it; before a long press, a move past 20px in
            // either direction cancels the timer so a drag is not read as a long press.
            MotionEvent.ACTION_MOVE -> {
                if (mIsCrossLineEnable) { // 准星线可用时刷新准星线位置
                    refreshCrossLine(x, y)
                    super.onTouchEvent(event)
                    return true
                } else if (mIsPointDown) { // 按下时如果手指滑动，移除长按监听，改变 isPointDown 值，不再进行长按判断
                    if (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                        removeCallbacks(mLongPressRunnable)
                        mIsPointDown = false
                    }
                }

            }

            // On lift or cancel the crosshair stays for CROSS_DELAY_TIME, then the hide runnable
            // clears it.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (mIsCrossLineEnable) { // 准星线可用时，抬手后启用定时器隐藏准星线
                    postDelayed(mHideCrossRunnable, CROSS_DELAY_TIME)
                }
                removeCallbacks(mLongPressRunnable)
                mIsPointDown = false
            }
        }
        super.onTouchEvent(event)
        return true
    }


    /**
     * Skips when the press ended or moved away; otherwise shows the crosshair at the press point
     * and asks the parent not to intercept, so a scrolling container does not take the following
     * moves.
     */
    private val mLongPressRunnable = Runnable {
        if (!mIsPointDown) return@Runnable
        mIsCrossLineEnable = true
        mIsPointDown = false
        parent.requestDisallowInterceptTouchEvent(true)
        refreshCrossLine(mLastMotionX, mLastMotionY)
    }

    /**
     * Clears the crosshair; refreshCrossLine then sends an empty list to the listener.
     */
    private val mHideCrossRunnable = Runnable {
        mIsCrossLineEnable = false
        refreshCrossLine(mLastMotionX, mLastMotionY)
    }


    /**
     * 更新准心
     */
    private fun refreshCrossLine(mLastMotionX: Int, mLastMotionY: Int) {

        // The parameter names shadow the fields of the same name, so the passed values are used
        // here.
        if (mIsCrossLineEnable) { //当可用的时候
            mCrossLineIndex = findPosition(mLastMotionX)
            // Snaps x to the nearest node column, while y follows the finger but is clamped to the
            // chart's top and bottom.
            mCrossLineX =
                (paddingStart + mChartStart + mCrossLineIndex * mScaleWidth).toInt()
            mCrossLineY = MathUtils.maxInt(mLastMotionY, mChartTop)
            mCrossLineY = MathUtils.minInt(mCrossLineY, (mChartTop + mChartHeight).toInt())
        } else {
            mCrossLineIndex = -1
            mCrossLineX = -1
            mCrossLineY = -1
        }

        //只有准心的是在的时候，显示
        if (mCrossLineIndex >= 0) {

            // Picks each series' node at the crosshair index using the right alignment; series
            // that do not reach that index give null.
            val kLineDatas = mMultiNodes.mapIndexed { _, nodelist ->
                nodelist?.run {
                    getOrNull(mCrossLineIndex - (mMaxNodeCount - size))
                }
            }
            // The listener is called on every refresh, both while moving and when the crosshair is
            // hidden.
            longPressCallBack(kLineDatas)
        } else {
            longPressCallBack(null)
        }

        invalidate()
    }

    /**
     * Pairs each series with the stock at the same index; a missing stock gives a null name and a
     * missing node gives null data.
     */
    private fun longPressCallBack(kLineDatas: List<KLineData?>?) {
        var crossDataList = ArrayList<KlineStockCrossData>()
        kLineDatas?.forEachIndexed { index, kLineData ->
            val stock = mStocks.getOrNull(index)
            val crossData = kLineData?.let { KlineCrossData(it.time, it.close, it.change, it.roc) }
            val crossList = KlineStockCrossData(stock?.name, crossData)
            crossDataList.add(crossList)
        }
        // The second argument is true when the crosshair is in the right half; when hidden, the
        // list is empty and the flag is false because the index is -1.
        mLongPressListener?.onLongPressing(crossDataList, mCrossLineIndex > mMaxNodeCount / 2)
    }


    /**
     * Maps an x to the nearest node index: e.g. 100px into the chart with 4.49px spacing gives
     * 22.27, rounded to 22, then clamped to 0 through mMaxNodeCount - 1; -1 when there is no data.
     */
    private fun findPosition(x: Int): Int {
        if (mMultiNodes.isEmpty()) return -1
        //当前点的位置 减去 x轴的坐弦， 点击点距离x位置的 占x的比值
        val position = ((x - mChartStart - paddingStart) / mScaleWidth).roundToInt()
        val preIndex = MathUtils.maxInt(0, position)
        return MathUtils.minInt(preIndex, mMaxNodeCount - 1)
    }

    /**
     * Returns the time of the first series, in order, that has a node at this global index, or
     * null if none has one.
     */
    private fun getDateTimeOfIndex(index: Int): Long? {
        // 取第一组在该位置有数据的节点时间
        var kLineData: KLineData? = null
        for (nodes in mMultiNodes) {
            if (kLineData == null && nodes != null) {
                // Once a node is found the check stops further lookups, though the loop still
                // visits every series.
                kLineData = nodes.getOrNull(index - (mMaxNodeCount - nodes.size))
            }
        }
        return kLineData?.time
    }

    private fun getDateTimeOfX(x: Int) = getDateTimeOfIndex(findPosition(x))


    /**
     * Replaces all series and rescales; null or empty input leaves the current chart unchanged,
     * and a null stock list keeps the previous stocks.
     */
    fun setKLineNode(nodes: List<List<KLineData?>?>?, stocks: List<Stock>?) {
        if (nodes.isNullOrEmpty()) return

        if (stocks != null) {
            mStocks.clear()
            mStocks.addAll(stocks)
        }

        // Every value the range and alignment depend on is reset before the scan.
        mMaxNodeCount = 0
        mMultiNodes.clear()
        mPaths.clear()
        //重置(最大涨幅 最大跌幅...) 时间
        mMaxValue = 0.0
        mMinValue = 0.0
        mMaxTime = 0
        mMinTime = 0

        // Null series are skipped entirely, so they get no path and no slot in mMultiNodes.
        nodes.forEach { list ->
            list?.run {
                mMaxNodeCount =
                    MathUtils.maxInt(
                        size,
                        mMaxNodeCount
                    )
                mMultiNodes.add(this)
                mPaths.add(Path())
            }
            list?.filterNotNull()?.run {
                if (isEmpty()) return@run

                // Extremes as fractions of the first non-null close; e.g. closes 10, 12, 9 give
                // max 0.2 and min -0.1.
                val maxValue =
                    ((maxByOrNull { it.close }?.close ?: 0.0) - this[0].close) / this[0].close
                val minValue =
                    ((minByOrNull { it.close }?.close ?: 0.0) - this[0].close) / this[0].close

                val minTime = first().time
                val maxTime = last().time

                // Because both start at 0.0, the shared range always spans zero, so the zero line
                // drawn by drawDivider and drawAxis lies inside the chart.
                mMaxValue = MathUtils.maxDouble(mMaxValue, maxValue)
                mMinValue = MathUtils.minDouble(mMinValue, minValue)
                mMaxTime = MathUtils.maxLong(mMaxTime, maxTime)

                // A 0 time means not yet set, so the first series' start time is taken as is.
                mMinTime = if (mMinTime != 0L) {
                    MathUtils.minLong(mMinTime, minTime)
                } else {
                    minTime
                }
            }
        }

        // With one node or none, the spacing would divide by zero, so the default count is used
        // instead.
        if (mMaxNodeCount <= 1) {
            mMaxNodeCount = NODE_COUNT
        }
        // Before the first layout the width is 0; onSizeChanged sets the spacing then.
        if (mChartWidth > 0) {
            mScaleWidth = mChartWidth / (mMaxNodeCount - 1)
        }

        AppLogger.logDebug(
            TAG,
            "最大涨幅：" + mMaxValue + " 最大跌幅：" + mMinValue + " 最小时间：" + mMinTime + "  最大时间：" + mMaxTime
        )


        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate()
    }


    /**
     * Only one listener is kept; a new one replaces the previous.
     */
    fun setLongPressListener(listener: LongPressListener) {
        mLongPressListener = listener
    }


    /**
     * One legend entry in a crosshair update: the stock's name and its node data, either of which
     * may be null.
     */
    data class KlineStockCrossData(
        val stockName: String?,
        val data: KlineCrossData?
    )

    /**
     * Values copied from the KLineData under the crosshair; price is that node's close.
     */
    data class KlineCrossData(
        // 时间
        val time: Long,
        // 当前价格
        val price: Double,
        // 涨跌值
        val change: Double,
        // 涨跌幅
        val roc: Double
    )


    /**
     * Receives crosshair updates while it moves and an empty list when it hides.
     */
    interface LongPressListener {
        /**
         * 长按监听回调
         *
         * @param list 选中的集合数据
         * @param upper 准心是否在右半部分
         */
        fun onLongPressing(
            list: List<KlineStockCrossData>,
            upper: Boolean?
        )
    }

    /**
     * NODE_COUNT is the default node count and the fallback when data has fewer than two nodes;
     * TOUCH_SLOP is in pixels and CROSS_DELAY_TIME in milliseconds.
     */
    companion object {
        //节点个数
        const val NODE_COUNT = 220

        //触摸误差
        const val TOUCH_SLOP = 20

        //准心自动消失时间
        const val CROSS_DELAY_TIME = 3000L


        private const val TAG = "MultiKlineView"
        /**
         * Series colours by index; drawLine and the single-line legend wrap every three series,
         * while the multi-line legend uses the index directly.
         */
        private val LINE_COLOR = arrayOf(
            ResUtils.getColor(R.color.chip_average),
            ResUtils.getColor(R.color.label_hk_bg),
            ResUtils.getColor(R.color.pie_color5)
        )
    }

}

/*
 * Draws two series from a NetFlowData, rise and fall, as stroked lines over filled areas that fade
 * downward. Each series has a line path and an area path. These are rebuilt whenever the data, the
 * measured size or the curve mode changes, and onDraw only paints the stored paths. Data goes
 * through setData or the mBezierable setter into onMeasureUpdate. That clears the paths and fills
 * them with straight segments or with quadratic curves. Gradients are rebuilt separately in
 * onSizeChanged.
 */
package com.fentalor.stock.views.netflow

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import kotlin.Pair
import netflow.NetFlowData
import collection.ListUtils

class NetFlowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Picks curve or straight-segment building in onMeasureUpdate; changed through mBezierable.
     */
    private var bezierEnabled = false

    private var data: NetFlowData? = null

    /**
     * Each series has a line path that is stroked and an area path that is filled; all four are
     * cleared and rebuilt together.
     */
    private val riseLinePath = Path()
    private val riseAreaPath = Path()
    private val fallLinePath = Path()
    private val fallAreaPath = Path()

    private var riseColor: Int = 0
    private var fallColor: Int = 0

    /**
     * Stays null until the first onSizeChanged, so an earlier draw fills the areas without a
     * shader.
     */
    private var riseGradient: LinearGradient? = null
    private var fallGradient: LinearGradient? = null

    private lateinit var strokePaint: Paint
    private lateinit var fillPaint: Paint

    private var strokeWidth: Float = 1f

    /**
     * readAttributes must run first, because initPaints copies strokeWidth into the stroke paint.
     */
    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NetFlowView)
        riseColor = a.getColor(R.styleable.NetFlowView_nfv_riseColor, ResUtils.getColor(context, R.color.rise))
        fallColor = a.getColor(R.styleable.NetFlowView_nfv_fallColor, ResUtils.getColor(context, R.color.fall))
        // The fallback is 1dp converted to pixels, so the default line looks the same thickness at
        // any screen density.
        strokeWidth = a.getDimension(
                R.styleable.NetFlowView_nfv_strokeWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        )
        a.recycle()
    }

    var mBezierable: Boolean
        get() = bezierEnabled
        set(bezierEnabled) {
            // The paths are cached, so the setter rebuilds them through setData for the new mode
            // to take effect.
            this.bezierEnabled = bezierEnabled
            setData(this.data)
        }

    private val realWidth: Int
        get() = measuredWidth - paddingLeft - paddingRight

    private val realHeight: Int
        get() = measuredHeight - paddingTop - paddingBottom

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn when data is null or has no rise values; otherwise each series is
        // stroked and then filled with its gradient.
        val valid = data != null && !data!!.riseValues.isNullOrEmpty()

        if (valid) {
            strokePaint.pathEffect = null
            strokePaint.color = riseColor
            canvas.drawPath(riseLinePath, strokePaint)

            fillPaint.shader = riseGradient
            canvas.drawPath(riseAreaPath, fillPaint)

            strokePaint.color = fallColor
            canvas.drawPath(fallLinePath, strokePaint)

            fillPaint.shader = fallGradient
            canvas.drawPath(fallAreaPath, fillPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass rebuilds the paths at the size left after padding, which also covers
        // data set before the view was laid out.
        if (data != null) {
            onMeasureUpdate(realWidth, realHeight)
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A vertical gradient that runs from the series color at the top to the transparent color
        // resource at the bottom of the full view height.
        riseGradient = LinearGradient(0f, 0f, 0f, height.toFloat(), riseColor, ResUtils.getColor(R.color.transparent), Shader.TileMode.CLAMP)
        fallGradient = LinearGradient(0f, 0f, 0f, height.toFloat(), fallColor, ResUtils.getColor(R.color.transparent), Shader.TileMode.CLAMP)
    }

    private fun onMeasureUpdate(width: Int, height: Int) {
        // Before layout the measured size is zero, so setData returns here and a later onMeasure
        // builds the paths.
        if (width <= 0 || height <= 0) return
        if (data?.riseValues?.size ?: 0 <= 0) return

        // Without the reset, new segments would be appended to the previous data's paths.
        resetPaths()

        if (bezierEnabled) {
            buildBezierPaths(width, height)
        } else {
            buildLinePaths(width, height)
        }
    }

    private fun buildLinePaths(width: Int, height: Int) {
        val data = this.data ?: return
        if (data.range <= 0) return

        var x = 0f
        var y: Float
        var yB: Float

        // Each area starts at the bottom-left corner, follows the points and drops to the bottom
        // at the last x; the fill closes it back.
        riseAreaPath.moveTo(0f, height.toFloat())
        fallAreaPath.moveTo(0f, height.toFloat())

        for (i in data.riseValues.indices) {
            // The x step is width over count, for example width 300, count 3, i 1 gives x 100; an
            // index equal to count would reach the right edge.
            x = width * i / data.count.toFloat()

            // The y value is flipped so maxValue maps to the top; for example max 10, value 5,
            // range 20, height 200 gives y 50.
            y = ((data.maxValue - data.riseValues[i]) / data.range * height).toFloat()
            yB = ((data.maxValue - data.fallValues[i]) / data.range * height).toFloat()

            if (i == 0) {
                riseLinePath.moveTo(x, y)
                fallLinePath.moveTo(x, yB)
            } else {
                riseLinePath.lineTo(x, y)
                fallLinePath.lineTo(x, yB)
            }

            riseAreaPath.lineTo(x, y)
            fallAreaPath.lineTo(x, yB)
        }

        riseAreaPath.lineTo(x, height.toFloat())
        fallAreaPath.lineTo(x, height.toFloat())
    }

    private fun buildBezierPaths(width: Int, height: Int) {
        val data = this.data ?: return
        if (data.range <= 0) return
        // Fewer than four points are drawn with straight segments instead of curves.
        if (data.riseValues.size < 4) {
            buildLinePaths(width, height)
            return
        }

        var x = 0f

        val points0 = mutableListOf<Pair<Float, Float>>()
        val points1 = mutableListOf<Pair<Float, Float>>()

        riseAreaPath.moveTo(0f, height.toFloat())
        fallAreaPath.moveTo(0f, height.toFloat())

        for (i in data.riseValues.indices) {
            x = width * i / data.count.toFloat()

            points0.add(Pair(x, ((data.maxValue - data.riseValues[i]) / data.range * height).toFloat()))
            points1.add(Pair(x, ((data.maxValue - data.fallValues[i]) / data.range * height).toFloat()))

            if (i == 0) {
                riseLinePath.moveTo(points0[0].first, points0[0].second)
                fallLinePath.moveTo(points1[0].first, points1[0].second)

                riseAreaPath.lineTo(points0[0].first, points0[0].second)
                fallAreaPath.lineTo(points1[0].first, points1[0].second)
            }

            if (i > 0) {
                // Curve controlled by the previous point, ending at the midpoint of the last two points
                var keyPoints = ListUtils.takeLast(points0, 2)

                // The previous point is the control and the midpoint of the last two points is the
                // end; for example (0,50) and (100,30) give control (0,50) and end (50,40).
                var point = Pair(
                        (keyPoints.sumOf { it.first.toDouble() } / 2.0).toFloat(),
                        (keyPoints.sumOf { it.second.toDouble() } / 2.0).toFloat()
                )
                addCurve(keyPoints[0], point, riseLinePath, riseAreaPath)

                keyPoints = ListUtils.takeLast(points1, 2)
                point = Pair(
                        (keyPoints.sumOf { it.first.toDouble() } / 2.0).toFloat(),
                        (keyPoints.sumOf { it.second.toDouble() } / 2.0).toFloat()
                )
                addCurve(keyPoints[0], point, fallLinePath, fallAreaPath)
            }
        }

        riseAreaPath.lineTo(x, height.toFloat())
        fallAreaPath.lineTo(x, height.toFloat())
    }

    /**
     * Adds the same quadratic segment to every given path, so the line and its area share one
     * curve.
     */
    private fun addCurve(a: Pair<Float, Float>, b: Pair<Float, Float>, vararg paths: Path) {
        for (path in paths) {
            path.quadTo(a.first, a.second, b.first, b.second)
        }
    }

    fun setData(data: NetFlowData?) {
        this.data = data
        // Uses the current padded size, and does nothing while that size is not yet known.
        onMeasureUpdate(realWidth, realHeight)
        invalidate()
    }

    private fun resetPaths() {
        riseLinePath.reset()
        riseAreaPath.reset()
        fallLinePath.reset()
        fallAreaPath.reset()
    }

    private fun initPaints() {
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        // Gives area fills 102 of 255 opacity, on top of the gradient's own fade.
        fillPaint.alpha = 102
    }

}

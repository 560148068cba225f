/*
 * Custom horizontal slider that maps a touch position to an integer progress between min and max
 * and draws a track, a filled part and a round thumb. Styled attributes set the colors, sizes and
 * range in the constructor, and onSizeChanged lays out the track. Every change to min, max or
 * progress goes through notifyProgressChanged, which calls progressCallback, recomputes the fill
 * and invalidates, so the callback fires for drags and for values set in code alike.
 */
package com.fentalor.stock.module.trade.hold.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.utils.log.AppLogger

class YXSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var min: Int = 0
        set(value) {
            field = value
            notifyProgressChanged(progress)
        }
    /**
     * Every assignment, even of the same value, reports to progressCallback and redraws; only the
     * touch path skips unchanged values.
     */
    var progress = 0
        set(value) {
            field = value
            notifyProgressChanged(progress)
        }
    private var thumbSize = DensityUtils.toPx(12)
    private var progressColor = ResUtils.getColor(R.color.colorAccent)

    private var trackColor = ResUtils.getColor(R.color.chip_progress)
    private var accentColor = ResUtils.getColor(R.color.colorAccent)
    private var trackHeight =
        DensityUtils.toPx(4)

    var max: Int = 100
        set(value) {
            field = value
            notifyProgressChanged(progress)
        }
    private val trackRect = RectF()
    private var progressRect = RectF()
    private var dragging = false


    var progressCallback: ((Int) -> Unit)? = null


    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YXSeekBar)
        try {
            typedArray.apply {
                progressColor = getColor(5, ResUtils.getColor(R.color.colorAccent))
                thumbSize = getDimension(6, DensityUtils.toPx(12))
                trackColor = getColor(1, ResUtils.getColor(R.color.chip_progress))
                accentColor = getColor(0, ResUtils.getColor(R.color.colorAccent))
                trackHeight = getDimension(2, DensityUtils.toPx(4))
                min = getInteger(4, 0)
                max = getInteger(3, 100)
                // Falls back to 0..100 when the attributes give an empty or inverted range,
                // keeping max - min positive for the divisions in updateProgressRect and draw.
                if (min >= max) {
                    min = 0
                    max = 100
                }
            }
        } catch (e: Exception) {
            AppLogger.logException("YXSeekBar", e)
        } finally {
            typedArray.recycle()
        }

    }

    /**
     * Ignores newValue and reports the current progress field. The callback runs before the fill
     * rectangle is recomputed.
     */
    private fun notifyProgressChanged(newValue: Int) {
        progressCallback?.invoke(progress)
        updateProgressRect()
        invalidate()
    }

    /**
     * The fill runs from the track's left edge to the progress fraction of its width. With a track
     * from 6 to 194 (width 188), min 0, max 100 and progress 25, the right edge is 6 + 188 * 25 /
     * 100 = 53.
     */
    private fun updateProgressRect() {
        progressRect.set(
            trackRect.left,
            trackRect.top,
            trackRect.width() * (progress - min) / (max - min) + trackRect.left,
            trackRect.bottom
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = trackColor
        canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, paint)
        paint.color = progressColor
        canvas.drawRoundRect(progressRect, trackHeight / 2f, trackHeight / 2f, paint)
        canvas.drawCircle(
            trackRect.left + trackRect.width() * (progress - min) / (max - min),
            (measuredHeight.toFloat() / 2),
            thumbSize / 2f,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        // Under AT_MOST the height is exactly the larger of thumb size and track height. Otherwise
        // the given height is kept but raised to at least that size.
        if (specMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthMeasureSpec, thumbSize.coerceAtLeast(trackHeight).toInt())
        } else {
            setMeasuredDimension(
                widthMeasureSpec, height.coerceAtLeast(
                    thumbSize.coerceAtLeast(trackHeight).toInt()
                )
            )
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != 0 && h != 0) {
            // Insets the track by half the thumb on each side so the thumb circle stays inside the
            // view at min and max, and centers it vertically. For example, width 200 and thumb 12
            // give a track from 6 to 194.
            trackRect.set(
                thumbSize / 2f,
                measuredHeight.toFloat() / 2f - trackHeight / 2f,
                measuredWidth - thumbSize / 2f,
                measuredHeight.toFloat() / 2f + trackHeight / 2f
            )
            updateProgressRect()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.x in 0f..measuredWidth.toFloat()) {
            when (event.action) {
                MotionEvent.ACTION_UP -> dragging = false
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    dragging = true
                    val percent =
                        ((event.x - trackRect.left) / trackRect.width()).coerceAtLeast(0f).coerceAtMost(1f)
                    AppLogger.logDebug("YXSeekBar", "$percent ")
                    // Truncates toward min: x = 100 on the 6..194 track gives percent 0.5 and
                    // progress 50. An x beyond either end clamps to min or max.
                    val temp = min + ((max - min) * percent).toInt()
                    // Returns early when the value is unchanged, so repeated moves within one step
                    // fire no callback and no redraw.
                    progress = temp.takeIf { it != progress } ?: return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                }
            }
        }
        return true
    }

    companion object
}

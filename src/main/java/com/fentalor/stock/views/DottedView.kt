/*
 * Draws a row (orientation 0) or a column of dots along the view's padded length, as circles or
 * rectangles, using color, spacing and size from XML attributes. Each onDraw pass starts at the
 * leading padding and steps forward until the start point reaches the trailing padding edge.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R

class DottedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint
    /**
     * 0 横着排列，否则竖着排列
     */
    private val orientation: Int

    /** 是否渲染为圆点 ， 否则　渲染为　方块  */
    private var circle: Boolean
    private var spacing = 0f;

    private val dotSize: Float;

    init {
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.DottedView, defStyleAttr, 0
        )
        circle = a.getBoolean(R.styleable.DottedView_dv_circle, true)
        // The fallbacks of 5 and 3 are raw pixels, not dp, since getDimension returns its default
        // unchanged.
        spacing = a.getDimension(R.styleable.DottedView_dv_spacing, 5f)
        val resourceId = a.getColor(R.styleable.DottedView_dv_dotColor, Color.parseColor("#ffeeeeee"))
        orientation = a.getInt(R.styleable.DottedView_dv_orientation, 0)
        dotSize = a.getDimension(R.styleable.DottedView_dv_dotSize, 3f)
        a.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resourceId
        }
    }

    override fun onDraw(canvas: Canvas) {
        var startPoint = (if (orientation == 0) paddingStart else paddingTop).toFloat()

        var endPoint = if (orientation == 0) width - paddingEnd else height - paddingBottom

        // A dot is drawn whenever its start lies before the end, so the last one may overrun the
        // trailing padding.
        while (startPoint < endPoint) {
            if (orientation == 0) {
                if (circle) {
                    // Circle diameter is the view's height, not dotSize; with a height of 6px and
                    // spacing of 5px, centers sit 11px apart.
                    val radius = height / 2f

                    canvas.drawCircle(startPoint + radius, height / 2f, radius, paint)
                    startPoint += 2 * radius + spacing
                } else {
                    canvas.drawRect(
                        startPoint.toFloat(),
                        height.toFloat(),
                        startPoint + dotSize,
                        0f,
                        paint
                    )
                    startPoint += 2 * dotSize + spacing
                }
            } else {
                if (circle) {
                    val radius = width / 2f

                    canvas.drawCircle(width / 2f, startPoint + radius, radius, paint)
                    startPoint += 2 * radius + spacing
                } else {
                    canvas.drawRect(
                        0f, startPoint.toFloat(), width.toFloat(), startPoint + dotSize, paint
                    )
                    // Each step is 2 × dotSize + spacing, so the gap between rectangles is dotSize
                    // + spacing: with dotSize 3, spacing 5 and no padding, tops fall at 0, 11 and
                    // 22.
                    startPoint += 2 * dotSize + spacing
                }
            }
        }
    }


}

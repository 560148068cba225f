/*
 * Draws a RadioGroup as a segmented control, with the checked child's cell filled in checkedColor,
 * a rounded border around the group, and dividers between the unchecked cells. updateCheckedPath
 * turns the checked child's bounds into checkedPath and borderRectF after layout, after size
 * changes and after each checkedIndex assignment. dispatchDraw paints the fill and border beneath
 * the children and the dividers above them, all with the shared mPaint. checkedIndex follows the
 * checked button only after setOnCheckedChangeListener has been called, because that override
 * installs the wrapper that updates it.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import app.util2.UIUtil

class TitleRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    /**
     * These values are read at the next path update or draw, and assigning them does not
     * invalidate the view.
     */
    var checkedColor = ResUtils.getColor(R.color.colorAccent)
    var borderColor = ResUtils.getColor(R.color.colorAccent)
    var borderWidth = UIUtil.dpToPx(1f)
    var cornerRadius = UIUtil.dpToPx(4f)

    val mPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeJoin = Paint.Join.ROUND
        // The stroke width is copied once here, so a later borderWidth change moves the border
        // rectangle and divider ends but not the line thickness.
        strokeWidth = borderWidth.toFloat()
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    var checkedPath = Path()
    var borderRectF = RectF()

    var checkedIndex = 0
        set(value) {
            field = value
            updateCheckedPath(measuredWidth, measuredHeight)
            invalidate()
        }

    private fun updateCheckedPath(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return

        // update border RectF
        val halfBorderWidth = borderWidth / 2f
        // Insetting by half the stroke keeps the centred stroke inside the view. For example, a 2
        // px border on a 300 px wide group gives x from 1 to 299.
        borderRectF.set(halfBorderWidth, halfBorderWidth, width - halfBorderWidth, height - halfBorderWidth)

        // With one or no child, no fill path is built.
        if (childCount <= 1) return
        if (checkedIndex < 0 || checkedIndex >= childCount) return

        val selectView = getChildAt(checkedIndex)

        val left = selectView.left.toFloat()
        val top = selectView.top.toFloat()
        val right = selectView.right.toFloat()
        val bottom = selectView.bottom.toFloat()

        checkedPath.reset()

        // The first cell rounds only its left corners and the last cell only its right ones,
        // matching the outer border. Middle cells are plain rectangles.
        when (checkedIndex % childCount) {
            0 -> {
                checkedPath.moveTo(left + cornerRadius, top)
                // Sweeping -90 degrees from -90 traces the top-left corner counter-clockwise from
                // the top edge to the left edge. Because forceMoveTo is false, the arc joins the
                // path with a line.
                checkedPath.arcTo(RectF(left, top, left + 2 * cornerRadius, top + 2 * cornerRadius), -90f, -90f, false)

                checkedPath.lineTo(left, bottom - cornerRadius)
                checkedPath.arcTo(RectF(left, bottom - 2 * cornerRadius, left + 2 * cornerRadius, bottom), 180f, -90f, false)

                checkedPath.lineTo(right, bottom)
                checkedPath.lineTo(right, top)
                checkedPath.close()
            }
            childCount - 1 -> { // last item
                checkedPath.moveTo(left, top)
                checkedPath.lineTo(left, bottom)
                checkedPath.lineTo(right - cornerRadius, bottom)
                checkedPath.arcTo(RectF(right - 2 * cornerRadius, bottom - 2 * cornerRadius, right, bottom), 90f, -90f, false)
                checkedPath.lineTo(right, top + cornerRadius)
                checkedPath.arcTo(RectF(right - 2 * cornerRadius, top, right, top + 2 * cornerRadius), 0f, -90f, false)

                checkedPath.close()
            }
            else -> {
                checkedPath.moveTo(left, top)
                checkedPath.lineTo(left, bottom)
                checkedPath.lineTo(right, bottom)
                checkedPath.lineTo(right, top)
                checkedPath.close()
            }
        }
    }

    private fun drawCheckedBackground(canvas: Canvas?) {
        canvas ?: return

        mPaint.style = Paint.Style.FILL
        mPaint.color = checkedColor
        canvas.drawPath(checkedPath, mPaint)
    }

    private fun drawBorder(canvas: Canvas?) {
        canvas ?: return

        mPaint.style = Paint.Style.STROKE
        mPaint.color = borderColor
        canvas.drawRoundRect(borderRectF, cornerRadius.toFloat(), cornerRadius.toFloat(), mPaint)
    }

    private fun drawDividers(canvas: Canvas?) {
        canvas ?: return

        mPaint.style = Paint.Style.STROKE
        mPaint.color = borderColor

        // With two children, the only inner edge touches the checked cell, so no divider is drawn.
        if (childCount <= 2) return
        for (index in 0 until childCount) {
            // Dividers sit on each child's right edge, skipping the two edges that touch the
            // checked cell and the last child's edge, which is the border. Example: with four
            // children and checkedIndex 1, a divider is drawn only after child 2.
            if (checkedIndex - index > 1 || (index > checkedIndex && index < childCount - 1)) {
                val child = getChildAt(index)
                if (child.visibility != View.VISIBLE) continue
                canvas.drawLine(
                    child.right.toFloat(),
                    borderWidth.toFloat(),
                    child.right.toFloat(),
                    canvas.height.toFloat() - borderWidth,
                    mPaint
                )
            }
        }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener { group, checkedId ->
            dispatchCheckedChange(listener, group, checkedId)
        }
    }

    private fun dispatchCheckedChange(listener: OnCheckedChangeListener?, group: RadioGroup, checkedId: Int) {
        // indexOfChild returns -1 when the found view is not a direct child, which makes
        // updateCheckedPath return early.
        checkedIndex = indexOfChild(findViewById(checkedId))
        listener?.onCheckedChanged(group, checkedId)
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawCheckedBackground(canvas)
        drawBorder(canvas)
        super.dispatchDraw(canvas)
        drawDividers(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super.onLayout positions the children first, so the path is built from their new bounds.
        super.onLayout(changed, l, t, r, b)
        updateCheckedPath(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCheckedPath(w, h)
    }
}

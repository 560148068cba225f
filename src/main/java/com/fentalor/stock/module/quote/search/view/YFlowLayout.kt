/*
 * Places children left to right and wraps them onto new rows, dropping rows beyond maxLines.
 * onMeasure does all the work: it measures each child, stores its rectangle in childRects, hides
 * overflow children and sets a click handler that reports the child's index. onLayout only replays
 * those rectangles, so it depends on onMeasure having run for the current children.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.quote2.IntListener
import app.quote2.ItemPos
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.utils.log.AppLogger

class YFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ViewGroup(context, attrs) {
    var callBack: IntListener? = null
    /**
     * 0 means no row limit; a positive value is the number of rows kept.
     */
    var maxLines = 0
    private var horizontalSpacing = DensityUtils.dp(10f)
    private var verticalSpacing = DensityUtils.dp(12f)
    private var childRects = ArrayList<ItemPos>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only children that got a rectangle in onMeasure are placed. Children past the line limit
        // get no position.
        for (index in 0 until childRects.size) {
            getChildAt(index).layout(
                childRects[index].l,
                childRects[index].t,
                childRects[index].r,
                childRects[index].b
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var lines = 0
        var l = 0
        var t = 0
        var b = 0
        var maxWidth = 0
        var maxHeight = 0
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val size = childCount
        childRects.clear()
        for (index in 0 until size) {
            val child = getChildAt(index)
            if (maxLines == 0 || (maxLines > 0 && lines < maxLines)) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val width = child.measuredWidth
                // The tallest child seen so far, not the tallest in the current row, sets every
                // later row step.
                maxHeight = maxHeight.coerceAtLeast(child.measuredHeight)
                // l is the right edge within the current row, and the gap between items is
                // verticalSpacing (12dp). For example, an inner width of 300 with widths 100, 100
                // and 120 gives l = 100, then 212, then 344. That overflows, so the third child
                // starts a new row with l = 120, t steps down by maxHeight plus 10dp, and lines
                // becomes 1.
                l = if (l == 0) width else l + verticalSpacing + width
                if (l > widthSize - paddingRight - paddingLeft) {
                    l = width
                    t += maxHeight + horizontalSpacing
                    lines++
                }
                child.setOnClickListener { v -> onChildClick(index, v) }
                // The rectangle ends at l, so it starts at l minus the child's width.
                childRects.add(
                    ItemPos(
                        l + paddingLeft - child.measuredWidth,
                        t + paddingTop,
                        l + paddingLeft,
                        t + child.measuredHeight + paddingTop
                    )
                )
                // 最后一个子项所在行尚未计入高度时补上
                maxWidth = maxWidth.coerceAtLeast(l + paddingLeft)
                // Adds the height of the last row, which no wrap has counted yet.
                if (index == size - 1 && l > 0 && (maxLines == 0 || lines < maxLines)) {
                    t += maxHeight + horizontalSpacing
                }
                // With a limit, the child that opens a row past it is hidden. With maxLines 1, the
                // first child that wraps is hidden, and all later ones are hidden by the else
                // branch.
                if (maxLines in 1..lines) {
                    child.visibility = GONE
                }
            } else {
                child.visibility = GONE
            }
        }
        // Removes the row gap added after the final row.
        b = t - (if (t > 0) horizontalSpacing else 0)
        AppLogger.logDebug("YFlowLayout", "$widthSize  $maxWidth  $heightSize   $b  $lines")
        val dw = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            // maxWidth already includes paddingLeft.
            paddingRight + maxWidth
        }
        val dh = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            b + paddingTop + paddingBottom
        }
        setMeasuredDimension(dw, dh)
    }

    private fun onChildClick(index: Int, v: View) {
        callBack?.onIndex(index)
    }

    companion object
}

/*
 * Lays out one child at a position the user can drag, keeping it inside the group. dragLeft holds
 * the child's horizontal centre and dragTop its top edge, and onLayout places child 0 from them.
 * onSizeChanged picks a start centred near the bottom until a drag happens; the listener shifts
 * the point by the pointer offset, clamps it and calls requestLayout so onLayout applies it.
 */
package com.zaldavex.draw.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class DragViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs) {
    private val touchListener = DragTouchListener()
    /**
     * Pixel gap between the child's bottom edge and the group's bottom in the starting position.
     */
    private val bottomMargin = 200
    /**
     * Set by the first move; after that, size changes keep the dragged position.
     */
    private var dragged = false
    var dragTop = 0
    var dragLeft = 0
    fun attachDragListener(v: View) {
        v.setOnTouchListener(touchListener)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only child 0 is placed, so the group must hold a child before layout.
        val child = getChildAt(0)
        child.layout(
            dragLeft - child.measuredWidth / 2,
            dragTop,
            dragLeft + child.measuredWidth / 2,
            dragTop + child.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The group takes the full size from both specs, whatever their mode.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the user drags the child, keep it centred horizontally near the bottom
        if (!dragged) {
            val child = getChildAt(0)
            dragLeft = width / 2
            // For height 1000 and a 100px child, dragTop = 1000 - 100 - 200 = 700.
            dragTop = height - child.measuredHeight - bottomMargin
        }
    }

    inner class DragTouchListener : OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val child = getChildAt(0)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // lastX and lastY keep the DOWN point, so each offset is measured from there
                    // in v's own coordinates.
                    val xOffset = event.x - lastX
                    val yOffset = event.y - lastY
                    if (xOffset == 0f && yOffset == 0f) return false
                    val newLeft = (dragLeft + xOffset).toInt()
                    val newTop = (dragTop + yOffset).toInt()
                    // Keep the child fully inside this group
                    dragLeft = max(
                        child.width / 2,
                        min(newLeft, width - child.width / 2)
                    )
                    // For height 1000, a 100px child and newTop 950, dragTop = min(950, 900) =
                    // 900.
                    dragTop = min(max(0, newTop), height - child.height)
                    requestLayout()
                    dragged = true
                }
                else -> return false
            }
            return true
        }
    }
}

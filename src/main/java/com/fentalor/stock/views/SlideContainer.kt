/*
 * Turns flings over a FrameLayout into four swipe callbacks on an optional SlideListener. Each
 * intercepted touch event goes to a GestureDetector whose listener is the inner
 * SlideGestureListener, and both are built lazily on first touch, after touchSlop and
 * minFlingVelocity have been set. Horizontal movement is checked before vertical, so a diagonal
 * fling that qualifies on both axes reports only left or right.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class SlideContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val gestureDetectorHolder = lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(context, gestureListener)
    }
    private val gestureDetector by gestureDetectorHolder

    private val gestureListenerHolder = lazy(LazyThreadSafetyMode.NONE) {
        SlideGestureListener()
    }
    private val gestureListener: GestureDetector.OnGestureListener by gestureListenerHolder

    /**
     * With no listener set, a qualifying fling is still treated as handled but nobody is notified.
     */
    var slideListener: SlideListener? = null

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private inner class SlideGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val touchSlop = this@SlideContainer.touchSlop.toFloat()
            val minFlingVelocity = this@SlideContainer.minFlingVelocity

            // When the down event is absent, the start is taken as (0, 0), so displacement is
            // measured from the view's top-left corner.
            val startX = e1?.x ?: 0f
            val startY = e1?.y ?: 0f
            val endX = e2.x
            val endY = e2.y

            // Example: start x 300, end x 100, slop 24 px gives 200 > 24, so if |velocityX| passes
            // the minimum this is a left swipe.
            if (startX - endX > touchSlop && Math.abs(velocityX) > minFlingVelocity) {
                slideListener?.onSwipeLeft()
                return true
            } else if (endX - startX > touchSlop && Math.abs(velocityX) > minFlingVelocity) {
                slideListener?.onSwipeRight()
                return true
            }

            if (startY - endY > touchSlop && Math.abs(velocityY) > minFlingVelocity) {
                slideListener?.onSwipeUp()
                return true
            } else if (endY - startY > touchSlop && Math.abs(velocityY) > minFlingVelocity) {
                slideListener?.onSwipeDown()
                return true
            }

            return false
        }
    }

    /**
     * The detector's result is the intercept decision, so once it reports a handled fling the
     * container takes the rest of the gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(ev)
    }

    interface SlideListener {
        fun onSwipeDown()
        fun onSwipeUp()
        fun onSwipeLeft()
        fun onSwipeRight()
    }
}

/*
 * Extends NestedScrollView to report every scroll offset change and a three-value scroll state to
 * one ScrollListener. A touching flag, set on ACTION_DOWN in onInterceptTouchEvent and cleared on
 * UP or CANCEL, marks scrolls as dragging and fromUser; scrolls without a finger mark settling.
 * Each finger release and each settling scroll schedules a delayed check on the main looper. The
 * state returns to idle only when a check finds the finger up and scrollY unchanged since the
 * previous check.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    interface ScrollListener {
        fun onScrolled(
            view: ObservableScrollView,
            fromUser: Boolean,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        )

        fun onScrollStateChanged(view: ObservableScrollView, scrollState: Int)
    }

    private val idleDelayMillis = 80
    private val idleMessageWhat = 1
    private var touching = false

    // 0 = idle, 1 = dragging, 2 = settling
    private var scrollState = 0
    private var scrollListener: ScrollListener? = null

    /**
     * lastScrollY lives in the callback and is reset to Int.MIN_VALUE on idle, so reaching idle
     * needs at least two checks. Example: release at scrollY 500; the check after 80ms sees
     * MIN_VALUE, stores 500 and reschedules; the check after 160ms sees 500 again and reports
     * idle.
     */
    private val idleHandler = Handler(
        Looper.getMainLooper(),
        object : Handler.Callback {
            private var lastScrollY = Int.MIN_VALUE

            override fun handleMessage(msg: Message): Boolean {
                if (msg.what != idleMessageWhat) return false
                val currentY = scrollY
                if (touching || lastScrollY != currentY) {
                    lastScrollY = currentY
                    scheduleIdleCheck()
                } else {
                    lastScrollY = Int.MIN_VALUE
                    setScrollState(0)
                }
                return true
            }
        }
    )

    fun setOnScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                scheduleIdleCheck()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> touching = true
            // UP and CANCEL are also seen here when a child keeps the gesture to its end.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                scheduleIdleCheck()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The state change is reported before onScrolled, and fromUser mirrors touching at that
     * moment.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (touching) {
            setScrollState(1)
        } else {
            setScrollState(2)
            scheduleIdleCheck()
        }
        scrollListener?.onScrolled(
            view = this,
            fromUser = touching,
            scrollX = l,
            scrollY = t,
            oldScrollX = oldl,
            oldScrollY = oldt
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending idle check so the handler does not reach the listener after detach.
        idleHandler.removeMessages(idleMessageWhat)
    }

    private fun scheduleIdleCheck() {
        // Removing first keeps at most one check pending, so each call pushes the check 80ms later
        // instead of stacking messages.
        idleHandler.removeMessages(idleMessageWhat)
        idleHandler.sendEmptyMessageDelayed(idleMessageWhat, idleDelayMillis.toLong())
    }

    private fun setScrollState(newState: Int) {
        // The listener hears only real transitions, not every scroll that keeps the same state.
        if (scrollState == newState) return
        scrollState = newState
        scrollListener?.onScrollStateChanged(this, newState)
    }
}

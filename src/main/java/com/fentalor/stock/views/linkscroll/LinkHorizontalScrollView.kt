/*
 * Horizontal scroll view whose scroll offset and touch start and end are reported to a
 * ScrollCallback, so a list can keep many such views at one offset. Through reflection it reaches
 * the framework's OverScroller so a fling can be aborted from outside. From XML attributes it can
 * jump to the right end on its first layout, storing a flag in shared preferences under a cache
 * key so the jump happens once per key. The scroll range is worked out from the first child's
 * width, padding and the view's own width.
 */
package com.fentalor.stock.views.linkscroll

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.OverScroller
import callback.ScrollCallback
import com.fentalor.stock.R
import com.fentalor.stock.utils.ScrollVelocityUtils
import com.yx.basic.utils.log.AppLogger
import app.util2.SharedPrefsHolder
import java.lang.reflect.Field

class LinkHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0, defStyleRes: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read from lhs_scrollToEnd; any nonzero value turns on the jump to the end in onLayout.
     */
    @SuppressLint("CustomViewStyleable")
    private val scrollToEnd: Int
    /**
     * Stays null if the reflection fails, and then stopFling does nothing.
     */
    private var scroller: OverScroller? = null
    var callback: ScrollCallback? = null
    /**
     * Read from lhs_cacheKey; when null no flag is stored, isRestored is always false, and the
     * jump to the end repeats on every layout with a positive range.
     */
    private val cacheKey: String?
    private var flingScheduled = false

    // The private scroller is needed so that a running fling can be aborted.
    private fun initScroller() {
        try {
            val fieldScroller: Field = HorizontalScrollView::class.java.getDeclaredField("mScroller")

            fieldScroller.isAccessible = true

            scroller = fieldScroller.get(this) as? OverScroller
        } catch (tr: Throwable) {
            AppLogger.logException("LinkHorizontalScrollView", tr)
        }
    }

    private val scrollRange: Int
        get() {
            val child = getChildAt(0)
            // Largest scrollX possible: for a child 1000 px wide, no padding and a view 400 px
            // wide, the range is 600; it is 0 without a child and negative when the child is
            // narrower.
            return if (child != null) child.width + paddingLeft + paddingRight - width else 0
        }


    private fun markRestored() {
        if (cacheKey != null) {
            // The stored key joins a fixed prefix and the cache key, so each key has its own flag.
            SharedPrefsHolder.getPrefs().putBoolean("LinkHorizontalScrollView_$cacheKey", true)
        }
    }

    private val isRestored: Boolean
        get() = if (cacheKey != null) SharedPrefsHolder.getPrefs().getBoolean("LinkHorizontalScrollView_$cacheKey") else false

    fun scheduleFling() {
        // The flag keeps repeated calls from queuing more than one delayed fling.
        if (!flingScheduled) {
            postDelayed({ flingBack(this) }, 500L)
            flingScheduled = true
        }
    }

    fun stopFling() {
        if (scroller != null) {
            scroller!!.abortAnimation()
        }
    }

    companion object {
        private fun flingBack(scrollView: LinkHorizontalScrollView) {
            // The helper's result for the current scrollX is negated, so a positive velocity
            // flings leftward, toward offset 0.
            scrollView.fling(-ScrollVelocityUtils.Companion.getVelocityByDistance(scrollView.scrollX))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Measured after super.onLayout, so the child's width is final.
        val range = scrollRange
        // Scroll to the end only the first time for this cache key.
        if (scrollToEnd != 0 && range > 0 && !isRestored) {
            scrollTo(range, 0)
            markRestored()
        }
    }

    init {
        isHorizontalFadingEdgeEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // The scroller is looked up before attributes are read; the styled attributes are recycled
        // once both values are copied out.
        initScroller()
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkHorizontalScrollView)
        scrollToEnd = a.getInt(R.styleable.LinkHorizontalScrollView_lhs_scrollToEnd, 0)
        cacheKey = a.getString(R.styleable.LinkHorizontalScrollView_lhs_cacheKey)
        a.recycle()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Fires for user scrolls and for programmatic scrollTo calls alike, so views scrolled by
        // the list report their new offset too.
        super.onScrollChanged(l, t, oldl, oldt)
        if (callback != null) {
            callback!!.onScroll(this, l)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The base class handles the gesture first, and its result is returned unchanged; the
        // callbacks only observe.
        val consume = super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (callback != null) {
                    callback!!.onTouchDown(this)
                }
            }
            // Cancel is treated like up, so the touch end is reported even when a parent takes
            // over the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (callback != null) {
                    callback!!.onTouchEnd()
                }
            }
            else -> {
            }
        }
        return consume
    }

    fun setScrollCallBack(callback: ScrollCallback) {
        this.callback = callback
    }
}

/*
 * RecyclerView that keeps an optional extra scroll view and the scroll view of each visible row at
 * one horizontal offset. Row events come in through LinkRecyclerAdapter's callback. On touch down,
 * stopOtherScrolls aborts every other fling and starts a syncing phase. syncScroll then copies
 * each new offset to the rest and clears refreshEnable while syncing, and onScrollEnd ends the
 * phase and sets refreshEnable again. A gesture detector on an item touch listener turns taps and
 * long presses into callbacks with the layout position of the touched row.
 */
package com.fentalor.stock.views.linkscroll

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.utils.log.AppLogger

class LinkRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {


    /**
     * Scroll view outside the rows, set via attachScrollView or directly; it is stopped and
     * scrolled like the rows.
     */
    var scrollView: LinkHorizontalScrollView? = null
    /**
     * True from a row's touch down until its touch end.
     */
    private var syncing = false
    var refreshEnable = true
        private set

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // Nothing is reported when the press is not over a child.
            val childView = findChildViewUnder(e.x, e.y)
            if (childView != null) {
                val position = getChildLayoutPosition(childView)
                onLongClickCallback?.invoke(position)
            }
        }

        // Returning true from here becomes the item touch listener's intercept result, so
        // RecyclerView takes that up event away from the child.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val childView = findChildViewUnder(e.x, e.y)
            if (childView != null) {
                val position = getChildLayoutPosition(childView)
                onClickCallback?.invoke(position)
                return true
            } else {
                return false
            }
        }


    })


    /**
     * Called on touch end or cancel of any row.
     */
    fun onScrollEnd() {
        AppLogger.logDebug("linkRecyclerView", "onScrollEnd")

        refreshEnable = true

        syncing = false
    }

    /**
     * The touched view is skipped so its own fling or drag continues; every other view's fling is
     * aborted.
     */
    fun stopOtherScrolls(scrollView: LinkHorizontalScrollView?) {
        syncing = true
        if (scrollView != this.scrollView) {
            this.scrollView?.stopFling()
        }
        val layoutManager = getLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            val manager = layoutManager
            // Only positions between the first and last visible ones are walked, so off-screen
            // rows are brought in line by their draw listener instead.
            var firstPos = manager.findFirstVisibleItemPosition()
            val lastPos = manager.findLastVisibleItemPosition()
            while (firstPos <= lastPos) {
                val holder = findViewHolderForAdapterPosition(firstPos)
                if (holder is LinkRecyclerAdapter.LinkViewHolder) {
                    val holder: LinkRecyclerAdapter.LinkViewHolder? = holder
                    val view = holder!!.scrollView
                    if (view != null && scrollView != view) {
                        view.stopFling()
                    }
                }
                // Stops after the last visible position is handled.
                if (firstPos == lastPos) {
                    break
                }
                firstPos++
            }
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // A move on the list itself sets refreshEnable again before normal handling.
        if (e.action == MotionEvent.ACTION_MOVE) refreshEnable = true
        val consume = super.onTouchEvent(e)
        return consume
    }

    /**
     * A scrollTo that changes a view's offset makes it report back here with the same dx, while
     * views already at dx do not report, which ends the chain of echoed calls.
     */
    fun syncScroll(scrollView: LinkHorizontalScrollView?, dx: Int) {
        if (syncing) {
            AppLogger.logDebug("linkRecyclerView", "synScroll")
            refreshEnable = false
        }
        // The source view is excluded so it is never moved while it reports.
        if (scrollView != this.scrollView) {
            this.scrollView?.scrollTo(dx, 0)
        }
        val layoutManager = getLayoutManager()
        if (layoutManager is LinearLayoutManager) {
            val manager = layoutManager
            var firstPos = manager.findFirstVisibleItemPosition()
            val lastPos = manager.findLastVisibleItemPosition()
            while (firstPos <= lastPos) {
                val holder = findViewHolderForAdapterPosition(firstPos)
                if (holder is LinkRecyclerAdapter.LinkViewHolder) {
                    val holder: LinkRecyclerAdapter.LinkViewHolder? = holder
                    val view = holder!!.scrollView
                    if (view != null && scrollView != view) {
                        view.scrollTo(dx, 0)
                    }
                }
                if (firstPos == lastPos) {
                    break
                }
                firstPos++
            }
        }
    }

    /**
     * The detector sees every event before the children; it intercepts only when it returns true.
     */
    init {
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(v: RecyclerView, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    fun attachScrollView(scrollView: LinkHorizontalScrollView?) {
        this.scrollView = scrollView
    }

    fun setOnClickCallBack(callback: ((Int) -> Unit)?) {
        onClickCallback = callback
    }

    fun setOnLongClickCallBack(callback: ((Int) -> Unit)?) {
        onLongClickCallback = callback
    }

    /**
     * Both callbacks receive the layout position of the row under the touch.
     */
    private var onClickCallback: ((Int) -> Unit)? = null
    private var onLongClickCallback: ((Int) -> Unit)? = null
}

/*
 * Base adapter for lists whose rows each contain a LinkHorizontalScrollView sharing one horizontal
 * offset. When a holder is first bound, its scroll view gets a shared callback, which forwards
 * touch and scroll events to the LinkRecyclerView and records the latest offset. It also gets a
 * draw listener that scrolls it to that offset before each draw. New or recycled rows therefore
 * show the same column position as the others. The list is held weakly, and every use checks for
 * null.
 */
package com.fentalor.stock.views.linkscroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import callback.ScrollCallback
import java.lang.ref.WeakReference

abstract class LinkRecyclerAdapter<VH : RecyclerView.ViewHolder>(recyclerView: LinkRecyclerView) : RecyclerView.Adapter<VH>() {
    private val context: Context
    val inflater: LayoutInflater
    /**
     * The last offset any row reported, shared by all rows; rows start at 0 until one scrolls.
     */
    private var scrollOffset = 0
    protected val recyclerRef: WeakReference<LinkRecyclerView>
    abstract fun bindItem(holder: VH, position: Int)
    protected val isRefreshEnabled: Boolean
        get() {
            val recyclerView = recyclerRef.get()
            // False once the list has been collected; otherwise mirrors the list's refreshEnable.
            return recyclerView?.refreshEnable ?: false
        }

    /**
     * Applied on every draw of a row's scroll view, snapping it to the shared offset.
     */
    private val scrollBinder: (LinkHorizontalScrollView) -> Unit = { view: LinkHorizontalScrollView -> view.scrollTo(scrollOffset, 0) }
    /**
     * One listener instance serves every row; the touched row is passed in where the list must
     * tell it apart.
     */
    private val scrollListener: ScrollCallback = object : ScrollCallback {
        override fun onTouchEnd() {
            val recyclerView = recyclerRef.get()
            recyclerView?.onScrollEnd()
        }

        override fun onTouchDown(scrollView: LinkHorizontalScrollView) {
            val recyclerView = recyclerRef.get()
            recyclerView?.stopOtherScrolls(scrollView)
        }

        override fun onScroll(scrollView: LinkHorizontalScrollView, dx: Int) {
            val recyclerView = recyclerRef.get()
            if (recyclerView != null) {
                // Other views are synced before the offset is stored, so scrollOffset always holds
                // the last reported dx.
                recyclerView!!.syncScroll(scrollView, dx)
            }
            scrollOffset = dx
        }
    }

    /**
     * Final so subclasses cannot skip the scroll hookup; their own binding goes in bindItem, which
     * runs after it.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        // Each row's scroll view is hooked into the shared offset only once.
        if (holder is LinkViewHolder) {
            val viewHolder: LinkViewHolder = holder
            // bindScroll adds listeners, so running it again on a recycled holder would stack
            // duplicate listeners.
            if (!viewHolder.isBound) {
                viewHolder.bindScroll(scrollBinder, scrollListener)
            }
        }
        bindItem(holder, position)
    }


    abstract class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var isBound: Boolean = false
            private set

        /**
         * A draw listener is added now if the view is already attached, and then added or removed
         * on each attach and detach, so it is only registered while the view is in a window.
         */
        fun bindScroll(offsetCaller: (LinkHorizontalScrollView) -> Unit, caller: ScrollCallback) {
            val scrollView = scrollView
            if (scrollView != null) {
                val observer = scrollView.viewTreeObserver
                if (observer != null) {
                    val drawListener = ViewTreeObserver.OnDrawListener { runOffset(offsetCaller, scrollView) }
                    if (scrollView.isAttachedToWindow) {
                        observer.addOnDrawListener(drawListener)
                    }
                    scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            v.viewTreeObserver.addOnDrawListener(drawListener)
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            v.viewTreeObserver.removeOnDrawListener(drawListener)
                        }
                    })
                }
                // The callback is set even when no tree observer was available.
                scrollView.callback = caller
            }
            // Set even when scrollView is null, so holders without a scroll view are not tried
            // again.
            isBound = true
        }

        abstract val scrollView: LinkHorizontalScrollView?

        companion object {
            private fun runOffset(offsetCaller: (LinkHorizontalScrollView) -> Unit, scrollView: LinkHorizontalScrollView) {
                offsetCaller(scrollView)
            }
        }
    }

    /**
     * The inflater is built from the list's context.
     */
    init {
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
        recyclerRef = WeakReference(recyclerView)
    }
}

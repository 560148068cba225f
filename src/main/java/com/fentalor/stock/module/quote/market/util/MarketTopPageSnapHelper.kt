/*
 * Snaps a horizontal RecyclerView by pages of three adapter positions and reports the page index
 * to a Callback<Int>. A fling runs findTargetSnapPosition, which sets pendingSnap and returns the
 * first position of the target page. The base SnapHelper then asks calculateDistanceToFinalSnap
 * for the pixel offset. With pendingSnap set, that offset is measured to the target view;
 * otherwise computePageDistance estimates it. Once the offset is within one pixel, pendingSnap
 * clears and setCurrentPage reports any page change.
 */
package com.fentalor.stock.module.quote.market.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import callback.Callback
import com.yx.basic.utils.log.AppLogger
import kotlin.math.abs

internal class MarketTopPageSnapHelper : SnapHelper() {

    companion object {
        private const val TAG = "MarketTopPageSnapHelper"
    }

    /**
     * Stays null until attachPageListener runs, so page changes before then only update
     * currentPage.
     */
    private var pageListener: Callback<Int>? = null
    private var currentPage = 0
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Set by a fling and cleared when a snap lands within one pixel.
     */
    private var pendingSnap = false

    /**
     * Finds the child whose decorated start is nearest, in absolute pixels, to the start edge (the
     * padding edge under clipToPadding, else 0); on a tie the earlier child is kept because the
     * comparison is strict.
     */
    private fun findClosestToStart(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var absDistanceToStart = Int.MAX_VALUE
        var closestChild: View? = null
        val start = if (layoutManager.clipToPadding) {
            helper.startAfterPadding
        } else {
            0
        }

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val absDistance = abs(childStart - start)
            if (absDistance < absDistanceToStart) {
                absDistanceToStart = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun computeDistanceToView(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val start = if (layoutManager.clipToPadding) {
            helper.startAfterPadding
        } else {
            0
        }

        var vScrollX = helper.getDecoratedStart(targetView) - start
        // Outside a fling the target view is ignored and a page-aligned distance is recomputed
        // instead.
        if (!pendingSnap) {
            AppLogger.logDebug(TAG, "recalculate distance")
            vScrollX = computePageDistance(layoutManager, helper)
        }
        // Within one pixel counts as landed, and the page comes from the first visible position;
        // for example, position 3 gives (3+2)/3 = 1 and position 0 gives page 0.
        if (abs(vScrollX) <= 1) {
            pendingSnap = false
            setCurrentPage(((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 2) / 3)
        }
        return vScrollX
    }

    private fun computePageDistance(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): Int {
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        val firstChild: View = layoutManager.getChildAt(0)!!
        val childHeight = firstChild.width
        // Absolute offset, assuming every item is as wide as the first child: width 300 at
        // position 4 with a start of -100 gives 1200 + 100 = 1300.
        val scrollX: Int =
            childHeight * firstVisibleItemPosition - helper.getDecoratedStart(firstChild)
        val counts = layoutManager.getItemCount()
        val rvWidth = layoutManager.width
        val distance: Int
        // 当是最后一个可见时
        if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
            // With the last item visible, scroll to the end of the content instead: 10 items of
            // 300px in a 900px list at scrollX 2000 give 3000 - 900 - 2000 = 100.
            distance = childHeight * counts - rvWidth - scrollX
        } else {
            // Adding half a width rounds to the nearest page: width 900 and scrollX 1300 give
            // 1750/900 = 1, so the distance is 900 - 1300 = -400.
            val pageIndex = (rvWidth / 2 + scrollX) / rvWidth
            AppLogger.logDebug(TAG, "current scrollx ：" + scrollX + " ; target Page : " + pageIndex)
            distance = pageIndex * rvWidth - scrollX
        }
        return distance
    }

    /**
     * The helper is rebuilt only when it is missing or was built for another layout manager.
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) horizontalHelper =
            OrientationHelper.createHorizontalHelper(layoutManager)
        return horizontalHelper!!
    }

    /**
     * Fires only when the page changes, and calls the listener before storing the new page.
     */
    private fun setCurrentPage(page: Int) {
        if (currentPage != page) {
            pageListener?.onResult(page)
            currentPage = page
        }
    }

    /**
     * Picks the child with the smallest signed decorated start, which is the one furthest toward
     * the start even when it is partly off-screen.
     */
    private fun findLeadingChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var absDistanceToStart = Int.MAX_VALUE
        var closestChild: View? = null
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            if (childStart < absDistanceToStart) {
                absDistanceToStart = childStart
                closestChild = child
            }
        }
        return closestChild
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val distance = intArrayOf(0, 0)
        if (layoutManager.canScrollHorizontally()) {
            distance[0] =
                computeDistanceToView(layoutManager, targetView, getHorizontalHelper(layoutManager))
        }
        return distance

    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollHorizontally()) {
            return findClosestToStart(layoutManager, getHorizontalHelper(layoutManager))
        }
        return null
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Makes the next distance calculation measure to the target view rather than re-estimate.
        pendingSnap = true
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val mStartMostChild: View? =
            if (layoutManager.canScrollHorizontally()) findLeadingChild(
                layoutManager,
                getHorizontalHelper(layoutManager)
            ) else null
        if (mStartMostChild == null) {
            return RecyclerView.NO_POSITION
        }
        val centerPosition = layoutManager.getPosition(mStartMostChild)
        if (centerPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }
        // 每页 3 个，先换算成页码
        val centerPage = centerPosition / 3
        val forwardDirection = if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
        var reverseLayout = false
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val vectorProvider =
                layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                // An end that lies toward negative x or y means the layout is reversed, which
                // flips the direction of the page step.
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        // Example: a leading child at position 4 is page 1, so a forward fling returns 6 and a
        // backward one returns 3; in a reversed layout a forward fling returns 0.
        var returnPage =
            if (reverseLayout) if (forwardDirection) centerPage - 1 else centerPage else if (forwardDirection) centerPage + 1 else centerPage
        val realPos = returnPage * 3

        return realPos

    }

    /**
     * 添加监听器
     */
    fun attachPageListener(
        recyclerView: RecyclerView,
        listener: Callback<Int>
    ) {
        super.attachToRecyclerView(recyclerView)
        pageListener = listener
    }
}

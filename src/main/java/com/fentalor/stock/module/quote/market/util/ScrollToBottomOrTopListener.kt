/*
 * Scroll listener that calls onTopReached when, during an upward scroll, the first fully visible
 * position equals threshold. It calls onBottomReached when, during a downward scroll, the last
 * fully visible item sits threshold places from the end.
 */
package com.fentalor.stock.module.quote.market.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.utils.log.AppLogger

/**
 * 滑到底部   抽象方法
 * 滑到顶部   空方法
 */
abstract class ScrollToBottomOrTopListener @JvmOverloads constructor(threadValue:Int = 0) : RecyclerView.OnScrollListener() {

    private var threshold = threadValue

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        AppLogger.logWarn("dy",dy.toString())
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstItemPosition == threshold && dy < 0) {
            onTopReached()
        }
        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // Example: threshold 2 with 20 items fires at last position 17; the test is exact
        // equality, so every scroll event at that position fires again.
        if (lastItemPosition == layoutManager.itemCount - 1 - threshold && dy > 0) {
            onBottomReached()
        }
    }


    /**
     * 顶部刷新
     */
    open fun onTopReached(){

    }

    /**
     * 底部刷新
     */
    abstract fun onBottomReached()
}

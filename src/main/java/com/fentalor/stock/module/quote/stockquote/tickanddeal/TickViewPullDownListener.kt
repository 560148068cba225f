/*
 * Detects a user pull down at the top of a LinearLayoutManager list. Each onScrolled call re-arms
 * or disarms the flag, so only the last scroll step counts. When scrolling goes idle with item 0
 * fully visible and the flag armed, onPullDown runs. Subclasses that override onScrollStateChanged
 * must call super to keep this detection.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class TickViewPullDownListener : RecyclerView.OnScrollListener() {

    private var pullDownArmed = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
            if (layoutManager is LinearLayoutManager) {
                // This returns -1 when no item is completely visible, so no pull down fires in
                // that case.
                val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstItem == 0 && pullDownArmed) {
                    // 滑动停止, 数据刚好全部露出来， 用户触发了下拉动作
                    onPullDown()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The flag is armed only when the step moved more vertically than horizontally and dy is
        // negative, meaning the content moved toward the top. For example, dx 2 and dy -8 arms it,
        // while dy 0 disarms it.
        pullDownArmed = abs(dy) > abs(dx) && dy < 0
    }


    /**
     * 用户手动下拉数据
     */
    abstract fun onPullDown()
}

/*
 * Calls onPullUp when a list using a LinearLayoutManager comes to rest with its last item visible
 * and its latest scroll step having moved mainly downward. Lists with other layout managers never
 * trigger it.
 */
package com.fentalor.stock.module.quote.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class PullUpListener : RecyclerView.OnScrollListener() {
    private var scrollingDown = false
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        if (RecyclerView.SCROLL_STATE_IDLE == newState && layoutManager is LinearLayoutManager) {
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisibleItemPosition == totalItemCount - 1 && scrollingDown) {
                onPullUp()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the most recent delta counts, so a final sideways or upward step cancels the
        // trigger.
        scrollingDown = abs(dy) > abs(dx) && dy > 0
    }

    // 列表向下滚动到最后一项并停止时回调
    abstract fun onPullUp()
}

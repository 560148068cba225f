/*
 * Limits how often a Runnable is posted on the main or background handler to once per interval,
 * which defaults to 300 ms. A call inside the interval drops any pending copy and reschedules for
 * the remaining time, so a burst collapses into one later run.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.common.SingleManager

/**
 * desc :行情刷新频率限制
 */
class QuoteLimiter private constructor(
    private val refreshInterval: Int = 300,
    private val mainThread: Boolean
) {

    /**
     * Only immediate posts update this. With an interval of 300, a post at 1000 and a call at
     * 1100, the runnable is delayed 200ms.
     */
    private var lastRefreshTime: Long = 0

    companion object {
        /**
         * time:单位毫秒
         */
        @JvmStatic
        fun create(time: Int = 300, mainThread: Boolean = true): QuoteLimiter {
            return QuoteLimiter(time, mainThread)
        }
    }

    fun refreshData(runnable: Runnable) {
        val handler =
            if (mainThread) SingleManager.getHandlerTools().mainHandler else SingleManager.getHandlerTools().bgHandler
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastRefreshTime
        if (timeDifference >= refreshInterval) {
            // removeCallbacks matches by instance, so callers must pass the same Runnable each
            // time.
            handler.removeCallbacks(runnable)
            lastRefreshTime = System.currentTimeMillis()
            handler.post(runnable)
        } else {
            // 如果意味着扩展的请求间隔，这样才能保证上次的请求更新是在默认的请求间隔时间之后，在post
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, refreshInterval - timeDifference)
        }
    }

    fun cancel(runnable: Runnable) {
        (if (mainThread) SingleManager.getHandlerTools().mainHandler
        else SingleManager.getHandlerTools().bgHandler)
            .removeCallbacks(runnable)
    }
}

/*
 * Runs a callback at most once per interval. A call made after the interval has passed runs it at
 * once on the caller's thread. An earlier call replaces any pending main-thread post with one due
 * when the interval ends.
 */
package com.fentalor.stock.utils

import com.yx.basic.common.SingleManager

/**
 * 限制某段逻辑的执行频率。
 */
class ThrottledRunner private constructor(private val intervalMillis: Int) {
    private var lastRunTime: Long = 0L

    fun post(runnable: Runnable) {
        val delta = System.currentTimeMillis() - lastRunTime
        if (delta >= intervalMillis) {
            SingleManager.getHandlerTools().removeMainCallbacks(runnable)
            lastRunTime = System.currentTimeMillis()
            runnable.run()
        } else {
            SingleManager.getHandlerTools().removeMainCallbacks(runnable)
            // Example: with interval 300, a last run at 1000 and a call at 1100, the runnable is
            // posted for 1300; that delayed run does not update lastRunTime.
            SingleManager.getHandlerTools().postMainDelayed(runnable, intervalMillis - delta)
        }
    }

    companion object {
        @JvmStatic
        fun create(intervalMillis: Int = 300): ThrottledRunner = ThrottledRunner(intervalMillis)
    }
}

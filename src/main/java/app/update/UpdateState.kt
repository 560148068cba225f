package app.update

import app.event.UpdateCancelledEvent
import com.yx.basic.common.SingleManager

/**
 * Holds whether the update was cancelled and posts the cancel event.
 */
object UpdateState {

    private var cancelled = false

        @JvmStatic
        fun setCancelled(b: Boolean) {
            cancelled = b
        }

        @JvmStatic
        fun postCancelled() {
            cancelled = true
            SingleManager.getRxBus().post(UpdateCancelledEvent())
        }

        @JvmStatic
        fun isCancelled(): Boolean = cancelled

}

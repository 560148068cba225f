/*
 * Image view that reports a short tap as onClick. When longClickEnable is set, it instead reports
 * a hold as a press that starts and later ends. The pending runnable and the longPressed flag link
 * the down, up and cancel events.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.brirotix.support.skin.widget.SkinCompatImageView

class YXImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatImageView(context, attrs, defStyleAttr) {

    var longClickEnable: Boolean = false
    var clicker: OnPressListener? = null

    private var longPressed: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The long press is scheduled only when enabled; otherwise longPressed stays false
                // and every release is a click.
                if (longClickEnable) {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                }
                // Consuming the down event is what lets this view receive the later up and cancel
                // events.
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(longPressRunnable)
                if (longPressed) {
                    longPressed = false
                    clicker?.onPressChanged(this, false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Releasing before the timeout cancels the pending long press and counts as a
                // click. Releasing after a long press ends the press instead, with no click.
                if (!longPressed) {
                    removeCallbacks(longPressRunnable)
                    clicker?.onClick(this)
                    return false
                } else {
                    longPressed = false
                    clicker?.onPressChanged(this, false)
                }
            }
        }
        return false
    }


    /**
     * Runs after the system long-press timeout if no up or cancel event has removed it first.
     */
    private val longPressRunnable = Runnable { notifyLongPress() }

    private fun notifyLongPress() {
        longPressed = true
        if (clicker != null) {
            clicker?.onPressChanged(this, true)
        }
    }

}

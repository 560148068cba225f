/*
 * A RelativeLayout that listens to its own touches and removes itself from its parent when a
 * gesture that began on it ends, or is cancelled, at least 50dp horizontally from where it went
 * down.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fentalor.stock.utils.DensityUtils
import kotlin.math.abs

class FringeLayout : RelativeLayout, View.OnTouchListener {
    var mX = .0f
    val effectLen = DensityUtils.dpToPx(50f)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun removeSelf() {
        val parentView : ViewGroup? = parent as ViewGroup
        parentView?.removeView(this)
    }

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mX = event.x
                // Consuming the down event is what makes the later up or cancel events arrive
                // here.
                return true

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only horizontal travel counts: a down at x=200 and an up at x=60 is 140px,
                // enough at density 2, where 50dp is 100px.
                if (abs(event.x - mX) >= effectLen) {
                    removeSelf()
                    return true
                }
            }
        }
        return false
    }

}

/*
 * A ConstraintLayout that keeps one global layout listener registered on its view tree observer
 * only while attached to a window. The listener is added in onAttachedToWindow, and the same
 * stored instance is removed in onDetachedFromWindow.
 */
package com.fentalor.stock.module.information.views

import android.content.Context
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class KeyboardLayout protected constructor(context: Context) : ConstraintLayout(context) {
    var keyboardListener: KeyboardListener? = null

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { }

    var keyboardHeight = 0
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    interface KeyboardListener
}

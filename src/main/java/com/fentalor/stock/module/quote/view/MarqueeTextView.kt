/*
 * Skinnable text view that always reports itself focused, so TextView's focus-dependent marquee
 * scrolling can run without real focus.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.util.AttributeSet
import com.brirotix.support.skin.widget.SkinCompatTextView

/**
 * 跑马灯
 */
class MarqueeTextView(context: Context, attrs: AttributeSet?) :
    SkinCompatTextView(context, attrs) {
    override fun isFocused(): Boolean {
        return true
    }
}

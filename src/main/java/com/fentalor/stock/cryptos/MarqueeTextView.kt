/*
 * Text view that always reports itself focused, so TextView marquee scrolling can run without the
 * view holding real focus.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun isFocused(): Boolean {
        return true
    }

}

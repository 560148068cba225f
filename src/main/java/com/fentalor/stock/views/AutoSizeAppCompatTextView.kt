/*
 * A skin-aware text view that raises its paint's text size to at least a styled maxSize dimension
 * before each measure pass.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import com.fentalor.stock.R
import com.brirotix.support.skin.widget.SkinCompatTextView

open class AutoSizeAppCompatTextView : SkinCompatTextView {
    var mMaxSize = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeAppCompatTextView)
        mMaxSize = typedArray.getDimension(R.styleable.AutoSizeAppCompatTextView_maxSize, 0f)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Math.max makes mMaxSize a lower bound: a 12px size with mMaxSize 16px becomes 16px, and
        // the default 0 leaves any size untouched.
        paint.textSize = Math.max(paint.textSize, mMaxSize)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

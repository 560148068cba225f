@file:JvmName("DrawableBindings")

package com.fentalor.stock.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Replaces all four compound drawables; the left, right and bottom ones are cleared, and a res of
 * 0 clears the top too.
 */
@BindingAdapter("android:drawableTop")
fun bindDrawableTop(tv: TextView, res: Int) {
    tv.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

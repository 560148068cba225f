/*
 * Applies the dark_third_text_color resource to a TextView; JvmName fixes the class name Java
 * callers use.
 */
@file:JvmName("HoldTextStyleKt")

package com.fentalor.stock.module.trade.hold.view

import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

fun applyDarkThirdTextColor(text: TextView) {
    text.setTextColor(ResUtils.getColor(R.color.dark_third_text_color))
}

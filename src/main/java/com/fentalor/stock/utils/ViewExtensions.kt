/*
 * Kotlin shorthands for view visibility, debounced clicks and resource lookups. Most are aliases
 * that forward to one underlying function, so changing that function changes every alias of it.
 */
package com.fentalor.stock.utils

import android.graphics.drawable.Drawable
import android.view.View

fun View.gone(gone: Boolean = true) = setGone(gone)

/**
 * Not visible means GONE.
 */
fun View.visible(visible: Boolean = true) {
    // Unlike invisible(), false also gives up the view's space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showView() = show()

fun View.setLabelVisible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.hideView() = hide()

fun View.hidden() = hide()

/**
 * INVISIBLE keeps the view's space in the layout, unlike hide().
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setInvisible() = invisible()

/**
 * Click with the app-wide 500 ms debounce of setOnSafeClick.
 */
fun <T : View> T.onSingleClick(onClick: T.() -> Unit) = setOnSafeClick(500, true, onClick)

fun <T : View> T.setClickListener(onClick: T.() -> Unit) = onSingleClick(onClick)

/**
 * The receiver is a resource id.
 */
fun Int.res2String(): String = ResUtils.getString(this)

fun Int.res2Drawable(): Drawable? = ResUtils.getDrawable(this)

fun Int.res2color(): Int = ResUtils.getColor(this)

fun Int.toColor(): Int = res2color()

/**
 * The display name of a currency or market code.
 */
fun String.getMarketName(): String = AccountInvoker.getMarketName(this)

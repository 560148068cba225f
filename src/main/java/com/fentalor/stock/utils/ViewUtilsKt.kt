/*
 * View extension helpers for margins, padding, visibility, grid placement, editability, compound
 * drawables, app bar offset and clickable text spans, plus throttled click listeners. Throttling
 * has two modes. One is a per-listener closure from makeClickValidator that remembers its own last
 * accepted click. The other is ThrottleGate, consulted by every listener registered with
 * globalRestrict set.
 */
@file:JvmName("ViewUtilsKt")

package com.fentalor.stock.utils

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.yx.basic.utils.log.AppLogger

/**
 * Int.MIN_VALUE marks a margin to leave unchanged, so that value itself cannot be set. If the
 * params are not MarginLayoutParams, nothing changes. Assigning layoutParams back makes the view
 * lay out again.
 */
inline fun View.setMargins(
    leftMargin: Int = Int.MIN_VALUE,
    topMargin: Int = Int.MIN_VALUE,
    rightMargin: Int = Int.MIN_VALUE,
    bottomMargin: Int = Int.MIN_VALUE
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
        if (leftMargin != Int.MIN_VALUE) {
            it.leftMargin = leftMargin
        }
        if (topMargin != Int.MIN_VALUE) {
            it.topMargin = topMargin
        }
        if (rightMargin != Int.MIN_VALUE) {
            it.rightMargin = rightMargin
        }
        if (bottomMargin != Int.MIN_VALUE) {
            it.bottomMargin = bottomMargin
        }
        layoutParams = it
    }
}

inline fun View.setMarginTop(topMargin: Int) = setMargins(topMargin = topMargin)

inline fun View.setMarginBottom(bottomMargin: Int) = setMargins(bottomMargin = bottomMargin)

inline fun View.setPaddingStart(paddingStart: Int) = setPaddingRelative(
    paddingStart, paddingTop, paddingEnd, paddingBottom
)


inline fun View.setPaddingTop(paddingTop: Int) = setPadding(
    paddingLeft, paddingTop, paddingRight, paddingBottom
)

/**
 * GONE frees the view's space in the layout, unlike setVisible(false), which uses INVISIBLE and
 * keeps that space.
 */
inline fun View.setGone(isGone: Boolean = true) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}


inline fun View.setPaddingEnd(paddingEnd: Int) = setPaddingRelative(
    paddingStart, paddingTop, paddingEnd, paddingBottom
)

@JvmName("setGridPosition")
fun View.setGridPosition(position: Int, span: Int = 1) {
    (this.layoutParams as? GridLayout.LayoutParams)?.also { params ->
        val row = position / (this.parent as GridLayout).columnCount
        val column = position % (this.parent as GridLayout).columnCount
        params.rowSpec = GridLayout.spec(row, span, 1f)
        params.columnSpec = GridLayout.spec(column, span, 1f) // 默认每个item占一列
        this.layoutParams = params
    }
}

/**
 * Each returned closure keeps its own lastClickTime, and only accepted clicks update it. With
 * interval 500, after a click accepted at t, a click at t+300 is rejected and one at t+600 is
 * accepted, timed from t rather than from the rejected click.
 */
fun makeClickValidator(interval: Int): () -> Boolean {
    var lastClickTime = 0L

    return {
        var isValid = false
        val currentTime = System.currentTimeMillis()
        // 如果当前时间和上次点击的时间差大于指定间隔，视为有效点击
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            isValid = true
            AppLogger.logDebug("Click", "click is valid")
        } else {
            AppLogger.logDebug("Click", "click is invalid")
        }
        isValid
    }
}

/**
 * 设置防抖
 * @param threshold 间隔时间
 * @param globalRestrict 是否全局拦截  全局表示只允许让一个view的点击响应触发。而局部防抖任何模块都可以多个View同时点击响应
 */
@JvmName("setOnSafeClick")
fun <T : View> T.setOnSafeClick(
    threshold: Int = 500,
    globalRestrict: Boolean = true,
    onClick: T.() -> Unit
) = setOnSafeClick(onClick, threshold, globalRestrict)

/**
 * The same throttled click for a view passed in, with the clicked view as argument.
 */
fun setOnSafeClick(view: View, click: (View) -> Unit) = view.setOnSafeClick({ click(this) })

/**
 * This overload defaults globalRestrict to false, while the receiver-first overload above defaults
 * it to true. So the view-argument variant gets a per-view validator.
 */
@JvmName("setOnSafeClick")
fun <T : View> T.setOnSafeClick(
    onClick: T.() -> Unit,
    threshold: Int = 500,
    globalRestrict: Boolean = false
) {
    if (globalRestrict) {
        // The interval is handed to ThrottleGate once, when the listener is registered, not on
        // each click.
        ThrottleGate.setInterval(threshold)
        setOnClickListener {
            if (ThrottleGate.isIntervalElapsed()) {
                onClick()
            }
        }
    } else {
        val verifyClick = makeClickValidator(threshold)
        setOnClickListener {
            if (verifyClick()) {
                onClick()
            }
        }
    }
}

fun EditText.setEditable(editable: Boolean) {
    isEnabled = editable
    isFocusable = editable
    isFocusableInTouchMode = editable
    if (editable) {
        requestFocus()
    }
}

inline fun TextView.setCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Does nothing unless the params carry an AppBarLayout.Behavior.
 */
inline fun AppBarLayout.setAppBarOffset(offset: Int){
    (layoutParams as? CoordinatorLayout.LayoutParams)?.also {
        (it.behavior as? AppBarLayout.Behavior)?.setTopAndBottomOffset(offset)
    }
}

fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

fun TextView.setClickableSpan(clickText: String, color: Int, underline: Boolean, onClick: (() -> Unit)?) {
    kotlin.runCatching {
        val clickableSpan = object: ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = underline
                ds.color = color
            }

            override fun onClick(widget: View) {
                onClick?.invoke()
            }
        }

        // An existing SpannableString is reused, so spans set by earlier calls stay.
        val spannableString: SpannableString = if (text is SpannableString) {
            text as SpannableString
        } else {
            SpannableString(text)
        }
        // Only the first occurrence is spanned. If clickText is absent, start is -1 and setSpan
        // throws, which runCatching swallows, leaving the text as it was.
        val start = spannableString.indexOf(clickText)
        val end = start + clickText.length
        spannableString.apply {
            setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A transparent highlight hides the press color, and LinkMovementMethod is what routes
        // taps to the ClickableSpan.
        highlightColor = 0
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString
    }
}

/*
 * Chainable TextView extensions for styled text. startSpannable stores a fresh
 * SpannableStringBuilder in a file-level map keyed by the view. appendColoredText and
 * appendDrawable add to that builder, and restoreText sets it as the text and removes the entry.
 * Appends made without a prior startSpannable do nothing. setClickableSpan works separately, on
 * the view's current text.
 */
@file:JvmName("TextSpanUtils")

package com.fentalor.stock.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * An entry lives until restoreText removes it, and calling startSpannable again on the same view
 * replaces its builder.
 */
private val spannableBuilders = mutableMapOf<TextView, SpannableStringBuilder>()

fun TextView.restoreText(): TextView {
    this.apply {
        // Without a stored builder, the text is set to the map's null result.
        text = spannableBuilders[this]
        spannableBuilders.remove(this)
    }
    return this
}

fun TextView.appendColoredText(text: String, @ColorInt color: Int): TextView {
    this.apply {
        spannableBuilders[this]?.apply {
            append(text)
            // The span covers exactly the appended text: with 5 characters present and "abc"
            // appended, the length is 8 and the span runs from 5 to 8.
            setSpan(
                ForegroundColorSpan(color), this.length - text.length, this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}

fun TextView.startSpannable(): TextView {
    this.apply {
        spannableBuilders[this] = SpannableStringBuilder()
    }
    return this
}

fun TextView.appendDrawable(@DrawableRes res: Int, width: Int, height: Int): TextView {
    this.apply {
        val drawable = ResourcesCompat.getDrawable(context.resources, res, null)
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height)
            spannableBuilders[this]?.apply {
                // The four-character placeholder is covered by the ImageSpan from length-4 to
                // length, so only the drawable shows; if the resource fails to load, nothing is
                // appended.
                append("icon")
                setSpan(
                    ImageSpan(drawable), this.length - 4, this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return this
}

/**
 * Makes the first occurrence of clickText clickable. Because everything runs inside runCatching, a
 * missing clickText (index -1, which makes setSpan throw) leaves the text unchanged.
 */
fun TextView.setClickableSpan(
    clickText: String, @ColorInt color: Int, underline: Boolean, click: () -> Unit
): TextView {
    this.apply {
        runCatching {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = underline
                    ds.color = color
                }

                override fun onClick(widget: View) {
                    click.invoke()
                }
            }
            // An existing SpannableString is reused so that its spans are kept; any other text is
            // wrapped in a new one.
            val spannableString = (text as? SpannableString?) ?: SpannableString(text)
            val index = spannableString.indexOf(clickText)
            spannableString.setSpan(
                clickableSpan,
                index,
                index + clickText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            highlightColor = Color.TRANSPARENT
            // ClickableSpan.onClick only fires with LinkMovementMethod, and the transparent
            // highlight hides the press colour.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }
    return this
}

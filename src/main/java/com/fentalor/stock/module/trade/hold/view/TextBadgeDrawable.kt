/*
 * Draws a text badge: a rounded rectangle filling the drawable's bounds in the background color,
 * with content centered on it in the text color. onBoundsChange stores the bounds in rect and
 * computes the text baseline, and draw reuses both. Nothing is drawn while the bounds are empty.
 * One Paint is recolored before each shape.
 */
package com.fentalor.stock.module.trade.hold.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.util2.UIUtil

class TextBadgeDrawable(
    private var textSize: Int, private var textColor: Int, private var backgroundColor: Int,
    private var cornerRadius: Int, var content: String
) :
    Drawable() {
    private val paint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = this@TextBadgeDrawable.textSize.toFloat()
    }
    private var rect: RectF = RectF()
    private var baseline = 0f
    private var badgeAlpha = 255
    override fun draw(canvas: Canvas) {
        if (bounds.width() > 0 && bounds.height() > 0) {
            paint.color = backgroundColor
            // Scales the color's own alpha by the drawable alpha: a background alpha of 128 with
            // setAlpha(128) gives 128 * 128 / 255 = 64 in integer math.
            paint.alpha = (backgroundColor ushr 24) * badgeAlpha / 255
            canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            paint.color = textColor
            paint.alpha = (textColor ushr 24) * badgeAlpha / 255
            canvas.drawText(content, rect.centerX(), baseline, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        badgeAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return UIUtil.dpToPx(12f)
    }

    override fun getIntrinsicWidth(): Int {
        return UIUtil.dpToPx(24f)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        // Centers the text's ascent-to-descent box on rect: with ascent -10, descent 3 and centerY
        // 6, baseline = 6 + 6.5 - 3 = 9.5, so the glyphs span -0.5 to 12.5.
        baseline =
            rect.centerY() + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
    }
}

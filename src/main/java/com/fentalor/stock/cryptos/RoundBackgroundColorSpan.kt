/*
 * Draws labelText, not the spanned characters, as a colored rounded chip inline in text. getSize
 * reserves the label width plus 4dp padding on each side, and draw fills that space.
 */
package com.fentalor.stock.cryptos

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.util2.UIUtil

class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    var labelText: String
) : ReplacementSpan() {

    private val paddingHorizontal = UIUtil.dpToPx(4f)
    private val corner = UIUtil.dpToPx(2f)


    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the surrounding text, so its color is restored after drawing.
        val oldColor = paint.color
        paint.color = bgColor
        // The chip spans the full line height from top to bottom.
        val rect = RectF(
            x,
            top.toFloat(),
            x + paddingHorizontal * 2 + paint.measureText(labelText, 0, labelText.length).toInt(),
            bottom.toFloat()
        )
        canvas.drawRoundRect(rect, corner.toFloat(), corner.toFloat(), paint)
        paint.color = textColor

        canvas.drawText(
            labelText,
            0,
            labelText.length,
            x + paddingHorizontal,
            y.toFloat(),
            paint
        )
        paint.color = oldColor


    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {

        // This must match the rect width in draw, or following text overlaps or gaps.
        return (paint.measureText(labelText, 0, labelText.length).toInt() + paddingHorizontal * 2)
    }


}

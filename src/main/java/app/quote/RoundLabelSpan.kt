/*
 * A text span that replaces its characters with a fixed label on a rounded rectangle. getSize
 * reports the label width plus padding on both sides, and draw fills that same width from the
 * line's top to its bottom, then writes the label inset by the padding on the baseline. Only
 * labelText is measured and drawn; the spanned characters never are.
 */
package app.quote

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.util2.UIUtil

class RoundLabelSpan : ReplacementSpan {
    private var labelText: String
    private var mBackgroundColor = 0
    private var mTextColor = 0

    private val horizontalPadding = UIUtil.dpToPx(4f)
    private val cornerRadius = UIUtil.dpToPx(2f)

    constructor(backgroundColor: Int, textColor: Int, label: String) : super() {
        mBackgroundColor = backgroundColor
        mTextColor = textColor
        labelText = label
    }

    fun setLabelText(label: String) {
        labelText = label
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // text, start and end are ignored and fm is left untouched, so the line height comes from
        // the surrounding text. For example, a 30 px label with 4 dp padding at density 2 gives 30
        // + 16 = 46 px.
        return paint.measureText(labelText, 0, labelText.length).toInt() + horizontalPadding * 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int,
        x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {

        // The color is restored at the end because the same Paint goes on to draw the rest of the
        // text.
        val oriColor = paint.color
        // 绘制背景（圆角）
        paint.color = mBackgroundColor

        val textWidth = paint.measureText(labelText, 0, labelText.length).toInt()
        val rect = RectF(
            x, top.toFloat(),
            textWidth + horizontalPadding * 2 + x, bottom.toFloat()
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // 绘制文本（居中）
        paint.setColor(mTextColor)
        canvas.drawText(labelText, 0, labelText.length, x + horizontalPadding, y.toFloat(), paint)
        paint.setColor(oriColor)
    }
}

/*
 * Draws only the given text, at 14sp in dark_fourth_text_color, right-aligned 8dp inside the right
 * edge and centred vertically, so the input's own content stays visible.
 */
package app.syrorex.format

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

/**
 * Background of a range input that shows the unit of the typed value at its right end.
 */
class TextBackgroundDrawable(private val text: String) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResUtils.getColor(R.color.dark_fourth_text_color)
        textSize = UIUtil.spToPx(14f).toFloat()
        textAlign = Paint.Align.RIGHT
    }

    override fun draw(canvas: Canvas) {
        val metrics = paint.fontMetrics
        // Baseline is the centre minus half of (ascent + descent). Ascent is negative: with ascent
        // -13 and descent 3, the baseline sits 5 px below the centre and the glyphs are centred.
        canvas.drawText(
            text, bounds.right - UIUtil.dpToPx(8f).toFloat(),
            bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent, since the text covers only part of the bounds.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

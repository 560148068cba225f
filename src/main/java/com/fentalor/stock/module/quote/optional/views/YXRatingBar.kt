/*
 * Draws a row of star bitmaps and overlays a selected-star bitmap clipped to a width set by the
 * rating. onMeasure decodes both bitmaps and records the normal bitmap's size, so a measure pass
 * must come before drawing. setNum stores the clamped rating and requests a redraw.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R

class YXRatingBar constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Set only through setNum, which caps it at starCount; zero or negative values draw no
     * selected stars.
     */
    private var rating: Float = 0f
    private lateinit var starBitmap: Bitmap
    private lateinit var starSelectBitmap: Bitmap
    private val starCount = 5
    /**
     * Taken from the normal bitmap in onMeasure and divided by starCount in onDraw to get the
     * width of one rating unit.
     */
    private var starWidth = 0f
    private var starHeight = 0f
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(
            starBitmap,
            0f,
            paddingTop.toFloat(),
            paint
        )
        if (rating > 0f) {
            // Only the part of the selected stars covered by the rating is drawn
            val starPadding = starWidth / starCount + paddingEnd
            // For example, a 200 px bitmap with paddingEnd 0 gives 40 px per unit, so rating 2.5
            // clips the right edge at 100 px.
            val drawWidth = rating * starPadding
            canvas.clipRect(
                paddingStart.toFloat(),
                paddingTop.toFloat(), drawWidth,
                (paddingTop + starHeight)
            )
            canvas.drawBitmap(
                starSelectBitmap,
                0f,
                paddingTop.toFloat(),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The decoded sizes are only stored; the measured size still comes from the default
        // measurement in super.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        starBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_star_normal
        )
        starSelectBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_star_select
        )
        starWidth = starBitmap.width.toFloat()
        starHeight = starBitmap.height.toFloat()
    }

    fun setNum(num: Float) {
        // Values above five become five; lower values, including negatives, are kept as given.
        if (num > starCount) {
            rating = starCount.toFloat()
        } else {
            rating = num
        }
        invalidate()
    }
}

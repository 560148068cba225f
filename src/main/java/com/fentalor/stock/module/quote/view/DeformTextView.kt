/*
 * Text view that paints a slanted copy of its bg drawable beneath its text. onSizeChanged renders
 * bg into a bitmap at the view's size and builds a three-point affine matrix. onDraw paints that
 * bitmap with the matrix and then draws the normal text on top.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import app.chart.settings.DrawableUtils

class DeformTextView(context: Context) : AppCompatTextView(context) {


    private var matrix: Matrix = Matrix()
    private var paint: Paint = Paint()
    /**
     * Read only in onSizeChanged, so a drawable set after layout is not shown until the size
     * changes again.
     */
    var bg: Drawable? = null
    private var deformBitmap: Bitmap? = null


    override fun onDraw(canvas: Canvas) {
        val bitmap = deformBitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bg?.let {
            if (w != 0 && h != 0) {
                // The slant is a sixth of the height.
                val inclined = h / 6.toFloat()
                it.setBounds(0, 0, w, h)
                val from = floatArrayOf(0f, h.toFloat(), 0f, 0f, w.toFloat(), h.toFloat())
                val to = floatArrayOf(0f, h.toFloat(), inclined, 0f, w - inclined, h.toFloat())
                // The matrix keeps the bottom-left corner fixed, moves the top-left right by
                // inclined and moves the bottom-right left by inclined. With h 60 and w 200, the
                // top edge spans 10..200 and the bottom edge 0..190, a leaning parallelogram.
                matrix.setPolyToPoly(from, 0, to, 0, 3)
                deformBitmap = DrawableUtils.toBitmap(it)
            }
        }
    }
}

/*
 * Renders a circular loupe. captureAt draws the whole view into a bitmap, then crops a
 * circleDiameter square around the touch, clamped to the bitmap, and doubles its size.
 * drawMagnifier masks that bitmap to a circle with a border ring. It places the circle at the top
 * left, or near the right edge when the touch was in the left half. captureAt must run first;
 * drawMagnifier draws nothing while no bitmap is set.
 */
package lantedor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import kotlin.math.max
import kotlin.math.min

object Magnifier {
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private var bitmap: Bitmap? = null
    private val circleLeft = dpToPx(7f)
    private val circleWidth = dpToPx(77f)
    private val circleTop = dpToPx(7f)
    private val circleDiameter = dpToPx(45f).toInt()
    private var toRight = true
    private val bounds =  RectF()
    /**
     * Read once when the object is initialised, so a later reassignment of DrawEnv.config is not
     * seen here.
     */
    private val config = DrawEnv.getInstance().config

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.borderColor
        style = Paint.Style.STROKE
        strokeWidth = DrawUtils.dpToPxFloat(1f)
    }
    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun captureAt(view: View, x: Float, y: Float) {
        toRight = x > view.width / 2
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        this.bitmap = bitmap
        val touchX = min(x.toInt(), view.width)
        val touchY = min(y.toInt(), view.height)
        val canvas = Canvas(bitmap)
        canvas.drawColor(config.backgroundColor)
        view.draw(canvas)
        val diameter = circleDiameter
        val maxX = this.bitmap!!.width - diameter
        val maxY = this.bitmap!!.height - diameter
        // Keeps the crop inside the bitmap. E.g. width 1000, diameter 90, touch x 990 gives
        // min(945, 910), so 910; touch x 10 gives 0.
        val startX = max(min(touchX - diameter / 2, maxX), 0)
        val startY = max(min(touchY - diameter / 2, maxY), 0)
        this.bitmap = Bitmap.createBitmap(this.bitmap!!, startX, startY, diameter, diameter)
        this.bitmap = Bitmap.createScaledBitmap(this.bitmap!!, this.bitmap!!.width * 2, this.bitmap!!.height * 2, true)
    }


    fun drawMagnifier(canvas: Canvas,view: View) {
        val bitmap: Bitmap = this.bitmap ?: return
        if(toRight) {
            bounds.set(circleLeft, circleTop, circleLeft+circleDiameter*2, circleTop + circleDiameter*2)
        } else {
            bounds.set( view.width - circleLeft - circleWidth - circleDiameter*2, circleTop, view.width - circleLeft - circleWidth, circleTop + circleDiameter*2)
        }
        with(bounds) {
            // The bitmap is 2*circleDiameter per side, so circleDiameter is the circle's radius.
            val radiusF = circleDiameter.toFloat()
            // The border is drawn outside the layer and 1px wider, so masking does not clip it.
            canvas.drawCircle(left+radiusF, top+radiusF, radiusF+1, borderPaint)
            // In the offscreen layer, SRC_IN keeps bitmap pixels only where the mask circle was
            // drawn; restoreToCount merges the result back.
            val saveLayer = canvas.saveLayer(bounds, null)
            canvas.drawCircle(left+radiusF, top+radiusF, radiusF, maskPaint)
            maskPaint.xfermode = xfermode
            canvas.drawBitmap(bitmap, left, top, maskPaint)
            maskPaint.xfermode = null
            canvas.restoreToCount(saveLayer)
        }
    }
}

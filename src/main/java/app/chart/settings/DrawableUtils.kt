/*
 * Renders a drawable into a new bitmap sized to its current bounds, callable statically from Java.
 */
package app.chart.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

object DrawableUtils {
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        // Uses RGB_565, which has no alpha, only for opaque drawables; empty bounds make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawable.bounds.width(),
            drawable.bounds.height(),
            if (drawable.getOpacity() != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.bounds.width(), drawable.bounds.height())
        drawable.draw(canvas)
        return bitmap
    }
}

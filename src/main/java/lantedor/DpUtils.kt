/*
 * Converts dp to pixels using the system display metrics; the Int overload and the DpUtils object
 * both delegate to dpToPx(Float).
 */
package lantedor

import android.content.res.Resources
import android.util.TypedValue

fun intDpToPx(dp: Int) : Float {
    return dpToPx(dp.toFloat())
}

fun dpToPx(dp: Float) : Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}

object DpUtils {
    fun dpToPx(dp: Float): Float = lantedor.dpToPx(dp)
}

/*
 * Stateless helpers for the drawing layer: snapping a value to the nearest price level, dp
 * conversion, inclusive rect hit-tests, and clamping a move so a point stays inside a rect. The dp
 * and dimension helpers read resources through DrawEnv.context, so DrawEnv.init must have run
 * first.
 */
package lantedor

import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import androidx.annotation.DimenRes
import com.zaldavex.draw.DrawPoint
import kotlin.math.abs

object DrawUtils {

    /**
     * At or above upper returns upper, and at or below lower returns lower. Otherwise it returns
     * whichever of upper, lower, high and low is nearest to y, with a tie going to the earlier
     * one. E.g. y=5, upper=10, lower=0, high=6, low=4 gives 6.
     */
    @JvmStatic
    fun getClosestPrice(
        y: Double, upper: Double, lower: Double,
        high: Double, low: Double
    ): Double { // 最接近价格
        if (y >= upper) {
            return upper
        }
        if (y <= lower) {
            return lower
        }
        var diff = y - upper
        if (abs(diff) > abs(y - lower)) {
            diff = y - lower
        }
        if (abs(diff) > abs(y - high)) {
            diff = y - high
        }
        if (abs(diff) > abs(y - low)) {
            diff = y - low
        }
        Log.d("DrawUtils", "getClosestPrice: $diff")
        Log.d("DrawUtils", "getClosestPrice: $y  $upper  $lower  $high  $low")
        return y - diff
    }
    fun dpToPxInt(dp: Float): Int {
        val scale = DrawEnv.getInstance().context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. E.g.
        // 10dp at density 2.75 gives 27.5+0.5, which becomes 28.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Truncates x and y to Int before testing. The right and bottom edges count as inside, unlike
     * Rect.contains.
     */
    fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
        val intX = x.toInt()
        val intY = y.toInt()
        return intX >= rect.left && intX <= rect.right && intY >= rect.top && intY <= rect.bottom
    }

    fun getDimenPx(@DimenRes resId: Int): Float {
        return DrawEnv.getInstance().context.resources.getDimension(resId)
    }

    fun debugLog(tag: String, msg: String) {
        if (DrawEnv.getInstance().config.isDebugEnabled) {
            Log.d(tag, msg)
        }
    }

    /**
     * Shrinks the move so that point plus move lands within rect, edges included. E.g. point.x=90,
     * moveX=20, right=100 gives moveX=10.
     */
    fun clampToRect(moveX: Float, moveY: Float, point: DrawPoint, rect: Rect): PointF {
        var moveX = moveX
        var moveY = moveY
        if (point.x + moveX < rect.left) {
            moveX += rect.left - (point.x + moveX)
        } else if (point.x + moveX > rect.right) {
            moveX -= point.x + moveX - rect.right
        }
        if (point.y + moveY < rect.top) {
            moveY += rect.top - (point.y + moveY)
        } else if (point.y + moveY > rect.bottom) {
            moveY -= point.y + moveY - rect.bottom
        }
        return PointF(moveX, moveY)
    }
    fun dpToPxFloat(dp: Float): Float {
        val scale = DrawEnv.getInstance().context.resources.displayMetrics.density
        return dp * scale
    }
}

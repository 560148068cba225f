/*
 * Static min and max helpers over kotlin.math for Int, Long, Float and Double; @JvmStatic lets
 * Java code call them as MathUtils.min(a, b). Several names return the same thing: min, minInt,
 * minValue, coerceAtMost and bound all give the smaller Int, so changing one leaves the others as
 * they are.
 */
package math

/**
 * The smaller or larger of two values, under the names the callers use.
 */
object MathUtils {
    @JvmStatic fun min(a: Int, b: Int): Int = kotlin.math.min(a, b)
    /**
     * For floats, NaN in either argument gives NaN, and so do max, atLeastFloat and atMostFloat.
     */
    @JvmStatic fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)
    @JvmStatic fun max(a: Int, b: Int): Int = kotlin.math.max(a, b)
    @JvmStatic fun max(a: Float, b: Float): Float = kotlin.math.max(a, b)
    @JvmStatic fun minInt(a: Int, b: Int): Int = kotlin.math.min(a, b)
    @JvmStatic fun maxInt(a: Int, b: Int): Int = kotlin.math.max(a, b)
    @JvmStatic fun minLong(a: Long, b: Long): Long = kotlin.math.min(a, b)
    @JvmStatic fun maxLong(a: Long, b: Long): Long = kotlin.math.max(a, b)
    @JvmStatic fun minDouble(a: Double, b: Double): Double = kotlin.math.min(a, b)
    @JvmStatic fun maxDouble(a: Double, b: Double): Double = kotlin.math.max(a, b)
    @JvmStatic fun minValue(a: Int, b: Int): Int = kotlin.math.min(a, b)
    /**
     * A lower bound: atLeastInt(-3, 0) gives 0, atLeastInt(5, 0) gives 5.
     */
    @JvmStatic fun atLeastInt(value: Int, least: Int): Int = kotlin.math.max(value, least)
    @JvmStatic fun atLeastFloat(value: Float, least: Float): Float = kotlin.math.max(value, least)
    /**
     * An upper bound: atMostFloat(1.5f, 1f) gives 1f.
     */
    @JvmStatic fun atMostFloat(value: Float, most: Float): Float = kotlin.math.min(value, most)
    @JvmStatic fun coerceAtMost(value: Int, most: Int): Int = kotlin.math.min(value, most)

    /**
     * The smaller of the limit and the count.
     */
    @JvmStatic fun bound(limit: Int, count: Int): Int = kotlin.math.min(limit, count)

    /**
     * At least the floor value.
     */
    @JvmStatic fun getIntValue(floor: Int, value: Int): Int = kotlin.math.max(floor, value)

    /**
     * The later of two times.
     */
    @JvmStatic fun calcTime(time: Long, other: Long): Long = kotlin.math.max(time, other)
}

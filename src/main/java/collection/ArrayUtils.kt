package collection

/**
 * Array lookups; indexOf gives -1 when the value is absent.
 */
object ArrayUtils {
    @JvmStatic
    fun indexOf(array: IntArray, value: Int): Int = array.indexOf(value)

    @JvmStatic
    fun <T> indexOf(array: Array<T>, value: T): Int = array.indexOf(value)

    /**
     * The last valid index, -1 for an empty array.
     */
    @JvmStatic
    fun lastIndex(array: IntArray): Int = array.lastIndex

    @JvmStatic
    fun <T> contains(array: Array<T>, value: T): Boolean = array.contains(value)
}

package collection

/**
 * The element at index, or null when the index is out of range.
 */
fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

/**
 * The first element; the list must not be empty.
 */
fun <T> List<T>.firstItem(): T = first()

/*
 * Serves an enum's constants array as a read-only, serializable list. Membership and index lookups
 * jump straight to the element's ordinal instead of scanning the array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    // An enum constant can only be stored at its own ordinal
    override fun contains(element: T): Boolean {
        // An ordinal outside the array gives null from getOrNull, so the result is false rather
        // than an exception.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * A constant can sit only at its own ordinal, so its first and last index are always the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}

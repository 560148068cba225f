/*
 * Holds a picker group's collapse flag and insertion-ordered selected keys.
 */
package picker

data class PickerGroupBean(
    val key: String,
    val name: String,
    var collapse: Boolean = false,
    val selectKeys: MutableSet<String> = LinkedHashSet()
)

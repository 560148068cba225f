/*
 * Declares a data class holding only a click callback with no parameters.
 */
package item

data class MoreOrderItem(
    val clickAction: () -> Unit
)

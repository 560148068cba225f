/*
 * Immutable data class holding four integers, compared and copied by value.
 */
package app.quote2

data class ItemPos(
    val l: Int,
    val t: Int,
    val r: Int,
    val b: Int,
)

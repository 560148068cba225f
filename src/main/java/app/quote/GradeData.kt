/*
 * One price level record: a buy flag, its price and size.
 */
package app.quote

data class GradeData (
    val buy: Boolean,
    val price: Double,
    val size: Long
)

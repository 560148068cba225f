/*
 * Carries a single integer grade, compared by value as a data class.
 */
package app.event

data class StockDealGradeChange(
    val grade: Int
)

/*
 * Holds the bid and ask GradeItem shown together in one row.
 */
package app.quote

data class PositionItemData(
    val bidData: GradeItem,
    val askData: GradeItem
)

/*
 * Holds an integer tab type and a mutable inflated flag, compared by value.
 */
package app.depth

data class StockChildTab(val type: Int, var inflated: Boolean) {
}

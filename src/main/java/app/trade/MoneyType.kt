/*
 * Value pair of a name and a type string, compared by value.
 */
package app.trade

data class MoneyType(val name: String, val type: String)

/*
 * Pairs an optional bid and ask item with an integer priceBase.
 */
package app.quote.format

data class DeepOrderBook(
    val priceBase: Int,
    val bid: DeepOrderItem?,
    val ask: DeepOrderItem?
)

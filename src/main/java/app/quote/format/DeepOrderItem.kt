/*
 * One depth side: nullable price and size, their texts, and a color int.
 */
package app.quote.format

data class DeepOrderItem(
    val price: Double?,
    val priceText: String?,
    val size: Double?,
    val sizeText: String?,
    val priceBgColor: Int
)

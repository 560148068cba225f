package app.quote

/**
 * One side of an order-book level: price, size and order count (null when unknown), and for
 * currencies quoted with many decimals the exact price and size as text.
 */
data class GradeItem(
    val price: Double,
    val size: Double?,
    val count: Double?,
    val priceText: String? = null,
    val volumeText: String? = null
)

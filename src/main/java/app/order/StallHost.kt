package app.order

/**
 * The order form as the price-level list and the order lists see it.
 */
interface StallHost {
    /** An order was changed elsewhere; the form reloads what it may trade. */
    fun refreshPrice()

    /** The number of price levels shown changed. */
    fun refreshStall()

    /** The price now in the form, as typed. */
    fun getPrice(): String

    fun setQuantityText(value: CharSequence?)

    fun setPriceText(value: CharSequence?)
}

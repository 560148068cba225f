/*
 * Turns depth-of-book rows into display text and colors, and accepts null books, sides and prices
 * throughout. The text and background helpers read a DeepOrderBook's bid or ask item and fall back
 * to empty strings or fixed color resources. getBidColor and getAskColor pick a palette color for
 * a row by its position. A row whose price equals the previous row's price shares that row's
 * color, and both functions return the color together with its palette index.
 */
package app.quote.format

import com.fentalor.stock.cryptos.QuoteUtil
import app.util2.AppUtils2
import collection.ArrayUtils
import collection.ListUtils
import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData
import kotlin.Pair

/**
 * Each text getter returns an empty string when the book, the side or its text is null.
 */
fun DeepOrderBook?.getBidPriceText(): String = this?.bid?.priceText ?: ""

fun DeepOrderBook?.getAskPriceText(): String = this?.ask?.priceText ?: ""

fun DeepOrderBook?.getBidSizeText(): String = this?.bid?.sizeText ?: ""

fun DeepOrderBook?.getAskSizeText(): String = this?.ask?.sizeText ?: ""

/**
 * The item's priceBgColor is used only when isCurrency is true and a bid exists; every other case
 * gives R.color.we, and askBgColor mirrors this with R.color.w_.
 */
fun DeepOrderBook?.bidBgColor(isCurrency: Boolean): Int {
    return if (this == null || this.bid == null) {
        ResUtils.getColor(R.color.we)
    } else {
        if (isCurrency) {
            this.bid.priceBgColor
        } else {
            ResUtils.getColor(R.color.we)
        }
    }
}

fun DeepOrderBook?.askBgColor(isCurrency: Boolean): Int {
    return if (this == null || this.ask == null) {
        ResUtils.getColor(R.color.w_)
    } else {
        if (isCurrency) {
            this.ask.priceBgColor
        } else {
            ResUtils.getColor(R.color.w_)
        }
    }
}

/**
 * Gives the R.string.gn text when a bid exists, otherwise an empty string.
 */
fun DeepOrderBook?.bidPlaceholder(): String {
    return (if (this?.bid != null) {
        ResUtils.getString(R.string.gn)
    } else {
        null
    }) ?: ""
}

fun DeepOrderBook?.askPlaceholder(): String {
    return (if (this?.ask != null) {
        ResUtils.getString(R.string.gn)
    } else {
        null
    }) ?: ""
}

fun formatNumber(value: Double?): String {
    return if (value != null) AppUtils2.formatStripZeros(0, value) else ""
}

/**
 * Returns Pair(color, palette index). Position 0, an empty palette or an empty list gives the
 * first palette color with index 0, or R.color.we when ArrayUtils.lastIndex reports no entries.
 */
fun getBidColor(
    deep: DeepOrderQuoteData.DeepOrderData?,
    position: Int,
    items: List<DeepOrderQuoteData.DeepOrderData>,
    bidColors: IntArray,
    priceSize: Int? = null
): Pair<Int, Int> {
    if (position == 0 || bidColors.isEmpty() || items.isEmpty()) {
        val colorIndex = if (ArrayUtils.lastIndex(bidColors) >= 0) bidColors[0] else ResUtils.getColor(R.color.we)
        return Pair(colorIndex, 0)
    }

    val bid = ListUtils.getOrNull(items, position)
    val lastBid = ListUtils.getOrNull(items, position - 1)
    // A row without a bid price gets R.color.zd; its index is priceSize if given, else position
    // modulo palette size, so position 5 with 4 colors gives 1.
    val bidPirce = bid?.bid?.price ?: return Pair(ResUtils.getColor(R.color.zd), priceSize ?: (position % bidColors.size))
    val lastBidPrice = lastBid?.bid?.price
    // With no priceSize, recursion walks back until a price differs or position 0 is reached, so
    // bids [10, 10, 9] give rows 0 and 1 the color at index 0. With priceSize 3 the index is 2,
    // and R.color.we is used if the palette has fewer than three colors.
    if (bidPirce == lastBidPrice) {
        if (priceSize != null) {
            val index = priceSize - 1
            return if (index in 0..ArrayUtils.lastIndex(bidColors)) {
                Pair(bidColors[index], index)
            } else {
                Pair(ResUtils.getColor(R.color.we), index)
            }
        } else {
            // Same price as the previous level: reuse the color of the previous level
            return getBidColor(deep, position - 1, items, bidColors, priceSize)
        }
    } else {
        // The palette is non-empty here, so the modulo keeps non-negative inputs in range;
        // position 6 with 4 colors gives index 2.
        val index = (priceSize ?: position) % bidColors.size
        return if (index in 0..ArrayUtils.lastIndex(bidColors)) {
            Pair(bidColors[index], index)
        } else {
            Pair(ResUtils.getColor(R.color.we), index)
        }
    }
}

/**
 * Same logic as getBidColor for ask prices, with askColors and R.color.w_ as the fallback.
 */
fun getAskColor(
    deep: DeepOrderQuoteData.DeepOrderData?,
    position: Int,
    items: List<DeepOrderQuoteData.DeepOrderData>,
    askColors: IntArray,
    priceSize: Int? = null
): Pair<Int, Int> {
    if (position == 0 || askColors.isEmpty() || items.isEmpty()) {
        val colorIndex = if (ArrayUtils.lastIndex(askColors) >= 0) askColors[0] else ResUtils.getColor(R.color.w_)
        return Pair(colorIndex, 0)
    }

    val ask = ListUtils.getOrNull(items, position)
    val lastAsk = ListUtils.getOrNull(items, position - 1)
    val askPirce = ask?.ask?.price ?: return Pair(ResUtils.getColor(R.color.zd), priceSize ?: (position % askColors.size))
    val lastAskPrice = lastAsk?.ask?.price
    if (askPirce == lastAskPrice) {
        if (priceSize != null) {
            val index = priceSize - 1
            return if (index in 0..ArrayUtils.lastIndex(askColors)) {
                Pair(askColors[index], index)
            } else {
                Pair(ResUtils.getColor(R.color.w_), index)
            }
        } else {
            // Same price as the previous level: reuse the color of the previous level
            return getAskColor(deep, position - 1, items, askColors, priceSize)
        }
    } else {
        val index = (priceSize ?: position) % askColors.size
        return if (index in 0..ArrayUtils.lastIndex(askColors)) {
            Pair(askColors[index], index)
        } else {
            Pair(ResUtils.getColor(R.color.w_), index)
        }
    }
}

fun formatWithUnit2(value: Double?): String {
    return if (value != null) QuoteUtil.formatWithUnit(value) else ""
}

fun formatNumberWithDigits(value: Double?, digits: Int): String {
    return if (value != null) AppUtils2.formatStripZeros(digits, value) else ""
}

/**
 * The color comes from getPriceColor of price minus lastClosePrice, so a bid of 10.5 over a close
 * of 10.0 passes 0.5; a missing price passes 0.0.
 */
fun DeepOrderBook?.bidChangeColor(lastClosePrice: Double): Int {
    val price = this?.bid?.price
    return if (price != null) {
        StockUtils.getPriceColor(price - lastClosePrice)
    } else StockUtils.getPriceColor(0.0)
}

fun DeepOrderBook?.askChangeColor(lastClosePrice: Double): Int {
    val price = this?.ask?.price
    return if (price != null) {
        StockUtils.getPriceColor(price - lastClosePrice)
    } else StockUtils.getPriceColor(0.0)
}

/**
 * True only when this row's ask equals sharePrice and the row at index + 1 does not, which marks
 * the last row of a run. With asks [10, 10, 9] and sharePrice 10, index 0 gives false and index 1
 * gives true. The next row is read from items, so index must be the receiver's own position.
 */
fun DeepOrderBook?.isAskEndOfPrice(
    sharePrice: Double,
    index: Int,
    items: List<DeepOrderBook?>
): Boolean {
    val nextSharePrice = ListUtils.getOrNull(items, index + 1)?.ask?.price
    if (nextSharePrice == sharePrice) {
        return false
    }
    return this?.ask?.price == sharePrice
}

fun DeepOrderBook?.isBidEndOfPrice(
    sharePrice: Double,
    index: Int,
    items: List<DeepOrderBook?>
): Boolean {
    val nextSharePrice = ListUtils.getOrNull(items, index + 1)?.bid?.price
    if (nextSharePrice == sharePrice) {
        return false
    }
    return this?.bid?.price == sharePrice
}

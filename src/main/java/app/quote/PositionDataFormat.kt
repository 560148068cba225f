/*
 * Top-level helpers, exposed to Java as PositionDataFormat, that turn one bid/ask row (a pair of
 * GradeItem) into display strings and equality checks. Most take a nullable PositionItemData and
 * return "--" when it or the field they need is null. The formatters use the preformatted text on
 * the GradeItem when it exists and format raw numbers only when that text is missing.
 */
@file:JvmName("PositionDataFormat")

package app.quote

import com.fentalor.stock.cryptos.QuoteUtil
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import collection.ListUtils
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData

fun getBidName(item: PositionItemData?): String = item?.bidData?.priceText ?: "--"
fun getBidSymbol(item: PositionItemData?): String = item?.bidData?.volumeText ?: "--"
/**
 * A non-null priceText goes through getCryptosPriceText. Otherwise the raw price is formatted to
 * the given number of decimals by formatStripZeros, and a null item gives "--".
 */
fun formatBidPrice(item: PositionItemData?, decimals: Int): String {
    val priceText = item?.bidData?.priceText
    return if (priceText != null) {
        QuoteUtil.getCryptosPriceText(priceText)
    } else if (item != null) {
        AppUtils2.formatStripZeros(decimals, item.bidData.price)
    } else {
        "--"
    }
}
/**
 * Uses the same order: volumeText through getCryptosNumberUnit, then size through formatWithUnit,
 * then "--".
 */
fun formatBidUnit(item: PositionItemData?): String {
    val volumeText = item?.bidData?.volumeText
    if (volumeText != null) {
        return QuoteUtil.getCryptosNumberUnit(volumeText)
    }
    val volume = item?.bidData?.size
    return if (volume != null) {
        QuoteUtil.formatWithUnit(volume)
    } else {
        "--"
    }
}
/**
 * count goes through toLong before printing, so a floating count such as 12.0 shows as 12.
 */
fun getBidVolumeText(item: PositionItemData?): String = item?.bidData?.count?.toLong()?.toString() ?: "--"
/**
 * A null quote or a null position_list gives null; otherwise the result is the bid_price of
 * whatever getFirstOrNull returns.
 */
fun getBidPrice(quote: PositionQuoteData?): Double? =
    quote?.position_list?.let { ListUtils.getFirstOrNull(it) }?.bid_price
fun getBidTickOffset(item: PositionItemData?, price: Double): Int =
    QuoteTextFormatter.getSignColor(if (item != null) item.askData.price - price else 0.0)
/**
 * Each isSame helper compares one field through safe calls, so two null items count as equal, and
 * a null item against a non-null field counts as different.
 */
fun isSameBidPrice(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.bidData?.count == next?.bidData?.count
fun isSameAskPrice(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.askData?.count == next?.askData?.count
fun isSameBidVolume(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.bidData?.size == next?.bidData?.size
fun isSameAskVolume(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.askData?.price == next?.askData?.price
fun isSameBidAmount(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.bidData?.price == next?.bidData?.price
fun isSameAskAmount(current: PositionItemData?, next: PositionItemData?): Boolean =
    current?.askData?.size == next?.askData?.size
/**
 * Uses the same lookup as getBidPrice, reading ask_price from the first entry.
 */
fun getAskPrice(quote: PositionQuoteData?): Double? =
    quote?.position_list?.let { ListUtils.getFirstOrNull(it) }?.ask_price
/**
 * Works like formatBidPrice, but on the ask side.
 */
fun formatAskPrice(item: PositionItemData?, decimals: Int): String {
    val priceText = item?.askData?.priceText
    return if (priceText != null) {
        QuoteUtil.getCryptosPriceText(priceText)
    } else if (item != null) {
        AppUtils2.formatStripZeros(decimals, item.askData.price)
    } else {
        "--"
    }
}
fun formatAskUnit(item: PositionItemData?): String {
    val volumeText = item?.askData?.volumeText
    if (volumeText != null) {
        return QuoteUtil.getCryptosNumberUnit(volumeText)
    }
    val volume = item?.askData?.size
    return if (volume != null) {
        QuoteUtil.formatWithUnit(volume)
    } else {
        "--"
    }
}
/**
 * Truncates the ask count with toLong, the same way getBidVolumeText does for the bid side.
 */
fun getAskVolumeText(item: PositionItemData?): String = item?.askData?.count?.toLong()?.toString() ?: "--"
fun getAskTickOffset(item: PositionItemData?, price: Double): Int =
    QuoteTextFormatter.getSignColor(if (item != null) item.bidData.price - price else 0.0)
fun getAskSymbol(item: PositionItemData?): String = item?.askData?.priceText ?: "--"
fun getAskName(item: PositionItemData?): String = item?.askData?.volumeText ?: "--"

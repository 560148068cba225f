/*
 * Turns option-chain rows, T-chain entries and expiry dates into display strings, colours and
 * icons for the list. Every nullable input yields the shared placeholder text, or a flat or
 * foreground colour, instead of throwing. Strike colours compare a strike with the current
 * underlying price, and a price of 0.0 means no comparison is made. isSameContent states which
 * fields count as a visible change.
 */
package com.fentalor.stock.module.option

import android.graphics.drawable.Drawable
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.conduct.http.api.response.OptionDateResponse
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import app.optionchain.OptionTChain
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import util.DateUtils
import java.text.DecimalFormat

// Formatting and colour helpers for option chain rows.
object OptionFormatter {

/**
 * Resolved once when the object is first used, so later locale or resource changes do not update
 * it.
 */
private val placeholder: String = ResUtils.getString(R.string.stock_value_default)

/**
 * "#.###" keeps at most three decimals and drops trailing zeros: 12.0 gives "12" and 12.3456 gives
 * "12.346".
 */
fun formatStrikePrice(data: OptionChainData?): String =
    data?.let { DecimalFormat("#.###").format(it.strikePrice) } ?: placeholder

/**
 * Strikes strictly below the price get the strike background; a strike equal to the price keeps
 * the foreground colour.
 */
fun strikeColor(data: OptionTChain?, nowPrice: Double): Int =
    if (nowPrice == 0.0) {
        ResUtils.getColor(R.color.colorForeground)
    } else if (data != null && data.strikePrice < nowPrice) {
        ResUtils.getColor(R.color.bg_layout_strike)
    } else {
        ResUtils.getColor(R.color.colorForeground)
    }

fun strikeDownColor(data: OptionTChain?, nowPrice: Double): Int =
    if (nowPrice == 0.0) {
        ResUtils.getColor(R.color.colorForeground)
    } else if (data != null && data.strikePrice < nowPrice) {
        ResUtils.getColor(R.color.dodger_blue_10)
    } else {
        ResUtils.getColor(R.color.colorForeground)
    }

/**
 * Mirrors strikeColor for the other side: only strikes strictly above the price are highlighted.
 * With price 13, strike 14 is orange while 12 and 13 stay foreground.
 */
fun strikeHighlightColor(data: OptionTChain?, nowPrice: Double): Int =
    if (nowPrice == 0.0) {
        ResUtils.getColor(R.color.colorForeground)
    } else if (data == null || data.strikePrice <= nowPrice) {
        ResUtils.getColor(R.color.colorForeground)
    } else {
        ResUtils.getColor(R.color.orange_10)
    }

fun formatValue(data: OptionTChain?): String =
    data?.let {
        val value = it.strikePrice
        // NaN and infinities skip the pattern and print through Kotlin's own Double text.
        if (value.isNaN() || value.isInfinite()) value.toString()
        else DecimalFormat("#.###").format(value)
    } ?: placeholder

/**
 * A null chain makes both sides null, which gives false.
 */
fun hasCaFlag(chain: OptionTChain?): Boolean =
    isCaFlagged(chain?.call) || isCaFlagged(chain?.put)

/**
 * Builds "label:value" using the same number rules as formatValue, and the placeholder after the
 * colon when there is no data.
 */
fun formatStrikeLabel(data: OptionChainData?): String =
    ResUtils.getString(R.string.stock_detail_strike).let {
        data?.let { item ->
            val value = item.strikePrice
            if (value.isNaN() || value.isInfinite()) "$it:${value}"
            else "$it:${DecimalFormat("#.###").format(value)}"
        } ?: "$it:$placeholder"
    }

fun formatVolumeLabel(data: OptionChainData?): String =
    ResUtils.getString(R.string.stock_detail_vol).let {
        data?.let { item ->
            "$it:${
                ResUtils.getFormattedString(
                    R.string.option_chain_unit,
                    QuoteTextFormatter.formatCompactAmountPlain(item.volume.toDouble()),
                )
            }"
        } ?: "$it:$placeholder"
    }

/**
 * The volume is compacted first and then placed into the unit string resource.
 */
fun formatVolume(data: OptionChainData?): String =
    data?.let {
        ResUtils.getFormattedString(
            R.string.option_chain_unit,
            QuoteTextFormatter.formatCompactAmountPlain(it.volume.toDouble()),
        )
    } ?: placeholder

fun changeColor(data: OptionChainData?): Int =
    data?.let { QuoteTextFormatter.getSignColor(it.change) }
        ?: ResUtils.getColor(R.color.flat)

/**
 * Zero change gets the down arrow; only a strictly positive change points up, and null data gives
 * no drawable.
 */
fun changeIcon(data: OptionChainData?): Drawable? =
    data?.let {
        if (it.change > 0.0) ResUtils.getDrawable(R.drawable.ic_angle_up)
        else ResUtils.getDrawable(R.drawable.ic_angle_down)
    }

/**
 * Passes priceBase where formatRoc passes 2, so each row's own precision sets the decimals.
 */
fun formatChangeWithSign(data: OptionChainData?): String =
    data?.let { AppUtils2.formatSignedFixed(it.priceBase, it.change) } ?: placeholder

fun formatAmount(data: OptionChainData?): String =
    data?.let { QuoteTextFormatter.formatAmount(it.amount) } ?: placeholder

fun rocColor(data: OptionChainData?): Int =
    data?.let { QuoteTextFormatter.getSignColor(it.roc) }
        ?: ResUtils.getColor(R.color.flat)

/**
 * Rate with sign and two decimals, then followed by a percent sign.
 */
fun formatRoc(data: OptionChainData?): String =
    data?.let { "${AppUtils2.formatSignedFixed(2, it.roc)}%" } ?: placeholder

/**
 * maturityDate is read as a 17-digit yyyyMMddHHmmssSSS string, and the remaining time is appended
 * in parentheses.
 */
fun formatExpiry(data: OptionDateResponse.OptionDateBean?): String =
    data
        ?.let {
            "${
                DateUtils.reformatDate(
                    it.maturityDate.toString(),
                    "yyyyMMddHHmmssSSS",
                    "yyyy-MM-dd",
                )
            }(${it.remainingTime})"
        }
        ?: placeholder

fun formatLatestPrice(data: OptionChainData?): String =
    data?.let { AppUtils2.formatFixed(it.priceBase, it.latestPrice) } ?: placeholder

fun formatImpliedVolatility(data: OptionChainData?): String =
    data?.let { "${AppUtils2.formatFixed(2, it.implied_volatility)}%" } ?: placeholder

fun formatAskVolume(data: OptionChainData?): String =
    data?.let { QuoteTextFormatter.formatCompactAmountPlain(it.askVolume.toDouble()) } ?: placeholder

fun formatBidVolume(data: OptionChainData?): String =
    data?.let { QuoteTextFormatter.formatCompactAmountPlain(it.bidVolume.toDouble()) } ?: placeholder

fun formatAskPrice(data: OptionChainData?): String =
    data?.let { AppUtils2.formatFixed(it.priceBase, it.askPrice) } ?: placeholder

fun formatBidPrice(data: OptionChainData?): String =
    data?.let { AppUtils2.formatFixed(it.priceBase, it.bidPrice) } ?: placeholder

fun isCaFlagged(data: OptionChainData?): Boolean = data?.isCaFlag ?: false

fun formatOpenInt(data: OptionChainData?): String =
    data?.let { QuoteTextFormatter.formatCompactAmountPlain(it.openInt.toDouble()) } ?: placeholder

/**
 * Only these six fields are compared; prices such as bid, ask or strike can differ and the items
 * still count as the same content.
 */
fun isSameContent(oldItem: OptionChainData, newItem: OptionChainData): Boolean =
    oldItem.openInt == newItem.openInt &&
        oldItem.volume == newItem.volume &&
        oldItem.latestPrice == newItem.latestPrice &&
        oldItem.change == newItem.change &&
        oldItem.roc == newItem.roc &&
        oldItem.isCaFlag == newItem.isCaFlag
}

/*
 * Turns deal-statistics data into display strings for quote screens. Each nullable extension
 * returns "--" when its receiver is null, otherwise formats one field: rates as fixed two-decimal
 * percentages, prices together with priceBase, sizes and volumes through formatAbbreviatedNumber,
 * and totals through QuoteUtil, most with a resource suffix. getMarketTypeCode separately maps a
 * market and a numeric trade type to a one-character code.
 */
package app.quote.deal

import com.fentalor.stock.cryptos.QuoteUtil
import app.util2.AppUtils2
import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow

fun DealStaticsExchangeData.ExchangeData?.getExchangeAmtRatePercent(): String {
    // No scaling by 100 is applied before the percent sign is appended.
    return if (this == null) "--" else AppUtils2.formatFixed(2, this.amtRate) + "%"
}

fun DealStaticsData.PriceData?.getTradePriceText(): String {
    // priceBase is passed alongside the raw price, the same pairing getAvgTradePriceText uses.
    return if (this == null) "--" else AppUtils2.formatStripZeros(this.priceBase, this.tradePrice)
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeAmountText(): String {
    // amount is divided by 10 to the power priceBase before unit formatting, e.g. amount 12345
    // with priceBase 2 becomes 123.45.
    return if (this == null) "--" else QuoteUtil.formatNumWithUnitKeep2Decimal(this.amount / 10.0.pow(this.priceBase.toDouble()))
}

fun DealStaticsData.PriceData?.getBidSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.bidSize.toDouble())
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeEnName2(): String {
    return if (this == null) "--" else QuoteUtil.getExchangeEnName(this.exchange)
}

fun DealStaticsData.PriceData?.getVolumeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.volume.toDouble())
}

fun DealStaticsData.PriceData?.getRatePercent(): String {
    return if (this == null) "--" else AppUtils2.formatFixed(2, this.rate) + "%"
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeVolRatePercent(): String {
    return if (this == null) "--" else AppUtils2.formatFixed(2, this.volRate) + "%"
}

fun DealStaticsData.PriceData?.getBothSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.bothSize.toDouble())
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeBidSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.bidSize.toDouble())
}

fun DealStaticsData.PriceData?.getAskSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.askSize.toDouble())
}

fun DealStaticsData?.getTotalBidCountText(): String {
    // Adds the R.string.f11 suffix; getTotalTradeCountText is the only total here without it.
    return if (this == null) "--" else QuoteUtil.formatNumWithUnit(this.totalBidCount.toDouble()) + ResUtils.getString(R.string.f11)
}

/**
 * Returns an empty string for any market other than "hk" or "us", and for any unlisted trade type
 * in either market.
 */
fun getMarketTypeCode(market: String, tradeType: Int): String {
    var label: String
    if ("hk" == market) {
        if (tradeType == 4) {
            return "P"
        }
        if (tradeType == 22) {
            return "M"
        }
        // For hk, 100 skips this block and yields "Y"; 101 to 103 map to X, D and U, and any other
        // code gives an empty string, e.g. hk with 102 returns "D".
        if (tradeType != 100) {
            when (tradeType) {
                101 -> return "X"
                102 -> return "D"
                103 -> return "U"
                else -> return ""
            }
        }
        return "Y"
    } else if ("us" != market) {
        return ""
    } else {
        // US codes 201 to 225 map in order to a non-contiguous run of letters and then digits,
        // e.g. 215 gives "T" and 220 gives "0".
        when (tradeType) {
            201 -> {
                label = "B"
            }
            202 -> {
                label = "C"
            }
            203 -> {
                label = "F"
            }
            204 -> {
                label = "G"
            }
            205 -> {
                label = "H"
            }
            206 -> {
                label = "I"
            }
            207 -> {
                label = "K"
            }
            208 -> {
                label = "L"
            }
            209 -> {
                label = "M"
            }
            210 -> {
                label = "N"
            }
            211 -> {
                label = "O"
            }
            212 -> {
                label = "P"
            }
            213 -> {
                label = "Q"
            }
            214 -> {
                label = "R"
            }
            215 -> {
                label = "T"
            }
            216 -> {
                label = "U"
            }
            217 -> {
                label = "V"
            }
            218 -> {
                label = "W"
            }
            219 -> {
                label = "Z"
            }
            220 -> {
                label = "0"
            }
            221 -> {
                label = "4"
            }
            222 -> {
                label = "5"
            }
            223 -> {
                label = "6"
            }
            224 -> {
                label = "7"
            }
            225 -> {
                label = "9"
            }
            else -> label = ""
        }
        return label
    }
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeVolumeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.volume.toDouble())
}

fun DealStaticsData?.getTotalBothCountText(): String {
    return if (this == null) "--" else QuoteUtil.formatNumWithUnit(this.totalBothCount.toDouble()) + ResUtils.getString(R.string.f11)
}

fun DealStaticsData?.getTotalTradeCountText(): String {
    return if (this == null) "--" else QuoteUtil.formatNumWithUnit(this.totalTradeCount.toDouble())
}

fun DealStaticsData?.getTotalAskCountText(): String {
    return if (this == null) "--" else QuoteUtil.formatNumWithUnit(this.totalAskCount.toDouble()) + ResUtils.getString(R.string.f11)
}

// 按 M / K 缩写数值，负数前加 "-"。
fun formatAbbreviatedNumber(value: Double): String {
    val absValue = abs(value)
    // Thresholds are tested on the absolute value, largest first: 1234567 gives "1.23M", 1500
    // gives "1.5K" and 999 gives "999"; Locale.CHINA keeps the decimal point fixed whatever the
    // device locale.
    val formatted = when {
        (absValue / 1_000_000).also { it } >= 1 -> String.format(Locale.CHINA, "%1$.2fM", absValue / 1_000_000)
        (absValue / 1_000).also { it } >= 1 -> String.format(Locale.CHINA, "%1$.1fK", absValue / 1_000)
        else -> String.format(Locale.CHINA, "%1$.0f", absValue)
    }
    // The sign is reattached after formatting, so -1500 yields "-1.5K".
    return if (value < 0) "-$formatted" else formatted
}

fun DealStaticsData?.getTotalTradeVolText(): String {
    return if (this == null) "--" else QuoteUtil.formatNumWithUnit(this.totalTradeVol.toDouble()) + ResUtils.getString(R.string.f11)
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeAskSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.askSize.toDouble())
}

fun DealStaticsData?.getAvgTradePriceText(): String {
    return if (this == null) "--" else AppUtils2.formatStripZeros(this.priceBase, this.avgTradePrice)
}

fun DealStaticsExchangeData.ExchangeData?.getExchangeBothSizeText(): String {
    return if (this == null) "--" else formatAbbreviatedNumber(this.bothSize.toDouble())
}

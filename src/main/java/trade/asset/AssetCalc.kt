/*
 * Derives local asset figures for trade account screens from holdings, live quotes and exchange
 * rates, doing all arithmetic in BigDecimal and writing results back as plain strings or doubles.
 * applyQuote sets a holding's market value, holding balance and previous-close market value from a
 * QuoteInfo. computeTodayProfit reads those fields to produce today's profit and percent.
 * computeAccountTotals and updateHoldAssetItems sum holdings into account and card totals, reading
 * todayProfitLocal and the values applyQuote wrote. updateHoldAssetItems writes
 * totalData.totalAssetLocal, which updateAssetKindDetails then uses as its percentage denominator.
 */
package trade.asset

import app.quote.format.QuoteTextUtil
import app.trade.MoneyTypes
import app.trade.dialogs.QuoteValueUtils
import app.trade.dialogs.formatScaled
import app.trade.dialogs.isNullOrZero
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.module.trade.api.response.getTradeFlag
import com.fentalor.stock.utils.MarketUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import collection.ArrayUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

/**
 * Sums all holdings into four account totals. Market value is added as stored, while holding
 * balance and today profit are scaled by the HKD rate. Total asset is the market value sum plus
 * cash, so holdings of 100 and 50 with cashBalance 20 give "170".
 */
fun AccountAssetsResponse.computeAccountTotals() {
    // When the flag is off, every total keeps its previous string value.
    if (!fetchQuoteDataFlagLocal) return
    var totalHoldingBalanceLocal = BigDecimal.ZERO
    var marketValue = BigDecimal.ZERO
    var totalAssetLocal = BigDecimal.ZERO
    var totalTodayProfitLocal = BigDecimal.ZERO
    holdInfos?.forEach { holdInfo ->
        // HK holdings quoted in another currency are converted to HKD
        val currencyRate = if ("hk".equals(holdInfo.market, true)
            && !"HKD".equals(holdInfo.currency, true)) {
            BigDecimal.valueOf(AssetsResponse.getExchangeRate(holdInfo.currency, "HKD"))
        } else {
            BigDecimal.ONE
        }
        // A holding with a null marketValue adds zero to both market value and total asset.
        val holdMarketValue = BigDecimal.valueOf(holdInfo.marketValue ?: 0.0)
        marketValue = marketValue.add(holdMarketValue)
        totalHoldingBalanceLocal = totalHoldingBalanceLocal.add(
            BigDecimal.valueOf(holdInfo.holdingBalance ?: 0.0).multiply(currencyRate)
        )
        totalAssetLocal = totalAssetLocal.add(holdMarketValue)
        totalTodayProfitLocal = totalTodayProfitLocal.add(
            BigDecimal.valueOf(holdInfo.todayProfitLocal ?: 0.0).multiply(currencyRate)
        )
    }
    this.totalHoldingBalanceLocal = totalHoldingBalanceLocal.toPlainString()
    this.marketValue = marketValue.toPlainString()
    this.totalAssetLocal = totalAssetLocal.add(
        BigDecimal.valueOf(cashBalance?.toDouble() ?: 0.0)
    ).toPlainString()
    this.totalTodayProfitLocal = totalTodayProfitLocal.toPlainString()
}

/**
 * Profit is (marketValueRaw − previous market value + out − in) × todayProfitVar + holdingBalance
 * × holdProfitVar. For example, 1100 − 1000 + 0 with todayProfitVar 1 and holdProfitVar 0 gives
 * 100, and the percent is 100 × 100 / |1000 + 0| = 10.00.
 */
fun HoldInfo.computeTodayProfit() {
    val deltaOut = BigDecimal.valueOf(todayDeltaOut ?: 0.0)
        .subtract(BigDecimal.valueOf(todayDeltaIn ?: 0.0))
    // The quote-derived preMarketValueLocal from applyQuote takes precedence over the server's
    // preMarketValue.
    val preMarketValue = BigDecimal.valueOf(preMarketValueLocal ?: this.preMarketValue ?: 0.0)
    val latestMarketValue = BigDecimal.valueOf(marketValueRaw ?: 0.0)
        .subtract(preMarketValue)
        .add(deltaOut)
    val stockProfitValue = latestMarketValue.multiply(BigDecimal.valueOf(todayProfitVar ?: 0.0))
    val holdProfitValue = BigDecimal.valueOf(holdingBalance ?: 0.0).multiply(BigDecimal.valueOf(holdProfitVar ?: 0.0))
    this.todayProfitLocal = stockProfitValue.add(holdProfitValue).toDouble()
    todayProfitPercentLocal = 0.0
    val profitPercentBase = preMarketValue.add(BigDecimal.valueOf(todayDeltaIn ?: 0.0)).abs()
    if (profitPercentBase.compareTo(BigDecimal.ZERO) != 0) {
        todayProfitPercentLocal = BigDecimal.valueOf(todayProfitLocal ?: 0.0)
            .multiply(BigDecimal.valueOf(100))
            .divide(profitPercentBase, 2, RoundingMode.HALF_UP)
            .toDouble()
    } else {
        // With a zero base, profit is also cleared, so the account and card sums count this
        // holding's today profit as zero.
        todayProfitLocal = null
        todayProfitPercentLocal = null
    }
}

/**
 * Refreshes a holding from a quote. latestPrice is updated first, because the market value and
 * holding balance blocks read it. Each block runs only when its inputs are present; otherwise the
 * earlier values are kept.
 */
fun HoldInfo.applyQuote(quoteInfo: QuoteInfo) {
    val currencyRate = if ("hk".equals(market, true)
        && !"HKD".equals(currency, true)) {
        BigDecimal.valueOf(AssetsResponse.getExchangeRate(currency, "HKD"))
    } else {
        BigDecimal.ONE
    }
    // US options are valued per contract multiplier
    val amountRate = if ("usoption".equals(market, true)) {
        // multiplier must be a numeric string when present; null is treated as 1.0.
        BigDecimal(multiplier ?: "1.0")
    } else {
        BigDecimal.ONE
    }
    if (!quoteInfo.stock.name.isNullOrEmpty()) {
        symbolName = QuoteTextUtil.getStockNameText(quoteInfo)
    }
    // Crypto markets take the raw now value; other markets pass the price through formatScaled(3).
    // If neither price is non-zero, latestPrice stays as before.
    if (MarketUtils.isCryptoMarket(market) && !QuoteValueUtils.getCryptoPrice(quoteInfo).isNullOrZero()) {
        latestPrice = quoteInfo.cryptos_quote_data.now.toString()
    } else if (!QuoteValueUtils.getCryptoPrice(quoteInfo).isNullOrZero()) {
        val rawPrice = QuoteValueUtils.getCryptoPrice(quoteInfo)
        latestPrice = (rawPrice ?: 0.0).formatScaled(3)
    }
    if (!latestPrice.isNullOrEmpty()
        && latestPrice?.let { it.toDoubleOrNull() } != 0.0
        && currentAmount != null
    ) {
        // marketValueRaw stays in the quote currency. For example, price "10.5" × amount 200 ×
        // multiplier 100 gives 210000; marketValue is that figure times the HKD rate.
        marketValueRaw = BigDecimal(latestPrice!!).multiply(
            BigDecimal.valueOf(currentAmount!!)
        ).multiply(amountRate).toDouble()
        marketValue = BigDecimal(marketValueRaw!!).multiply(currencyRate).toDouble()
        absMarketValueLocal = abs(marketValue ?: 0.0)
    }
    // preMarketValueLocal is only written when preAmount is non-zero and a previous price is
    // found; otherwise the last value remains for computeTodayProfit.
    if (!preAmount.isNullOrZero()) {
        // US stocks use the pre-market price while the quote is in pre-market hours
        val prePrice = if ("us".equals(market, true)) {
            when {
                // During simple pre-hours, US holdings value the previous amount at the current
                // quote price, and only then fall back to the pre price.
                quoteInfo.isSimplePreHours && !quoteInfo.quote_data?.now.isNullOrZero() -> quoteInfo.quote_data?.now!!
                !QuoteValueUtils.getPrePrice(quoteInfo).isNullOrZero() -> QuoteValueUtils.getPrePrice(quoteInfo)!!
                else -> null
            }
        } else if (!QuoteValueUtils.getPrePrice(quoteInfo).isNullOrZero()) {
            QuoteValueUtils.getPrePrice(quoteInfo)!!
        } else {
            null
        }
        if (prePrice != null) {
            preMarketValueLocal = BigDecimal.valueOf(prePrice)
                .multiply(BigDecimal.valueOf(preAmount!!))
                .multiply(amountRate)
                .toDouble()
        }
    }
    if (!latestPrice.isNullOrEmpty()
        && latestPrice?.let { it.toDoubleOrNull() } != 0.0
        && currentAmount != null
        && costPrice != null
    ) {
        // Unrealised profit is (latest − cost) × amount × multiplier, so latest 12, cost 10 and
        // amount 100 give 200. holdingBalanceExchangeLocal is the HKD-scaled copy that
        // updateHoldAssetItems sums.
        holdingBalance = BigDecimal(latestPrice!!)
            .subtract(BigDecimal.valueOf(costPrice!!))
            .multiply(BigDecimal.valueOf(currentAmount!!))
            .multiply(amountRate)
            .toDouble()
        holdingBalanceExchangeLocal = BigDecimal.valueOf(holdingBalance ?: 0.0)
            .multiply(currencyRate)
            .toDouble()
    }
    // The percent is a fraction rounded to 5 places and not multiplied by 100: 200 / (10 × 100) =
    // 0.2. holdingBalance here may be a value left over if the previous block was skipped.
    if (holdingBalance != null && !currentAmount.isNullOrZero() && !costPrice.isNullOrZero()) {
        val holdingBase = BigDecimal.valueOf(costPrice!!)
            .multiply(BigDecimal.valueOf(currentAmount!!))
            .multiply(amountRate)
        // The base can still be zero when the multiplier is "0".
        if (holdingBase.compareTo(BigDecimal.ZERO) != 0) {
            holdingBalancePercent = BigDecimal.valueOf(holdingBalance!!)
                .divide(holdingBase, 5, RoundingMode.HALF_UP)
                .toDouble()
        } else {
            holdingBalancePercent = null
        }
    } else {
        holdingBalancePercent = null
    }
    quoteLevelLocal = quoteInfo.quote_level
    // 1 = pre-market, 2 = after-hours, 0 = regular session
    sessionTypeLocal = when {
        quoteInfo.isSimpleQuotePreHours -> 1
        quoteInfo.isSimpleQuoteAfterHours -> 2
        else -> 0
    }
}

/**
 * For each card passing the version filter, sums market value, exchanged holding balance and
 * HK-scaled today profit. It also builds one overall market value converted into the given
 * currency, and from it the total asset in totalData.
 */
fun AssetsResponse.updateHoldAssetItems(currency: String) {
    if (!getTradeFlag()) return
    var totalStockMarketValueLocal = BigDecimal.ZERO
    // Cards failing isAtLeastVersion are neither updated nor counted in any total.
    val holdAssetItems = holdAssetRespVOS
        ?.filter { SingleManager.getFeatureStrategy().isAtLeastVersion(it.appCardType) }
    holdAssetItems?.forEach { item ->
        var totalHoldingBalanceLocal = BigDecimal.ZERO
        var marketValue = BigDecimal.ZERO
        var totalTodayProfitLocal = BigDecimal.ZERO
        item.holdInfos?.forEach { holdInfo ->
            val holdMarketValue = BigDecimal.valueOf(holdInfo.marketValue ?: 0.0)
            marketValue = marketValue.add(holdMarketValue)
            totalHoldingBalanceLocal = totalHoldingBalanceLocal.add(
                BigDecimal.valueOf(holdInfo.holdingBalanceExchangeLocal ?: 0.0)
            )
            // Card types 60 and 61 convert from the holding's own currency; other cards convert
            // from the currency MarketUtils maps the market to.
            val marketCurrency = if (item.appCardType == 60 || item.appCardType == 61) {
                holdInfo.currency
            } else {
                MarketUtils.currencyOf(holdInfo.market)
            }
            // A holding's market value of 1000 adds 1000 × getExchangeRate(marketCurrency,
            // currency) to the overall total.
            totalStockMarketValueLocal = totalStockMarketValueLocal.add(
                holdMarketValue.multiply(
                    BigDecimal.valueOf(AssetsResponse.getExchangeRate(marketCurrency, currency))
                )
            )
            val todayRate = if ("hk".equals(holdInfo.market, true)
                && !"HKD".equals(holdInfo.currency, true)) {
                BigDecimal.valueOf(AssetsResponse.getExchangeRate(holdInfo.currency, "HKD"))
            } else {
                BigDecimal.ONE
            }
            totalTodayProfitLocal = totalTodayProfitLocal.add(
                BigDecimal.valueOf(holdInfo.todayProfitLocal ?: 0.0).multiply(todayRate)
            )
        }
        // For the fund and bond card types, the server's totalHoldingBalance is kept instead
        // of the local sum.
        item.totalHoldingBalanceLocal = if (ArrayUtils.contains(
                arrayOf(MoneyTypes.fund().code, MoneyTypes.bond().code),
                item.appCardType
            )
        ) {
            item.totalHoldingBalance
        } else {
            totalHoldingBalanceLocal.toPlainString()
        }
        item.marketValue = marketValue.toPlainString()
        // calcCardBalance finds the card by type in the unfiltered list. It therefore sees the
        // marketValue written above only if this item is the first card with that appCardType.
        item.assetLocal = calcCardBalance(item.appCardType)
        item.totalTodayProfitLocal = totalTodayProfitLocal.toPlainString()
    }
    totalData?.totalStockMarketValueLocal = totalStockMarketValueLocal.toPlainString()
    // Holdings on card types 60 and 61 are left out of this count.
    val holdInfoCount = holdAssetItems
        ?.filter { it.appCardType != 60 && it.appCardType != 61 }
        ?.sumOf { it.holdInfos?.size ?: 0 } ?: 0
    if (holdInfoCount == 0) {
        // The "--" fallback later parses to null in updateAssetKindDetails, which then returns
        // early with every detail at zero.
        totalData?.totalAssetLocal = totalData?.asset ?: "--"
    } else {
        totalData?.totalAssetLocal = totalStockMarketValueLocal.add(
            BigDecimal(totalData?.cashBalance ?: "0.0")
        ).toPlainString()
    }
}

/**
 * Card balance is cash plus market value, or cash plus asset for types 60 and 61. For example,
 * cash "500" and market value "1500" give "2000". Null fields count as zero.
 */
private fun AssetsResponse.calcCardBalance(appCardType: Int): String? {
    if (!getTradeFlag()) return null
    val cardItem = holdAssetRespVOS?.firstOrNull { it.appCardType == appCardType }
    val cashBalance = BigDecimal(cardItem?.cashBalance ?: "0.0")
    val marketBalance = if (appCardType == 60 || appCardType == 61) {
        BigDecimal(cardItem?.asset ?: "0")
    } else {
        BigDecimal(cardItem?.marketValue ?: "0")
    }
    return marketBalance.add(cashBalance).toPlainString()
}

/**
 * Returns the market value of the first card tied to a currency: HKD uses type 30, USD type 10 or
 * 50, and CNY type 40. Any other currency, or no matching card, gives zero.
 */
private fun AssetsResponse.findCurrencyMarketValue(currency: String?): BigDecimal {
    return holdAssetRespVOS?.firstOrNull {
        when {
            "HKD".equals(currency, true) -> it.appCardType == 30
            "USD".equals(currency, true) -> it.appCardType == 10 || it.appCardType == 50
            "CNY".equals(currency, true) -> it.appCardType == 40
            else -> false
        }
    }?.let { BigDecimal(it.marketValue ?: "0.0") } ?: BigDecimal.ZERO
}

/**
 * Resets every detail, then fills each kind's local value and its integer share of totalAssetLocal
 * rounded half-up. A converted value of 250 against a total of 1000 gives 25. Kinds outside 1–6
 * stay at the reset values.
 */
fun AssetsResponse.updateAssetKindDetails(currency: String) {
    if (!getTradeFlag()) return
    assetKindDetailList?.forEach { detail ->
        detail.assetLocal = "0.0"
        detail.assetPercentLocal = 0
    }
    val totalAssetLocal = totalData?.totalAssetLocal?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // A zero or unparsable total stops here, so no division by zero occurs below.
    if (totalAssetLocal.compareTo(BigDecimal.ZERO) == 0) return
    val oneHundred = BigDecimal("100")
    assetKindDetailList?.forEach { detail ->
        val rate = BigDecimal.valueOf(AssetsResponse.getExchangeRate(detail.currency, currency))
        when (detail.assetKind) {
            1 -> {
                // Kind 1 shows originValue, but its percent comes from exchangeValue, with no rate
                // applied.
                detail.assetLocal = detail.originValue
                val exchangeValue = BigDecimal(detail.exchangeValue ?: "0.0")
                if (exchangeValue.compareTo(BigDecimal.ZERO) != 0) {
                    detail.assetPercentLocal = exchangeValue.multiply(oneHundred)
                        .divide(totalAssetLocal, 0, RoundingMode.HALF_UP)
                        .toInt()
                }
            }
            2, 4 -> {
                // The card's market value is rounded to 2 places first, and that rounded string is
                // what gets converted for the percent.
                detail.assetLocal = findCurrencyMarketValue(detail.currency)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString()
                val value = BigDecimal(detail.assetLocal ?: "0.0").multiply(rate)
                if (value.compareTo(BigDecimal.ZERO) != 0) {
                    detail.assetPercentLocal = value.multiply(oneHundred)
                        .divide(totalAssetLocal, 0, RoundingMode.HALF_UP)
                        .toInt()
                }
            }
            3 -> {
                // Only a USD detail with a type 11 card is filled; otherwise kind 3 keeps the
                // reset "0.0" and 0.
                holdAssetRespVOS?.firstOrNull {
                    "USD".equals(detail.currency, true) && it.appCardType == 11
                }?.let {
                    detail.assetLocal = BigDecimal(it.cashBalance ?: "0.0")
                        .add(BigDecimal(it.marketValue ?: "0.0"))
                        .toPlainString()
                    val value = BigDecimal(detail.assetLocal ?: "0.0").multiply(rate)
                    if (value.compareTo(BigDecimal.ZERO) != 0) {
                        detail.assetPercentLocal = value.multiply(oneHundred)
                            .divide(totalAssetLocal, 0, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }
            }
            5, 6 -> {
                detail.assetLocal = detail.exchangeValue
                // Unlike the other kinds, the percent is computed even for zero, and a null
                // exchangeValue yields a null assetLocal with a percent of 0.
                detail.assetPercentLocal = BigDecimal(detail.assetLocal ?: "0.0").multiply(oneHundred)
                    .divide(totalAssetLocal, 0, RoundingMode.HALF_UP)
                    .toInt()
            }
        }
    }
}

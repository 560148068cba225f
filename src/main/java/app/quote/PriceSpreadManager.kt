/*
 * Gives the tick sizes around a price: fixed rules for US stocks and options, and downloaded
 * spread tables for other markets. loadSpreadTable fetches, stores, caches and then rescales the
 * tables; getSpreadRange reads that cache, filling it from the repository when it is empty. The
 * rounding helpers snap price strings to a tick using integers scaled by 10000.
 */
package app.quote

import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import trade.spread.SpreadTableRepository
import java.math.BigDecimal
import kotlin.math.pow

object PriceSpreadManager {

    val tradeService by lazy(TradeServiceFactory)
    /**
     * Shared cache; null until set, and rescaled in place by applyPrecision.
     */
    private var spreadTables: List<SpreadTableResponse.SpreadTabe>? = null

    /**
     * A stock whose isInfoNoNull is false falls back to type A only in hk; any other market, or no
     * stock, gives type 0.
     */
    private fun getStockType(quoteInfo: QuoteInfo?): Int {
        val stock = quoteInfo?.stock
        return if(stock != null && stock.isInfoNoNull) {
            stock.stc
        } else if("hk" == stock?.market){
            SpreadTableRepository.PriceTableType.A.stockType
        } else {
            0
        }
    }

    @JvmStatic
    fun loadSpreadTable() {
        tradeService.queryPriceGapTable()
            .filter(IsSuccessPredicate)
            .filter(HasDataPredicate)
            .subscribe(object: NextObserver<BaseResponse<SpreadTableResponse>>() {
                override fun onNext(t: BaseResponse<SpreadTableResponse>) {
                    super.onNext(t)
                    t.data ?: return
                    tradeService.saveSpreadTable(t.data!!)
                    // Must precede applyPrecision, which rescales only what is cached.
                    setSpreadTables(t.data!!.spreadTabe)
                    applyPrecision(t.data!!.priceBase.toDouble())
                }
            })
    }

    fun setSpreadTables(spreadTables: List<SpreadTableResponse.SpreadTabe>?) {
        this.spreadTables = spreadTables
    }

    //根据档位向下取整
    fun roundDownToTick(priceStr: String?, tick: Double): Double {
        // Null or empty input is treated as 0, which is below any positive tick and yields 0.0.
        val price = priceStr.orEmpty().ifEmpty { "0" }
        val base = BigDecimal("10000")
        var result: Double = 0.0
        try {
            val p = BigDecimal(price)
            // Digits past four decimals are truncated; a tick under 0.0001 scales to 0, making the
            // modulo throw and the result 0.0.
            val priceLong = p.multiply(base).toLong()

            val t = BigDecimal(tick.toString())
            val tickLong = t.multiply(base).toLong()

            when {
                priceLong < tickLong -> {
                    return 0.0
                }
                // Example: 10.37 with tick 0.05 gives 103700 and 500, so 207 whole ticks make
                // 10.35.
                priceLong % tickLong != 0L -> {
                    result = ((priceLong / tickLong) * tickLong) / 10000.00
                }
                else -> {
                    // An on-tick price moves one tick lower, e.g. 10.35 becomes 10.30.
                    result = p.subtract(t).toDouble()
                }
            }
            // Clamps to one tick, so a price equal to the tick returns the tick rather than 0.
            return if (result < t.toDouble()) t.toDouble() else result
        } catch (e: Exception) {
            AppLogger.logException(PriceSpreadManager::class.java.simpleName, e)
        }
        return result
    }


    //根据档位向上取整
    fun roundUpToTick(priceStr: String?, tick: Double): Double {
        val price = priceStr.orEmpty().ifEmpty { "0" }
        val base = BigDecimal("10000")
        var result: Double = 0.0
        try {
            val p = BigDecimal(price)
            val priceLong = p.multiply(base).toLong()

            val t = BigDecimal(tick.toString())
            val tickLong = t.multiply(base).toLong()

            if (priceLong % tickLong != 0L) {
                // Example: 10.37 with tick 0.05 gives 208 × 500, i.e. 10.40; an on-tick 10.35 also
                // reaches 10.40 via the add.
                result = (((priceLong / tickLong) + 1) * tickLong) / 10000.00
            } else {
                result = p.add(t).toDouble()
            }
            return result
        } catch (e: Exception) {
            AppLogger.logException(PriceSpreadManager::class.java.simpleName, e)
        }
        return result
    }

    /**
     * Divides each band's from, to and value by 10^precision in place; precision 3 turns 1500 into
     * 1.5.
     */
    fun applyPrecision(precision: Double) {
        spreadTables?.forEach {
            for (priceGap in it.data) {
                priceGap.from /= 10.0.pow(precision)
                priceGap.to /= 10.0.pow(precision)
                priceGap.value /= 10.0.pow(precision)
            }
        }
    }

    /**
     * The first tick applies at or below the price, the second above it; they differ only when the
     * price sits on a boundary.
     */
    fun getSpreadRange(quote: QuoteInfo?, price: Double, market: String): Array<Double> {
        if ("us" == market) {
            return if (price == 1.0) {
                arrayOf(0.001, 0.01)
            } else if (price < 1.0) {
                arrayOf(0.001, 0.001)
            } else {
                arrayOf(0.01, 0.01)
            }
        } else if ("usoption" == market) {
            return if (price == 3.0) {
                arrayOf(0.01, 0.05)
            } else if (price < 3.0) {
                arrayOf(0.01, 0.01)
            } else {
                arrayOf(0.05, 0.05)
            }
        } else {
            // Fills the cache from the repository when nothing has been loaded or set.
            if(spreadTables.isNullOrEmpty()) {
                spreadTables = tradeService.loadSpreadTable()
            }
            val tableType = getStockType(quote)
            // Returns inside these inline lambdas exit getSpreadRange itself; only the first table
            // whose stc matches is used.
            spreadTables?.forEach { spreadTabe ->
                if (tableType == spreadTabe.stc) {
                    spreadTabe.data.forEachIndexed { index, priceGap ->
                        if (price >= priceGap.from && price < priceGap.to) {
                            return arrayOf(priceGap.value, priceGap.value)
                        } else if (price == priceGap.to) {
                            // On an exact upper bound the tick above comes from the next band, or
                            // from this band's own value if it is the last.
                            var nextValue = spreadTabe.data.getOrNull(index + 1)?.value ?: priceGap.value
                            return arrayOf(priceGap.value, nextValue)
                        }
                    }
                    // No band matched, so fixed ticks apply per table type, split by the first
                    // band's start.
                    when (tableType) {
                        SpreadTableRepository.PriceTableType.A.stockType,
                        SpreadTableRepository.PriceTableType.C.stockType ->
                            return if (price == spreadTabe.data.first().from) arrayOf(0.001, 5.00)
                            else if (price < spreadTabe.data.first().from) arrayOf(0.001, 0.001) else arrayOf(5.00, 5.00)
                         SpreadTableRepository.PriceTableType.B.stockType ->
                             return arrayOf(0.05, 0.05)

                        SpreadTableRepository.PriceTableType.D.stockType ->
                            return if (price == spreadTabe.data.first().from) arrayOf(0.001, 1.00)
                            else if (price < spreadTabe.data.first().from) arrayOf(0.001, 0.001) else arrayOf(1.00, 1.00)
                        else -> return arrayOf(0.001, 0.001)
                    }
                }
            }
        }
        return arrayOf(0.001, 0.001)
    }
}

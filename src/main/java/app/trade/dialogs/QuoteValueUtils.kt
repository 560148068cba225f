package app.trade.dialogs

import android.text.InputFilter
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData
import com.yx.quote.domainmodel.model.quote.data.QuoteData

/**
 * Reads price fields from a quote; crypto quotes carry them in cryptos_quote_data. Null when the
 * quote has no data.
 */
object QuoteValueUtils {

    private fun value(quoteInfo: QuoteInfo?, crypto: (CryptosQuoteData) -> String?, stock: (QuoteData) -> Double): Double? {
        quoteInfo?.cryptos_quote_data?.let { return crypto(it)?.toDoubleOrNull() }
        return quoteInfo?.quote_data?.let(stock)
    }

    fun getPrice(quoteInfo: QuoteInfo?): Double? = value(quoteInfo, { it.now }, { it.now })

    fun getCryptoPrice(quoteInfo: QuoteInfo?): Double? = getPrice(quoteInfo)

    fun getPrePrice(quoteInfo: QuoteInfo?): Double? = value(quoteInfo, { it.pclose }, { it.pclose })

    fun getChange(quoteInfo: QuoteInfo?): Double? = value(quoteInfo, { it.change }, { it.change })

    fun getChangePercent(quoteInfo: QuoteInfo?): Double? = value(quoteInfo, { it.roc }, { it.roc })

    fun getChangeRatio(quoteInfo: QuoteInfo?): Double? = getChangePercent(quoteInfo)

    fun createPriceFilters(): Array<InputFilter> = createDecimalFilters(3)

    /**
     * Refuses an edit that would leave more than [scale] digits after the decimal point.
     */
    fun createDecimalFilters(scale: Int): Array<InputFilter> = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val dot = result.indexOf('.')
        if (dot >= 0 && result.length - dot - 1 > scale) "" else null
    })
}

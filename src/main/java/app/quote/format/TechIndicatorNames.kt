/*
 * Maps chart indicator type codes to localized string resources.
 */
package app.quote.format

import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResUtils
import java.util.Locale

object TechIndicatorNames {
    /**
     * Returns the localized display name of a chart indicator type, or an empty string for unknown types.
     */
    @JvmStatic
    fun getIndicatorName(techType: String): String {
        // Lowercasing with Locale.ROOT makes matching case-insensitive and independent of the
        // device locale. "MACD" and "macd" hit the same branch, and "IV" still matches "iv" under
        // locales with special casing rules for the letter I.
        return when (techType.lowercase(Locale.ROOT)) {
            "ma" -> ResUtils.getString(R.string.hic)
            "ema" -> ResUtils.getString(R.string.h3y)
            "boll" -> ResUtils.getString(R.string.v1)
            "sar" -> ResUtils.getString(R.string.la8)
            "mavol" -> ResUtils.getString(R.string.hyr)
            "rsi" -> ResUtils.getString(R.string.leg)
            "cr" -> ResUtils.getString(R.string.ot)
            "iv" -> ResUtils.getString(R.string.hng)
            "arbr" -> ResUtils.getString(R.string.c0)
            "kdj" -> ResUtils.getString(R.string.hr7)
            "wr" -> ResUtils.getString(R.string.fa_)
            "macd" -> ResUtils.getString(R.string.hie)
            "dma" -> ResUtils.getString(R.string.h1j)
            "emv" -> ResUtils.getString(R.string.h48)
            "zaldavex_channel" -> ResUtils.getString(R.string.fch)
            else -> ""
        }
    }
}

/*
 * Resolves a stock's currency label, preferring a unit mapped from the currency code in its info.
 * When no unit is found, it picks a string resource for US stocks, for HS stocks, or for all
 * others. A null stock gives an empty string.
 */
package app.quote.format

import com.gamma.sec.hk.R
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.Stock

object StockCurrency {
    fun getCurrencyName(stock: Stock?): String {
        if (stock == null) {
            return ""
        }

        var unit: String? = null

        if (stock.info != null) {
            unit = Currency.unitForCode(stock.info.currency)
        }

        if (unit == null) {
            unit = when {
                stock.isUSStock() -> ResUtils.getString(R.string.fqf)
                stock.isHSStock() -> ResUtils.getString(R.string.f14)
                else -> ResUtils.getString(R.string.hcz)
            }
        }

        return unit ?: ""
    }
}

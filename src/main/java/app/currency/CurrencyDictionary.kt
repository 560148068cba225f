package app.currency

import com.fentalor.stock.module.trade.api.response.CurrencyEnumResp

/**
 * Resolves currency display names from the lazily loaded currency dictionary.
 */
object CurrencyDictionary {
    /**
     * The loader runs at most once; its result, including null, is kept for the process lifetime,
     * so later changes to the stored dictionary are not seen.
     */
    private val enumLazy = lazy(CurrencyEnumLoader)
    private fun getCurrencyEnum(): CurrencyEnumResp? = enumLazy.value
    fun nameForKey(key: String): String {
        val enum = getCurrencyEnum() ?: return key
        val item = enum.list.find { it.dictKey == key } ?: return key
        return item.name
    }
}

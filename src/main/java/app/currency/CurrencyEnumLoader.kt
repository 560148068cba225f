/*
 * Supplies the currency dictionary through a no-argument function that returns CurrencyEnumResp,
 * so it can serve as a lazy initializer. It reads the JSON string saved under key_currency_enum in
 * shared preferences and parses it into CurrencyEnumResp.
 */
package app.currency

import com.google.gson.Gson
import com.fentalor.stock.module.trade.api.response.CurrencyEnumResp
import com.yx.basic.common.SingleManager
import app.util2.SharedPrefsHolder

// Uses the cached dictionary when present, otherwise the built-in default list
internal val CurrencyEnumLoader: () -> CurrencyEnumResp? = {
    val prefs = SharedPrefsHolder.getPrefs()
    val json = prefs.getString("key_currency_enum")
    if (!json.isNullOrEmpty()) {
        // An empty string counts the same as a missing one, so only non-empty stored JSON reaches
        // the shared Gson instance.
        SingleManager.getGson().fromJson(json, CurrencyEnumResp::class.java)
    } else {
        // Built-in default dictionary. Each entry carries a dictKey plus nameBig5, nameEng and
        // nameGb display names.
        val fallback = "{\"list\":[{\"dictKey\":\"USD\",\"nameBig5\":\"美元\",\"nameEng\":\"USD\",\"nameGb\":\"美元\"},{\"dictKey\":\"HKD\",\"nameBig5\":\"港幣\",\"nameEng\":\"HKD\",\"nameGb\":\"港币\"},{\"dictKey\":\"CNY\",\"nameBig5\":\"人民幣\",\"nameEng\":\"CNY\",\"nameGb\":\"人民币\"},{\"dictKey\":\"SGD\",\"nameBig5\":\"新币\",\"nameEng\":\"SGD\",\"nameGb\":\"新币\"},{\"dictKey\":\"EUR\",\"nameBig5\":\"歐元\",\"nameEng\":\"EUR\",\"nameGb\":\"欧元\"},{\"dictKey\":\"JPY\",\"nameBig5\":\"日元\",\"nameEng\":\"JPY\",\"nameGb\":\"日元\"},{\"dictKey\":\"GBP\",\"nameBig5\":\"英镑\",\"nameEng\":\"GBP\",\"nameGb\":\"英镑\"},{\"dictKey\":\"AUD\",\"nameBig5\":\"澳元\",\"nameEng\":\"AUD\",\"nameGb\":\"澳元\"},{\"dictKey\":\"CAD\",\"nameBig5\":\"加元\",\"nameEng\":\"CAD\",\"nameGb\":\"加元\"}]}"
        Gson().fromJson(fallback, CurrencyEnumResp::class.java)
    }
}

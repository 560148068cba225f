/*
 * Answers feature flags from the navigation config's function map and caches each answer per
 * FeatureType. From those flags it derives market, currency, language and code choices. Every
 * query goes through supportsFeature, which checks the forced-off list, then the cache, then loads
 * the config. The derived methods ask features in a fixed order, and that order decides the
 * default when several are on. The cache is never cleared, so later config changes do not affect
 * features already asked.
 */
package quote.config

import android.content.res.Resources
import android.os.Build
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import app.feature.FeatureConfig
import app.feature.FeatureType
import java.util.Locale

class FeatureStrategy: FeatureConfig {

    /**
     * Holds both true and false answers, including a false recorded after a failed load, so each
     * feature is looked up in the config at most once.
     */
    private val featureCache: MutableMap<FeatureType, Boolean> = mutableMapOf()

    /**
     * Listed features always report false, ahead of the cache and config. OPTIONAL_CN and
     * MARKET_CN_INDEX are therefore never supported.
     */
    private val defaultFeatures = listOf(
        FeatureType.OPTIONAL_CN,
        FeatureType.MARKET_CN_INDEX,
    )

    override fun supportsFeature(feature: FeatureType): Boolean {
        if (defaultFeatures.contains(feature)) return false
        if (featureCache.containsKey(feature)) {
            return featureCache[feature] ?: false
        }

        // A missing key gives false; a non-Boolean value makes the cast throw, and that is also
        // cached as false.
        return try {
            val navConfig = if (GlobalConfig.isDebugBuild()) TradeConfigManager.getNavigationConfig() else TradeConfigManager.loadNavigationConfig()
            val result = navConfig.function[feature.code] as Boolean? ?: false
            featureCache[feature] = result
            result
        } catch (t: Throwable) {
            featureCache[feature] = false
            false
        }
    }

    override fun hasAnyFeature(vararg features: FeatureType): Boolean {
        return features.any { supportsFeature(it) }
    }

    override fun hasAllFeatures(vararg features: FeatureType): Boolean {
        return features.all { supportsFeature(it) }
    }

    /**
     * True only when the pay-per-time feature is on, the user is logged in and the quote
     * permission for "hk" equals 3.
     */
    override fun isSupported(): Boolean {
        return supportsFeature(FeatureType.MORE_HKSTOCK_PAY_PER_TIME) &&
                SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().getQuotePermission("hk") == 3
    }

    /**
     * Keeps the given market, in its original case, when it matches hk, us, hs or usoption
     * ignoring case and its account feature is on. Otherwise it falls back to the first supported
     * of hk, us, hs and usoption, or "hk" when none is. For example, "US" with TRADE_ACCOUNT_US on
     * returns "US", but with only TRADE_ACCOUNT_CN on it returns "hs".
     */
    override fun getStringByKey(market: String): String {
        return when {
           "hk".equals(market, true) && supportsFeature(
               FeatureType.TRADE_ACCOUNT_HK
           ) -> market

           "us".equals(market, true) && supportsFeature(
               FeatureType.TRADE_ACCOUNT_US
           ) -> market

            "hs".equals(market, true) && supportsFeature(
                FeatureType.TRADE_ACCOUNT_CN
            ) -> market

            "usoption".equals(market, true) && supportsFeature(
                FeatureType.OPTION_ACCOUNT_OPEN
            ) -> market

            supportsFeature(FeatureType.TRADE_ACCOUNT_HK) -> "hk"

            supportsFeature(FeatureType.TRADE_ACCOUNT_US) -> "us"

            supportsFeature(FeatureType.TRADE_ACCOUNT_CN) -> "hs"

            supportsFeature(FeatureType.OPTION_ACCOUNT_OPEN) -> "usoption"

            else -> "hk"
        }
    }

    /**
     * Same pattern for currencies: USD is kept when either the US account or the option account
     * feature is on, and the fallback order is HKD, USD, CNY, then HKD.
     */
    override fun getConfigValue(currency: String): String {
        return when {
            "HKD".equals(currency, true) && supportsFeature(
                FeatureType.TRADE_ACCOUNT_HK
            ) -> currency

            "USD".equals(currency, true) && supportsFeature(
                FeatureType.TRADE_ACCOUNT_US
            ) -> currency

            "USD".equals(currency, true) && supportsFeature(
                FeatureType.OPTION_ACCOUNT_OPEN
            ) -> currency

            "CNY".equals(currency, true) && supportsFeature(
                FeatureType.TRADE_ACCOUNT_CN
            ) -> currency

            else -> if (supportsFeature(FeatureType.TRADE_ACCOUNT_HK)) "HKD"
            else if (supportsFeature(FeatureType.TRADE_ACCOUNT_US) || supportsFeature(
                    FeatureType.OPTION_ACCOUNT_OPEN
                )
            ) "USD"
            else if (supportsFeature(FeatureType.TRADE_ACCOUNT_CN)) "CNY"
            else "HKD"
        }
    }

    /**
     * Only the seven listed version values can give true, each tied to one account feature; any
     * other value gives false.
     */
    override fun isAtLeastVersion(version: Int): Boolean {
        return when {
            version == 30 && supportsFeature(FeatureType.TRADE_ACCOUNT_HK) -> true
            version == 10 && supportsFeature(FeatureType.TRADE_ACCOUNT_US) -> true
            version == 40 && supportsFeature(FeatureType.TRADE_ACCOUNT_CN) -> true
            version == 11 && supportsFeature(FeatureType.OPTION_ACCOUNT_OPEN) -> true
            version == 50 && supportsFeature(FeatureType.TRADE_ACCOUNT_OSL) -> true
            version == 60 && supportsFeature(FeatureType.TRADE_ACCOUNT_OF) -> true
            version == 61 && supportsFeature(FeatureType.TRADE_ACCOUNT_BONDS) -> true
            else -> false
        }
    }

    override fun getLabel(): String {
        // Joins getNames with commas, so with hk and us on the result is "hk,us".
        return getNames().joinToString(",")
    }

    /**
     * A null or empty market asks whether any market's condition feature is on. Otherwise the
     * market must be hk, us or an A-share market with its own condition feature on. Then at least
     * one of the eight condition order features must be on.
     */
    override fun isFlagEnabled(market: String?): Boolean {
        if (market.isNullOrEmpty()) {
            return supportsFeature(FeatureType.CONDITION_HKMKT) ||
                    supportsFeature(FeatureType.CONDITION_USMKT) ||
                    supportsFeature(FeatureType.CONDITION_CNMKT)
        }

        if (!"hk".equals(
                market,
                true
            ) && !"us".equals(market, true) && !MarketUtils.isAShareMarket(market)) {
            return false
        }

        if ("hk".equals(
                market,
                true
            ) && !supportsFeature(FeatureType.CONDITION_HKMKT)
        ) {
            return false
        }

        if ("us".equals(
                market,
                true
            ) && !supportsFeature(FeatureType.CONDITION_USMKT)
        ) {
            return false
        }

        if (MarketUtils.isAShareMarket(market) && !supportsFeature(FeatureType.CONDITION_CNMKT)) {
            return false
        }

        return hasAnyFeature(
            FeatureType.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE,
            FeatureType.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE,
            FeatureType.AYERS_CONDITION_STOP_LOSS_CALL,
            FeatureType.AYERS_CONDITION_TWOWAY_LIMIT_ORDER,
            FeatureType.HS_CONDITION_RISES_TO_TRIGGER_PRICE,
            FeatureType.HS_CONDITION_FALLS_TO_TRIGGER_PRICE,
            FeatureType.HS_CONDITION_STOP_LOSS_CALL,
            FeatureType.HS_CONDITION_TWOWAY_LIMIT_ORDER
        )
    }

    override fun getNames(): List<String> {
        return buildList {
            if (supportsFeature(FeatureType.OPTIONAL_HK)) {
                add("hk")
            }
            if (supportsFeature(FeatureType.OPTIONAL_US)) {
                add("us")
            }
            // OPTIONAL_CN is forced off, so sz and sh are added only when OPTIONAL_ZHT is on.
            if (hasAnyFeature(FeatureType.OPTIONAL_CN,FeatureType.OPTIONAL_ZHT)) {
                add("sz")
                add("sh")
            }
        }
    }

    override fun getCodes(): List<Int> {
        return buildList {
            // 60103 is always present, and since MARKET_CN_INDEX is forced off, 60101 is always
            // added too; 60102 is added only when the HK index feature is off.
            add(60103)
            if(!supportsFeature(FeatureType.MARKET_HK_INDEX)){
                add(60102)
            }
            if(!supportsFeature(FeatureType.MARKET_CN_INDEX)){
                add(60101)
            }
        }
    }

    /**
     * Returns a locale tag from the system locale. Chinese with country CN and the simplified
     * setting on gives zh_CN, and other Chinese locales give zh_HK. English with the English
     * setting on gives en_US. Anything else, including English with that setting off, gives zh_HK.
     */
    override fun getUrl(): String {
        val locales = when{
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Resources.getSystem().configuration.locales[0]
            else -> Resources.getSystem().configuration.locale
        }
        val currentLanguage = locales.getLanguage()
        val currentCountry = locales.getCountry()

        val shouldShowEnglish = supportsFeature(FeatureType.SETTING_LANG_EN)
        val shouldShowChineseSimplified = supportsFeature(FeatureType.SETTING_LANG_SIMPLE)

        return when {
            currentLanguage == Locale.CHINA.getLanguage() -> when {
                currentCountry == Locale.CHINA.getCountry() && shouldShowChineseSimplified -> "zh_CN"
                else -> "zh_HK"
            }
            currentLanguage == Locale.ENGLISH.getLanguage() && shouldShowEnglish -> "en_US"
            else -> "zh_HK"
        }
    }

}

/*
 * Defines one shared CurrencyAsset per market code and exposes them to Java through MoneyTypes
 * static accessors, which return the same objects on every call. Because holdItem and currency are
 * mutable, a change made by one caller is seen by all others.
 */
package app.trade

import com.gamma.sec.hk.R

val HKD: CurrencyAsset = CurrencyAsset(CODE_HK, "HKD", "hk", R.drawable.hl6)
val USD: CurrencyAsset = CurrencyAsset(CODE_US, "USD", "us", R.drawable.hl_)
/**
 * Uses the same USD currency and icon as USD but its own code and market key.
 */
val US_OPTION: CurrencyAsset = CurrencyAsset(CODE_US_OPTION, "USD", "usoption", R.drawable.hl_)
val CNY: CurrencyAsset = CurrencyAsset(CODE_CN, "CNY", "hs", R.drawable.hl7)
/**
 * Crypto, fund and bond are created with enabled false; the other assets keep the default true.
 */
val CRYPTO: CurrencyAsset = CurrencyAsset(CODE_CRYPTO, "USD", "cryptoosl", R.drawable.hl4, enabled = false)
val FUND: CurrencyAsset = CurrencyAsset(CODE_FUND, "HKD", "fund", R.drawable.hr9, enabled = false)
val BOND: CurrencyAsset = CurrencyAsset(CODE_BOND, "HKD", "bond", R.drawable.hr7, enabled = false)
/**
 * The order here is HKD, USD, CNY and US option, then the disabled assets.
 */
val ALL_CURRENCIES: Array<CurrencyAsset> = arrayOf<CurrencyAsset>(HKD, USD, CNY, US_OPTION, CRYPTO, FUND, BOND)
const val CODE_HK: Int = 30
const val CODE_US: Int = 10
const val CODE_US_OPTION: Int = 11
const val CODE_CN: Int = 40
const val CODE_CRYPTO: Int = 50
const val CODE_FUND: Int = 60
const val CODE_BOND: Int = 61

object MoneyTypes {
    @JvmStatic fun hkd(): CurrencyAsset = HKD
    @JvmStatic fun usd(): CurrencyAsset = USD
    @JvmStatic fun usOption(): CurrencyAsset = US_OPTION
    @JvmStatic fun cny(): CurrencyAsset = CNY
    @JvmStatic fun crypto(): CurrencyAsset = CRYPTO
    @JvmStatic fun fund(): CurrencyAsset = FUND
    @JvmStatic fun bond(): CurrencyAsset = BOND
    @JvmStatic fun all(): Array<CurrencyAsset> = ALL_CURRENCIES
}

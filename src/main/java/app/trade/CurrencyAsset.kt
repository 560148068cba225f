/*
 * Describes one currency or asset market by a numeric code, currency text, market key and icon,
 * and derives display strings from the code. label and fullLabel are rebuilt from string resources
 * on every read, so they follow the current resources. fullLabel also asks the current user info
 * whether this market is a margin account.
 */
package app.trade

import androidx.annotation.DrawableRes
import com.gamma.sec.hk.R
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager

class CurrencyAsset(
    val code: Int,
    currency: String,
    val market: String,
    @param:DrawableRes @field:DrawableRes val iconRes: Int,
    var holdItem: AssetsResponse.HoldAssetItem? = null,
    val enabled: Boolean = true
) {
    /**
     * Mutable, and set in init from the constructor argument; the fund and bond labels read it to
     * look up a market name.
     */
    var currency: String
    val label: String
        get() {
            var label: String
            // Any code without a branch here, including unknown codes, gives an empty label.
            when (code) {
                CODE_US -> label = ResUtils.getString(R.string.fm_)
                CODE_US_OPTION -> label = ResUtils.getString(R.string.lt)
                CODE_HK -> label = ResUtils.getString(R.string.hk1)
                CODE_CN -> label = ResUtils.getString(R.string.hxe)
                CODE_CRYPTO -> label = ResUtils.getString(R.string.fk7) + ResUtils.getString(R.string.fqw)
                // Fund and bond put the market name for currency in parentheses after the resource
                // text, so a fund with currency HKD reads as that text followed by (name for HKD).
                CODE_FUND -> label = String.format("%s(%s)", ResUtils.getString(R.string.hhg), AccountInvoker.getMarketName(currency))
                CODE_BOND -> label = String.format("%s(%s)", ResUtils.getString(R.string.v2), AccountInvoker.getMarketName(currency))
                else -> label = ""
            }
            return label
        }
    val fullLabel: String
        get() {
            var label: String = ""
            // CODE_FUND and CODE_US_OPTION get no suffix, and CODE_FUND has no branch, so a fund
            // asset's fullLabel stays empty.
            when (code) {
                CODE_US -> label = ResUtils.getString(R.string.fm9)
                CODE_US_OPTION -> label = ResUtils.getString(R.string.lt)
                CODE_HK -> label = ResUtils.getString(R.string.hcj)
                CODE_CN -> label = ResUtils.getString(R.string.d)
                CODE_CRYPTO -> label = ResUtils.getString(R.string.h0p)
                CODE_BOND -> label = ResUtils.getString(R.string.v2)
            }
            // Only the US, CN and HK codes get a suffix, chosen by whether the user's account for
            // this market is margin.
            if (code == CODE_US || code == CODE_CN || code == CODE_HK) {
                label += if (SingleManager.getUserInfo().isMarginAccount(market)) {
                    ResUtils.getString(R.string.lr)
                } else {
                    ResUtils.getString(R.string.lv)
                }
            }
            return label
        }

    init {
        this.currency = currency
    }

}

/*
 * Turns capital-flow amounts and ratios, stored as integers scaled by 10^priceBase, into display
 * strings. Each amount getter picks a unit string by the current language type and passes the
 * value from getValue to AppUtils2.formatSigned. The ratio getters divide by 10^priceBase
 * directly. Every getter reads LanguageSettings.requireInstance() on each call, so the output
 * follows the current language setting.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import kotlin.math.pow
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import app.util2.LanguageSettings

@Keep
class ScmCapitalFlowsResponse {
    var shAmount: Long = 0

    var szAmount: Long = 0

    var totalAmount: Long = 0

    var shRatio = 0

    var szRatio = 0

    /**
     * 数值小数点位数，数值 = 原值 / 10^priceBase
     */
    var priceBase = 0

    var time: String? = null

    val sHAmount: String?
        get() {
            // When langType is 3 the unit becomes prefix_billion, and getValue divides by an extra
            // 10 to match that unit.
            var unit: Int = R.string.prefix_yi
            if (LanguageSettings.requireInstance().langType == 3) {
                unit = R.string.prefix_billion
            }
            return ResUtils.getFormattedString(
                unit,
                AppUtils2.formatSigned(priceBase, getValue(shAmount).toString(), true).toString()
            )
        }
    val sHRatio: String
        get() = AppUtils2.formatFixed(2, shRatio / 10.0.pow(priceBase.toDouble())) + "%"

    val sZAmount: String?
        get() {
            var unit: Int = R.string.prefix_yi
            if (LanguageSettings.requireInstance().langType == 3) {
                unit = R.string.prefix_billion
            }
            return ResUtils.getFormattedString(
                unit,
                AppUtils2.formatSigned(priceBase, getValue(szAmount).toString(), true).toString()
            )
        }
    val sZRatio: String
        get() = AppUtils2.formatFixed(2, szRatio / 10.0.pow(priceBase.toDouble())) + "%"

    val totalAmount_2: String?
        get() {
            var unit: Int = R.string.prefix_yi
            if (LanguageSettings.requireInstance().langType == 3) {
                unit = R.string.prefix_billion
            }
            return ResUtils.getFormattedString(
                unit,
                AppUtils2.formatSigned(priceBase, getValue(totalAmount).toString(), true).toString()
            )
        }

    /**
     * Takes the color from QuoteTextFormatter.getSignColor for the given value.
     */
    fun getTextColor(value: Double): Int {
        return QuoteTextFormatter.getSignColor(value)
    }

    /**
     * 按 priceBase 还原数值；以 billion 为单位时再多除以 10
     */
    fun getValue(value: Long): Double {
        // Example: value 123456 with priceBase 2 gives 1234.56, or 123.456 when langType is 3.
        return if (LanguageSettings.requireInstance().langType == 3) {
            value.toDouble() / 10.0.pow(priceBase + 1.toDouble())
        } else {
            value.toDouble() / 10.0.pow(priceBase.toDouble())
        }
    }
}

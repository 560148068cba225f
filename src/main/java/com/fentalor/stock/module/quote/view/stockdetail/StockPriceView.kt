/*
 * Shows a quote's current price, coloured by its change, with a rise or fall arrow on the left
 * chosen by the sign of that change. The arrow icons are fixed at construction from the user's
 * lineColorHk setting. Crypto quotes and ordinary quotes each have their own setter, and both fall
 * back to a default string in the flat colour when data is missing.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class StockPriceView : AppCompatTextView {
    private val riseDrawable: Drawable
    private val fallDrawable: Drawable

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val lineColorHk = SingleManager.getUserInfo().lineColorHk
        // When lineColorHk is 2, the fall arrow uses the red asset and the rise arrow the green
        // one; any other value reverses the pairing.
        val fallColor = if (lineColorHk == 2) R.drawable.ic_price_fall_red else R.drawable.ic_price_fall_green
        val riseColor = if (lineColorHk == 2) R.drawable.ic_price_rise_green else R.drawable.ic_price_rise_red
        this.riseDrawable = ResUtils.getDrawable(riseColor)
        this.fallDrawable = ResUtils.getDrawable(fallColor)
    }

    fun setCryptoData(info: QuoteInfo?) {
        // Stays null unless the let block runs, so it tells whether the fallback below is needed.
        var value: Any? = null
        info?.cryptos_quote_data?.let { data ->
            QuoteTextFormatter.setTextIfChanged(this, data.now)
            setTextColor(QuoteTextUtil.getCryptosChangeColor(info))
            // A change of -1.25 picks the fall icon and 0.8 the rise icon; a missing change counts
            // as 0.0 and clears the left drawable.
            setCompoundDrawablesWithIntrinsicBounds(
                    when {
                        (data.change?.toDouble() ?: 0.0) > 0 -> riseDrawable
                        (data.change?.toDouble() ?: 0.0) < 0 -> fallDrawable
                        else -> null
                    }, null, null, null)
            value = Unit
        }
        if (value == null) {
            this.setText(R.string.stock_value_default)
            this.setTextColor(ResUtils.getColor(R.color.flat))
        }
    }

    fun setData(info: QuoteInfo?) {
        var value: Any? = null

        info?.let {
            QuoteTextFormatter.setTextIfChanged(this, QuoteTextUtil.getNowPriceText(info))
            setTextColor(QuoteTextUtil.getChangeColorValue(it))
            // A null quote_data does not trigger the fallback here: its change counts as 0.0, so
            // no arrow shows while the text and colour still come from info.
            setCompoundDrawablesWithIntrinsicBounds(
                    when {
                        (it.quote_data?.change ?: 0.0) > 0 -> riseDrawable
                        (it.quote_data?.change ?: 0.0) < 0 -> fallDrawable
                        else -> null
                    }, null, null, null)
            value = Unit
        }
        if (value == null) {
            this.setText(R.string.stock_value_default)
            this.setTextColor(ResUtils.getColor(R.color.flat))
        }
    }
}

/*
 * Shows a recommended new stock as one auto-sized line in the accent color, formatted as
 * companyName(secuCode.MARKET); setData keeps the bean in recommend and builds the text.
 */
package com.fentalor.stock.module.quote.market.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.bean.RecommendNewStock
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.AutoSizeTextView
import java.util.Locale

@SuppressLint("RestrictedApi")
class RecommendTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AutoSizeTextView(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    var recommend: RecommendNewStock? = null

    init {
        // Text shrinks from 12sp down to 8sp in 1sp steps to fit the single line set below.
        setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
        setPadding(DensityUtils.dpToPx(13f), 0, 0, 0)
        setTextColor(ResUtils.getColor(R.color.colorAccent))
        gravity = Gravity.CENTER_VERTICAL
        setLines(1)
        setOnSafeClick {
            recommend ?: return@setOnSafeClick
        }
    }

    fun setData(recommend: RecommendNewStock?) {
        this.recommend = recommend
        // A null bean clears recommend but leaves the previous text on screen.
        recommend ?: return
        val companyName = recommend.companyName
        val secuCode = recommend.secuCode
        // The market suffix comes from the exchange id and is upper-cased: name Acme, code 00700
        // and a market of hk give Acme(00700.HK).
        val marketCode = QuoteUtil.getMarketByExchangeType(recommend.exchangeId.toInt()).uppercase(Locale.getDefault())
        val content = companyName + "(" + secuCode + "." + marketCode + ")"
        text = content
    }
}

/*
 * Portrait tick list for crypto with its own row layout and no drawable for flat-price ticks. For
 * CryptosTickData, volume and price come from the string fields volume_str and price_str and are
 * formatted through QuoteUtil's crypto helpers. Any other tick type falls back to the parent's
 * formatting.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.drawable.Drawable
import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.data.CryptosTickData
import com.yx.quote.domainmodel.model.quote.data.TickData

open class CryptosTickAdapter(context: Context) : TickPortaitAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos

    override fun getFlatDrawable(): Drawable? = null

    override fun processTickVolume(data: TickData?, pos: Int): String {
        if (data is CryptosTickData) {
            return QuoteUtil.getCryptosNumberText(data.volume_str)
        }
        return super.processTickVolume(data, pos)
    }

    override fun processTickPrice(data: TickData?, pos: Int): String {
        if (data is CryptosTickData) {
            return QuoteUtil.getCryptosPriceText(data.price_str)
        }
        return super.processTickPrice(data, pos)
    }

}

/*
 * Formats the crypto order book rows: a landscape row layout, the same foreground color behind
 * asks and bids, and a count column that passes the row position and the bean's size to
 * AppUtils2.formatFixed, or shows "--" when the row has no bean.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import app.util2.AppUtils2

class CryptosStallAdapter(context: Context) : FiveStallAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos_land

    override fun getAskBackgroundColor(): Int = ResUtils.getColor(R.color.colorForeground)

    override fun getBidBackgroundColor(): Int = ResUtils.getColor(R.color.colorForeground)

    override fun processStallCount(data: BaseTickLayout.FiveStallBean?, pos: Int): String {
        return if (data != null) {
            AppUtils2.formatFixed(pos, data.size)
        } else "--"
    }
}

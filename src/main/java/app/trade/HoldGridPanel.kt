/*
 * Builds a holdings grid's titled GridItem views for one market when the panel is constructed, and
 * exposes most of them for callers to place. The market chooses the market item's title. The help
 * item's about control opens a centred dialog over the current activity. Each item is created once
 * per panel, so every read returns the same view.
 */
package app.trade

import android.content.Context
import android.view.Gravity
import android.view.View
import com.gamma.sec.hk.R
import com.fentalor.stock.module.trade.hold.view.GridItem
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseApplication
import app.ui.util.DialogHelper

class HoldGridPanel(context: Context, market: String) {
    private val modelName = "IndexModel"

    private val context: Context
    private val market: String
    val firstItem: GridItem
    val secondItem: GridItem
    val thirdItem: GridItem
    val marketItem: GridItem
    val helpItem: GridItem
    private val switchItem: GridItem
    val lastItem: GridItem

    init {
        this.context = context
        this.market = market
        this.firstItem = GridItem(context).setTitleText(R.string.ji)
        this.secondItem = GridItem(context).setTitleText(R.string.cb)
        this.thirdItem = GridItem(context).setTitleText(R.string.hht)
        // Crypto markets get a different market item title from every other market.
        this.marketItem = GridItem(context)
            .setTitleText(if (MarketUtils.isCryptoMarket(market)) R.string.l_d else R.string.lgu)
        // The about control is set to GONE here; clicking it, once shown, calls onHelpClick.
        this.helpItem = GridItem(context).setTitleText(R.string.hyy)
            .setAboutVisibility(View.GONE)
            .setAboutClickListener { v -> this.onHelpClick(v) }
        this.switchItem = GridItem(context).setTitleText(R.string.le9).setAboutVisibility(View.VISIBLE)
        this.lastItem = GridItem(context).setTitleText(R.string.ga)
    }

    private fun onHelpClick(v: View) {
        // Shows two resource strings in a dialog with Gravity.CENTER over BaseApplication's
        // current activity. The other arguments are null, empty, 0 or false.
        DialogHelper.dialog(
            BaseApplication.getCurrentActivity(), null, ResUtils.getString(R.string.hyo),
            ResUtils.getString(R.string.hxi),
            null, "", null, 0, false, Gravity.CENTER
        )
    }
}

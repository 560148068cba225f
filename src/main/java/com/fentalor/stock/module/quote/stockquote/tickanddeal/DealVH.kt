/*
 * Binds one price row of the deal statistics list. It fills the size texts and colours the price
 * by its distance from the previous close. It turns the row's progress bar into a stacked bid, ask
 * and remainder bar scaled to the row's volume. Its layout weight is set to the row's share of the
 * total volume.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import app.quote.deal.getAskSizeText
import app.quote.deal.getBidSizeText
import app.quote.deal.getBothSizeText
import app.quote.deal.getRatePercent
import app.quote.deal.getTradePriceText
import app.quote.deal.getVolumeText

class DealVH(itemView: View) :
    HVSRecyclerViewHolder(itemView) {
    private val priceView: TextView = itemView.findViewById(R.id.tv_price)
    private val volumeView: TextView = itemView.findViewById(R.id.tv_volume)
    private val buyView: TextView = itemView.findViewById(R.id.tv_buy)
    private val sellView: TextView = itemView.findViewById(R.id.tv_sell)
    private val neutralView: TextView = itemView.findViewById(R.id.tv_neutral)
    private val proportionView: TextView = itemView.findViewById(R.id.tv_proportion)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

    fun bind(priceData: DealStaticsData.PriceData, totalVolume: Long, prevClosePrice: Double) {
        priceView.text = priceData.getTradePriceText()
        // The colour follows the sign of the difference, e.g. price 10.5 against a previous close
        // of 10.0 passes +0.5.
        priceView.setTextColor(StockUtils.getPriceColor(priceData.tradePrice - prevClosePrice))
        volumeView.text = priceData.getVolumeText()
        buyView.text = priceData.getBidSizeText()
        buyView.setTextColor(StockUtils.getFallColor())
        sellView.text = priceData.getAskSizeText()
        sellView.setTextColor(StockUtils.getRiseColor())
        neutralView.text = priceData.getBothSizeText()
        proportionView.text = priceData.getRatePercent()

        // 设置进度条的占比
        val drawable: Drawable =if (SingleManager.getUserInfo().lineColorHk==2)  ResUtils.getDrawable(itemView.context, R.drawable.deal_progress_g_r) else ResUtils.getDrawable(itemView.context, R.drawable.deal_progress_r_g)
        progressBar.progressDrawable=drawable
        // With volume 1000, bid 300 and ask 500, the primary bar fills 300 of 1000. The secondary
        // bar reaches 800, so the last 200 is the part that is neither bid nor ask.
        progressBar.max = priceData.volume.toInt()
        progressBar.progress =priceData.bidSize.toInt()
        progressBar.secondaryProgress = priceData.bidSize.toInt()+priceData.askSize.toInt()
        val layoutParams = progressBar.layoutParams as LinearLayout.LayoutParams
        // Long divided by Float gives a Float share, e.g. 1000 / 4000 gives a weight of 0.25. A
        // totalVolume of 0 yields infinity or NaN instead of throwing.
        layoutParams.weight = priceData.volume / totalVolume.toFloat()
        // Assigning the params back is what makes the new weight take effect. The cast requires
        // the bar's parent to be a LinearLayout.
        progressBar.layoutParams = layoutParams
    }

}

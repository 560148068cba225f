/*
 * Shows per-exchange volume, turnover and bid, ask and both-side sizes, with a bar scaled against
 * the largest exchange volume. updateList caches the list and its maximum volume but does not
 * notify, so the caller must refresh the adapter. The base adapter inflates
 * item_deal_statics_exchange and calls createViewHolder, which wraps the view in its view binding.
 * onBindViewHolder then passes each row and the shared maximum to DealVH.bind. There is no footer
 * row: the count is the list size, or 0 when there is no list.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemDealStaticsExchangeBinding
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData.ExchangeData
import app.util2.UIUtil
import app.quote.deal.getExchangeAmountText
import app.quote.deal.getExchangeAmtRatePercent
import app.quote.deal.getExchangeAskSizeText
import app.quote.deal.getExchangeBidSizeText
import app.quote.deal.getExchangeBothSizeText
import app.quote.deal.getExchangeEnName2
import app.quote.deal.getExchangeVolRatePercent
import app.quote.deal.getExchangeVolumeText

class DealStaticsExchangeAdapter(context: Context) : HVSRecyclerAdapter<ExchangeData?>(context, null, R.layout.item_deal_statics_exchange,R.id.scroll_layout) {

    private var exchanges: List<ExchangeData>? = null
    private var maxVolume: Long = 1
    private val viewContext: Context = context

    fun updateList(list: List<ExchangeData>?) {
        exchanges = list
        // Falls back to 1 for a null or empty list; otherwise it is the largest volume among the
        // exchanges.
        maxVolume = list?.maxByOrNull { it.volume }?.volume ?: 1
    }

    override fun getItemCount(): Int {
        return exchanges?.size ?: 0
    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        val binding = ItemDealStaticsExchangeBinding.bind(itemView)
        return DealVH(binding)
    }

    override fun onBindViewHolder(holder: HVSRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DealVH) {
            (holder).apply {
                // getOrNull gives null for a missing list or an out-of-range position, and bind
                // then leaves the row unchanged.
                bind(exchanges?.getOrNull(position), maxVolume)
            }
        }
    }


    class DealVH(private val binding: ItemDealStaticsExchangeBinding) :
        HVSRecyclerViewHolder(binding.root) {

        fun bind(data: ExchangeData?, volumeMax: Long) {
            // A null row keeps whatever text and bar width the recycled holder showed before.
            data ?: return
            binding.apply {
                exchangeName.text = data.getExchangeEnName2()
                volumeText.text = data.getExchangeVolumeText()
                volRatePercent.text = data.getExchangeVolRatePercent()
                amountText.text = data.getExchangeAmountText()
                amtRatePercent.text = data.getExchangeAmtRatePercent()
                bidSize.text = data.getExchangeBidSizeText()
                askSize.text = data.getExchangeAskSizeText()
                bothSize.text = data.getExchangeBothSizeText()
                // Bar width is proportional to this exchange's share of the largest volume
                proportionView.let {
                    val params = it.layoutParams
                    // Multiplying by 1.0 first forces floating-point division, since Long division
                    // would give 0 for every row but the largest. For example, volume 2,500
                    // against a maximum of 10,000 gives 0.25 of 100 dp, so 25 dp, while the
                    // largest exchange gets the full 100 dp.
                    params.width = (data.volume * 1.0 / volumeMax * UIUtil.dpToPx(100f)).toInt()
                    it.layoutParams = params
                }
            }
        }
    }
}

/*
 * Feeds per-price deal statistics rows to a horizontally scrollable recycler list, followed by one
 * footer row. updateList stores the list and its largest volume, and getItemCount adds the footer
 * row. getItemViewType marks the last position as 101, so onCreateViewHolder inflates the footer
 * layout for that position. Other types go through the base adapter, which calls createViewHolder
 * to wrap them as DealVH. Each row is bound with the shared maximum volume and the prevClose from
 * the activity-scoped TickDealViewModel.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData.PriceData

class DealStaticsAdapter(context: Context) :
    HVSRecyclerAdapter<PriceData?>(context, null, R.layout.item_deal_statics, R.id.scroll_layout) {

    private val viewContext: Context = context
    private var prices: List<PriceData>? = null
    /**
     * Stays 1 when the list is null or empty; otherwise it holds the largest volume, so volumes
     * 300, 1200 and 800 give 1200.
     */
    private var maxVolume: Long = 1
    /**
     * The context must be a FragmentActivity or this cast throws; the model is shared with the
     * fragments that get TickDealViewModel from the same activity.
     */
    private val viewModel: TickDealViewModel =
        ViewModelProvider(viewContext as FragmentActivity).get(
            TickDealViewModel::class.java
        )


    fun updateList(list: List<PriceData>?) {
        prices = list
        maxVolume = list?.maxByOrNull { it.volume }?.volume ?: 1
    }

    // One extra row at the end for the "no more" footer
    override fun getItemCount(): Int {
        return if (prices != null) (prices!!.size + 1) else 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 prices itemCount is 4, so position 3 is the footer (101) and positions 0 to 2 are
        // rows (100); with null prices the only row, at 0, is the footer.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        AppLogger.logDebug("DealStatics", "onCreateViewHolder;viewType=" + viewType)
        if (viewType != 101) {
            return super.onCreateViewHolder(parent, viewType)
        }
        return HVSRecyclerViewHolder(
            LayoutInflater.from(viewContext).inflate(
                R.layout.deal_no_more,
                parent, false
            )
        )
    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return DealVH(itemView)
    }

    override fun onBindViewHolder(viewHolder: HVSRecyclerViewHolder, pos: Int) {
        super.onBindViewHolder(viewHolder, pos)
        AppLogger.logDebug("DealStatics", "onBindViewHolder;position=$pos")
        if (viewHolder is DealVH) {
            // Only positions below prices.size get DealVH holders, and prices is non-null whenever
            // such a position exists, so this index stays in range.
            val priceData = prices!![pos]
            viewHolder.bind(priceData, maxVolume, viewModel.prevClose)
        }
    }


}

/*
 * Shows one window of a ranked quote list inside a longer list. setData supplies the loaded items,
 * the adapter position where they begin and the total row count. Rows inside the window show the
 * item's fields. Other rows show "--" placeholders and cannot be clicked. A click opens
 * StockDetailActivity, passing every loaded item's id so the detail screen can page through them.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ThrottleGate
import java.util.Locale

/**
 *  Roc排序
 */
class RankByRocAdapter(private val context: Context) : RecyclerView.Adapter<ItemHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The loaded slice. Its element 0 appears at adapter position dataOffset.
     */
    private var dataList: List<QuoteInfoItem>? = null
    private var dataOffset: Int = 0
    /**
     * Row count reported to RecyclerView. It can exceed dataList.size, and the extra rows become
     * placeholders.
     */
    private var totalCount: Int = 0
    var isRankVisible: Boolean = false
    var isIndicatorVisible: Boolean = false

    override fun getItemCount(): Int {
        return totalCount
    }

    /**
     * Replaces all three values at once and redraws every row. The caller must call it before
     * binding, because onBindViewHolder dereferences dataList for positions at or past dataOffset.
     */
    fun setData(offset: Int, count: Int, dataList: List<QuoteInfoItem>) {
        this.dataOffset = offset
        this.totalCount = count
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Converts an adapter position into an index into dataList. With offset 20, position 25
     * becomes index 5.
     */
    fun toDataPosition(position: Int): Int {
        return position - dataOffset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = inflater.inflate(R.layout.item_rank_by_roc, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val dataPosition = position - dataOffset
        val dataList = dataList
        // Real data appears only when dataOffset ≤ position < dataOffset + size. With offset 20,
        // count 100 and 30 items, positions 20 to 49 show data and the rest show placeholders.
        val quoteInfo = if (position >= dataOffset && dataPosition < dataList!!.size)
            dataList[dataPosition]
        else
            null

        if (quoteInfo != null) {
            holder.nameView?.text = quoteInfo.name
            holder.codeView?.text = quoteInfo.code + "." + quoteInfo.market.uppercase(Locale.getDefault())
            holder.priceView?.text = quoteInfo.fullName
            holder.rocView?.text = quoteInfo.lastPrice
            holder.priceView?.setTextColor(quoteInfo.quoteLevel)
            holder.rocView?.setTextColor(quoteInfo.quoteLevel)
            holder.delayView?.visibility = if (isIndicatorVisible) View.VISIBLE else View.GONE
            // The listener captures this row's item and position, so rebinding a recycled holder
            // replaces it.
            holder.itemView.setOnClickListener { v -> onItemClick(this, quoteInfo, position, v) }
        } else {
            // Placeholder rows use the sign color for a zero change.
            val color = QuoteTextFormatter.getSignColor(0.0)
            holder.nameView?.text = "--"
            holder.codeView?.text = "--"
            holder.priceView?.text = "--"
            holder.rocView?.text = "--"
            holder.priceView?.setTextColor(color)
            holder.rocView?.setTextColor(color)
            holder.delayView?.visibility = View.GONE
            // Cleared so a recycled holder does not keep the previous stock's click handler.
            holder.itemView.setOnClickListener(null)
        }
    }

    private fun onItemClick(
        adapter: RankByRocAdapter,
        stock: QuoteInfoItem,
        position: Int,
        v: View
    ) {
        // Clicks inside the throttle interval are ignored.
        if (ThrottleGate.isIntervalElapsed()) {
            val stockIdList = ArrayList<String>()
            val items = adapter.dataList
            if (items != null) {
                // Each id is market followed by code, in list order, so index k matches
                // dataList[k].
                val itemIdList = items.mapNotNull { it.market + it.code }
                stockIdList.addAll(itemIdList)
            }
            // Without a loaded list, only the clicked stock is opened. Otherwise the whole id list
            // is opened at the clicked item's index within the slice.
            if (stockIdList.isEmpty()) {
                StockDetailActivity.startActivity(adapter.context, stock.market, stock.code)
            } else {
                StockDetailActivity.startActivity(
                    adapter.context,
                    stockIdList,
                    adapter.toDataPosition(position)
                )
            }
        }
    }
}

/*
 * Shows option-chain rows in strike-price order, filling each row from OptionFormatter, with three
 * value cells (latest price, ROC and change) whose positions rotate when a row's top text is
 * tapped. chainItems is a SortedList bound to this adapter through SortedListAdapterCallback, so
 * inserts and updates made through it notify the RecyclerView directly. modeIndex picks one of
 * three key orders. priceColumn, rocColumn and changeColumn cache where each value goes in
 * holder.textViews, and cycleKeyOrder recomputes them before a full rebind. findStrikeIndex turns
 * a price into a row index.
 */
package com.fentalor.stock.module.option.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import collection.ArrayUtils

class OptionAdapter(private val context: Context, private val chainType: Int) : RecyclerView.Adapter<OptionHolder>()
{
    private val logTag = "OptionAdapter"
    /**
     * Index into keyOrders, kept in 0..2 by cycleKeyOrder; 0 puts price in the first column.
     */
    private var modeIndex = 0

    private val priceKey = "priceKey"
    private val rocKey = "rocKey"
    private val changeKey = "changeKey"

    /**
     * Each order lists the three keys in display order, and a key's position in the active order
     * is its textViews index, e.g. under rocFirstOrder priceColumn is 1.
     */
    private val priceFirstOrder: Array<String> = arrayOf(priceKey, rocKey, changeKey)
    private val rocFirstOrder: Array<String> = arrayOf(rocKey, priceKey, changeKey)
    private val changeFirstOrder: Array<String> = arrayOf(changeKey, rocKey, priceKey)
    private val keyOrders: Array<Array<String>> = arrayOf(priceFirstOrder, rocFirstOrder, changeFirstOrder)

    /**
     * With modeIndex 0 these start as price 0, ROC 1 and change 2.
     */
    private var priceColumn = ArrayUtils.indexOf(keyOrders[modeIndex], priceKey)
    private var rocColumn = ArrayUtils.indexOf(keyOrders[modeIndex], rocKey)
    private var changeColumn = ArrayUtils.indexOf(keyOrders[modeIndex], changeKey)

    /**
     * Rows sort by ascending strikePrice. Two entries with equal strike but different isCaFlag
     * compare as 0 yet are not the same item, so SortedList keeps both next to each other.
     */
    val chainItems: SortedList<OptionChainData> =
        SortedList<OptionChainData>(
            OptionChainData::class.java,
            object : SortedListAdapterCallback<OptionChainData>(this) {
                override fun compare(o1: OptionChainData, o2: OptionChainData): Int {
                    return if (o1.strikePrice > o2.strikePrice) 1 else if (o1.strikePrice < o2.strikePrice) -1 else 0
                }

                override fun areItemsTheSame(item1: OptionChainData, item2: OptionChainData): Boolean {
                    return item1.strikePrice == item2.strikePrice && item1.isCaFlag == item2.isCaFlag
                }

                // When an entry with the same identity is re-added, this decides whether
                // SortedList reports a change and the row is rebound.
                override fun areContentsTheSame(oldItem: OptionChainData, newItem: OptionChainData): Boolean {
                    return OptionFormatter.isSameContent(oldItem, newItem)
                }
            })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder
    {
        AppLogger.logDebug(logTag, "onCreateViewHolder")
        // viewType is ignored, so every row uses the same layout.
        val view = LayoutInflater.from(context).inflate(R.layout.item_option_call, parent, false)
        return OptionHolder(view)
    }

    override fun getItemCount(): Int
    {
        return chainItems.size()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OptionHolder, position: Int)
    {
        AppLogger.logDebug(logTag, "onBindViewHolder,position=$position")
        val data = chainItems.get(position)

        holder.strikePriceText.text = OptionFormatter.formatStrikeLabel(data)
        holder.caFlagView.visibility = if (OptionFormatter.isCaFlagged(data)) View.VISIBLE else View.GONE

        holder.openCountText.text = ResUtils.getString(R.string.option_chain_open) + ":" +
                OptionFormatter.formatOpenInt(data) + ResUtils.getString(R.string.option_unit)

        holder.volumeText.text = OptionFormatter.formatVolumeLabel(data)

        holder.directionIcon.setImageDrawable(OptionFormatter.changeIcon(data))
        // The change value picks the background, with 0.0 used when data is null.
        holder.topText.background = StockUtils.getPriceBackground(data?.change ?: 0.0)

        holder.bottomLeftText.setTextColor(OptionFormatter.changeColor(data))
        holder.bottomRightText.setTextColor(OptionFormatter.rocColor(data))

        // Values are written by column index, so the same value moves to another text view when
        // modeIndex changes.
        holder.textViews[priceColumn].text = OptionFormatter.formatLatestPrice(data)
        holder.textViews[rocColumn].text = OptionFormatter.formatRoc(data)
        holder.textViews[changeColumn].text = OptionFormatter.formatChangeWithSign(data)

        // Listeners are set on every bind so each captures the current row's data. A tap on
        // topText in any row rotates the columns for all rows.
        holder.moreText.setOnClickListener { openStockDetail(data, this, it) }
        holder.topText.setOnClickListener { cycleKeyOrder(this, it) }
    }

    /**
     * Returns the index of the last row whose strike is <= d, clamped to 0..size-1, and 0 for an
     * empty list. With strikes 10, 20 and 30: d=25 gives 1, d=20 gives 1, d=5 gives 0 and d=35
     * gives 2.
     */
    fun findStrikeIndex(d: Double): Int
    {
        if (chainItems.size() == 0)
        {
            return 0
        }

        if ((chainItems.get(0)?.strikePrice ?: 0.0) > d)
        {
            // 比顶部的都小
            return 0
        }

        if ((chainItems.get(chainItems.size() - 1)?.strikePrice ?: 0.0) < d)
        {
            // 比底部的都大
            return chainItems.size() - 1
        }

        for (i in 0 until chainItems.size())
        {
            val previous = chainItems.get(i).strikePrice
            // For the last row, d + 1 stands in for the next strike, so that row matches whenever
            // its strike is <= d, e.g. strike 30 with d=30 gives 2.
            val next = if (i == (chainItems.size() - 1)) d + 1
            else chainItems.get(i + 1).strikePrice
            if (previous <= d && next > d)
            {
                return i
            }
        }

        // Fallback when no row brackets d.
        return 0
    }

    /**
     * The click handlers take the adapter explicitly because the companion object has no instance
     * of its own.
     */
    companion object
    {
        private fun openStockDetail(data: OptionChainData, adapter: OptionAdapter, view: View)
        {
            // Nothing opens when newStock returns null.
            val stock = Stock.newStock(data.market, data.code)
            if (stock != null)
            {
                StockDetailActivity.startActivity(adapter.context, stock)
            }
        }

        private fun cycleKeyOrder(adapter: OptionAdapter, view: View)
        {
            // Cycles 0 → 1 → 2 → 0.
            adapter.modeIndex = (adapter.modeIndex + 1) % 3
            adapter.priceColumn = ArrayUtils.indexOf(adapter.keyOrders[adapter.modeIndex], adapter.priceKey)
            adapter.rocColumn = ArrayUtils.indexOf(adapter.keyOrders[adapter.modeIndex], adapter.rocKey)
            adapter.changeColumn = ArrayUtils.indexOf(adapter.keyOrders[adapter.modeIndex], adapter.changeKey)
            // A full rebind is needed because every row's column layout changes, not only the
            // tapped row's.
            adapter.notifyDataSetChanged()
        }
    }

}

/*
 * Binds a paged rank list of QuoteInfoItem rows into a list that scrolls both horizontally and
 * vertically, built on HVSRecyclerAdapter with the range_rank_list_item layout. setData records a
 * position offset and a total row count apart from the data list. getItem uses these to map an
 * adapter position back into the list, and positions with no loaded item bind as placeholder
 * dashes. rankType picks which of eight period values is copied into the fixed speedChange view
 * and hides the matching scrolling column, while mode 1 appends a tip row once the count reaches
 * 20. The setters only store values, so rows already bound keep their old content until they are
 * bound again.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import java.util.Locale

/**
 * Rank rows are wrapped by createViewHolder, while the tip row is inflated directly in
 * onCreateViewHolder and never reaches the base adapter.
 */
class RangeRankAdapter(context: Context) : HVSRecyclerAdapter<QuoteInfoItem>(
    context,
    null,
    R.layout.range_rank_list_item,
    R.id.scroll_layout
) {
    /**
     * Expected range is 0 to 7, one per period column; any other value binds like 0 in the when
     * below but hides no scrolling column.
     */
    private var rankType = 0
    /**
     * Total rows reported to the list, which may exceed the loaded list; positions without data
     * bind as dashes.
     */
    private var itemCount = 0
    /**
     * Only the value 1 changes behaviour, by enabling the trailing tip row.
     */
    private var mode = 0
    /**
     * Adapter position at which the first element of the data list appears.
     */
    private var offset = 0

    /**
     * Example: offset 40, itemCount 100 and a 20-item list make positions 40 to 59 show data and
     * all other positions 0 to 99 show dashes.
     */
    fun setData(offset: Int, itemCount: Int, list: List<QuoteInfoItem>?) {
        this.offset = offset
        this.itemCount = itemCount
        setDataList(list)
    }

    fun getDataList(): List<QuoteInfoItem> = dataList

    /**
     * Subtracting offset lets the list cover only a window of positions; a negative or
     * past-the-end index, or a null list, gives null rather than throwing.
     */
    override fun getItem(pos: Int): QuoteInfoItem? {
        val dataPos = pos - offset
        val list = dataList
        if (list != null && dataPos in 0 until list.size) {
            return list[dataPos]
        }
        return null
    }

    // In mode 1 a tip row is appended once the list reaches 20 items
    override fun getItemCount(): Int {
        // With mode 1 and itemCount 20 the list reports 21 rows, the extra one at position 20;
        // with itemCount 19 it reports 19 rows and no tip.
        if (mode == 1 && itemCount >= 20) return itemCount + 1
        return itemCount
    }

    /**
     * The condition must stay identical to getItemCount's, so that position itemCount, which
     * exists only in that case, is the one that gets the tip type.
     */
    override fun getItemViewType(position: Int): Int {
        // In mode 1, the appended row after the last data row uses view type 1, the tip layout.
        return if (mode == 1 && itemCount >= 20 && position == itemCount) 1 else super.getItemViewType(position)
    }

    /**
     * EmptyViewHolder adds nothing to the base holder, so the tip layout is shown exactly as
     * inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        return if (viewType == 1) {
            EmptyViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return RankItemViewHolder(itemView)
    }

    fun getRankType(): Int = rankType

    fun setRankType(rankType: Int) {
        this.rankType = rankType
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    private class EmptyViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView)

    /**
     * Declared inner so bindItem can read the adapter's current rankType and call its offset-aware
     * getItem.
     */
    inner class RankItemViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {
        /**
         * Each view is looked up on first use and then cached for the life of the holder.
         */
        private val stockName by lazy { itemView.findViewById<TextView>(R.id.stock_name_tv) }
        private val stockCode by lazy { itemView.findViewById<TextView>(R.id.stock_code_tv) }
        private val now by lazy { itemView.findViewById<TextView>(R.id.now_tv) }
        private val roc by lazy { itemView.findViewById<TextView>(R.id.roc_tv) }
        private val change by lazy { itemView.findViewById<TextView>(R.id.change_tv) }
        private val peRatio by lazy { itemView.findViewById<TextView>(R.id.pe_ratio_tv) }
        private val marketValue by lazy { itemView.findViewById<TextView>(R.id.market_value_tv) }
        private val speedChange by lazy { itemView.findViewById<TextView>(R.id.speed_change_tv) }
        private val speedChange5Min by lazy { itemView.findViewById<TextView>(R.id.speed_change_5_min_tv) }
        private val speedChange5Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_5_day_tv) }
        private val speedChange10Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_10_day_tv) }
        private val speedChange30Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_30_day_tv) }
        private val speedChange60Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_60_day_tv) }
        private val speedChange120Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_120_day_tv) }
        private val speedChange250Day by lazy { itemView.findViewById<TextView>(R.id.speed_change_250_day_tv) }
        private val speedChange52Week by lazy { itemView.findViewById<TextView>(R.id.speed_change_52_week_tv) }
        private val delay by lazy { itemView.findViewById<TextView>(R.id.tv_delay) }

        /**
         * The row's data comes from getItem(position), not from the passed object, so the offset
         * mapping decides what is shown; the lint suppression covers the concatenated code text.
         */
        @SuppressLint("SetTextI18n")
        override fun bindItem(position: Int, o: Any?) {
            super.bindItem(position, o)
            val item = getItem(position)
            if (item != null) {
                stockName.text = item.name
                // Code and uppercased market are joined by a dot, so code ABC and market xy give
                // ABC.XY; Locale.ROOT keeps the case change independent of the device language.
                stockCode.text = "${(item.code)}" + "." + item.market.uppercase(
                    Locale.ROOT
                )
                now.text = item.fullName
                roc.text = item.lastPrice
                change.text = item.changeText
                // One quoteLevel value colours now, change and roc alike.
                now.setTextColor(item.quoteLevel)
                change.setTextColor(item.quoteLevel)
                roc.setTextColor(item.quoteLevel)
                peRatio.text = item.marketCap
                marketValue.text = item.pbRatio
                // Each scrolling period column takes the same text and colour pair that the when
                // below copies for the matching rankType, so the fixed column repeats one of them.
                speedChange5Min.text = item.tradeDate
                speedChange5Min.setTextColor(item.accerValue)
                speedChange5Day.text = item.netProfit
                speedChange5Day.setTextColor(item.pctChg5Day)
                speedChange10Day.text = item.holdingRatio
                speedChange10Day.setTextColor(item.pctChg10Day)
                speedChange30Day.text = item.shortRatio
                speedChange30Day.setTextColor(item.pctChg30Day)
                speedChange60Day.text = item.marginRatio
                speedChange60Day.setTextColor(item.pctChg60Day)
                speedChange120Day.text = item.cashFlow
                speedChange120Day.setTextColor(item.pctChg120Day)
                speedChange250Day.text = item.industryCode
                speedChange250Day.setTextColor(item.pctChg250Day)
                speedChange52Week.text = item.sectorName
                speedChange52Week.setTextColor(item.pctChg1Year)

                // The selected rank column is shown in the fixed speed change view
                when (rankType) {
                    0 -> {
                        speedChange.text = item.tradeDate
                        speedChange.setTextColor(item.accerValue)
                    }

                    1 -> {
                        speedChange.text = item.netProfit
                        speedChange.setTextColor(item.pctChg5Day)
                    }

                    2 -> {
                        speedChange.text = item.holdingRatio
                        speedChange.setTextColor(item.pctChg10Day)
                    }

                    3 -> {
                        speedChange.text = item.shortRatio
                        speedChange.setTextColor(item.pctChg30Day)
                    }

                    4 -> {
                        speedChange.text = item.marginRatio
                        speedChange.setTextColor(item.pctChg60Day)
                    }

                    5 -> {
                        speedChange.text = item.cashFlow
                        speedChange.setTextColor(item.pctChg120Day)
                    }

                    6 -> {
                        speedChange.text = item.industryCode
                        speedChange.setTextColor(item.pctChg250Day)
                    }

                    7 -> {
                        speedChange.text = item.sectorName
                        speedChange.setTextColor(item.pctChg1Year)
                    }

                    else -> {
                        speedChange.text = item.tradeDate
                        speedChange.setTextColor(item.accerValue)
                    }
                }
                // A quote_level of 0 shows the delay marker; any other value hides it.
                if (item.quoteInfo.quote_level == 0) {
                    delay.visibility = View.VISIBLE
                } else {
                    delay.visibility = View.GONE
                }
            } else {
                // Placeholder for positions with no loaded item: every text becomes a dash, every
                // coloured view takes the colour QuoteTextFormatter gives a zero value, and the
                // delay marker is hidden.
                val levelRise = QuoteTextFormatter.getSignColor(0.0)
                stockName.text = "--"
                stockCode.text = "--"
                now.text = "--"
                change.text = "--"
                roc.text = "--"
                now.setTextColor(levelRise)
                change.setTextColor(levelRise)
                roc.setTextColor(levelRise)
                peRatio.text = "--"
                marketValue.text = "--"
                speedChange.text = "--"
                speedChange5Min.text = "--"
                speedChange5Day.text = "--"
                speedChange10Day.text = "--"
                speedChange60Day.text = "--"
                speedChange120Day.text = "--"
                speedChange250Day.text = "--"
                speedChange30Day.text = "--"
                speedChange52Week.text = "--"
                speedChange.setTextColor(levelRise)
                speedChange5Min.setTextColor(levelRise)
                speedChange5Day.setTextColor(levelRise)
                speedChange10Day.setTextColor(levelRise)
                speedChange60Day.setTextColor(levelRise)
                speedChange120Day.setTextColor(levelRise)
                speedChange250Day.setTextColor(levelRise)
                speedChange30Day.setTextColor(levelRise)
                speedChange52Week.setTextColor(levelRise)
                delay.visibility = View.GONE
            }
            // This runs for placeholder rows too. The column whose value sits in speedChange is
            // hidden, so rankType 3 hides speedChange30Day. Because holders are reused, every
            // column's visibility is set again on each bind.
            speedChange5Min.visibility = if (rankType == 0) View.GONE else View.VISIBLE
            speedChange5Day.visibility = if (rankType == 1) View.GONE else View.VISIBLE
            speedChange10Day.visibility = if (rankType == 2) View.GONE else View.VISIBLE
            speedChange30Day.visibility = if (rankType == 3) View.GONE else View.VISIBLE
            speedChange60Day.visibility = if (rankType == 4) View.GONE else View.VISIBLE
            speedChange120Day.visibility = if (rankType == 5) View.GONE else View.VISIBLE
            speedChange250Day.visibility = if (rankType == 6) View.GONE else View.VISIBLE
            speedChange52Week.visibility = if (rankType == 7) View.GONE else View.VISIBLE
        }
    }
}

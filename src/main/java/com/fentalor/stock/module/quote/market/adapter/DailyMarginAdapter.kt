/*
 * Feeds a list of QuoteInfoItem rows that scrolls both ways, with the row count and the data
 * window set separately. setData stores an offset and a total count, and getItem maps each adapter
 * index back into the stored list by subtracting the offset. Indexes outside the list bind as
 * placeholder rows of "--". In mode 1 with at least 20 rows, one extra trailing row of view type 1
 * is added and inflated from the tip layout instead of a quote row. mode also decides whether
 * quote rows show the delay tag.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder

class DailyMarginAdapter(context: Context) : HVSRecyclerAdapter<QuoteInfoItem?>(context, null, R.layout.margin_daily_stock_list_item, R.id.scroll_layout) {
    /**
     * Adapter index of the first element of dataList; indexes below it have no data.
     */
    private var offset = 0
    /**
     * Number of quote rows reported to RecyclerView. It may differ from the dataList size, and
     * rows the list does not cover become placeholders.
     */
    private var itemCount = 0
    /**
     * Read when the count, the view type and each row binding are worked out.
     */
    private var mode = 0

    /**
     * Changes no rows by itself; rows already laid out keep their tip row and delay tag until the
     * adapter is refreshed.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun getDataList(): List<QuoteInfoItem?> {
        return dataList
    }

    override fun getItem(index: Int): QuoteInfoItem? {
        // Example: offset 40 with a dataList of 20 items maps index 45 to element 5. Index 39 maps
        // to -1 and index 60 maps to 20, so both return null.
        val position = index - offset
        val dataList = this.dataList
        // A null list or an out-of-range position gives null rather than throwing, and bindItem
        // turns that into a placeholder row.
        return if (dataList != null) {
            if (position < 0 || position >= dataList.size) null else dataList[position]
        } else null
    }

    override fun getItemCount(): Int {
        // 模式1且数量不少于20时，末尾多出一个提示项
        if (mode == 1 && itemCount >= 20) {
            return this.itemCount + 1
        }
        return this.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // In mode 1, only the extra trailing row uses the tip layout (type 1).
        return if (mode == 1 && itemCount >= 20 && position == itemCount) 1 else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HVSRecyclerViewHolder {
        // Type 1 gets a bare tip holder with nothing bound to it; every other type goes to the
        // base adapter.
        return if (viewType == 1) {
            val view: View = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            TipViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Hook of the base adapter for quote rows; every view type passed here gets a
     * RankItemViewHolder.
     */
    protected override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder? {
        return RankItemViewHolder(itemView)
    }

    /**
     * Offset and count are stored before the list is passed on, so all three describe the same
     * window when rows are next bound.
     */
    fun setData(offset: Int, itemCount: Int, quoteInfoItems: List<QuoteInfoItem?>?) {
        this.offset = offset
        this.itemCount = itemCount
        super.setDataList(quoteInfoItems)
    }

    private class TipViewHolder constructor(itemView: View) :
        HVSRecyclerViewHolder(itemView)

    inner class RankItemViewHolder constructor(itemView: View) :
        HVSRecyclerViewHolder(itemView) {
        /**
         * Each view is looked up on first use through its Lazy and kept for later binds of this
         * holder.
         */
        private val stockNameTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.stock_name_tv) }
        private val stockCodeTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.stock_code_tv) }
        private val nowTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.now_tv) }
        private val rocTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.roc_tv) }
        private val changeTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.change_tv) }
        private val minMarginTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.tv_min_margin) }
        private val marginRatioTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.margin_ratio_tv) }

        private val delayTv: Lazy<TextView> = lazy { itemView.findViewById(R.id.tv_delay) }

        private val mDelayTv: TextView
            private get() = delayTv.value

        private val mMinMarginTv: TextView
            private get() = minMarginTv.value

        private val mNowTv: TextView
            private get() = nowTv.value

        private val mMarginRatioTv: TextView
            private get() = marginRatioTv.value

        private val mStockNameTv: TextView
            private get() = stockNameTv.value

        private val mStockCodeTv: TextView
            private get() = stockCodeTv.value

        private val mRocTv: TextView
            private get() = rocTv.value

        private val mChangeTv: TextView
            private get() = changeTv.value

        override fun bindItem(position: Int, data: Any?) {
            super.bindItem(position, data)
            val item = getItem(position)
            if (item == null) {
                // A row with no item shows "--" in every text. Its three colored fields get the
                // color getSignColor returns for 0.0, and it shows no delay tag.
                val defColor = QuoteTextFormatter.getSignColor(0.0)
                mStockNameTv.text = "--"
                mStockCodeTv.text = "--"
                mNowTv.text = "--"
                mChangeTv.text = "--"
                mRocTv.text = "--"
                mMinMarginTv.text = "--"
                mMarginRatioTv.text = "--"
                mNowTv.setTextColor(defColor)
                mChangeTv.setTextColor(defColor)
                mRocTv.setTextColor(defColor)

                this.mDelayTv.visibility = View.GONE
            } else {
                mStockNameTv.text = item.name
                // Example: code "00700" with market "hk" shows "00700.HK".
                mStockCodeTv.text = """${item.code}.${item.market.uppercase()}"""
                mNowTv.text = item.fullName
                mRocTv.text = item.lastPrice
                mChangeTv.text = item.changeText
                // The same quoteLevel value is used as the text color for all three price fields.
                mNowTv.setTextColor(item.quoteLevel)
                mChangeTv.setTextColor(item.quoteLevel)
                mRocTv.setTextColor(item.quoteLevel)

                mMinMarginTv.text = item.peTtm
                // Example: gearingRatio 5 shows "5X".
                mMarginRatioTv.text = item.gearingRatio.toString() + "X"
                // 模式为0时显示行情延时标签
                if (mode == 0) {
                    this.mDelayTv.visibility = View.VISIBLE
                } else {
                    this.mDelayTv.visibility = View.GONE
                }
            }
        }
    }
}

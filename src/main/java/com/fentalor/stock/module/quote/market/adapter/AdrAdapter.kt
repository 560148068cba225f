/*
 * Feeds a horizontally scrollable list that pairs each stock's own price and change with its ADR's
 * converted price, change and relative-change figures. setData records the window start, the total
 * row count and the display mode, then hands the window to the base adapter's setDataList. getItem
 * maps adapter positions into that window and returns null outside it, and the holders render a
 * null row as dashes. In mode 1 with at least 20 rows, one tip row is appended after all of them.
 * Tapping a stock's code opens StockDetailActivity for that stock.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteItem
import com.fentalor.stock.databinding.AdrListItemBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.quote.domainmodel.model.Stock
import app.util2.AppUtils2

class AdrAdapter(context: Context) :
    HVSRecyclerAdapter<QuoteItem>(context, null, R.layout.adr_list_item, R.id.scroll_layout) {

    /**
     * Adapter position of the first entry in dataList.
     */
    private var startIndex: Int = 0
    /**
     * Total rows to show, which may exceed the loaded window.
     */
    private var count: Int = 0

    // 0 shows the delay label; 1 adds one tip row after the entries when there are at least 20
    private var displayMode: Int = 3

    /**
     * dataList only needs to hold the loaded window, because its first entry is shown at position
     * startIndex while count sets the list's full length.
     */
    fun setData(startIndex: Int, totalCount: Int, displayMode: Int, dataList: List<QuoteItem>) {
        this.startIndex = startIndex
        this.count = totalCount
        this.displayMode = displayMode
        this.setDataList(dataList)
    }

    /**
     * Returns null outside the loaded window and when the base adapter holds no list. With
     * startIndex 20 and 10 items, positions 20 to 29 map to dataList[0] to dataList[9], and every
     * other position gives null.
     */
    override fun getItem(position: Int): QuoteItem? {
        val dataList = this.dataList ?: return null
        return if (position >= startIndex && position < dataList.size + startIndex) {
            dataList[position - startIndex]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        // Keeps every row and adds one, so count 30 gives 31 rows in mode 1. Below 20 rows, or in
        // any other mode, there is no tip row.
        return if (displayMode == 1 && count >= 20) {
            count + 1
        } else {
            count
        }
    }

    /**
     * Only the extra row after the entries gets type 1 here. With count 30, position 30 is the
     * tip row.
     */
    override fun getItemViewType(position: Int): Int {
        // The count >= 20 test matches getItemCount, so type 1 is only returned for a row that
        // exists.
        if (displayMode == 1 && count >= 20 && position == count) {
            return 1
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        // Tip rows get their own holder. All other types go to the base adapter, and
        // createViewHolder below wraps any item view it is given in a ContentViewHolder.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            return AdrTipViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder? {
        return ContentViewHolder(itemView)
    }


    fun toDataIndex(position: Int): Int {
        return position - this.startIndex
    }

    private class AdrTipViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView)

    inner class ContentViewHolder(itemView: View) :
        HVSRecyclerViewHolder(itemView) {

        val binding: AdrListItemBinding by lazy {
            AdrListItemBinding.bind(itemView)
        }

        var stock: Stock? = null
            private set

        init {
            // Only the stock-code text is clickable, and stock is read at tap time, so the tap
            // follows the latest bind. After a null bind stock is null and the tap does nothing.
            this.binding.tvHkStock.setOnSafeClick({
                stock?.let {
                    StockDetailActivity.startActivity(context, it)
                }
            }, globalRestrict = true)
        }

        /**
         * Looks the row up again through getItem instead of using item, so the window mapping
         * decides whether the row is filled or dashed.
         */
        override fun bindItem(position: Int, item: Any?) {
            super.bindItem(position, item)
            val quoteInfo = getItem(position)?.quoteInfo
            if (quoteInfo != null) {
                this.stock = quoteInfo.stock
                binding.tvStockPrice.apply {
                    text = QuoteTextFormatter.formatNow(quoteInfo)
                    setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo))
                }
                binding.tvStockRoc.apply {
                    text = QuoteTextFormatter.formatRoc(quoteInfo)
                    setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo))
                }
                binding.tvDelay.visibility =
                    if (displayMode == 0) View.VISIBLE else View.GONE
                // A null market gives an empty suffix. Code 700 with market hk shows 700.HK, and
                // with no market it shows the code followed by a bare dot.
                val market = quoteInfo.stock.market?.uppercase() ?: ""
                binding.tvHkStock.text = "${quoteInfo.stock.code}.${market}"
                // stock is already set above, so even without ADR data the code stays tappable
                // while the ADR columns show dashes.
                val adrStockData = quoteInfo.quote_data.getADRHStockData()
                if (adrStockData != null) {
                    // In this branch the name and code come from the ADR stock, not from the
                    // quote's own stock.
                    binding.tvName.text = adrStockData.stock.name
                    val adrMarket = adrStockData.stock.market?.uppercase() ?: ""
                    binding.tvCode.text = "${adrStockData.stock.code}.${adrMarket}"
                    binding.tvAdrPrice.text = AppUtils2.formatFixed(
                        adrStockData.price_base, adrStockData.conv_price
                    )
                    binding.tvAdrRoc.text = AppUtils2.formatSignedFixed(
                        2, adrStockData.roc
                    ) + "%"
                    binding.tvAdrPrice.setTextColor(
                        QuoteTextFormatter.getSignColor(
                            adrStockData.roc
                        )
                    )
                    binding.tvAdrRoc.setTextColor(
                        QuoteTextFormatter.getSignColor(
                            adrStockData.roc
                        )
                    )

                    // Both relative figures are coloured by the sign of rela_netchng, so the
                    // percentage follows the net change rather than its own sign.
                    binding.tvRelativePrice.text = AppUtils2.formatSignedFixed(
                        adrStockData.price_base,
                        adrStockData.rela_netchng
                    )
                    binding.tvRelativeRoc.text = AppUtils2.formatSignedFixed(
                        2, adrStockData.rela_pctchng
                    ) + "%"
                    binding.tvRelativePrice.setTextColor(
                        QuoteTextFormatter.getSignColor(
                            adrStockData.rela_netchng
                        )
                    )
                    binding.tvRelativeRoc.setTextColor(
                        QuoteTextFormatter.getSignColor(
                            adrStockData.rela_netchng
                        )
                    )
                } else {
                    binding.tvName.text = "--"
                    binding.tvCode.text = "--"
                    binding.tvAdrPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvAdrPrice.text = "--"
                    binding.tvRelativePrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvRelativePrice.text = "--"
                    binding.tvAdrRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvAdrRoc.text = "--"
                    binding.tvRelativeRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvRelativeRoc.text = "--"
                }
            } else {
                // With no quote at all, every column shows dashes, the delay label is hidden and
                // stock is cleared, so taps on the code are ignored.
                this.stock = null
                binding.tvName.text = "--"
                binding.tvCode.text = "--"
                binding.tvStockPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvStockPrice.text = "--"
                binding.tvStockRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvStockRoc.text = "--"
                binding.tvAdrPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvAdrPrice.text = "--"
                binding.tvRelativePrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvRelativePrice.text = "--"
                binding.tvAdrRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvAdrRoc.text = "--"
                binding.tvRelativeRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvRelativeRoc.text = "--"
                binding.tvDelay.visibility = View.GONE
                binding.tvHkStock.text = "--"
            }
        }
    }

}

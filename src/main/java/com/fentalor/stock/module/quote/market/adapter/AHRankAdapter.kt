/*
 * Binds a ranked list of quotes that pairs each stock's own price and change with a second price,
 * change and premium taken from its AH data. setData stores a window of quotes that begins at
 * startIndex, along with the full row count and a display mode, and then redraws everything. Rows
 * outside the window show dashes, so the list can be sized to its total before all quotes have
 * loaded. In mode 1 the list is capped at 21 rows, and the last of these is a tip row. A tap on a
 * filled row reports its stock and data index to onItemClickListener.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quote.calc.QuoteTextFormatter
import callback.BiCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.AhListItemBinding
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.utils.toColor
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.util2.AppUtils2

class AHRankAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's stock and its index into quoteList. It is never called for
     * placeholder rows, because those leave stock null.
     */
    var onItemClickListener: BiCallback<Stock, Int>? = null

    private val inflater = LayoutInflater.from(mContext)

    /**
     * Holds only the loaded window, and quoteList[0] belongs to adapter position startIndex.
     */
    val quoteList = ArrayList<QuoteInfo>()
    /**
     * Number of rows the list should show, which can exceed quoteList.size; the extra rows are
     * bound as dashes.
     */
    private var totalCount: Int = 0
    private var startIndex: Int = 0

    // 0 shows the delay label; 1 adds a tip row at position 20
    private var displayMode: Int = 3

    /**
     * Row 20 becomes the tip type only in mode 1, and every other row keeps RecyclerView.Adapter's
     * default type 0. onCreateViewHolder picks the layout from this type.
     */
    override fun getItemViewType(position: Int): Int {
        if (displayMode == 1 && position == 20) {
            return 1
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // In mode 1 with at least 20 rows, exactly 20 quote rows plus the tip are shown, so
        // totalCount 50 gives 21. With fewer than 20 rows there is no tip and totalCount is used
        // as is.
        return if (displayMode == 1 && totalCount >= 20) 21 else totalCount
    }

    /**
     * Replaces the whole window and triggers a full rebind, so callers pass the complete current
     * window each time rather than a change set.
     */
    fun setData(startIndex: Int, totalCount: Int, displayMode: Int, dataList: List<QuoteInfo>) {
        this.startIndex = startIndex
        this.totalCount = totalCount
        this.displayMode = displayMode
        quoteList.clear()
        quoteList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tip row has no fields to fill.
        if (holder !is ItemHolder) return
        // Maps the adapter position into the window. With startIndex 10 and five quotes, positions
        // 10 to 14 bind quoteList[0] to quoteList[4], and any other position binds dashes.
        if (position >= startIndex && position < quoteList.size + startIndex) {
            holder.bind(quoteList[position - startIndex])
        } else {
            holder.bind(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            return AHRankTipViewHolder(view)
        }
        val itemView = inflater.inflate(R.layout.ah_list_item, parent, false)
        return ItemHolder(itemView)
    }

    /**
     * Converts an adapter position into a quoteList index, so position 12 with startIndex 10 gives
     * 2.
     */
    fun toDataIndex(position: Int): Int {
        return position - startIndex
    }

    private class AHRankTipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: AhListItemBinding by lazy {
            AhListItemBinding.bind(view)
        }

        var stock: Stock? = null
            private set

        /**
         * The click reads stock at tap time instead of capturing it, so it follows whatever this
         * holder was last bound to.
         */
        init {
            view.setOnSafeClick({
                this@ItemHolder.stock?.let { stock ->
                    this@AHRankAdapter.onItemClickListener?.call(
                        stock,
                        toDataIndex(this@ItemHolder.adapterPosition)
                    )
                }
            }, globalRestrict = true)
        }

        @SuppressLint("SetTextI18n")
        fun bind(info: QuoteInfo?) {
            // Cleared on a null bind, so a tap on a placeholder row does nothing.
            this.stock = info?.stock
            if (info != null) {
                binding.apply {
                    name.text = info.stock.name
                    code.text = "${info.stock.code}.${info.stock.market.uppercase()}"
                    delay.visibility = if (displayMode == 0) View.VISIBLE else View.GONE
                    hPrice.text = QuoteTextFormatter.formatNow(info)
                    hPrice.setTextColor(QuoteTextFormatter.getChangeSignColor(info))
                    hRoc.text = QuoteTextFormatter.formatRoc(info)
                    hRoc.setTextColor(QuoteTextFormatter.getChangeSignColor(info))
                    // When the quote carries AH data, the second price and change take their
                    // colour from the sign of its roc. The premium always uses the default text
                    // colour.
                    val stockData = info.quote_data.getAHStockData()
                    if (stockData != null) {
                        aPrice.text = AppUtils2.formatFixed(
                            stockData.price_base, stockData.now
                        )
                        aPrice.setTextColor(
                            QuoteTextFormatter.getSignColor(stockData.roc)
                        )
                        aRoc.text = AppUtils2.formatSignedFixed(
                            2, stockData.roc
                        ) + "%"
                        aRoc.setTextColor(
                            QuoteTextFormatter.getSignColor(stockData.roc)
                        )
                        relativeRoc.text = AppUtils2.formatSignedFixed(
                            2, stockData.premium
                        ) + "%"
                        relativeRoc.setTextColor(R.color.dark_default_text_color.toColor())
                    } else {
                        // Without AH data, the quote's own columns stay filled and only the paired
                        // columns fall back to dashes in the zero-change colour.
                        val color = QuoteTextFormatter.getSignColor(0.0)
                        aPrice.text = "--"
                        aPrice.setTextColor(color)
                        aRoc.text = "--"
                        aRoc.setTextColor(color)
                        relativeRoc.text = "--"
                        relativeRoc.setTextColor(color)

                    }
                }
            } else {
                val color = QuoteTextFormatter.getSignColor(0.0)
                binding.apply {
                    name.text = "--"
                    code.text = "--"
                    hPrice.text = "--"
                    hPrice.setTextColor(color)
                    hRoc.text = "--"
                    hRoc.setTextColor(color)
                    aPrice.text = "--"
                    aPrice.setTextColor(color)
                    aRoc.text = "--"
                    aRoc.setTextColor(color)
                    relativeRoc.text = "--"
                    relativeRoc.setTextColor(color)
                }
            }
        }
    }

}

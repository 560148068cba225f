/*
 * Horizontal strip adapter for a plate's index cards, bound to a shared MarketQuoteCache. Each
 * card reads the stock at its position from plate.getStocks(), then fetches that stock's quote and
 * trend data by id. Price and change text share a sign color from QuoteTextFormatter. After every
 * bind, the card width is reset so about three cards fill the screen.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.bean.market.MarketQuoteCache
import com.fentalor.stock.databinding.MarketPlateIndexItemBinding
import com.fentalor.stock.utils.DensityUtils

internal class MarketTopAdapter(
    private val context: Context,
    val plate: MarketQuoteCache
) : RecyclerView.Adapter<MarketTopAdapter.MarketTopHolder>() {

    override fun getItemCount(): Int {
        return plate.pageCount(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketTopHolder {
        val binding = MarketPlateIndexItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MarketTopHolder(binding)
    }

    override fun onBindViewHolder(holder: MarketTopHolder, position: Int) {
        holder.bindItem(position)
    }

    inner class MarketTopHolder(private val binding: MarketPlateIndexItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) {
            val stockList = plate.getStocks()
            // The stock list can be shorter than getItemCount. Positions outside it keep whatever
            // text the recycled card had, but still get their width adjusted.
            if (position in stockList.indices) {
                val stock = stockList[position]
                val quote = plate.getQuoteInfo(stock.id)
                val color = QuoteTextFormatter.getChangeSignColor(quote)

                binding.tvName.text = stock.name

                // The delay tag shows only when a quote exists and its quote_level is 0. A null
                // quote hides it.
                binding.tvDelay.visibility = if (quote?.quote_level == 0) View.VISIBLE else View.GONE

                binding.tvPrice.text = QuoteTextFormatter.formatNow(quote)
                binding.tvPrice.setTextColor(color)

                // Change and change rate share one text view, separated by a space.
                binding.tvChange.text = QuoteTextFormatter.formatChange(quote) + " " +
                        QuoteTextFormatter.formatRoc(quote)
                binding.tvChange.setTextColor(color)

                binding.trendView.setData(plate.getTrendData(stock.id))
            }

            adjustItemWidth()
        }

        /**
         * Divides the screen width minus an 8dp padding by three using integer division. For
         * example, a 1080 px screen and a 24 px padding give (1080 - 24) / 3 = 352 px. It does
         * nothing before the view has layout params.
         */
        private fun adjustItemWidth() {
            val itemPadding = DensityUtils.dpToPx(8f)
            val itemTotalPadding = itemPadding
            val itemWidth = (DensityUtils.getScreenWidth(itemView.context) - itemTotalPadding) / 3

            itemView.layoutParams?.let { params ->
                params.width = itemWidth
                itemView.layoutParams = params
            }
        }
    }
}

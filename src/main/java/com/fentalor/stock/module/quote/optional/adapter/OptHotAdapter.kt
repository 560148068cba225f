/*
 * Shows up to three recommended hot stocks as rows with name, reason, change rate and a favorite
 * toggle, and a tap on a row opens the stock detail screen. Row data comes from hotStocks, and
 * live quotes come from quoteInfoMap, both looked up by each stock's marketSymbol() key. Favorite
 * state is read from and written through favoriteStockHelper. Click listeners are attached once
 * per holder and find their row from the holder's adapter position at tap time. context,
 * quoteInfoMap and favoriteStockHelper are lateinit, so they must be assigned before the first
 * holder is created or bound.
 */
package com.fentalor.stock.module.quote.optional.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemOptHotBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.optstock.api.response.OptHotStockResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.ui.util.DialogHelper
import app.event.OptUpdateEvent
import app.stock.hotstock.marketSymbol
import math.MathUtils
import app.quote.optional.OptStockManager
import app.quote.format.QuoteTextUtil

class OptHotAdapter : RecyclerView.Adapter<OptHotAdapter.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var quoteInfoMap: Map<String, QuoteInfo>
    private lateinit var favoriteStockHelper: OptStockManager
    /**
     * Null means no data: getItemCount then returns 0, and both click handlers stop at their
     * position check.
     */
    private var hotStocks: List<OptHotStockResponse.HotStocksBean>? = null
    private var clicked = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemOptHotBinding = ItemOptHotBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_opt_hot, parent, false)
        val holder = ViewHolder(view)
        // Listeners are set here rather than in onBindViewHolder, so each holder keeps one
        // listener that reads its current position when tapped.
        holder.itemView.setOnClickListener { openStockDetail(holder) }
        holder.binding.optHotLike.setOnClickListener { toggleFavorite(it, holder) }
        return holder
    }

    // At most three hot stocks are shown.
    override fun getItemCount(): Int {
        // For example, five stocks give 3, two give 2, and a null list gives 0.
        return hotStocks?.size?.let { MathUtils.min(it, 3) } ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, so it falls within the first three entries. The
        // lambda parameter shadows the list field with the single row.
        hotStocks?.get(position)?.let { hotStocks ->
            holder.binding.optHotName.text = hotStocks.name
            holder.binding.optHotStockReason.text = hotStocks.recommendReason
            holder.binding.optHotLike.isSelected = favoriteStockHelper.containsStockId(hotStocks.marketSymbol())
            holder.binding.optHotRoc.text = QuoteTextUtil.getRocText(quoteInfoMap[hotStocks.marketSymbol()])
            holder.binding.optHotRoc.setTextColor(QuoteTextUtil.getChangeColorValue(quoteInfoMap[hotStocks.marketSymbol()]))
            // A quote_level of 0 shows the delayed marker. A missing quote (null) or any other
            // level hides it.
            holder.binding.tvStockDelay.visibility =
                if (quoteInfoMap[hotStocks.marketSymbol()]?.quote_level == 0) View.VISIBLE else View.GONE
        }
    }

    private fun openStockDetail(holder: ViewHolder) {
        val position = holder.adapterPosition
        // A holder that is not laid out or has been removed reports NO_POSITION (-1), which this
        // rejects along with any index past the shown rows.
        if (position < 0 || position > itemCount - 1) {
            return
        }
        val stocks = ArrayList<String>()
        // Each stock's market and symbol are joined, e.g. "hk" + "00700" gives "hk00700". The
        // detail screen gets the whole list, including entries beyond the three shown, together
        // with the tapped index.
        hotStocks?.map {
            it.market + it.symbol
        }?.let {
            stocks.addAll(it)
        }
        // The list is empty only when hotStocks is null, and then the get below yields null and
        // the method returns.
        if (stocks.isEmpty()) {
            val stock = hotStocks?.get(position) ?: return
            StockDetailActivity.startActivity(
                context,
                stock.market,
                stock.symbol
            )
        } else {
            StockDetailActivity.startActivity(
                context,
                stocks,
                position
            )
        }
        clicked = true
    }

    private fun toggleFavorite(button: View, holder: ViewHolder) {
        val position = holder.adapterPosition
        if (position < 0 || position > itemCount - 1) {
            return
        }
        hotStocks?.get(position)?.let { hotStocks ->
            val stock: Stock = Stock.newStock(hotStocks.marketSymbol())
            // The current favorite state is re-read from favoriteStockHelper instead of the
            // button, so a stale selection does not decide the action.
            val like: Boolean = favoriteStockHelper.containsStock(stock)
            val groupId: Int = when (stock.market) {
                "us" -> 2
                "hk" -> 1
                "hs" -> 3
                else -> 0
            }
            if (like) {
                favoriteStockHelper.addStockWithRefresh(groupId, stock)
                DialogHelper.showErrorToastById(R.string.stock_remove)
                button.isSelected = false
            } else if (SingleManager.getOptStockManager().isStockLimitReached) {
                DialogHelper.showErrorToastById(R.string.opt_stock_over_max)
                return
            } else {
                favoriteStockHelper.addStock(groupId, stock)
                DialogHelper.showErrorToastById(R.string.stock_add)
                button.isSelected = true
            }
            // Posted after either branch above so other screens can refresh, with this class's
            // name as the sender.
            SingleManager.getRxBus().post(OptUpdateEvent(OptHotAdapter::class.java.name))
        }
    }
}

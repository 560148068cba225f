/*
 * Shows a stock's name, code and live price figures. setStockInfo fills in the name and code and
 * shows or hides the delay badge. bindStream colours the price, change and rate of change by the
 * sign of the quote's change, then refreshes the name and code from the stock inside the quote.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.databinding.ItemStockInfo2Binding
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.quote.calc.QuoteTextFormatter
import java.util.Locale

class StockItem2(context: Context, set: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, set, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private val binding: ItemStockInfo2Binding by lazy {
        ItemStockInfo2Binding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Reading the lazy binding here inflates the layout when the view is constructed.
     */
    init {
        binding.root
    }

    fun setStockInfo(stock: Stock?) {
        stock?.let {
            binding.stockName.text = it.name
            binding.stockCode.text = it.code + "." + it.market.uppercase(Locale.getDefault())
            // The delay badge is hidden only when the user's quote permission for this market is
            // above 1, and shown for 1 or less.
            binding.delay.visibility =
                if (SingleManager.getUserInfo().getQuotePermission(it.market) > 1) View.GONE
                else View.VISIBLE
        }
    }


    fun bindStream(stream: RealtimeStream?) {
        // A null stream leaves every text as it was, and so does a null stock in setStockInfo.
        stream?.let {
            // One colour, taken from the sign of the quote's change, is shared by all three
            // figures.
            val color = QuoteTextFormatter.getChangeSignColor(it.singleInfo)
            binding.price.run {
                text = QuoteTextFormatter.formatNow(it.singleInfo)
                setTextColor(color)
            }
            binding.change.run {
                text = QuoteTextFormatter.formatChange(it.singleInfo)
                setTextColor(color)
            }
            binding.roc.run {
                text = QuoteTextFormatter.formatRoc(it.singleInfo)
                setTextColor(color)
            }
            it.singleInfo?.let { item ->
                setStockInfo(item.stock)
            }
        }
    }
}

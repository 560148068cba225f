/*
 * Shows hot stocks as tappable name-and-return chips in a flow layout that can collapse to six.
 * setData stores the list and calls renderStocks, which rebuilds every chip, plus an expand or
 * collapse button when there are more than six stocks. The button flips expanded and re-renders,
 * and each chip opens that stock's detail screen.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchHotStockBinding
import com.fentalor.stock.module.quote.search.api.RecommendResponse
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.quote.domainmodel.model.Stock
import app.quote.calc.QuoteTextFormatter

class SearchHotStockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept between renders so the toggle can rebuild from it; setData with null or empty leaves it
     * unchanged.
     */
    private var stocks: List<RecommendResponse.StockBean> = ArrayList()

    /**
     * Not reset by setData, so a new list keeps the last expand state.
     */
    private var expanded = false

    val mViewBinding: SearchHotStockBinding

    init {
        inflate(context, R.layout.search_hot_stock, this)
        mViewBinding = SearchHotStockBinding.bind(this)
    }

    private fun getBtnView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_hot_stock_btn, this, false)
        val ivOrientation = view.findViewById<ImageView>(R.id.iv_orientation)
        // The icon reflects the state at build time; renderStocks rebuilds the button after each
        // toggle, so the arrow follows the new state.
        ivOrientation.setImageResource(if (expanded) R.drawable.ic_search_all_up else R.drawable.ic_search_all_down)

        view.setOnClickListener {
            expanded = !expanded
            renderStocks()
        }
        return view
    }

    // Collapsed lists longer than 6 show the first 6 stocks plus an expand button
    private fun renderStocks() {
        // Clearing first keeps repeated renders from duplicating chips.
        mViewBinding.flowLayout.removeAllViews()
        val size: Int = stocks.size
        // The loop runs to size inclusive so the extra index can hold the collapse button. For
        // example, 8 stocks collapsed give chips 0 to 5, then the button at i = 6 and a stop;
        // expanded, they give chips 0 to 7, then the button at i = 8. With 6 or fewer stocks, no
        // button is added.
        for (i in 0..size) {
            if (size > 6 && !expanded && i == 6) {
                mViewBinding.flowLayout.addView(getBtnView())
                break
            }
            if (i < size) mViewBinding.flowLayout.addView(createStockView(stocks[i])) else if (size > 6 && expanded && i == size) {
                mViewBinding.flowLayout
                    .addView(getBtnView())
            }
            if (i == size) {
                break
            }
        }
    }

    fun setData(stocks: List<RecommendResponse.StockBean>?) {
        if (stocks != null && stocks.size > 0) {
            setVisibility(View.VISIBLE)
            this.stocks = stocks


            renderStocks()
        } else {
            setVisibility(View.GONE)
        }
    }

    private fun createStockView(stockBean: RecommendResponse.StockBean): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_hot_stock, this, false)
        val tvStockName = view.findViewById<TextView>(R.id.tv_stock_name)
        val tvStockRoc = view.findViewById<TextView>(R.id.tv_stock_roc)
        tvStockRoc.setTextColor(QuoteTextFormatter.getSignColor(stockBean.getRoc()))
        tvStockRoc.text = AppUtils2.formatSignedFixed(2, stockBean.getRoc()) + "%"
        tvStockName.text = stockBean.name
        val market = stockBean.market
        val symbol = stockBean.symbol
        view.setOnClickListener {

            openStockDetail(this, market, symbol, it)
        }
        return view
    }

    companion object {
        private fun openStockDetail(
            owner: SearchHotStockView, market: String?, symbol: String?, v: View?
        ) {
            val context = owner.context
            // Builds a Stock from market and symbol, either of which may be null, and opens its
            // detail screen.
            StockDetailActivity.startActivity(
                context,
                Stock.newStock(market, symbol)
            )
        }
    }
}

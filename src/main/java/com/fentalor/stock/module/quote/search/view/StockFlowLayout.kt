/*
 * Shows a titled set of stock names as chips in a YFlowLayout, with a more toggle and a clear
 * button. setStocks stores the list and rebuilds the chips. updateFolded switches between one and
 * three visible lines and rebuilds them again. A chip tap arrives from YFlowLayout as a child
 * index and is turned back into a Stock through the same list, so chip order must match list
 * order. renderStocks keeps that order by adding one chip per stock in sequence.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.quote2.IntListener
import app.quote2.StockListener
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.Stock

class StockFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    private var stocks = ArrayList<Stock>()
    private var flowLayout: YFlowLayout? = null
    var clearV: TextView? = null
    var moreV: TextView? = null
    private var titleView: TextView? = null
    /**
     * Starts true, so the flow begins limited to one line with the clear button hidden.
     */
    var isFold = true
    var callBack: StockListener? = null
    /**
     * The clear button shows only when this is true and the view is unfolded. The same rule is
     * applied in three places.
     */
    private var showClear = true

    init {
        orientation = VERTICAL
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_stock_flow, this)
        titleView = findViewById(R.id.tv_title)
        val tvSubTitle: View = findViewById(R.id.tv_sub_title)
        tvSubTitle.visibility = View.GONE
        flowLayout = findViewById(R.id.layout_flow)
        // isFold still holds its initial true here, so this sets 1.
        flowLayout?.maxLines = if (isFold) 1 else 3
        flowLayout?.callBack = object : IntListener {
            override fun onIndex(index: Int) {
                // Indexes the current stocks list and relies on the chip index equalling the list
                // index.
                callBack?.onStock(stocks[index])
            }
        }
        moreV = findViewById(R.id.tv_more)
        ResUtils.setRightDrawableRes(
            context,
            moreV!!,
            R.drawable.selector_search_flow,
            DensityUtils.dp(15f),
            DensityUtils.dp(15f)
        )
        // Only the selector drawable is shown. Its selected state flips with the fold state in
        // updateFolded.
        moreV?.text = null

        clearV = findViewById(R.id.tv_clear)
        clearV?.visibility = if (showClear && !isFold) View.VISIBLE else View.GONE

    }

    fun updateFolded(isFoldStatus: Boolean) {
        isFold =isFoldStatus
        moreV?.isSelected = !isFoldStatus
        flowLayout?.maxLines = if (isFold) 1 else 3
        clearV?.visibility = if (showClear && !isFold) View.VISIBLE else View.GONE
        renderStocks()
    }

    fun renderStocks() {
        // Chips are rebuilt from scratch, so old chips and their click handlers are dropped.
        flowLayout?.removeAllViews()
        stocks.forEach { stock ->
            val tv = LayoutInflater.from(context).inflate(
                R.layout.hot_search_item,
                flowLayout,
                false
            ) as TextView
            tv.text = stock.name
            flowLayout?.addView(tv)
        }
    }

    fun setStocks(stocks: ArrayList<Stock>) {
        this.stocks = stocks
        renderStocks()

    }

    fun setShowClear(show: Boolean) {
        this.showClear = show
        clearV?.visibility = if (showClear && !isFold) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }
}

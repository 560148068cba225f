/*
 * Displays a three-column grid of quote fields, optionally preceded by the basic stock view.
 * PankouStrategyFactory picks a strategy from the stock, and its initModel keys seed an ordered
 * map of PankouData. Each QuoteInfo update lets the strategy fill that map. notifyDataChanged then
 * makes the grid children match it by reusing, inflating or removing cells. getStaticCount decides
 * whether the basic view takes the first grid slot, and it reads viewModel. getGridHeight derives
 * the grid's height from the entry count and the row height.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.format.QuoteTextUtil

class CryptoPankouView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {
    private val rowHeight = resources.getDimension(R.dimen.handicap_item_height)
    val tag = "StockPankouView"
    /**
     * Insertion order follows the strategy's key array, and that order is the order of cells in
     * the grid.
     */
    private val map = linkedMapOf<Int, PankouData>()
    private var keyArray: IntArray = intArrayOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Each cell is one third of the screen width after 12dp is subtracted.
     */
    private val columnWidth =
        (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(12f)) / 3
    private val gridLayout: GridLayout
    val stockBasicView: StockBasicView
    private var pankouStrategy: IPankouStrategy? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crypto_pankou, this, true)
        gridLayout = findViewById(R.id.pankou_grid_layout)
        stockBasicView = findViewById(R.id.stock_basic_view)
    }


    /**
     * 获取基本信息view的高度
     */
    private fun getBasicViewHeight(): Int {
        // UNSPECIFIED specs make the result the view's own natural height, independent of the
        // current layout bounds.
        stockBasicView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return stockBasicView.measuredHeight
    }

    /**
     * The index counts grid children. With the basic view present, indices 3, 6, 9 get END. With
     * it absent, the +1 offset gives END to indices 2, 5, 8, which is the third column in both
     * cases.
     */
    private fun getChildGravity(index: Int): Int {
        return if (((index + if (getStaticCount() == 0) 1 else 0) % 3) == 0) {
            Gravity.END
        } else {
            Gravity.START
        }
    }
    @Keep
    private fun getGridHeight(): Float {
        return gridLayout.layoutParams.height.toFloat()
    }

    /**
     * The strategy is replaced only when the stock maps to a different strategy class, and a
     * replacement resets the map. Quote data for a US index is then skipped when the user's
     * permission is below 2.
     */
    val quoteInfoObserver: Observer<QuoteInfo> = Observer {
        it?.let { quoteInfo ->
            if (quoteInfo.stock != null) {
                val strategy = PankouStrategyFactory.getStrategy(quoteInfo.stock)
                if (strategy::class.java != pankouStrategy?.javaClass) {
                    pankouStrategy = strategy
                    notifyStrategyChanged()
                }
            }
        }
        //美股指数
        val usIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission
        if (QuoteTextUtil.isUsIndex(it?.stock) && usIndexQuotePermission < 2) {
            // Returning here leaves the map and the grid showing their previous values.
            return@Observer
        }

        pankouStrategy?.processData(it, map)
        notifyDataChanged(it)
    }

    /**
     * Returns 0 only for a grey stock with greyStyle 2, so the basic view is left out of the grid.
     * A null viewModel or stock gives 1.
     */
    private fun getStaticCount(): Int {
        val isGrey = viewModel?.stock?.isGrey_flag ?: false
        if (isGrey) {
            val isMSProduct = (viewModel?.stock?.greyStyle ?: 0) == 2
            if (isMSProduct) {
                return 0
            }
        }
        return 1
    }

    private fun notifyDataChanged(quoteInfo: QuoteInfo? = null) {
        if (getStaticCount() == 0) {
            gridLayout.removeView(stockBasicView)
        }
        val size = map.size
        val childCount = gridLayout.childCount
        val oldSize = childCount - getStaticCount()
        // Children from the static slot onward are reused in map order, and any missing cells are
        // inflated at columnWidth and appended.
        var i = getStaticCount()
        for (entry in map) {
            val value = entry.value
            val view = if (i < childCount) {
                (gridLayout.getChildAt(i) as PankouInfoView).apply {
                    setContentGravity(getChildGravity(i))
                }
            } else {
                (inflater.inflate(R.layout.item_pankou, gridLayout, false) as PankouInfoView).apply {
                    setContentGravity(getChildGravity(i))
                }.also {
                    it.layoutParams =
                        (it.layoutParams as GridLayout.LayoutParams).apply { width = columnWidth }
                    gridLayout.addView(it)
                }
            }
            view.apply {
                this.setTitle(value.title)
                this.setValue(value.value)
                this.setColor(value.color)
                this.setIcon(value.iconId)
                // The listener is cleared explicitly so that a reused cell does not keep the click
                // handler of the entry it showed before.
                if (value.onClickListener != null) {
                    this.keyTv.setOnClickListener(value.onClickListener)
                } else {
                    this.keyTv.setOnClickListener(null)
                }
            }
            i++
        }
        // Extra cells are trimmed from the end. For example, 10 old cells, 7 entries and a static
        // count of 1 give removeViews(8, 3).
        if (map.size < oldSize) {
            gridLayout.removeViews(map.size + getStaticCount(), oldSize - map.size)
        }

    }

    /**
     * Discards all previous values by rebuilding the map from the strategy's keys; the grid
     * changes only on the next notifyDataChanged.
     */
    private fun notifyStrategyChanged() {
        pankouStrategy?.let { strategy ->
            keyArray = strategy.initModel()
            map.clear()
            keyArray.forEach {
                map[it] = PankouData(it)
            }
        }
    }

    /**
     * Every assignment picks a strategy and rebuilds the map, even when the class is unchanged,
     * and then refreshes the grid with the reset entries.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            pankouStrategy = PankouStrategyFactory.getStrategy(viewModel?.stock)
            notifyStrategyChanged()
            notifyDataChanged()
        }

    fun getGridHeight(isExpand: Boolean): Float {
        // For example, 7 entries give ceil(7/3) = 3 rows. The collapsed height is capped at 3
        // rows, plus the basic view's height.
        val temp = Math.ceil(map.size / 3f.toDouble()).toFloat()
        val rows = if (isExpand) temp else Math.min(3f, temp)
        return rows * rowHeight + getBasicViewHeight()
    }
    @Keep
    private fun setGridHeight(height: Float) {
        gridLayout.layoutParams = gridLayout.layoutParams.apply {
            this.height = height.toInt()
        }
    }

    fun updateHeight(isPortrait: Boolean = false) {
    }

}

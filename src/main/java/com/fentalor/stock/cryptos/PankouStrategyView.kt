/*
 * Shows a collapsible three-column grid of quote fields whose keys and values come from a strategy
 * picked for the current stock. Setting viewModel, or a QuoteInfo whose stock maps to a different
 * strategy class, rebuilds the key map through notifyStrategyChanged. The strategy's processData
 * then fills the map, and notifyDataChanged reuses, inflates or trims PankouInfoView children so
 * child order follows map order. The expanded state is kept as a Boolean in the grid's tag, and
 * the grid's height is animated through gridHeight between zero and the row count times rowHeight.
 */
package com.fentalor.stock.cryptos

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.StockPankouStrategyBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import app.quote.format.QuoteTextUtil
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.ceil

class PankouStrategyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val inflater: LayoutInflater
    private val binding: StockPankouStrategyBinding
    private var pankouStrategy: IPankouStrategy? = null
    /**
     * Keys returned by the strategy's initModel; adrObserver uses a key's position here to find
     * the matching grid child.
     */
    private var keyArray: IntArray
    /**
     * Insertion-ordered, so the n-th entry is bound to child n + staticCount.
     */
    private val map: LinkedHashMap<Int, PankouData>
    private var rowHeight: Float
    /**
     * Screen width minus 16dp, split three ways; for example, 1080px minus 48px gives 344px per
     * column.
     */
    private val columnWidth: Int
    private var mCallBack: PankouStrategyCallback? = null
    private var stock: Stock? = null

    /**
     * Offset of leading grid children that data binding skips; it stays 0 in this class.
     */
    private var staticCount = 0

    /**
     * Makes the saved expand preference apply only on the first strategy setup, so later strategy
     * switches keep the current state.
     */
    private var firstInit = true

    init {
        inflater = LayoutInflater.from(context)
        binding = StockPankouStrategyBinding.inflate(inflater, this)
        keyArray = intArrayOf()
        map = LinkedHashMap()
        rowHeight = ResUtils.getDimension(R.dimen.handicap_item_height)
        columnWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(16f)) / 3
        // isExpand casts this tag, so it must always hold a Boolean; the view starts collapsed.
        binding.infoGridLayout.tag = false
        setOnClickListener { v: View? -> toggle() }
    }

    var viewModel: BaseDetailViewModel? = null
        set(value) {

            // Order matters: pick the strategy, reset the map to blank entries, then rebind, so
            // values from a previous stock do not linger.
            field = value
            pankouStrategy = PankouStrategyFactory.getStrategy(value?.stock)
            notifyStrategyChanged(value?.stock)
            notifyDataChanged()
        }

    /**
     * Children 2, 5, 8… sit in the right column and align to END; all others align to START.
     */
    private fun getChildGravity(index: Int): Int {
        return if (index % 3 == 2) {
            Gravity.END
        } else {
            Gravity.START
        }
    }

    // Animated by ObjectAnimator through the "gridHeight" property name
    var gridHeight: Float
        @Keep
        get() = binding.infoGridLayout.layoutParams.height.toFloat()
        @Keep
        set(value) {
            val lp = binding.infoGridLayout.layoutParams
            lp.height = value.toInt()
            binding.infoGridLayout.layoutParams = lp
        }

    /**
     * Notifies the callback with the map before the views are bound. Existing children are reused
     * in order, and new ones are inflated only when the map outgrows them. Surplus children are
     * then removed: 9 data children and 6 entries gives removeViews(6, 3).
     */
    private fun notifyDataChanged() {
        if (null != mCallBack) mCallBack!!.onRefresh(map)
        val viewCount = binding.infoGridLayout.childCount
        val originSize = binding.infoGridLayout.childCount - staticCount
        var i = staticCount
        for ((_, value) in map) {
            val view: PankouInfoView
            if (i < viewCount) {
                view = binding.infoGridLayout.getChildAt(i) as PankouInfoView
            } else {
                view = inflater.inflate(
                    if (pankouStrategy is CryptosStrategy) R.layout.item_handicap_cryptos else R.layout.item_handicap,
                    binding.infoGridLayout,
                    false
                ) as PankouInfoView
                view.setContentGravity(getChildGravity(i))
                val lp = view.layoutParams as GridLayout.LayoutParams
                lp.width = columnWidth
                view.layoutParams = lp
                binding.infoGridLayout.addView(view)
            }
            view.setTitle(value.title.uppercase(Locale.getDefault()))
            view.setValue(value.value)
            view.setColor(value.color)
            view.setIcon(value.iconId)
            // Key text without a listener is marked non-clickable.
            if (value.onClickListener == null) {
                view.getKeyTv().isClickable = false
            } else {
                view.getKeyTv().setOnClickListener(value.onClickListener)
            }

            i++
        }
        if (map.size < originSize) {
            binding.infoGridLayout.removeViews(
                map.size + staticCount,
                originSize - map.size
            )
        }
    }

    /**
     * Does nothing without a strategy. Otherwise it replaces the keys with blank PankouData
     * entries and resizes the grid without animation.
     */
    private fun notifyStrategyChanged(stock: Stock?) {
        if (pankouStrategy == null) return
        keyArray = pankouStrategy!!.initModel()
        rowHeight =
            if (pankouStrategy is CryptosStrategy) ResUtils.getDimension(R.dimen.handicap_item_cryptos_height) else ResUtils.getDimension(R.dimen.handicap_item_height)
        map.clear()
        for (i in keyArray) {
            map[i] = PankouData(i)
        }
        if (firstInit) {
            firstInit = false
            // US stock options default to expanded and other stocks to collapsed, unless a saved
            // setting exists.
            binding.infoGridLayout.tag = if (stock?.isUSStockOpt == true) {
                SettingsCache.getSettings().getBoolean("key_option_handicap_expand", true)
            } else {
                SettingsCache.getSettings().getBoolean("key_handicap_expand", false)
            }
        }
        updateHeight(false)
    }


    /**
     * Runs processData on ADR data and pushes the result only into the child for
     * stock_detail_ent_ratio, without rebinding the whole grid. A missing key gives indexOf -1,
     * which the guard below rejects.
     */
    val adrObserver: Observer<ADRHStockData> =
        Observer<ADRHStockData> { adrhStockData: ADRHStockData? ->
            val value = pankouStrategy?.processData(adrhStockData, map)
            if (value != null) {
                val index = keyArray.indexOf(R.string.stock_detail_ent_ratio)
                if ((index + staticCount) <= 0 || (index + staticCount) >= binding.infoGridLayout.childCount) {
                    return@Observer
                }
                val view = binding.infoGridLayout.getChildAt(index + staticCount) as PankouInfoView
                view.setValue(value.value)
            }
        }

    /**
     * Animates from ceil(childCount / 3) rows down to 0; with 7 children and rowHeight 40, that is
     * 120 to 0. The tag turns false at once, so isExpand reads false while the animation runs.
     */
    fun foldAnimation(listener: Animator.AnimatorListener?) {
        val animator = ObjectAnimator.ofFloat(
            this, "gridHeight", ceil(
                ((binding.infoGridLayout.childCount + staticCount) / 3f).toDouble()
            ).toFloat() * rowHeight, 0f
        )
        if (null != listener) {
            animator.addListener(listener)
        }
        animator.start()
        binding.infoGridLayout.tag = false
        if (null != mCallBack) {
            mCallBack!!.onExpandChanged(false)
        }
    }

    val isExpand: Boolean
        get() = binding.infoGridLayout.tag as Boolean

    fun setCallBack(callBack: PankouStrategyCallback) {
        this.mCallBack = callBack
    }


    fun toggle() {
        val originSize = binding.infoGridLayout.childCount
        val flag = !isExpand
        if (flag) {
            val animator = ObjectAnimator.ofFloat(
                this, "gridHeight", 0f, ceil(
                    ((originSize + staticCount) / 3f).toDouble()
                ).toFloat() * rowHeight
            )
            animator.start()
        } else {
            foldAnimation(null)
        }
        binding.infoGridLayout.tag = flag
        if (null != mCallBack) {
            mCallBack!!.onExpandChanged(flag)
        }
    }

    /**
     * Sizes the grid from map.size rather than child count, so it works before any children exist;
     * 8 entries gives ceil(8/3) = 3 rows.
     */
    fun updateHeight(animation: Boolean = false) {
        if (!isExpand) {
            gridHeight = 0f
        } else {
            gridHeight = ceil(
                ((map.size + staticCount) / 3f).toDouble()
            ).toFloat() * rowHeight
        }
    }


    fun updateQuoteInfo(quoteInfo: QuoteInfo?) {
        quoteInfo?.let {
            it.getStock()?.let { sto ->
               stock = sto
                 // A fresh strategy is created only to compare classes. The map is reset only when
                 // the class changes, so same-type updates keep their values.
                 if ( PankouStrategyFactory.getStrategy(quoteInfo.getStock()).javaClass != pankouStrategy?.javaClass) {

                     pankouStrategy = PankouStrategyFactory.getStrategy(
                         quoteInfo.getStock()
                     )
                     notifyStrategyChanged(sto)
                 }

            }
        }
        val ussiStatus= SingleManager.getUserInfo().usIndexQuotePermission
        // For a US index with a permission level below 2, it returns before processing, so the map
        // and views keep their previous values.
        if (QuoteTextUtil.isUsIndex(quoteInfo?.getStock()) && ussiStatus<2) return

        pankouStrategy?.processData(quoteInfo, map)

        notifyDataChanged()
    }

    /**
     * onRefresh receives the live map before the grid children are rebound.
     */
    interface PankouStrategyCallback {
        fun onRefresh(map: Map<Int, PankouData>)
        fun onExpandChanged(expanded: Boolean)
    }
}

/*
 * Shows a grid of quote fields under a stock and lets a tap collapse or expand it. A strategy from
 * PankouStrategyFactory is chosen when viewModel is set, or when a QuoteInfo arrives whose
 * strategy class differs from the current one. notifyStrategyChanged then seeds the ordered map
 * with one PankouData per key from initModel and clears the recycled grid cells. The observers
 * pass incoming data to the strategy's processData with that shared map. notifyDataChanged then
 * binds one PankouInfoView per map entry, in map order. The grid's tag holds the expanded flag,
 * which mirrors the saved "key_handicap_expand" setting.
 */
package com.fentalor.stock.cryptos

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInfoBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import app.quote.format.QuoteTextUtil
import collection.ArrayUtils
import java.util.Locale
import kotlin.math.ceil

/**
 * 个股下的信息面板
 */
class StockInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var pankouStrategy: IPankouStrategy? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Keys from initModel, in grid order. adrObserver finds a key's cell by its index here.
     */
    private var keyArray = IntArray(0)
    /**
     * Insertion order is kept, so cells follow keyArray order while strategies update values in
     * place.
     */
    private val map = linkedMapOf<Int, PankouData>()
    private val binding = ViewStockInfoBinding.inflate(
        inflater,
        this
    )
    private var rowHeight = ResUtils.getDimension(R.dimen.handicap_item_height)
    /**
     * Each cell is a third of the screen width minus 16dp. For example, 1080 px at 3x density
     * gives (1080 - 48) / 3 = 344 px.
     */
    private val columnWidth: Int =
        (context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(16f)) / 3
    var viewModel: BaseDetailViewModel? = null
        set(value) {
            // The strategy is rebuilt before data is bound, so the map already holds the new keys
            // when notifyDataChanged runs.
            field = value
            pankouStrategy = PankouStrategyFactory.getStrategy(value?.stock)
            notifyStrategyChanged()
            notifyDataChanged()
        }

    init {
        setOnClickListener {
            toggle()
        }
    }

    /**
     * Every third grid position is right-aligned. Index 5 gives END, while index 3 or 4 gives
     * START.
     */
    private fun getChildGravity(index: Int): Int {
        return if ((index % 3) == 2) {
            Gravity.END
        } else {
            Gravity.START
        }
    }

    /**
     * Number of leading grid children that recycling and removal skip. All cell indices are offset
     * by it, and it stays 0 in this class.
     */
    private var staticCount = 0

    // Animated through a ValueAnimator update listener in toggle()
    private var gridHeight: Float
        @Keep
        get() = binding.infoGridLayout.layoutParams.height.toFloat()
        @Keep
        set(value) {
            // Assigning layoutParams back makes the grid lay out again at the new height.
            val params = binding.infoGridLayout.layoutParams
            params.height = value.toInt()
            binding.infoGridLayout.layoutParams = params
        }

    @SuppressLint("SetTextI18n")
    val quoteInfoObserver = Observer<QuoteInfo?> {
        // Only a change of strategy class rebuilds the cells, so later quotes for the same kind of
        // stock just refresh values.
        if (it?.stock != null && this.pankouStrategy?.javaClass != PankouStrategyFactory.getStrategy(
                it.stock
            ).javaClass
        ) {
            this.pankouStrategy = PankouStrategyFactory.getStrategy(it.stock)
            notifyStrategyChanged()
        }
        // US index quotes are ignored below permission level 2, and the cells keep their previous
        // values.
        val usIndexQuotePermission: Int = SingleManager.getUserInfo().usIndexQuotePermission
        if (QuoteTextUtil.isUsIndex(it?.stock)
            && usIndexQuotePermission < 2
        ) {
            return@Observer
        }
        pankouStrategy?.processData(it, map)
        notifyDataChanged()
    }

    val adrObserver = Observer<ADRHStockData?> {
        // ADR data yields at most one entry, and only the entry-ratio cell is rewritten, without
        // rebinding the grid.
        val pankouData = this.pankouStrategy?.processData(it, map)
        if (pankouData != null) {
            val targetPosition = ArrayUtils.indexOf(keyArray, R.string.stock_detail_ent_ratio)
            val realPosition = staticCount + targetPosition
            // The write is skipped when the computed index is not an existing recycled cell.
            if (realPosition in staticCount until binding.infoGridLayout.childCount) {
                (binding.infoGridLayout.getChildAt(realPosition) as PankouInfoView)
                    .setValue(pankouData.value)
            }
        }
    }

    private fun notifyDataChanged() {
        // The arrow only appears with 9 or more entries, because collapsed mode shows three rows
        // of three.
        binding.infoArrowIv.visibility = if (map.size < 9) GONE else VISIBLE
        var i = 0
        val count = binding.infoGridLayout.childCount
        val recycleCount = binding.infoGridLayout.childCount - staticCount
        for ((_, pankouData) in map) {
            // The child at the same position is reused if present. Otherwise a cell is inflated
            // with the layout for the current strategy.
            val view = if (i + staticCount < count) {
                binding.infoGridLayout.getChildAt(i + staticCount) as PankouInfoView
            } else {
                (inflater.inflate(
                    if (pankouStrategy is CryptosStrategy) R.layout.item_handicap_cryptos else R.layout.item_handicap,
                    binding.infoGridLayout, false
                ) as PankouInfoView).apply {
                    setContentGravity(getChildGravity(i + staticCount))
                    layoutParams = (layoutParams as GridLayout.LayoutParams).apply {
                        width = columnWidth
                    }
                    binding.infoGridLayout.addView(this)
                }
            }.apply {
                setTitle(pankouData.title.uppercase(Locale.getDefault()))
                setValue(pankouData.value)
                setColor(pankouData.color)
                setIcon(pankouData.iconId)
                if (pankouData.onClickListener == null) {
                    keyTv.isClickable = false
                } else {
                    keyTv.setOnClickListener(pankouData.onClickListener)
                }
            }
            i++
        }
        // Surplus trailing cells are dropped. For example, with 12 children, 9 entries and
        // staticCount 0, three views are removed from index 9.
        if (map.size < recycleCount) {
            binding.infoGridLayout.removeViews(map.size + staticCount, recycleCount - map.size)
        }
    }

    private fun notifyStrategyChanged() {
        pankouStrategy?.run {
            keyArray = initModel()
            // Crypto cells use their own row height, which the height math in toggle and
            // updateHeight relies on.
            rowHeight = ResUtils.getDimension(
                if (this is CryptosStrategy)
                    R.dimen.handicap_item_cryptos_height
                else R.dimen.handicap_item_height
            )
            map.clear()
            // All recycled cells are removed so the next bind inflates views with the layout that
            // matches the new strategy.
            binding.infoGridLayout.removeViews(staticCount, binding.infoGridLayout.childCount - staticCount)
            keyArray.forEach { map[it] = PankouData(it) }
            // Forced, because the tag may already match the saved flag while the row count has
            // changed.
            updateHeight(true)
        }
    }

    private fun toggle() {
        val itemCount = binding.infoGridLayout.childCount
        // The child count is used here, so grids with fewer than 9 cells never toggle.
        if (itemCount < 9) {
            return
        }
        // The tag holds the current expanded state, which updateHeight writes.
        val expand = binding.infoGridLayout.tag.let { it as Boolean }.not()
        binding.infoArrowIv.setImageResource(
            if (expand) {
                com.fentalor.stock.R.drawable.icon_arrow_up
            } else {
                com.fentalor.stock.R.drawable.icon_arrow_down
            }
        )
        if (expand) {
            // Animates between three rows and all rows. With 10 children and a 40 px row, that is
            // 120 to 40 * ceil(10 / 3) = 160.
            ValueAnimator.ofFloat(
                rowHeight * 3, rowHeight * ceil((itemCount + staticCount) / 3f)
            ).apply { addUpdateListener { gridHeight = it.animatedValue as Float } }.start()
        } else {
            ValueAnimator.ofFloat(
                rowHeight * ceil((itemCount + staticCount) / 3f), rowHeight * 3
            ).apply { addUpdateListener { gridHeight = it.animatedValue as Float } }.start()
        }
        binding.infoGridLayout.tag = expand
        // Persisted so later calls to updateHeight, here or in other instances, pick up the same
        // state.
        SettingsCache.getSettings().putBoolean("key_handicap_expand", expand)
    }

    /**
     * Applies the saved state without animation, but only when forced, when the tag is unset or
     * when the saved flag differs from the tag. For example, 11 expanded entries give ceil(11 / 3)
     * = 4 rows.
     */
    fun updateHeight(strong: Boolean = false) {
        val currentExpand = SettingsCache.getSettings().getBoolean("key_handicap_expand")
        if (strong || binding.infoGridLayout.tag == null
            || currentExpand != binding.infoGridLayout.tag
        ) {
            binding.infoGridLayout.tag = currentExpand
            binding.infoArrowIv.setImageResource(
                if (currentExpand) {
                    R.drawable.icon_arrow_up
                } else {
                    R.drawable.icon_arrow_down
                }
            )
            gridHeight = if (currentExpand) {
                val itemCount = map.size + staticCount
                (rowHeight * ceil(itemCount / 3f))
            } else {
                (rowHeight * 3)
            }
        }
    }
}

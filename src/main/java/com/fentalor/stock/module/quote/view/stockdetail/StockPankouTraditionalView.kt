/*
 * Shows a stock's quote cells in a horizontally paged grid with a row of page dots underneath. A
 * quote arriving at quoteInfoObserver gets a CellActions model from StockModelFactory. When the
 * model's type changes, the observer rebuilds the ordered cell map, lets the model fill the cells,
 * and then hands the cell list to TraditionalPankouAdapter. itemsByPosition is the shared state:
 * notifyStrategyChanged decides its keys and order, processData fills it, and notifyDataChanged
 * copies it to the adapter. The nested snap helper turns scrolling into whole pages of pageSize
 * items and reports page changes to the dots, and applyGrade keeps the grid's span count and that
 * page size equal.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.quote.cell.CellActions
import app.quote.cell.QuoteCell
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockPankouTraditionalBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.adapter.TraditionalPankouAdapter
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.brirotix.support.skin.widget.SkinCompatView
import quote.hk.StockModelFactory
import kotlin.math.abs
import kotlin.math.ceil

class StockPankouTraditionalView : SkinCompatConstraintLayout {
    /**
     * Inflated with this view as parent, so the layout's children attach directly under it;
     * property initializers run before the constructor body, so binding is ready there.
     */
    private val binding = ViewStockPankouTraditionalBinding.inflate(LayoutInflater.from(context), this)
    private var strategyModel: CellActions? = null
    /**
     * The default 5 matches the span count of 7 set up by the constructor and the lazy layout
     * manager; the value is passed to computeModelIds to choose which cells show.
     */
    var grade = 5

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = pankouAdapter
        // Page size must equal the grid's span count so that position / pageSize gives a column
        // index; it is set before attaching because the helper divides by it.
        pagerSnapHelper.setPageSize(7)
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        // The listener only toggles selection on existing dot views; getChildAt returns null for
        // an index with no dot, for example before updateIndicators has built them, and the safe
        // call skips it.
        pagerSnapHelper.setPageChangeListener { oldPage, newPage ->
            binding.handicapDot.getChildAt(oldPage)?.isSelected = false
            binding.handicapDot.getChildAt(newPage)?.isSelected = true
        }
    }


    private fun updateIndicators() {
        // The reset to page 0 happens before the dots are rebuilt: setCurrentPage fires the
        // listener on the old dots, and the new dots read getCurrentPage to mark index 0 as
        // selected.
        binding.recyclerView.scrollToPosition(0)
        pagerSnapHelper.setCurrentPage(0)
        // One page per span-count group, rounded up: 12 cells with span count 7 give ceil(12/7) =
        // 2 pages, and zero cells give 0.
        val pageCount = ceil(pankouAdapter.getDataList().size * 1.0 / gridLayoutManager.spanCount).toInt()
        binding.handicapDot.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        // Dots are recreated only when the count changes; otherwise the existing ones stay, and
        // setCurrentPage(0) has already moved their selection to the first dot.
        if (binding.handicapDot.childCount != pageCount) {
            binding.handicapDot.removeAllViews()
            for (i in 0 until pageCount) {
                val indicatorPankouView = SkinCompatView(context)
                val indicatorPankouViewParam =
                    LinearLayout.LayoutParams(DensityUtils.dp2px(6.0F), DensityUtils.dp2px(6.0F))
                indicatorPankouViewParam.marginEnd = DensityUtils.dp2px(6.0F)
                indicatorPankouView.layoutParams = indicatorPankouViewParam
                indicatorPankouView.setBackgroundResource(R.drawable.indicator_pankou)
                indicatorPankouView.isSelected = i == pagerSnapHelper.getCurrentPage()
                binding.handicapDot.addView(indicatorPankouView)
            }
        }
    }

    private fun notifyDataChanged(quoteInfo: QuoteInfo?) {
        // Values come out in the insertion order set by notifyStrategyChanged, which follows
        // visibleIndices.
        val itemCells = itemsByPosition.values.toList()
        // Compared before setDataList replaces the list; only a change in cell count can change
        // the page count, so same-size updates skip the scroll reset.
        val isUpdateIndicator = pankouAdapter.getDataList().size != itemCells.size
        pankouAdapter.setDataList(itemCells)
        if (isUpdateIndicator) updateIndicators()
    }

    private fun notifyStrategyChanged() {
        strategyModel?.let { cellActions ->
            visibleIndices = cellActions.computeModelIds(3, grade, false)
            // Existing cells are reused by id so their filled data survive; ids new to this grade
            // get an empty QuoteCell(id), and ids no longer returned are dropped. associate keeps
            // keys in first-seen order.
            val settingCells: Map<Int, QuoteCell> = visibleIndices.associate { id ->
                val cell = itemsByPosition[id]
                if (cell != null) {
                    id to cell
                } else {
                    id to QuoteCell(id)
                }
            }
            // The map is cleared and refilled in place, since the observer passes this same
            // instance to processData.
            itemsByPosition.clear()
            itemsByPosition.putAll(settingCells)
        }
    }

    private var visibleIndices = intArrayOf()
    /**
     * Keyed by cell id and shared by notifyStrategyChanged, processData and notifyDataChanged.
     */
    private val itemsByPosition = LinkedHashMap<Int, QuoteCell>()
    val quoteInfoObserver: Observer<QuoteInfo> =
        Observer { quoteInfo ->
            quoteInfo?.stock?.let {
                val model = StockModelFactory.createModel(quoteInfo.stock)
                // Compared by class, so another quote for the same kind of stock keeps the current
                // model and cells; only a different model type rebuilds the cell map.
                if (model.javaClass != strategyModel?.javaClass) {
                    strategyModel = model
                    notifyStrategyChanged()
                }
            }
            // Runs even when the quote has no stock, using whatever model is already set; with no
            // model nothing is filled, but the adapter still receives the current cells.
            strategyModel?.processData(quoteInfo, itemsByPosition)
            notifyDataChanged(quoteInfo)
        }

    private val pankouAdapter by lazy {
        TraditionalPankouAdapter(context)
    }

    private val pagerSnapHelper by lazy { PankouPagerSnapHelper() }
    private val gridLayoutManager by lazy {
        // In a horizontal grid, spanCount is the number of items stacked per column, so with 7,
        // positions 0–6 fill the first column and 7–13 the second.
        GridLayoutManager(context, 7, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Snaps a horizontal list so that a child's decorated start lines up with the list start, and
     * tracks the page as adapter position / pageSize; vertical layout managers get no snap view
     * and no offset.
     */
    class PankouPagerSnapHelper : SnapHelper() {

        private var pageSize = 0
        private var pageChangeListener: ((oldPage: Int, currentPage: Int) -> Unit)? = null
        private var orientationHelper: OrientationHelper? = null
        /**
         * A page index, not an item position; findCenteredView updates it when scrolling settles
         * and findTargetSnapPosition updates it on flings.
         */
        private var currentPage = 0

        fun getCurrentPage(): Int {
            return currentPage
        }

        fun setPageSize(pageSize: Int) {
            this.pageSize = pageSize
        }

        fun setPageChangeListener(listener: ((oldPage: Int, newPage: Int) -> Unit)?) {
            this.pageChangeListener = listener
        }

        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View,
        ): IntArray {
            AppLogger.logDebug("PankouPagerSnapHelper", "calculateDistanceToFinalSnap")
            // Only the x offset is ever non-zero; y always stays 0.
            val out = IntArray(2) { 0 }
            if (layoutManager.canScrollHorizontally()) {
                out[0] =
                    distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
            } else {
                out[0] = 0
            }
            return out
        }

        /**
         * Positive when the child starts after the reference edge: with clipToPadding and 16 px
         * start padding, a child whose decorated start is 40 px needs a 24 px scroll; without
         * clipping the reference is 0.
         */
        private fun distanceToStart(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View,
            helper: OrientationHelper,
        ):
                Int {
            val clipToPadding = layoutManager.clipToPadding
            val startAfterPadding: Int
            if (clipToPadding) {
                startAfterPadding = helper.startAfterPadding
            } else {
                startAfterPadding = 0
            }

            val distance =
                helper.getDecoratedStart(targetView) - startAfterPadding
            return distance
        }

        fun setCurrentPage(page: Int) {
            if (currentPage != page) {
                // The listener receives the old value before the field changes, so it can clear
                // the old dot; an equal page fires nothing.
                pageChangeListener?.invoke(currentPage, page)
                currentPage = page
            }

        }

        private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            // Rebuilt when a different layout manager is passed, so offsets are never measured
            // with a helper bound to another one.
            if (orientationHelper == null || orientationHelper!!.layoutManager != layoutManager) {
                orientationHelper =
                    OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return orientationHelper!!
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            AppLogger.logDebug("PankouPagerSnapHelper", "findSnapView")
            return if (layoutManager.canScrollHorizontally()) {
                findCenteredView(layoutManager, getHorizontalHelper(layoutManager))
            } else {
                null
            }
        }

        // Picks the child whose start edge is closest to the start of the list and updates the current page.
        private fun findCenteredView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper,
        ): View? {
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            } else {
                var closestChild: View? = null
                val center: Int
                if (layoutManager.clipToPadding) {
                    center =
                        helper.startAfterPadding
                } else {
                    center = 0
                }

                var absClosest = Int.MAX_VALUE

                for (i in 0 until childCount) {
                    val child = layoutManager.getChildAt(i)
                    val childCenter =
                        helper.getDecoratedStart(child)
                    val absDistance = abs(childCenter - center)
                    // Strict less-than keeps the first child in layout order when two are equally
                    // close.
                    if (absDistance < absClosest) {
                        absClosest = absDistance
                        closestChild = child
                    }
                }
                closestChild?.let {
                    val childPos = layoutManager.getPosition(it)
                    if (childPos != RecyclerView.NO_POSITION) {
                        // For example, with pageSize 7 a child at position 15 gives page 2, and
                        // the listener moves the dot there.
                        setCurrentPage(childPos / pageSize)
                    }
                }
                return closestChild
            }
        }

        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int,
        ): Int {
            AppLogger.logDebug("PankouPagerSnapHelper", "findTargetSnapPosition")
            val itemCount = layoutManager.itemCount
            if (itemCount == 0) {
                return RecyclerView.NO_POSITION
            }
            // Unlike findSnapView, this takes the smallest start rather than the one nearest the
            // padding edge, so a partly scrolled-off child counts as the current page.
            val currentView: View? = if (layoutManager.canScrollHorizontally()) {
                findStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else
                null

            if (currentView == null) {
                return RecyclerView.NO_POSITION
            }

            val currentPosition = layoutManager.getPosition(currentView)

            if (currentPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION
            }

            // Holds a page index despite the name: position 9 with pageSize 7 gives 1.
            var pageCount = currentPosition / pageSize

            val forwardDirection = if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                velocityY > 0
            }
            var reverseLayout = false
            // Reverse layout is detected when the vector toward the last item points in a negative
            // direction.
            if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                val vectorProvider =
                    layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
                val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
                if (vectorForEnd != null) {
                    reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0
                }
            }
            // Only a forward fling moves one page; in normal layout page 1 becomes 2 with target
            // 14. Zero or backward velocity keeps the page, so the list snaps back to that page's
            // first item.
            if (reverseLayout) {
                if (forwardDirection) {
                    pageCount--
                }
            } else {
                if (forwardDirection) {
                    pageCount++
                }
            }

            // Returned as the adapter position of the page's first item; dividing it again by
            // pageSize gives back the page index for the dot.
            val currentPage = pageCount * pageSize
            setCurrentPage(currentPage / pageSize)
            return currentPage
        }

        /**
         * Returns the child with the lowest decorated start, which can be negative when it is
         * partly scrolled off; returns null when there are no children.
         */
        private fun findStartView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper,
        ): View? {
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            } else {
                var closestChild: View? = null
                var startest = Int.MAX_VALUE
                for (i in 0 until childCount) {
                    val child = layoutManager.getChildAt(i)
                    val childStart = helper.getDecoratedStart(child)
                    if (childStart < startest) {
                        startest = childStart
                        closestChild = child
                    }
                }
                return closestChild
            }
        }


    }

    /**
     * Builds the model from the new stock right away (a null view model passes a null stock),
     * rebuilds the cell map and pushes it to the adapter without waiting for a quote.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            strategyModel = StockModelFactory.createModel(value?.stock)
            notifyStrategyChanged()
            notifyDataChanged(null)

        }

    /**
     * Keeps span count and page size equal for each grade; grades other than 5 and 10 only change
     * the value passed to computeModelIds.
     */
    fun applyGrade(grade: Int) {
        this.grade = grade
        when (grade) {
            5 -> {
                gridLayoutManager.spanCount = 7
                pagerSnapHelper.setPageSize(7)
            }

            10 -> {
                // Grade 10 uses 10 rows for stocks flagged isHKWarrant or isFundStock, and 11
                // otherwise.
                val column = when (viewModel?.stock?.isHKWarrant == true || viewModel?.stock?.isFundStock == true) {
                    true -> 10
                    else -> 11
                }
                gridLayoutManager.spanCount = column
                pagerSnapHelper.setPageSize(column)
            }
        }
        notifyStrategyChanged()
        notifyDataChanged(null)
        // Called every time, because a new span count changes the page count even when the cell
        // count, and with it notifyDataChanged's own check, stays the same.
        updateIndicators()
    }
}

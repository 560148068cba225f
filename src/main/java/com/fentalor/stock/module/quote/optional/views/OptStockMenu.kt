/*
 * Menu bar that inflates its own layout, forwards taps on its child views to a MenuCallback and
 * draws the sort state as label text and small trailing icons. Construction binds the layout,
 * records the default price label, applies feature checks and wires listeners. The owner then sets
 * the callback, assigns mGroupId and pushes sort changes through updateSortState, both ending in
 * refreshSortViews; taps before setMenuCallback do nothing because each handler uses a null-safe
 * call.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptStockMenuBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import app.feature.FeatureType
import app.util2.UIUtil

class OptStockMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutOptStockMenuBinding

    private var menuCallback: MenuCallback? = null

    /**
     * These starting values match the default state checked by updateRocVisibility: rocMode 1,
     * direction 0 and selected true.
     */
    private var sortDirection: Int = 0
    private var sortColumn: Int = 1
    private var rocMode: Int = 1
    private var selected: Boolean = true
    /**
     * Captured in init from the inflated layout so that leaving group 8 can put the original price
     * header back.
     */
    private var defaultLastPriceText: CharSequence? = null

    interface MenuCallback {
        fun onManage()
        fun onEdit()
        fun onAdd()
        fun onSort()
        fun onRefresh()
        fun onFilter()
        fun onManageGroups()
    }

    val tvSortView: TextView
        get() = binding.tvSortType

    var mGroupId: Int = 0
        set(value) {
            // Group 8 always hides ivToLand and shows the nav string in tvLastPrice; any other
            // group shows ivToLand only when the landscape feature is supported and restores the
            // captured label. Sort state is kept, only redrawn.
            field = value
            val showLandscape = value != 8 &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_LANDSCAPE)
            setSelectVisible(showLandscape)
            refreshSortViews()
            if (value == 8) {
                binding.tvLastPrice.text = ResUtils.getString(R.string.nav)
            } else {
                defaultLastPriceText?.let { binding.tvLastPrice.text = it }
            }
        }

    fun setMenuCallback(callback: MenuCallback) {
        menuCallback = callback
    }

    fun updateSortState(
        column: Int,
        direction: Int,
        mode: Int,
        isSelected: Boolean,
    ) {
        sortColumn = column
        sortDirection = direction
        rocMode = mode
        selected = isSelected
        refreshSortViews()
    }

    /**
     * Tap targets map to callbacks as follows: refreshIv to onRefresh, ivToLand to onManageGroups,
     * ivRecover to onManage, ivChart to onSort, ivEdit to onEdit, tvLastPrice to onAdd and
     * tvSortType to onFilter.
     */
    private fun bindClickListeners() {
        binding.refreshIv.setOnClickListener { handleRefresh(it) }
        binding.ivToLand.setOnClickListener { handleManage(it) }
        binding.ivRecover.setOnClickListener { handleSettings(it) }
        binding.ivChart.setOnClickListener { handleSort(it) }
        binding.ivEdit.setOnClickListener { handleEdit(it) }
        binding.tvLastPrice.setOnClickListener { handleAdd(it) }
        binding.tvSortType.setOnClickListener { handleFilter(it) }
    }

    private fun refreshSortViews() {
        updateRocVisibility()
        binding.ivChart.isSelected = selected

        // Direction 0 gives the neutral icon, 1 ascending, and any other value, such as 2 or -1,
        // descending.
        val dirRes = when (sortDirection) {
            0 -> R.drawable.ic_sort_none
            1 -> R.drawable.ic_sort_asc
            else -> R.drawable.ic_sort_desc
        }

        // Only one header carries the direction icon: column 0 puts it on tvLastPrice, columns 1,
        // 2 and 11 on tvSortType, and any other column leaves both icons unchanged.
        when (sortColumn) {
            1 -> {
                binding.tvSortType.setText(R.string.optionalStockManager_roc)
                setSortIcon(binding.tvLastPrice, R.drawable.ic_sort_none)
                setSortIcon(binding.tvSortType, dirRes)
            }
            2 -> {
                binding.tvSortType.setText(R.string.optionalStockManager_change)
                setSortIcon(binding.tvLastPrice, R.drawable.ic_sort_none)
                setSortIcon(binding.tvSortType, dirRes)
            }
            0 -> {
                setSortIcon(binding.tvLastPrice, dirRes)
                setSortIcon(binding.tvSortType, R.drawable.ic_sort_none)
            }
            11 -> {
                binding.tvSortType.setText(R.string.this_year_roc)
                setSortIcon(binding.tvLastPrice, R.drawable.ic_sort_none)
                setSortIcon(binding.tvSortType, dirRes)
            }
        }

        // Runs after the column branch, so rocMode decides the label: updateSortState(2, 1, 1,
        // true) first sets the change text, then replaces it with the roc text while tvSortType
        // keeps the ascending icon.
        when (rocMode) {
            1 -> binding.tvSortType.setText(R.string.optionalStockManager_roc)
            2 -> binding.tvSortType.setText(R.string.optionalStockManager_change)
            11 -> binding.tvSortType.setText(R.string.this_year_roc)
        }
    }

    private fun updateRocVisibility() {
        // Shown only while the sort state differs from the default one
        val visible = rocMode != 1 || sortDirection != 0 || !selected
        binding.ivRecover.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSortIcon(view: TextView, iconId: Int) {
        val drawable = ResUtils.getDrawable(context, iconId)
        // setCompoundDrawables draws with the drawable's own bounds, so a fixed 6 by 9 dp box is
        // set first; otherwise the icon has zero size.
        drawable.setBounds(0, 0, UIUtil.dpToPx(6f), UIUtil.dpToPx(9f))
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun setSelectVisible(show: Boolean) {
        binding.ivToLand.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun handleRefresh(view: View) {
        menuCallback?.onRefresh()
        // rotationBy is relative, so each tap adds one full turn over 800 ms; the callback runs
        // before the spin starts.
        view.animate().setDuration(800).rotationBy(360f).start()
    }

    private fun handleManage(view: View) {
        menuCallback?.onManageGroups()
    }

    private fun handleSettings(view: View) {
        menuCallback?.onManage()
    }

    private fun handleSort(view: View) {
        menuCallback?.onSort()
    }

    private fun handleAdd(view: View) {
        menuCallback?.onAdd()
    }

    private fun handleEdit(view: View) {
        menuCallback?.onEdit()
    }

    private fun handleFilter(view: View) {
        menuCallback?.onFilter()
    }

    init {
        View.inflate(context, R.layout.layout_opt_stock_menu, this)
        binding = LayoutOptStockMenuBinding.bind(this)
        defaultLastPriceText = binding.tvLastPrice.text
        // In the layout editor the feature checks are skipped and the views keep their XML
        // visibility.
        if (!isInEditMode) {
            val handler = SingleManager.getFeatureStrategy()
            val landscapeEnabled = handler.supportsFeature(FeatureType.OPTIONAL_LANDSCAPE)
            if (!landscapeEnabled) {
                binding.ivToLand.visibility = View.GONE
            }
            val refreshVisible = SingleManager.getFeatureStrategy().isSupported()
            binding.refreshIv.visibility = if (refreshVisible) View.VISIBLE else View.GONE
        }
        bindClickListeners()
    }
}

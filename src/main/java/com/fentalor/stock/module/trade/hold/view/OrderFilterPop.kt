/*
 * Shows a full-width popup whose grid lists filter items split into sections by header rows, lets
 * the user pick at most one item per section, and passes the picked items to a callback on
 * confirm. The nested builder creates the popup at once, styles the close and confirm buttons,
 * registers row types on the shared adapter and sets up the grid in build. setItems then loads the
 * data and rebuilds the header and selection position lists that the click handlers read. Tapping
 * outside, on the backdrop or on close dismisses without calling back.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil
import com.fentalor.stock.databinding.PopOrderFilterBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector

class OrderFilterPop private constructor(context: Context) : PopupWindow(context) {
    /**
     * Row model read by the span lookup, the item decoration and the selection logic; selected is
     * changed in place by the popup, so the caller's objects show the latest pick.
     */
    open class FilterItem {
        /** 分区还是不分区 */
        var header = false
        var label: String? = null
        var selected = false
        /** 是不是可选的 */
        var enabled = true
        /** 用户随便带的一串额外数据 */
        var payload: Any? = null
    }

    private val binding = PopOrderFilterBinding.inflate(LayoutInflater.from(context), null, false)
    private var resultCallback: ((List<FilterItem>) -> Unit)? = null
    private var items: List<FilterItem>? = null
    private var spanCount: Int = 3
    /**
     * Applied only to non-header cells: 8dp start and end, 16dp bottom, no top.
     */
    private var padding = Builder.Padding(UIUtil.dpToPx(8f), 0, UIUtil.dpToPx(8f), UIUtil.dpToPx(16f))
    private val adapter: SlimAdapter = SlimAdapter.create()
    /**
     * Header row indices in ascending order, filled by setItems; sectionOf depends on this order.
     */
    private val headerPositions = mutableListOf<Int>()
    /**
     * Selected row indices in insertion order, which is also the order confirm reports them in.
     */
    private var selectedPositions = mutableSetOf<Int>()

    class Builder(context: Context) {
        data class Padding(val start: Int, val top: Int, val end: Int, val bottom: Int)

        // The popup is created at once so every setter writes straight into its views and adapter.
        private val owner = OrderFilterPop(context)

        fun setCloseText(text: String?, @ColorInt colorInt: Int?, @Dimension rawTextSize: Float?) = apply {
            owner.binding.cancelTv.run {
                this.text = text
                colorInt?.let { setTextColor(it) }
                rawTextSize?.let { textSize = it }
            }
        }

        fun setCloseBackground(bkg: Drawable?) = apply {
            owner.binding.cancelTv.background = bkg
        }

        fun setConfirmText(text: String?, colorInt: Int?, @Dimension rawTextSize: Float?) = apply {
            owner.binding.confirmTv.run {
                this.text = text
                colorInt?.let { setTextColor(it) }
                rawTextSize?.let { textSize = it }
            }
        }

        fun setConfirmBackground(bkg: Drawable?) = apply {
            owner.binding.confirmTv.background = bkg
        }

        fun <T> registerType(viewType: Int, dataClazz: Class<T>, injector: SlimInjector<T>) = apply {
            owner.adapter.register(viewType, dataClazz, injector)
        }

        fun setCallback(callback: (result: List<FilterItem>) -> Unit) = apply {
            owner.resultCallback = callback
        }

        // Items may be set before or after build, because the span lookup and the decoration read
        // items only when the grid lays out.
        fun build() = owner.apply {
            setupRecycler()
        }
    }

    init {
        // The backdrop is as tall as the screen, so taps below the content land on its dismissing
        // listener.
        binding.backgroundLayout.layoutParams.height = UIUtil.getScreenHeight(context)
        setContentView(binding.root)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        // ACTION_OUTSIDE is delivered because isOutsideTouchable is set; it is consumed and closes
        // the popup.
        setTouchInterceptor { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
        binding.backgroundLayout.setOnClickListener {
            dismiss()
        }
        // The empty listener makes the content clickable, so taps inside it are consumed and never
        // reach the dismissing backdrop.
        binding.contentLayout.setOnClickListener {
            // nothing
        }
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        // Looks up each stored position in the current list; a position past its end is skipped by
        // getOrNull.
        binding.confirmTv.setOnClickListener {
            val selectedItems = mutableListOf<FilterItem>()
            selectedPositions.forEach {
                items?.getOrNull(it)?.let {item ->
                    selectedItems.add(item)
                }
            }
            resultCallback?.invoke(selectedItems)
            dismiss()
        }
    }

    private fun setupRecycler() {
        val rv = binding.recyclerView
        val lm = GridLayoutManager(rv.context, spanCount)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers fill the whole row (spanCount, 3 by default), so each section starts on a
            // new row; unknown positions take one cell.
            override fun getSpanSize(position: Int): Int {
                val data = items?.getOrNull(position) ?: return 1
                return if (data.header) lm.spanCount
                else 1
            }
        }
        rv.layoutManager = lm
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                val data = items?.getOrNull(pos) ?: return
                if (!data.header) {
                    outRect.set(padding.start, padding.top, padding.end, padding.bottom)
                }
            }
        })
        rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The position is read at click time, so a recycled view reports its current row;
                // NO_POSITION (-1) finds no item and is ignored.
                view.setOnClickListener {
                    val pos = rv.getChildAdapterPosition(view)
                    toggleSelection(pos)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
        adapter.attachTo(binding.recyclerView)
    }

    /**
     * Only selects: tapping a selected, disabled or header row does nothing, so a tap never
     * deselects. A new pick clears every other selection in the same section. Example with headers
     * at 0 and 4 and selected {2, 6}: tapping 3 clears 2 (both in section 1), keeps 6, and gives
     * {6, 3}.
     */
    private fun toggleSelection(pos: Int) {
        val items = items?: return
        val item = items.getOrNull(pos)?: return
        if (item.enabled && !item.header && !item.selected) {
            item.selected = true
            adapter.notifyItemChanged(pos)
            val groupIndex = sectionOf(pos)
            val unselectedPos = mutableListOf<Int>()
            selectedPositions.forEach {
                if (groupIndex == sectionOf(it)) {
                    items.getOrNull(it)?.selected = false
                    adapter.notifyItemChanged(it)
                } else {
                    unselectedPos.add(it)
                }
            }
            // Untouched selections stay first and the new position is appended last.
            selectedPositions = unselectedPos.toMutableSet()
            selectedPositions.add(pos)
        }
    }

    /**
     * With headers [0, 4]: pos 2 finds header 4 at index 1, so section 1; pos 6 finds none, so
     * section 2, the list size. A header maps to the section that follows it, and rows before the
     * first header fall in section 0.
     */
    private fun sectionOf(pos: Int): Int {
        return headerPositions.indexOfFirst { pos < it }.takeIf { it != -1 } ?: headerPositions.size
    }

    /**
     * Selections are seeded from the items' selected flags. Several preselected rows in one
     * section all stay until a tap in that section clears them. Null or empty data leaves both
     * lists empty.
     */
    fun setItems(data: List<FilterItem>?) = apply {
        items = data
        headerPositions.clear()
        selectedPositions.clear()
        if (!data.isNullOrEmpty()) {
            data.forEachIndexed { index, item ->
                if (item.header) {
                    headerPositions.add(index)
                }
                if (item.selected) {
                    selectedPositions.add(index)
                }
            }
        }
        adapter.updateData(data)
        adapter.notifyDataSetChanged()
    }
}

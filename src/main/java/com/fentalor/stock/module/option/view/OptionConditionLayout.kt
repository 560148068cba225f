/*
 * Renders one titled group of choices as a grid, with a single selected entry tracked by its
 * position in checked. The layout is built from code with its column count, its entries and an
 * initial selection. refresh must be called to attach the grid. The inner adapter reads the outer
 * data and checked directly, so a click updates that shared state and rebinds every cell.
 */
package com.fentalor.stock.module.option.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.ItemOptionChainSettingsBinding
import com.fentalor.stock.databinding.LayoutItemConditionInfoBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.recycler.CommenDecoration2

/**
 * There is no two-argument constructor, so this view is created from code rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class OptionConditionLayout(
    context: Context,
    attrs: AttributeSet? = null,
    title: String?,
    tag: Int,
    span: Int,
    data: ArrayList<Pair<Int, String>>,
    checked: Int
) : LinearLayout(context, attrs) {
    val span: Int = span
    val data: ArrayList<Pair<Int, String>> = data
    /**
     * The initializer's zero is overwritten by the constructor value in the init block below. The
     * value is a list index, not the pair's first value.
     */
    var checked: Int = 0
    val tag: Int = tag
    val title: String? = title

    init {
        this.checked = checked
    }

    val mAdapter: Adapter by lazy(LazyThreadSafetyMode.NONE) { Adapter(context) }
    val viewBinding: LayoutItemConditionInfoBinding

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = LayoutItemConditionInfoBinding.inflate(inflater, this)
        setPadding(0, DensityUtils.dp2px(24.0f), 0, 0)
        orientation = VERTICAL
        viewBinding.titleView.text = title
    }

    /**
     * The first call sets up the layout manager, the spacing decoration and the adapter. Later
     * calls only notify the adapter, so the decoration is never added twice.
     */
    fun refresh() {
        if (viewBinding.recyclerView.adapter != null) {
            viewBinding.recyclerView.adapter!!.notifyDataSetChanged()
        } else {
            viewBinding.recyclerView.run {
                layoutManager = GridLayoutManager(context, span)
                addItemDecoration(CommenDecoration2(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(10.0f)))
                setAdapter(this@OptionConditionLayout.mAdapter)
            }
        }
    }


    inner class Adapter(context: Context) : RecyclerView.Adapter<Adapter.Holder>() {
        private val inflater = LayoutInflater.from(context)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemOptionChainSettingsBinding.inflate(inflater, parent, false)
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return data.count()
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = data[position]
            holder.bind(data)
        }

        inner class Holder(private val binding: ItemOptionChainSettingsBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    val position = bindingAdapterPosition
                    // Tapping the entry that is already selected does nothing. Otherwise, with
                    // checked at 2 and entry 4 tapped, checked becomes 4, and the full rebind
                    // clears entry 2 and marks entry 4.
                    if (checked != position) {
                        checked = position
                        notifyDataSetChanged()
                    }
                }
            }

            fun bind(pair: Pair<Int, String>) {
                binding.settingsText.text = pair.second
                binding.settingsText.isSelected = checked == this.bindingAdapterPosition
            }
        }
    }
}

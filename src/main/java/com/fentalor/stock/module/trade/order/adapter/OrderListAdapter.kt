/*
 * Shows a mixed list of spacer, footer, "more" and order items in one RecyclerView. Each item's
 * class selects a layout resource, which doubles as the view type and picks the holder. Only order
 * rows take part in single selection: tapping one whose item has no click action of its own
 * toggles selectedPosition, and a full redraw then expands the operation bar on that row alone.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.TodayOrderItemBinding
import item.MoreOrderItem
import item.OrderFooter
import item.OrderItem
import item.OrderSpacer

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds heterogeneous items; any item type that isn't listed in getItemViewType is treated as
     * an OrderItem.
     */
    private val items = mutableListOf<Any>()
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1
    private var onPositionSelectedListener: ((Int) -> Unit)? = null

    /**
     * Tapping the selected row again deselects it. The listener still receives the tapped
     * position, even on deselection.
     */
    private fun selectPosition(it: Int) {
        selectedPosition = if (it == selectedPosition) -1 else it
        notifyDataSetChanged()
        onPositionSelectedListener?.invoke(it)
    }

    /**
     * A null list clears the adapter.
     */
    fun setItems(list: List<Any>?) {
        items.clear()
        list?.let(items::addAll)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        // Returning the layout ID as the view type lets onCreateViewHolder inflate it directly.
        return items.getOrNull(position)?.run {
            when (this) {
                is OrderSpacer -> R.layout.today_final_title
                is OrderFooter -> R.layout.today_order_nofinal_empty_item
                is MoreOrderItem -> R.layout.layout_account_more
                else -> R.layout.today_order_item
            }
        } ?: super.getItemViewType(position)

    }

    fun setOnPositionSelectedListener(listener: ((Int) -> Unit)?) {
        onPositionSelectedListener = listener
    }

    /**
     * Spacer and footer holders have nothing to bind. Only OrderHolder learns whether its position
     * is the selected one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items.getOrNull(position) ?: return
        if (holder is MoreOrderHolder) {
            holder.bind(data as MoreOrderItem)
            return
        }
        (holder as? OrderHolder)?.bind(data as OrderItem, selectedPosition == position) {
            selectPosition(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.today_final_title -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                FinalStateDividerHolder(view)
            }

            R.layout.today_order_nofinal_empty_item -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyHolder(view)

            }

            R.layout.layout_account_more -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                MoreOrderHolder(view)

            }

            else -> {
                val binding = TodayOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderHolder(binding)

            }
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getItems(): List<Any> = items


    /**
     * Collapses any expanded row without calling the selection listener.
     */
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }
}

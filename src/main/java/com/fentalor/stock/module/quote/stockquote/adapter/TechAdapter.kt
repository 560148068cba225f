/*
 * Shows KlineTechConfig.TechItem rows in a RecyclerView that the user can reorder by dragging, via
 * advrecyclerview's DraggableItemAdapter. Each row shows the string for the item's descRes, and
 * descRes also serves as the row's item id, so two items with the same descRes share an id. A drag
 * starts only from a touch inside the row's action view, any drop is allowed, and onMoveItem
 * rewrites mDataList to the new order.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange

class TechAdapter(context: Context?) : DraggableItemAdapter<TechAdapter.TechViewHolder>, SimpleRecyclerAdapter<TechAdapter.TechViewHolder, KlineTechConfig.TechItem>(
    context
) {

    override fun onBindView(holder: TechViewHolder, position: Int) {
        val item = mDataList[position]
        val tech = item.descRes
        holder.titleView.text = ResUtils.getString(tech)
    }

    /**
     * The id follows the item rather than its position, so it stays the same while rows move.
     */
    override fun getItemId(position: Int): Long {
        return mDataList[position].descRes.toLong()
    }

    override fun onCreateView(parent: ViewGroup): TechViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return TechViewHolder(itemView)
    }

    class TechViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_tech)
        val actionView: View = itemView.findViewById(R.id.tv_action)
    }

    // Dragging may only start from within the action view.
    override fun onCheckCanStartDrag(holder: TechViewHolder, index: Int, x: Int, y: Int): Boolean {
        // All four edges are inclusive, so a touch exactly on actionView's right or bottom edge
        // still starts a drag; the bounds are in actionView's parent's coordinates and are
        // compared directly with x and y.
        return holder.actionView.top <= y && y <= holder.actionView.bottom &&
                holder.actionView.left <= x && x <= holder.actionView.right
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // Removing and then inserting shifts the rows in between; e.g. [A, B, C] moved 0 to 2
        // becomes [B, C] and then [B, C, A].
        val item = mDataList.removeAt(fromPosition)
        mDataList.add(toPosition, item)

    }

    /**
     * Null places no limit on how far a row may be dragged within the list.
     */
    override fun onGetItemDraggableRange(holder: TechViewHolder, position: Int): ItemDraggableRange? {
        return null
    }

    /**
     * Every target position accepts a drop.
     */
    override fun onCheckCanDrop(first: Int, second: Int): Boolean {
        return true
    }

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tech_set
    }

}

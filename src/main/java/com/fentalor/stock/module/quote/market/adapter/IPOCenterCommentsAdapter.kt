/*
 * Outer list adapter whose rows each host a horizontal nested list of stock comments. Items and
 * the click callback come from IPOCenterBaseAdapter through getItems and getItemCallback. Each
 * bound row hands its CommentsStockList's list and that callback to the StockCommentAdapter owned
 * by its holder.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import app.util2.UIUtil

class IPOCenterCommentsAdapter : IPOCenterBaseAdapter() {

    class StockCommentListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        /**
         * Created once per holder and reused when the holder is rebound to another row.
         */
        private val adapter:StockCommentAdapter= StockCommentAdapter()
        private val layoutManager:LinearLayoutManager

        init {
            layoutManager= LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // The nested list's item views are recycled when it is detached from the window, as
            // happens when the outer row scrolls away.
            layoutManager.recycleChildrenOnDetach = true
            recyclerView.layoutManager = layoutManager
            // Extra spacing before the first and after the last item
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Worked case: with 5 items, index 0 gets a 14 dp left inset and index 4 a 14
                    // dp right inset. With a single item only the left inset applies, because the
                    // else-if is skipped. A position of NO_POSITION (-1) gets no inset.
                    val index = parent.getChildAdapterPosition(view)
                    if (index == 0) {
                        outRect.left = UIUtil.dpToPx(14f)
                    } else if (parent.adapter?.let { adapter -> index + 1 == adapter.itemCount } == true) {
                        outRect.right = UIUtil.dpToPx(14f)
                    }
                }
            })
            recyclerView.adapter=adapter
        }

        fun bind(data:IPOCenterViewModel.CommentsStockList, listener:((Any) -> Unit)?) {
            // The callback is set before replaceItems so the new items are wired to the current
            // listener.
            adapter.setItemCallback(listener)
            adapter.replaceItems(data.list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ipocenter_comments_stocklist, parent, false)
        return StockCommentListViewHolder(view)
    }
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is not safe: every item must be a CommentsStockList, and an out-of-range null
        // from getOrNull also throws here.
        val stockList = getItems()?.getOrNull(position) as IPOCenterViewModel.CommentsStockList
        (holder as StockCommentListViewHolder).bind(stockList, getItemCallback())
    }
}

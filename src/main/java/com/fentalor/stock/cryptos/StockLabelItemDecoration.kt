/*
 * Adds 12 dp above the first label and 12 dp below the last one. A single-item list gets both, and
 * middle items get no extra offset.
 */
package com.fentalor.stock.cryptos

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil

class StockLabelItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = UIUtil.dpToPx(12f)
        }

        parent.adapter?.let {
            if (position + 1 == it.itemCount) {
                outRect.bottom = UIUtil.dpToPx(12f)
            }
        }
    }
}

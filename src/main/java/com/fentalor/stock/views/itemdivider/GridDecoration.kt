/*
 * Item decoration that spaces grid cells: every item gets bottom and left spacing, except items in
 * the first column, which sit flush left.
 */
package com.fentalor.stock.views.itemdivider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A span count of zero would make the modulo below divide by zero, so no offsets are
        // applied.
        if (spanCount == 0) {
            return
        }
        outRect.bottom = spacing
        outRect.left = spacing
        val position = parent.getChildLayoutPosition(view)
        // For example, with spanCount 3, positions 0, 3 and 6 start a row and get left 0.
        if (position % spanCount == 0) {
            outRect.left = 0
        }
    }

}

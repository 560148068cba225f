/*
 * Item decoration for a grid that spaces items by their type, taken from a list indexed by adapter
 * position, and paints those gaps in the market background color. getItemOffsets reserves the
 * gaps. onDraw then reads them back from the GridLayoutManager and fills each non-zero side, so
 * the two methods must agree on which sides get space.
 */
package com.fentalor.stock.module.quote.market.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.CommodityFragment
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.model.optstock.api.response.CommodityResponse
import app.util2.UIUtil

internal class CommodityItemDecoration(
    private var items: List<Any>,
) : RecyclerView.ItemDecoration() {

    /**
     * Its color is reassigned on every onDraw, so this initial value matters only until the first
     * draw.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResUtils.getColor(R.color.market_background)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The layout position indexes items directly, so items must match the adapter's data in
        // order and size.
        val position = parent.getChildLayoutPosition(view)
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val column = layoutParams.spanIndex
        if (items[position] is CommodityResponse.CommodityCategory) {
            // A category opens a new block with a 10dp gap above it, except in the very first row,
            // and a 1dp line below it.
            outRect.top = if (position == 0) 0 else UIUtil.dpToPx(10f)
            outRect.bottom = UIUtil.dpToPx(1f)
        } else if (items[position] is CommodityResponse.CommodityStock) {
            // Only spans 0 and 1 get a 1dp right divider; any later column has none.
            if (column == 0 || column == 1) {
                outRect.right = UIUtil.dpToPx(1f)
            }
            outRect.bottom = UIUtil.dpToPx(1f)
        } else if (items[position] is CommodityFragment.Placeholder) {
            outRect.bottom = UIUtil.dpToPx(1f)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Reassigned from the color resource on each draw pass.
        backgroundPaint.color = ResUtils.getColor(R.color.market_background)

        val layoutManager = parent.layoutManager as GridLayoutManager
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val top = layoutManager.getTopDecorationHeight(child)
            val right = layoutManager.getRightDecorationWidth(child)
            val bottom = layoutManager.getBottomDecorationHeight(child)

            if (right > 0) {
                c.drawRect(
                    Rect(
                        child.right,
                        child.top,
                        child.right + right,
                        child.bottom,
                    ),
                    backgroundPaint,
                )
            }
            if (top > 0) {
                c.drawRect(
                    Rect(
                        child.left,
                        child.top - top,
                        child.right,
                        child.top,
                    ),
                    backgroundPaint,
                )
            }
            // The bottom strip also extends by the right gap's width, so the corner where a right
            // divider and a bottom divider meet is filled.
            if (bottom > 0) {
                c.drawRect(
                    Rect(
                        child.left,
                        child.bottom,
                        child.right + right,
                        child.bottom + bottom,
                    ),
                    backgroundPaint,
                )
            }
        }
    }
}

/*
 * Draws 0.5dp lines in dividerColor, one across the top of the RecyclerView and one under each
 * attached row. It does this in onDraw, so the lines are painted before the item views. No item
 * offsets are added, so each line starts at a row's bottom edge and lies over the following row.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

class TickItemDecoration : RecyclerView.ItemDecoration() {
    private val dividerHeight: Int = UIUtil.dpToPx(0.5f)
    private val dividerColor: Int = ResUtils.getColor(R.color.dividerColor)
    private val paint: Paint = Paint()

    init {
        paint.color = dividerColor
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val parentWidth: Float = parent.width.toFloat()

        // 在RecyclerView顶部绘制一个分割线
        c.drawRect(0f, 0f, parentWidth, dividerHeight.toFloat(), paint)

        // 在每个ItemView之间绘制一个分割线
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val childBottom: Float = child.bottom.toFloat()
            // Each line spans the full parent width and ignores padding. Only rows currently
            // attached as children get a line.
            c.drawRect(0f, childBottom, parentWidth, childBottom + dividerHeight, paint)
        }
    }



}

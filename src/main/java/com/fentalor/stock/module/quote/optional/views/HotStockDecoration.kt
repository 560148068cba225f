/*
 * Adds spacing around quote cards in a RecyclerView by looking up each view's adapter position in
 * mDatas. QuoteItemBean and QuoteRankBean get 7 dp on every side. QuoteHeaderBean gets 17 dp on
 * top and 3 dp below, and every other item gets no extra offset.
 */
package com.fentalor.stock.module.quote.optional.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil
import com.fentalor.stock.module.quote.api.bean.QuoteBaseBean
import com.fentalor.stock.module.quote.api.bean.QuoteHeaderBean
import com.fentalor.stock.module.quote.api.bean.QuoteItemBean
import com.fentalor.stock.module.quote.api.bean.QuoteRankBean

/**
 * mDatas must be the list backing the adapter; a shorter list throws IndexOutOfBoundsException in
 * getItemOffsets.
 */
class HotStockDecoration(private val mDatas: List<QuoteBaseBean>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        // Views without an adapter position keep the offsets set by super.
        if (index == RecyclerView.NO_POSITION) return
        val item = mDatas[index]
        if (item is QuoteItemBean || item is QuoteRankBean) {
            outRect.set(UIUtil.dpToPx(7f), UIUtil.dpToPx(7f), UIUtil.dpToPx(7f), UIUtil.dpToPx(7f))
        } else if (item is QuoteHeaderBean) {
            // 头部上方留出更大间距
            outRect.set(UIUtil.dpToPx(7f), UIUtil.dpToPx(17f), UIUtil.dpToPx(7f), UIUtil.dpToPx(3f))
        }
    }

}

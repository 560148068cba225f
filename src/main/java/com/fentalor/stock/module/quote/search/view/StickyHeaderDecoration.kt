/*
 * Draws a floating group title over the top of a RecyclerView that uses a LinearLayoutManager.
 * dataList must line up with adapter positions, because onDrawOver reads the first visible item's
 * stickTitle from it by index. The title view is inflated and laid out once, lazily; on each pass
 * it gets new text and is drawn onto the canvas. When the next item starts a new group, the canvas
 * is shifted up so the new group pushes the old title out.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil
import com.fentalor.stock.R
import sticker.StickBase

/**
 * 吸顶装饰：在列表顶部绘制第一个可见项所属分组的标题
 */
open class StickyHeaderDecoration(private val context: Context, private val dataList: List<StickBase>) :
    RecyclerView.ItemDecoration() {

    /**
     * Inflated once and reused. It is never attached to the RecyclerView, only drawn onto its
     * canvas.
     */
    private var headerView: View? = null
    private var titleView: TextView? = null

    // 固定吸顶条高度（46dp）
    private fun getHeaderHeight(): Int = UIUtil.dpToPx(46f)

    // 控制吸顶开关：true 时第一项顶部仍在列表内则不绘制吸顶条
    private fun isStickyEnabled(): Boolean = true

    /**
     * 延迟初始化并按容器尺寸布局 header 布局（懒加载）
     */
    fun ensureHeaderLaidOut(parent: RecyclerView) {
        // Returns early after the first call, so the header keeps the size it measured against the
        // parent at that moment.
        if (headerView != null) return

        headerView = LayoutInflater.from(context)
            .inflate(R.layout.search_item_title, parent, false)

        titleView = headerView?.findViewById(R.id.tv_title)

        // 获取或创建 LayoutParams
        val params = headerView?.layoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        headerView?.layoutParams = params

        // 根据 params 测量
        val widthSpec = when (params.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
        }

        // For a fixed height the layout's own value is ignored, and the 46dp header height is used
        // instead.
        val heightSpec = when (params.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(parent.height - parent.paddingTop - parent.paddingBottom, View.MeasureSpec.EXACTLY)
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(parent.height - parent.paddingTop - parent.paddingBottom, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(getHeaderHeight(), View.MeasureSpec.EXACTLY)
        }

        headerView?.measure(widthSpec, heightSpec)
        // Placed inside the parent's padding so that drawing lines up with the list's content
        // area.
        headerView?.layout(
            parent.paddingLeft,
            parent.paddingTop,
            parent.paddingLeft + (headerView?.measuredWidth ?: 0),
            parent.paddingTop + (headerView?.measuredHeight ?: 0)
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Guards against no visible item (findFirstVisibleItemPosition gives -1) and against
        // dataList being shorter than the adapter.
        if (firstVisiblePosition < 0 || firstVisiblePosition >= dataList.size) return

        val title = dataList[firstVisiblePosition].stickTitle
        // The holder can be absent during layout changes; nothing is drawn then.
        val firstView = parent.findViewHolderForLayoutPosition(firstVisiblePosition)?.itemView ?: return

        // 下一项属于另一分组且已顶到吸顶条时，吸顶条跟随上移
        var shouldRestore = false
        // 严格：只要第一项的顶部落在 parent 内，就不吸顶（跟随滚动）
        if (isStickyEnabled() && firstView.y > 0f) {
            return
        } else {
            val nextPosition = firstVisiblePosition + 1
            if (nextPosition < dataList.size && title != dataList[nextPosition].stickTitle) {
                // Push-up case with a 46px header: an item of height 60 at top -30 has its bottom
                // at 30, so the canvas moves by 30 - 46 = -16 and the header's bottom tracks the
                // item's bottom.
                if (firstView.height + firstView.top < getHeaderHeight()) {
                    canvas.save()
                    shouldRestore = true
                    val translateY = (firstView.height + firstView.top - getHeaderHeight()).toFloat()
                    canvas.translate(0f, translateY)
                }
            }

            // Laid out here, on first draw, when the parent already has its measured size.
            ensureHeaderLaidOut(parent)
            titleView?.text = title
            headerView?.draw(canvas)
        }

        // Undoes the translate so later drawing on this canvas is not shifted.
        if (shouldRestore) {
            canvas.restore()
        }
    }
}

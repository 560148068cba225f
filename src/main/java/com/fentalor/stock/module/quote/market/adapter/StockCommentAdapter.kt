/*
 * Shows IPO-center stock cards, each with a vertically auto-scrolling list of comments. Items come
 * from the base adapter's getItems(), and positions that do not hold a CommentsStock are left
 * unbound. Each holder runs its own timer loop on the main handler. The loop starts when the
 * holder is bound with more than one comment, restarts when the view is attached and stops when it
 * is detached. So only on-screen cards scroll.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemIpocenterCommentsStockBinding
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import com.yx.basic.common.SingleManager

class StockCommentAdapter : IPOCenterBaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ipocenter_comments_stock, parent, false)
        return StockCommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any? = getItems()?.getOrNull(position)
        // Any other item type leaves the holder showing its previous content.
        if (item !is IPOCenterViewModel.CommentsStock) return
        (holder as StockCommentViewHolder).bind(item, getItemCallback())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is StockCommentViewHolder) holder.resumeAutoScroll()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is StockCommentViewHolder) holder.pauseAutoScroll()
    }

    internal class StockCommentViewHolder(view: View) :
        IPOCenterBaseViewHolder<ItemIpocenterCommentsStockBinding, IPOCenterViewModel.CommentsStock>(
            view
        ) {
        /**
         * Created once in init and shared by the nested RecyclerView and the auto-scroll code.
         */
        private val layoutManager: LinearLayoutManager
        private val itemAdapter: StockCommentItemAdapter

        private val scrollOffsetPx = UIUtil.dpToPx(30f)
        private val autoScrollDelay: Long = 3000
        private val animDuration: Long = 1000
        /**
         * Animates one step, then posts itself again after autoScrollDelay, forming a loop until
         * it is removed. It stops on its own once the list holds one item or none.
         */
        private val autoScrollTask: Runnable = object : Runnable {
            override fun run() {
                if (layoutManager.itemCount <= 1) return
                animateScroll()
                SingleManager.getHandlerTools().postMainDelayed(this, autoScrollDelay)
            }
        }

        init {
            layoutManager = LinearLayoutManager(view.context)
            binding?.commentsRv?.layoutManager = layoutManager

            itemAdapter = StockCommentItemAdapter()
            binding?.commentsRv?.adapter = itemAdapter
        }

        /**
         * Any pending scroll task is removed first, so rebinding a recycled holder never leaves
         * two loops running. The loop is posted again only when there are at least two comments.
         */
        fun bind(data: IPOCenterViewModel.CommentsStock, itemCallback: ((Any) -> Unit)?) {
            super.bindClickListener(data, itemCallback)

            SingleManager.getHandlerTools().removeMainCallbacks(autoScrollTask)

            // With no binding, only the click listener is set and no auto-scroll starts.
            if (binding == null) return

            binding.stockNameTv.text = data.name
            binding.stockCodeTv.text = data.code
            binding.stockIntroTv.text = data.intro
            itemAdapter.replaceItems(data.comments)
            itemAdapter.setItemCallback(itemCallback)

            if ((data.comments?.size ?: 0) > 1) {
                SingleManager.getHandlerTools().postMainDelayed(autoScrollTask, autoScrollDelay)
            }
        }

        /**
         * Scrolls over 1000 ms by moving the first visible item up by 0 to 30dp, then snaps back
         * to the top when the step began on the second-to-last item. With 4 comments, a step
         * starting at item 2 ends with a jump to item 0.
         */
        private fun animateScroll() {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            // Captured before the animation starts, so every frame offsets from the same item.
            val isAtScrollBoundBottom = firstVisible == layoutManager.itemCount - 2

            ValueAnimator.ofInt(0, scrollOffsetPx).apply {
                addUpdateListener { animator ->
                    val offset: Int = animator.animatedValue as Int
                    layoutManager.scrollToPositionWithOffset(firstVisible, -offset)

                    // Checked on the frame where the animation reaches its full offset. That frame
                    // is the last one, so the jump happens after the step completes.
                    if (offset == scrollOffsetPx && isAtScrollBoundBottom) {
                        layoutManager.scrollToPosition(0)
                    }
                }
                duration = animDuration
                start()
            }
        }

        /**
         * Removing before posting keeps a single loop even when resume is called twice in a row.
         */
        fun resumeAutoScroll() {
            SingleManager.getHandlerTools().removeMainCallbacks(autoScrollTask)
            SingleManager.getHandlerTools().postMainDelayed(autoScrollTask, autoScrollDelay)
        }

        fun pauseAutoScroll() {
            SingleManager.getHandlerTools().removeMainCallbacks(autoScrollTask)
        }
    }
}

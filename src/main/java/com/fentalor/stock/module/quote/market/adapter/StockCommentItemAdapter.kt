/*
 * Shows IPOCenterViewModel comments in a RecyclerView, one avatar and one line of text per row.
 * replaceItems copies the incoming list, appends its first entry again when there are two or more,
 * stores the result through setItems and redraws every row. onBindViewHolder then reads from
 * getItems and passes each Comment, plus the adapter's item callback, to CommentViewHolder.bind.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.firstItem
import collection.safeGet
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemIpocenterCommentsCommentBinding
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import com.bumptech.glide.Glide

internal class StockCommentItemAdapter : IPOCenterBaseAdapter() {

    override fun replaceItems(list: List<Any?>?) {
        val itemList = mutableListOf<Any?>()
        if (list != null) {
            itemList.addAll(list)
            // repeat an entry at the end so the comment list can loop
            if (list.size > 1) {
                // For [A, B, C] the adapter holds [A, B, C, A]. A one-item list is kept as it is,
                // and a null list leaves the adapter empty.
                itemList.add(list.firstItem())
            }
        }
        setItems(itemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ipocenter_comments_comment, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions and items that aren't Comment return early and leave the
        // holder's views as they were.
        val item = getItems()?.safeGet(position) as? IPOCenterViewModel.Comment
        item ?: return
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
        val viewHolder = holder as CommentViewHolder
        viewHolder.bind(item, getItemCallback())
    }

    class CommentViewHolder(itemView: View) : IPOCenterBaseViewHolder<ItemIpocenterCommentsCommentBinding, IPOCenterViewModel.Comment>(itemView) {

        fun bind(data: IPOCenterViewModel.Comment, onItemClick: ((Any) -> Unit)?) {
            super.bindClickListener(data, onItemClick)
            // The click listener is bound before this check, so a row still reacts to taps even
            // when there is no binding to fill.
            binding ?: return
            // An empty or null avatar gets the default image set directly, so a recycled row does
            // not keep the previous comment's avatar.
            if (data.avatar.isNullOrEmpty()) {
                binding.avatarIv.setImageResource(R.drawable.ic_avatar_default)
            } else {
                Glide.with(itemView.context).load(data.avatar).circleCrop().placeholder(R.drawable.ic_avatar_default).into(binding.avatarIv)
            }
            binding.commentTv.text = data.content
        }
    }
}

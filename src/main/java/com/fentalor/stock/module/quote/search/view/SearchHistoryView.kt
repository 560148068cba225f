/*
 * Shows recent search keywords in a horizontal list with a clear button and forwards taps to an
 * optional OnHistoryListener. setHistory hides the whole view for a null or empty list and hands
 * the list to the SlimAdapter built in init, whose binder sets each keyword's text and click.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchHistoryLayoutBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder

class SearchHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val mViewBinding: SearchHistoryLayoutBinding
    var mAdapter: SlimAdapter? = null
    var mListener: OnHistoryListener? = null


    init {
        inflate(context, R.layout.search_history_layout, this)
        mViewBinding = SearchHistoryLayoutBinding.bind(this)
        // Keywords scroll sideways in one row instead of stacking.
        mViewBinding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        )
        mAdapter =
            SlimAdapter.create().register(
                R.layout.search_item_history, String::class.java
            ) { data, holder ->
                val view = holder
                bindHistoryItem(this@SearchHistoryView, data, view)
            }

        mViewBinding.recyclerView.setAdapter(
            mAdapter
        )
        mViewBinding.ivClearHistory.setOnClickListener {
            onClearClick(this@SearchHistoryView)
        }
    }

    /**
     * The list is passed to the adapter whether or not the view ends up shown.
     */
    fun setHistory(list: List<String?>?){
        setVisibility(if (list != null && !list.isEmpty()) View.VISIBLE else View.GONE)
        if (mAdapter != null) {
            mAdapter!!.updateData(list)
        }
    }

    /**
     * onItemClick receives the tapped keyword unchanged; onClear fires from the clear icon.
     */
    interface OnHistoryListener {
        /**
         * 搜索历史的点击事件
         */
        fun onItemClick(keyword: String)

        /**
         * 清除搜索历史
         */
        fun onClear()
    }

    companion object {
        /**
         * Row taps and the clear button do nothing until mListener is set.
         */
        private fun onHistoryClick(owner: SearchHistoryView, data: String, v: View) {
            if (owner.mListener != null) {
                owner.mListener!!.onItemClick(data)
            }
        }

        private fun onClearClick(owner: SearchHistoryView) {
            if (owner.mListener != null) {
                owner.mListener!!.onClear()
            }
        }

        private fun bindHistoryItem(
            owner: SearchHistoryView,
            data: String,
            holder: SlimViewHolder<*>
        ) {
            // The divider is hidden on the first row so it only separates neighbours; three
            // keywords show dividers on rows 1 and 2.
            holder.visibility(
                R.id.divider,
                if (holder.position == 0) View.GONE else View.VISIBLE
            )
            holder.text(R.id.tv_name, data)
            holder.itemView.setOnClickListener {
               onHistoryClick(owner, data, it)
            }
        }
    }
}

/*
 * Binds CompareStock entries to search result rows. Each row shows the stock name and a code with
 * the market appended, and highlights where the current search keyword appears in either.
 * setSearchKeyword only stores the keyword, and rows use it on their next bind, so the list has to
 * be rebound after the keyword changes. The action icon on each row shows the entry's flagged
 * state.
 */
package com.fentalor.stock.module.quote.kcompare

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.views.SpanTextView
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter
import app.quote.compare.CompareStock
import java.util.Locale

class KSearchAdapter(context: Context?) :
    SimpleRecyclerAdapter<KSearchAdapter.ItemViewHolder, CompareStock>(context) {
    private var searchKeyword: String? = null

    override fun onCreateView(parent: ViewGroup): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.chart_compare_search_item, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindView(holder: ItemViewHolder, position: Int) {
        // A null entry returns early and leaves the views as they were last bound.
        val compareStock = mDataList[position] ?: return
        val stock = compareStock.stock
        // stock and its name are asserted non-null, so a missing value throws here.
        holder.nameView.text = stock!!.name
        val nameMatchIndex: Int = findMatchIndex(searchKeyword, stock.name!!)
        // The span starts at the match and covers the keyword's length. Example: keyword "ab" in
        // "Cab" colors indexes 1 to 3.
        if (nameMatchIndex != -1) {
            holder.nameView.setSpanColor(
                ContextCompat.getColor(mContext, R.color.textColorPrimary),
                nameMatchIndex, nameMatchIndex + searchKeyword!!.length
            )
        }
        // Example: code 600000 with market sh gives 600000.SH. The keyword is matched against this
        // combined text too, so a search can match the market suffix.
        val code =
            stock.code + "." + stock.market!!.uppercase(Locale.ROOT)
        holder.codeView.text = code
        val codeMatchIndex: Int = findMatchIndex(searchKeyword, code)
        if (codeMatchIndex != -1) {
            holder.codeView.setSpanColor(
                ContextCompat.getColor(mContext, R.color.textColorPrimary),
                codeMatchIndex, codeMatchIndex + searchKeyword!!.length
            )
        }
        // Flagged entries show the delete icon and all others show the add icon.
        holder.actionView.setImageResource(
            if (compareStock.flagged) R.drawable.ic_delete else R.drawable.ic_warning_add
        )
    }

    fun getSearchKeyword(): String? {
        return searchKeyword
    }

    fun setSearchKeyword(searchKeyword: String?) {
        this.searchKeyword = searchKeyword
    }

    /**
     * Case-insensitive position of the keyword in the content, or -1 if either is empty or not found
     */
    private fun findMatchIndex(keyword: String?, content: String): Int {
        // Both strings are uppercased with Locale.ROOT, and only the first occurrence is returned.
        return if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) -1
        else content.uppercase(Locale.ROOT).indexOf(keyword!!.uppercase(Locale.ROOT))
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: SpanTextView = itemView.findViewById(R.id.stock_name_tv)
        val codeView: SpanTextView = itemView.findViewById(R.id.stock_code_tv)
        val actionView: ImageView = itemView.findViewById(R.id.iv_action)
    }
}

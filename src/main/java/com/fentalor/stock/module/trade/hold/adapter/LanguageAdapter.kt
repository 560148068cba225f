/*
 * Shows an array of language labels as rows, highlights the one equal to the selected language and
 * reports taps by position to an optional listener. Rows are inflated from one layout, and each
 * holder caches its text and divider views, which onBindViewHolder restyles on every bind.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.IndexSelectListener

class LanguageAdapter(
    private val mContext: Context,
    private val selectedLanguage: String?,
    private val mItems: Array<CharSequence>,
    private val listener: IndexSelectListener?
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount() = mItems.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        // Compares string content, so a null selectedLanguage highlights no row, and repeated
        // equal labels would all be highlighted.
        if (selectedLanguage == mItems[position].toString()) {
            holder.textView?.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
        } else {
            holder.textView?.setTextColor(ResUtils.getColor(R.color.dark_default_text_color))
        }
        holder.textView?.text = mItems[position]
        holder.textView?.setOnClickListener {
            listener?.onIndexSelected(position)
        }

        // Only the last row hides its divider; both branches are needed because a recycled holder
        // keeps the visibility from its previous bind. With three items, only position 2 is GONE.
        if (position == mItems.size - 1) {
            holder.dividerView?.setVisibility(View.GONE)
        } else {
            holder.dividerView?.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        return LanguageHolder(inflater.inflate(R.layout.language_item, parent, false))
    }

    inner class LanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.text_tv)
        val dividerView = itemView.findViewById<View>(R.id.divider_view)
    }
}

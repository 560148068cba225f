/*
 * Shows a fixed list of ModuleEntrancePage objects, one USEntranceHolder per page. A tap on a
 * page's slot is passed to the matching entrance item's own click listener.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.safeGet
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage

class USMarketEntranceAdapter(
    private val context: Context,
    private val pages: List<ModuleEntrancePage>
) : RecyclerView.Adapter<USEntranceHolder>() {

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): USEntranceHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_market_entrance_new, parent, false)
        val entranceHolder = USEntranceHolder(view)
        // Listeners are set only once per holder, so they read adapterPosition at click time to
        // find the page bound now. A tap on the third slot (index 2) of page 1 calls that page's
        // item 2 clickListener. Nothing happens when either safeGet finds no item.
        entranceHolder.layouts.forEachIndexed { index, view ->
            view.setOnClickListener {
                val adapterPosition: Int = entranceHolder.adapterPosition
                val page = pages.safeGet(adapterPosition)
                val item = page?.entranceItemList?.safeGet(index)
                if (item != null) {
                    item.clickListener.onClick(it)
                }
            }
        }
        return entranceHolder
    }

    override fun onBindViewHolder(holder: USEntranceHolder, i: Int) {
        val entry = pages.get(i)
        holder.bindPage(entry)
    }
}

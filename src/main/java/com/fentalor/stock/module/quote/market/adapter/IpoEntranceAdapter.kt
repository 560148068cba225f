/*
 * Binds ModuleEntrancePage objects through IpoEntranceHolder. Click listeners are attached once
 * per holder at creation, one per entrance slot. On a click, the page is looked up through the
 * holder's current adapterPosition, so a recycled holder acts on the page it now shows. A click
 * clears the item's new-message flag, hides that slot's badge, then calls the item's own listener.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage

class IpoEntranceAdapter(
    private val context: Context,
    private val entrancePages: List<ModuleEntrancePage>
) : RecyclerView.Adapter<IpoEntranceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpoEntranceHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_ipo_operation, parent, false)
        val holder = IpoEntranceHolder(view)

        // Each listener captures only the slot index i; bindPage does not rewire listeners.
        for (i in holder.entranceLayouts.indices) {
            holder.entranceLayouts[i].setOnClickListener { v ->
                handleItemClick(holder, this, i, v)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return entrancePages.size
    }

    override fun onBindViewHolder(holder: IpoEntranceHolder, position: Int) {
        holder.bindPage(entrancePages[position])
    }

    // Clears the new-message badge of the clicked entrance before forwarding the click
    private fun handleItemClick(holder: IpoEntranceHolder, adapter: IpoEntranceAdapter, position: Int, v: View) {
        adapter.entrancePages.run{
            // adapterPosition is -1 when the holder is not bound, and then getOrNull yields null
            // and the click is ignored.
            adapter.entrancePages.getOrNull(holder.adapterPosition)?.let { page->
                page.entranceItemList.run{
                    this.getOrNull(position)?.let{ item->
                        item.showNewMsg = false
                        holder.newMsgIcons.getOrNull(position)?.visibility = View.GONE
                        item.clickListener.onClick(v)

                    }
                }
            }
        }
    }
}

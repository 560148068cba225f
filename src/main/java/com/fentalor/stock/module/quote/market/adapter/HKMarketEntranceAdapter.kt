/*
 * Shows a list of ModuleEntrancePage values, one HKEntranceHolder per page. Click handling is
 * split between creation time and click time. When a holder is created, each slot container gets a
 * listener bound to its fixed slot index. When a slot is tapped, the page is found from the
 * holder's current adapter position, so recycled holders need no new listeners.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntranceItem
import com.fentalor.stock.bean.market.ModuleEntrancePage

class HKMarketEntranceAdapter(
    private val context: Context,
    private val pages: List<ModuleEntrancePage>
) : RecyclerView.Adapter<HKEntranceHolder>() {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HKEntranceHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_market_entrance_new, parent, false)
        val holder = HKEntranceHolder(view)
        var entranceIndex = 0

        for (layout in holder.entranceLayouts) {
            // Copied to a val so each listener keeps its own slot index rather than the counter's
            // last value.
            val index = entranceIndex++
            layout.setOnClickListener { dispatchItemClick(holder, this, index, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: HKEntranceHolder, position: Int) {
        holder.bind(pages[position])
    }

    companion object {
        // 点击事件，通过点击事件的 Listener 来完成的
        private fun dispatchItemClick(
            holder: HKEntranceHolder,
            adapter: HKMarketEntranceAdapter,
            modelIndex: Int,
            view: View
        ) {
            //1 确定  点击的holder屬於哪個ModuleEntrancePage
            val entranceModuleIndex = holder.adapterPosition

            var entrancePage: ModuleEntrancePage? =
                adapter.pages.getOrNull(entranceModuleIndex)

            //2 在ModuleEntrancePage確定點的item的事件
            if (entrancePage != null) {
                val itemList: List<ModuleEntranceItem>? = entrancePage.entranceItemList
                if (itemList != null) {
                    // A tap on a slot with no item, such as slot 5 on a page of three, does
                    // nothing.
                    val item: ModuleEntranceItem? =
                        itemList.getOrNull(modelIndex)
                    if (item != null) {
                        // The item's own listener receives the tapped container view.
                        item.clickListener.onClick(view)
                    }
                }
            }
        }
    }
}

/*
 * Holds a RecyclerView adapter for share items. Each row is inflated from common_item_share, and
 * its holder looks up the child views once, when the holder is created. The item list is private
 * to ShareAdapter, so a subclass such as CreateAdapter1 keeps its own list and overrides the bind
 * step.
 */
package com.fentalor.stock.module.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import share.ShareItem

open class LayoutHandler {
    class CreateAdapter1: LayoutHandler.ShareAdapter() {
        private lateinit var items3: MutableList<ShareItem>

        public override fun onBindViewHolder(holder: LayoutHandler.ShareAdapter.ShareViewHolder, position: Int) {
            val curPoint = items3[position]
            var x = holder.container
            x!!
            throw NullPointerException()
        }
    }

    open class ShareAdapter : RecyclerView.Adapter<LayoutHandler.ShareAdapter.ShareViewHolder>() {
        private var items: MutableList<ShareItem> = mutableListOf()

        public override fun getItemCount(): Int {
            // items starts empty, so no rows are shown until it holds entries.
            return this.items.size
        }

        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHandler.ShareAdapter.ShareViewHolder {
            // Inflated with no parent, so the row is created detached, and the RecyclerView
            // attaches it after the holder is returned.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.common_item_share, null, false)
            return LayoutHandler.ShareAdapter.ShareViewHolder(v)
        }

        public override fun onBindViewHolder(holder: LayoutHandler.ShareAdapter.ShareViewHolder, position: Int) {
        }

        class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each reference is nullable because findViewById returns null when the row lacks that
             * id; only container is visible outside the holder.
             */
            val container: FrameLayout?
            private val tieContainer: LinearLayout?
            private val othersFl: FrameLayout?
            private val icon: ImageView?
            private val name: TextView?

            init {
                container = itemView.findViewById(R.id.container)
                tieContainer = itemView.findViewById(R.id.tie_container)
                othersFl = itemView.findViewById(R.id.others_fl)
                icon = itemView.findViewById(R.id.icon)
                name = itemView.findViewById(R.id.name)
            }
        }
    }
}

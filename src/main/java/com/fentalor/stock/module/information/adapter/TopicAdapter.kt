/*
 * Supplies topic rows to a RecyclerView, creating each TopicHolder with the adapter's vote
 * listener and letting it bind the Topic at the given position. Tapping a row opens a web view
 * whose address is built from that topic's topic_id.
 */
package com.fentalor.stock.module.information.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Topic
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.UrlUtils

/**
 * topics starts empty, so the RecyclerView sees no items until it is assigned.
 */
class TopicAdapter : RecyclerView.Adapter<TopicHolder>() {
    private var context: Context? = null
    private var voteListener: Consumer<String>? = null
    private var topics: MutableList<Topic> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder {
        // Context is taken from the parent here and reused by the click handler to start the web
        // activity.
        context = parent.context
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false)
        val viewHolder = TopicHolder(voteListener, view)
        view.setOnClickListener {
            // The position is read at click time so it follows moved rows; getOrNull ignores a row
            // whose position is no longer valid.
            val position = viewHolder.getAdapterPosition()
            val topic = topics.getOrNull(position)
            if (topic != null) {
                // For topic_id "42" the path "/hqzx/smart/topic.html#/detail/42" goes through
                // UrlUtils.buildMainUrl and opens with an empty title.
                CommonWebViewActivity.startWithTitleAndUrl(
                    context, "", UrlUtils.buildMainUrl(
                        String.format(
                            "/hqzx/smart/topic.html#/detail/%s",
                            topic!!.topic_id
                        )
                    )
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: TopicHolder, position: Int) {
        holder.bind(this.topics.get(position))
    }

    override fun getItemCount(): Int {
        return topics.size
    }
}

/*
 * Binds one Topic into a recycled row: title, optional tag icon, optional two-option vote, up to
 * two comment previews, a comment count label and up to two stock tags. Views are looked up once
 * in the constructor and the vote listener is attached then, so bind only sets content. Because
 * rows are recycled, every section sets its visibility on both branches, so nothing shown for an
 * earlier topic leaks into a later one. The vote and the second comment share space: the second
 * comment shows only when no vote is shown. Tapping a stock tag opens that stock's detail screen
 * by market and symbol.
 */
package com.fentalor.stock.module.information.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Comment
import com.fentalor.stock.module.information.api.response.Topic
import com.fentalor.stock.module.information.api.response.TopicStock
import com.fentalor.stock.module.information.views.TopicVoteView
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.ItemViewHolder
import com.fentalor.stock.views.TagFlowLayout
import com.fentalor.stock.views.adapter.SelectableListAdapter
import com.yx.basic.common.GlobalConfig
import com.bumptech.glide.Glide
import app.util2.AppUtils2
import java.util.Locale

class TopicHolder(voteListener: Consumer<String>?, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.topic_title)
    private val commentAllView: TextView = itemView.findViewById(R.id.topic_comment_all)
    private val topicIconView: ImageView = itemView.findViewById(R.id.iv_topic_icon)
    private val voteView: TopicVoteView = itemView.findViewById(R.id.topic_vote)
    private val comment1Group: Group = itemView.findViewById(R.id.topic_group_comment_1)
    private val comment2Group: Group = itemView.findViewById(R.id.topic_group_comment_2)
    private val comment1Title: TextView = itemView.findViewById(R.id.topic_comment_title_1)
    private val comment1Icon: ImageView = itemView.findViewById(R.id.topic_comment_icon_1)
    private val comment2Title: TextView = itemView.findViewById(R.id.topic_comment_title_2)
    private val comment2Icon: ImageView = itemView.findViewById(R.id.topic_comment_icon_2)
    private val stockTagLayout: TagFlowLayout = itemView.findViewById(R.id.topic_quote_container)

    /**
     * The listener is given to the vote view once per holder rather than on every bind.
     */
    init {
        voteView.voteListener = voteListener
    }

    fun bind(topic: Topic) {
        val tagUrl = if (topic.tag == null) null else topic.tag!!.tag_addr
        titleView.text = topic.topic_title
        // An absent tag or an empty tag address hides the icon; otherwise Glide loads the address
        // with a placeholder until it arrives.
        if (TextUtils.isEmpty(tagUrl)) {
            topicIconView.visibility = View.GONE
        } else {
            topicIconView.visibility = View.VISIBLE
            Glide.with(itemView.context).load(tagUrl).placeholder(R.drawable.ic_topic_icon)
                .into(topicIconView)
        }
        val vote = topic.vote
        // The vote is shown only when it has exactly two items; one or three items hide it just as
        // a missing vote does.
        if (vote != null && vote.vote_item != null && vote.vote_item!!.size == 2) {
            voteView.visibility = View.VISIBLE
            voteView.bindVote(vote, topic.topic_id)
        } else {
            voteView.visibility = View.GONE
        }
        val comments: MutableList<Comment?>? =
            topic.comment

        val comment1 =  // 首先绑定第一条评论
            if (comments == null) null else comments.getOrNull(0)

        // 判断评论
        if (comment1 == null) {
            comment1Group.visibility = View.GONE
        } else {
            comment1Group.visibility = View.VISIBLE
            comment1Title.text = comment1.content
            ImageLoadUtil.loadWithResourcePlaceholder(
                itemView.context, comment1.head_image,
                comment1Icon, R.drawable.ic_mine_avatar_default
            )
        }
        val comment2 =  // 判断第二条评论
            if (comments == null) null else comments.getOrNull(1)
        if (comment2 != null) {
            // This repeats the vote check above, so the second comment appears only when the vote
            // is hidden: a topic with a two-item vote shows at most one comment.
            if (vote == null || vote.vote_item == null || vote.vote_item!!.size != 2) {
                comment2Group.visibility = View.VISIBLE
                comment2Title.text = comment2.content
                ImageLoadUtil.loadWithResourcePlaceholder(
                    itemView.context, comment2.head_image,
                    comment2Icon, R.drawable.ic_mine_avatar_default
                )
            } else {
                comment2Group.visibility = View.GONE
            }
        } else {
            comment2Group.visibility = View.GONE
        }
        // Environment type 3 shows a fixed "more comments" label instead of a count.
        if (GlobalConfig.getEnvironmentType() == 3) {
            commentAllView.text = ResUtils.getString(
                R.string.look_at_more_comment
            )
        } else {
            // A zero count passes an empty string to the format, so no "0" appears in the label.
            if (topic.comment_count == 0) {
                commentAllView.text =
                    ResUtils.getFormattedString(
                        R.string.topic_comment_all,
                        ""
                    )
            } else {
                commentAllView.text =
                    ResUtils.getFormattedString(
                        R.string.topic_comment_all,
                        topic.comment_count.toString()
                    )
            }
        }
        val stockList = topic.stock_list
        if (stockList == null || stockList.isEmpty()) {
            stockTagLayout.visibility = View.GONE
        } else {
            stockTagLayout.visibility = View.VISIBLE
            // Only the first two stocks are shown: a list of five gives limit 2 and showList
            // holding indexes 0 and 1.
            val limit = stockList.size.coerceAtMost(2)
            val showList =
                stockList.subList(0, limit)
            stockTagLayout.adapter = object :
                SelectableListAdapter<TopicStock>(
                    showList
                ) {
                @SuppressLint("SetTextI18n")
                override fun createItemView(
                    parent: ItemViewHolder,
                    position: Int, bean: TopicStock
                ): View {
                    val view = LayoutInflater.from(
                        itemView.context
                    ).inflate(
                        R.layout.item_topic_stock,
                        stockTagLayout, false
                    )
                    val layoutParams = view.layoutParams
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    // Every tag but the last shown gets an 8dp end margin, so with two tags only
                    // the first has a gap after it.
                    marginLayoutParams.marginEnd = if (position != limit - 1) DensityUtils.dp2px(
                        8f
                    ) else 0
                    view.layoutParams = marginLayoutParams
                    val nameView: TextView = view.findViewById(R.id.stock_name_tv)
                    val codeView: TextView = view.findViewById(R.id.stock_code_tv)
                    val chgView: TextView = view.findViewById(R.id.stock_chg_tv)
                    nameView.text = bean.name
                    // For symbol "700" and market "hk" the label reads "(700.HK)"; the market is
                    // upper-cased with the default locale.
                    codeView.text =
                        "(" + bean.symbol + "." + bean.market.uppercase(
                            Locale.getDefault()
                        ) + ")"
                    // pctchng is divided by 100 before being formatted to two decimals with a "%"
                    // suffix, and its raw value picks the text color.
                    chgView.text =
                        AppUtils2.formatFixed(
                            2,
                            bean.pctchng / 100
                        ) + "%"
                    chgView.setTextColor(
                        StockUtils.getPriceColor(bean.pctchng)
                    )
                    return view
                }
            }
            // The tag position indexes the full stockList; since only its first two entries are
            // shown, this picks the same stock that was drawn.
            stockTagLayout.setOnTagClickListener l@ { view, position, parent ->
                val stock = stockList.getOrNull(position)
                if (stock != null) {
                    StockDetailActivity.startActivity(
                        itemView.context,
                        stock.market,
                        stock.symbol
                    )
                }
                // Returning true reports the tap as handled.
                true
            }
        }
    }
}

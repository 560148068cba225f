/*
 * Shows warrant broker score rows in a LinkRecyclerView, each row a name plus several metrics
 * inside a horizontal scroller. New data comes in through setItems and a column choice through
 * updateSort. Both reorder the current list in place and then redraw every row. The chosen column
 * and direction stay in sortMode and sortDescending, so a later setItems reuses the last order.
 * Each view holder looks up its TextViews once, and bind turns every nullable metric into text,
 * showing "--" for a missing value or a missing row.
 */
package com.fentalor.stock.module.quote.warrant.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkRecyclerAdapter
import com.fentalor.stock.views.linkscroll.LinkRecyclerView
import java.util.Collections

class WarrantBrokerScoreAdapter(recyclerView: LinkRecyclerView) :
    LinkRecyclerAdapter<WarrantBrokerScoreAdapter.RankItemViewHolder>(
        recyclerView
    ) {
    /**
     * setItems stores the caller's list itself, so sorting reorders that same list for the caller.
     * It must therefore be a list that Collections.sort can modify.
     */
    private var items: List<WarrantBrokerScoreResponse.ListBean> = emptyList()
    /**
     * Column code read by getSortValue; 0, and any value outside 1 to 7, falls through to score.
     */
    private var sortMode = 0
    private var sortDescending = false
    fun setItems(dataList: List<WarrantBrokerScoreResponse.ListBean>) {
        // While isRefreshEnabled is false, the incoming list is dropped and the rows shown stay
        // unchanged.
        if (isRefreshEnabled) {
            items = dataList
            sortItems()
        }
    }

    fun updateSort(mode: Int, descending: Boolean) {
        sortMode = mode
        sortDescending = descending
        sortItems()
    }

    private fun sortItems() {
        // Both keys come from getSortValue, so nulls compare as 0.0; sortDescending only swaps
        // which value Double.compare receives first.
        Collections.sort(items) { bean1, bean2 ->
            val value1 = getSortValue(bean1)
            val value2 = getSortValue(bean2)
            if (sortDescending) {
                java.lang.Double.compare(value1, value2)
            } else {
                java.lang.Double.compare(value2, value1)
            }
        }
        // A sort can move any row, so every row is redrawn rather than a changed range.
        notifyDataSetChanged()
    }

    // Picks the value of the sort column; any other mode sorts by score.
    private fun getSortValue(item: WarrantBrokerScoreResponse.ListBean): Double {
        return when (sortMode) {
            // Each field is coalesced to 0.0 first, so a row missing the chosen metric sorts as if
            // its value were zero.
            1 -> (item.avgSpread ?: 0.0).toDouble()
            2 -> (item.openOnTime ?: 0.0).toDouble()
            3 -> (item.liquidity ?: 0.0).toDouble()
            4 -> (item.oneTickSpreadProducts
                ?: 0.0).toDouble()

            5 -> (item.oneTickSpreadDuration
                ?: 0.0).toDouble()

            6 -> (item.avgAmount ?: 0.0).toDouble()
            7 -> (item.avgVolume ?: 0.0).toDouble()
            else -> {
                (item.score ?: 0.0).toDouble()
            }
        }
    }

    override fun bindItem(holder: RankItemViewHolder, i: Int) {
        // itemAt guards the position, so an index outside items yields a row of placeholders
        // instead of an exception.
        holder.bind(itemAt(i))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RankItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to parent itself; parent is
        // still passed so the layout's root parameters resolve.
        return RankItemViewHolder(
            inflater.inflate(
                R.layout.layout_warrant_broker_score_rank_item,
                parent,
                false
            )
        )
    }

    private fun itemAt(i: Int): WarrantBrokerScoreResponse.ListBean? {
        return if (i in 0 until items.size) items[i] else null
    }

    inner class RankItemViewHolder(view: View) :
        LinkRecyclerAdapter.LinkViewHolder(view) {
        /**
         * Every view is nullable and used through ?., so a layout lacking an id leaves that column
         * blank instead of crashing.
         */
        private val amountTv: TextView?
        private val accountPriceDiffTv: TextView?
        private val avgPriceDiffTv: TextView?
        private val flowAmountTv: TextView?
        private val nameTv: TextView?
        private val onTimeOpenRateTv: TextView?
        private val priceDiffTimeRateTv: TextView?
        private val zaldavexScoreTv: TextView?
        private val scrollLayout: LinkHorizontalScrollView?
        private val volumeTv: TextView?

        init {
            scrollLayout =
                itemView.findViewById(R.id.scroll_layout)
            nameTv = itemView.findViewById(R.id.name_tv)
            zaldavexScoreTv = itemView.findViewById(R.id.zaldavex_score_tv)
            avgPriceDiffTv = itemView.findViewById(R.id.avg_price_diff_tv)
            onTimeOpenRateTv = itemView.findViewById(R.id.on_time_open_rate_tv)
            flowAmountTv = itemView.findViewById(R.id.flow_amount_tv)
            accountPriceDiffTv = itemView.findViewById(R.id.account_price_diff_tv)
            priceDiffTimeRateTv =
                itemView.findViewById(R.id.price_diff_time_rate_tv)
            amountTv = itemView.findViewById(R.id.amount_tv)
            volumeTv = itemView.findViewById(R.id.volume_tv)
        }

        /**
         * Hands the row's horizontal scroller to LinkViewHolder; it is null if the layout has no
         * scroll_layout.
         */
        override val scrollView: LinkHorizontalScrollView?
            get() = scrollLayout

        fun bind(bean: WarrantBrokerScoreResponse.ListBean?) {
            if (bean != null) {
                nameTv?.text = bean.name
                val score = bean.score
                // The score is truncated, not rounded: 87.9 shows as 87.
                zaldavexScoreTv?.text = if (score != null) {
                    score.toInt().toString()
                } else {
                    "--"
                }
                val avgVolume = bean.avgVolume
                // Volume is compacted and then put into the stock_unit_str template; a null result
                // from that call also gives "--".
                volumeTv?.text = if (avgVolume != null) {
                    ResUtils.getFormattedString(
                        R.string.stock_unit_str, QuoteTextFormatter.formatCompactAmountPlain(avgVolume)
                    ) ?: "--"
                } else {
                    "--"
                }
                val avgAmount = bean.avgAmount
                amountTv?.text = if (avgAmount != null) {
                    QuoteTextFormatter.formatAmount(avgAmount) ?: "--"
                } else {
                    "--"
                }
                val liquidity = bean.liquidity
                flowAmountTv?.text = if (liquidity != null) {
                    QuoteTextFormatter.formatCompactAmountPlain(liquidity) ?: "--"
                } else {
                    "--"
                }
                val openOnTime = bean.openOnTime
                // The fraction is scaled to a percentage, e.g. 0.9512 becomes 95.12 before
                // formatFixed(2, ...) and the % suffix.
                onTimeOpenRateTv?.text = if (openOnTime != null) {
                    AppUtils2.formatFixed(
                        2, (openOnTime * 100.0)
                    ) + "%"
                } else {
                    "--"
                }
                val avgSpread = bean.avgSpread
                avgPriceDiffTv?.text = if (avgSpread != null) {
                    AppUtils2.formatFixed(2, avgSpread) ?: "--"
                } else {
                    "--"
                }
                val diffProducts = bean.oneTickSpreadProducts
                // Shown as a whole number, so 3.0 becomes 3.
                accountPriceDiffTv?.text = if (diffProducts != null) {
                    diffProducts.toInt().toString()
                } else {
                    "--"
                }
                val oneTickSpreadDuration =
                    bean.oneTickSpreadDuration
                // Scaled by 100 and given a % suffix, like the on-time rate.
                priceDiffTimeRateTv?.text = if (oneTickSpreadDuration != null) {
                    AppUtils2.formatFixed(
                        2,
                        oneTickSpreadDuration * 100.0
                    ) + "%"
                } else {
                    "--"
                }
                // Skips the placeholder block below, which applies only to a null bean.
                return
            }
            // A null bean still overwrites every field, so a recycled holder never shows the
            // previous row's values.
            nameTv?.text = "--"
            zaldavexScoreTv?.text = "--"
            volumeTv?.text = "--"
            amountTv?.text = "--"
            flowAmountTv?.text = "--"
            avgPriceDiffTv?.text = "--"
            onTimeOpenRateTv?.text = "--"
            accountPriceDiffTv?.text = "--"
            priceDiffTimeRateTv?.text = "--"
        }
    }
}

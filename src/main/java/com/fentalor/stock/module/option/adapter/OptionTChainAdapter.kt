/*
 * Shows an option T-chain, with the strike price in the middle, call data on the left and put data
 * on the right, in a RecyclerView adapter. Rows live in a SortedList ordered by ascending strike.
 * The list's callback sends notify calls to this adapter, so callers change rows through `items`
 * and the screen follows. A full bind fills both sides through OptionFormatter. A bind with
 * payloads only recolours the strike, left and right backgrounds from underlyingPrice, and taps on
 * either half report the row position through callbacks set by setClickListeners.
 */
package com.fentalor.stock.module.option.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.optionchain.OptionTChain
import com.fentalor.stock.R
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.svscroll.CVRecyclerAdapter
import com.fentalor.stock.views.svscroll.CVRecyclerViewHolder
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionTChainAdapter(context: Context) :
    CVRecyclerAdapter<OptionTChain, OptionTChainAdapter.OptionTChainViewHolder>(
        context,
        R.layout.item_option_tchain,
        intArrayOf(R.id.left_view, R.id.right_view)
    ) {

    /**
     * The callback is tied to this adapter, so each add, remove or updateItemAt on the list is
     * sent on as a RecyclerView notify call. getChangePayload is not overridden, so these
     * notifications carry no payload and lead to a full rebind.
     */
    private val items2 = SortedList(OptionTChain::class.java, object : SortedListAdapterCallback<OptionTChain>(this) {
        override fun compare(o1: OptionTChain, o2: OptionTChain): Int {
            // 行权价只有正序。
            return if (o1.strikePrice > o2.strikePrice) 1 else if (o1.strikePrice < o2.strikePrice) -1 else 0
        }

        override fun areItemsTheSame(item1: OptionTChain, item2: OptionTChain): Boolean {
            // Identity is the strike plus the call's isCaFlag, so two rows at one strike stay
            // separate when that flag differs. Adding a row with the same strike and flag replaces
            // the old one instead of duplicating it.
            return item1.strikePrice == item2.strikePrice && (item1.call.isCaFlag == item2.call.isCaFlag)
        }

        override fun areContentsTheSame(oldItem: OptionTChain, newItem: OptionTChain): Boolean {
            // Both sides are compared, so a change on either the call or the put marks the row as
            // changed and rebinds it.
            return OptionFormatter.isSameContent(oldItem.call, newItem.call) && OptionFormatter.isSameContent(oldItem.put, newItem.put)
        }
    })

    /**
     * Returns the same SortedList instance, not a copy, so callers mutate the adapter's data
     * directly through it.
     */
    val items: SortedList<OptionTChain>
        get() {
            return items2
        }

    /**
     * Read at bind time to pick the background colours. Setting it does not refresh any rows, so
     * the caller must notify the adapter afterwards.
     */
    var underlyingPrice = 0.0

    /**
     * Receives the adapter position when the left half is tapped. If it is null, taps do nothing.
     */
    private var onLeftClick: ((Int) -> Unit)? = null

    private var onRightClick: ((Int) -> Unit)? = null

    init {
        // Hands the list to CVRecyclerAdapter. This runs after items2 is built because Kotlin runs
        // initializers in declaration order.
        setItems(items2)
    }

    /**
     * Either callback may be passed as null to clear it.
     */
    fun setClickListeners(onLeftClick: ((Int) -> Unit)?, onRightClick: ((Int) -> Unit)?) {
        this.onLeftClick = onLeftClick
        this.onRightClick = onRightClick
    }


    override fun onBindViewHolder(
        holder: OptionTChainViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // RecyclerView passes an empty payload list for plain change notifications, which leads to
        // a full rebind of every field.
        if (payloads.isEmpty()) {
            holder.bindItem2(position, getItem(position))
        } else {
            //刷新背景色
            val item = getItem(position)
            val call = item?.call
            val put = item?.put
            // The payload path only resets the three backgrounds with the same formatter calls as
            // bindItem2, leaving all texts as they were.
            holder.strikePriceView.setBackgroundColor(
                OptionFormatter.strikeColor(
                    item,
                    underlyingPrice
                )
            )
            holder.leftView.setBackgroundColor(
                OptionFormatter.strikeDownColor(
                    item,
                    underlyingPrice
                )
            )
            holder.rightView.setBackgroundColor(
                OptionFormatter.strikeHighlightColor(
                    item,
                    underlyingPrice
                )
            )
        }
    }


    /**
     * Returns the index of the last row whose strike is at or below the given price, clamped to
     * the list. For strikes [100, 105, 110]: 107 gives 1, 95 gives 0, 120 gives 2 and 110 gives 2.
     * An empty list also gives 0, which is not a valid index.
     */
    fun findPosition(strikePrice: Double): Int {
        if (items2.size() == 0) return 0

        if ((items2[0]?.strikePrice ?: 0.0) > strikePrice) return 0

        if ((items2[items2.size() - 1]?.strikePrice ?: 0.0) < strikePrice) return items2.size() - 1

        for (i in 0 until items2.size()) {
            val strike = items2[i].strikePrice
            // For the last row, strikePrice + 1 serves as the upper bound. Larger targets already
            // returned above, so the last row matches only when its strike equals the target.
            val nextStrike = if (i == items2.size() - 1) strikePrice + 1 else items2[i + 1].strikePrice
            if (strike <= strikePrice && strikePrice < nextStrike) {
                return i
            }
        }
        // Reached when no comparison holds, for example when the target is NaN.
        return 0
    }


    override fun createViewHolder(
        view: View,
        viewType: Int
    ): CVRecyclerViewHolder<*> = OptionTChainViewHolder(view)


    /**
     * It is an inner class so it can read the adapter's underlyingPrice and click callbacks.
     */
    inner class OptionTChainViewHolder(rootView: View) :
        CVRecyclerViewHolder<OptionTChain?>(rootView) {

        val strikePriceView: View = rootView.findViewById<View>(R.id.view_strike_price)
        private val strikePriceText: TextView = rootView.findViewById<TextView>(R.id.tv_strike_price)
        private val caFlagView: View = rootView.findViewById<View>(R.id.tv_ca_flag)

        val leftView: View = rootView.findViewById<View>(R.id.left_view)
        val rightView: View = rootView.findViewById<View>(R.id.right_view)

        // ---- Left chain 据左右对称查看 ----
        private val leftImpliedVolatility = rootView.findViewById<TextView>(R.id.left_implied_volatility)
        private val leftChainOpen = rootView.findViewById<TextView>(R.id.left_chain_open)
        private val leftChainVolume = rootView.findViewById<TextView>(R.id.left_chain_volume)
        private val leftChainRoc = rootView.findViewById<TextView>(R.id.left_chain_roc)
        private val leftChainPrice = rootView.findViewById<TextView>(R.id.left_chain_price)
        private val leftChainAmount = rootView.findViewById<TextView>(R.id.left_chain_amount)
        private val leftChainChange = rootView.findViewById<TextView>(R.id.left_chain_change)
        private val leftChainAskPrice = rootView.findViewById<TextView>(R.id.left_chain_ask_price)
        private val leftChainAskSize = rootView.findViewById<TextView>(R.id.left_chain_ask_size)
        private val leftChainBidPrice = rootView.findViewById<TextView>(R.id.left_chain_bid_price)
        private val leftChainBidSize = rootView.findViewById<TextView>(R.id.left_chain_bid_size)

        // ---- Right chain 行权价在中间 。所以下列是左右结构。
        private val rightImpliedVolatility = rootView.findViewById<TextView>(R.id.right_implied_volatility)
        private val rightChainOpen = rootView.findViewById<TextView>(R.id.right_chain_open)
        private val rightChainVolume = rootView.findViewById<TextView>(R.id.right_chain_volume)
        private val rightChainRoc = rootView.findViewById<TextView>(R.id.right_chain_roc)
        private val rightChainPrice = rootView.findViewById<TextView>(R.id.right_chain_price)
        private val rightChainAmount = rootView.findViewById<TextView>(R.id.right_chain_amount)
        private val rightChainChange = rootView.findViewById<TextView>(R.id.right_chain_change)
        private val rightChainAskPrice = rootView.findViewById<TextView>(R.id.right_chain_ask_price)
        private val rightChainAskSize = rootView.findViewById<TextView>(R.id.right_chain_ask_size)
        private val rightChainBidPrice = rootView.findViewById<TextView>(R.id.right_chain_bid_price)
        private val rightChainBidSize = rootView.findViewById<TextView>(R.id.right_chain_bid_size)

        init {
            // adapterPosition is read at tap time, so it reflects inserts made after binding. It
            // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            leftView.setOnSafeClick {
                onLeftClick?.invoke(adapterPosition)
            }
            rightView.setOnSafeClick {
                onRightClick?.invoke(adapterPosition)
            }
        }

        // Sets every view on each bind because holders are recycled, and a skipped field would
        // show another row's data. A null item, call or put is passed straight to OptionFormatter.
        public override fun bindItem2(position: Int, item: OptionTChain?) {
            super.bindItem2(position, item)

            val call: OptionChainData? = item?.call
            val put: OptionChainData? = item?.put

            strikePriceText.text = OptionFormatter.formatValue(item)
            strikePriceView.setBackgroundColor(
                OptionFormatter.strikeColor(
                    item,
                    underlyingPrice
                )
            )

            // GONE also removes the flag's space from the layout.
            caFlagView.visibility = if (OptionFormatter.hasCaFlag(item)) View.VISIBLE else View.GONE
            // The left half uses strikeDownColor and the right half uses strikeHighlightColor.
            // Both read underlyingPrice, matching the payload path in onBindViewHolder.
            leftView.setBackgroundColor(OptionFormatter.strikeDownColor(item, underlyingPrice))

            leftChainOpen.text = OptionFormatter.formatOpenInt(call)
            leftChainVolume.text = OptionFormatter.formatVolume(call)
            leftChainPrice.text = OptionFormatter.formatLatestPrice(call)
            // Price and change share changeColor, so both texts on a side always get the same
            // colour.
            leftChainPrice.setTextColor(OptionFormatter.changeColor(call))
            leftChainRoc.text = OptionFormatter.formatRoc(call)
            leftChainRoc.setTextColor(OptionFormatter.rocColor(call))
            leftImpliedVolatility.text = OptionFormatter.formatImpliedVolatility(call)
            leftChainAmount.text = OptionFormatter.formatAmount(call)
            leftChainChange.text = OptionFormatter.formatChangeWithSign(call)
            leftChainChange.setTextColor(OptionFormatter.changeColor(call))

            leftChainAskPrice.text = OptionFormatter.formatAskPrice(call)
            leftChainAskSize.text = OptionFormatter.formatAskVolume(call)
            leftChainBidPrice.text = OptionFormatter.formatBidPrice(call)
            leftChainBidSize.text = OptionFormatter.formatBidVolume(call)

            rightView.setBackgroundColor(
                OptionFormatter.strikeHighlightColor(
                    item,
                    underlyingPrice
                )
            )
            rightChainOpen.text = OptionFormatter.formatOpenInt(put)
            rightChainVolume.text = OptionFormatter.formatVolume(put)
            rightChainPrice.text = OptionFormatter.formatLatestPrice(put)
            rightChainPrice.setTextColor(OptionFormatter.changeColor(put))
            rightChainRoc.text = OptionFormatter.formatRoc(put)
            rightChainRoc.setTextColor(OptionFormatter.rocColor(put))
            rightImpliedVolatility.text = OptionFormatter.formatImpliedVolatility(put)
            rightChainAmount.text = OptionFormatter.formatAmount(put)
            rightChainChange.text = OptionFormatter.formatChangeWithSign(put)
            rightChainChange.setTextColor(OptionFormatter.changeColor(put))

            rightChainAskPrice.text = OptionFormatter.formatAskPrice(put)
            rightChainAskSize.text = OptionFormatter.formatAskVolume(put)
            rightChainBidPrice.text = OptionFormatter.formatBidPrice(put)
            rightChainBidSize.text = OptionFormatter.formatBidVolume(put)
        }
    }
}

/*
 * Binds option-chain entries, ordered by strike price, into a LinkRecyclerView whose rows each
 * hold a LinkHorizontalScrollView that the LinkRecyclerAdapter base links across rows. items is a
 * SortedList that notifies this adapter whenever entries are added, removed or changed. A full
 * bind goes through bindData, reached from onBindViewHolder when there are no payloads or from the
 * base class through bindItem. setCurrentPrice posts a payload change covering only the visible
 * rows, and that payload path only resets the row background without rebinding text.
 * findStrikeIndex maps a price to a row.
 */
package com.fentalor.stock.module.option.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkRecyclerAdapter
import com.fentalor.stock.views.linkscroll.LinkRecyclerView
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainAdapter(linkRecyclerView: LinkRecyclerView) : LinkRecyclerAdapter<OptionChainAdapter.OptionChainViewHolder>(linkRecyclerView)
{
    private var currentPrice: Double = 0.0
    private var displayMode = 1

    /**
     * Uses the same ordering and identity rules as OptionAdapter.chainItems: ascending strike,
     * with identity given by strike plus isCaFlag.
     */
    private val items: SortedList<OptionChainData> =
        SortedList<OptionChainData>(
            OptionChainData::class.java,
            object : SortedListAdapterCallback<OptionChainData>(this) {
                override fun compare(o1: OptionChainData, o2: OptionChainData): Int {
                    return if (o1.strikePrice > o2.strikePrice) 1 else if (o1.strikePrice < o2.strikePrice) -1 else 0
                }

                override fun areItemsTheSame(item1: OptionChainData, item2: OptionChainData): Boolean {
                    return item1.strikePrice == item2.strikePrice && item1.isCaFlag == item2.isCaFlag
                }

                override fun areContentsTheSame(oldItem: OptionChainData, newItem: OptionChainData): Boolean {
                    return OptionFormatter.isSameContent(oldItem, newItem)
                }
            })

    fun setDisplayMode(mode: Int)
    {
        this.displayMode = mode
    }


    /**
     * super runs first. An empty payload list means a full rebind, while a non-empty one comes
     * from setCurrentPrice and only touches the background.
     */
    override fun onBindViewHolder(
        holder: OptionChainViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if(payloads.isEmpty()){
            holder.bindData(position, getItemAt(position))
        }else{
            // Skips the row when position is outside the list.
            getItemAt(position)?: return
            holder.scrollLayout.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
        }
    }
    /**
     * Returns null instead of throwing for an out-of-range position, and bindData then shows "--"
     * placeholders.
     */
    fun getItemAt(position: Int): OptionChainData?
    {
        return if (position >= 0 && position < items.size())
            items.get(position) else null
    }

    fun getCurrentPrice(): Double
    {
        return currentPrice
    }

    /**
     * Hands out the live SortedList, so callers that add to it trigger notifications on this
     * adapter.
     */
    fun getItems(): SortedList<OptionChainData>
    {
        return items
    }

    override fun getItemCount(): Int
    {
        return items.size()
    }

    /**
     * The base class's bind hook, which does the same full bind as the no-payload path.
     */
    override fun bindItem(holder: OptionChainViewHolder, position: Int)
    {
        holder.bindData(position, getItemAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainViewHolder
    {
        // inflater is provided by LinkRecyclerAdapter.
        val view = inflater.inflate(R.layout.item_option_chain, parent, false)
        return OptionChainViewHolder(view)
    }

    fun setCurrentPrice(price: Double)
    {
        // Exact double equality skips refreshes when the price has not changed.
        if (price == this.currentPrice)
        {
            return
        }

        this.currentPrice = price
        // If the RecyclerView is gone or its layout manager is not a LinearLayoutManager, the new
        // price is kept but nothing is refreshed.
        val layoutManager = recyclerRef.get()?.layoutManager as? LinearLayoutManager ?: return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when no row is shown. Otherwise, e.g. with start
        // 4 and end 9, six rows from 4 get currentPrice as their payload.
        if (start != -1)
        {
            notifyItemRangeChanged(start, end - start + 1, currentPrice)
        }
    }

    /**
     * Same search as OptionAdapter.findStrikeIndex: the last row with strike <= d, clamped to the
     * list bounds, and 0 when the list is empty.
     */
    fun findStrikeIndex(d: Double): Int
    {
        if (items.size() == 0)
        {
            return 0
        }

        if ((items.get(0)?.strikePrice ?: 0.0) > d)
        {
            // 比顶部的都小
            return 0
        }

        if ((items.get(items.size() - 1)?.strikePrice ?: 0.0) < d)
        {
            // 比底部的都大
            return items.size() - 1
        }

        for (i in 0 until items.size())
        {
            val previous = items.get(i).strikePrice
            // d + 1 lets the last row match whenever its strike is <= d.
            val next = if (i == (items.size() - 1)) d + 1
            else items.get(i + 1).strikePrice
            if (previous <= d && next > d)
            {
                return i
            }
        }

        // Fallback when no row brackets d.
        return 0
    }

    /**
     * Looks up each child view once when the holder is built, and bindData reuses those references
     * on every bind.
     */
    inner class OptionChainViewHolder(itemView: View) : LinkRecyclerAdapter.LinkViewHolder(itemView)
    {
        private var strikePriceView: TextView = itemView.findViewById(R.id.tv_strike_price)
        private var caIcon: ImageView = itemView.findViewById(R.id.iv_ca)
        private var latestPriceView: TextView = itemView.findViewById(R.id.tv_latest_price)
        private var rocView: TextView = itemView.findViewById(R.id.tv_roc)
        private var askPriceView: TextView = itemView.findViewById(R.id.tv_chain_ask_price)
        private var askSizeView: TextView = itemView.findViewById(R.id.tv_chain_ask_size)
        private var bidPriceView: TextView = itemView.findViewById(R.id.tv_chain_bid_price)
        private var bidSizeView: TextView = itemView.findViewById(R.id.tv_chain_bid_size)
        private var changeView: TextView = itemView.findViewById(R.id.tv_change)
        private var volumeView: TextView = itemView.findViewById(R.id.tv_volume)
        private var amountView: TextView = itemView.findViewById(R.id.tv_amount)
        private var openPriceView: TextView = itemView.findViewById(R.id.tv_chain_open)
        private var impliedVolatilityView: TextView = itemView.findViewById(R.id.tv_implied_volatility)
        val scrollLayout: LinkHorizontalScrollView = itemView.findViewById(R.id.scroll_layout)

        /**
         * Exposes the row's horizontal scroller to the LinkRecyclerAdapter base.
         */
        override val scrollView: LinkHorizontalScrollView
            get() = scrollLayout

        fun bindData(position: Int, data: OptionChainData?)
        {
            // A missing entry shows "--" in every text field and hides the CA icon.
            if(data == null){
                caIcon.visibility = View.GONE
                strikePriceView.text = "--"
                latestPriceView.text = "--"
                rocView.text = "--"
                askPriceView.text = "--"
                askSizeView.text = "--"
                bidPriceView.text = "--"
                bidSizeView.text = "--"
                changeView.text = "--"
                volumeView.text = "--"
                amountView.text = "--"
                openPriceView.text = "--"
                impliedVolatilityView.text = "--"
                scrollLayout.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
            }else{
                caIcon.visibility = if (data.isCaFlag) View.VISIBLE else View.GONE
                strikePriceView.text = OptionFormatter.formatStrikePrice(data)
                latestPriceView.text = OptionFormatter.formatLatestPrice(data)
                // The latest price takes the ROC color, matching rocView.
                latestPriceView.setTextColor(OptionFormatter.rocColor(data))
                rocView.text = OptionFormatter.formatRoc(data)
                rocView.setTextColor(OptionFormatter.rocColor(data))
                askPriceView.text = OptionFormatter.formatAskPrice(data)
                askSizeView.text = OptionFormatter.formatAskVolume(data)
                bidPriceView.text = OptionFormatter.formatBidPrice(data)
                bidSizeView.text = OptionFormatter.formatBidVolume(data)
                changeView.text = OptionFormatter.formatChangeWithSign(data)
                changeView.setTextColor(OptionFormatter.changeColor(data))
                volumeView.text = OptionFormatter.formatVolume(data)
                amountView.text = OptionFormatter.formatAmount(data)
                openPriceView.text = OptionFormatter.formatOpenInt(data)
                impliedVolatilityView.text = OptionFormatter.formatImpliedVolatility(data)
                // Both branches reset the background, the same reset the payload path in
                // onBindViewHolder applies.
                scrollLayout.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
            }

        }

    }

}

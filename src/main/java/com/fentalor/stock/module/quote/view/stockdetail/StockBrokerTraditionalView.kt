/*
 * Shows a fixed seven-row table of broker codes for the bid and ask sides of a quote. A QuoteInfo
 * pushed through quoteInfoObserver reaches setData, which rewrites the shared brokerDataList in
 * place and tells BrokerAdapter to refresh. The adapter hands each row's BrokerData to a
 * BrokerViewHolder, which sets the code text, the colors and the name looked up from
 * BrokerManager. The list object is given to the adapter once in init, so rows change only when
 * setData mutates it.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemBrokerTraditionalBinding
import com.fentalor.stock.databinding.ViewStockBrokerTraditionalBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.fixItemLayout.FixItemAdapter
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.BrokerManager
import app.ui.ViewHolder

class StockBrokerTraditionalView(
    context: Context, attr: AttributeSet
) : SkinCompatConstraintLayout(context, attr) {

    /**
     * Inflated with this layout as its parent before init runs, so brokerView already exists when
     * init attaches the adapter.
     */
    private val binding = ViewStockBrokerTraditionalBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Shared with the adapter by reference. setData only updates or appends entries and never
     * replaces the list, so the adapter always reads the current rows.
     */
    private val brokerDataList: MutableList<BrokerData> = mutableListOf()

    private val brokerAdapter by lazy {
        BrokerAdapter(context)
    }

    init {
        brokerAdapter.setItems(brokerDataList)
        binding.brokerView.adapter = brokerAdapter
    }

    /**
     * A null quote or one without broker_quote makes setData return early, which leaves the rows
     * from the last quote on screen.
     */
    val quoteInfoObserver: Observer<QuoteInfo?> = Observer { quoteInfo: com.yx.quote.domainmodel.model.quote.QuoteInfo? ->
        setData(quoteInfo)
    }


    private fun setData(quoteInfo: com.yx.quote.domainmodel.model.quote.QuoteInfo?) {
        val quote = quoteInfo?.broker_quote ?: return

        // Always fills exactly seven rows, matching getItemCount. Missing or short id lists
        // become "", which blanks that side instead of shrinking the table.
        for (i in 0..6) {
            val bidId = quote.bid_id_list?.getOrNull(i) ?: ""
            val askId = quote.ask_id_list?.getOrNull(i) ?: ""

            // Existing rows are reused and only their codes are reassigned. On the first quote the
            // list is empty, so all seven rows are appended. Example: an ask_id_list of three ids
            // fills ask rows 0 to 2 and sets rows 3 to 6 to an empty code.
            val item = brokerDataList.getOrNull(i)
            if (item != null) {
                item.bidCode = bidId
                item.askCode = askId
            } else {
                brokerDataList.add(BrokerData(bidId, askId))
            }
        }
        brokerAdapter.notifyDataChanged()
    }

    class BrokerAdapter(context: Context) : FixItemAdapter<BrokerAdapter.BrokerViewHolder, BrokerData>(context) {

        /**
         * Fixed at seven regardless of brokerDataList's size, matching the seven rows that setData
         * writes.
         */
        override fun getItemCount(): Int {
            return 7

        }

        override fun createViewHolder(parent: ViewGroup): BrokerViewHolder {
            return BrokerViewHolder(
                ItemBrokerTraditionalBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun bindViewHolder(viewHolder: BrokerViewHolder?, position: Int, payload: Any?) {
            viewHolder?.bind(getItem(position))
        }

        class BrokerViewHolder(private val binding: ItemBrokerTraditionalBinding) : ViewHolder(binding.root) {

            /**
             * Codes from the last bind. Each side is redrawn only when its new code differs, which
             * skips repeated setText and color work when a quote leaves a row unchanged. Both
             * start null, so a first bind with null data changes neither side.
             */
            private var lastBidCode: String? = null
            private var lastAskCode: String? = null

            fun bind(data: BrokerData?) {

                // Bid side
                if (!TextUtils.equals(lastBidCode, data?.bidCode)) {
                    val bidCode = data?.bidCode
                    // A code that ends in "s" and has at least two characters is shown without its
                    // last character and in the divider colors. Example: "1234s" shows as "1234".
                    // A lone "s" has length 1, so it is shown as is in the normal buy colors.
                    if (bidCode?.endsWith("s") == true && bidCode.length > 1) {
                        binding.bidIdText.text = bidCode.substring(0, bidCode.length - 1)
                        binding.bidIdText.setTextColor(ResUtils.getColor(R.color.dark_default_text_color))
                        binding.bidBgView.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_buy_divider))
                    } else {
                        binding.bidIdText.text = data?.bidCode
                        binding.bidIdText.setTextColor(ResUtils.getColor(R.color.stock_broker_buy_text))
                        binding.bidBgView.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_buy))
                    }
                    // The name lookup and the highlight check both get the full code, suffix
                    // included, not the trimmed text.
                    binding.bidNameText.text = BrokerManager.getInstance().getBrokerAbbName(data?.bidCode)
                    if (BrokerManager.getInstance().isBrokerPresent(data?.bidCode)) {
                        binding.bidNameText.setTextColor(ResUtils.getColor(R.color.broker_highlight))
                    } else {
                        binding.bidNameText.setTextColor(ResUtils.getColor(R.color.textColorDefault))
                    }
                }

                // Ask side
                if (!TextUtils.equals(lastAskCode, data?.askCode)) {
                    val askCode = data?.askCode
                    // Same suffix rule as the bid side, with the sell colors.
                    if (askCode?.endsWith("s") == true && askCode.length > 1) {
                        binding.askIdText.text = askCode.substring(0, askCode.length - 1)
                        binding.askIdText.setTextColor(ResUtils.getColor(R.color.dark_default_text_color))
                        binding.askBgView.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_sell_divider))
                    } else {
                        binding.askIdText.text = data?.askCode
                        binding.askIdText.setTextColor(ResUtils.getColor(R.color.stock_broker_sell_text))
                        binding.askBgView.setBackgroundColor(ResUtils.getColor(R.color.stock_broker_sell))
                    }
                    binding.askNameText.text = BrokerManager.getInstance().getBrokerAbbName(data?.askCode)
                    if (BrokerManager.getInstance().isBrokerPresent(data?.askCode)) {
                        binding.askNameText.setTextColor(ResUtils.getColor(R.color.broker_highlight))
                    } else {
                        binding.askNameText.setTextColor(ResUtils.getColor(R.color.textColorDefault))
                    }
                }

                // Both codes are recorded after both sides run, even when a side was skipped, so
                // the next bind compares against what this row now shows.
                lastBidCode = data?.bidCode
                lastAskCode = data?.askCode
            }
        }
    }

    /**
     * One table row. equals and hashCode follow the current codes, and setData reassigns those
     * codes in place.
     */
    class BrokerData(var bidCode:String, var askCode:String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrokerData) return false

            if (bidCode != other.bidCode) return false
            if (askCode != other.askCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bidCode.hashCode()
            result = 31 * result + askCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrokeData(bidCode=$bidCode, askCode=$askCode)"
        }


    }


}

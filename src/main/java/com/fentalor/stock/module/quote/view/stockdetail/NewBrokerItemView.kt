/*
 * Renders one row of a broker queue with a bid side and an ask side. Each side shows either a
 * broker code with its short name or, when the broker string carries the suspend flag, a price
 * level read from positions. bindBrokers stores the quote, rebuilds positions from the quote's
 * position list through fillPositionList, which can also append computed price levels, and then
 * fills both sides. pClose and priceBase read the stored quote to colour and format those price
 * levels.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.GradeItem
import app.quote.formatAskPrice
import app.quote.formatAskUnit
import app.quote.formatBidPrice
import app.quote.formatBidUnit
import app.quote.getAskPrice
import app.quote.getAskTickOffset
import app.quote.getAskVolumeText
import app.quote.getBidPrice
import app.quote.getBidTickOffset
import app.quote.getBidVolumeText
import app.quote.PositionItemData
import app.quote.PriceSpreadManager
import app.quote.calc.BrokerManager
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.NewItemBrokerBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * 新样式行情经纪队列item
 */
class NewBrokerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = NewItemBrokerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Bid/ask grades indexed by zero-based level; the list is kept and reused across bindBrokers
     * calls on this view.
     */
    private val positions: MutableList<PositionItemData> = ArrayList()
    /**
     * The highest level seen so far; calls with a smaller level leave positions as they were.
     */
    private var depth = 0
    private var quoteInfo: QuoteInfo? = null

    /**
     * Reference price for colouring: the current close during isSimpleQuoteHours, the previous
     * close otherwise, and 0.0 when the quote or its data is missing.
     */
    private val pClose: Double
        get() {
            val info = quoteInfo
            return if (info != null && info.isSimpleQuoteHours) {
                info.quote_data?.close ?: 0.0
            } else {
                info?.quote_data?.pclose ?: 0.0
            }
        }

    /**
     * Falls back to 3 when no quote is bound or it has no price_base.
     */
    private val priceBase: Int
        get() {
            val info = quoteInfo
            return info?.price_base ?: 3
        }

    private fun fillPositionList(quoteInfo: QuoteInfo, level: Int, fillLevels: Boolean) {
        // For example, after a call with level 20, a call with level 10 returns here and keeps the
        // rows built for 20; an equal level rebuilds.
        if (depth > level) return
        depth = level

        val market = quoteInfo.stock.market

        // If the formatter returns no position or no list, positions keep their previous contents.
        val position = QuoteTextFormatter.getPositionQuote(quoteInfo)
        position?.position_list?.let { positionList ->
            val temp1 = positionList.map { broker ->
                val bidInfo = GradeItem(
                    broker.bid_price, broker.bid_size.toDouble(), broker.bid_order_count.toDouble()
                )

                val askInfo = GradeItem(
                    broker.ask_price, broker.ask_size.toDouble(), broker.ask_order_count.toDouble()
                )
                PositionItemData(bidInfo, askInfo)
            }
            // The list is cleared only after the mapping has finished, so the old rows are swapped
            // for the new ones in one step.
            positions.clear()
            positions.addAll(temp1)

            // 根据买卖盘逐档计算补充档位价格
            if (fillLevels) {
                // These returns leave fillPositionList early, so only the real rows remain when
                // either best price is missing.
                var bid = getBidPrice(position) ?: return
                var ask = getAskPrice(position) ?: return
                // Adds rows for indices 10 through level inclusive, so level 12 adds three rows.
                // Each new bid comes from the previous bid, rounded down using the lower value of
                // its spread range. Each new ask comes from the previous ask, rounded up using the
                // upper value.
                for (index in 10 until (level + 1)) {
                    // market!! throws if the stock has no market.
                    var range = PriceSpreadManager.getSpreadRange(quoteInfo, bid, market!!)
                    bid = PriceSpreadManager.roundDownToTick(bid.toString(), range[0])

                    range = PriceSpreadManager.getSpreadRange(quoteInfo, ask, market)
                    ask = PriceSpreadManager.roundUpToTick(ask.toString(), range[1])

                    // Added rows carry only a price; size and order count are null.
                    val bidInfo = GradeItem(bid, null, null)
                    val askInfo = GradeItem(ask, null, null)
                    positions.add(index, PositionItemData(bidInfo, askInfo))
                }
            }
        }
    }

    fun bindBrokers(
        bidBroker: String?,
        askBroker: String?,
        bidPosition: Int,
        askPosition: Int,
        level: Int,
        fillLevel: Boolean,
        quoteInfo: QuoteInfo
    ) {
        this.quoteInfo = quoteInfo
        // Filling is requested only when level is 10 or more, which matches where the loop in
        // fillPositionList starts.
        fillPositionList(quoteInfo, level, fillLevel && level >= 10)
        // bid broker
        if (hasSuspendFlag(bidBroker)) {
            binding.layoutBrokerBid.visibility = View.GONE
            binding.layoutStallBid.visibility = View.VISIBLE

            // If the index is out of range, the stall views keep whatever they showed before.
            if (positions.size > bidPosition) {
                val p = positions[bidPosition]
                // getAskTickOffset colours by the bid side's price (getBidTickOffset by the ask's).
                binding.tvStallBidPrice.setTextColor(getAskTickOffset(p, pClose))
                binding.tvStallBidPrice.text = formatBidPrice(p, priceBase)
                binding.tvStallBidNum.text = formatBidUnit(p)

                // %3s pads on the left to width three, so a volume text of "5" becomes "(  5)".
                val text = String.format("(%3s)", getBidVolumeText(p))
                binding.tvStallBidCount.text = text
                // The displayed index is one-based.
                binding.tvStallBidIndex.text = (bidPosition + 1).toString()
            }
        } else {
            binding.layoutStallBid.visibility = View.GONE
            binding.layoutBrokerBid.visibility = View.VISIBLE

            binding.brokerBidIdTv.text = bidBroker
            binding.brokerBidNameTv.text = BrokerManager.getInstance().getBrokerAbbName(bidBroker)

            // Brokers that BrokerManager reports as present get the highlight colour; all others
            // get the default text colour.
            if (BrokerManager.getInstance().isBrokerPresent(bidBroker)) {
                binding.brokerBidNameTv.setTextColor(ResUtils.getColor(R.color.broker_highlight))
            } else {
                binding.brokerBidNameTv.setTextColor(
                    ResUtils.getColor(R.color.textColorDefault)
                )
            }
        }


        // ask broker
        if (hasSuspendFlag(askBroker)) {
            binding.layoutBrokerAsk.visibility = View.GONE
            binding.layoutStallAsk.visibility = View.VISIBLE

            // Mirrors the bid side, using askPosition as the index into the same positions list.
            if (positions.size > askPosition) {
                val p = positions[askPosition]
                binding.tvStallAskPrice.setTextColor(getBidTickOffset(p, pClose))
                binding.tvStallAskPrice.text = formatAskPrice(p, priceBase)
                binding.tvStallAskNum.text = formatAskUnit(p)

                val text = String.format("(%3s)", getAskVolumeText(p))
                binding.tvStallAskCount.text = text
                binding.tvStallAskIndex.text = (askPosition + 1).toString()
            }
        } else {
            binding.layoutStallAsk.visibility = View.GONE
            binding.layoutBrokerAsk.visibility = View.VISIBLE

            binding.brokerAskIdTv.text = askBroker
            binding.brokerAskNameTv.text = BrokerManager.getInstance().getBrokerAbbName(askBroker)

            if (BrokerManager.getInstance().isBrokerPresent(askBroker)) {
                binding.brokerAskNameTv.setTextColor(ResUtils.getColor(R.color.broker_highlight))
            } else {
                binding.brokerAskNameTv.setTextColor(
                    ResUtils.getColor(R.color.textColorDefault)
                )
            }
        }
    }

    private fun hasSuspendFlag(broker: String?): Boolean {
        // Only a non-empty string starting with a lowercase s counts; "S1" does not, because
        // ignoreCase is false.
        return broker != null && broker.isNotEmpty() && broker.startsWith("s", false)
    }
}

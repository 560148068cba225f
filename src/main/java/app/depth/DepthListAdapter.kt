/*
 * Adapts a depth order book (a list of DeepOrderBook rows, each with a bid and an ask side) to
 * fixed row views, one DepthViewHolder per row. Setters store display options and, where a change
 * matters to visible rows, request a partial rebind with an Int payload whose bits bindViewHolder
 * decodes to refresh only volume markers, bars, background colors or text colors. A full bind
 * happens when no known bit is set. Taps on a row go to the optional Listener after a short
 * vibration.
 */
package app.depth

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.calc.setTextColorIfChanged
import app.quote.calc.setTextIfChanged
import app.quote.format.DeepOrderBook
import app.quote.format.DeepOrderItem
import app.quote.format.askBgColor
import app.quote.format.askChangeColor
import app.quote.format.askPlaceholder
import app.quote.format.bidBgColor
import app.quote.format.bidChangeColor
import app.quote.format.bidPlaceholder
import app.quote.format.formatNumber
import app.quote.format.getAskPriceText
import app.quote.format.getAskSizeText
import app.quote.format.getBidPriceText
import app.quote.format.getBidSizeText
import app.quote.format.isAskEndOfPrice
import app.quote.format.isBidEndOfPrice
import app.ui.ViewHolder
import com.fentalor.stock.databinding.ItemDeepBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.fixItemLayout.FixItemAdapter

class DepthListAdapter(context: Context) :
        FixItemAdapter<DepthListAdapter.DepthViewHolder, DeepOrderBook>(context) {
    
    /**
     * Passed to bidBgColor/askBgColor; changing it refreshes only backgrounds via payload 4.
     */
    private var colorEnabled: Boolean = true
    
    /**
     * Read only in DepthViewHolder's init, so a change applies to holders created afterwards and
     * triggers no rebind.
     */
    private var enabled: Boolean = false
    
    /**
     * Returned as the item count, so it sets how many rows are shown, and a change forces a full
     * rebind; the default 0 shows no rows.
     */
    private var layoutMode: Int = 0
    
    private var showBars: Boolean = true
    
    /**
     * Compared against each row in askChangeColor/bidChangeColor to pick price text colors.
     */
    private var referencePrice: Double = 0.0
    
    /**
     * Denominator for bar sizing; setting it does not notify, so it shows on the next bar or full
     * bind.
     */
    private var maxValue: Double = 0.0

    /**
     * Applied in each holder's init only, so later changes affect only newly created holders.
     */
    private var rowHeight: Int = DensityUtils.dpToPx(20F)
    
    /**
     * Passed with the row position and item list to isBidEndOfPrice/isAskEndOfPrice to decide
     * whether a row's end marker is shown.
     */
    private var bidTotal: Double = 0.0
    
    private var askTotal: Double = 0.0
    
    private var listener: Listener? = null
    
    fun setColorEnabled(colorEnabled: Boolean) {
        if(colorEnabled != this.colorEnabled) {
            this.colorEnabled = colorEnabled
            notifyDataChangedWithPayload(4)
        }
    }
    
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
    
    fun setLayoutMode(layoutMode: Int) {
        if(this.layoutMode != layoutMode) {
            this.layoutMode = layoutMode
            notifyDataChanged()
        }
    }
    
    fun setShowBars(showBars: Boolean) {
        if(showBars != this.showBars) {
            this.showBars = showBars
            notifyDataChangedWithPayload(2)
        }
    }
    
    fun setMaxValue(maxValue: Double) {
        this.maxValue = maxValue
    }
    
    fun setRowHeight(rowHeight: Int) {
        this.rowHeight = rowHeight
    }
    
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
    
    fun updateReferencePrice(newPrice: Double, notify: Boolean) {
        // Exact Double comparison: an equal price does nothing; with notify false the value is
        // stored silently and used on the next bind.
        if(this.referencePrice != newPrice) {
            this.referencePrice = newPrice
            if(notify){
                notifyDataChangedWithPayload(8)
            }
        }
    }
    
    override fun createViewHolder(parent: ViewGroup): DepthViewHolder {
        return DepthViewHolder(ItemDeepBinding.inflate(LayoutInflater.from(context), parent, false))
    }
    
    fun updateTotals(bidTotal: Double, askTotal: Double, notify: Boolean) {
        // Tracks whether either side changed, so one payload-1 rebind covers both and none is sent
        // when both totals are unchanged.
        var has = false
        if(this.bidTotal != bidTotal) {
            this.bidTotal = bidTotal
            has = true
        }
        if(this.askTotal != askTotal) {
            this.askTotal = askTotal
            has = true
        }
        if(notify && has) {
            notifyDataChangedWithPayload(1)
        }
    }
    
    /**
     * Payload bits can be combined, e.g. 1 or 2 gives 3, which refreshes markers and bars in one
     * pass; a null or non-Int payload, or an Int with none of the four bits, falls through to the
     * full bind at the end.
     */
    override fun bindViewHolder(vh: DepthViewHolder?, position: Int, payload: Any?) {
        var has = false
        if(isVolumePayload(payload)) {
            has = true
            vh?.binding?.dkv?.visibility = if(getItem(position).isBidEndOfPrice(bidTotal, position, items)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            vh?.binding?.euz?.visibility = if(getItem(position).isAskEndOfPrice(askTotal, position, items)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if(isBarPayload(payload)) {
            has = true
            val leftView = vh?.binding?.xyf
            val rightView = vh?.binding?.gua
            // When bars are hidden a null item is passed, which resets the weights so the bar view
            // gets no share of the row.
            setBarWeights(leftView, rightView, if (showBars) getItem(position)?.bid else null, maxValue)
            
            val leftView2 = vh?.binding?.eya
            val rightView2 = vh?.binding?.pqp
            setBarWeights(leftView2, rightView2, if (showBars) getItem(position)?.ask else null, maxValue)
        }
        if(isColorPayload(payload)) {
            has = true
            vh?.binding?.xdv?.setBackgroundColor(getItem(position).bidBgColor(colorEnabled))
            vh?.binding?.udm?.setBackgroundColor(getItem(position).askBgColor(colorEnabled))
        }
        if(isTextPayload(payload)) {
            has = true
            // Same view-to-color pairing as in bind, so a payload-8 refresh matches a full bind.
            vh?.binding?.vga?.setTextColorIfChanged(getItem(position).askChangeColor(referencePrice))
            vh?.binding?.nu?.setTextColorIfChanged(getItem(position).bidChangeColor(referencePrice))
        }
        if(!has) {
            vh?.bind(position, getItem(position))
        }

    }
    
    override fun getItemCount(): Int {
        // Rows are counted by layoutMode, not by the size of items.
        return layoutMode
    }

    // Payload bits: 1 = totals, 2 = bars, 4 = background colors, 8 = text colors
    private fun isTextPayload(payload: Any?): Boolean {
        return payload is Int && (payload and 8) == 8
    }

    private fun isBarPayload(payload: Any?): Boolean {
        return payload is Int && (payload and 2) == 2
    }
    
    private fun isVolumePayload(payload: Any?): Boolean {
        return payload is Int && (payload and 1) == 1
    }
    
    private fun isColorPayload(payload: Any?): Boolean {
        return payload is Int && (payload and 4) == 4
    }
    
    interface Listener {
        
        fun onTextCopied(text: CharSequence)
        
        fun onQuoteSelected(item: DeepOrderItem?)
        
        fun onPriceCopied(text: CharSequence)
        
    }

    // Sizes the bar so that its share of the row equals item.size / maxVal
    private fun setBarWeights(
        leftView: View?,
        rightView: View?,
        item: DeepOrderItem?,
        maxVal: Double
    ) {
        val left = leftView?.layoutParams as? ConstraintLayout.LayoutParams
        val right = rightView?.layoutParams as? ConstraintLayout.LayoutParams
        left?.horizontalWeight = 1F
        right?.horizontalWeight = 0F
        if (item?.size != null && item.size > 0 && maxVal > 0) {
            left?.horizontalWeight = (maxVal / item.size - 1).toFloat()
            right?.horizontalWeight = 1F
        }
        // Reassigning the params is needed for the changed weights to be applied on the next
        // layout pass.
        leftView?.layoutParams = left
        rightView?.layoutParams = right
    }


    inner class DepthViewHolder(val binding: ItemDeepBinding) : ViewHolder(binding.root) {

        /**
         * Height is written back only when it differs, which avoids an extra layout request for
         * holders that already match rowHeight.
         */
        init {
            val layoutParams = binding.root.layoutParams
            if (layoutParams.height != rowHeight) {
                layoutParams.height = rowHeight
                binding.root.layoutParams = layoutParams
            }
            binding.der.isEnabled = enabled
            binding.vga.isEnabled = enabled
            binding.vxx.isEnabled = enabled
            binding.ggg.isEnabled = enabled
            binding.nu.isEnabled = enabled
            binding.zkx.isEnabled = enabled
        }

        /**
         * Listeners are set again on every full bind so each closure captures the current item and
         * position; the partial payload paths leave them alone.
         */
        fun bind(position: Int, item: DeepOrderBook?) {
            binding.der.setOnClickListener {
                onRightClick(item, position, it)
            }
            binding.vga.setOnClickListener {
                onLeftTextCopy(item, it)
            }
            binding.vxx.setOnClickListener {
                onRightPriceCopy(item, it)
            }
            binding.ggg.setOnClickListener {
                onLeftClick(item, position, it)
            }
            binding.nu.setOnClickListener {
                onRightTextCopy(item, it)
            }
            binding.zkx.setOnClickListener {
                onLeftPriceCopy(item, it)
            }
            binding.von.setTextIfChanged(item.bidPlaceholder())
            binding.vga.setTextIfChanged(item.getBidPriceText())
            // Text color is set together with the text so a full bind leaves the row in the same
            // state as a payload-8 refresh.
            binding.vga.setTextColorIfChanged(item.askChangeColor(referencePrice))
            binding.vxx.setTextIfChanged(item.getBidSizeText())
            binding.dkv.visibility = if(item.isBidEndOfPrice(bidTotal, position, items)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The item null check keeps the bar reset when the row has no data, so a reused view
            // does not keep an old bar.
            setBarWeights(binding.xyf, binding.gua, if (showBars && item != null) item.bid else null, maxValue)
            binding.xdv.setBackgroundColor(item.bidBgColor(colorEnabled))
            binding.gfb.setTextIfChanged(item.askPlaceholder())
            binding.nu.setTextIfChanged(item.getAskPriceText())
            binding.nu.setTextColorIfChanged(item.bidChangeColor(referencePrice))
            binding.zkx.setTextIfChanged(item.getAskSizeText())
            binding.euz.visibility = if(item.isAskEndOfPrice(askTotal, position, items)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setBarWeights(binding.eya, binding.pqp, if (showBars && item != null) item.ask else null, maxValue)
            binding.udm.setBackgroundColor(item.askBgColor(colorEnabled))
        }

        /**
         * Returns without vibrating or calling the listener when the row has no bid; the side is
         * then fetched again by position, so the listener gets whatever row occupies that position
         * at tap time.
         */
        private fun onRightClick(item: DeepOrderBook?, position: Int, v: View) {
            item?.bid ?: return
            // The system service is cast safely, so an absent or unexpected service skips the 50
            // ms vibration instead of throwing.
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onQuoteSelected(getItem(position)?.bid)
        }

        /**
         * Copies the text currently shown in vga, which bind fills from getBidPriceText, rather
         * than reformatting the value.
         */
        private fun onLeftTextCopy(item: DeepOrderBook?, v: View) {
            item?.bid ?: return
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onTextCopied(binding.vga.text)
        }

        /**
         * The bid size is formatted with formatNumber at tap time, so the copied string can differ
         * from the text the row displays.
         */
        private fun onRightPriceCopy(item: DeepOrderBook?, v: View) {
            val bid = item?.bid ?: return
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onPriceCopied(formatNumber(bid.size))
        }

        /**
         * Mirrors onRightClick for the ask side: nothing happens when the row has no ask.
         */
        private fun onLeftClick(item: DeepOrderBook?, position: Int, v: View) {
            item?.ask ?: return
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onQuoteSelected(getItem(position)?.ask)
        }

        /**
         * Mirrors onRightPriceCopy for the ask side, passing the formatted ask size.
         */
        private fun onLeftPriceCopy(item: DeepOrderBook?, v: View) {
            val ask = item?.ask ?: return
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onPriceCopied(formatNumber(ask.size))
        }

        /**
         * Copies the text currently shown in nu, which bind fills from getAskPriceText, and does
         * nothing when the row has no ask.
         */
        private fun onRightTextCopy(item: DeepOrderBook?, v: View) {
            item?.ask ?: return
            context.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                (it as? Vibrator)?.vibrate(50)
            }
            listener?.onTextCopied(binding.nu.text)
        }
    }
    
}

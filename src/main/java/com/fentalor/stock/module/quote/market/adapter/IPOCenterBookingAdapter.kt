/*
 * Shows IPO booking rows, each built from a BookingStock with an optional margin part and an
 * optional ECM part. setItems swaps the list and redraws every row. setItemClickListener only
 * stores the callback; it reaches rows when they are next bound, so it should be set before
 * setItems. All buttons and areas forward their model object, or the ECM help object, to that
 * single callback.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.ItemIpocenterBookingBinding
import com.fentalor.stock.module.quote.market.viewmodel.IPOBookingViewModel
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class IPOCenterBookingAdapter : RecyclerView.Adapter<IPOCenterBookingAdapter.BookingViewHolder>() {
    /**
     * Typed as Any; entries that are not BookingStock still count toward getItemCount but bind
     * nothing.
     */
    private var items: List<Any>? = null
    private var itemClickListener: ((Any) -> Unit)? = null

    class BookingViewHolder(private val viewBinding: ItemIpocenterBookingBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The margin button and container are shown only when marginItem is non-null and hidden
         * otherwise, so a recycled row never keeps the previous row's margin part.
         */
        fun bind(data: IPOBookingViewModel.BookingStock, listener: ((Any) -> Unit)?) {
            viewBinding.stockNameTv.text = data.name
            viewBinding.stockCodeTv.text = data.code
            val marginItem = data.marginItem
            if (marginItem != null) {
                viewBinding.bookingTv.text = marginItem.buttonText
                viewBinding.bookingTv.background = marginItem.buttonBgRes
                viewBinding.bookedAmountTv.text = marginItem.usedAmount
                viewBinding.remainAmountTv.text = marginItem.unusedAmount
                viewBinding.endTimeTv.text = marginItem.endTime
                viewBinding.remainingTime.text = marginItem.remainingTime
                // throttleFirst passes the first tap and drops further taps for 500 ms, guarding
                // against double submission; the listener gets the margin item itself.
                viewBinding.bookingTv.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        listener?.invoke(marginItem)
                    }
                viewBinding.bookingTv.visibility = View.VISIBLE
                viewBinding.marginContainer.visibility = View.VISIBLE
            } else {
                viewBinding.bookingTv.visibility = View.GONE
                viewBinding.marginContainer.visibility = View.GONE
            }

            // The whole row opens the margin item, falling back to the ECM item
            viewBinding.clickArea.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    (data.marginItem ?: data.ecmItem)?.let { listener?.invoke(it) }
                }

            // Hidden first so a recycled holder whose new row has no ECM item does not show the
            // old one; the early return then skips the ECM texts and listeners.
            viewBinding.ecmContainer.visibility = View.GONE
            val ecmItem = data.ecmItem ?: return

            viewBinding.ecmContainer.visibility = View.VISIBLE
            viewBinding.boardTv.text = ecmItem.board
            viewBinding.statusTv.text = ecmItem.status
            viewBinding.applyDateTv.text = ecmItem.applyDate
            viewBinding.ecmBookingTv.text = ecmItem.buttonText
            viewBinding.ecmBookingTv.background = ecmItem.buttonBgRes
            viewBinding.ecmContainer.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    listener?.invoke(ecmItem)
                }
            viewBinding.ecmTipIv.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The tip icon forwards ecmItem.globalPlacingHelp rather than ecmItem, so the
                    // callback must distinguish these types.
                    listener?.invoke(ecmItem.globalPlacingHelp)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val binding = ItemIpocenterBookingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // Out-of-range positions or non-BookingStock entries are skipped, leaving the holder as
        // last bound.
        val stock = items?.getOrNull(position) as? IPOBookingViewModel.BookingStock
        stock ?: return
        holder.bind(stock, itemClickListener)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(items: List<Any>?) {
        this.items = items
        // Full redraw with no diffing, so every visible row rebinds and re-subscribes its clicks.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ((Any) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }
}

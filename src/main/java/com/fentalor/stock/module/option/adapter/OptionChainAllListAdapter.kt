/*
 * Shows an option chain as rows that each hold one strike price with a call cell and a put cell.
 * The rows sit in a SortedList ordered by ascending strike price, and its callback sends every
 * insert, remove, move and change straight to this adapter. Callers change `items` directly and
 * never call the notify methods themselves. Click handlers read the listener fields at click time,
 * so `setClickListeners` can be called before or after the view holders exist.
 * `getPositionForPrice` maps a price to a row index.
 */
package com.fentalor.stock.module.option.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.optionchain.OptionTChain
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainListAllItemBinding
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.module.option.view.OptionChainCallItem
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

/**
 * A nullable function type, where null means the click is ignored.
 */
private typealias ClickCallback = ((position: Int) -> Unit)?

class OptionChainAllListAdapter :
    RecyclerView.Adapter<OptionChainAllListAdapter.OptionChainAllListViewHolder>() {

  private var underlyingPrice: Double = 0.0
  private var callClickListener: ClickCallback = null
  private var putClickListener: ClickCallback = null

  // `SortedListAdapterCallback(this)` turns each SortedList mutation into the matching notifyItem*
  // call on this adapter, so adding, removing or updating rows also refreshes the list.
  val items = SortedList(
      OptionTChain::class.java,
      object : SortedListAdapterCallback<OptionTChain>(this) {
        // Orders rows by ascending strike price, and equal strikes compare as 0.
        override fun compare(o1: OptionTChain, o2: OptionTChain): Int {
          return when {
            o1.strikePrice > o2.strikePrice -> 1
            o1.strikePrice < o2.strikePrice -> -1
            else -> 0
          }
        }

        // Rows count as the same item only when both the strike and the
        // `OptionFormatter.hasCaFlag` result match. So two rows at strike 100, one flagged and one
        // not, are kept as separate rows.
        override fun areItemsTheSame(item1: OptionTChain, item2: OptionTChain): Boolean {
          return item1.strikePrice == item2.strikePrice && OptionFormatter.hasCaFlag(item1) == OptionFormatter.hasCaFlag(item2)
        }

        // Called only for rows that are the same item. It returns false when either the call side
        // or the put side differs, which makes SortedList report a change and the row gets
        // rebound.
        override fun areContentsTheSame(
            oldItem: OptionTChain,
            newItem: OptionTChain): Boolean {
          return OptionFormatter.isSameContent(
              oldItem.call,
              newItem.call) && OptionFormatter.isSameContent(oldItem.put, newItem.put)
        }
      })

  fun setUnderlyingPrice(price: Double) {
    underlyingPrice = price
  }

  fun setClickListeners(callClickListener: ClickCallback, putClickListener: ClickCallback) {
    this.callClickListener = callClickListener
    this.putClickListener = putClickListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainAllListViewHolder {
    return OptionChainAllListViewHolder(LayoutOptionChainListAllItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: OptionChainAllListViewHolder, position: Int) {
    holder.bind(position, getItem(position))
  }

  // A non-empty payload list skips the full bind and only resets both cell backgrounds, while an
  // empty list does a full rebind.
  override fun onBindViewHolder(
      holder: OptionChainAllListViewHolder,
      position: Int,
      payloads: MutableList<Any>) {
    super.onBindViewHolder(holder, position, payloads)

    if (payloads.isEmpty()) {
      holder.bind(position, getItem(position))
    } else {
      val item = getItem(position)
      val call = item?.call
      val put = item?.put

      holder.callItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
      holder.putItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
    }
  }

  override fun getItemCount(): Int = items.size()

  // Returns null for a position outside 0 until size instead of throwing.
  fun getItem(position: Int): OptionTChain? {
    return if (position in 0 until items.size()) {
      items[position]
    } else null
  }

  // Returns the index of the last row whose strike is at or below `price`, clamped to the list
  // ends. With strikes 90, 100 and 110, a price of 105 gives 1, 80 gives 0, 120 gives 2 and 110
  // gives 2.
  fun getPositionForPrice(price: Double): Int {
    if (items.size() == 0) {
      return 0
    }

    if ((items[0]?.strikePrice ?: 0.0) > price) {
      return 0
    }

    if ((items[items.size() - 1]?.strikePrice ?: 0.0) < price) {
      return items.size() - 1
    }

    for (i in 0 until items.size()) {
      val strikePrice = items[i].strikePrice
      // For the last row the upper bound is set to price + 1, so it always counts as above
      // `price`.
      val next = if (i == items.size() - 1) price + 1 else items[i + 1].strikePrice

      if (strikePrice <= price && next > price) {
        return i
      }
    }

    return 0
  }

  inner class OptionChainAllListViewHolder(private val binding: LayoutOptionChainListAllItemBinding) :
      RecyclerView.ViewHolder(binding.root) {

    private val strikeText: TextView = binding.tvStrike
    private val strikeLayout: LinearLayout = binding.layoutStrike
    val callItem: OptionChainCallItem = binding.itemCall
    val putItem: OptionChainCallItem = binding.itemPut

    init {
      callItem.setOnSafeClick {
        // `bindingAdapterPosition` can be `RecyclerView.NO_POSITION` when the holder is not bound,
        // and it is passed to the listener unchanged.
        callClickListener?.invoke(bindingAdapterPosition)
      }
      putItem.setOnSafeClick {
        putClickListener?.invoke(bindingAdapterPosition)
      }
    }

    fun bind(position: Int, optionChainPair: OptionTChain?) {
      val call = optionChainPair?.call
      val put = optionChainPair?.put

      if (optionChainPair != null) {
        // The CA marker shows when either the call or the put carries the flag, and a null row
        // hides it.
        binding.ivCa.isVisible = optionChainPair.call.isCaFlag || optionChainPair.put.isCaFlag
      } else {
        binding.ivCa.isVisible = false
      }

      strikeText.text = OptionFormatter.formatValue(optionChainPair)

      callItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
      callItem.bindData(call)

      putItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
      putItem.bindData(put)
    }
  }
}

/*
 * Shows a single column of option chain entries sorted by ascending strike price, with one call
 * cell per row. Changes to `items` flow to the adapter through the SortedList callback. The
 * adapter holds its RecyclerView only through a weak reference, so `updateUnderlyingPrice` can
 * find the visible rows and send them a payload refresh. The payload branch of `onBindViewHolder`
 * then only resets the cell background instead of rebinding. A tap anywhere on a row reports its
 * adapter position through `clickListener`.
 */
package com.fentalor.stock.module.option.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainListItemBinding
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.module.option.view.OptionChainCallItem
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import java.lang.ref.WeakReference
import callback.Callback

class OptionChainListAdapter(recyclerView: RecyclerView) :
    RecyclerView.Adapter<OptionChainListAdapter.OptionChainListViewHolder>() {

  /**
   * This weak reference does not keep the RecyclerView alive. Once the view is collected, price
   * updates still store the value but notify nothing.
   */
  private val recyclerViewRef = WeakReference(recyclerView)
  var underlyingPrice: Double = 0.0
    private set
  private var mode = 1
  var clickListener: Callback<Int>? = null
    private set

  val items = SortedList(
      OptionChainData::class.java,
      object : SortedListAdapterCallback<OptionChainData>(this) {
        override fun compare(o1: OptionChainData, o2: OptionChainData): Int {
          return when {
            o1.strikePrice > o2.strikePrice -> 1
            o1.strikePrice < o2.strikePrice -> -1
            else -> 0
          }
        }

        override fun areItemsTheSame(item1: OptionChainData, item2: OptionChainData): Boolean {
          // Entries are the same item only when both the strike and `isCaFlag` match, so flagged
          // and unflagged contracts at one strike stay as two rows.
          return item1.strikePrice == item2.strikePrice && item1.isCaFlag == item2.isCaFlag
        }

        override fun areContentsTheSame(
            oldItem: OptionChainData,
            newItem: OptionChainData,
        ): Boolean {
          return OptionFormatter.isSameContent(
              oldItem,
              newItem)
        }
      })

  fun setOnItemClickListener(callback: Callback<Int>?) {
    clickListener = callback
  }

  /**
   * Does nothing when the price is unchanged. Otherwise it refreshes only the visible rows, with
   * the price as payload. For example, with visible rows 3 to 8 it calls notifyItemRangeChanged(3,
   * 6, price), and that goes down the partial-bind path.
   */
  fun updateUnderlyingPrice(price: Double) {
    if (price != underlyingPrice) {
      underlyingPrice = price;

      recyclerViewRef.get()?.also {
        val layoutManager = it.layoutManager
        if (layoutManager is LinearLayoutManager) {
          val start = layoutManager.findFirstVisibleItemPosition()
          val end = layoutManager.findLastVisibleItemPosition()
          // `NO_POSITION` means no row is visible, for example in an empty list, so there is
          // nothing to notify.
          if (start != RecyclerView.NO_POSITION) {
            notifyItemRangeChanged(start, end - start + 1, underlyingPrice)
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainListViewHolder {
    return OptionChainListViewHolder(LayoutOptionChainListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(
      holder: OptionChainListViewHolder,
      position: Int,
  ) {
    holder.bind(
        position,
        getItem(position),
    )
  }

  override fun onBindViewHolder(
      holder: OptionChainListViewHolder,
      position: Int,
      payloads: MutableList<Any>,
  ) {
    // A non-empty payload, such as the one sent by `updateUnderlyingPrice`, only resets the
    // background and leaves the bound data as it is.
    super.onBindViewHolder(holder, position, payloads)

    if (payloads.isEmpty()) {
      holder.bind(position, getItem(position))
    } else {
      // Stops when the position no longer maps to an entry.
      getItem(position) ?: return

      holder.callItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
    }
  }

  override fun getItemCount(): Int = items.size()

  fun getItem(position: Int): OptionChainData? {
    return if (position in 0 until items.size()) {
      items[position]
    } else null
  }

  /**
   * Returns the last row with a strike at or below `price`, and clamps to 0 or size - 1 when the
   * price is outside the range. With strikes 90, 100 and 110, a price of 105 gives 1.
   */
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
      val next = if (i == items.size() - 1) price + 1 else items[i + 1].strikePrice

      if (strikePrice <= price && next > price) {
        return i
      }
    }

    return 0
  }

  fun setMode(mode: Int) {
    this.mode = mode
  }

  inner class OptionChainListViewHolder(private val binding: LayoutOptionChainListItemBinding) :
      RecyclerView.ViewHolder(binding.root) {

    val callItem: OptionChainCallItem = binding.itemCall

    init {
      // The whole row is the click target, and the handler passes `bindingAdapterPosition`, which
      // may be `NO_POSITION`.
      binding.root.setOnSafeClick {
        clickListener?.onResult(bindingAdapterPosition)
      }
    }

    fun bind(
        position: Int,
        data: OptionChainData?,
    ) {
      binding.ivCa.isVisible = data != null && data.isCaFlag

      // A null entry shows "--" as its strike text.
      binding.tvStrike.text = data?.let { OptionFormatter.formatStrikePrice(it) } ?: "--"

      callItem.bindData(data)

      // For a null entry the background is not reset, so a recycled holder keeps its earlier
      // background.
      data ?: return

      callItem.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
    }
  }
}

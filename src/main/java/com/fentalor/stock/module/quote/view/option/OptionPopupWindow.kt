/*
 * Shows a list of strings in a bubble popup. The row at selectedIndex is marked selected, and
 * tapping a row reports its position and text to the base class's callback, then dismisses. mode
 * sets both the arrow position and the row width, which is wider for any non-zero mode and wider
 * again in environment type 3. showAsDropDown opens below the anchor when the screen has room,
 * otherwise above it, and lines the popup up with the anchor's left or right edge depending on
 * which half of the screen the anchor starts in.
 */
package com.fentalor.stock.module.quote.view.option

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bubble.ArrowDirection
import app.util2.UIUtil
import com.fentalor.stock.databinding.ItemOptionAnalyzeBinding
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.yx.basic.common.GlobalConfig

class OptionPopupWindow(context: Context) : BubbleListPopup<String>(context) {
    /**
     * The setter rebinds every row to move the highlight; the `= 0` initializer does not run the
     * setter, so the adapter declared below is not touched during construction.
     */
    var selectedIndex = 0
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    private val adapter = OptionAdapter()

    /**
     * Only moves the arrow and changes what getItemWidth returns; it does not rebind rows itself.
     */
    var mode: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                if (GlobalConfig.getEnvironmentType() == 3) {
                    mBubbleLayout.setArrowPosition(
                        UIUtil.dpToPx(120F).toFloat())
                } else {
                    mBubbleLayout.setArrowPosition(UIUtil.dpToPx(80F).toFloat())
                }
            } else {
                mBubbleLayout.setArrowPosition(UIUtil.dpToPx(25F).toFloat())

            }
        }

    init {
        mRecyclerView.adapter = adapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP)
        mBubbleLayout.setCornersRadius(UIUtil.dpToPx(5F).toFloat())
        animationStyle = android.R.style.Animation_Dialog
    }

    override fun getItemHeight(context: Context): Int {
        // Row height, matching the 50dp that the view holder uses when the text view has no layout
        // params.
        return UIUtil.dpToPx(50F)
    }

    /**
     * The same width sizes each row and sets the horizontal offsets in showAsDropDown, so the
     * bubble and its placement stay consistent.
     */
    override fun getItemWidth(context: Context): Int {
        if (mode != 0) {
            return if (GlobalConfig.getEnvironmentType() == 3) {
                UIUtil.dpToPx(180F)

            } else {
                UIUtil.dpToPx(136F)
            }

        } else {
            return UIUtil.dpToPx(118F)
        }
    }

    /**
     * The anchor's context must be an Activity, because it is cast for the navigation-bar height.
     */
    override fun showAsDropDown(anchor: View) {
        anchor.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)

            // Show below the anchor when there is room, otherwise above it.
            if (UIUtil.getScreenHeight(it.context) - UIUtil.getNavigationBarHeight(it.context as Activity) - it.height - location[1] > getRealHeight(it.context)) {
                mBubbleLayout.setArrowDirection(ArrowDirection.TOP)
                // In the left half of the screen the popup starts at the anchor's left edge,
                // shifted by the shadow so the visible bubble lines up.
                if (location[0] < UIUtil.getScreenWidth(it.context) / 2) {
                    super.showAsDropDown(
                        anchor,
                        -mBubbleLayout.getShadowSize(),
                        0
                    )
                } else {
                    // In the right half the right edges line up; e.g. anchor 100px wide and rows
                    // 136px gives x offset -36 minus the shadow.
                    super.showAsDropDown(
                        anchor,
                        anchor.width - getItemWidth(anchor.context) - mBubbleLayout.getShadowSize(), 0
                    )
                }

            } else {
                mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM)
                if (location[0] < UIUtil.getScreenWidth(it.context) / 2) {
                    // Above the anchor, y is the anchor's top minus 3dp minus the popup height, so
                    // the bottom arrow sits just over the anchor.
                    super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - mBubbleLayout.getShadowSize(), location[1] - UIUtil.dpToPx(3F) - getRealHeight(it.context))
                } else {
                    // Shifts left by the popup width minus the anchor width so the right edges
                    // line up, as in the drop-down case.
                    super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (getItemWidth(anchor.context) - it.width) - mBubbleLayout.getShadowSize(),
                        location[1] - UIUtil.dpToPx(3F) - getRealHeight(it.context)
                    )
                }
            }
        }
    }

    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionPriceViewHolder>() {

        inner class OptionPriceViewHolder(val binding: ItemOptionAnalyzeBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Row width is fixed once, when the holder is created, from the mode current at that
             * time.
             */
            init {
                binding.analyzeText.layoutParams.let {
                    if (it == null) {
                        binding.analyzeText.layoutParams = ViewGroup.LayoutParams(getItemWidth(itemView.context), UIUtil.dpToPx(50F))
                    } else {
                        it.width = getItemWidth(itemView.context)
                        binding.analyzeText.layoutParams = it
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The view type is the mode, so holders sized for one mode are not reused for another.
            return mode
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: OptionPriceViewHolder, position: Int) {
            holder.binding.analyzeText.text = mData[position]
            holder.binding.analyzeText.isSelected = selectedIndex == position
            // The listener is set again on each bind so the captured position matches the row.
            holder.itemView.setOnClickListener {
                mCallback?.onItemSelected(position, mData[position])
                dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionPriceViewHolder {
            val itemView = ItemOptionAnalyzeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionPriceViewHolder(itemView)
        }

    }
}

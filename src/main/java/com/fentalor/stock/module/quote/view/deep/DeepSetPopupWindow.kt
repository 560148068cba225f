/*
 * Shows a bubble-shaped popup list of DeepSetItem toggles anchored to a view, built on
 * BubbleListPopup. Callers pass a list to setData, which hands it to the inner adapter and
 * refreshes every row, then call showAsDropDown. That method measures the space below the anchor
 * and either drops the popup down with the arrow on top or places it above with the arrow on the
 * bottom. Each row's width comes from getItemWidth, and tapping a row flips that item's selected
 * flag and reports it through the callback given to the constructor.
 */
package com.fentalor.stock.module.quote.view.deep

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bubble.ArrowDirection
import com.fentalor.stock.databinding.LayoutDeepSetBinding
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter
import com.yx.basic.common.GlobalConfig
import model.DeepSetItem
import app.util2.UIUtil

class DeepSetPopupWindow(
    context: Context,
    callback: BubbleListPopup.ItemSelectCallback<DeepSetItem>?
) : BubbleListPopup<DeepSetItem>(context, callback) {

    /**
     * Created on first access, which happens in the init block when it is attached to the recycler
     * view.
     */
    private val adapter: DeepSetAdapter by lazy { DeepSetAdapter(context) }

    init {
        mRecyclerView.adapter = adapter
        // Only the decoration at index 0 is removed, so rows sit without the first divider the
        // base list may have set up.
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_RIGHT)
        mBubbleLayout.setArrowPosition(UIUtil.dpToPx(36f).toFloat())
        mBubbleLayout.setCornersRadius(UIUtil.dpToPx(5f).toFloat())
    }

    override fun getItemWidth(context: Context): Int {
        // Environment type 3 gets a 164dp row; every other type gets 112dp.
        if (GlobalConfig.getEnvironmentType() == 3) {
            return UIUtil.dpToPx(164f)
        }
        return UIUtil.dpToPx(112f)
    }

    override fun getItemHeight(context: Context): Int {
        return UIUtil.dpToPx(28f)
    }

    override fun setData(data: MutableList<DeepSetItem>) {
        super.setData(data)
        adapter.setDataList(data)
        adapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View) {
        if (mIsAlphaBack) {
            UIUtil.setDimAlpha(contentView.context as Activity, 0.8f)
        }
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Usable height is the screen height minus the navigation bar, so the popup is not placed
        // behind it.
        val windowHeight = UIUtil.getScreenHeight(anchor.context) -
                UIUtil.getNavigationBarHeight(anchor.context as Activity)
        // 下方空间足够时显示在下面，否则显示在上面
        if (windowHeight - anchor.height - location[1] > getRealHeight(anchor.context)) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_RIGHT)
            // The x offset moves the popup left by one row width, then back by the shadow, the
            // arrow position and half the arrow width; the y offset of -2dp tucks the arrow 2dp up
            // into the anchor.
            super.showAsDropDown(
                anchor,
                (-getItemWidth(anchor.context) + mBubbleLayout.shadowSize +
                        mBubbleLayout.arrowPosition + mBubbleLayout.arrowWidth / 2).toInt(),
                -UIUtil.dpToPx(2f),
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_RIGHT)
            // Uses screen coordinates: the popup's bottom lands 2dp below the anchor's top,
            // mirroring the 2dp overlap of the drop-down case.
            super.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0] +
                        (-getItemWidth(anchor.context) + mBubbleLayout.shadowSize +
                        mBubbleLayout.arrowPosition + mBubbleLayout.arrowWidth / 2).toInt(),
                location[1] +
                        UIUtil.dpToPx(2f) -
                        getRealHeight(anchor.context)
            )
        }

    }

    inner class ViewHolder(
        val binding: LayoutDeepSetBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            var layoutParams = binding.tvDeepSet.layoutParams
            // A fresh TextView without params gets both width and height; otherwise only the width
            // is replaced and the inflated height is kept.
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(
                    getItemWidth(itemView.context),
                    getItemHeight(itemView.context)
                )
            } else {
                layoutParams.width = getItemWidth(itemView.context)
            }
            binding.tvDeepSet.layoutParams = layoutParams
        }
    }

    inner class DeepSetAdapter(context: Context) :
        SimpleRecyclerAdapter<ViewHolder, DeepSetItem>(context) {
        override fun onCreateView(parent: ViewGroup): ViewHolder {
            val binding = LayoutDeepSetBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindView(holder: ViewHolder, position: Int) {
            val item = getItemPosition(position)
            if (item == null)
                return
            holder.binding.tvDeepSet.isSelected = item.isSelected()
            holder.binding.tvDeepSet.text = item.getTitle()
            // The tap updates the item and this row directly without notifying the adapter, and
            // reports the position captured when the row was bound.
            holder.binding.tvDeepSet.setOnClickListener {
                item.setSelected(!item.isSelected())
                holder.binding.tvDeepSet.isSelected = item.isSelected()
                mCallback?.onItemSelected(position, item)
            }
        }

    }
}

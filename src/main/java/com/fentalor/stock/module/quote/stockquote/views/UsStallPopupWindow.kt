/*
 * Shows a bubble popup listing two US quote levels, each marked with whether the current user
 * holds that permission. The adapter renders one row per entry in mData and checks the row whose
 * index equals selectedPosition. Tapping a permitted row updates the selection, refreshes the list
 * and reports the choice to mCallback. Tapping an unpermitted or null row instead opens a web page
 * for that level index. Either way the popup is dismissed, and showAsDropDown decides whether it
 * opens below or above its anchor.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bubble.ArrowDirection
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemUsStallBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import app.util2.UIUtil

/**
 * @Description 美股行情档位选择 PopupWindow
 */
class UsStallPopupWindow(private val context: Context) :
    BubbleListPopup<UsStallPopupItem?>(context) {
    /**
     * Index into mData of the checked row. It is set from outside via setSelectedPosition, or by a
     * permitted tap, and is not range-checked.
     */
    private var selectedPosition = 0
    val stallAdapter by lazy { StallNumberAdapter() }

    /**
     * Gives the inner adapter and view holder the constructor context for inflating rows and
     * launching the web page.
     */
    fun getContext2(): Context {
        return context
    }


    protected override fun getItemHeight(context: Context): Int {
        return UIUtil.dpToPx(40f)
    }

    protected override fun getItemWidth(context: Context): Int {
        // This width plus two shadow sizes is the popup width used to centre it on the anchor.
        return UIUtil.dpToPx(210f)
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * The bubble defaults to an upward arrow with a 5dp height; showAsDropDown may flip it.
     */
    init {
        mRecyclerView.adapter = stallAdapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
        mBubbleLayout.setArrowHeight(UIUtil.dpToPx(5f).toFloat())
    }

    /**
     * The list order fixes the positions: 0 for the first level and 1 for the second. Those
     * indices are what selectedPosition, the callback and the web page's levelType receive.
     * Permission flags are read once here, so they reflect the user state at that time.
     */
    protected override fun initItemData(context: Context) {
        mData = listOf(
            UsStallPopupItem(
                R.string.us_nasdaq_detail,
                SingleManager.getUserInfo().hasUsNasdaqPermission()
            ),
            UsStallPopupItem(
                R.string.us_national_detail,
                SingleManager.getUserInfo().hasUsNationPermission()
            )
        )
    }


    /**
     * The space below the anchor is the screen height minus the navigation bar, the anchor's
     * height and its top. If that exceeds the popup's real height, the popup drops below with the
     * arrow on top. Otherwise it is placed above with the arrow at the bottom. The x offset
     * centres the popup on the anchor: for an anchor 300px wide and a popup 650px wide including
     * shadows, it is (300-650)/2 = -175.
     */
    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        if (UIUtil.getScreenHeight(anchor.context) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - location[1] > getRealHeight(
                anchor.context
            )
        ) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            super.showAsDropDown(
                anchor,
                (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                -UIUtil.dpToPx(5f)
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // Absolute placement puts the popup's bottom about 5dp below the anchor's top, so the
            // bottom arrow overlaps the anchor edge.
            super.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                location[1] + UIUtil.dpToPx(5f) - getRealHeight(anchor.context)
            )
        }
    }

    inner class StallNumberAdapter : RecyclerView.Adapter<StallNumberAdapter.ViewHolder?>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mData.getOrNull(position)
            holder.bind(item, position)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemUsStallBinding.inflate(
                    LayoutInflater.from(getContext2()),
                    parent,
                    false
                )
            )
        }

        inner class ViewHolder(private val binding: ItemUsStallBinding) :
            RecyclerView.ViewHolder(binding.getRoot()) {
            /**
             * Click listeners are attached even when the item is null, and a null item then takes
             * the no-permission path in onItemSelected.
             */
            fun bind(item: UsStallPopupItem?, position: Int) {
                if (item != null) {
                    if (!item.hasPermission) {
                        binding.noPermissionView.setVisibility(View.VISIBLE)
                        binding.tvStallName.setTextColor(
                            ResUtils.getColor(R.color.dark_third_text_color)
                        )
                    } else {
                        binding.noPermissionView.setVisibility(View.GONE)
                        binding.tvStallName.setTextColor(
                            ResUtils.getColor(R.color.dark_default_text_color)
                        )
                    }
                    binding.cbStall.setChecked(selectedPosition == position)
                    binding.tvStallName.setText(ResUtils.getString(item.textRes))
                }
                binding.cbStall.setOnSafeClick({ onItemSelected(item, position) })
                itemView.setOnSafeClick({ onItemSelected(item, position) })
            }

            private fun onItemSelected(item: UsStallPopupItem?, position: Int) {
                if (item == null || !item.hasPermission) {
                    // The checkbox toggled itself on click, so it is unchecked again before
                    // leaving for the permission page.
                    binding.cbStall.setChecked(false)
                    CommonWebViewActivity.startWithTitleAndUrl(
                        getContext2(),
                        "",
                        UrlUtils.buildMainUrl(
                            "/transaction/marketing/quotes.html#/index?market=us&levelType=$position"
                        )
                    )
                } else {
                    selectedPosition = position
                    // The whole list is refreshed so the previously checked row also redraws
                    // unchecked.
                    stallAdapter.notifyDataSetChanged()
                    if (mCallback != null) {
                        mCallback!!.onItemSelected(position, item)
                    }
                }
                dismiss()
            }
        }
    }
}

/*
 * Shows a bubble popup for choosing between the lite and pro order types and colours the selected
 * one. The init block fills itemList, attaches the lazily built adapter and points the arrow up.
 * Tapping an item updates selectedType, notifies mCallback and rebinds all rows. showAsDropDown
 * puts the bubble below the anchor when it fits and otherwise above it, with the arrow flipped.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import bubble.ArrowDirection
import collection.ListUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder
import app.util2.UIUtil

class TradeOrderTypePopup(context: Context) : BubbleListPopup<TradeOrderTypePopup.TradeOrderType>(context) {
    private var selectedType: Int
    /**
     * It is lazy because itemList is declared after it. The first access is in init, after
     * itemList exists and holds both entries.
     */
    private val typeAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_trade_order_type, TradeOrderType::class.java) { trade, holder -> onBindItem(trade, holder) }
            .updateData(itemList)
    }
    private val itemList = ArrayList<TradeOrderType>()

    init {
        selectedType = TradeOrderType.TYPE_PRO
        itemList.add(TradeOrderType(TradeOrderType.TYPE_LITE, ResUtils.getString(R.string.trade_lite)))
        itemList.add(TradeOrderType(TradeOrderType.TYPE_PRO, ResUtils.getString(R.string.trade_pro)))
        mRecyclerView.adapter = typeAdapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
    }

    private fun onBindItem(trade: TradeOrderType, holder: SlimViewHolder<*>) {
        // Every item except the last gets the bottom divider line; the comparison uses data-class
        // equality on type and title.
        val showDivider = trade != ListUtils.getLast(itemList)
        val color =
            if (trade.type == selectedType) ResUtils.getColor(R.color.textColorPrimary) else ResUtils.getColor(
                R.color.dark_second_text_color
            )
        holder.findViewById<View>(R.id.tv_name).background = (
            if (showDivider) ResUtils.getDrawable(R.drawable.shape_bottom_divider_line_1px) else ColorDrawable(
                Color.TRANSPARENT
            )
        )
        holder.text(R.id.tv_name, trade.title)
        holder.textColor(R.id.tv_name, color)
        holder.clicked(R.id.tv_name) { onItemClick(trade, holder, it) }
    }


    private fun onItemClick(trade: TradeOrderType, holder: SlimViewHolder<*>, view: View) {
        selectedType = trade.type
        // The item is looked up by its current adapter position, then every row is rebound so the
        // colours follow the new selection.
        mCallback?.onItemSelected(holder.adapterPosition, itemList[holder.adapterPosition])
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Throws NullPointerException if no item has selectedType as its type.
     */
    fun getSelectedItem() = itemList.find { it.type == selectedType }!!

    fun selectType(type: Int) {
        // Stores the index of the first item with that type; an unknown type yields -1, so no row
        // is coloured as selected.
        selectedType = itemList.indexOfFirst { it.type == type }
        typeAdapter.notifyDataSetChanged()
    }

    override fun getItemHeight(context: Context) = UIUtil.dpToPx(40f)

    override fun getItemWidth(context: Context) = UIUtil.dpToPx(56f)

    override fun setData(target: MutableList<TradeOrderType>?) {
        super.setData(target)
        height = getRealHeight(contentView.context)
        typeAdapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Space below is screen height less navigation bar, anchor height and anchor top. E.g.
        // 1920 - 100 - 80 - 1500 = 240 px, which fails against a 260 px popup, so the bubble opens
        // above. The x offset centres it: (200 - (112 + 2·10)) / 2 = 34.
        if (UIUtil.getScreenHeight(anchor.context) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - location[1] > getRealHeight(
                anchor.context
            )
        ) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            super.showAsDropDown(
                anchor,
                (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2)) / 2,
                0
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // With NO_GRAVITY, the coordinates are absolute. Subtracting the popup height from the
            // anchor top, then adding 5dp, makes the bubble overlap the anchor slightly.
            super.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY, //x,y传的值为相对于整个屏幕的坐标
                location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2)) / 2,

                location[1] + UIUtil.dpToPx(5f) - getRealHeight(anchor.context)
            )
        }
        // Styling is applied after placement on both branches.
        mBubbleLayout.setBubbleColor(ResUtils.getColor(R.color.backgroundSecond))
        mBubbleLayout.setCornersRadius(UIUtil.dpToPx(3f).toFloat())
        mBubbleLayout.setShadowColor(Color.parseColor("#3B000000"))
    }

    /**
     * Data-class equality on type and title drives the divider check; type holds TYPE_LITE or
     * TYPE_PRO.
     */
    data class TradeOrderType(val type: Int, val title: String) {
        companion object {
            const val TYPE_LITE = 0
            const val TYPE_PRO = 1
        }
    }
}

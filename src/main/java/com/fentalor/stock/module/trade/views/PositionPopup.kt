/*
 * A bubble popup that offers a fixed list of three entries, each a title and a code, with one row
 * highlighted as selected. initItemData fills the list. A lazily built adapter draws each row and
 * highlights it when its position equals selectedIndex, and a tap on a row stores that index,
 * calls selectListener and dismisses. selectItem moves the highlight by code from outside, and
 * showAsDropDown dims the Activity, places the bubble below or above the anchor and redraws the
 * rows.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import bubble.ArrowDirection
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.recycler.SlimAdapter
import app.util2.UIUtil

class PositionPopup(context: Context) : BubbleListPopup<PositionPopup.PositionItem>(context) {

    /**
     * Receives the tapped item before the popup closes; when it is null, a tap only changes the
     * selection and dismisses.
     */
    var selectListener: ((item: PositionItem) -> Unit)? = null

    // 当前选中的索引
    private var selectedIndex = 0

    // 弹框适配器
    private val adapterLazy = lazy {
        SlimAdapter.create()
            .register(
                R.layout.item_trade_position, PositionItem::class.java
            ) { data, impl ->
                val pos = impl.getAdapterPosition()
                val selected = selectedIndex == pos
                impl.text(
                    R.id.tv_trade_position, data.title
                )
                (impl.findViewById(R.id.tv_trade_position) as TextView).let {
                    it.isSelected = selected
                }
                impl.getItemView().setOnSafeClick {
                    // Reads the position at tap time, not the value captured when the row was
                    // bound.
                    selectedIndex = impl.getAdapterPosition()
                    selectListener?.invoke(data)
                    dismiss()
                }
            }.attachTo(mRecyclerView).updateData(mData)
    }

    // 获取弹框适配器
    private val itemAdapter: SlimAdapter by adapterLazy

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = UIUtil.dpToPx(18F)
        params.rightMargin = UIUtil.dpToPx(18F)
        mBubbleLayout.setLayoutParams(params)
        // Touching itemAdapter here creates the adapter and attaches it.
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * 关闭弹框
     */
    override fun dismiss() {
        super.dismiss()
        // Brightness is restored after the base dismissal; the cast needs an Activity context.
        UIUtil.setDimAlpha(contentView.context as Activity, 1f)
    }

    /**
     * 返回条目高度
     */
    override fun getItemHeight(context: Context?): Int {
        return UIUtil.dpToPx(40F)
    }

    /**
     * 选中条目
     */
    fun selectItem(item: PositionItem?) {
        if (item == null) {
            return
        }

        // The first entry with the same code wins; if none matches, selectedIndex stays and the
        // rows are only redrawn.
        mData.find { it.code == item.code }?.run {
            selectedIndex = mData.indexOf(this)
        }
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * 初始化弹窗数据
     */
    override fun initItemData(context: Context?) {
        super.initItemData(context)
        mData = ArrayList()
        //add item in mData
        mData.add(
            PositionItem(
                ResUtils.getString(R.string.trade_position_hide_all), "0"
            )
        )
        mData.add(
            PositionItem(
                ResUtils.getString(R.string.trade_position_100), "100"
            )
        )
        mData.add(
            PositionItem(
                ResUtils.getString(R.string.trade_position_show_all), ""
            )
        )
    }

    /**
     * 获取弹框项
     */
    fun getItems(): List<PositionItem> {
        // Returns the backing list itself, not a copy.
        return mData
    }

    /**
     * 展示弹窗
     */
    override fun showAsDropDown(anchor: View) {
        if (!anchor.isAttachedToWindow) {
            return
        }
        UIUtil.setDimAlpha(contentView.context as Activity, 0.6f)
        //横向偏移量 居中
        val xOff = (anchor.width - (getItemWidth(anchor.context) + 2 * mBubbleLayout.shadowSize)) / 2
        //纵向偏移量
        val yOff = UIUtil.dpToPx(5F)
        //获取控件在屏幕坐标系的位置(左上角)
        val location = IntArray(2)
        //获取控件在屏幕坐标系的位置,判断底部空间是否最够
        anchor.getLocationOnScreen(location)
        // Same rule as in ListDropDown: the popup opens below only when the free space under the
        // anchor is strictly greater than the popup height.
        if (UIUtil.getScreenHeight(anchor.context) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - location[1] > getRealHeight(
                anchor.context
            )
        ) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            super.showAsDropDown(anchor, xOff, -yOff)
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            super.showAtLocation(
                anchor, Gravity.NO_GRAVITY,
                location[0] + xOff,
                location[1] + yOff - getRealHeight(anchor.context)
            )
        }
        // Redraws the rows so the highlight matches selectedIndex, including any change made by
        // selectItem before showing.
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Data-class equality compares title and code, while selectItem compares the code only.
     */
    data class PositionItem(val title: String, val code: String) {

        companion object FACTORY {
            /**
             * Codes "100", "0" and "" each get their own title; any other code gets the title used
             * for "0" but keeps its own code, so for example fromCode("5") matches no list entry
             * in selectItem.
             */
            fun fromCode(code: String): PositionItem {
                return when (code) {
                    "100" -> {
                        PositionItem(
                            ResUtils.getString(R.string.trade_position_100),
                            code
                        )
                    }
                    "0" -> {
                        PositionItem(
                            ResUtils.getString(R.string.trade_position_hide_all),
                            code
                        )
                    }
                    "" -> {
                        PositionItem(
                            ResUtils.getString(R.string.trade_position_show_all),
                            code
                        )
                    }
                    else -> {
                        PositionItem(
                            ResUtils.getString(R.string.trade_position_hide_all),
                            code
                        )
                    }
                }
            }
        }
    }
}

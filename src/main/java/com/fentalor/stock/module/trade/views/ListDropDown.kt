/*
 * A full-width bubble list popup that opens below its anchor when there is room and flips above it
 * otherwise, dimming the Activity while it is open. setData replaces the list and resizes the
 * popup, showAsDropDown picks the side and the arrow, and dismiss restores full brightness, so the
 * popup's context must be an Activity.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import bubble.ArrowDirection
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup
import app.util2.UIUtil

open class ListDropDown<T>(context: Context) : BubbleListPopup<T>(context) {

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = UIUtil.dpToPx(18F)
        params.rightMargin = UIUtil.dpToPx(18F)
        mBubbleLayout.setLayoutParams(params)
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
    }

    /**
     * 关闭弹框
     */
    override fun dismiss() {
        UIUtil.setDimAlpha(contentView.context as Activity, 1f)
        super.dismiss()
    }

    /**
     * 返回条目高度
     */
    override fun getItemHeight(context: Context): Int {
        return UIUtil.dpToPx(40F)
    }

    /**
     * 返回条目宽度
     */
    override fun getItemWidth(context: Context): Int {
        return UIUtil.dpToPx(56F)
    }

    /**
     * 初始化弹窗数据
     */
    override fun initItemData(context: Context?) {
        super.initItemData(context)
        // Starts empty; items arrive only through setData.
        mData = ArrayList()
    }

    /**
     * 刷新弹窗数据
     */
    override fun setData(data: List<T>) {
        mData.clear()
        mData.addAll(data)
        // Height is recomputed after the list is replaced; if mRecyclerView or its adapter is
        // null, the redraw is skipped.
        setHeight(getRealHeight(contentView.context))
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * 展示弹窗
     */
    override fun showAsDropDown(anchor: View) {
        // A detached anchor has no screen position, so the popup returns without dimming or
        // showing.
        if (!anchor.isAttachedToWindow) {
            return
        }
        //设置背景变暗
        UIUtil.setDimAlpha(contentView.context as Activity, 0.6f)
        //获取控件在屏幕坐标系的位置(左上角)
        val location = IntArray(2)
        //获取控件在屏幕坐标系的位置,判断底部空间是否最够
        anchor.getLocationOnScreen(location)
        // Free space below is the screen height minus the navigation bar, the anchor height and
        // the anchor top, and it must be strictly greater than the popup height: with 2000 − 100 −
        // 100 − 1500 = 300 px against a 360 px popup, the popup goes above.
        if (UIUtil.getScreenHeight(anchor.context) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - location[1] > getRealHeight(
                anchor.context
            )
        ) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            super.showAsDropDown(
                anchor,
                //横向偏移量 居中
                (anchor.width - (getItemWidth(anchor.context) + 2 * mBubbleLayout.shadowSize)) / 2,
                //纵向偏移量
                -UIUtil.dpToPx(5F)
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // The bubble's bottom ends 5dp below the anchor's top, so it overlaps the anchor; x is
            // the same centring offset moved into screen coordinates.
            super.showAtLocation(
                anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.width - (getItemWidth(anchor.context) + 2 * mBubbleLayout.shadowSize)) / 2,
                location[1] + UIUtil.dpToPx(5F) - getRealHeight(anchor.context)
            )
        }
    }
}

/*
 * Makes a ViewPager as tall as its tallest page: each measure pass instantiates every adapter
 * page, measures it with unbounded height and passes the largest height to ViewPager as an EXACTLY
 * spec.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class AutoMeasureHeightViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 下面遍历所有child的高度
        var height = 0
        if (adapter != null) {
            for (i in 0 until adapter?.count!!) {
                val child: View = adapter!!.instantiateItem(this, i) as View
                // UNSPECIFIED with size 0 lets each page report its full natural height instead of
                // being limited by the pager's spec.
                val matchParentMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                child.measure(widthMeasureSpec, matchParentMeasureSpec)

                val h = child.measuredHeight
                if (height < h) {
                    height = h
                }
            }
        }
        // Pages of 120 and 200 px give an EXACTLY 200 spec; with no adapter, no pages or only
        // zero-height pages, the incoming spec is used unchanged.
        if (height != 0) {
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

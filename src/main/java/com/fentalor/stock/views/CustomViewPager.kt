/*
 * A ViewPager whose height matches the current page when its adapter is a FragmentPagerAdapter. It
 * measures the selected fragment's view with unbounded height and passes that size as an exact
 * height to the normal measure. Selecting a page triggers a new layout, so the height tracks the
 * page.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(
    context, attrs
) {
    private var currentPosition = 0
    /**
     * Last page height measured; reused when the fragment has no view yet, and 0 before any page
     * has one.
     */
    private var measuredHeight = 0

    init {
        // The height follows the selected page.
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                requestLayout()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pagerAdapter = adapter
        if (pagerAdapter is FragmentPagerAdapter) {
            val adapter = pagerAdapter as? FragmentPagerAdapter
            adapter?.let {
                if (it.count > currentPosition) {
                    val fragment = adapter.getItem(currentPosition)
                    fragment.view?.let { view ->
                        view.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(
                                0,
                                MeasureSpec.UNSPECIFIED
                            )
                        )

                        measuredHeight = view.measuredHeight
                    }
                }
                // EXACTLY forces the pager to that height, so a 300px page yields a 300px-tall
                // pager whatever the parent allowed.
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        measuredHeight,
                        MeasureSpec.EXACTLY
                    )
                )
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

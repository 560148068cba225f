/*
 * Pager listener that mirrors the selected page onto the panel's three tab views; scroll callbacks
 * are ignored.
 */
package com.fentalor.stock.module.quote.optional.views

import androidx.viewpager.widget.ViewPager

internal class OptHotPanelViewPageListener(private val panel: OptHotPanelView) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Position 1 selects only secondTab; any position beyond 2 leaves all three tabs unselected.
     */
    override fun onPageSelected(position: Int) {
        panel.binding.firstTab.isSelected = position == 0
        panel.binding.secondTab.isSelected = position == 1
        panel.binding.thirdTab.isSelected = position == 2
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}

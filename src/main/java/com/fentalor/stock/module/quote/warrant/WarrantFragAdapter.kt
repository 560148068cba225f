/*
 * Serves the given fragment array to the pager by position; the page count equals the array size,
 * so the array order sets the page order.
 */
package com.fentalor.stock.module.quote.warrant

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.yx.basic.base.BaseFragment

class WarrantFragAdapter(fm: FragmentManager, private val fragments: Array<BaseFragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(index: Int) = fragments[index]

    override fun getCount() = fragments.size
}

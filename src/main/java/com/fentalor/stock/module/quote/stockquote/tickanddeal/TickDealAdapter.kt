/*
 * Serves a fixed list of already created fragments to the tick/deal ViewPager, one page per entry,
 * and only the current page is resumed. The title is the tick-detail string for page 0 and the
 * deal-statistics string for every other page.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

class TickDealAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return ResUtils.getString(if(position==0) R.string.tick_detail else R.string.deal_statics)
    }

}

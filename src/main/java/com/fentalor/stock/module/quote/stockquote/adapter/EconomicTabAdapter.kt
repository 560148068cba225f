/*
 * Feeds a view pager a fixed list of fragments; position 0 is titled with the broker buy/sell
 * string and every other position with the broker percent string.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

class EconomicTabAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        // Only index 0 is special, so with three or more pages every page after the first repeats
        // the percent title.
        val id = if (position == 0) {
            R.string.broker_buy_sell
        } else {
            R.string.broker_percent
        }
        return ResUtils.getString(id)
    }
}

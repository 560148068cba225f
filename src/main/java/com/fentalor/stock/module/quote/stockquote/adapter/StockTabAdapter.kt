/*
 * Builds the pages of a stock's detail tabs from a list of StockChildTab entries, keyed by each
 * entry's numeric type. getItem creates a fragment for a type, or a SpaceFragment while the tab is
 * not inflated. getItemId turns type and inflated state into the id that FragmentPagerAdapter uses
 * in its fragment tags, so inflating a tab yields a new tag and a fresh fragment. After the list
 * is replaced through the fragments property, getItemPosition maps each existing fragment back to
 * its type's new index. getPageTitle picks a string per type, and fragmentAt finds an attached
 * fragment by rebuilding that tag.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fentalor.stock.R
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.ETFRankFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EtfProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FuturesFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.InlineProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NewsFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.OptionAnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.PlateConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.StockQuoteContainerFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.WarrantProfileFragment
import com.fentalor.stock.module.quote.warrant.WarrantFragment
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.Stock

import app.depth.StockChildTab

class StockTabAdapter(fm: FragmentManager, fragments: List<StockChildTab>, private val stock: Stock, private val arguments: Bundle?) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Kept so fragmentAt can look up fragments this adapter has already added, by tag.
     */
    private val fragmentManager: FragmentManager = fm
    
    /**
     * The setter only stores the list; the pager re-queries getCount, getItemPosition and titles
     * only after notifyDataSetChanged is called on this adapter.
     */
    var fragments: List<StockChildTab> = fragments
        set(value) {
            field = value
        }

    /**
     * Returns null for an out-of-range position. Otherwise the tag uses getItemId, e.g. container
     * 5 with an inflated type-800 tab gives "android:switcher:5:800", while an uninflated one
     * gives "android:switcher:5:-800".
     */
    private fun fragmentAt(containerId: Int, position: Int): Fragment? {
        if (position < 0 || position >= fragments.size) {
            return null
        }
        val name = makeFragmentName(containerId, getItemId(position))
        return fragmentManager.findFragmentByTag(name)
    }

    /**
     * Same tag format FragmentPagerAdapter gives the fragments it adds, which is why
     * findFragmentByTag can find them.
     */
    private fun makeFragmentName(containerId: Int, index: Long) = "android:switcher:$containerId:$index"

    /**
     * Prefers 800, then 801, then 802, and yields -1 if none is present; e.g. types [100, 801,
     * 802] give 1.
     */
    private fun indexOfContainerTab(list: List<Int>) = list.indexOf(800)
        .takeIf { it >= 0 }
        ?: list.indexOf(801).takeIf {
            it >= 0 } ?: list.indexOf(802)

    /**
     * The argument is used as the container view id and the tab at index 0 is looked up; null
     * results if that tab's fragment isn't attached or isn't a StockQuoteContainerFragment.
     */
    fun getContainerFragment(position: Int): StockQuoteContainerFragment? =
        fragmentAt(position, 0) as? StockQuoteContainerFragment

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment {
        // A not-inflated tab gets a blank placeholder; because its id is negative, inflating it
        // later changes the id and makes the pager create the real fragment under a new tag.
        if (!fragments[position].inflated) {
            return SpaceFragment()
        }
        // 801 and 802 open the container with 1 and 2 as second argument, 900 passes on the
        // adapter's arguments bundle, and any type not listed falls back to NewsFragment.
        when (fragments[position].type) {
            100 -> {
                return NewsFragment()
            }
            200 -> {
                return NoticeFragment()
            }
            300 -> {
                return FinanceFragment()
            }
            400 -> {
                return ProfileFragment()
            }
            401 -> {
                return AProfileFragment()
            }
            500 -> {
                return WarrantProfileFragment()
            }
            501 -> {
                return InlineProfileFragment()
            }
            503 -> {
                return EtfProfileFragment()
            }
            800 -> {
                return StockQuoteContainerFragment.newInstance()
            }
            801 -> {
                return StockQuoteContainerFragment.newInstance(null, 1)
            }
            802 -> {
                return StockQuoteContainerFragment.newInstance(null, 2)
            }
            900 -> {
                return OptionChainContainerFragment.newInstance(false, 0, arguments)
            }
            600 -> {
                return PlateConstituentFragment()
            }
            601 -> {
                return ConstituentFragment()
            }
            700 -> {
                return AnalyzeFragment()
            }
            10001 -> {
                return OptionAnalyzeFragment()
            }
            1100 -> {
                return ETFRankFragment()
            }
            504 -> {
                return WarrantFragment()
            }
            1201 -> {
                return FuturesFragment()
            }
            else -> {
                return NewsFragment()
            }
        }
    }

    /**
     * E.g. type 300 gives 300 when inflated and -300 when not. Two tabs of the same type and state
     * share an id and hence a tag.
     */
    override fun getItemId(position: Int): Long {
        val tab = fragments[position]
        return if (tab.inflated) tab.type.toLong() else -tab.type.toLong()
    }

    /**
     * Called by the pager after notifyDataSetChanged: the fragment's class is mapped to its type
     * and the type's current index returned, or POSITION_NONE so the pager destroys it. indexOf
     * returns the first match, so a repeated type always maps to its first position.
     */
    override fun getItemPosition(fragment: Any): Int {
        val list = fragments.map { it.type }

        return when {
            fragment is NewsFragment -> list.indexOf(100).takeIf {
                it >= 0
            } ?: POSITION_NONE
            fragment is NoticeFragment -> list.indexOf(200).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is AnalyzeFragment -> list.indexOf(700).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is FinanceFragment -> list.indexOf(300).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is ProfileFragment -> list.indexOf(400).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is AProfileFragment -> list.indexOf(401).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is WarrantProfileFragment -> list.indexOf(500).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is InlineProfileFragment -> list.indexOf(501).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is EtfProfileFragment -> list.indexOf(503).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is PlateConstituentFragment -> list.indexOf(600).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is ConstituentFragment -> list.indexOf(601).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is ETFRankFragment -> list.indexOf(1100).takeIf {
                it >= 0 } ?: POSITION_NONE
            // Any of 800, 801 or 802 counts, so a container fragment stays with whichever of these
            // indexOfContainerTab finds first.
            fragment is StockQuoteContainerFragment -> indexOfContainerTab(list).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is OptionChainContainerFragment -> list.indexOf(900).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is WarrantFragment -> list.indexOf(504).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is OptionAnalyzeFragment -> list.indexOf(10001).takeIf {
                it >= 0 } ?: POSITION_NONE
            fragment is FuturesFragment -> list.indexOf(1201).takeIf {
                it >= 0 } ?: POSITION_NONE
            else -> POSITION_NONE
        }
    }

    /**
     * Several types share one title: the profile types, both constituent types, the three
     * container types, and both analysis types.
     */
    override fun getPageTitle(position: Int): CharSequence {
        when (fragments[position].type) {
            100 -> {
                return ResUtils.getString(R.string.quote_tab_news)
            }
            200 -> {
                return ResUtils.getString(R.string.stock_anouncement)
            }
            300 -> {
                return ResUtils.getString(R.string.quote_tab_finance)
            }
            400, 401, 500, 501, 503 -> {
                return ResUtils.getString(R.string.stock_brief)
            }
            601, 600 -> {
                return ResUtils.getString(R.string.stock_tab_constituents)
            }
            900 -> {
                // 期权
                return if (stock.isUSStockOpt()) {
                    ResUtils.getString(R.string.option_chain_tab)
                } else {
                    ResUtils.getString(R.string.filter_us_option)
                }
            }

            1201 -> {
                return ResUtils.getString(R.string.futures)
            }

            800, 801, 802 -> {
                // The price-and-analysis title is used when the stock is an HK or US stock with
                // getType1() equal to 1, or when isUSStockOpt() holds; otherwise the plain price
                // title.
                return if ((stock.isHKStock() && stock.getType1() == 1)
                    || stock.isUSStockOpt() || (stock.isUSStock() && stock.getType1() == 1)
                ) {
                    // 行情与分析
                    ResUtils.getString(R.string.quote_price_analysis)
                } else {
                    // 行情
                    ResUtils.getString(R.string.quote_price)
                }
            }
            700, 10001 -> {
                return ResUtils.getString(R.string.stock_detail_analysis)
            }
            1100 -> {
                return ResUtils.getString(R.string.etf_all_fund)
            }
            504 -> {
                // 窝轮
                return ResUtils.getString(R.string.warrant)
            }
            1200 -> {
                return ResUtils.getString(R.string.course)
            }
        }
        // Any type without a case above gets an empty title.
        return ""
    }

    /**
     * Returns the first index whose type matches, or -1 if none does.
     */
    fun indexOfType(type: Int): Int {
        var index = -1
        for ((i, item) in fragments.withIndex()) {
            if (item.type == type) {
                index = i
                break
            }
        }
        return index
    }
}

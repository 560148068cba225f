/*
 * Hosts the ranking tabs for one market in a ViewPager with a sliding tab strip. getBundleData
 * builds the fragment and title lists from the market and isNorth arguments. The pager adapter set
 * up in initBaseView serves those lists by position, so both must be filled before setupViewPager
 * runs.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.base.BaseFragment

class RankIndexContainerFragment : BaseFragment() {

    companion object {
        fun newInstance(market: String, isNorth: Boolean): RankIndexContainerFragment {
            val fragment = RankIndexContainerFragment()
            val bundle = Bundle()
            bundle.putString("market", market)
            bundle.putBoolean("isNorth", isNorth)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Kept index-aligned with titles: tab n shows fragments[n] under titles[n].
     */
    val fragments: ArrayList<RankFragment<*>> = ArrayList()
    val titles: ArrayList<String> = ArrayList()

    private var viewPager: ViewPager? = null
    private var tabLayout: YxSlidingTabLayout? = null

    private var market: String = "hs"
    private var isNorth: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_index_container
    }

    override fun getBundleData() {
        super.getBundleData()
        market = arguments?.getString("market", "hs") ?: "hs"
        isNorth = arguments?.getBoolean("isNorth", true) ?: true

        // Each child gets the same market and isNorth values this container received.
        fragments.add(RankByFlowsFragment.newInstance(market, isNorth))
        fragments.add(RankByRocFragment.newInstance(market, isNorth))
        fragments.add(RankByTurnOverFragment.newInstance(market, isNorth))
        titles.add(ResUtils.getString(mActivity, R.string.net_capital_flow))
        titles.add(ResUtils.getString(mActivity, R.string.top_gainers))
        titles.add(ResUtils.getString(mActivity, R.string.top_trade_amount))


        if (isNorth) {//北向才显示
            // Inserting at index 1 in both lists keeps them aligned. With isNorth, the order is
            // net capital flow, ETF, top gainers, top trade amount, then upper-limit warning, five
            // tabs in all; otherwise only the first three base tabs remain.
            fragments.add(1, CNETFRankFragment.newInstance(market, isNorth))
            titles.add(1, ResUtils.getString(R.string.etf_all))

            fragments.add(UpperLimitWarnFragment.newInstance(market))
            titles.add(ResUtils.getString(mActivity, R.string.index_upper_limit_warn))
        }

    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)

        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        setupViewPager()
    }

    private fun setupViewPager() {
        viewPager?.adapter = TypeAdapter(childFragmentManager)
        // The tab strip reads its count and titles from the adapter, so the adapter is set first.
        tabLayout?.setViewPager(viewPager)
    }


    inner class TypeAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): RankFragment<*> {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when no
            // fragment for that position is already attached.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }
}

/*
 * Hosts two TrendSignalListFragment pages, one for warrantType and one for cbbcType, in a view
 * pager linked to a tab layout. Both pages get the stockId from the intent. The "Type" extra picks
 * the starting tab: warrantType opens tab 0, and any other value, including a missing one (which
 * becomes cbbcType), opens tab 1.
 */
package com.fentalor.stock.module.quote.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTrendSignalListBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity

class TrendSignalActivity : BaseBindActivity<ActivityTrendSignalListBinding>() {
    private val type by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("Type") ?: cbbcType }
    private val stockId by lazy { intent.getStringExtra("stockId") }

    override fun initBaseView() {
        super.initBaseView()
        // Both fragments are created once, together with the adapter, and getItem returns those
        // same instances. The titles array must keep the same order as fragments.
        mViewBinding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager) {
            private val fragments = arrayOf(
                TrendSignalListFragment.newInstance(warrantType, stockId),
                TrendSignalListFragment.newInstance(cbbcType, stockId)
            )
            private val titles = arrayOf(
                ResUtils.getString(R.string.market_warrant),
                ResUtils.getString(R.string.cbbc)
            )

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        // Set after setViewPager, so the tab layout is already bound to the pager.
        mViewBinding.tabLayout.currentTab = if (type== warrantType) 0 else 1
    }

    companion object {
    }
}

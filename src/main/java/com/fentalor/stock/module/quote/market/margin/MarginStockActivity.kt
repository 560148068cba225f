/*
 * Shows HK and US marginable stock lists as two ViewPager tabs and opens on the tab that matches
 * the market in the intent.
 */
package com.fentalor.stock.module.quote.market.margin

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMarginStockBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.utils.res2String
import com.yx.basic.base.BaseBindActivity

/**
 * 融资融券: the marginable stocks of HK and US, one tab each.
 */
class MarginStockActivity : BaseBindActivity<ActivityMarginStockBinding>() {
    /**
     * Read on first use; a missing extra means "hk".
     */
    private val market by lazy { intent.getStringExtra("key_market") ?: "hk" }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.viewPager.adapter = FragmentAdapter(
            supportFragmentManager,
            listOf(MarginStockFragment.newInstance("hk"), MarginStockFragment.newInstance("us"))
        )
        // Titles must keep the order of the fragments above: index 0 is HK and index 1 is US.
        mViewBinding.slidingTabLayout.setViewPager(
            mViewBinding.viewPager, arrayOf(R.string.hk_stock.res2String(), R.string.us_stock.res2String())
        )
        // Any value other than "hk", including "us" or an unknown market, selects tab 1.
        mViewBinding.slidingTabLayout.currentTab = if (market == "hk") 0 else 1
    }
}

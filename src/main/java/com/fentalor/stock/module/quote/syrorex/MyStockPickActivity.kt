/*
 * Shows the user's stock pick records in four tabs: one unfiltered page, then "hk", "us" and "hs".
 * The pager adapter reads the fixed fragments and titles lists, and the tab strip follows the
 * pager and opens on the market passed in the intent.
 */
package com.fentalor.stock.module.quote.syrorex

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTabPagerBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity

class MyStockPickActivity : BaseBindActivity<ActivityTabPagerBinding>() {

    /**
     * Parallel to titles and to the tab indexes below, so reordering one requires reordering all
     * three.
     */
    val fragments = listOf(
        MyStockPickFragment.newInstance(null),
        MyStockPickFragment.newInstance("hk"),
        MyStockPickFragment.newInstance("us"),
        MyStockPickFragment.newInstance("hs")
    )

    val titles = listOf(
        ResUtils.getString(R.string.all),
        ResUtils.getString(R.string.hk_stock),
        ResUtils.getString(R.string.us_stock),
        ResUtils.getString(R.string.hs_stock)
    )

    /**
     * If the extra is missing, the market defaults to "hk", which opens tab 1 rather than the
     * unfiltered tab 0.
     */
    val market: String by lazy {
        intent.getStringExtra("key_market") ?: "hk"
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.stock_picker_my_records))
        // Setting the limit to the page count keeps all four fragments alive while swiping.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size
        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getPageTitle(position: Int): String {
                return titles[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): MyStockPickFragment {
                return fragments[position]
            }
        }
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        // "us" maps to tab 2, and any unrecognised string maps to tab 0.
        mViewBinding.slidingTabLayout.currentTab = when (market) {
            "hk" -> 1
            "us" -> 2
            "hs" -> 3
            else -> 0
        }
    }

    companion object{
        fun start(context: Context,market:String){
            val starter = Intent(context, MyStockPickActivity::class.java)
                .putExtra("key_market", market)
            context.startActivity(starter)
        }
    }
}

/*
 * Hosts two swipeable tabs of US pre-market and after-hours stock lists, and lets those pages add
 * text to their tab titles. The companion object decides whether the screen may be opened. It
 * sends logged-out users to login, offers the quotes page to users whose US quote permission is 0,
 * and allows entry only at level 2 or above.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTabPagerBinding
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils

class PreAfterStockActivity : BaseBindActivity<ActivityTabPagerBinding>() {

    /**
     * Index 0 is the pre-market list and index 1 the after-hours list, and updateTabTitle relies
     * on this order.
     */
    val fragments: List<Fragment> = listOf(
        PreAfterStockFragment.newInstance("us", "USPRE_ALL"),
        PreAfterStockFragment.newInstance("us", "USAFT_ALL"),
    )

    /**
     * Mutable so updateTabTitle can replace entries in place; it must keep the same size and order
     * as fragments.
     */
    val titles: MutableList<String> = mutableListOf(
        ResUtils.getString(R.string.before_plate),
        ResUtils.getString(R.string.after_plate),
    )

    private val marketType by lazy {
        intent.getStringExtra("key_market") ?: "us"
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.pre_after_rank))
        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            // Fixed at 2 to match the fragments and titles lists.
            override fun getCount(): Int = 2
        }

        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {})
    }

    /**
     * Rebuilds the title from the base string on each call, so suffixes never stack. For example,
     * title "12" at index 0 gives the before_plate text followed by "(12)". Indexes outside 0..1
     * are ignored.
     */
    fun updateTabTitle(title: String, index: Int) {
        if (index < 0 || index >= titles.size) {
            return
        }
        if (index == 0) {
            titles[index] = String.format("%s(%s)", ResUtils.getString(R.string.before_plate), title)
        } else {
            titles[index] = String.format("%s(%s)", ResUtils.getString(R.string.after_plate), title)
        }
        mViewBinding.slidingTabLayout?.notifyDataSetChanged()
    }


    companion object {

        @JvmStatic
        fun canOpenPreAfter(context: Context): Boolean {
            return checkQuotePermission(context)
        }

        /**
         * Builds the quotes page on the main host and fixes the market query to us.
         */
        private fun openQuotesPage(context: Context) {
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=us"
            )
        }

        fun checkQuotePermission(context: Context): Boolean {
            // 如果未登录跳转登录页面
            if (!SingleManager.getUserInfo().isLogin) {
                LoginActivity.start(context)
                return false
            }
            // Level 1 returns false with no dialog. Level 0 shows the dialog only when the context
            // is a BaseActivity and otherwise also returns false silently.
            if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                if (context is BaseActivity && SingleManager.getUserInfo().getUSQuotePermission() == 0) {
                    DialogHelper.showMessageDialog(
                        context,
                        ResUtils.getString(R.string.pre_after_delay_tip),
                        ResUtils.getString(R.string.mine_quote),
                        { openQuotesPage(context) },
                        ResUtils.getString(R.string.cancel),
                        null)
                }
                return false
            }
            return true
        }

    }
}

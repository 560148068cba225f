/*
 * Shows a rate-of-change ranking screen with one tab per market that the feature strategy enables,
 * using the codes "hk", "us" and "hs". Three lazy lists are built from the same feature checks in
 * the same order, so each tab's code, title and fragment share one index. initBaseView puts them
 * into a pager and tab strip, then selects the tab for the market passed to start.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.feature.FeatureType
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTabPagerBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager

class RangeRankActivity : BaseBindActivity<ActivityTabPagerBinding>() {
    /**
     * Market codes in tab order HK, US, CN, each present only when its feature is supported. This
     * order must match titles and fragments because all three are read by the same tab position.
     */
    val markets by lazy {
        val codes = mutableListOf<String>()
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK)) {
            codes.add("hk")
        }
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            codes.add("us")
        }
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CN)) {
            codes.add("hs")
        }
        codes
    }
    /**
     * Tab labels, built with the same feature checks and in the same order as markets.
     */
    val titles by lazy {
        val titles = mutableListOf<String>()
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK)) {
            titles.add(ResUtils.getString(R.string.hk_stock))
        }
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            titles.add(ResUtils.getString(R.string.us_stock))
        }
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CN)) {
            titles.add(ResUtils.getString(R.string.hs_stock))
        }
        titles
    }
    /**
     * One RangeRankFragment per supported market, in the same order as titles. The adapter returns
     * these by position.
     */
    val fragments by lazy {
        val list = mutableListOf<Fragment>()

        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK)) {
            list.add(RangeRankFragment.newInstance("hk"))
            if ("hk" !in markets) markets.add("hk")
        }

        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            list.add(RangeRankFragment.newInstance("us"))
            if ("us" !in markets) markets.add("us")
        }

        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CN)) {
            list.add(RangeRankFragment.newInstance("hs"))
            if ("hs" !in markets) markets.add("hs")
        }

        list
    }
    /**
     * Market to open on, read from the "key_market" extra that start sets. It is "hk" when the
     * extra is absent.
     */
    val market by lazy {
        intent.getStringExtra("key_market") ?: "hk"
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.range_roc))

        mViewBinding.viewPager.apply {
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int) = fragments[position]
                // The page count comes from titles, so fragments must always be at least this
                // long.
                override fun getCount() = titles.size
                override fun getPageTitle(position: Int) = titles[position]
            }
            // Keeps every market page attached instead of recreating it when the user swipes away.
            offscreenPageLimit = titles.size
        }
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        // For example, with HK off and market "hs", markets is [us, hs], so tab 1 opens. A market
        // code not in the list falls back to tab 0.
        mViewBinding.slidingTabLayout.currentTab = if (markets.indexOf(market) == -1) 0 else markets.indexOf(market)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, market: String) {
            val intent = Intent(context, RangeRankActivity::class.java)
                .putExtra("key_market", market)
            context.startActivity(intent)
        }
    }

}

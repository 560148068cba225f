/*
 * Builds the news screen as a tabbed pager. initBaseView fills the parallel titles and fragments
 * lists: the recommend tab always comes first and the optional-stock tab always comes last. Up to
 * four tabs in between are added only when the feature strategy supports them. The lists are then
 * bound to the view pager and the sliding tab layout. Because tab positions depend on which
 * features are on, code that needs one tab finds it by fragment type. When the fragment becomes
 * visible it sets the system bar style and may show an advertising pop.
 */
package com.fentalor.stock.module.information.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.advertising.AdvertisingPopManager
import app.feature.FeatureConfig
import app.feature.FeatureType
import app.message.MessageCenter
import app.resource.ResourceLoader
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentNewsInformationBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.user.MessageCenterActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager

class NewsInformationFragment : BaseBindFragment<FragmentNewsInformationBinding>() {
    /**
     * Tab titles, aligned by index with fragments. The adapter reads both lists at the same
     * position, so every add to one list must be paired with an add to the other.
     */
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Created on first access. If selectWeekNewsTab runs before initBaseView, the adapter is built
     * over empty lists and that call returns at the zero count. getCount reads fragments.size
     * live.
     */
    private val adapter by lazy {
        object : NoStorePageAdapter(childFragmentManager, 1) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
    }

    /**
     * Selects the first WeekNewsFragment in tab order, and does nothing if no such tab exists.
     * Example: with NEWS_US and NEWS_FAST_HK on and NEWS_CN off, the tabs are recommend, US, fast
     * news, so position 2 is selected.
     */
    fun selectWeekNewsTab() {
        val count = adapter.count
        if (count == 0) return
        for (i in 0 until count) {
            val item = adapter.getItem(i)
            if (item is WeekNewsFragment) {
                mViewBinding.viewPager.setCurrentItem(i)
                break
            }
        }
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)

        // Makes the status bar transparent and adds its height to the title bar's top padding, so
        // the title content is pushed down by the status bar's height.
        val statusBarHeight = UIUtil.getStatusBarHeight(mActivity)
        val titleLayout = mViewBinding.titleLayout.layout
        UIUtil.setStatusBarColor2(mActivity, android.R.color.transparent)
        titleLayout.setPadding(
            titleLayout.paddingLeft,
            titleLayout.paddingTop + statusBarHeight,
            titleLayout.paddingRight,
            titleLayout.paddingBottom,
        )
        mViewBinding.titleLayout.searchIv.setOnClickListener(this::openSearch)
        mViewBinding.titleLayout.messageIv.setOnClickListener(this::openMessageCenter)
        MessageCenter.getInstance().attachBadgeOffset(
            mViewBinding.titleLayout.messageIv,
            0,
            2,
        )
        // Tab order is set by the order of these adds. A gated tab that is skipped shifts every
        // later position down by one.
        val feature: FeatureConfig = SingleManager.getFeatureStrategy()
        titles.add(ResUtils.getString(R.string.tab_news_title))
        fragments.add(RecommendMainFragment())

        if (feature.supportsFeature(FeatureType.NEWS_US)) {
            titles.add(ResUtils.getString(R.string.tab_news_us))
            fragments.add(RecommendNewsFlash.newInstance(1002))
        }
        if (feature.supportsFeature(FeatureType.NEWS_CN)) {
            titles.add(ResUtils.getString(R.string.tab_news_cn))
            fragments.add(RecommendNewsFlash.newInstance(1003))
        }
        // One fast-news tab is added when any of the three fast-news features is supported; the
        // same rule applies to the calendar tab below.
        if (feature.hasAnyFeature(
                FeatureType.NEWS_FAST_HK,
                FeatureType.NEWS_FAST_US,
                FeatureType.NEWS_FAST_CN,
            )
        ) {
            titles.add(ResUtils.getString(R.string.fast_news))
            fragments.add(WeekNewsFragment())
        }
        if (feature.hasAnyFeature(
                FeatureType.NEWS_CALENDAR_HK,
                FeatureType.NEWS_CALENDAR_US,
                FeatureType.NEWS_CALENDAR_CN,
            )
        ) {
            titles.add(ResUtils.getString(R.string.information_calendar))
            fragments.add(EcoCalendarFragment())
        }
        titles.add(ResUtils.getString(R.string.optional_stock))
        fragments.add(
            OptionalNewsFragment(),
        )
        mViewBinding.viewPager.setAdapter(adapter)
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        // Runs only after the adapter is bound, so a jump can find its target tab. Only
        // "seven_days_info" changes the tab, and any other tag is ignored.
        arguments?.getString("jump_tag")?.let(::jumpTag)
    }

    override fun jumpTag(tag: String?) {
        if (tag == "seven_days_info") selectWeekNewsTab()
    }

    private fun openSearch(view: View) {
        SearchAllActivity.launch(mActivity)
    }

    private fun openMessageCenter(view: View) {
        MessageCenterActivity.openMessageCenter(mActivity as BaseActivity?)
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageCenter.getInstance().attachBadge(mViewBinding.titleLayout.messageIv)
    }

    /**
     * Runs only when the fragment becomes visible. The bar style depends on whether the resource
     * loader reports default resources, and the advertising pop check runs on each show.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            if (ResourceLoader.getInstance().isUsingDefault) {
                UIUtil.enableLightBars(mActivity)
            } else {
                UIUtil.enableFullscreenLayout(mActivity)
            }
            AdvertisingPopManager.showPopIfNeeded(this, 3)
        }
    }
}

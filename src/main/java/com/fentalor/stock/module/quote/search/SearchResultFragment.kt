/*
 * Shows search results as a tab strip over a pager of three SearchListFragment pages, built with
 * the arguments 0, 1 and 3, and changes the visible page when the shared SearchViewModel's
 * tabSelection changes. The view model is taken from the hosting SearchAllActivity, so this
 * fragment must sit inside that activity before initBaseView first reads it. initBaseView sets up
 * the adapter, the tab titles, how many pages are kept, and the tabSelection observer.
 */
package com.fentalor.stock.module.quote.search

import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchResultFragmentBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.yx.basic.base.BaseBindFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class SearchResultFragment : BaseBindFragment<SearchResultFragmentBinding>() {

    /**
     * Taken lazily from the host activity so every search screen shares one SearchViewModel; the
     * cast throws if the host is any other activity type.
     */
    private val viewModel: SearchViewModel by lazy {
        (mActivity as SearchAllActivity).getSearchViewModel()
    }


    private val tabTitleList =  arrayListOf(
        "综合[tab]",
        "行情[tab]",    //行情
        "资讯[tab]"//资讯
    )

    /**
     * Lazy because getString needs the fragment attached to a context; the title order has to
     * match the page order in fragments.
     */
    val tabTitles by lazy {
        arrayOf(
            getString(R.string.search_tab_comprehensive), // 综合
            getString(R.string.search_tab_symbol), // 行情
            getString(R.string.search_tab_news), // 资讯
        )
    }

    /**
     * Lazy so the adapter and the tabSelection observer both reach the same three page instances.
     */
    private val fragments by lazy {
        arrayListOf(
            SearchListFragment.newInstance(0),
            SearchListFragment.newInstance(1),
            SearchListFragment.newInstance(3)
        )
    }

    override fun initBaseView(view: View?) {
        super.initBaseView(view)

        mViewBinding.viewPager.adapter = FragmentAdapter(childFragmentManager, fragments)

        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager, tabTitles)
        // Setting the limit to the page count keeps every list page alive, so switching tabs does
        // not destroy and rebuild them.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size

        // Tied to this fragment's lifecycle; a null selection is skipped. For example, a value of
        // 2 or 3 moves the pager to page 2 and passes that same raw value to the page's
        // selectSubTab.
        viewModel.tabSelection.observe(this) {
            if (it == null) return@observe
            when (it) {
                1 -> {
                    mViewBinding.viewPager.currentItem = 1
                }

                in 2..3 -> {
                    mViewBinding.viewPager.currentItem = 2
                    (fragments[2] as SearchListFragment).selectSubTab(it)
                }

                4 -> {
                    mViewBinding.viewPager.currentItem = 3
                }

                5, 6 -> {
                    mViewBinding.viewPager.currentItem = 4
                    (fragments[4] as SearchListFragment).selectSubTab(it)
                }


                7 -> {
                    mViewBinding.viewPager.currentItem = 5
                }

                8 -> {
                    mViewBinding.viewPager.currentItem = 6
                }
            }

        }

        mViewBinding.tabLayout.setOnTabSelectListener(
            object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                }

                override fun onTabReselect(position: Int) {
                }

            }
        )
    }
}

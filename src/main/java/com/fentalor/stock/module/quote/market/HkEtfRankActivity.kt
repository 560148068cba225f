/*
 * Hosts three rank pages in a view pager: all, positive and negative, each an HkEtfRankFragment
 * built for tab index 0, 1 or 2. The tab strip gets its titles in the same order, so the list
 * order and the title order must change together. The static start opens it from any Context.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityHkEtfBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.yx.basic.base.BaseBindActivity

class HkEtfRankActivity : BaseBindActivity<ActivityHkEtfBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HkEtfRankActivity::class.java))
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, listOf(
            HkEtfRankFragment.createForTab(0),
            HkEtfRankFragment.createForTab(1),
            HkEtfRankFragment.createForTab(2)
        ))
        // Titles bind to pages by position, so this array must stay aligned with the fragment list
        // above.
        mViewBinding.slidingLayout.setViewPager(mViewBinding.viewPager, arrayOf(
            com.fentalor.stock.utils.ResUtils.getString(R.string.all),
            com.fentalor.stock.utils.ResUtils.getString(R.string.lever_positive),
            com.fentalor.stock.utils.ResUtils.getString(R.string.lever_negative))
        )
    }


}

/*
 * Hosts the per-exchange deal statistics list and its update-time label for the stock held in the
 * activity-scoped TickDealViewModel. initBaseView sets up the recycler and the US permission gate.
 * It also adds a scroll listener that asks the view model to load exchange statistics.
 * onViewCreated observes three LiveData streams. A true quote-available value triggers a load, new
 * exchange data refreshes the label and the adapter, and any exchange-state change ends the
 * refresh. The data and state handlers act only while tradeType is 0.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ResourceLoader
import util.DateUtils
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsExchangeBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData

class DealStaticsExchangeFragment :
    BaseBindModelFragment<FragmentDealStaticsExchangeBinding, TickDealViewModel>() {

    companion object {
        fun newInstance(): DealStaticsExchangeFragment {
            return DealStaticsExchangeFragment()
        }
    }

    /**
     * Lazy, so the adapter is built from mActivity on first use in initBaseView.
     */
    private val adapter: DealStaticsExchangeAdapter by lazy {
        DealStaticsExchangeAdapter(mActivity)
    }


    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.apply {
            recyclerView.let {
                // Lets the shared pool keep up to 20 recycled holders of view type 100.
                it.recycledViewPool.setMaxRecycledViews(100, 20)
                it.layoutManager = LinearLayoutManager(mActivity)
                it.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(mActivity)
                        .color(ResourceLoader.getColor2(mActivity, R.color.dividerColor))
                        .size(UIUtil.dpToPx(1f))
                        .margin(UIUtil.dpToPx(12f), UIUtil.dpToPx(12f))
                        .build()
                )
                it.adapter = adapter
            }

            // US stocks without the US market permission show the upgrade prompt instead of the list
            if (mViewModel.stock.isUSStock() && !SingleManager.getUserInfo().hasUsNationPermission()) {
                mViewBinding.refreshLayout.setNoMoreData(false)
                mViewBinding.groupUpgrade.visibility = View.VISIBLE
                // The layout params are reassigned so the 40 dp height actually takes effect;
                // mutating them in place alone would not trigger a new layout.
                recyclerView.layoutParams = (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = UIUtil.dpToPx(40f)
                }
            } else {
                mViewBinding.refreshLayout.setNoMoreData(true)
                mViewBinding.groupUpgrade.visibility = View.GONE
            }
            tvUpgradeNow.setOnSafeClick {
                // Opens the web page for upgrading the US market quote permission
                CommonWebViewActivity.startWithTitleAndUrl(
                    context,
                    "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=1")
                )
            }
            // Each scroll-triggered load has its result delivered through the getExchangeLiveData
            // observer below, not returned here.
            refreshLayout.setScrollListener {
                mViewModel.loadDealStaticsExchange()
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not stacked when the view is recreated.
            getExchangeState().observe(viewLifecycleOwner) {
                finishRefreshIfIdle()
            }
            getQuoteAvailableLiveData().observe(viewLifecycleOwner) {
                // Only an explicit true starts a load; false or null do nothing.
                if (it == true) {
                    loadDealStaticsExchange()
                }
            }
            getExchangeLiveData().observe(viewLifecycleOwner) {
                updateExchangeData(it)
            }
        }

    }

    override fun initViewModel(): TickDealViewModel {
        // Activity scope makes this the same TickDealViewModel instance that DealStaticsAdapter
        // reads prevClose from.
        return ViewModelProvider(mActivity as FragmentActivity).get(TickDealViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_deal_statics_exchange

    private fun finishRefreshIfIdle() {
        if (mViewModel.tradeType != 0) return
        mViewBinding.refreshLayout.finishContent()
    }

    private fun updateExchangeData(data: DealStaticsExchangeData?) {
        // Data arriving while tradeType is not 0 is dropped and not replayed here, so the list
        // keeps its old rows.
        if (mViewModel.tradeType != 0) return

        data.let {
            // A missing payload or a latestTime of 0 shows "--" as the update time.
            if (data == null || it?.latestTime == 0L) {
                mViewBinding.tvUpdateTime.text =
                    ResUtils.getFormattedString(R.string.update_datetime, "--")
            } else {
                // latestTime is read as digits in yyyyMMddHHmmssSSS order and shortened to
                // month/day hour:minute, with the US time label appended.
                mViewBinding.tvUpdateTime.text =
                    ResUtils.getFormattedString(
                        R.string.update_datetime,
                        DateUtils.reformatDate(
                            it?.latestTime!!.toString(),
                            "yyyyMMddHHmmssSSS",
                            "MM/dd HH:mm"
                        ) + " " + ResUtils.getString(R.string.us_time)
                    )

            }

            adapter.apply {
                // Null data gives the adapter a null list, so the count drops to 0.
                // notifyDataSetChanged is needed because updateList only stores the list.
                updateList(data?.exchangeData)
                notifyDataSetChanged()
            }
        }
    }
}

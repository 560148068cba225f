/*
 * Shows price-level trade statistics for one stock: average price, trade count and volume totals,
 * a three-slice pie of bid, ask and both counts, and a list of per-price rows. The fragment shares
 * an activity-scoped TickDealViewModel and edits its dealStaticsParams object in place. The filter
 * popup, the sort bar callback, pull-to-load and several LiveData observers change fields on that
 * object and then call loadDealStatics. Results come back through getTickDealStaticsLiveData into
 * updateData. params and adapter are lateinit and set in initBaseView, so every path that reads
 * them depends on that having run first.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsPriceBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import app.quote.deal.getAvgTradePriceText
import app.quote.deal.getTotalAskCountText
import app.quote.deal.getTotalBidCountText
import app.quote.deal.getTotalBothCountText
import app.quote.deal.getTotalTradeCountText
import app.quote.deal.getTotalTradeVolText
import app.model.DealParam
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import app.util2.UIUtil

class DealStaticsPriceFragment :
    BaseBindModelFragment<FragmentDealStaticsPriceBinding, TickDealViewModel>(), LandTitleContainer.StateChangeListener {

    companion object {
        fun newInstance(): DealStaticsPriceFragment {
            return DealStaticsPriceFragment()
        }
    }

    private lateinit var params: DealParam
    private lateinit var adapter: DealStaticsAdapter

    /**
     * Built on first click of spinnerCount. The chosen item's index becomes params.sortType before
     * the reload. counts[0] is only preselected inside the popup; the spinner's first label comes
     * from a separate string in initBaseView.
     */
    private val filterPopup: FilterPopup by lazy {
        val counts = ResUtils.getStringArray(R.array.deal_counts)
        val popup = FilterPopup(requireContext(), counts!!.toList()) { index: Int, item: String ->
            mViewBinding.spinnerCount.text = item
            params.sortType = index
            mViewModel.loadDealStatics()
        }
        popup.setSelectedItem(counts[0])
        popup
    }

    private fun setupRecycler() {
        val recycledViewPool = mViewBinding.recyclerView.recycledViewPool
        // Keeps up to 20 spare holders of view type 100 in the pool instead of the default
        // per-type limit.
        recycledViewPool.setMaxRecycledViews(100, 20)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .colorResId(R.color.dividerColor).size(UIUtil.dpToPx(1f))
                .margin(UIUtil.dpToPx(12f), UIUtil.dpToPx(12f))
                .build()
        )

        adapter = DealStaticsAdapter(mActivity)
        mViewBinding.recyclerView.adapter = adapter
    }

    /**
     * Updates nothing unless the shared view model's tradeType is 0; refresh uses the same gate.
     * The summary texts and the list take data even when it is null; only the pie chart skips
     * null.
     */
    private fun updateData(data: DealStaticsData?) {
        if (mViewModel.tradeType != 0) {
            return
        }
        mViewBinding.tvPriceAverage.text = data.getAvgTradePriceText()
        mViewBinding.tvCount.text = data.getTotalTradeCountText()
        mViewBinding.tvVolume.text = data.getTotalTradeVolText()
        updatePieChart(data)
        adapter.updateList(data?.priceData)
        // Invalidates the whole list, because updateList gives no finer change information.
        adapter.notifyDataSetChanged()
    }

    /**
     * Stops the refresh layout's loading state once the statics load reports a state change.
     */
    private fun refresh() {
        if (mViewModel.tradeType != 0) {
            return
        }
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Leaves the pie chart and the three count labels as they were when data is null.
     */
    private fun updatePieChart(data: DealStaticsData?) {
        if (data == null) {
            return
        }
        mViewBinding.tvBuy.text = data.getTotalBidCountText()
        mViewBinding.tvSell.text = data.getTotalAskCountText()
        mViewBinding.tvNeutral.text = data.getTotalBothCountText()

        // The entry order (bid, ask, both) must match the colour order passed to setColors (fall, rise,
        // flat). Reordering one without the other recolours the slices.
        val entryList = listOf(
            PieEntry(data.totalBidCount.toFloat()),
            PieEntry(data.totalAskCount.toFloat()),
            PieEntry(data.totalBothCount.toFloat())
        )
        val pieDataSet = PieDataSet(entryList, null)
        pieDataSet.setColors(
            listOf(
                StockUtils.getFallColor(),
                StockUtils.getRiseColor(),
                ResUtils.getColor(R.color.flat)
            )
        )
        pieDataSet.setDrawValues(false)
        val pieData = PieData(pieDataSet)
        val pieChart = mViewBinding.pieChart
        pieChart.data = pieData
        // Clears any highlighted slice left over from earlier data before redrawing.
        pieChart.highlightValues(null)
        pieChart.invalidate()
        pieChart.legend.setEnabled(false)
        // Draws the center text only when all three counts are 0, e.g. 0/0/0 shows empty_default,
        // while 5/0/0 hides it.
        pieChart.setDrawCenterText(
            data.totalAskCount == 0L && data.totalBidCount == 0L && data.totalBothCount == 0L
        )
        pieChart.centerText = ResUtils.getString(R.string.empty_default)
        pieChart.setCenterTextColor(ResUtils.getColor(R.color.dark_default_text_color))
    }

    private fun setupLandTitle() {
        mViewBinding.dealTab.dealBar.setDoubleStatus(true)
        mViewBinding.dealTab.dealBar.initTags()
        // stored type 0 is shown as state 1, any other type as state 2
        val bidOrAskType = if (params.bidOrAskType == 0) 1 else 2
        mViewBinding.dealTab.dealBar.updateSortState(params.sortMode, bidOrAskType)
        mViewBinding.dealTab.dealBar.setChangeListener(this)
    }

    /**
     * Sets up the chart's static look once; updatePieChart later changes only data and center
     * text. No-data text covers the state before the first data set.
     */
    private fun setupPieChart() {
        val pieChart = mViewBinding.pieChart
        pieChart.setUsePercentValues(false)
        pieChart.description.setEnabled(false)
        pieChart.setDrawHoleEnabled(false)
        pieChart.setDrawCenterText(false)
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(false)
        pieChart.setNoDataText(ResUtils.getString(R.string.empty_default))
        pieChart.setNoDataTextColor(ResUtils.getColor(R.color.dark_default_text_color))
        val color = SingleManager.getUserInfo().lineColorHk

        // When lineColorHk is 2 the dots swap: the buy label gets red and the sell label green;
        // for any other value the buy label is green and the sell label red.
        val fallDrawable = if (color == 2) {
            ResUtils.getDrawable(mActivity, R.drawable.dot_green)
        } else ResUtils.getDrawable(mActivity, R.drawable.dot_red)
        val riseDrawable = if (color == 2) {
            ResUtils.getDrawable(mActivity, R.drawable.dot_red)
        } else ResUtils.getDrawable(mActivity, R.drawable.dot_green)

        mViewBinding.tvBuyLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            riseDrawable,
            null,
            null,
            null
        )

        mViewBinding.tvSellLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            fallDrawable,
            null,
            null,
            null
        )
    }


    /**
     * The order matters: params must be read from the view model before setupLandTitle reads its
     * sort fields.
     */
    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        params = mViewModel.dealStaticsParams
        setupPieChart()
        setupLandTitle()
        setupRecycler()

        mViewBinding.refreshLayout.setScrollListener {
            mViewModel.loadDealStatics()
        }
        // A vertical offset of 0 or more sets no-more-data on the refresh layout; any negative
        // offset clears it again.
        mViewBinding.dealBar.addOnOffsetChangedListener { _, verticalOffset: Int ->
            mViewBinding.refreshLayout.setNoMoreData(verticalOffset >= 0)
        }
        // The upgrade banner shows only for a US stock when the user lacks hasUsNationPermission
        // but isAllUSQuoteAccess is true; in every other case it is hidden.
        if (mViewModel.stock.isUSStock && !SingleManager.getUserInfo()
                .hasUsNationPermission() && SingleManager.getUserInfo()
                .isAllUSQuoteAccess()
        ) {
            mViewBinding.layoutUsUpgrade.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutUsUpgrade.visibility = View.GONE
        }

        mViewBinding.tvUsUpgrade.setOnSafeClick {
            // Opens the US quote marketing page with an empty title.
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=1")
            )
        }

        mViewBinding.spinnerCount.text = ResUtils.getString(R.string.deal_count_20)
        mViewBinding.spinnerCount.setOnClickListener { filterPopup.showAsDropDown(it) }
    }

    /**
     * Tab positions 0 to 5 map one-to-one to sortMode. Any other position keeps the previous
     * sortMode, but bidOrAskType is still rewritten and a reload still happens.
     */
    override fun onStateChanged(tabPos: Int, stateIndex: Int) {
        when (tabPos) {
            0 -> params.sortMode = 0
            1 -> params.sortMode = 1
            2 -> params.sortMode = 2
            3 -> params.sortMode = 3
            4 -> params.sortMode = 4
            5 -> params.sortMode = 5
            else -> {}
        }

        // This is the inverse of the mapping in setupLandTitle: state 1 is stored as 0 and any
        // other state as 1. Stored 0 shows as 1 and comes back as 0; stored 1 shows as 2 and comes
        // back as 1.
        params.bidOrAskType =
            if (stateIndex == 1) 0 else 1
        mViewModel.loadDealStatics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getTickDealStaticsLiveData().observe(viewLifecycleOwner) { updateData(it) }
        mViewModel.getDealStaticsStateLiveData().observe(viewLifecycleOwner) { refresh() }

        // Reloads only when the value is true; false or null do nothing.
        mViewModel.getQuoteAvailableLiveData().observe(viewLifecycleOwner) { if (it == true) mViewModel.loadDealStatics() }
        // When updateItemStates reports a change, sorting falls back to mode 0. A reload happens on
        // every realtime update either way.
        mViewModel.getRealtimeLiveData().observe(viewLifecycleOwner) { tagInfo ->
            if (mViewBinding.dealTab.dealBar.updateItemStates(tagInfo.disablePosition, tagInfo.sortType, tagInfo.sortMode)) {
                params.sortMode = 0
            }
            mViewModel.loadDealStatics()
        }
    }


    /**
     * Scoped to the activity, so every fragment that asks this provider for TickDealViewModel
     * shares one instance and one dealStaticsParams. The cast throws if mActivity is not a
     * FragmentActivity.
     */
    override fun initViewModel(): TickDealViewModel? {
        return ViewModelProvider(mActivity as FragmentActivity).get(TickDealViewModel::class.java)
    }
}

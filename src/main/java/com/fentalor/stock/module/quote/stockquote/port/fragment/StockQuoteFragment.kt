/*
 * Builds the portrait quote page for a stock, index or plate. initBaseView inflates either the
 * stock or the index skeleton according to constituentType and puts the shared quote block on top.
 * onViewCreated adds the constituent list and starts loading, and each page model change adds the
 * order-book, cash-flow and analysis parts when they are needed. Quote LiveData observers are
 * attached in onResume and removed in onPause, while the cross-line panel and the refresh flag
 * follow chart touches and scrolling. View references are cleared in onDestroyView, so most
 * handlers return early when portViews is null.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteBinding
import com.fentalor.stock.databinding.FragmentStockQuoteIndexBinding
import com.fentalor.stock.databinding.FragmentStockQuoteStockBinding
import com.fentalor.stock.databinding.LayoutStockQuoteNoPermissionBinding
import com.fentalor.stock.databinding.StockQuoteCommonLayoutBinding
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout
import com.fentalor.stock.module.quote.stockquote.views.BaseQuoteView
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.kline.KLinePoint
import app.model.StockPageModel
import app.quote.format.QuoteTextUtil
import com.jakewharton.rxbinding4.view.clicks
import quote.QuotePoint

/**
 * Standard quote page of the stock detail: quote, handicap and chart on top, then the order book
 * and cash flow; index and plate pages list their constituents below, stock pages the analysis.
 * Quote observers are attached while the page is resumed.
 */
class StockQuoteFragment : BaseQuoteFragment<FragmentStockQuoteBinding>() {

    /**
     * The quote views shared by the stock and the index form of the page.
     */
    class PortViews(val binding: StockQuoteCommonLayoutBinding) {
        /**
         * Named chart layout, but it is the StockChartView from the shared binding.
         */
        val chartLayout: StockChartView get() = binding.stockChartView
    }

    private var portViews: PortViews? = null
    private var dealView: StockDealView? = null
    private var crossView: CrossSuspendPortLayout? = null
    private var noPermissionBinding: LayoutStockQuoteNoPermissionBinding? = null
    /**
     * 0 means a stock page, 1 an index with ConstituentFragment, and any other value a plate with
     * PlateConstituentFragment.
     */
    private var constituentType = 0
    /**
     * Latest vertical scroll position of the stock page; it stays 0 on index pages, which never
     * register the scroll listener.
     */
    private var scrollOffset = 0
    /**
     * True while a cross line is shown on the chart.
     */
    private var chartMoving = false

    private val pageModelObserver = Observer<StockPageModel?> { it?.let { onPageModelChanged(it) } }

    /**
     * Keeps the floating cross panel's quote current once it exists.
     */
    private val quoteObserver = Observer<QuoteInfo?> { quoteInfo ->
        quoteInfo?.let { crossView?.setQuoteInfo(it) }
    }

    private val crossListener = object : BaseQuoteView.ChartListener {
        override fun onKLineChanged(data: QuotePoint?, index: Int) {
            // A null point means the cross line was released, so the panel hides; otherwise it
            // shows and is filled with the point.
            showCross(data != null)
            data?.let { crossView?.bindTradeData(it, index) }
        }

        override fun onSeltaLixChanged(data: KLinePoint?, index: Int) {
            showCross(data != null)
            data?.let { crossView?.bindQuoteState(it, index) }
        }
    }

    private val scrollListener = object : ObservableScrollView.ScrollListener {
        override fun onScrolled(view: ObservableScrollView, fromUser: Boolean, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Any scroll re-evaluates whether pull-to-refresh is allowed.
            scrollOffset = scrollY
            notifyRefreshEnableChanged()
        }

        override fun onScrollStateChanged(view: ObservableScrollView, scrollState: Int) {
        }
    }

    fun getPortViews(): PortViews? = portViews

    override fun getBundleData() {
        super.getBundleData()
        // Defaults to 0, a stock page, when the argument is missing.
        constituentType = arguments?.getInt("constituentType", 0) ?: 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_stock_quote

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Indexes and plates get the collapsing header with the constituents below it; stocks get
        // the scrolling page.
        val header: ViewGroup = if (constituentType == 0) {
            mViewBinding.stockStub.layoutResource = R.layout.fragment_stock_quote_stock
            val stockBinding = FragmentStockQuoteStockBinding.bind(mViewBinding.stockStub.inflate())
            stockBinding.scrollView.setOnScrollListener(scrollListener)
            // The shared quote block goes into the parent of the analysis container on stock
            // pages, and into the app bar on index pages.
            stockBinding.fragmentContainerAnalyze.parent as ViewGroup
        } else {
            mViewBinding.indexStub.layoutResource = R.layout.fragment_stock_quote_index
            FragmentStockQuoteIndexBinding.bind(mViewBinding.indexStub.inflate()).appbarLayout
        }
        // Inflated without attaching, then added at index 0 so it sits above the header's existing
        // children.
        val common = StockQuoteCommonLayoutBinding.inflate(LayoutInflater.from(view.context), header, false)
        header.addView(common.root, 0)
        portViews = PortViews(common)
        common.stockPankouView.viewModel = viewModel
        // These stubs only get their layouts here; they are inflated on demand by showCross,
        // onPageModelChanged and refreshNoPermission.
        common.stockCrossPort.layoutResource = R.layout.layout_view_cross
        common.viewStubDeal.layoutResource = R.layout.layout_stock_deal
        common.noPermissionLayout.layoutResource = R.layout.layout_stock_quote_no_permission
        common.stockChartView.apply {
            bindStock(viewModel.stock)
            setGreyType(greyType)
            setCrossCallBack(crossListener)
            // Switching chart tabs hides any open cross panel.
            setTabChangeCallBack { showCross(false) }
            // The chart view follows the view lifecycle, not the fragment's.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (constituentType != 0) {
            // The constituent list is committed at once, so it exists before the first data
            // arrives.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container_constituents,
                    if (constituentType == 1) ConstituentFragment() else PlateConstituentFragment()
                )
                .commitNowAllowingStateLoss()
        }
        viewModel.loadQuoteInfo()
        viewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
        // Checked once the view is created; callers can run it again after permission changes.
        refreshNoPermission()
    }

    override fun onResume() {
        super.onResume()
        val views = portViews ?: return
        // Every observer attached here is removed in onPause, so they do not pile up across
        // resumes.
        viewModel.selectQuoteLiveData(greyType).run {
            observe(viewLifecycleOwner, views.binding.stockPankouView.quoteInfoObserver)
            observe(viewLifecycleOwner, views.binding.stockPankouView.stockBasicView.quoteInfoObserver)
            observe(viewLifecycleOwner, quoteObserver)
            // The order-book view, if it exists, is attached again because onPause removed all
            // observers for this owner.
            dealView?.let { observe(viewLifecycleOwner, it.quoteInfoObserver) }
        }
        viewModel.quoteSourceLiveData.observe(viewLifecycleOwner, views.chartLayout.quoteObserver)
        // Follows a chart type picked on the landscape page.
        views.chartLayout.refresh()
        viewModel.refreshQuoteLevel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These views belong to the destroyed view hierarchy, so they are dropped so that handlers
        // return early until a new view is built.
        portViews = null
        dealView = null
        crossView = null
        noPermissionBinding = null
    }

    override fun onPause() {
        super.onPause()
        if (portViews != null) {
            // removeObservers drops every observer for this owner, including the order-book one
            // added in onPageModelChanged.
            viewModel.selectQuoteLiveData(greyType).removeObservers(viewLifecycleOwner)
            viewModel.quoteSourceLiveData.removeObservers(viewLifecycleOwner)
        }
    }

    private fun onPageModelChanged(pageModel: StockPageModel) {
        val views = portViews ?: return
        // The order-book stub is inflated once, on the first page model that enables it; a later
        // model without dealGrade leaves it in place.
        if (pageModel.dealGrade && dealView == null) {
            dealView = (views.binding.viewStubDeal.inflate() as StockDealView).also {
                it.setViewModel(viewModel)
                viewLifecycleOwner.lifecycle.addObserver(it)
                viewModel.selectQuoteLiveData(greyType).observe(viewLifecycleOwner, it.quoteInfoObserver)
            }
        }
        updateCashFlow(pageModel)
        updateAnalyzeFragment(pageModel)
    }

    private fun updateCashFlow(pageModel: StockPageModel) {
        val views = portViews ?: return
        val fragment = childFragmentManager.findFragmentByTag(TAG_CASH)
        if (pageModel.cashFlow && fragment == null) {
            views.binding.containerCashFlow.layoutResource = R.layout.layout_cash_flow
            // Gives the inflated view the id that the fragment transaction below targets.
            views.binding.containerCashFlow.inflatedId = R.id.container_cash_flow
            // A ViewStub loses its parent once it is inflated, so this check keeps a second
            // inflate from happening.
            if (views.binding.containerCashFlow.parent != null) views.binding.containerCashFlow.inflate()
            childFragmentManager.beginTransaction()
                .replace(R.id.container_cash_flow, StockCashFlowFragment(), TAG_CASH)
                .commitNowAllowingStateLoss()
        } else if (!pageModel.cashFlow && fragment != null) {
            // A page model that disables cash flow removes the fragment, and a later one that
            // enables it adds a new fragment.
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * The analysis is added once, on stock pages only.
     */
    private fun updateAnalyzeFragment(pageModel: StockPageModel) {
        if (baseFragment != null || constituentType != 0 || !pageModel.showAnalyze) {
            return
        }
        // US options get the option analysis and other stocks the regular one; once set,
        // baseFragment keeps this from running again.
        baseFragment = if (viewModel.stock.isUSStockOpt) OptionAnalyzeFragment() else AnalyzeFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_analyze, baseFragment!!)
            .commitNowAllowingStateLoss()
    }

    private fun showCross(show: Boolean) {
        // Recorded before the view check, so the flag is right even before views exist.
        chartMoving = show
        val views = portViews ?: return
        if (show && crossView == null) {
            crossView = views.binding.stockCrossPort.inflate() as CrossSuspendPortLayout
            // Fills a newly inflated panel with the current quote, since quoteObserver only reacts
            // to later changes.
            viewModel.selectQuoteLiveData(greyType).value?.let { crossView?.setQuoteInfo(it) }
        }
        crossView?.visibility = if (show) View.VISIBLE else View.GONE
        notifyRefreshEnableChanged()
    }

    private fun notifyRefreshEnableChanged() {
        // Pull-to-refresh only while the page is at its top and no cross line is shown.
        viewModel.refreshEnabledLiveData.value = scrollOffset <= 0 && !chartMoving
    }

    /**
     * US indexes need the full US index quote permission; without it the page is covered by the
     * permission notice, whose button leads through login, account and statement.
     */
    fun refreshNoPermission() {
        val views = portViews ?: return
        val visible = QuoteTextUtil.isUsIndex(viewModel.stock) &&
                SingleManager.getUserInfo().usIndexQuotePermission != 2
        if (visible && noPermissionBinding == null) {
            noPermissionBinding = LayoutStockQuoteNoPermissionBinding.bind(views.binding.noPermissionLayout.inflate()).apply {
                permissionButton.clicks().subscribe(StatementAuthConsumer(this@StockQuoteFragment))
            }
        }
        // The notice is hidden again once the permission is 2, but it stays inflated.
        noPermissionBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG_CASH = "TAG_CASH"

        fun newInstance(greyType: Int?, constituentType: Int): StockQuoteFragment {
            return StockQuoteFragment().apply {
                arguments = Bundle().apply {
                    // A null grey type is stored as 1.
                    putInt("key_grey_type", greyType ?: 1)
                    putInt("constituentType", constituentType)
                }
            }
        }
    }
}

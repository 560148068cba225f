/*
 * Shows a stock's quote page in the traditional layout by handing the shared view model to each
 * child view and deciding which sections appear. The tick, broker and bmp broker sections sit in
 * ViewStubs; their inflate listeners store the inflated views in nullable fields, so those fields
 * stay null until a stub is first made visible. Each page model change runs four steps in fixed
 * order: it sets broker visibility, the delay notice, the cash flow child fragment and the analyze
 * child fragment. onResume attaches the scroll listener and the quote observers for the view
 * lifecycle, and onPause detaches them. The scroll position decides whether refresh is enabled and
 * is also passed on to the host activity's title bar.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.lifecycle.Observer
import app.model.SourceModel
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTraditionalQuoteBinding
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerTraditionalView
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraPankouTraditionalView
import com.fentalor.stock.module.quote.view.stockdetail.StockTickTraditionalView
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver

import events.QuoteRefreshEvent
import app.event.StockDealGradeChange
import app.feature.FeatureType
import app.model.StockPageModel
import app.quote.format.QuoteTextUtil
import app.ui.util.DialogHelper

import com.yx.basic.model.http.engine.base.RxSchedulers

import com.trello.rxlifecycle4.android.FragmentEvent

import io.reactivex.rxjava3.functions.Consumer

class StockTraditionalQuoteFragment : BaseQuoteFragment<FragmentTraditionalQuoteBinding>() {

    /**
     * Set only by onTickInflated; until the tick stub inflates it is null, so every use goes
     * through a safe call.
     */
    private var tickView: StockTickTraditionalView? = null
    /**
     * Set only by onBmpBrokerInflated when the bmp broker stub inflates.
     */
    private var brokerBmpView: StockBrokerBmpView? = null
    private var extraPankouView: StockExtraPankouTraditionalView? = null
    /**
     * Set only by onBrokerViewInflated when the traditional broker stub inflates.
     */
    private var brokerTraditionalView: StockBrokerTraditionalView? = null
    /**
     * Last vertical scroll position reported by the scroll view; notifyRefreshEnableChanged reads
     * it.
     */
    private var scrollOffset = 0

    /**
     * Null page models are dropped here, so onPageModelChanged only runs with a value; registered
     * in onViewCreated for the view lifecycle.
     */
    private val pageModelObserver = Observer<StockPageModel?> {
        it?.let { onPageModelChanged(it) }
    }

    /**
     * Attached in onResume and detached in onPause, so scroll events only arrive while the
     * fragment is resumed.
     */
    private val scrollListener = object : ObservableScrollView.ScrollListener {
        override fun onScrolled(
            view: ObservableScrollView,
            fromUser: Boolean,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Stored before the refresh flag is recomputed, because notifyRefreshEnableChanged
            // reads the field rather than a parameter.
            scrollOffset = scrollY
            notifyRefreshEnableChanged()
            // The title bar is updated only when the host is a StockDetailActivity; in other hosts
            // only the refresh flag changes.
            if(mActivity is StockDetailActivity){
                (mActivity as StockDetailActivity).getTitleView().scrollListener.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }

        override fun onScrollStateChanged(view: ObservableScrollView, scrollState: Int) {
        }
    }

    private fun showDelayQuoteInfo(view: View) {
        // The confirm button leads to onDelayInfoConfirmed and the cancel button to
        // onDelayInfoCancel.
        DialogHelper.showMessageDialog(
            requireActivity(),
            ResUtils.getString(R.string.bmp_delay_quote_info),
            ResUtils.getString(R.string.to_know), { onDelayInfoConfirmed() },
            ResUtils.getString(R.string.cancel), { onDelayInfoCancel() }
        )
    }

    /**
     * Makes the container and the child fragment follow cashFlow. The fragment is looked up by the
     * tag "TAG_CASH", so repeated calls reuse one instance: cashFlow true with no fragment adds
     * one, true with a fragment shows it, false with a fragment removes it, and false with none
     * does nothing. commitNow runs at once, so the next lookup by tag already sees the result.
     */
    private fun updateCashFlow(pageModel: StockPageModel) {
        mViewBinding?.containerCashFlow?.run {
            visibility = if (pageModel.cashFlow) View.VISIBLE else View.GONE
        }
        val fragment = childFragmentManager.findFragmentByTag("TAG_CASH")
        if (pageModel.cashFlow) {
            if (fragment == null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.container_cash_flow,
                        StockCashFlowFragment(),
                        "TAG_CASH"
                    )
                    .commitNowAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction()
                    .show(fragment)
                    .commitNowAllowingStateLoss()
            }
        } else if (!pageModel.cashFlow && fragment != null) {
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * The stub's layout root must be a StockTickTraditionalView, because the cast fails for any
     * other view. The view is added to the view lifecycle so it follows the fragment's view state.
     */
    private fun onTickInflated(stub: ViewStub?, inflated: View?) {
        this.tickView = inflated as StockTickTraditionalView
        viewLifecycleOwner.lifecycle.addObserver(tickView!!)
        tickView?.viewModel = viewModel
        //港股延时相关
        val value = viewModel.pageModelLiveData.value
        // When the page model has not arrived yet, the else branch shows the delay notice;
        // updateDelayView corrects it later from dealGrade.
        if (value != null && value.dealGrade) {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)?.visibility = View.GONE
        } else {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)?.let { layoutTickDetailDelay ->
                layoutTickDetailDelay.visibility = View.VISIBLE
                layoutTickDetailDelay.findViewById<TextView>(R.id.text_tick_record_more).apply {
                    paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    text = ResUtils.getString(R.string.get_more_about)
                    setOnClickListener {
                        showDelayQuoteInfo(it)
                    }
                }
            }
        }
    }

    /**
     * The order matters in one respect: updateDelayView and updateBrokerView make stubs visible,
     * and that inflates them and fills the view fields before those fields are used.
     */
    private fun onPageModelChanged(pageModel: StockPageModel?) {
        pageModel?.run {
            updateBrokerView(this)
            updateDelayView(this)
            updateCashFlow(this)
            updateAnalyzeFragment(this)
        }
    }

    private fun bindExtraPankouViewModel() {
        mViewBinding.handicapView.viewModel = viewModel
    }

    private fun initMarketIndexView() {
        // The index view follows the view lifecycle only when the HK index feature is supported;
        // otherwise it is hidden and never registered.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK_INDEX)) {
            viewLifecycleOwner.lifecycle.addObserver(mViewBinding.indexView)
        } else {
            mViewBinding.indexView.visibility = View.GONE
        }
    }

    private fun initRefreshView() {
        mViewBinding.stockBasicView.quoteRefreshView.setOnClickListener {
            onRefreshClick(it)
        }
    }

    /**
     * The inflate listeners must be set here, before any page model update makes a stub visible,
     * because a ViewStub reports its inflation only once.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        initRefreshView()
        bindExtraPankouViewModel()
        initChartView()
        initMarketIndexView()
        initDealView()
        initBrokerView()
        initBmpBrokerView()
        initTickView()

        // Disposed automatically when the fragment's view is destroyed. Refresh events mark views
        // to request data again.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, QuoteRefreshEvent::class.java, FragmentEvent.DESTROY_VIEW)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Consumer<QuoteRefreshEvent> {
                override fun accept(event: QuoteRefreshEvent) {
                    onRefresh()
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies each deal grade change to the handicap view on the main thread; the binding must
        // exist when an event arrives.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockDealGradeChange::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<StockDealGradeChange>() {
                override fun onNext(t: StockDealGradeChange) {
                    // Calls the base handler first and then applies the grade.
                    super.onNext(t)
                    (mViewBinding as FragmentTraditionalQuoteBinding).handicapView.applyGrade(t.grade)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // removeObservers(owner) drops every observer tied to the view lifecycle on these two
        // LiveData objects, including those added by updateBrokerView and updateDelayView. The
        // page model observer stays attached.
        mViewBinding?.let {
            it.scrollView?.setOnScrollListener(null)
            with(viewLifecycleOwner) {
                viewModel.selectQuoteLiveData(greyType).removeObservers(this)
                viewModel.quoteSourceLiveData.removeObservers(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mViewBinding == null) {
            return
        }
        // Re-adds what onPause removed, so observers are active only between resume and pause.
        mViewBinding.scrollView.setOnScrollListener(scrollListener)
        viewModel.apply {
            selectQuoteLiveData(greyType).run {
                observe(viewLifecycleOwner, mViewBinding.stockBasicView.quoteInfoObserver)
                observe(viewLifecycleOwner, mViewBinding.handicapView.quoteInfoObserver)
                observe(viewLifecycleOwner, mViewBinding.chartView.quoteInfoObserver)
                observe(viewLifecycleOwner, mViewBinding.stockDealView.quoteInfoObserver)
                observe(viewLifecycleOwner) {
                    // The spacer under the quote is 215dp while isHkCasOrPosPending holds for the
                    // quote and 120dp otherwise.
                    val expectHeight = if (QuoteTextUtil.isHkCasOrPosPending(it)) {
                        DensityUtils.dp2px(215.0f)
                    } else {
                        DensityUtils.dp2px(120.0f)
                    }
                    val space = mViewBinding.space1
                    // Assigning layoutParams triggers a new layout, so it is done only when the
                    // height really changes, not on every quote.
                    if (space.layoutParams.height != expectHeight) {
                        val lp = space.layoutParams
                        lp.height = expectHeight
                        space.layoutParams = lp
                    }
                }
            }
            // The tick observer's declared type is cast to match quoteSourceLiveData; this relies
            // on the observer accepting SourceModel values.
            tickView?.quoteInfoObserver?.let {
                @Suppress("UNCHECKED_CAST")
                quoteSourceLiveData.observe(viewLifecycleOwner, it as Observer<in SourceModel<QuoteInfo?>>)
            }
            // The broker and extra views get quote updates only when they are visible; hidden ones
            // stay detached until the next resume.
            brokerTraditionalView?.run {
                if (visibility == View.VISIBLE) {
                    selectQuoteLiveData(greyType).observe(viewLifecycleOwner, quoteInfoObserver)
                }
            }
            extraPankouView?.run {
                if (visibility == View.VISIBLE) {
                    selectQuoteLiveData(greyType).observe(viewLifecycleOwner, quoteInfoObserver)
                }
            }
            refreshQuoteLevel()
        }
    }

    /**
     * Starts loading quote info and then follows page model changes for as long as the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            levelLiveData
            loadQuoteInfo()
            pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_traditional_quote

    private fun initDealView() {
        mViewBinding.stockDealView.viewModel = viewModel
    }

    private fun initChartView() {
        mViewBinding.chartView.viewModel = viewModel
        viewLifecycleOwner.lifecycle.addObserver(mViewBinding.chartView)
    }

    private fun initBrokerView() {
        // The listener keeps the inflated broker view so that later updates can attach observers
        // to it.
        mViewBinding?.stockBrokerView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            onBrokerViewInflated(
                stub, inflated
            )
        }
    }

    private fun onBrokerViewInflated(stub: ViewStub?, inflated: View?) {
        brokerTraditionalView = inflated as StockBrokerTraditionalView
    }

    /**
     * On the first call, making a stub visible inflates it at once, and its listener fills the
     * field before the let block runs. If observe is called again with the same observer and
     * owner, LiveData ignores it. Example: broker=true shows the traditional broker view and hides
     * the bmp one; broker=false does the reverse.
     */
    private fun updateBrokerView(pageModel: StockPageModel) {
        if (pageModel.broker) {
            mViewBinding?.stockBrokerView?.visibility = View.VISIBLE
            brokerTraditionalView?.let {
                viewModel.selectQuoteLiveData(greyType)
                    .observe(viewLifecycleOwner, it.quoteInfoObserver)
            }
            brokerBmpView?.visibility = View.GONE
        } else {
            mViewBinding?.stockBrokerBmpView?.visibility = View.VISIBLE
            brokerBmpView?.let {
                viewModel.selectQuoteLiveData(greyType)
                    .observe(viewLifecycleOwner, it.quoteInfoObserver)
            }
            brokerTraditionalView?.visibility = View.GONE
        }
    }

    private fun initBmpBrokerView() {
        mViewBinding?.stockBrokerBmpView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            onBmpBrokerInflated(stub, inflated)
        }
    }

    private fun onBmpBrokerInflated(stub: ViewStub?, inflated: View?) {
        this.brokerBmpView = inflated as StockBrokerBmpView
    }

    private fun updateDelayView(pageModel: StockPageModel) {
        // Always makes the tick stub visible, so the first page model update inflates it and runs
        // onTickInflated.
        mViewBinding?.stockTickView?.visibility = View.VISIBLE
        tickView?.let {
            @Suppress("UNCHECKED_CAST")
            viewModel.quoteSourceLiveData.observe(viewLifecycleOwner, it.quoteInfoObserver as Observer<in SourceModel<QuoteInfo?>>)
        }
        // dealGrade true hides the delay notice, and false shows it.
        if (pageModel.dealGrade) {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)?.visibility = View.GONE
        } else {
            tickView?.findViewById<View>(R.id.layout_tick_detail_delay)?.visibility = View.VISIBLE
        }
    }

    private fun initTickView() {
        mViewBinding?.stockTickView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            onTickInflated(
                stub, inflated
            )
        }
    }

    private fun onDelayInfoConfirmed() {
        // A user who is not logged in goes to login first; a logged-in user goes to the HK market
        // quotes.
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(mActivity)
        } else {
            StockUtils.openMarketQuotes(mActivity, "hk")
        }
    }

    private fun onDelayInfoCancel() {}

    /**
     * Creates the analyze fragment only once: after baseFragment is set, later page models return
     * early even if showAnalyze changes. US stock options get OptionAnalyzeFragment, and all other
     * stocks get AnalyzeFragment.
     */
    private fun updateAnalyzeFragment(pageModel: StockPageModel) {
        if (baseFragment != null) {
            return
        }
        if (pageModel.showAnalyze) {
            baseFragment =
                if (viewModel.stock.isUSStockOpt) OptionAnalyzeFragment() else AnalyzeFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_analyze, baseFragment!!)
                .commitNowAllowingStateLoss()
        }
    }

    private fun notifyRefreshEnableChanged() {
        // A negative offset, such as -10 from overscroll, or a positive one disables refresh. Only
        // zero, at the top, enables it.
        viewModel.refreshEnabledLiveData.value = scrollOffset == 0
    }

    /**
     * Clears the tick market status and flags the bmp broker and deal views to fetch again, so
     * their next update requests fresh data.
     */
    private fun onRefresh() {
        tickView?.marketStatus = null
        brokerBmpView?.let { it.needRequest = true }
        mViewBinding.stockDealView.needRequest = true
    }

    private fun onRefreshClick(view: View) {
        // Only the write matters: setting the value, even to null, notifies observers of
        // refreshQuoteData.
        viewModel.refreshQuoteData.value = null
    }

    /**
     * The only factory; it takes no arguments, so the fragment depends on no creation arguments.
     */
    companion object Factory {
        fun create(): StockTraditionalQuoteFragment {
            return StockTraditionalQuoteFragment()
        }
    }
}

/*
 * Shows the quote detail page for one crypto or stock: a chart, handicap and foundation views,
 * optional sections that live in view stubs, and a draggable bottom sheet of tabbed child pages.
 * The init methods run at setup and give each stub an inflate listener that binds it and
 * subscribes it to view-model LiveData. Later, each StockPageModel emission runs
 * pageModelObserver, which sets stub visibility (making a stub VISIBLE inflates it) and subscribes
 * the new views. onPause removes listeners and observers that onResume adds again. Pull-to-refresh
 * is enabled only when the scroll offset, the chart crosshair state and the chart loading state
 * all allow it.
 */
package com.fentalor.stock.cryptos

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteCryptosBinding
import app.model.ExtTipModel
import app.model.StockPageModel
import com.fentalor.stock.databinding.IncludeStockChipCryptosBinding
import com.fentalor.stock.databinding.LayoutStockBottomCryptosBinding
import com.fentalor.stock.databinding.LayoutStockBrokerBinding
import com.fentalor.stock.databinding.LayoutStockCrossBinding
import com.fentalor.stock.databinding.LayoutStockDealCryptosBinding
import com.fentalor.stock.databinding.LayoutStockDeepBinding
import com.fentalor.stock.databinding.LayoutStockQuoteLabelsExpandBinding
import com.fentalor.stock.databinding.LayoutStockQuoteNoPermissionBinding
import com.fentalor.stock.databinding.LayoutViewExtBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore.StockTempManager
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.update.view.PermissionKickActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import app.event.KLineRefreshEvent
import events.QuoteRefreshEvent
import com.trello.rxlifecycle4.android.FragmentEvent
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.fentalor.stock.views.recycler.SlimViewHolder
import app.util2.UIUtil
import java.util.concurrent.TimeUnit

/**
 * Acts as the page's IDetailView and as a page-change listener. Only onPageScrollStateChanged does
 * work: it forwards the pager state to the view model.
 */
class StockDetailQuoteFragment : BaseBindModelFragment<FragmentStockQuoteCryptosBinding, StockDetailViewModel>(), IDetailView,
    ViewPager.OnPageChangeListener {
    
    /**
     * Lazy, so the inflater is created on the first asyncLayouts call, when mActivity is already
     * set.
     */
    private val asyncLayoutInflater by lazy { AsyncLayoutInflater(mActivity) }
    /**
     * Latest vertical offset reported by scrollListener. notifyRefreshEnableChanged requires it to
     * be at least zero.
     */
    private var barOffset = 0
    /**
     * Set on the first STATE_EXPANDED after a collapse and cleared on collapse, so flipperNext and
     * flipperPrevious each fire once per expand and collapse round trip.
     */
    private var realExpand = false
    /**
     * Assigned in initBottomView and null before that, so the tab, page and inflate callbacks use
     * safe calls on it.
     */
    private var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null
    /**
     * This and the bindings below stay null until their stub inflates, so update methods that run
     * earlier only toggle the stub and skip wiring.
     */
    private var dealBinding: LayoutStockDealCryptosBinding? = null
    private var brokerBinding: LayoutStockBrokerBinding? = null
    private var noPermissionBinding: LayoutStockQuoteNoPermissionBinding? = null
    private var extBinding: LayoutViewExtBinding? = null
    private var deepBinding: LayoutStockDeepBinding? = null
    private var chipBinding: IncludeStockChipCryptosBinding? = null
    private var crossBinding: LayoutStockCrossBinding? = null
    private var bottomBinding: LayoutStockBottomCryptosBinding? = null
    internal var labelsBinding: LayoutStockQuoteLabelsExpandBinding? = null
    internal var labelsAdapter: SlimAdapter? = null
    /**
     * Tick-loading input to notifyRefreshEnableChanged. Set from the chart's refresh callback in
     * initChartView.
     */
    private var tickRefreshing = false
    /**
     * True while a crosshair is shown on the chart. While true, pull-to-refresh is disabled so a
     * drag is not taken as a pull.
     */
    private var chartMoving = false
    
    /**
     * Shows or hides a red top-end badge on the tab whose type is 1200, found by its position in
     * the adapter list. If no such tab exists, indexOf gives -1 and getTabAt returns null, so
     * nothing is drawn. Registered in initViewModel.
     */
    private val discussDotObserver = Observer<Boolean> { showDot ->
        mViewBinding?.bottomSheet?.stockTabLayout?.let { tabLayout ->
            val index = stockTabAdapter.fragments.map { it.type }.indexOf(1200)
            tabLayout.getTabAt(index)?.orCreateBadge?.apply {
                badgeGravity = BadgeDrawable.TOP_END
                backgroundColor = Color.RED
                isVisible = showDot
            }
        }
    }
    /**
     * Starts with no tabs. updateChildTabs replaces the list, and onInflateFinished attaches the
     * adapter to the pager after the first tab layout is ready.
     */
    private val stockTabAdapter by lazy {
        StockTabAdapter(childFragmentManager, mViewModel.stock, emptyList())
    }
    /**
     * Tapping the tab that is already selected opens the bottom sheet fully.
     */
    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }
        
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
        
        override fun onTabReselected(tab: TabLayout.Tab?) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    /**
     * Full crosshair handler registered on the chart. A null node means the crosshair ended: the
     * info stub is hidden. Otherwise it is shown. Setting a ViewStub VISIBLE the first time
     * inflates it and runs the listener from initChartView, which sets crossBinding before the
     * next line, so the first move already fills the info view.
     */
    private val crossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(stickNode: KLineNode?, index: Int) {
            if (stickNode == null) {
                AppLogger.logDebug(TAG, "onCrossKlineMoved:chartMoving=false")
                chartMoving = false
                mViewBinding?.crossInfoView?.visibility = View.GONE
            } else {
                AppLogger.logDebug(TAG, "onCrossKlineMoved:chartMoving=true")
                chartMoving = true
                mViewBinding?.crossInfoView?.visibility = View.VISIBLE
                crossBinding?.crossInfo?.setCrossKlineData(stickNode, index)
            }
            notifyRefreshEnableChanged()
        }
        
        // Same flow as the K-line case but for the time-share chart. chartMoving is derived
        // directly from whether a node is present.
        override fun onCrossTimeMoved(stickNode: SeltaLixNode?, index: Int) {
            chartMoving = stickNode != null
            if (stickNode == null) {
                mViewBinding?.crossInfoView?.visibility = View.GONE
            } else {
                mViewBinding?.crossInfoView?.visibility = View.VISIBLE
                crossBinding?.crossInfo?.setCrossSeltaLixData(stickNode, index)
            }
            notifyRefreshEnableChanged()
        }
    }
    private val simpleCrossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(stickNode: KLineNode?, index: Int) {
            chartMoving = stickNode != null
            notifyRefreshEnableChanged()
        }
        
        override fun onCrossTimeMoved(stickNode: SeltaLixNode?, index: Int) {
            chartMoving = stickNode != null
            notifyRefreshEnableChanged()
        }
    }
    /**
     * Ends the pull-to-refresh animation when loading reports false or null. A true value leaves
     * the animation running.
     */
    private val loadingObserver = Observer<Boolean> {
        if (it != true) {
            mViewBinding!!.refreshLayout.finishRefresh()
        }
    }
    /**
     * Runs every section update for each page model. The three updates at the end do not read the
     * model and also run from onVisibleChange. The extTips sub-model is shared by the four ext-tip
     * updates.
     */
    private val pageModelObserver = Observer<StockPageModel> { model ->
        updateBottomView(model)
        updateChildTabs(model)
        updateTips(model) // -- do nothing now
        model.extTips.let {
            updateAH(it)
            updateADR(it)
            updatePostFixed(it)
            updatePostSeltaLix(it)
        }
        updateGoldValue(model)
        updateRelatedStock(model)
        updateEvent(model)
        updateNews(model)
        updateOptionStatic(model) // -- do nothing now
        updateDealGrade(model)
        updateBroker(model)
        updateDeepOrder(model)
        updateDistribution(model)
        updateCashFlow(model)
        updateGuideView()
        updateNoPermissionLayout()
        updateLoginGuide()
    }
    /**
     * Registered in onResume and cleared in onPause. It records the offset for the refresh rule
     * before forwarding the event.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
        barOffset = scrollY
        notifyRefreshEnableChanged()
        // 外层Activity获取监听
        if (mActivity is CryptoDetailActivity) {
            (mActivity as CryptoDetailActivity).getStockTitle()?.scrollListener
                ?.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
    /**
     * Toggles the expanded labels panel. Before the panel exists, making its stub VISIBLE inflates
     * it, which runs initStockLabels' listener, and shows it. Each later click flips it between
     * GONE and VISIBLE.
     */
    private val stockLabelsClickListener = View.OnClickListener {
        labelsBinding?.let {
            val expand = it.root.isVisible
            it.root.visibility = if (expand) View.GONE else View.VISIBLE
        } ?: run {
            mViewBinding!!.containerLabels.visibility = View.VISIBLE
        }
    }

    /**
     * Feeds each chip distribution list into the inflated chip view and makes a tap open
     * ChipDetailActivity for this stock. Before the chip stub inflates, chipBinding is null and
     * the emission is ignored.
     */
    private val chipObserver = Observer<ChipDistributionData.ListData?> {
        chipBinding?.root?.apply {
            parseData(it!!)
            setOnClickListener {
                ChipDetailActivity.launch(mActivity, mViewModel.stock)
            }
        }
    }

    /**
     * Inflates the layout for each tab type that is not yet cached, off the main thread.
     * processLayoutId maps the type to a layout resource. The pager is passed only as the parent
     * for layout params: AsyncLayoutInflater does not attach the view. Each result is delivered on
     * the main thread to onInflateFinished, tagged with its tab type.
     */
    private fun asyncLayouts(layouts: List<Int>) {
        layouts.filterTo(ArrayList()) {
            !getViewCache().viewCacheMap.containsKey(it)
        }.forEach {
            asyncLayoutInflater.inflate(processLayoutId(it), mViewBinding!!.bottomSheet.stockViewPager) { view, resid, parent ->
                onInflateFinished(it, view)
            }
        }
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    
    /**
     * Publishes the pager's drag/settle state through the view model so other observers of
     * viewPagerState can react to paging.
     */
    override fun onPageScrollStateChanged(state: Int) {
        mViewModel.viewPagerState.value = state
    }
    
    override fun onPageSelected(position: Int) {
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_quote
    }
    
    /**
     * A pull fetches data through the view model and then refreshes the chart, the simple handicap
     * and the depth view through onRefresh. Whether a pull is allowed follows
     * refreshEnabledLiveData, which notifyRefreshEnableChanged writes.
     */
    private fun initSrlRefresh() {
        mViewBinding!!.refreshLayout.setOnRefreshListener {
            mViewModel.fetchData()
            onRefresh()
        }
        mViewModel.refreshEnabledLiveData.observe(
            viewLifecycleOwner
        ) { enable: Boolean? ->
            mViewBinding!!.refreshLayout.setEnableRefresh(enable!!)
        }
    }
    
    /**
     * Re-attaches the chart only when a request-type quote source carries a stock different from
     * the one shown, so repeated quotes for the same stock do not reload K-lines.
     */
    private fun initChartView() {
        (mViewModel.quoteSourceLiveData).observe(
            viewLifecycleOwner
        ) { quoteInfoSourceModel ->
            if (quoteInfoSourceModel?.isRequest() == true) {
                quoteInfoSourceModel.data?.stock?.let { stock ->
                    if (mViewBinding!!.stockChartView.isStockChange(stock)) {
                        mViewBinding!!.stockChartView.attachStock(stock)
                        mViewBinding!!.stockChartView.onRefreshKLine()
                    }
                }
            }
        }
        // Initial K-line load for the stock already attached.
        mViewBinding!!.stockChartView.onRefreshKLine(false)
        mViewBinding!!.stockChartView.setCrossCallBack(crossCallBack)
        // The chart reports whether its loading indicator is shown. This flag is stored inverted,
        // and a true flag keeps refresh disabled.
        mViewBinding!!.stockChartView.setRefreshCallback { isShowLoading ->
            AppLogger.logDebug(TAG, "addOnOffsetChangedListener:tickRefreshing=$isShowLoading")
            tickRefreshing = !isShowLoading
            notifyRefreshEnableChanged()
        }
        // Registers an empty time-share callback.
        mViewBinding!!.stockChartView.setOnTimeShareCallback { _, _, _ -> }
        // When the crosshair stub first inflates, subscribes its quote view and its K-line info
        // view to the view model. onResume subscribes them again after a pause.
        mViewBinding!!.crossInfoView.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            crossBinding = LayoutStockCrossBinding.bind(inflated!!)
            crossBinding?.crossInfo?.let { crossStockView ->
                mViewModel.quoteInfoLiveData?.observe(
                    viewLifecycleOwner, crossStockView.quoteInfoObserver
                )
            }
            crossBinding?.crossInfo?.stockKInfoView?.let { kInfoView ->
                mViewModel.kStrategyLiveData?.observe(
                    viewLifecycleOwner, kInfoView.strategyObserver
                )
            }
        }
    }
    
    /**
     * Recomputes the single refresh flag from three inputs. Example: barOffset 120, no crosshair
     * and tickRefreshing false give true. Any crosshair on the chart gives false until it ends.
     */
    private fun notifyRefreshEnableChanged() {
        mViewModel.refreshEnabledLiveData.value =
            barOffset >= 0 && !chartMoving && !tickRefreshing
    }
    
    /**
     * Hands the view model to the handicap view, which reads from it directly.
     */
    private fun initHandicapView() {
        mViewBinding!!.stockInfoView.viewModel = mViewModel
    }
    
    /**
     * Only captures the ext-tip binding. Its sub-views are subscribed later by onResume,
     * onViewCreated and the updateX methods.
     */
    private fun initExtView() {
        mViewBinding!!.stockExtView.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            extBinding = LayoutViewExtBinding.bind(
                inflated!!
            )
        }
    }
    
    /**
     * Binds the deal section when it inflates and gives it the view model.
     */
    private fun initDealView() {
        mViewBinding!!.viewStubDeal.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            dealBinding = LayoutStockDealCryptosBinding.bind(
                inflated!!
            )
            // Adds the deal view as a lifecycle observer of this fragment, so it follows the
            // fragment's lifecycle events.
            lifecycle.addObserver(dealBinding!!.root)
            dealBinding?.root?.viewModel = mViewModel
        }
    }
    
    /**
     * Binds the broker and depth stubs when they inflate. Their quote subscriptions are made by
     * updateBroker, updateDeepOrder and onResume.
     */
    private fun initBrokerView() {
        mViewBinding!!.viewStubBroker.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            brokerBinding = LayoutStockBrokerBinding.bind(
                inflated!!
            )
        }
        mViewBinding!!.deepLayout.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            deepBinding = LayoutStockDeepBinding.bind(
                inflated!!
            )
            // Adds the depth view as a lifecycle observer, padded 16dp on each side and bound to
            // this page's stock.
            lifecycle.addObserver(deepBinding!!.root)
            deepBinding?.deepLayout?.let {
                it.setPadding(DensityUtils.dp2px(16f), 0, DensityUtils.dp2px(16f), 0)
                it.attachStock(mViewModel.stock)
            }
        }
        
    }
    
    /**
     * Binds the chip section, gives it the view model and subscribes it to chip data as soon as it
     * inflates.
     */
    private fun initDistribution() {
        mViewBinding!!.stubChip.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            chipBinding = IncludeStockChipCryptosBinding.bind(inflated!!)
            chipBinding?.root?.viewModel = mViewModel
            mViewModel.chipLiveData?.observe(
                viewLifecycleOwner, chipObserver
            )
        }
    }
    
    /**
     * Sets the navigation bar to the dialog background first, matching the collapsed-sheet branch
     * below, then wires the bottom bar stub and the sheet behaviour.
     */
    private fun initBottomView() {
        UIUtil.setNavigationBarColor2(mActivity, ResUtils.getColor(R.color.dialogBackground))
        mViewBinding!!.barBottomViewStub.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            bottomBinding = LayoutStockBottomCryptosBinding.bind(
                inflated!!
            )
            bottomBinding?.stockBarBottom?.updateViewModel(
                mViewModel
            )
        }
        bottomSheetBehavior =
            ViewPagerBottomSheetBehavior.from(mViewBinding!!.bottomSheet.root)
        bottomSheetBehavior?.isGestureInsetBottomIgnored = true
        // Any state other than collapsed hides the bottom bar and darkens the navigation bar.
        // Collapsing brings both back and turns the activity's sensor back on.
        bottomSheetBehavior?.addBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppLogger.logDebug(TAG, "ViewPagerBottomSheetBehavior===>onStateChanged:$newState")
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomBinding?.root?.let {
                        if (it.visibility == View.VISIBLE) {
                            // Slides the bar down by its own height, for example 56 px for a 56 px
                            // bar, and only then sets it GONE.
                            it.animate().translationY(it.height.toFloat())
                                .withEndAction { it.visibility = View.GONE }
                                .start()
                        }
                    }
                    // Advances the activity's flipper only on the first full expansion. Dragging
                    // or settling states do not reach this branch.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && !realExpand) {
                        realExpand = true
                        (mActivity as? CryptoDetailActivity)?.flipperNext()
                    }
                    (mActivity as? CryptoDetailActivity)?.disableSensor()
                    UIUtil.setNavigationBarColor2(mActivity, ResUtils.getColor(R.color.colorForeground))
                } else {
                    bottomBinding?.root?.let {
                        if (it.visibility == View.GONE) {
                            // Slides the bar back to its rest position in 50 ms, making it visible
                            // at the start so the slide can be seen.
                            it.animate().translationY(0f)
                                .setDuration(50)
                                .withStartAction { it.visibility = View.VISIBLE }.start()
                        }
                    }
                    if (realExpand) {
                        (mActivity as? CryptoDetailActivity)?.flipperPrevious()
                    }
                    realExpand = false
                    (mActivity as? CryptoDetailActivity)?.enableSensor()
                    UIUtil.setNavigationBarColor2(mActivity, ResUtils.getColor(R.color.dialogBackground))
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Links tabs to pager pages, so the tab titles come from stockTabAdapter.
        mViewBinding!!.bottomSheet.stockTabLayout.setupWithViewPager(mViewBinding!!.bottomSheet.stockViewPager)
        mViewBinding!!.bottomSheet.stockTabLayout.addOnTabSelectedListener(tabSelectListener)
        BottomSheetUtils.setupViewPager(mViewBinding!!.bottomSheet.stockViewPager)
        // Selecting any page opens the sheet fully. The divider is hidden only on the page of tab
        // type 100.
        mViewBinding!!.bottomSheet.stockViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                tabSelectListener.onTabSelected(mViewBinding!!.bottomSheet.stockTabLayout.getTabAt(position))
                mViewBinding!!.bottomSheet.divider.visibility =
                    if (position == stockTabAdapter.fragments.map { it.type }.indexOf(100)) View.INVISIBLE else View.VISIBLE
            }
        })
    }
    
    /**
     * Binds the no-permission panel when it first inflates.
     */
    private fun initNoPermissionLayout() {
        mViewBinding!!.noPermissionLayout.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            noPermissionBinding = LayoutStockQuoteNoPermissionBinding.bind(inflated!!)
            // Replaces the panel texts with the statement texts only for users who are logged in
            // but have not confirmed the quote statement. Other users keep the layout's own texts.
            if (!SingleManager.getUserInfo().isConfirmQuoteStatement
                && SingleManager.getUserInfo().isLogin
            ) {
                noPermissionBinding?.zkx?.text = ResUtils.getString(
                    R.string.quote_declare_tips
                )
                noPermissionBinding?.gfb?.text = ResUtils.getString(
                    R.string.quote_declare
                )
            }
            noPermissionBinding?.uqv?.setOnClickListener {
            }
            noPermissionBinding?.gfb?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
            }
        }
    }

    override fun getNullableViewModel() = mViewModel
    
    /**
     * Stores an asynchronously inflated tab view and marks its tab as inflated. The first
     * completion attaches the adapter and applies KEY_TAB_INDEX. Example: argument 2 selects page
     * 2 and opens the sheet, while 0 or no argument stays on page 0. Later completions only redraw
     * pages.
     */
    private fun onInflateFinished(type: Int, inflated: View) {
        AppLogger.logDebug(TAG, "onInflateFinished;type=$type")
        // Results can arrive after the fragment was removed or its state saved. In that case the
        // view is dropped, and it is not cached.
        if (!isAdded || isDetached || isStateSaved || isRemoving) {
            return
        }
        getViewCache().viewCacheMap[type] = inflated
        stockTabAdapter.fragments.firstOrNull { it.type == type }?.inflated = true
        if (mViewBinding!!.bottomSheet.stockViewPager.adapter == null) {
            mViewBinding!!.bottomSheet.stockViewPager.adapter = stockTabAdapter
            val targetIndex = arguments?.getInt(
                KEY_TAB_INDEX, 0
            ) ?: 0
            if (targetIndex > 0) {
                mViewBinding!!.bottomSheet.stockViewPager.currentItem = targetIndex
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            stockTabAdapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Keeps inflated tab views across page-model updates, keyed by tab type in insertion order, so
     * a tab that comes back is not inflated again.
     */
    private val tabViewCache = IDetailView.TabViewCache(LinkedHashMap())

    /**
     * Every call returns the same insertion-ordered map.
     */
    override fun getViewCache() = tabViewCache
    
    /**
     * Binds the expanded labels panel. It gets a vertical list whose adapter shows each label's
     * icon, title and description.
     */
    private fun initStockLabels() {
        mViewBinding!!.containerLabels.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            labelsBinding = LayoutStockQuoteLabelsExpandBinding.bind(inflated!!)
            labelsBinding?.root?.clicks()?.throttleFirst(
                500, TimeUnit.MILLISECONDS
            )?.subscribe { }
            labelsBinding?.labelsRecycler?.layoutManager = LinearLayoutManager(requireContext())
            labelsBinding?.labelsRecycler?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            })
            labelsAdapter = SlimAdapter.create().register<BaseDetailViewModel.DetailLabelItem>(
                R.layout.item_stock_detail_labels_expand,
                BaseDetailViewModel.DetailLabelItem::class.java
            ) { item: BaseDetailViewModel.DetailLabelItem?, injector: SlimViewHolder<*>? ->
                injector!!.image(R.id.icon_iv, item!!.icon)
                injector.text(R.id.title_tv, item.title)
                injector.text(R.id.desc_tv, item.desc)
                // The arrow icon appears only for items that have a jump action. Taps on the row
                // are throttled to one per 500 ms before running that action.
                if (item.jumpRunnable == null) {
                    injector.gone(R.id.clickable_iv)
                } else {
                    injector.visible(R.id.clickable_iv)
                }
                injector.getItemView().clicks().throttleFirst(
                    500, TimeUnit.MILLISECONDS
                ).subscribe {
                    item.jumpRunnable?.run()
                }
            }?.attachTo(
                labelsBinding?.labelsRecycler
            )
            mViewModel.labelsLiveData.observe(this) { }
        }
    }

    /**
     * Reads the latest cached quote without subscribing.
     */
    override fun getQuoteInfo(): QuoteInfo? {
        return mViewModel?.quoteInfoLiveData?.value
    }

    /**
     * Removes every observer that viewLifecycleOwner holds on these LiveData, including ones added
     * by the update methods and by initChartView. onResume adds back the ones it lists. The view
     * model's own subscriptions are then disposed.
     */
    override fun onPause() {
        super.onPause()
        mViewBinding!!.nestedScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        mViewBinding!!.stockFoundationView.setOnLabelsClickListener(null)
        mViewBinding!!.stockChartView.onPause()
        viewLifecycleOwner.let {
            mViewModel.quoteInfoLiveData.removeObservers(it)
            (mViewModel.quoteSourceLiveData).removeObservers(it)
            mViewModel.ahLiveData.removeObservers(it)
            mViewModel.adrLiveData.removeObservers(it)
            mViewModel.relatedQuoteLiveData.removeObservers(it)
            mViewModel.warrantSignalLiveData.removeObservers(it)
            mViewModel.optionTotalLiveData.removeObservers(it)
        }
        mViewModel.dispose()
    }
    
    /**
     * Re-adds the listeners that onPause cleared, resumes the chart and fetches fresh data. It
     * then subscribes each inflated view that shows quotes. LiveData makes no second subscription
     * for an observer already added with the same owner, so repeats from the update methods do not
     * double deliveries.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding!!.nestedScrollView.setOnScrollChangeListener(scrollListener)
        mViewBinding!!.stockFoundationView.setOnLabelsClickListener(stockLabelsClickListener)
        mViewBinding!!.stockChartView.changeChartView()
        mViewBinding!!.stockChartView.onResume()
        mViewModel.fetchData()
        mViewModel.quoteInfoLiveData.let {
            extBinding?.extTipView?.let { extTipView ->
                (mViewModel.quoteInfoLiveData).observe(
                    viewLifecycleOwner, extTipView.quoteObserver
                )
            }
            crossBinding?.crossInfo?.let { crossStockView ->
                mViewModel.quoteInfoLiveData?.observe(
                    viewLifecycleOwner, crossStockView.quoteInfoObserver
                )
            }
            (mViewModel.quoteInfoLiveData).observe(
                viewLifecycleOwner, mViewBinding!!.stockFoundationView.quoteInfoObserver
            )
            (mViewModel.quoteInfoLiveData).observe(
                viewLifecycleOwner, mViewBinding!!.stockInfoView.quoteInfoObserver
            )
        }
        (mViewModel.quoteSourceLiveData).observe(
            viewLifecycleOwner, mViewBinding!!.stockChartView.mQuoteInfoObserver
        )
        extBinding?.extTipView?.let {
            mViewModel.ahLiveData.observe(
                viewLifecycleOwner, it.ahObserver
            )
        }
        mViewModel.adrLiveData.let {
            extBinding?.extTipView?.adrObserver?.let { adrObserver -> mViewModel.adrLiveData.observe(
                viewLifecycleOwner, adrObserver
            )
            }
            mViewBinding?.stockInfoView?.adrObserver?.let { adrObserver -> mViewModel.adrLiveData.observe(
                viewLifecycleOwner, adrObserver
            )
            }
        }
        // The related-stock view is subscribed only while it is visible, in line with
        // updateRelatedStock's show rule.
        extBinding?.extTipView?.stockRelatedView?.let { stockRelatedView ->
            if (stockRelatedView.visibility == View.VISIBLE) {
                mViewModel.relatedQuoteLiveData.observe(
                    viewLifecycleOwner, stockRelatedView.relatedQuoteObserver
                )
            }
        }
        // The deal and broker views are subscribed only while their stubs are visible, in line
        // with updateDealGrade and updateBroker.
        if (mViewBinding!!.viewStubDeal.visibility == View.VISIBLE) {
            dealBinding?.root?.quoteInfoObserver?.let { mViewModel.quoteInfoLiveData?.observe(
                viewLifecycleOwner, it
            )
            }
        }
        if (mViewBinding!!.viewStubBroker.isVisible) {
            brokerBinding?.root?.let { mViewModel.quoteInfoLiveData?.observe(
                viewLifecycleOwner, it
            )
            }
        }
        crossBinding?.crossInfo?.stockKInfoView?.let {
            mViewModel.kStrategyLiveData?.observe(
                viewLifecycleOwner, it.strategyObserver
            )
        }
        //chip
        chipBinding?.let {
            // A quote permission of 0 for this market shows the chip level guide; any other value
            // hides it.
            if (SingleManager.getUserInfo().getQuotePermission(mViewModel.stock.market) == 0) {
                it.root.showLevelGuide()
            } else {
                it.root.dismissLevelGuide()
            }

            mViewModel.chipLiveData?.observe(
                viewLifecycleOwner, chipObserver
            )
        }
        bottomBinding?.stockBarBottom?.updateViewModel(mViewModel)
        // This subscription ends at PAUSE and is made again in onResume, so refresh events
        // that arrive while paused are ignored.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(
                this,
                QuoteRefreshEvent::class.java,
                FragmentEvent.PAUSE
            )
            .observeOn(RxSchedulers.mainThread())
            .subscribe {
                onRefresh()
            }
    }
    
    /**
     * Builds the page's stock from the KEY_MARKET and KEY_CODE arguments, falling back to a fixed
     * default stock when they do not form one. It seeds the view model with that stock and its
     * stored temp data, starts the quote-level refresh and subscribes the discussion badge.
     */
    override fun initViewModel(): StockDetailViewModel {
        mViewModel = ViewModelProvider(this).get(
            StockDetailViewModel::class.java
        )
        // get arguments
        val stock = Stock.newStock(
            arguments?.getString("KEY_MARKET"),
            arguments?.getString("KEY_CODE")
        ) ?: Stock.newStock("hk", "00700")
        mViewModel.stock = stock!!
        mViewModel.stockLiveData.value = stock
        mViewModel.tempStock = StockTempManager.getStockTemp(stock.id)
        mViewModel.refreshQuoteLevel()
        mViewModel.newPostLiveData.observe(viewLifecycleOwner, discussDotObserver)
        return mViewModel
    }
    
    /**
     * Runs every init step so that each stub's inflate listener is in place before a page-model
     * emission makes a stub visible.
     */
    override fun initBaseView(contentView: View?) {
        super.initBaseView(contentView)
        initSrlRefresh()
        initChartView()
        initHandicapView()
        initExtView()
        initDealView()
        initBrokerView()
        initDistribution()
        initBottomView()
        initStockLabels()
        initNoPermissionLayout()
        initLoginGuideLayout()
    }

    /**
     * The login prompt panel opens LoginActivity from its button. updateLoginGuide decides when it
     * is shown.
     */
    private fun initLoginGuideLayout() {
        mViewBinding!!.noLoginLayout.setOnInflateListener { stub, inflated ->
            inflated.findViewById<TextView>(R.id.tv_login).setOnClickListener {
                LoginActivity.start(mActivity)
            }
        }
    }
    
    /**
     * Subscribes the chart to quote levels. Each level emission then reloads quote info and chip
     * data, so those loads follow the permission refresh started in initViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.levelLiveData.observe(
            viewLifecycleOwner, mViewBinding!!.stockChartView.mLevelObserver
        )
        mViewModel.levelLiveData
            .observe(viewLifecycleOwner) { refreshQuoteLevelOK ->
                mViewModel.loadQuoteInfo()
                mViewModel.loadChip()
            }
        mViewModel.pageModelLiveData.observe(
            viewLifecycleOwner, pageModelObserver
        )
        
        // other data
        extBinding?.extTipView?.stockEventView?.let { eventView ->
            if (eventView.visibility == View.VISIBLE) {
                mViewModel.eventTipLiveData?.observe(
                    viewLifecycleOwner, eventView
                )
            }
        }
        extBinding?.extTipView?.stockNewsView?.let { newsView ->
            if (newsView.visibility == View.VISIBLE) {
                mViewModel.stockMarqueeNewsLiveData?.observe(
                    viewLifecycleOwner, newsView
                )
            }
        }
        extBinding?.extTipView?.insightBriefView?.let { briefView ->
            mViewModel.insightBriefLiveData?.observe(
                viewLifecycleOwner, briefView
            )
        }
        mViewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        // On a US index, users flagged as kicked out of US index quotes get the restriction screen
        // with the permission message.
        if (isUSIndex(mViewModel.stock) && SingleManager.getUserInfo().isUsIndexPermissionKickOut) {
            PermissionKickActivity.startIfRestricted(
                mActivity,
                ResUtils.getString(R.string.permission_msg)
            )
        }
        // Each K-line refresh event reloads the chart at its current time-share index. No end
        // event is given, so the base lifecycle binding decides when this stops.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, KLineRefreshEvent::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe { event: KLineRefreshEvent? ->
                val chartView = mViewBinding!!.stockChartView
                chartView.onRefreshKLine(chartView.tsIndex)
            }
    }
    
    /**
     * Refresh steps shared by pull-to-refresh and quote refresh events. The data fetch itself is
     * done by the callers.
     */
    private fun onRefresh() {
        mViewBinding!!.stockChartView.refreshChartsData()
        extBinding?.extTipView?.simpleHandicapLayout?.refresh()
        deepBinding?.deepLayout?.onResume()
    }
    
    private fun updateTips(model: StockPageModel) {
    }

    /**
     * The gold-value section is hidden for every model.
     */
    private fun updateGoldValue(model: StockPageModel) {
        extBinding?.extTipView?.goldValueViewStub?.visibility = View.GONE
    }
    
    private fun updateInsightBrief(model: StockPageModel) {
        if (model.showInsightBrief) {
            extBinding?.extTipView?.insightViewStub?.visibility = View.VISIBLE
            extBinding?.extTipView?.insightBriefView?.let { briefView ->
                briefView.viewModel?.insightBriefLiveData?.observe(
                    viewLifecycleOwner, briefView
                )
            }
        } else {
            extBinding?.extTipView?.insightViewStub?.visibility = View.GONE
        }
    }
    
    /**
     * Shows the news stub, which inflates it if needed, then subscribes the news view through its
     * own view model.
     */
    private fun updateNews(model: StockPageModel) {
        if (model.showNewsMarquee) {
            extBinding?.extTipView?.stockMarqueeNewStub?.visibility = View.VISIBLE
            extBinding?.extTipView?.stockNewsView?.let { newsView ->
                newsView.viewModel?.stockMarqueeNewsLiveData?.observe(
                    viewLifecycleOwner, newsView
                )
            }
        } else {
            extBinding?.extTipView?.stockMarqueeNewStub?.visibility = View.GONE
        }
    }
    
    /**
     * Same show-then-subscribe pattern as updateNews, for the event tip.
     */
    private fun updateEvent(model: StockPageModel) {
        if (model.showEventTip) {
            extBinding?.extTipView?.eventStockViewStub?.visibility = View.VISIBLE
            extBinding?.extTipView?.stockEventView?.let { eventView ->
                eventView.viewModel?.eventTipLiveData?.observe(
                    viewLifecycleOwner, eventView
                )
            }
        } else {
            extBinding?.extTipView?.eventStockViewStub?.visibility = View.GONE
        }
    }
    
    /**
     * Shows the related-stock stub and subscribes its view to related quotes. Hiding only changes
     * visibility: the subscription stays until onPause.
     */
    private fun updateRelatedStock(model: StockPageModel) {
        if (model.showRelatedStock) {
            extBinding?.extTipView?.relatedStockViewStub?.visibility = View.VISIBLE
            extBinding?.extTipView?.stockRelatedView?.let { relatedView ->
                relatedView.relatedQuoteObserver?.let {
                    mViewModel.relatedQuoteLiveData.observe(viewLifecycleOwner, it)
                }
            }
        } else {
            extBinding?.extTipView?.relatedStockViewStub?.visibility = View.GONE
        }
    }
    
    /**
     * Fills the simple handicap from the quote already cached, if any. Later quotes reach it
     * through onRefresh.
     */
    private fun updatePostSeltaLix(model: ExtTipModel) {
        if (model.showUSPost) {
            extBinding?.extTipView?.simpleHandicapStub?.visibility = View.VISIBLE
            val quoteInfo: QuoteInfo? = mViewModel.quoteInfoLiveData.value ?: null
            if (quoteInfo != null) extBinding?.extTipView?.simpleHandicapLayout?.setSimpleHandicap(quoteInfo)
        } else {
            extBinding?.extTipView?.simpleHandicapStub?.visibility = View.GONE
        }
    }
    
    /**
     * Fills the post-market area from the cached quote when one exists.
     */
    private fun updatePostFixed(model: ExtTipModel) {
        if (model.showPost) {
            extBinding?.extTipView?.postFixedStub?.visibility = View.VISIBLE
            val quoteInfo: QuoteInfo? = mViewModel.quoteInfoLiveData.value ?: null
            if (quoteInfo != null) extBinding?.extTipView?.setPostData(quoteInfo)
        } else {
            extBinding?.extTipView?.postFixedStub?.visibility = View.GONE
        }
    }

    /**
     * The two ADR stubs are toggled independently. A single ADR subscription is made if either one
     * is shown.
     */
    private fun updateADR(model: ExtTipModel) {
        extBinding?.extTipView?.adrTipStub?.visibility = if (model.showAdr) View.VISIBLE else View.GONE
        extBinding?.extTipView?.adrHViewStub?.visibility = if (model.showAdrH) View.VISIBLE else View.GONE

        if (model.showAdr || model.showAdrH) {
            mViewModel.adrLiveData.observe(
                viewLifecycleOwner, extBinding!!.extTipView.adrObserver
            )
        }
    }



    /**
     * Shows the AH stub with the model's type label and subscribes the ext view to AH data.
     */
    private fun updateAH(model: ExtTipModel) {
        if (model.showAh) {
            extBinding?.extTipView?.ahTipStub?.visibility = View.VISIBLE
            extBinding?.extTipView?.ahTypeTv?.setText(model.ahType)
            mViewModel.ahLiveData.observe(
                viewLifecycleOwner, extBinding!!.extTipView.ahObserver
            )
        } else {
            extBinding?.extTipView?.ahTipStub?.visibility = View.GONE
        }
    }

    private fun updateOptionStatic(model: StockPageModel) {
    }
    
    /**
     * Rebuilds the sheet tabs when the model has more than one tab type. Example: tabs 100, 800
     * and 1200 give two pages (100 and 1200), an offscreen limit of 1, and async inflation for
     * whichever of the two is not cached. The size test counts type 800 too, so tabs 100 and 800
     * still show the sheet with one page.
     */
    private fun updateChildTabs(model: StockPageModel) {
        val lp = mViewBinding!!.quoteContainerLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (model.tabs.size > 1) {
            mViewBinding!!.bottomSheet.root.visibility = View.VISIBLE
            stockTabAdapter.fragments = model.tabs.filterNot {
                tab -> tab == 800
            }.map {
                StockChildTab(it, getViewCache().viewCacheMap.containsKey(it))
            }
            mViewBinding!!.bottomSheet.stockViewPager.offscreenPageLimit = stockTabAdapter.fragments.size - 1
            asyncLayouts(model.tabs.filterNot { tab -> tab == 800 }.filter {
                !getViewCache().viewCacheMap.containsKey(it)
            })
            stockTabAdapter.notifyDataSetChanged()
            mViewBinding!!.bottomSheet.divider.visibility =
                if (mViewBinding!!.bottomSheet.stockViewPager.currentItem == stockTabAdapter.fragments.map { it.type }
                        .indexOf(100)) View.INVISIBLE else View.VISIBLE
            // With the sheet shown, the quote content stops above the sheet's peek height. Without
            // it, it stops above the bottom bar.
            lp.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.stock_bottom_sheet_pick_height)
            mViewBinding!!.quoteContainerLayout.layoutParams = lp
        } else {
            mViewBinding!!.bottomSheet.root.visibility = View.GONE
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.stock_bottom_bar_height)
            mViewBinding!!.quoteContainerLayout.layoutParams = lp
        }
    }
    
    /**
     * Controls the bottom bar only until it inflates. After that, the sheet callback slides it in
     * and out.
     */
    private fun updateBottomView(model: StockPageModel) {
        if (bottomBinding == null) {
            mViewBinding!!.barBottomViewStub.visibility =
                if (model.showBottomBar) View.VISIBLE else View.GONE
        }
    }
    
    /**
     * Re-checks the permission-based panels each time the page becomes visible, since login or
     * permission may change while it is hidden.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            updateGuideView()
            updateNoPermissionLayout()
            updateLoginGuide()
        }
    }

    /**
     * The login prompt shows only for logged-out users viewing a US stock.
     */
    private fun updateLoginGuide() {
        val show = !SingleManager.getUserInfo().isLogin && mViewModel.stock.isUSStock
        mViewBinding!!.noLoginLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the chip section when the model asks for it and applies the same permission-0
     * level-guide rule as onResume.
     */
    private fun updateDistribution(model: StockPageModel) {
        if (model.chipDistribution) {
            mViewBinding!!.stubChip.visibility = View.VISIBLE
            if (SingleManager.getUserInfo().getQuotePermission(mViewModel.stock.market) == 0) {
                chipBinding?.root?.showLevelGuide()
            } else {
                chipBinding?.root?.dismissLevelGuide()
            }
        } else {
            mViewBinding!!.stubChip.visibility = View.GONE
        }
    }
    
    /**
     * Shows the depth stub and subscribes the depth view to quotes once it has inflated.
     */
    private fun updateDeepOrder(model: StockPageModel) {
        if (model.deeper) {
            mViewBinding!!.deepLayout.visibility = View.VISIBLE
            deepBinding?.deepLayout?.let { mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, it) }
        } else {
            mViewBinding?.deepLayout?.visibility = View.GONE
        }
    }
    
    private fun updateBroker(model: StockPageModel) {
        if (model.broker) {
            mViewBinding!!.viewStubBroker.visibility = View.VISIBLE
            brokerBinding?.root?.let { mViewModel.quoteInfoLiveData?.observe(viewLifecycleOwner, it) }
        } else {
            mViewBinding!!.viewStubBroker.visibility = View.GONE
        }
    }
    
    private fun updateDealGrade(model: StockPageModel) {
        if (model.dealGrade) {
            mViewBinding!!.viewStubDeal.visibility = View.VISIBLE
            dealBinding?.root?.let { it.quoteInfoObserver?.let { quoteInfoObserver -> mViewModel.quoteInfoLiveData?.observe(
                viewLifecycleOwner, quoteInfoObserver
            )
            } }
        } else {
            mViewBinding!!.viewStubDeal.visibility = View.GONE
        }
    }

    
    private fun updateGuideView() {
        mViewBinding!!.stallGuide.refresh(mViewModel.stock)
    }
    
    /**
     * Example: on a US index with permission 2 and a confirmed statement, the panel is GONE. Any
     * other permission, or no confirmation, shows it. Non-index stocks never show it.
     */
    internal fun updateNoPermissionLayout() {
        val isAgree = SingleManager.getUserInfo().isConfirmQuoteStatement
        var visible = isUSIndex(mViewModel.stock) && (SingleManager.getUserInfo().highestUSIndexQuotePermission != 2 || !isAgree)
    
        //美股指数没有权限 使用为指数专门定制的页面
        mViewBinding!!.noPermissionLayout.visibility =  if (visible) View.VISIBLE else View.GONE
    }
    
    /**
     * Adds StockCashFlowFragment under TAG_CASH only when it is needed and not already present. It
     * is removed again when the model drops cash flow, so repeated models do not stack fragments.
     */
    private fun updateCashFlow(model: StockPageModel) {
        mViewBinding!!.containerCashFlow.visibility = if (model.cashFlow) View.VISIBLE else View.GONE
        val cashFlowFragment = childFragmentManager.findFragmentByTag(TAG_CASH)
        if (model.cashFlow && cashFlowFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_cash_flow, StockCashFlowFragment(), TAG_CASH)
                .commit()
        } else if (!model.cashFlow && cashFlowFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(cashFlowFragment)
                .commit()
        }
    }

    /**
     * Captures the page, merging in the bottom bar when it has inflated, then restores both
     * visibilities saved before capture. It returns null when the capture is not a Bitmap.
     */
    override fun snapshot(): Bitmap? {
        val expand: Int = mViewBinding!!.bottomSheet.root.visibility
        val bottomExpand: Int? = bottomBinding?.root?.visibility
        val captured: Any? =
            if (bottomBinding != null) SingleManager.getSnapshotTools()
                .combineViews(mViewBinding!!.root, bottomBinding!!.root)
            else SingleManager.getSnapshotTools().captureViewCache(mViewBinding!!.root)
        mViewBinding!!.bottomSheet.root.visibility = expand
        // bottomExpand is null only when bottomBinding is null, and then the safe call skips the
        // assignment.
        bottomBinding?.root?.visibility = bottomExpand ?: View.GONE
        return if (captured is Bitmap) captured else null
    }
    
    companion object {
        private const val TAG_CASH = "TAG_CASH"
        /**
         * Argument read by onInflateFinished to choose the starting tab page.
         */
        const val KEY_TAB_INDEX: String = "key_tab_index"
        const val KEY_TARGET_TAB_INDEX: String = "key_target_tab_index"
    }

    /**
     * The bottom bar is visible exactly while the sheet is collapsed, per the sheet callback, so
     * its visibility is used as the answer. Before the bar inflates, the result is true.
     */
    fun isBottomSheetCollapsed(): Boolean {
        return bottomBinding?.root?.isVisible ?: true
    }
}

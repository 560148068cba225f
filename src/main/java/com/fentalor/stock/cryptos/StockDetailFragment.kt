/*
 * Shows one stock's detail screen, built from the market and code in the fragment arguments, as a
 * pager of child tabs inside a pull-to-refresh layout. onCreate builds StockDetailViewModel and
 * StockInfoModel. onViewCreated then wires the pager, tab layout and refresh listener, starts
 * async inflation of tab layouts and observes the view model's LiveData. Each page model replaces
 * the adapter's tab list and toggles the host activity's bottom bar. Loading, notice and
 * option-focus values go to the refresh layout or to CryptoDetailActivity. Data is fetched on
 * resume and disposed on pause, and the view holder is dropped with the view.
 */
package com.fentalor.stock.cryptos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import app.model.StockPageModel
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.utils.toIntOrZero
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.fentalor.stock.utils.DensityUtils

class StockDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, IDetailView, IDimension {
    private lateinit var viewModel: StockDetailViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access goes
     * through a safe call.
     */
    private var holder: StockDetailHolder? = null
    /**
     * Read from the KEY_INDEX argument, set as the root view's tag under R.id.view_pager and
     * written back into the saved state.
     */
    var mIndex = 0
    private lateinit var stockModel: StockInfoModel
    private val asyncLayoutInflater by lazy { AsyncLayoutInflater(mActivity) }
    private val optionParams by lazy {
        arguments?.getBundle("option_param")
    }
    private var mTabIndex = -1
    /**
     * childFragmentManager outlives the view, so this flag keeps the logging callbacks to a single
     * registration even though initViewPager runs for every new view.
     */
    private var childCallbacksRegistered = false
    /**
     * Lazy and built from viewModel.stock, so it must not be touched before initViewModel has run
     * in onCreate; it starts with one tab of type 801 until a page model supplies the real list.
     */
    private val stockTabAdapter by lazy {
        StockTabAdapter(
            childFragmentManager,
            viewModel.stock,
            listOf(
                StockChildTab(
                    801
                )
            ), optionParams
        )
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[StockDetailViewModel::class.java]
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        mIndex = arguments?.getInt("KEY_INDEX", 0) ?: 0

        // If the arguments do not yield a Stock, a fixed fallback stock is used, and the !!
        // assumes that one always builds.
        val stock = Stock.newStock(market, code)
            ?: Stock.newStock("hk", "00700")!!
        viewModel.stock = stock
        viewModel.stockLiveData.value = stock
        viewModel.tempStock = StockTempStore.getStockTemp(stock.id)
        // 获取该股票行情等级
        viewModel.refreshQuoteLevel()
        // Second view model for the same fragment; the refresh listener sets its refreshData to
        // true on every pull.
        stockModel = ViewModelProvider(this)[StockInfoModel::class.java]
        stockModel.getMarket().value = stock.getMarket()
        stockModel.getStock().value = stock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both view models and the stock exist before the base class
        // does its own setup.
        initViewModel()
        savedInstanceState?.also {
            mTabIndex = it.getInt("KEY_TAB", -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_detail_cryptos
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout from getLayoutId; the holder is created only when it
        // returns a view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.also { holder = StockDetailHolder(it) }
        return view
    }

    override fun onDestroyView() {
        // Clearing the adapter lets initTabLayout, which checks for a null adapter, attach it
        // again to the next view.
        holder?.run {
            stockViewPager?.adapter = null
            stockViewPager?.removeOnPageChangeListener(this@StockDetailFragment)
            holder = null
        }
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {
        viewModel.viewPagerState.value = state
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // True only when page index 1 holds a tab of type 900; for tabs [801, 900], selecting 1
        // gives true and selecting 0 gives false, and the observer passes it to the activity's
        // onOptionFocus.
        viewModel.isOptionFocusData.value =
            stockTabAdapter.fragments[position].type == 900 && position == 1
    }

    override fun onPause() {
        super.onPause()
        // Paired with fetchData in onResume, so data is loaded only while the fragment is resumed.
        viewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("KEY_INDEX", mIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setTag(R.id.view_pager, mIndex)
        initViewPager()
        initTabLayout()
        initSrl()
        // Starts inflating the layout of the initial 801 tab before any page model arrives.
        asyncLayouts(listOf(801))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.noticeLiveData.observe(viewLifecycleOwner, noticeObserver)
        // refreshQuoteLevel in initViewModel requests the level; each level emitted triggers a new
        // loadQuoteInfo.
        viewModel.levelLiveData.observe(viewLifecycleOwner) {
            viewModel.loadQuoteInfo()
        }
        viewModel.pageModelLiveData
            .observe(viewLifecycleOwner, pageModelObserver)
        viewModel.isOptionFocusData.observe(viewLifecycleOwner) { focused ->
            (mActivity as? CryptoDetailActivity)?.onOptionFocus(focused)
        }
        // autoRefresh shows the refresh animation and runs the listener set in initSrl, so a
        // forced refresh does the same work as a pull.
        viewModel.refreshQuoteData.observe(viewLifecycleOwner) {
            holder?.smartRefreshLayout?.autoRefresh()
        }
    }

    private val pageModelObserver =
        Observer<StockPageModel> { pageModel ->
            if (pageModel != null && isShowing) {
                updateBottomView(pageModel)
                updateChildTabs(pageModel)
            }
        }
    private val loadingObserver =
        Observer<Boolean> { loading ->
            if (loading != true) {
                holder?.smartRefreshLayout?.finishRefresh()
            }
        }

    private fun updateBottomView(pageModel: StockPageModel) {
        if (isShowing) {
            (mActivity as? CryptoDetailActivity)?.setBottomViewVisibility(
                pageModel.showBottomBar
            )
        }
    }

    private fun updateChildTabs(pageModel: StockPageModel) {
        val tabs = pageModel.tabs
        // On a null or empty list the pager is hidden and the adapter keeps its previous tabs.
        if (tabs.isNullOrEmpty()) {
            holder?.stockViewPager?.visibility = View.GONE
        } else {
            holder?.stockViewPager?.visibility = View.VISIBLE
            // Keeps every page alive; four tabs give a limit of 3. A single tab gives 0, which
            // ViewPager raises to its minimum of 1.
            holder?.stockViewPager?.offscreenPageLimit = tabs.size - 1
            // Each tab is marked inflated when its type is already a key in the view cache.
            stockTabAdapter.fragments = tabs.map {
                StockChildTab(
                    it,
                    getViewCache().viewCacheMap.containsKey(it)
                )
            }
            // Types 800, 802 and 801, and any type already cached, are not inflated asynchronously
            // here.
            var asyncLayoutTabs =
                tabs.filter { it != 800 && it != 802 && it != 801 }
            asyncLayoutTabs = asyncLayoutTabs.filter { !getViewCache().viewCacheMap.containsKey(it) }
            asyncLayouts(asyncLayoutTabs)
            stockTabAdapter.notifyDataSetChanged()
        }
        AppLogger.logDebug(TAG + hashCode(), "updateChildTabs;fragments=" + stockTabAdapter.fragments)
    }

    private fun initViewPager() {
        holder?.stockViewPager?.addOnPageChangeListener(this)
        if (childCallbacksRegistered) return
        childCallbacksRegistered = true
        // The false flag limits the callbacks to direct children, not fragments nested inside
        // them.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                AppLogger.logDebug(TAG, "onFragmentViewCreated=$f")
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentViewDestroyed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentViewDestroyed=$f")
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentResumed=$f")
            }

            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                AppLogger.logDebug(TAG, "onFragmentCreated=$f")
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentDestroyed=$f")
            }

        }, false)
    }

    private fun initTabLayout() {
        // Attached once per view; onInflateFinished also attaches the adapter if it is still
        // missing.
        if (holder?.stockViewPager?.adapter == null) {
            holder?.stockViewPager?.adapter = stockTabAdapter
            holder?.tabLayout?.setupWithViewPager(holder?.stockViewPager)
        }
    }

    private fun initSrl() {
        holder?.smartRefreshLayout?.setOnRefreshListener {
            viewModel.fetchData()
            stockModel.refreshData.value = true
            // Posts the type of the current tab; with no holder the index falls back to 0, which
            // the initial one-tab list covers.
            SingleManager.getRxBus()
                .post(RefreshEvent(stockTabAdapter.fragments[holder?.stockViewPager?.currentItem ?: 0].type))
        }
        // Observed with viewLifecycleOwner, so each new view gets its own observer and older ones
        // end with their view.
        viewModel.refreshEnabledLiveData.observe(viewLifecycleOwner) { a: Boolean ->
            holder?.smartRefreshLayout?.setEnableRefresh(a)
        }
    }

    private fun asyncLayouts(types: List<Int>) {
        // Types already cached are skipped; the pager is passed as parent for layout params, and
        // the callback runs on the main thread.
        types.filter { !getViewCache().viewCacheMap.containsKey(it) }.forEach {
            asyncLayoutInflater.inflate(processLayoutId(it), holder?.stockViewPager) { view, i, parent ->
                onInflateFinished(it, view)
            }
        }
    }

    private fun onInflateFinished(it: Int, view: View) {
        AppLogger.logDebug(TAG, "onInflateFinished;type=$it")
        // The inflate callback can arrive after the fragment is removed, detached or has saved
        // state, so nothing is touched then.
        if (isAdded && !isDetached && !isStateSaved && !isRemoving) {
            // Only the first tab with a matching type is marked; with no match the adapter and tab
            // layout are still updated.
            val fragment = stockTabAdapter.fragments.firstOrNull { tab ->
                tab.type == it
            }
            fragment?.inflated = true
            if (holder?.stockViewPager?.adapter == null) {
                holder?.stockViewPager?.adapter = stockTabAdapter
            } else {
                // Rebuilds the tabs from the adapter so they follow its current list.
                holder?.tabLayout?.setupWithViewPager(holder!!.stockViewPager)
            }
            // Switch to the tab index passed in the arguments, if valid
            val targetIndex = arguments?.getInt("key_target_tab_index", -1) ?: -1
            // Index 0 and the default -1 leave the current page; with three tabs, 2 selects the
            // last page and 3 is ignored.
            if (targetIndex > 0 && targetIndex < (holder?.tabLayout?.tabCount ?: 0)) {
                holder?.stockViewPager?.currentItem = targetIndex
            }
        }
    }

    override fun getQuoteInfo(): QuoteInfo? {
        // Returns null when asked before onCreate has built the view model.
        return if (this::viewModel.isInitialized) viewModel.quoteInfoLiveData.value else null
    }

    override fun getViewCache(): IDetailView.TabViewCache {
        return IDetailView.TabViewCache(LinkedHashMap())
    }

    override fun getNullableViewModel(): StockDetailViewModel? {
        return if (this::viewModel.isInitialized) viewModel else null
    }

    /**
     * Uses 0 when there is no view, then adds 59dp converted to pixels.
     */
    override fun getHeight(): Int = view?.height.toIntOrZero() + DensityUtils.dpToPx(59F)

    /**
     * Notices are dropped when the host is not a CryptoDetailActivity.
     */
    private val noticeObserver =
        Observer<List<NotificationBar.NotificationItem>> { notices ->
            (mActivity as? CryptoDetailActivity)?.setNoticeData(notices)
        }
}

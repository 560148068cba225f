/*
 * Shows one stock's detail page: the market and code arguments build the stock in a view model,
 * and a tab strip sits over a ViewPager whose child tabs follow each page model the view model
 * publishes. View bindings are recycled through a pool held by StockDetailActivity: onCreateView
 * pops one when the pool has any, and onDestroyView pushes the binding back while the pool holds
 * fewer than three. Tab layouts are inflated off the main thread into viewCache. The pager's
 * adapter is attached in updateChildTabs when every tab other than 504 is already cached, or
 * otherwise on the first finished async inflation. onPause disposes the view model's loads, and
 * the next onResume fetches again.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.cryptos.StockDetailViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockDetailBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.stockquote.adapter.StockTabAdapter
import com.fentalor.stock.module.update.view.PermissionKickActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import quoteevent.StockRefreshEvent
import quoteevent.SwitchRankTabEvent
import app.model.StockPageModel
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.quote.format.QuoteTextUtil
import app.quote.format.TabViewCache
import app.depth.StockChildTab

/**
 * The fragment listens to its own pager's page changes, using them to toggle the activity's bottom
 * bar and the powered-by views.
 */
class StockDetailFragment : BaseFragment(),
    ViewPager.OnPageChangeListener {

    /**
     * Lazy, so the inflater is built from mActivity only when the first tab layout is queued,
     * after the fragment is attached.
     */
    private val asyncInflaterLazy = lazy { AsyncLayoutInflater(mActivity) }

    /**
     * Null from onDestroyView until the next onCreateView, which is why every access below goes
     * through safe calls.
     */
    private var binding: FragmentStockDetailBinding? = null

    /**
     * Maps tab type to a pre-inflated view; the code here only adds entries and never removes
     * them.
     */
    val viewCache = TabViewCache(LinkedHashMap())
    private lateinit var viewModel: StockDetailViewModel

    /**
     * Read from KEY_INDEX in initViewModel, written back in onSaveInstanceState and stored as the
     * root view's tag.
     */
    private var tabIndex = 0
    /**
     * Keeps the logging callbacks from being registered again on the same childFragmentManager
     * when the view is recreated.
     */
    private var fragmentCallbacksRegistered = false
    /**
     * Set by onPause and cleared by onResume, so the first resume does not refetch on top of the
     * fetch that initSrl already started.
     */
    private var disposedOnPause = false

    /**
     * Built from the same arguments and hk/00700 fallback as initViewModel, with an empty tab list
     * that updateChildTabs replaces later.
     */
    private val tabAdapterLazy = lazy {
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        val stock = Stock.newStock(market, code) ?: Stock.newStock("hk", "00700")
        val tabList: List<StockChildTab> = emptyList()
        val optionParam = optionParams
        StockTabAdapter(childFragmentManager, tabList, stock!!, optionParam)
    }
    private val tabAdapter: StockTabAdapter get() = tabAdapterLazy.value
    /**
     * The option_param bundle is read once and passed unchanged to the adapter.
     */
    private val optionParamsLazy = lazy { arguments?.getBundle("option_param") }
    private val optionParams get() = optionParamsLazy.value

    override fun getLayoutId(): Int = R.layout.fragment_stock_detail

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so viewModel.stock and tabIndex are already set when
        // the permission check below reads them.
        initViewModel()
        super.onCreate(savedInstanceState)
        // All three conditions must hold, the last being the bit with value 2 in extendStatus: for
        // example, 3 and 2 gives 2 and passes, while 1 and 2 gives 0 and fails.
        if (QuoteTextUtil.isUsIndex(viewModel.stock) &&
            SingleManager.getUserInfo().usIndexQuotePermission < SingleManager.getUserInfo().highestUSIndexQuotePermission &&
            (SingleManager.getUserInfo().extendStatus and 2) == 2
        ) {
            PermissionKickActivity.startIfRestricted(
                context, ResUtils.getString(R.string.permission_msg)
            )
        }
        // 收到事件后切换到 1100 类型的 tab
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, SwitchRankTabEvent::class.java)
            .compose(RxSchedulers.ioSchedulers()).subscribe {
                // indexOfType gives -1 when no tab has type 1100, and then the current page is
                // left unchanged.
                val indexOfTabType = tabAdapter.indexOfType(1100)
                if (indexOfTabType != -1) {
                    binding?.stockViewPager?.currentItem = indexOfTabType
                }
            }
    }

    /**
     * A pooled binding skips super.onCreateView and setPoweredVisibility, so only a newly inflated
     * view gets its powered views set from isHSStock here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 复用缓存在 Activity 中的视图
        val stockStack = (mActivity as StockDetailActivity).bindingPool.detailCacheList
        if (stockStack.isNotEmpty()) {
            AppLogger.logDebug(
                TAG, "onCreateView:复用视图;缓冲池大小=${stockStack.size}"
            )
            // The pool's entries are nullable, so a null pop returns a null view and leaves
            // binding null.
            val pop = stockStack.pop()
            binding = pop
            return pop?.root
        }
        AppLogger.logDebug(
            TAG, "onCreateView:新建视图;缓冲池大小=${stockStack.size}"
        )
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        if (onCreateView != null) {
            binding = FragmentStockDetailBinding.bind(onCreateView)
            setPoweredVisibility(if (viewModel.stock.isHSStock) View.GONE else View.VISIBLE)
        }
        return onCreateView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Before pooling, the badge is hidden and the adapter and page listener are detached, so a
        // reused binding keeps no state or callback from this fragment.
        binding?.stockTabLayout?.getTabAt(1)?.getOrCreateBadge()?.isVisible = false
        binding?.stockViewPager?.adapter = null
        binding?.stockViewPager?.removeOnPageChangeListener(this)
        val stockStack = (mActivity as StockDetailActivity).bindingPool.detailCacheList
        // The pool is capped at three: with three bindings already stored, this one is dropped.
        if (stockStack.size < 3) {
            binding?.let { stockStack.push(it) }
            AppLogger.logDebug(
                TAG, "onDestroyView:加入缓存;缓冲池大小=${stockStack.size}"
            )
        }
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("KEY_INDEX", tabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is tagged with the tab index taken from the arguments or restored from saved
        // state.
        view.setTag(R.id.view_pager, tabIndex)
        initViewPager()
        initTabLayout()
        initSrl()
        // Each change of quote level reloads the quote info.
        viewModel.levelLiveData.observe(viewLifecycleOwner) {
            viewModel.loadQuoteInfo()
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.noticeLiveData.observe(viewLifecycleOwner, noticeObserver)
        viewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
        // Any extra data stops the refresh animation immediately.
        viewModel.extraLiveData.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.finishRefresh(0)
        }
    }

    private fun initViewPager() {
        binding?.stockViewPager?.addOnPageChangeListener(this)
        // setScroll(true) enables swiping between tab pages.
        binding?.stockViewPager?.setScroll(true)
        // recursive is false, so only direct children of this fragment's childFragmentManager are
        // logged.
        if (!fragmentCallbacksRegistered) childFragmentManager.registerFragmentLifecycleCallbacks(object :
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

            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                AppLogger.logDebug(TAG, "onFragmentCreated=$f")
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentResumed=$f")
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentDestroyed=$f")
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentViewDestroyed(fm, f)
                AppLogger.logDebug(TAG, "onFragmentViewDestroyed=$f")
            }
        }, false)
        fragmentCallbacksRegistered = true
    }


    private fun initSrl() {
        // The initial load and the pull-to-refresh handler do the same two things: fetch in the
        // view model and post a StockRefreshEvent on the bus.
        viewModel.fetchData()
        SingleManager.getRxBus().post(StockRefreshEvent())
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.fetchData()
            SingleManager.getRxBus().post(StockRefreshEvent())
        }
        // The view model decides whether pull-to-refresh is allowed at any moment.
        viewModel.refreshEnabledLiveData.observe(viewLifecycleOwner, Observer {
            binding?.refreshLayout?.setEnableRefresh(it!!)
        })
    }

    private fun initTabLayout() {
        binding?.stockTabLayout?.setupWithViewPager(binding?.stockViewPager)
    }

    private fun initViewModel() {
        // The stock falls back to hk/00700 when Stock.newStock returns null, for example when the
        // market or code argument is absent.
        viewModel = ViewModelProvider(this)[StockDetailViewModel::class.java]
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        tabIndex = arguments?.getInt("KEY_INDEX", 0) ?: 0
        val stock = Stock.newStock(market, code) ?: Stock.newStock("hk", "00700")
        viewModel.stock = stock!!
        // Cached data for the stock is looked up by its id in StockTempStore.
        viewModel.tempStock = StockTempStore.getStockTemp(stock.id)
        viewModel.refreshQuoteLevel()
    }

    /**
     * Read-only access to the current tab index.
     */
    val mIndex: Int get() = tabIndex

    /**
     * 异步加载尚未缓存的 tab 布局
     */
    private fun asyncLayouts(mutableListOf: List<Int>) {
        // Types already cached are skipped. A type still being inflated is not in viewCache yet,
        // so a second page model can queue it again, and the later callback's view then replaces
        // the earlier one in the map.
        val types = mutableListOf.filter {
            !viewCache.views.containsKey(it)
        }
        types.forEach {
            // The pager is passed as parent so the layout gets matching layout params; each
            // callback carries its own tab type to onInflateFinished.
            asyncInflaterLazy.value.inflate(
                processLayoutId(it), binding?.stockViewPager
            ) { view, resid, parent ->
                onInflateFinished(it, view)
            }
        }
    }

    /**
     * A null page model is ignored; otherwise the bottom bar is updated before the tabs.
     */
    private val pageModelObserver = Observer<StockPageModel?> {
        if (it != null) {
            updateBottomView(it)
            updateChildTabs(it)
        }
    }
    /**
     * Stops the refresh animation whenever loading is false or null.
     */
    private val loadingObserver = Observer<Boolean> {
        if (it != true) {
            binding?.refreshLayout?.finishRefresh()
        }
    }
    /**
     * Hands the notice list, which may be null, to the activity.
     */
    private val noticeObserver = Observer<List<NotificationBar.NotificationItem>?> {
        if (mActivity is StockDetailActivity) {
            (mActivity as StockDetailActivity).setNoticeData(it)
        }
    }

    private fun updateChildTabs(pageModel: StockPageModel) {
        if (pageModel.showTab) {
            binding?.stockTabLayout?.visibility = View.VISIBLE
        } else {
            binding?.stockTabLayout?.visibility = View.GONE
        }
        if (pageModel.tabs.isNullOrEmpty()) {
            binding?.stockViewPager?.visibility = View.GONE
        } else {
            binding?.stockViewPager?.visibility = View.VISIBLE
            // Keeps every tab page alive: five tabs give a limit of four.
            binding?.stockViewPager?.offscreenPageLimit = pageModel.tabs.size - 1
            // 504 类型不做异步预加载，直接视为已加载
            tabAdapter.fragments = (pageModel.tabs.map {
                StockChildTab(it, viewCache.views.containsKey(it) || it == 504)
            })
            asyncLayouts(pageModel.tabs.filter {
                it != 504
            }.filter { !viewCache.views.containsKey(it) })
            tabAdapter.notifyDataSetChanged()
            // The adapter is attached here only if it is not yet attached and no inflation is
            // pending; otherwise onInflateFinished attaches it.
            if (binding?.stockViewPager?.adapter == null &&
                pageModel.tabs.all { it == 504 || viewCache.views.containsKey(it) }
            ) {
                binding?.stockViewPager?.adapter = tabAdapter
            }
            // The target tab only takes effect once the adapter is attached.
            val indexTab = arguments?.getInt("KEY_TARGET_TAB_INDEX", -1)
            // The target tab from KEY_TARGET_TAB_INDEX is applied again on every page model
            // update.
            if (indexTab != null && indexTab != -1) {
                binding?.stockViewPager?.setCurrentItem(indexTab)
            }
        }
        AppLogger.logDebug(TAG, "updateChildTabs;fragments=${tabAdapter.fragments}")
    }

    private fun updateBottomView(pageModel: StockPageModel) {
        if (mActivity is StockDetailActivity) {
            (mActivity as StockDetailActivity).setBottomViewVisibility(pageModel.showBottomBar)
        }
    }

    private fun setPoweredVisibility(visibility: Int) {
        binding?.poweredDivider?.visibility = visibility
        binding?.poweredTv?.visibility = visibility
    }

    private fun onInflateFinished(type: Int, view: View) {
        AppLogger.logDebug(TAG, "onInflateFinished;type=$type")
        // An inflation that finishes after the fragment has left a usable state is discarded and
        // never cached.
        if (!isAdded || isDetached || isStateSaved || isRemoving) return
        viewCache.views.put(type, view)
        // Marks the matching tab entry as inflated, so the adapter can treat it as ready.
        tabAdapter.fragments.find { it.type == type }?.inflated = true
        // The first finished inflation attaches the adapter and applies the target tab, while
        // later ones only refresh the adapter.
        if (binding?.stockViewPager?.adapter == null) {
            binding?.stockViewPager?.adapter = tabAdapter
            val indexTab = arguments?.getInt("KEY_TARGET_TAB_INDEX", -1)
            if (indexTab != null && indexTab != -1) {
                binding?.stockViewPager?.setCurrentItem(indexTab)
            }
        } else {
            tabAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Returns null until onCreate has created the view model.
     */
    fun getQuoteInfo(): QuoteInfo? {
        if (::viewModel.isInitialized) {
            return viewModel.quoteInfoLiveData.value
        }
        return null
    }

    /**
     * Must not be called before onCreate, because viewModel is read here without an initialisation
     * check. It returns 1 by default. For a grey stock that passes isSupportAllGrey, it asks the
     * pager's container fragment, but only once the adapter is attached and the last tab is
     * inflated. If only the second grey check passes, it returns 2.
     */
    fun getTabType(): Int {
        if (viewModel.stock.isGrey_flag()) {
            if (viewModel.stock.isSupportAllGrey()) {
                if (binding?.stockViewPager?.adapter != null) {
                    if (tabAdapter.fragments.lastOrNull()?.inflated == true) {
                        val containerFragment =
                            tabAdapter.getContainerFragment(binding?.stockViewPager?.id ?: -1)
                        return containerFragment?.getLayoutType() ?: 1
                    }
                }
            } else if (viewModel.stock.isSupportFutuGrey()) {
                return 2
            }
        }
        return 1
    }


    fun isFirstTab(): Boolean {
        // With no binding the index counts as -1, so this is false.
        return (binding?.stockViewPager?.currentItem ?: -1) == 0
    }

    fun canNavigateBack(): Boolean {
        return false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Forwards each pager scroll state to the view model.
        viewModel.viewPagerState.value = state
    }

    override fun onPageSelected(position: Int) {
        // The bottom bar is hidden only when the selected page is at position 1 and has type 900.
        if (tabAdapter.fragments[position].type == 900 && position == 1) {
            (mActivity as StockDetailActivity).setBottomViewVisibility(false)
        } else {
            (mActivity as StockDetailActivity).setBottomViewVisibility(true)
        }
        val tabType = tabAdapter.fragments[position].type
        // The powered views show only for tab types 800 and 801 on an HK stock; for example, 801
        // shows them and 802 hides them.
        if (tabType == 800 || tabType == 801) {
            if (viewModel.stock.isHKStock) {
                setPoweredVisibility(View.VISIBLE)
            } else {
                setPoweredVisibility(View.GONE)
            }
        } else {
            setPoweredVisibility(View.GONE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposes the view model's loads and marks the pause, so that onResume refetches.
        viewModel.dispose()
        disposedOnPause = true
    }

    override fun onResume() {
        super.onResume()
        // A refetch on resume happens only after a pause has disposed the pending loads.
        if (disposedOnPause) {
            disposedOnPause = false
            viewModel.fetchData()
            // The currency ratio is reloaded together with the page data.
            viewModel.loadCurrencyRatio()
        }
    }


    /**
     * Returns null until onCreate has created the view model.
     */
    fun getViewModel(): StockDetailViewModel? {
        if (::viewModel.isInitialized) {
            return viewModel
        }
        return null
    }

    /**
     * 按 tab 类型选择对应布局
     */
    @LayoutRes
    private fun processLayoutId(type: Int) = when (type) {
        // Types 800 to 802 share one layout, 600 and 601 share another, and any unlisted type
        // falls back to the news layout.
        800, 801, 802 -> R.layout.fragment_stock_quote

        100 -> R.layout.fragment_stock_news
        200 -> R.layout.fragment_stock_notice
        700 -> R.layout.fragment_stock_analyze
        300 -> R.layout.fragment_stock_finance
        400 -> R.layout.fragment_stock_profile
        401 -> R.layout.fragment_astock_profile
        501 -> R.layout.fragment_inline_profile
        500 -> R.layout.fragment_warrant_profile
        504 -> R.layout.fragment_warrant
        1100 -> R.layout.fragment_stock_rank_list
        10001 -> R.layout.fragment_option_analyze
        900 -> R.layout.fagment_option_chain_container
        503 -> R.layout.fragment_etf_profile
        600, 601 -> R.layout.fragment_constituent_stock
        else -> R.layout.fragment_stock_news
    }

}

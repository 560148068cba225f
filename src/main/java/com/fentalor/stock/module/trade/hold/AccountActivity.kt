/*
 * Shows the account screen for one market: a title chosen by market, a grid of operation
 * shortcuts, and a tab pager with holdings, today's orders and, when the market's feature flag is
 * on, condition orders. Three bus subscriptions rewrite tab titles from count events for this
 * market. Each change is pushed into a debounced emitter that redraws the tab strip.
 * Pull-to-refresh, or the network coming back, reloads assets through AssetsModel and reloads the
 * order fragments, and the model's loading flag ends the refresh animation. Callers open it
 * through start or startWithTab, which pass the market, the tab index and the sticky-top flag as
 * extras.
 */
package com.fentalor.stock.module.trade.hold

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAccountBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.trade.hold.model.AssetsModel
import com.fentalor.stock.module.trade.hold.model.AssetsStateModel
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.TodayOrderFragment
import com.fentalor.stock.module.user.MessageCenterActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import app.resource.ResourceLoader
import app.event.ConditionOrderRecordEvent
import app.event.HoldRecordEvent
import app.event.TodayOrderRecordEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import pen.MarketActivityMenu
import app.model2.MenuItem2
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.flyco.tablayout.listener.OnTabSelectListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import com.trello.rxlifecycle4.android.ActivityEvent
import app.util2.ValueUtils
import app.util2.UIUtil
import app.listener.NetStateListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

class AccountActivity : BaseBindActivity<ActivityAccountBinding>(), OnRefreshListener, NetStateListener {

    /**
     * Page to select when opened in sticky-top mode. It is read from the key_tab_index extra and
     * defaults to 0.
     */
    private var tabIndex = 0
    /**
     * Set only when the debounced Observable below is subscribed, so it must be assigned before
     * any tab-title change calls onNext on it.
     */
    private lateinit var mEmitter: ObservableEmitter<Any>
    /**
     * Last known network state. It starts true, so only an offline-to-online change triggers a
     * refresh.
     */
    private var netConnected = true
    private var stickyTop = false

    /**
     * Falls back to "hk" when there is no intent or no market extra.
     */
    val market: String by lazy {
        intent?.getStringExtra("market") ?: "hk"
    }
    val maskValue = "***"
    val emptyValue = "--"

    /**
     * Activity-scoped ViewModel that gets this screen's market the first time it is accessed.
     */
    val assetsModel by lazy {
        val model = ViewModelProvider(this)[AssetsModel::class.java]
        model.setMarket(market)
        model
    }
    val assetsStateModel by lazy {
        ViewModelProvider(this)[AssetsStateModel::class.java]
    }

    companion object {
        fun start(context: Context, market: String) {
            context.startActivity(Intent(context, AccountActivity::class.java).apply {
                putExtra("market", market)
            })
        }

        /**
         * A null tabIndex is stored as a null extra, so getIntExtra falls back to tab 0 when it
         * reads the value.
         */
        fun startWithTab(context: Context, market: String, tabIndex: Int?, isStickyTop: Boolean) {
            context.startActivity(Intent(context, AccountActivity::class.java).apply {
                putExtra("market", market)
                putExtra("key_tab_index", tabIndex)
                putExtra("is_sticky_top", isStickyTop)
            })
        }
    }

    /**
     * Supplies visibleItems, the entries shown in the operation grid.
     */
    private val presenter by lazy {
        MarketActivityMenu(this, market)
    }

    @SuppressLint("CheckResult")
    override fun initBaseView() {
        super.initBaseView()

        val statusBarHeight = UIUtil.getStatusBarHeight(this)
        UIUtil.setStatusBarColor2(this, android.R.color.transparent)
        mViewBinding.layoutTitle.setPadding(
            mViewBinding.layoutTitle.paddingStart,
            mViewBinding.layoutTitle.paddingTop + statusBarHeight,
            mViewBinding.layoutTitle.paddingEnd,
            mViewBinding.layoutTitle.paddingBottom
        )
        mViewBinding.titleBar.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.spToPx(16f).toFloat())
        mViewBinding.titleBar.setRightImg(R.drawable.icon_message)
        mViewBinding.titleBar.setRightLeftImg(R.drawable.ic_search)

        // Each of the three bus subscriptions ends on DESTROY, keeps only events whose market
        // matches this one ignoring case, and owns one fixed slot of tabTitles.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            HoldRecordEvent::class.java,
            ActivityEvent.DESTROY
        ).filter(
            Predicate<HoldRecordEvent> { it.market.equals(market, true) }
        ).subscribe(
            Consumer<HoldRecordEvent> {
                // A zero count shows the plain label, while a count of 3 shows the hold_amount
                // text formatted with 3.
                val title = (if (it.mHoldAmount == 0) ResUtils.getString(R.string.hold) else ResUtils.getFormattedString(
                    R.string.hold_amount,
                    it.mHoldAmount
                ))
                // Emits only when the text really changed, so repeated equal counts don't redraw
                // the tab strip.
                if (tabTitles[0] != title) {
                    tabTitles[0] = title
                    mEmitter.onNext(this)
                }
            }
            , {
                it.printStackTrace()
            })
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            TodayOrderRecordEvent::class.java,
            ActivityEvent.DESTROY
        ).filter(
            Predicate<TodayOrderRecordEvent> { it.market.equals(market, true) }
        ).subscribe(
            Consumer<TodayOrderRecordEvent> {
                // totalAmount decides between the plain and formatted label. The formatted text
                // shows both unfinished and total counts, for example 2 and 5.
                val title = (if (it.totalAmount == 0) ResUtils.getString(R.string.today_order) else ResUtils.getFormattedString(
                    R.string.today_order_amount,
                    it.notFinalAmount,
                    it.totalAmount
                ))
                if (tabTitles[1] != title){
                    tabTitles[1] = title
                    mEmitter.onNext(this)
                }
            }
            , {
                it.printStackTrace()
            })

        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            ConditionOrderRecordEvent::class.java,
            ActivityEvent.DESTROY
        ).filter(
            Predicate<ConditionOrderRecordEvent> { it.market.equals(market, true) }
        ).subscribe(
            Consumer<ConditionOrderRecordEvent> {
                val title = (if (it.mOrderAmount == 0) ResUtils.getString(R.string.condition_order) else ResUtils.getFormattedString(
                    R.string.condition_order_amount,
                    it.mOrderAmount
                ))
                // Slot 2 is the condition-order tab, which exists only when the feature flag is on
                // for this market.
                if (tabTitles[2] != title){
                    tabTitles[2] = title
                    mEmitter.onNext(this)
                }
            }
            , {
                it.printStackTrace()
            })

        assetsModel.setMarket(market)
        // Collapses bursts of title changes into one tab-strip redraw on the main thread. For
        // example, pings at 0, 50 and 120 ms give a single notifyDataSetChanged about 200 ms after
        // the last one.
        Observable.create<Any> { emitter ->
            mEmitter = emitter
        }.compose(
            bindUntilEvent(ActivityEvent.DESTROY)
        ).debounce(
            200,
            TimeUnit.MILLISECONDS
        ).observeOn(RxSchedulers.mainThread())
            .subscribe({
                mViewBinding.tabLayout.notifyDataSetChanged()
            }) { throwable ->
                AppLogger.logException(
                    TAG,
                    throwable
                )
            }
        // 粘顶：收起头部并切换到指定 tab
        stickyTop = intent.getBooleanExtra("is_sticky_top", false)
        tabIndex = intent.getIntExtra("key_tab_index", 0)
        if (stickyTop) {
            // Posted with a 200 ms delay, so the header collapses and the tab switches after the
            // current layout pass.
            mViewBinding.appBar.postDelayed({
                scrollToTab()
            }, 200)
        }

        mViewBinding.titleBar.setTitle(getAccountTitle())
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        // 给op区域滚动区域加padding
        mViewBinding.rvOperation.setPadding(0, UIUtil.dpToPx(6f), 0, UIUtil.dpToPx(6f))
        mViewBinding.viewPager.adapter = pagerAdapter
        // Starts at 5 spans; setupStockList later replaces the span count based on the item count.
        mViewBinding.rvOperation.layoutManager = GridLayoutManager(this, 5)
        mViewBinding.viewPager.setScroll(false)
        // A limit of 3 covers every page the adapter can hold, so none of them is torn down while
        // the user switches tabs.
        mViewBinding.viewPager.offscreenPageLimit = 3

        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // setupStockList casts the layout manager to GridLayoutManager, so the manager must be set
        // before this call.
        setupPagers()
        setupTitleActions()
        setupStockList()

        // Stops the pull-to-refresh animation once loading turns false, whether the load succeeded
        // or failed.
        assetsModel.loading.observe(this) {
            if (!it) {
                mViewBinding.refreshLayout.finishRefresh()
            } // 如果是加载失败状态，关闭下拉刷新框
        }
    }

    override fun isImmersiveStatusBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_account

    private fun setupPagers() {
        mViewBinding.viewPager.adapter = pagerAdapter
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.rvOperation.adapter = slimAdapter
    }

    /**
     * Builds the fragments once and keeps them, so getItem always returns the same live instances.
     * The third page is added under the same flag check as tabTitles, which keeps page count and
     * title count equal.
     */
    private val pagerAdapter by lazy {
        object : NoStorePageAdapter(
            supportFragmentManager
        ) {
            private val fragments = arrayListOf<Fragment>().apply {
                add(HoldRecordFragment.newInstance(UIUtil.dpToPx(49f), 0, market))
                add(TodayOrderFragment.newInstance(UIUtil.dpToPx(49f), market, false))
                if (SingleManager.getFeatureStrategy().isFlagEnabled(market)) {
                    add(ConditionOrderFragment.newInstance(market))
                }
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            /**
             * Reads tabTitles on each call, so titles changed by bus events appear after
             * notifyDataSetChanged.
             */
            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }
    }

    /**
     * Returns quietly if there is no adapter or it is not a NoStorePageAdapter. Only order pages
     * are reloaded here; holdings follow the assets reload in onRefresh.
     */
    private fun refreshOrderFragments() {
        val adapter = mViewBinding.viewPager.adapter ?: return
        val fm = adapter as? NoStorePageAdapter ?: return

        for (i in 0.until(fm.count)) {
            (fm.getItem(i) as? TodayOrderFragment)?.loadTodayOrders()
            (fm.getItem(i) as? ConditionOrderFragment)?.reload()
        }
    }

    /**
     * Holds one title per pager page. The bus handlers above replace these entries in place.
     */
    private val tabTitles by lazy {
        if (SingleManager.getFeatureStrategy().isFlagEnabled(market)) {
            arrayOf(
                ResUtils.getString(R.string.hold),
                ResUtils.getString(R.string.today_order),
                ResUtils.getString(R.string.condition_order)
            )
        } else {
            arrayOf(
                ResUtils.getString(R.string.hold),
                ResUtils.getString(R.string.today_order)
            )
        }
    }

    private fun setupTitleActions() {
        mViewBinding.titleBar.rightView.setOnClickListener { onMessageClick(it) }
        mViewBinding.titleBar.rightLeftView.setOnClickListener { onSearchClick(it) }
    }


    private fun onSearchClick(view: View) {
        SearchAllActivity.launch(this)
    }

    private fun onMessageClick(view: View) {
        MessageCenterActivity.openMessageCenter(this)
    }

    /**
     * Any market not listed, including an empty string, gets the hs account title.
     */
    private fun getAccountTitle(): String {
        return when (market) {
            "us" -> getString(R.string.us_stock_account)
            "usoption" -> getString(R.string.option_account_text)
            "cryptoosl" -> getString(R.string.virtual_asset)
            "hk" -> getString(R.string.hk_stock_account)
            else -> getString(R.string.hs_stock_account)
        }
    }

    /**
     * Binds each MenuItem2 to a grid cell. The subtitle label is shown only when it is non-empty,
     * and a click listener is set only when the item has one. The red dot is always hidden.
     */
    private val slimAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.layout_op_item,
                MenuItem2::class.java
            ) { data, injector ->
                injector.run {
                    val ivImg = findViewById<ImageView>(R.id.iv_img)
                    val tvDesc = findViewById<TextView>(R.id.tv_desc)
                    val tvLabel = findViewById<TextView>(R.id.tv_label)
                    val redDot = findViewById<View>(R.id.red_dot)

                    ivImg.setImageResource(data.getIconRes())
                    tvDesc.text = data.getLabel()
                    if (ValueUtils.isNotEmpty(data.getSubtitle())) {
                        tvLabel.visibility = View.VISIBLE
                        tvLabel.text = data.getSubtitle()
                    } else {
                        tvLabel.visibility = View.GONE
                    }

                    if (data.getClickListener() != null) {
                        getItemView().setOnClickListener(data.getClickListener())
                    }
                    redDot.visibility = View.GONE
                }
            }
    }

    /**
     * Clamps the span count to 4..5: three items give max(4, 3) = 4, and seven give max(4, min(5,
     * 7)) = 5.
     */
    private fun computeSpanCount() = Math.max(4, Math.min(5, slimAdapter.itemCount))

    /**
     * Clears stickyTop after use, so the collapse-and-jump happens once per launch.
     */
    private fun scrollToTab() {
        mViewBinding.appBar.setExpanded(false)
        mViewBinding.viewPager.currentItem = tabIndex
        stickyTop = false
    }

    private fun setupStockList() {
        slimAdapter.updateData(presenter.visibleItems)
        (mViewBinding.rvOperation.layoutManager as GridLayoutManager).spanCount = computeSpanCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On versions below M, the status bar color is set before super.onCreate, as the existing
        // comment requires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 在 super.onCreate 之前设置状态栏颜色
            UIUtil.setStatusBarColor2(this, 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNetStateChanged(isNetAvailable: Boolean) {
        // Refreshes only on a change from disconnected to connected, not on every "available"
        // callback.
        if (isNetAvailable && !netConnected) {
            onRefresh(mViewBinding.refreshLayout)
        }
        netConnected = isNetAvailable
    }

    /**
     * Reloads assets through the model and then the order pages. The refresh animation ends
     * through the loading observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        assetsModel.loadAssets()
        refreshOrderFragments()
    }

    override fun onResume() {
        super.onResume()
        // Chooses dark status-bar text for the default resources and light text otherwise. It runs
        // on every resume, so it picks up resource changes made while the screen was in the
        // background.
        if (ResourceLoader.getInstance().isUsingDefault) {
            UIUtil.setStatusBarDarkFont(this)
        } else {
            UIUtil.setStatusBarLightFont(this)
        }
    }

    override fun onSkinChanged(skinOn: Boolean) {
    }
}

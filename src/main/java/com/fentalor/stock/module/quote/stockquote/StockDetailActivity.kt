/*
 * Hosts the detail page for one stock out of a list of stocks, taken from the launch intent, and
 * swaps in a fresh StockDetailFragment whenever the user moves to another stock. The list and the
 * current index are built from the intent first; the title bar's toggle, bus events and permission
 * refreshes all go through toggleStock to rebuild the fragment. A fragment lifecycle callback
 * copies the resumed fragment's view model into the activity, which then feeds the bottom bar and
 * title. An OrientationEventListener opens StockQuoteLandActivity when the device turns sideways
 * on the first tab; it is enabled shortly after onResume and disabled in onPause.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.cryptos.StockDetailViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewStub
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import event.EmptyEvent
import app.event.SinglePageEvent
import event.StockIndexEvent
import app.listener.NetStateListener
import com.trello.rxlifecycle4.android.ActivityEvent
import app.quote.format.QuoteTextUtil
import app.quote.format.ViewCache
import io.reactivex.rxjava3.functions.Predicate
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.CryptoDetailActivity
import com.fentalor.stock.databinding.ActivityStockQuoteBinding
import com.fentalor.stock.databinding.FragmentStockDetailBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.module.quote.stockquote.model.TimeShareModel
import com.fentalor.stock.module.quote.stockquote.views.TimeShareView
import com.fentalor.stock.module.quote.view.stockdetail.StockBottomView
import com.fentalor.stock.module.quote.view.stockdetail.StockTitleView
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.views.NotificationBar
import com.fentalor.stock.views.NotificationBar.NotificationItem
import com.fentalor.stock.views.NotificationBar.OnMarqueeListener
import com.fentalor.stock.views.keyboard.Keyboard
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.SecuID
import java.util.Stack
import callback.Callback

class StockDetailActivity : BaseBindActivity<ActivityStockQuoteBinding>(), NetStateListener {
    /**
     * Public cache wrapping a stack of FragmentStockDetailBinding instances.
     */
    val bindingPool = ViewCache(Stack<FragmentStockDetailBinding>())
    /**
     * Ordered stocks the user can page through; currentIndex points into it and is kept between 0
     * and size - 1 by initViewModel and toggleStock.
     */
    private val stocks = ArrayList<Stock>()

    //noticeViewStub里的View
    private var noticeBar: NotificationBar? = null

    //bottomBarViewStub里的View
    private var bottomBar: StockBottomView? = null
    private var currentIndex = 0
    /**
     * Not owned here: replaced by the view model of whichever StockDetailFragment last resumed.
     */
    private var viewModel: StockDetailViewModel? = null
    /**
     * Activity-scoped, so the time-share view and its observers share one TimeShareModel instance.
     */
    private val timeShareModel by lazy {
        ViewModelProvider(this).get(TimeShareModel::class.java)
    }
    /**
     * Bus events arrive while the page may be in the background, so they are kept here and applied
     * in onResume.
     */
    private var pendingEvent: StockIndexEvent? = null
    /**
     * Set only for US stock options on EmptyEvent; onResume then rebuilds the current fragment
     * once and clears it.
     */
    private var pendingRefresh = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The stock list and index are filled from the intent before super.onCreate runs; when no
        // stock can be built, the activity calls super.onCreate, then finishes and returns.
        if (!initViewModel()) {
            // super.onCreate must still run before finish, because Android throws when an
            // activity's onCreate skips it.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        savedInstanceState?.run {
            // A restored index replaces the position taken from the intent.
            currentIndex = getInt("KEY_INDEX", 0)
        }
        super.onCreate(savedInstanceState)
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees == ORIENTATION_UNKNOWN) return
                val newOrientation =
                    if (degrees <= 45 || degrees > 135 && (degrees <= 225 || degrees > 315)) {
                        Configuration.ORIENTATION_PORTRAIT
                    } else {
                        Configuration.ORIENTATION_LANDSCAPE
                    }
                // The offset is the distance past the last multiple of 90, so 100 gives 10 and 60
                // gives 60.
                val offset = degrees % 90
                //接近水平方向时视为横屏
                val nearLandscape = newOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                        (offset < 15 || offset > 75)
                // True only at the first landscape reading after portrait, because orientation is
                // updated after every event.
                val switchOrientation =
                    this@StockDetailActivity.orientation == Configuration.ORIENTATION_PORTRAIT &&
                            newOrientation == Configuration.ORIENTATION_LANDSCAPE
                if (nearLandscape || switchOrientation) {
                    AppLogger.logDebug(
                        this@StockDetailActivity.TAG, "竖屏切横屏:orientation=$degrees"
                    )
                    // With 90 degrees the callback fires through nearLandscape; with 60 degrees it
                    // fires only when the previous reading was portrait.
                    orientationCallback(newOrientation, switchOrientation)
                }
                this@StockDetailActivity.orientation = newOrientation
            }
        }
        // Closes this page when a SinglePageEvent names this class; the subscription ends
        // automatically at DESTROY.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            SinglePageEvent::class.java,
            ActivityEvent.DESTROY
        )
            .observeOn(RxSchedulers.mainThread()).filter(StockDetailActivityPredicate.INSTANCE)
            .subscribe {
                finish()
            }
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockIndexEvent::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<StockIndexEvent>() {
                override fun onNext(event: StockIndexEvent) {
                    super.onNext(event)
                    // Only the latest event is kept; a newer one overwrites an unapplied older
                    // one.
                    pendingEvent = event
                }
            })
        SingleManager.getRxBus().toAutoLifecycleObservable(this, EmptyEvent::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<EmptyEvent>() {
                override fun onNext(emptyEvent: EmptyEvent) {
                    super.onNext(emptyEvent)
                    // Reads the stock at currentIndex, so the index must be valid when the event
                    // arrives.
                    if (stocks[currentIndex].isUSStockOpt) {
                        pendingRefresh = true
                    }
                }
            })
        // The view is attached lazily on the first data; the !! requires that a non-null model is
        // emitted.
        timeShareModel.modelLiveData.observe(this, Observer {
            timeShareView.attachTo(this)
            timeShareView.setDate(it!!)
        })
    }

    private val timeShareView: TimeShareView by lazy {
        TimeShareView(this).apply {
            dismissCallback = Callback {
                // Clearing objectLiveData with postValue lets observers know the panel was closed.
                timeShareModel.objectLiveData.postValue(null)
            }
            dateCheckCallback = Callback {
                // Uses value rather than postValue, so it runs synchronously on the main thread.
                timeShareModel.intLiveData.value = index
            }
        }
    }


    override fun initBaseView() {
        super.initBaseView()
        // When the stock list is empty, the title, notice bar, bottom bar and fragments are never
        // set up.
        if (stocks.isEmpty()) return

        mViewBinding.stockTitle.attachStock(stocks.getOrNull(currentIndex))
        if (stocks.size > 1) {
            // The toggle is wired only for two or more stocks; true adds one to the index and
            // false subtracts one, and toggleStock wraps the result.
            mViewBinding.stockTitle.toggleConsumer = { previous: Boolean ->
                currentIndex = if (previous) currentIndex + 1 else currentIndex - 1
                toggleStock(currentIndex)
            }
        }
        initNoticeView()
        initBottomView()
        initFragments()
    }

    private lateinit var bottomBarViewStub: ViewStub

    private var stockDetailFragment: StockDetailFragment? = null

    private lateinit var noticeViewStub: ViewStub

    private lateinit var orientationListener: OrientationEventListener
    /**
     * Posted with a 200 ms delay from onResume and removed in onPause, so the listener only runs
     * while resumed.
     */
    private var enableOrientationRunnable: Runnable = Runnable {
        orientationListener.enable()
    }

    fun getTitleView(): StockTitleView {
        return mViewBinding.stockTitle
    }

    /**
     * Closes the time-share panel only when it is on screen; toggleStock calls this before
     * switching stocks unless told not to.
     */
    fun dismissSeltaLix() {
        if (timeShareView.isShown) {
            timeShareView.dismiss()
        }
    }

    /**
     * Only a landscape reading on the fragment's first tab leads anywhere; portrait readings are
     * ignored.
     */
    private val orientationCallback: (Int, Boolean) -> Unit = { orientation: Int, switchOrientation: Boolean ->
        //横竖屏切换
        stockDetailFragment?.let {
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (it.isFirstTab()) {
                        switchToLandscapeIfNeeded()
                    }
                }
                else -> {

                }
            }
        }
    }

    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Returns false when there is no fragment, when the first tab is not shown, or when the quote
     * is both grey-flagged and in market status 57. It returns true otherwise, even when
     * auto-rotate is off and nothing is launched.
     */
    private fun switchToLandscapeIfNeeded(): Boolean {
        val fragment = stockDetailFragment ?: return false
        if (!fragment.isFirstTab()) return false
        val quote = fragment.getQuoteInfo()
        if (QuoteTextUtil.isGreyFlagStock(quote) && QuoteTextUtil.isMarketStatus57(quote)) {
            return false
        }
        //读取失败时也按自动旋转处理
        var isAutoRotate = true
        try {
            // The system setting holds 1 when auto-rotate is on; any other value means locked.
            isAutoRotate =
                Settings.System.getInt(
                    contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                ) == 1
        } catch (ex: Settings.SettingNotFoundException) {
            AppLogger.logException(TAG, ex)
        } finally {
            // The finally block also runs after a SettingNotFoundException, so a failed read still
            // launches the landscape page.
            if (isAutoRotate) {
                // Disabled first so that further sensor events cannot launch the landscape page
                // again; onResume enables it after the return.
                orientationListener.disable()

                AppLogger.logDebug(TAG, "autoRotate:跳转横屏")
                val codes = ArrayList<String>(stocks.size)
                for (stock in stocks) {
                    codes.add(stock.getId())
                }
                // The landscape page gets every stock id and the current index, so it can page
                // through the same list.
                StockQuoteLandActivity.startActivity(this, codes, currentIndex, false)
            }
        }
        return true
    }

    private fun initBottomView() {
        bottomBarViewStub = mViewBinding.root.findViewById(R.id.bar_bottom_view_stub)
        // The listener fires once, when setting the stub visible inflates it; only then does
        // bottomBar stop being null.
        bottomBarViewStub.setOnInflateListener { stub: ViewStub?, inflated: View ->
            bottomBar = inflated as StockBottomView
            // The fragment may not have resumed yet, so viewModel can still be null here;
            // onFragmentResumed binds it again.
            bottomBar?.bindViewModel(viewModel, stockDetailFragment?.getTabType())
            bottomBar?.let { bar ->
                viewModel?.greyMarketLiveData?.observe(
                    this@StockDetailActivity, bar.getGreyMarketLiveData()
                )
            }
        }
    }

    private fun initFragments() {
        // The false flag limits the callback to fragments directly in supportFragmentManager, not
        // their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f is StockDetailFragment) {
                        val stockDetailFragment = f
                        AppLogger.logDebug(
                            TAG, "onStockDetailFragmentResumed=" + stockDetailFragment.getViewModel()?.stock
                        )
                        // Every resume of a StockDetailFragment makes it the current one,
                        // including the fragment that toggleStock just committed.
                        this@StockDetailActivity.stockDetailFragment = stockDetailFragment
                        viewModel = stockDetailFragment.getViewModel()
                        bottomBar?.bindViewModel(viewModel, this@StockDetailActivity.stockDetailFragment?.getTabType())
                        mViewBinding.stockTitle.observeViewModel(viewModel)
                    }
                }
            }, false
        )

        //显示当前股票页面
        toggleStock(currentIndex, false, false)
    }

    private fun initNoticeView() {
        noticeViewStub = mViewBinding.root.findViewById(R.id.stock_notice_view_stub)
        // Like the bottom bar, noticeBar exists only after the stub has been made visible once.
        noticeViewStub.setOnInflateListener { stub: ViewStub?, inflated: View ->
            noticeBar = inflated as NotificationBar?
            noticeBar?.setOnMarqueeListener(NoticeListener(this))
        }
    }

    private fun initViewModel(): Boolean {
        // A list of ids takes priority over a single market and code pair.
        val intentStocks = intent.getStringArrayListExtra("key_stocks")
        if (intentStocks != null) {
            currentIndex = intent.getIntExtra("key_position", 0)
            stocks.clear()

            // Ids from which no stock can be built are dropped, so the position may then refer to
            // a different entry or be out of range.
            intentStocks.map { stockId -> Stock.newStock(stockId) }
                .filterNotNull().also {
                    stocks.addAll(it)
                }
            if (stocks.isEmpty()) {
                // False makes onCreate finish the activity.
                return false
            }
        } else {
            val market = intent?.getStringExtra("KEY_MARKET")
            val code = intent?.getStringExtra("KEY_CODE")
            val stock = Stock.newStock(market, code)
            if (stock == null) {
                //数据错误
                return false
            }

            //Add one symbol only
            stocks.clear()
            stocks.add(stock)
        }


        //Check the position if legal
        if (currentIndex < 0 || currentIndex >= stocks.size) {
            currentIndex = 0
        }
        return true
    }

    //切换股票
    private fun toggleStock(index: Int, showToast: Boolean = true, shouldDismissSeltaLix: Boolean = true) {
        var impliedIndex = index
        // Any negative index goes to the last stock; larger indexes wrap by modulo. With 5 stocks,
        // -1 gives 4, 5 gives 0 and 7 gives 2.
        if (impliedIndex < 0) {
            impliedIndex = stocks.size - 1
        } else {
            impliedIndex = impliedIndex % stocks.size
        }
        // Always true for a non-empty list; with an empty list the modulo above would already have
        // thrown.
        if (impliedIndex >= 0 && impliedIndex < stocks.size) {
            if (shouldDismissSeltaLix) dismissSeltaLix()
            currentIndex = impliedIndex
            val stock = stocks[impliedIndex]
            val fragment: BaseFragment = StockDetailFragment()
            val data = Bundle()
            data.putString("KEY_MARKET", stock.getMarket())
            data.putString("KEY_CODE", stock.getCode())
            data.putInt("KEY_INDEX", impliedIndex)
            data.putInt(
                "KEY_TARGET_TAB_INDEX",
                intent.getIntExtra("KEY_TARGET_TAB_INDEX", -1)
            )
            data.putBundle(
                "option_param",
                intent.getBundleExtra("option_param")
            )
            fragment.initialization(data)
            supportFragmentManager.beginTransaction()
                .replace(R.id.stock_fragment_container, fragment).commitNowAllowingStateLoss()

            //切换股票重置switcher
            mViewBinding.stockTitle.flipperRestore()
            // The toast shows when the switch lands on the last stock, except for index 0; with 5
            // stocks it shows at index 4.
            if (showToast && impliedIndex > 0 && impliedIndex == stocks.size - 1) {
                DialogHelper.showErrorToastById(R.string.switched_last_stock)
            }
        }
    }

    /**
     * Builds extras using the keys initViewModel reads, so another page can be started on the same
     * list and position; the grey type defaults to 1 when no fragment has resumed.
     */
    fun getIntentExtras(): Bundle {
        val bundle = Bundle()
        val list = ArrayList<String>()
        val collection: Collection<String> =
            stocks.mapNotNull { stock -> stock.getId() }
        list.addAll(collection)
        bundle.putStringArrayList("key_stocks", list)
        bundle.putInt("key_position", currentIndex)
        bundle.putInt("key_grey_type", stockDetailFragment?.getTabType() ?: 1)
        return bundle
    }

    override fun hideKeyboard(view: View?) {
        Keyboard.dismissCurrent()
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }

    /**
     * Handles taps and closes on the notice marquee, with the action chosen by item type.
     */
    class NoticeListener internal constructor(act: StockDetailActivity) :
        OnMarqueeListener<NotificationItem> {
        private val activity: StockDetailActivity

        init {
            activity = act
        }

        override fun onClick(item: NotificationItem?, position: Int) {
            if (item != null) {
                if (item.getType() == 3) {
                    //刷新权限
                    activity.refreshQuotePermission(true)
                }
            }
        }

        override fun onClose(item: NotificationItem?, position: Int) {
            if (item != null) {
                if (item.getType() == 1) {
                    // Closing a type 1 item clears the companion flag, which every instance of
                    // this activity shares.
                    setAutoRotateEnabled(false)
                }
            }
            if (item != null) {
                if (item.getType() == 2) {
                    activity.viewModel?.tempStock?.run {
                        // Closing a type 2 item records the current temp stock id, provided the
                        // view model has one.
                        StockTempStore.recordStockTemp(stockId)
                    }
                }
            }
        }
    }

    fun setNoticeData(list: List<NotificationItem>?) {
        // When there is nothing to show, the marquee is hidden only if the bar has been inflated.
        if (list == null || list.isEmpty()) {
            noticeBar?.hideMarqueeContainer()
        } else {
            // Setting the stub visible inflates it on first use, so noticeBar is set before the
            // calls below.
            noticeViewStub.visibility = View.VISIBLE
            noticeBar?.setMarqueeDataList(list)
            noticeBar?.showMarquee()
        }
    }

    fun refreshQuotePermission(showLoading: Boolean) {
        // After the user info is reloaded, the current stock's fragment is rebuilt so it reflects
        // the new permissions.
        LoginUtils.refreshUserInfoWithLoading(
            this, showLoading, bindToLifecycle()
        ) { toggleStock(currentIndex, false, true) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val windowInsetsController = ViewCompat.getWindowInsetsController(mRootContentView)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                AppLogger.logVerbose(TAG, "onConfigurationChanged Portrait")
                // In portrait the status bar is shown, and the top padding keeps the content below
                // it.
                mRootContentView.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
                windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                AppLogger.logVerbose(TAG, "onConfigurationChanged Landscape")
                // In landscape the status bar is hidden and the content uses the full height.
                mRootContentView.setPadding(0, 0, 0, 0)
                windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // The fragment may handle back itself, for example for its own navigation; the activity
        // closes only when it does not.
        if (stockDetailFragment?.canNavigateBack() == true) return
        super.onBackPressed()
    }

    fun setBottomViewVisibility(visible: Boolean) {
        bottomBarViewStub.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun snapshot(): Bitmap? {
        // Captures only the fragment container, not the title or bottom bars.
        return SingleManager.getSnapshotTools()
            .captureViewCache(
                mViewBinding.root.findViewById<View>(R.id.stock_fragment_container)
            )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLogger.logDebug(
            TAG, "onRestoreInstanceState:savedInstanceState=" + savedInstanceState
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so that the base class and any later logging see the index.
        outState.putInt("KEY_INDEX", currentIndex)
        super.onSaveInstanceState(outState)
        AppLogger.logDebug(
            TAG, "onSaveInstanceState:outState=" + outState
        )
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.root.findViewById<FragmentContainerView>(R.id.stock_fragment_container)
            .postDelayed(enableOrientationRunnable, 200)
        pendingEvent?.run {
            // The event applies only when it points at another index while its stock id matches
            // the stock now shown.
            if (currentIndex != index) {
                if (TextUtils.equals(
                        stockId, stocks[currentIndex].getId()
                    )
                ) {
                    toggleStock(index, false)
                }
            }
            pendingEvent = null
        }
        // Runs after the pending event, so it rebuilds whichever stock is current at that point.
        if (pendingRefresh) {
            pendingRefresh = false
            toggleStock(currentIndex, false)
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.root.findViewById<FragmentContainerView>(R.id.stock_fragment_container)
            .removeCallbacks(enableOrientationRunnable)
        // Paired with the removeCallbacks above, so that a pending enable cannot fire while
        // paused.
        orientationListener.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomBar?.release()
        mViewBinding.stockTitle.release()
        // Removes the grey-market observers that the bottom bar's inflate listener added.
        viewModel?.greyMarketLiveData?.removeObservers(this)
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, market: String, code: String) {
            // Crypto markets are sent to CryptoDetailActivity and never open this page.
            if (MarketUtils.isCryptoMarket(market)) {
                CryptoDetailActivity.startActivity(context, market, code)
                return
            }
            val intent = Intent(context, StockDetailActivity::class.java)
            // NEW_TASK allows callers to pass a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_MARKET", market)
            intent.putExtra("KEY_CODE", code)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, secuId: SecuID?) {
            // A null SecuID starts nothing.
            secuId?.run {
                StockDetailActivity.startActivity(context, market, code)
            }
        }

        @JvmStatic
        fun startActivity(context: Context, stocks: ArrayList<String>, position: Int) {
            val intent = Intent(context, StockDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putStringArrayListExtra("key_stocks", stocks)
            intent.putExtra("key_position", position)
            context.startActivity(intent)
        }

        /**
         * Kept in the companion object, so the value is shared by the whole process rather than
         * stored per activity.
         */
        private var autoRotateEnabled = true

        fun isAutoRotateEnabled(): Boolean {
            return autoRotateEnabled
        }

        fun setAutoRotateEnabled(enabled: Boolean) {
            autoRotateEnabled = enabled
        }

        fun buildRecruitUrl(blzId: String): String {
            val userInfo = SingleManager.getUserInfo()
            val code = userInfo.getInvitationCode()
            // Starts from the root URL, and every parameter after it is appended with &.
            var url =
                UrlUtils.buildRootUrl("/webapp/marketing/recruit-new.html?id=12019061802")
            // The invitation code is added only when non-empty; share_id and blz_id are always
            // appended.
            if (!TextUtils.isEmpty(code)) {
                url += "&ICode=$code"
            }
            url += "&share_id=stock_dt"
            url += "&blz_id=$blzId"
            return url
        }
    }

    /**
     * Passes only SinglePageEvents whose className equals this activity's fully qualified class
     * name.
     */
    private class StockDetailActivityPredicate : Predicate<SinglePageEvent> {
        @Throws(Exception::class)
        override fun test(e: SinglePageEvent): Boolean {
            return matchesActivity(e)
        }

        private fun matchesActivity(closeSinglePageEvent: SinglePageEvent): Boolean {
            return closeSinglePageEvent.className == StockDetailActivity::class.java.name
        }

        companion object {
            /**
             * One stateless shared instance serves every subscription.
             */
            val INSTANCE = StockDetailActivityPredicate()
        }
    }

    override fun onNetStateChanged(connected: Boolean) {
        if (connected) {
            // Hiding does nothing unless the bar has been inflated; a disconnect inflates it first
            // through the stub.
            noticeBar?.hideNetNotice()
        } else {
            //断网时显示无网络提示
            noticeViewStub.visibility = View.VISIBLE
            noticeBar?.showNetNotice()
        }
    }
}

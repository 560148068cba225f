/*
 * Shows a detail page for one stock, or for a list of stocks the user can step through, by hosting
 * one detail fragment at a time. initViewModel reads either a code list plus position or a
 * market/code pair from the launching intent into mStocks, and toggleStock builds and swaps in a
 * fresh StockDetailFragment for the chosen index. A fragment-lifecycle callback then hands that
 * fragment's view model to the title, the bottom bar and the notice observer. Around this, an
 * orientation listener is enabled a little after resume and disabled on pause, and two bus events
 * can close the page or switch the shown stock on the next resume.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockQuoteCryptosBinding
import com.fentalor.stock.databinding.LayoutStockNoticeBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.stockquote.model.TimeShareModel
import com.fentalor.stock.module.quote.stockquote.views.TimeShareView
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseBindModelActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.SecuID
import com.yx.basic.common.UrlUtils
import event.StockIndexEvent
import com.trello.rxlifecycle4.android.ActivityEvent
import app.listener.NetStateListener
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.ui.util.DialogHelper
import callback.Callback

class CryptoDetailActivity : BaseBindModelActivity<ActivityStockQuoteCryptosBinding, StockDetailViewModel>(),
    NetStateListener {

    /**
     * Index into mStocks; the title's toggle may push it one past either end, and toggleStock
     * wraps it back into range.
     */
    private var mCurrentPosition = 0
    private val mStocks = ArrayList<Stock>()

    private var stockBottomView: StockBottomView? = null
    private var stockBottomLayout:View? = null
    /**
     * View model of the detail fragment whose view was created most recently; it is null until the
     * first fragment view exists.
     */
    private var mCurrentViewModel: BaseDetailViewModel? = null
    /**
     * Scoped to this activity through ViewModelProvider(this), so it is kept across configuration
     * changes.
     */
    private val mTimeShareModel: TimeShareModel by lazy {
        ViewModelProvider(this).get(
            TimeShareModel::class.java
        )
    }
    /**
     * Built on first access; any read of this property, including the isShown check in
     * dismissSeltaLix, constructs the view.
     */
    private val mTimeShareView: TimeShareView by lazy {
        TimeShareView(this).apply {
            dismissCallback = Callback {
                // postValue may be called from any thread; the null reaches observers later on the
                // main thread.
                mTimeShareModel.objectLiveData.postValue(null)
            }
            dateCheckCallback = Callback {
                // Assigning value sets it at once and must run on the main thread.
                mTimeShareModel.intLiveData.value = this.index
            }
        }
    }

    /**
     * Stays null until the notice ViewStub is inflated, so every use goes through a safe call.
     */
    private var noticeBinding: LayoutStockNoticeBinding? = null
    private var mCurrentFragment: IDetailView? = null

    companion object {

        /**
         * Lives in the companion, so it is shared by all instances of this activity for the life
         * of the process.
         */
        var levelTipsEnable = true

        /**
         * Ignores blzId and always returns UrlUtils.getMainUrl().
         */
        fun getShareOriginUrl(blzId: String): String {
            return UrlUtils.getMainUrl()
        }

        @JvmStatic
        fun startActivity(context: Context, securityId: SecuID?) {
            // A null SecuID starts nothing.
            securityId?.let {
                CryptoDetailActivity.startActivity(context, securityId.market, securityId.code)
            }
        }

        @JvmStatic
        fun startActivity(context: Context, market: String, code: String) {
            val intent = Intent(context, CryptoDetailActivity::class.java)
            // NEW_TASK lets a non-Activity context, such as an application context, start this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_MARKET", market)
            intent.putExtra("KEY_CODE", code)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, stocks: ArrayList<String>, position: Int) {
            val intent = Intent(context, CryptoDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Each string is later parsed on its own with Stock.newStock(code) in initViewModel.
            intent.putStringArrayListExtra("key_stocks", stocks)
            intent.putExtra("key_position", position)
            context.startActivity(intent)
        }
    }


    /**
     * Last StockIndexEvent from the bus, held until onResume applies it; a newer event replaces an
     * older unread one.
     */
    private var updateStockIndexEvent:StockIndexEvent? = null

    /**
     * Receives each list emitted by the current view model's noticeLiveData; see observeLiveDatas.
     */
    fun setNoticeData(data: List<NotificationBar.NotificationItem>) {
    }


    @SuppressLint("CheckResult")
    override fun initBaseView() {
        super.initBaseView()
        // With no stocks, none of the title, notice, bottom-bar or fragment setup runs, which also
        // keeps toggleStock from taking a modulo by zero.
        if (mStocks.isEmpty()) return
        mViewBinding.stockTitle.attachStock(mStocks.getOrNull(mCurrentPosition))
        // Stepping is wired only when there is more than one stock to step between.
        if (mStocks.size > 1)
            mViewBinding.stockTitle.toggleConsumer = { next: Boolean ->
                // 这里是虚拟了一个无限循环的集合，
                // 实际上取模的时候会处理边界情况，
                // 所以这里可以直接使用+-
                mCurrentPosition = if (next) mCurrentPosition + 1 else mCurrentPosition - 1
                toggleStock(mCurrentPosition)
            }
        // Both stub listeners are registered before initFragments commits the first fragment, so a
        // later inflation still receives the current view model.
        initNoticeView()
        initBottomView()
        initFragments()
    }

    private fun initBottomView() {
        // Runs when the stub is first inflated, for example by setBottomViewVisibility(true), and
        // passes the new bar whatever view model is already current.
        mViewBinding.barBottomViewStub.setOnInflateListener { stub, inflated ->
            stockBottomLayout = inflated
            stockBottomView = inflated.findViewById(R.id.stock_bar_bottom)
            stockBottomView?.updateViewModel(mCurrentViewModel)
        }
    }

    fun getBottomView(): StockBottomView? {
        return null
    }

    fun flipperNext() {}

    fun flipperPrevious() {}

    fun setBottomViewVisibility(show: Boolean) {
        // Setting VISIBLE on a ViewStub inflates it the first time; after that, the visibility is
        // applied to the inflated view.
        mViewBinding.barBottomViewStub.visibility =
            if (show)
                View.VISIBLE
            else
                View.GONE
    }

    private fun initFragments() {
        // Registered before the first toggleStock so that the view creation of the first fragment
        // is observed; false limits it to fragments that are direct children of this manager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                if (f is IDetailView) {
                    AppLogger.logDebug(TAG, "onStockDetailFragmentResumed=${f.getNullableViewModel()?.stock}")
                    mCurrentFragment = f
                    // Drops this activity's observers from the previous view model, so a replaced
                    // fragment's notices stop arriving before the new model is observed.
                    mCurrentViewModel?.noticeLiveData?.removeObservers(this@CryptoDetailActivity)
                    mCurrentViewModel = f.getNullableViewModel()
                    mViewBinding.stockTitle.updateViewModel(mCurrentViewModel)
                    stockBottomView?.updateViewModel(mCurrentViewModel)
                    observeLiveDatas(mCurrentViewModel)
                }
            }
        }, false)
        // First load shows no toast and skips dismissSeltaLix, which would otherwise construct the
        // lazy time-share view.
        toggleStock(mCurrentPosition, showErrorTips = false, dismissSeltaLix = false)
    }

    private fun initNoticeView() {
        mViewBinding.stockNoticeViewStub.setOnInflateListener { viewStub, inflated ->
            noticeBinding = LayoutStockNoticeBinding.bind(inflated).apply {
                root?.let { bar ->
                    bar.setOnMarqueeListener(object :
                        NotificationBar.OnMarqueeListener<NotificationBar.NotificationItem> {
                        override fun onClick(data: NotificationBar.NotificationItem?, position: Int) {
                            // Only type 3 reacts to a click, by refreshing user info and reloading
                            // the current stock.
                            when (data?.type) {
                                3 -> refreshQuotePermission(true)
                            }
                        }

                        override fun onClose(data: NotificationBar.NotificationItem?, position: Int) {
                            // Closing type 1 turns off levelTipsEnable for every instance; closing
                            // type 2 records the current temp stock's id; other types do nothing.
                            when (data?.type) {
                                1 -> {
                                    levelTipsEnable = false
                                }
                                2 -> {
                                    mCurrentViewModel?.tempStock?.let { stock ->

                                        StockTempStore.recordStockTemp(stock.stockId)
                                    }
                                }
                            }

                        }
                    })
                }
            }
        }
    }

    /**
     * Returns false when no stock can be built from the intent; the list form takes priority
     * whenever key_stocks is present.
     */
    private fun initViewModel(): Boolean {
        val stocks: List<String>? = intent.getStringArrayListExtra("key_stocks")
        if (stocks != null) {
            mCurrentPosition = intent.getIntExtra("key_position", 0)
            mStocks.clear()
            // Codes for which Stock.newStock returns null are left out of mStocks.
            val temp = stocks.mapNotNull { code: String? ->
                Stock.newStock(code)?.let { stock: Stock ->
                    mStocks.add(
                        stock
                    )
                }
            }
            if (mStocks.isEmpty()) return false
            statsScreenShow(mStocks.get(0))
        } else {
            // Single-stock form: the one stock becomes the whole list, at position 0 unless
            // key_position was set.
            val stock =
                Stock.newStock(intent?.getStringExtra("KEY_MARKET"), intent?.getStringExtra("KEY_CODE"))
            if (stock == null) return false
            mStocks.clear()
            mStocks.add(stock)
            statsScreenShow(stock)
        }
        // An out-of-range position falls back to 0, e.g. key_position 5 with three stocks becomes
        // 0.
        if (mCurrentPosition < 0 || mCurrentPosition >= mStocks.size) mCurrentPosition = 0
        return true
    }

    private fun observeLiveDatas(viewModel: BaseDetailViewModel?) {
        // Observing with the activity as owner delivers values only while it is started and
        // removes the observer on destroy.
        viewModel?.noticeLiveData?.observe(this) { data: List<NotificationBar.NotificationItem> ->
            setNoticeData(data)
        }
    }

    internal fun refreshQuotePermission(readyFetchInfo: Boolean) {
        // bindToLifecycle ties the request to this activity; once the refresh finishes, the
        // current stock's fragment is rebuilt.
        LoginUtils.refreshUserInfoWithLoading(this, readyFetchInfo, bindToLifecycle()) {
            toggleStock(mCurrentPosition, showErrorTips = false)
        }
    }


    /**
     * Precondition: mStocks is non-empty. Any negative pos wraps to the last index and others wrap
     * by modulo, e.g. with 3 stocks, pos 3 gives 0 and pos -1 gives 2.
     */
    private fun toggleStock(pos: Int, showErrorTips: Boolean = true, dismissSeltaLix: Boolean = true) {
        val index = if (pos < 0) mStocks.size - 1 else pos % mStocks.size
        if (index < 0 || index >= mStocks.size) return
        if (dismissSeltaLix) dismissSeltaLix()
        // Stores the wrapped index, so the out-of-range ±1 from the title toggle never persists.
        mCurrentPosition = index
        // A new fragment is created for every switch; replace removes the previous one from the
        // container.
        val detailQuoteFragment: BaseFragment = StockDetailFragment()
        val secu = mStocks[mCurrentPosition]
        val args = Bundle()
        args.putString("KEY_MARKET", secu.market)
        args.putString("KEY_CODE", secu.code)
        args.putInt("KEY_INDEX", index)
        // Tab indices come from the launching intent, so every stock switched to receives the same
        // values (defaults 0 and -1).
        args.putInt(
            "key_tab_index",
            intent.getIntExtra("key_tab_index", 0)
        )
        args.putInt(
            "key_target_tab_index",
            intent.getIntExtra("key_target_tab_index", -1)
        )
        args.putBundle("option_param", intent.getBundleExtra("option_param"))
        detailQuoteFragment.initialization(args)
        // Runs the replacement immediately instead of queuing it, and does not throw if the
        // activity state has already been saved, as can happen when called from a login callback.
        supportFragmentManager.beginTransaction()
            .replace(R.id.stock_fragment_container, detailQuoteFragment)
            .commitNowAllowingStateLoss()
        mViewBinding.stockTitle.flipperRestore()
        if (showErrorTips) {
            // The toast shows only when arriving at the last of several stocks, e.g. index 3 of 4;
            // wrapping round to index 0 shows nothing.
            if (index > 0 && index == mStocks.size - 1) {
                DialogHelper.showErrorToastById(R.string.switched_last_stock)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills mStocks before super.onCreate; finish() does not return, so the rest of onCreate
        // still runs.
        if (!initViewModel()) {
            finish()
        }
        savedInstanceState?.let {
            // After a restore, the saved index replaces the intent position; it is not
            // range-checked here, but toggleStock wraps it, e.g. 5 with 3 stocks gives 2.
            mCurrentPosition = it.getInt("KEY_INDEX", 0)
        }
        super.onCreate(savedInstanceState)
        // Created but not enabled here; delayAutoRotateRunnable enables it after enableSensor.
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Angles 46–135 give 8, 136–225 give 1, 226–315 give 0, and everything else stays
                // 1; -1 is at most 45, so it keeps 1 and fires nothing.
                var result = 1
                if (orientation > 45) {
                    if (orientation <= 135) {
                        result = 8
                    } else if (orientation <= 225) {
                        result = 1
                    } else if (orientation <= 315) {
                        result = 0
                    } else if (orientation == -1) {
                        return
                    }
                }
                // Fires only for results 8 or 0 within 15° of a multiple of 90, e.g. 95 (95 % 90 =
                // 5) fires with 8, but 120 (remainder 30) does not.
                if ((result == 8 || result == 0) && (orientation % 90 < 15 || orientation % 90 > 75)) {
                    AppLogger.logDebug(TAG, "竖屏切横屏:orientation=$orientation")
                    orientationChangeCallBack(result)
                }
            }
        }
        //收到关闭页面的消息就直接关闭
        SingleManager.getRxBus().toAutoLifecycleObservable(this,SinglePageEvent::class.java,
        ActivityEvent.DESTROY).observeOn(RxSchedulers.mainThread()).filter {
            // Only an event naming this exact class closes the page; the subscription ends at
            // DESTROY.
            it.className== CryptoDetailActivity::class.java.name
        }.subscribe(object :NextObserver<SinglePageEvent>(){
            override fun onNext(t: SinglePageEvent) {
                super.onNext(t)
                finish()
            }
        })
        // The event is only stored here; onResume decides whether to switch stocks.
        SingleManager.getRxBus().toAutoLifecycleObservable(this,StockIndexEvent::class.java)
            .observeOn(RxSchedulers.mainThread()).subscribe(object :NextObserver<StockIndexEvent>(){
                override fun onNext(t: StockIndexEvent) {
                    super.onNext(t)
                    updateStockIndexEvent = t
                }
            })


        // Each model attaches the time-share view to this activity and fills it; the first
        // emission constructs the lazy view.
        mTimeShareModel.modelLiveData.observe(this) { model ->
            val view = mTimeShareView
            view.attachTo(this)
            view.setDate(model)
        }
    }


    fun enableSensor() {
        (mCurrentFragment as? StockDetailQuoteFragment)?.let {
            if (!it.isBottomSheetCollapsed()) return
        }
        mViewBinding.stockFragmentContainer.postDelayed(delayAutoRotateRunnable, 200)
    }

    fun disableSensor() {
        // Cancels a pending enable before disabling, so a quick pause after resume cannot turn the
        // listener back on.
        mViewBinding.stockFragmentContainer.removeCallbacks(delayAutoRotateRunnable)
        orientationListener.disable()
    }

    private fun statsScreenShow(stock: Stock) {
    }

    /**
     * Assigned in onCreate; delayAutoRotateRunnable and orientationChangeCallBack both touch it,
     * so neither may run earlier.
     */
    private lateinit var orientationListener: OrientationEventListener
    /**
     * When true, the next onResume rebuilds the current stock's fragment once and clears the flag.
     */
    private var mNeedToggleStock = false


    // the same Runnable instance is posted and removed, so removeCallbacks can cancel it
    private val delayAutoRotateRunnable = Runnable {
        orientationListener.enable()
    }
    /**
     * Does nothing without a current fragment. When the system auto-rotate setting reads 1, or
     * cannot be found, the listener is disabled so it stops firing; when the setting reads
     * anything else, the listener keeps running.
     */
    private val orientationChangeCallBack: (orientation: Int) -> Unit = { orientation ->
        mCurrentFragment?.let { fragment ->
            fragment.getQuoteInfo()
            try {
                val autoRotate =
                    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
                if (autoRotate) {
                    orientationListener.disable()
                    AppLogger.logDebug(
                        TAG,
                        "autoRotate:" + "跳转横屏"
                    )
                }
            } catch (e: Settings.SettingNotFoundException) {
                AppLogger.logException(
                    javaClass.simpleName,
                    e
                )
                orientationListener.disable()
                AppLogger.logDebug(
                    TAG,
                    "autoRotate:" + "跳转横屏"
                )
            } catch (e: Throwable) {
                // Any other error also disables the listener, then propagates to the caller.
                orientationListener.disable()
                AppLogger.logDebug(
                    TAG,
                    "autoRotate:" + "跳转横屏"
                )
                throw e
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the sensor whenever the page is not in the foreground.
        disableSensor()
    }

    override fun onResume() {
        super.onResume()
        enableSensor()
        // A pending event switches stocks only when its stockId equals the shown stock's id and
        // its index differs; the event is cleared in every case.
        updateStockIndexEvent?.let {
            val position = it.index
            if (mCurrentPosition!=position &&
                TextUtils.equals(it.stockId,mStocks[mCurrentPosition].id)){
                toggleStock(position,showErrorTips = false)
            }
            updateStockIndexEvent = null
        }
        if (mNeedToggleStock) {
            mNeedToggleStock = false
            toggleStock(mCurrentPosition, showErrorTips = false)
        }
    }

    fun getAnchor(): StockTitleView? {
        return getStockTitle()
    }

    override fun onNetStateChanged(networkAvailable: Boolean) {
        if (networkAvailable) {
            // If the notice stub was never inflated, noticeBinding is null and nothing is hidden.
            noticeBinding?.root?.hideNetNotice()
        } else {
            // Setting the stub VISIBLE inflates it first, and the inflate listener sets
            // noticeBinding before showNetNotice is called.
            mViewBinding.stockNoticeViewStub.visibility = View.VISIBLE
            noticeBinding?.root?.showNetNotice()
        }
    }

    fun getStockTitle(): StockTitleView? {
        return mViewBinding.stockTitle
    }

    fun dismissSeltaLix() {
        if (mTimeShareView.isShown) mTimeShareView.dismiss()
    }

    fun getIntentExtras(): Bundle {
        // Rebuilds the list-form extras under the keys that startActivity and initViewModel use;
        // stocks with a null id are dropped.
        val bundle = Bundle()
        val list = ArrayList<String>()
        list.addAll(mStocks.mapNotNull { stock: Stock ->
            stock.id
        })
        bundle.putStringArrayList("key_stocks", list)
        bundle.putInt("key_position", mCurrentPosition)
        return bundle
    }

    fun onOptionFocus(focus: Boolean) {
        // The bottom bar is hidden while the option has focus and shown again when it loses focus.
        setBottomViewVisibility(!focus)
    }

    override fun onDestroy() {
        super.onDestroy()
        stockBottomView?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so that onCreate can read KEY_INDEX back on re-creation.
        outState.putInt("KEY_INDEX", mCurrentPosition)
        super.onSaveInstanceState(outState)
        AppLogger.logDebug(TAG, "onSaveInstanceState:outState=$outState")

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLogger.logDebug(TAG, "onRestoreInstanceState:savedInstanceState=$savedInstanceState")
    }


    fun snapshot(): Bitmap? {
        // Uses the fragment's own snapshot when it returns one; otherwise captures the fragment
        // container's view cache.
        mCurrentFragment?.let {
            it.snapshot()?.let {
                return it
            }
        }
        return SingleManager.getSnapshotTools().captureViewCache(mViewBinding.stockFragmentContainer)
    }


}

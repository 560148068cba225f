/*
 * Shows one stock at a time in landscape, lets the user page through a list of stocks, and closes
 * when the device turns back to portrait. initBaseData turns intent extras into mStocks and a
 * start position. initBaseView shows that entry through toggleStock, wires the arrows and back
 * button, and creates the orientation listener, which each resume enables after a short delay.
 * toggleStock swaps in a crypto or stock fragment that becomes mCurrentView, and finish reads its
 * chart state and posts events on the shared bus.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import event.ChartTabEvent
import event.StockIndexEvent
import app.ui.util.DialogHelper
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockDetailLandCryptosBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock

class StockDetailLandActivity : BaseBindActivity<ActivityStockDetailLandCryptosBinding>() {

    /**
     * Enabled only through mDelayAutoRotateRunnable, and disabled on pause or when rotation closes
     * the screen.
     */
    private lateinit var mOrientationEventListener: OrientationEventListener
    private var mStock: Stock? = null
    /**
     * Id of the stock the screen opened with. Paging never changes it, and finish sends it back in
     * StockIndexEvent.
     */
    private var mFormStockId: String? = null
    /**
     * Stays -1 unless the intent carries key_us_gear_type, and is passed to each fragment
     * toggleStock creates.
     */
    private var mUsGearType = -1
    private val mStocks = arrayListOf<Stock>()
    /**
     * The fragment now on screen, which finish uses to post and save chart state.
     */
    private var mCurrentView: IDetailLandView? = null
    private var mCurrentPosition: Int = 0
    /**
     * True while the pre/next layout is hidden, which makes the orientation listener ignore all
     * readings.
     */
    private var drawing = false
    private var mIsLandSource = false

    /**
     * Starts at 0, which is neither portrait nor landscape, so the first reading only records a
     * value and cannot close the screen.
     */
    private var lastOrientation = 0
    /**
     * Posted 200 ms after each resume and cancelled on pause, so a pending enable cannot fire
     * after the activity pauses.
     */
    private val mDelayAutoRotateRunnable = Runnable {
        mOrientationEventListener.enable()
    }

    private fun initOrientationListener() {
        mOrientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN || drawing) return
                // Readings in (45, 135] or (225, 315] degrees count as landscape and all others as
                // portrait. For example, 90 and 270 are landscape, while 10 and 180 are portrait.
                val currentOrientation = if (orientation > 45 && orientation <= 135 || orientation > 225 && orientation <= 315) {
                    Configuration.ORIENTATION_LANDSCAPE
                } else {
                    Configuration.ORIENTATION_PORTRAIT
                }
                // Defaults to true, so if the auto-rotate setting cannot be read, the listener
                // acts as if rotation were on.
                var isRotation = true
                try {
                    val autoRotate = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
                    isRotation = autoRotate == 1
                } catch (e: Settings.SettingNotFoundException) {
                    AppLogger.logException(TAG, e)
                } finally {
                    // Closes only on a landscape-to-portrait change while auto-rotate is on. The
                    // listener is disabled first so later readings cannot call finish again.
                    if (isRotation && !isFinishing && lastOrientation == Configuration.ORIENTATION_LANDSCAPE && currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppLogger.logDebug(TAG, "横屏切竖屏:orientation=$orientation")
                        mOrientationEventListener.disable()
                        finish()
                    }
                    lastOrientation = currentOrientation
                }
            }
        }
    }

    private fun toggleStock(position: Int, toast: Boolean = true) {
        // Negative positions go to the last entry and others wrap by modulo. With 3 stocks, -1
        // becomes 2 and 3 becomes 0. mStocks must be non-empty here, because a modulo by zero
        // throws.
        val pos = if (position < 0) {
            mStocks.size - 1
        } else {
            position % mStocks.size
        }

        if (pos < 0 || pos >= mStocks.size) {
            return
        }
        // Stored back so the next arrow click steps from the wrapped index.
        mCurrentPosition = pos

        val stock = mStocks[pos]

        val fragment: BaseBindFragment<*>
        // Entries whose market is cryptoosl get CryptosDetailLandFragment, and all others get
        // StockDetailLandFragment.
        if (TextUtils.equals(stock.market, "cryptoosl")) {
            val cryptosFragment = CryptosDetailLandFragment()
            mCurrentView = cryptosFragment
            fragment = cryptosFragment
        } else {
            val stockFragment = StockDetailLandFragment()
            mCurrentView = stockFragment
            fragment = stockFragment
        }
        // The drawing flag comes from the launching intent, not from the stock.
        val bundle = Bundle().apply {
            putString("KEY_MARKET", stock.market)
            putString("KEY_CODE", stock.code)
            putInt("KEY_INDEX", pos)
            putInt("key_us_gear_type", mUsGearType)
            putBoolean("key_open_draw", intent?.getBooleanExtra("key_open_draw", false) ?: false)
        }
        fragment.initialization(bundle)
        // The replace runs synchronously, even after state has been saved, so the new fragment is
        // in place when this returns.
        supportFragmentManager.beginTransaction().replace(R.id.stock_fragment_container, fragment).commitNowAllowingStateLoss()
        // Warns only when landing on the last entry of a list longer than one, and never on the
        // first display. For example, pressing pre at index 0 of 3 wraps to 2 and shows the toast.
        if (toast && pos > 0 && pos == mStocks.size - 1) {
            DialogHelper.showErrorToastById(R.string.switched_last_stock)
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.backImage.removeCallbacks(mDelayAutoRotateRunnable)
        mOrientationEventListener.disable()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.backImage.postDelayed(mDelayAutoRotateRunnable, 200)
    }

    override fun finish() {
        super.finish()
        // Before the screen leaves, the current fragment's chart tab and index are posted, then it
        // saves its kline config and resets chip distribution.
        mCurrentView?.let {
            SingleManager.getRxBus().post(ChartTabEvent(it.chartTab, it.tsIndex))
            it.saveKlineConfig()
            it.resetChipDistribution()
        }
        SingleManager.getRxBus().post(StockIndexEvent(mCurrentPosition, mFormStockId))
    }


    fun setPreNextLayoutVisibility(visible: Int) {
        mViewBinding.preNextLayout.visibility = visible
        // Hiding the arrows marks drawing mode, so rotating the device cannot close the screen
        // mid-drawing.
        drawing = visible != View.VISIBLE
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    override fun initBaseData() {
        super.initBaseData()

        // The list extra takes precedence. Ids that Stock.newStock cannot turn into a stock are
        // dropped before key_position is applied.
        val stocks = intent.getStringArrayListExtra("key_stocks")
        if (stocks != null && stocks.isNotEmpty()) {
            mStocks.clear()
            for (stockId in stocks) {
                val stock = Stock.newStock(stockId)
                if (stock != null) {
                    mStocks.add(stock)
                }
            }
            mCurrentPosition = intent.getIntExtra("key_position", 0)
            mIsLandSource = intent.getBooleanExtra("key_source", true)
        }

        if (mStocks.isNotEmpty()) {
            // An out-of-range position falls back to the first stock. For example, position 5 with
            // 3 stocks shows index 0.
            if (mCurrentPosition < 0 || mCurrentPosition >= mStocks.size) {
                mCurrentPosition = 0
            }
            mStock = mStocks[mCurrentPosition]
        } else {
            // Without a list, the single key_stock parcel becomes a one-item list.
            mStock = intent.getParcelableExtra("key_stock")
            mStock?.let {
                mStocks.clear()
                mStocks.add(it)
            }
        }

        // 美股交易类型
        mUsGearType = intent.getIntExtra("key_us_gear_type", -1)

        if (mStock == null) {
            // The fallback stock is also added to mStocks.
            mStock = Stock.newStock("hk", "00700") //只是为了保证不会出现空指针,
            mStock?.let { mStocks.add(it) }
        }

        mFormStockId = mStock?.id
    }

    override fun initBaseView() {
        super.initBaseView()
        toggleStock(mCurrentPosition, false)

        // With one stock there is nothing to page to, so both arrows are hidden.
        if (mStocks.size <= 1) {
            mViewBinding.preText.visibility = View.GONE
            mViewBinding.nextText.visibility = View.GONE
        }

        ResUtils.setRightDrawableRes(this, mViewBinding.preText, R.drawable.ic_arrow_pre, UIUtil.dpToPx(20f), UIUtil.dpToPx(20f))
        ResUtils.setRightDrawableRes(this, mViewBinding.nextText, R.drawable.ic_arrow_next, UIUtil.dpToPx(20f), UIUtil.dpToPx(20f))

        mViewBinding.preText.setOnSafeClick {
            // The raw index may reach -1 or the list size here, and toggleStock normalises it.
            mCurrentPosition -= 1
            toggleStock(mCurrentPosition)
        }

        mViewBinding.nextText.setOnSafeClick {
            mCurrentPosition += 1
            toggleStock(mCurrentPosition)
        }

        mViewBinding.backImage.setOnSafeClick {
            finish()
        }

        initOrientationListener()
    }

    companion object {

        /**
         * 传单个股票查看
         * */
        @JvmStatic
        fun startActivity(context: Context, stock: Stock?) {
            startActivity(context, stock, false)
        }

        /**
         * 传单个股票查看
         * */
        @JvmStatic
        fun startActivity(context: Context, stock: Stock?, fromQuotePort: Boolean, openDraw: Boolean = false) {
            // A null stock opens nothing.
            if (stock == null) return
            val intent = Intent(context, StockDetailLandActivity::class.java)
            intent.putExtra("key_stock", stock)
            intent.putExtra("KEY_QUOTE_PORT", fromQuotePort)
            intent.putExtra("key_open_draw", openDraw)
            context.startActivity(intent)
        }

        /**
         * 传股票列表查看，同步显示其他股票
         * */
        @JvmStatic
        fun startActivity(context: Context, stocks: ArrayList<String>?, position: Int) {
            startActivity(context, stocks, position, false)
        }

        /**
         * 传股票列表查看，同步显示其他股票
         * */
        @JvmStatic
        fun startActivity(context: Context, stocks: ArrayList<String>?, position: Int, isLandSource: Boolean) {
            // Packs the list under the keys initBaseData reads, then goes through the bundle
            // overload.
            val bundle = Bundle().apply {
                putStringArrayList("key_stocks", stocks)
                putInt("key_position", position)
                putBoolean("key_source", isLandSource)
            }
            startActivity(context, bundle)
        }

        /**
         * @param bundle { key_stocks: 股票id列表, key_position:当前点击的股票代码的Int位置 }
         * */
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle) {
            startActivity(context, bundle, false)
        }

        /**
         * @param bundle { key_stocks: 股票id列表, key_position:当前点击的股票代码的Int位置 }
         * */
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle, fromQuotePort: Boolean, openDraw: Boolean = false) {
            val intent = Intent(context, StockDetailLandActivity::class.java)
            // Copies every bundle extra, then sets fromQuotePort and openDraw, replacing any
            // same-named entries.
            intent.putExtras(bundle)
            intent.putExtra("KEY_QUOTE_PORT", fromQuotePort)
            intent.putExtra("key_open_draw", openDraw)
            context.startActivity(intent)
        }
    }

}

/*
 * Shows a landscape quote screen for one stock. It watches a realtime quote stream, fills a header
 * of price, change and volume figures from each update, and drives a chart container with
 * crosshair readouts and a shape-drawing mode. getBundleData builds the stock from the fragment
 * arguments, and initBaseView wires the chart, draw-tool and no-permission listeners. onResume and
 * onPause start and stop the quote subscription through getQuoteData and dispose. The quote level
 * read from the user's permissions decides whether push subscription stays on and how often data
 * is refetched, while a main-looper Handler hides drawing tips two seconds after they appear.
 */
package com.fentalor.stock.cryptos

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockDetailLandBinding
import com.fentalor.stock.databinding.LayoutStockQuoteNoPermissionBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.LoginUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.shape.Shape
import com.yx.basic.base.BaseApplication
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.ui.util.DialogHelper
import lantedor.DrawStatus
import com.jakewharton.rxbinding4.view.clicks
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.Unit
import app.util2.AppUtils2
import util.NetworkUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Binds FragmentStockDetailLandBinding and answers the IDetailLandView queries by handing them to
 * the chart container.
 */
class StockDetailLandFragment : BaseBindFragment<FragmentStockDetailLandBinding>(), IDetailLandView {

    /**
     * Runs on the main looper, so the delayed messages may touch views directly. MSG_FINISHED
     * swaps the completion banner back to the step text, and MSG_OUTSIDE swaps the outside-tap tip
     * back to the shape name and step text. onDestroyView removes both, so a pending tip never
     * fires after the view is gone.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_FINISHED -> {
                    mViewBinding.drawTipLayout.visibility = View.GONE
                    mViewBinding.stepTv.visibility = View.VISIBLE
                }
                MSG_OUTSIDE -> {
                    mViewBinding.outsideTipTv.visibility = View.GONE
                    mViewBinding.shapeNameTv.visibility = View.VISIBLE
                    mViewBinding.stepTv.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handle of the running quote subscription, stored in onSubscribe and cancelled by dispose().
     */
    private var mQuoteDisposable: Disposable? = null
    private var stock: Stock? = null
    private var mQuoteInfo: QuoteInfo? = null
    /**
     * Read from the arguments with -1 as the default, and passed to the chart's setTabIndex.
     */
    private var usGearType: Int? = -1
    private var noPermissionBinding: LayoutStockQuoteNoPermissionBinding? = null

    /**
     * 行情权限等级
     */
    private var mQuoteLevel = 0
    /**
     * When true, initBaseView opens the shape selection list as soon as the view is set up.
     */
    private var openDraw = false

    /**
     * Disposes and clears the handle only while it is still active. A handle that is already
     * disposed stays referenced until the next subscription overwrites it.
     */
    private fun dispose() {
        if (mQuoteDisposable != null && !mQuoteDisposable!!.isDisposed) {
            mQuoteDisposable!!.dispose()
            mQuoteDisposable = null
        }
    }

    /**
     * 获取行情数据
     */
    internal fun getQuoteData() {
        // Does nothing without a stock id. Otherwise it cancels the previous subscription first,
        // so only one stream is watched at a time.
        if (stock != null && !TextUtils.isEmpty(stock!!.id)) {
            dispose()
            // A low ADR is forced to level 0; other stocks take the user's permission for their
            // market. FX stocks are then always raised to level 2.
            mQuoteLevel = if (stock?.isLowAdr == true) {
                0
            } else {
                SingleManager.getUserInfo().getQuotePermission(stock!!.market)
            }

            if (stock?.isFXStock == true) {
                mQuoteLevel = 2
            }

            // The stream is built with the level and with whether the level is at least 2.
            val stream = QuoteManager.buildRealtimeStream(stock, 0, mQuoteLevel >= 2, "rt", mQuoteLevel)
            // Picks the refresh frequency and whether push stays on. Level 2 or higher on a
            // non-grey stock keeps push with quotesResendFreq. A grey stock at that level turns
            // push off and uses delayQuoteRealtimeFreq. Level 1 turns push off with frequency 0,
            // and level 0 turns push off with delayQuoteRealtimeFreq. Example: level 1 gives
            // setSubscribeEnable(false) and freq 0.
            val freq: Int = when {
                mQuoteLevel >= 2 -> {
                    if (stock?.isGrey_flag == true) {
                        stream.setSubscribeEnable(false)
                        GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
                    } else {
                        GlobalSettingManager.getInstance().quotesResendFreq
                    }
                }
                mQuoteLevel == 1 -> {
                    stream.setSubscribeEnable(false)
                    0
                }
                else -> {
                    stream.setSubscribeEnable(false)
                    GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
                }
            }
            getRealtimeQuoteData(stream, freq)
        }
    }

    /**
     * The first filter runs before the main-thread switch. It logs subscribe responses and lets
     * only data-source emissions through. After observeOn, the second filter logs errors and drops
     * any emission that did not succeed. The observer then updates state and views on the main
     * thread.
     */
    private fun getRealtimeQuoteData(stream: RealtimeStream, freq: Int) {
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { realtimeStream ->
                if (realtimeStream.isSubscribeSource) {
                    AppLogger.logVerbose(
                        TAG,
                        "RealtimeStream subscribe response"
                    )
                }
                realtimeStream.isDataSource
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { realtimeStream ->
                if (realtimeStream.error != null) {
                    AppLogger.logVerbose(
                        TAG,
                        "receive SeltaLixStream error:" + realtimeStream.error
                    )
                    // A toast appears only when the device has no network; any other error is just
                    // logged and the emission is dropped.
                    if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                        DialogHelper.showErrorToastNow(getString(R.string.network_error))
                    }
                }
                realtimeStream.isSuccessed
            }
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)

                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeping the handle lets dispose(), called from onPause and getQuoteData,
                    // cancel this subscription.
                    mQuoteDisposable = d
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    AppLogger.logVerbose(TAG, "receive RealtimeStream:" + realtimeStream)
                    // A request response replaces both the quote info and the stock, so the stock
                    // flags read below come from the response. It also feeds the crosshair panel
                    // and the chart, starting tick data with the market status, or 0 when that is
                    // missing.
                    if (realtimeStream.isRequestSource) {
                        mQuoteInfo = realtimeStream.singleInfo
                        stock = mQuoteInfo?.stock
                        AppLogger.logVerbose(TAG, "receive request RealtimeStream:" + mQuoteInfo)
                        mViewBinding.crossContainer.attachStock(mQuoteInfo)
                        mViewBinding.chatContainer.setQuoteInfo(mQuoteInfo)
                        mViewBinding.chatContainer.initTickDataOnce(mQuoteInfo?.market_status_info?.status ?: 0)
                        // Resubscribes in two cases: when a grey-flagged stock returns a
                        // subscribe-marked response, or when a low ADR arrives while the level is
                        // non-zero. The rerun recomputes the level from the new flags. A low ADR,
                        // for example, drops to level 0, and push is switched off.
                        if ((stock?.isGrey_flag == true && realtimeStream.isSubscribe)
                            || (stock?.isLowAdr == true && mQuoteLevel != 0)
                        ) {
                            getQuoteData()
                        }
                    } else if (realtimeStream.isPushSource) {
                        AppLogger.logVerbose(
                            TAG,
                            "receive push RealtimeStream:" + realtimeStream.singleInfo
                        )
                        mQuoteInfo = realtimeStream.singleInfo
                        mViewBinding.chatContainer.setQuoteInfo(mQuoteInfo)
                    }
                    // Builds the header status line as "status time zone". US stocks and US
                    // options get the stock_time_us string, FX gets GMT, cryptos get UTC, and
                    // every other stock gets an empty zone.
                    val status: String = mQuoteInfo.getStockStatusText()
                    val time: String = mQuoteInfo.getStockTimeText()
                    val timeZone: String =
                        if (QuoteUtil.isUsMarket(mQuoteInfo) || QuoteUtil.isUsOptionMarket(mQuoteInfo)) {
                            getString(R.string.stock_time_us)
                        } else if (stock?.isFXStock == true) {
                            "GMT"
                        } else if (stock?.isCryptosCoin == true) {
                            "UTC"
                        } else {
                            ""
                        }

                    mViewBinding.header.statusTv.text = String.format(
                        "%s %s %s", status, time, timeZone
                    )
                    // The header is refreshed after every successful emission, whether it came
                    // from a request or a push.
                    setHandicapData(mQuoteInfo)
                }
            })
    }

    /**
     * Leaves the header untouched when the info or its quote_data is null.
     */
    private fun setHandicapData(info: QuoteInfo?) {
        if (info != null && info.quote_data != null) {
            val stock = info.stock
            stock?.let { stock ->
                updateStock(stock, mViewBinding.header.tvStockName)
            }
            val data = info.quote_data
            // 现价
            mViewBinding.header.priceTv.apply {
                text = QuoteUtil.getNowPriceText(info)
                setTextColor(QuoteUtil.getPriceTextColor(info))
            }
            // A rise icon shows when change is above 0 and a fall icon when it is below 0; no icon
            // shows when change is exactly 0.
            var changeDrawable: Drawable? = null
            if (data.change > 0) {
                changeDrawable = StockUtils.getPriceRiseIcon()
            } else if (data.change < 0) {
                changeDrawable = StockUtils.getPriceFallIcon()
            }
            // 涨跌
            mViewBinding.header.changeTv.apply {
                // A US index without level-2 index permission shows "--" here, in the change ratio
                // and in the volume value.
                text = if (stock.isUSIndex && SingleManager.getUserInfo().usIndexQuotePermission != 2) {
                    "--"
                } else {
                    QuoteUtil.getChangeTextWithSign(info)
                }
                setTextColor(QuoteUtil.getPriceTextColor(info))
                setCompoundDrawablesWithIntrinsicBounds(changeDrawable, null, null, null)
            }
            // 涨跌幅
            mViewBinding.header.rocTv.apply {
                text = if (stock.isUSIndex && SingleManager.getUserInfo().usIndexQuotePermission != 2) {
                    "--"
                } else {
                    QuoteUtil.getRocTextWithSign(info)
                }
                setTextColor(QuoteUtil.getRocTextColor(info))
            }
            // 开盘
            mViewBinding.header.openTv.apply {
                // Open, high and low are coloured by their difference from the previous close, and
                // a zero value counts as no difference. Example: open 10.5 with a previous close
                // of 10.0 passes +0.5.
                text = AppUtils2.formatOrDash(info.price_base, data.open)
                setTextColor(
                    QuoteUtil.getQuoteTextColor(
                        if (AppUtils2.isZero(data.open)) 0.0 else data.open - data.pclose
                    )
                )
            }
            // 昨收
            mViewBinding.header.prevCloseTv.apply {
                text = AppUtils2.formatOrDash(info.price_base, data.pclose)
            }
            // 最高
            mViewBinding.header.highTv.apply {
                text = AppUtils2.formatOrDash(info.price_base, data.high)
                setTextColor(
                    QuoteUtil.getQuoteTextColor(
                        if (AppUtils2.isZero(data.high)) 0.0 else data.high - data.pclose
                    )
                )
            }
            // 最低
            mViewBinding.header.lowTv.apply {
                text = AppUtils2.formatOrDash(info.price_base, data.low)
                setTextColor(
                    QuoteUtil.getQuoteTextColor(
                        if (AppUtils2.isZero(data.low)) 0.0 else data.low - data.pclose
                    )
                )
            }
            // 成交额或者成交量
            stock?.apply {
                // First resets the labels to trade sum and volume and makes them visible, then
                // overrides them per market. For markets not matched below, the value texts are
                // left as they were.
                mViewBinding.header.label1Tv.visibility = View.VISIBLE
                mViewBinding.header.value2Tv.visibility = View.VISIBLE
                mViewBinding.header.label1Tv.setText(R.string.stock_detail_sum_trade)
                mViewBinding.header.label2Tv.setText(R.string.stock_detail_vol)
                // For US stocks and options, an index shows the volume-ratio label with the ratio
                // in value2; any other stock shows the amount in value2. value1 shows the volume,
                // or "--" for a US index without permission.
                if (isUSStock || isUSStockOpt) {
                    // 美股/美股期权 成交额/量比，成交量(有权限)/量比, 成交量(无权限)/--
                    if (isIndexStock) {
                        mViewBinding.header.label1Tv.setText(R.string.stock_detail_vol_ratio)
                        mViewBinding.header.value2Tv.text = QuoteUtil.getVolumeRatioText(info)
                    } else {
                        mViewBinding.header.value2Tv.text = QuoteUtil.getAmountText(info)
                    }
                    mViewBinding.header.value1Tv.text =
                        if (stock.isUSIndex && SingleManager.getUserInfo().usIndexQuotePermission != 2) {
                            "--"
                        } else {
                            QuoteUtil.getStockVolumeText(info)
                        }
                } else if (isHKStock) {
                    // 港股 成交额/
                    if (isIndexStock) {
                        // A Hong Kong index shows only its amount: it relabels label2, puts the
                        // amount in value1 and hides label1 and value2.
                        mViewBinding.header.label2Tv.setText(R.string.stock_detail_sum_trade)
                        mViewBinding.header.value1Tv.text = QuoteUtil.getAmountText(info)
                        mViewBinding.header.label1Tv.visibility = View.INVISIBLE
                        mViewBinding.header.value2Tv.visibility = View.INVISIBLE
                    } else {
                        mViewBinding.header.value1Tv.text = QuoteUtil.getStockVolumeText(info)
                        mViewBinding.header.value2Tv.text = QuoteUtil.getAmountText(info)
                    }
                } else if (isHSStock) {
                    // 沪深 成交量/成交额
                    mViewBinding.header.value1Tv.text = QuoteUtil.getStockVolumeText(info)
                    mViewBinding.header.value2Tv.text = QuoteUtil.getAmountText(info)
                } else if (isSGStock) {
                    // 新加坡 成交量/成交额
                    mViewBinding.header.value1Tv.text = QuoteUtil.getStockVolumeText(info)
                    mViewBinding.header.value2Tv.text = QuoteUtil.getAmountText(info)
                }
            }
        }
    }

    /**
     * Shows the overlay only for a US index when the user's index permission is not 2. The tip and
     * button texts come from the first matching case: a logged-in user who has not confirmed the
     * statement, then no opened account, then a kicked-out permission. If none matches, the
     * earlier texts stay. The first time the stub is made visible it inflates, which runs the
     * inflate listener and sets noPermissionBinding.
     */
    internal fun showNoPermissionLayoutIfNeed() {
        if (stock?.isUSIndex == true && SingleManager.getUserInfo().usIndexQuotePermission != 2) {
            mViewBinding.noPermissionLayout.visibility = View.VISIBLE
            if (!SingleManager.getUserInfo().isConfirmQuoteStatement && SingleManager.getUserInfo().isLogin) {
                noPermissionBinding?.permissionTipTv?.text =
                    ResUtils.getString(R.string.quote_declare_tips)
                noPermissionBinding?.permissionButton?.text =
                    ResUtils.getString(R.string.quote_declare)
            } else if (!SingleManager.getUserInfo().isOpenedAccount) {
                noPermissionBinding?.permissionTipTv?.text =
                    ResUtils.getString(R.string.us_index_quote_open_account_tip)
                noPermissionBinding?.permissionButton?.text =
                    ResUtils.getString(R.string.open_account)
            } else if (SingleManager.getUserInfo().isUsIndexPermissionKickOut) {
                noPermissionBinding?.permissionTipTv?.text =
                    ResUtils.getString(R.string.permission_msg_short)
                noPermissionBinding?.permissionButton?.text =
                    ResUtils.getString(R.string.get_permission)
            }
        } else {
            mViewBinding.noPermissionLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the index from the chart container.
     */
    override fun getTsIndex(): Int = mViewBinding.chatContainer.tsIndex

    /**
     * Reads the current tab from the chart container.
     */
    override fun getChartTab(): Int = mViewBinding.chatContainer.currentTab

    override fun resetChipDistribution() {
        // Sets a static flag on ChartsLandLayout, so it applies to every instance and not just
        // this fragment's chart.
        ChartsLandLayout.sIsChipClosed = true
    }

    /**
     * Uses "--" for any empty name, code or market. Options show the name only, FX shows
     * "name(code)", and every other stock shows "name(code.MARKET)". Example: name A, code 00700
     * and market hk give "A(00700.HK)".
     */
    private fun updateStock(stock: Stock, view: TextView) {
        val name = if (TextUtils.isEmpty(stock.name)) "--" else stock.name
        val code = if (TextUtils.isEmpty(stock.code)) "--" else stock.code
        val market =
            if (TextUtils.isEmpty(stock.market)) "--" else stock.market
        val s = if (stock.isUSStockOpt) {
            name
        } else if (stock.isFXStock) {
            "$name($code)"
        } else {
            String.format("%s(%s.%s)", name, code, market.uppercase(Locale.getDefault()))
        }
        view.text = s
        view.setOnClickListener {
            // Opens the full text in a dialog only when the first line is ellipsized. The layout
            // is null until the view has been laid out, so clicks before that do nothing.
            if (view.layout != null && view.layout.getEllipsisCount(0) != 0) {
                DialogHelper.showMessageWithCallback(
                    mActivity,
                    view.text,
                    null
                )
            }
        }
    }

    /**
     * Builds the stock from the market and code arguments and falls back to a fixed default stock
     * when Stock.newStock returns null.
     */
    override fun getBundleData() {
        super.getBundleData()
        val marketCode = arguments?.getString("KEY_MARKET")
        val secuCode = arguments?.getString("KEY_CODE")
        usGearType = arguments?.getInt("key_us_gear_type", -1)
        openDraw = arguments?.getBoolean("key_open_draw") ?: false
        stock = Stock.newStock(marketCode, secuCode) ?: Stock.newStock("hk00700")
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.chatContainer.attachStock(stock)
        // The chart tab comes from the saved key_chart_type setting, defaulting to 0, together
        // with the gear type from the arguments.
        mViewBinding.chatContainer.setTabIndex(
            SettingsCache.getSettings().getInt("key_chart_type", 0),
            usGearType ?: -1
        )
        // The crosshair panel is shown with the node's data for a non-null node and hidden when
        // the node is null, which happens when the crosshair ends.
        mViewBinding.chatContainer.setCrossCallBack(object : BaseChartsLayout.CrossCallBack {

            override fun onCrossTimeMoved(node: SeltaLixNode?, index: Int) {
                node?.let {
                    if (mViewBinding.crossContainer.visibility != View.VISIBLE) {
                        mViewBinding.crossContainer.visibility = View.VISIBLE
                    }
                    mViewBinding.crossContainer.setCrossSeltaLixData(node, index)
                } ?: run {
                    mViewBinding.crossContainer.visibility = View.GONE
                }
            }

            override fun onCrossKlineMoved(node: KLineNode?, index: Int) {
                node?.let {
                    if (mViewBinding.crossContainer.visibility != View.VISIBLE) {
                        mViewBinding.crossContainer.visibility = View.VISIBLE
                    }
                    mViewBinding.crossContainer.setCrossKlineData(node, index)
                } ?: run {
                    mViewBinding.crossContainer.visibility = View.GONE
                }
            }
        })

        mViewBinding.chatContainer.setDrawToolsLayout(mViewBinding.drawTools)

        // Choosing a shape first cancels any pending tip messages, so an older delay cannot hide
        // the new tip. It then shows the tip and tools, hides the previous/next controls and
        // clears the lock. It applies the tools' current config to the shape type and disables
        // taps on the stock name while drawing.
        mViewBinding.chatContainer.setOnSelectShapeListener(object : ChartsLandLayout.OnSelectShapeListener {
            override fun onSelectShape(shape: ShapeSelectorLayout.Shape) {
                mHandler.removeMessages(MSG_OUTSIDE)
                mHandler.removeMessages(MSG_FINISHED)
                setDrawTipVisibility(View.VISIBLE)
                updateDrawStatus(
                    ResUtils.getString(R.string.has_select)
                            + shape.text,
                    shape.progressText
                )
                (mActivity as? StockDetailLandActivity)?.setPreNextLayoutVisibility(View.GONE)
                mViewBinding.drawTools.clearLock()
                mViewBinding.drawTools.applyConfig(mViewBinding.drawTools.drawConfig, shape.type)
                mViewBinding.header.tvStockName.isEnabled = false
            }

            // Leaving shape selection reverses the visibility changes and re-enables the stock
            // name.
            override fun onExit() {
                setDrawTipVisibility(View.GONE)
                (mActivity as? StockDetailLandActivity)?.setPreNextLayoutVisibility(View.VISIBLE)
                mViewBinding.header.tvStockName.isEnabled = true
            }
        })

        mViewBinding.chatContainer.setOnDrawStatusChangeListener(object : KLineView.OnDrawStatusChangeListener {
            // Replaces the shape name and step text with the tip for 2000 ms. A repeat tip
            // restarts the timer because the pending message is removed first.
            override fun outside(tipText: String) {
                mViewBinding.outsideTipTv.text = tipText
                mViewBinding.outsideTipTv.visibility = View.VISIBLE
                mViewBinding.shapeNameTv.visibility = View.GONE
                mViewBinding.stepTv.visibility = View.GONE
                mHandler.removeMessages(MSG_OUTSIDE)
                mHandler.sendEmptyMessageDelayed(MSG_OUTSIDE, 2000L)
            }

            override fun onDrawStatusChange(drawStatus: DrawStatus, shape: Shape?) {
                // In the idle status the tools stay visible and the tabs stay disabled, and a
                // given shape's own config is loaded into the tools. A finished, added shape shows
                // the completed text, schedules MSG_FINISHED in 2000 ms and cancels any pending
                // outside tip.
                if (drawStatus == DrawStatus.IdleStatus) {
                    mViewBinding.drawTools.visibility = View.VISIBLE
                    if (shape != null) {
                        mViewBinding.drawTools.applyConfig(shape.drawConfig, shape.drawType)
                        mViewBinding.drawTools.setToolsEnabled(true)
                    }
                    mViewBinding.chatContainer.setTabLayoutEnable(false)
                    (mActivity as? StockDetailLandActivity)?.setPreNextLayoutVisibility(View.GONE)
                    mViewBinding.header.tvStockName.isEnabled = false

                    if (shape?.isDrawDone == true && shape.isAdd()) {
                        mViewBinding.stepTv.visibility = View.GONE
                        mViewBinding.shapeNameTv.visibility = View.VISIBLE
                        mViewBinding.outsideTipTv.visibility = View.GONE
                        updateDrawStatus(
                            ResUtils.getString(R.string.completed),
                            ""
                        )
                        mViewBinding.drawTools.setToolsEnabled(true)
                        mHandler.sendEmptyMessageDelayed(MSG_FINISHED, 2000L)
                        mHandler.removeMessages(MSG_OUTSIDE)
                    }
                } else if (drawStatus == DrawStatus.ActiveStatus) {
                    // In the active status the step line shows placed points over the shape's
                    // maximum. Example: 2 of 3 points placed gives "2/3".
                    mViewBinding.outsideTipTv.visibility = View.GONE
                    mViewBinding.shapeNameTv.visibility = View.VISIBLE
                    mViewBinding.stepTv.visibility = View.VISIBLE
                    updateDrawStatus(
                        mViewBinding.shapeNameTv.text.toString(),
                        String.format(
                            ResUtils.getString(R.string.click_point_to_draw),
                            shape!!.maxPoint(),
                            shape.points.size.toString() + "/" + shape.maxPoint()
                        )
                    )
                } else if (drawStatus == DrawStatus.PendingStatus) {
                    // The pending status ends drawing: it hides the tips and tools and re-enables
                    // the tabs, the previous/next controls and the stock name.
                    setDrawTipVisibility(View.GONE)
                    mViewBinding.drawTools.visibility = View.GONE
                    mViewBinding.chatContainer.setTabLayoutEnable(true)
                    (mActivity as? StockDetailLandActivity)?.setPreNextLayoutVisibility(View.VISIBLE)
                    mViewBinding.header.tvStockName.isEnabled = true
                }
            }

        })
        if (openDraw) {
            mViewBinding.chatContainer.showShapeSelectList()
        }

        // Binds the no-permission layout when the stub inflates and sets its image.
        mViewBinding.noPermissionLayout.setOnInflateListener { _, inflated ->
            noPermissionBinding = LayoutStockQuoteNoPermissionBinding.bind(inflated).apply {
                permissionImage.setImageResource(R.drawable.bg_stock_quote_land_no_permission)
            }

            noPermissionBinding?.permissionImage?.setOnClickListener {
            }

            // Button clicks are throttled to the first one in each 500 ms. The action follows the
            // first unmet condition: login, then statement confirmation with a user refresh and
            // layout recheck on result, then opening an account. A kicked-out permission refreshes
            // the user, rechecks the layout and refetches quotes.
            noPermissionBinding?.permissionButton?.let { it.clicks() }
                ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
                ?.subscribe(object : NextObserver<Unit>() {
                    override fun onNext(t: Unit) {
                        super.onNext(t)

                        if (!SingleManager.getUserInfo().isLogin) {
                            LoginActivity.start(mActivity)
                        } else if (!SingleManager.getUserInfo().isConfirmQuoteStatement) {
                            UsQuoteStatementActivity.startForResult(
                                requireActivity()
                            ) { _, _, _, _ ->
                                LoginUtils.refreshUserInfoWithLoading(
                                    requireActivity(),
                                    true,
                                    bindToLifecycle()
                                ) {
                                    showNoPermissionLayoutIfNeed()
                                }
                            }
                        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
                            OpenAccountActivity.startOpenAccount(BaseApplication.getCurrentActivity())
                        } else if (SingleManager.getUserInfo().isUsIndexPermissionKickOut) {
                            LoginUtils.refreshUserInfoWithLoading(
                                mActivity,
                                true,
                                bindToLifecycle()
                            ) {
                                showNoPermissionLayoutIfNeed()
                                getQuoteData()
                            }
                        }
                    }
                })
        }

        // Every draw-tool action is forwarded to the chart container, which applies it to the
        // drawn shapes.
        mViewBinding.drawTools.onToolsSelectListener = (object : DrawToolsLayout.OnToolsSelectListener {
            override fun onEditText() {
                mViewBinding.chatContainer.onEditText()
            }

            override fun onDelete() {
                mViewBinding.chatContainer.onDelete()
            }

            override fun onMagnet(config: DrawConfig) {
                mViewBinding.chatContainer.onMagnet(config)
            }

            override fun onLock(config: DrawConfig) {
                mViewBinding.chatContainer.onLock(config)
            }

            override fun onColorSelect(config: DrawConfig) {
                mViewBinding.chatContainer.onColorSelect(config)
            }

            override fun onLineStyleSelect(config: DrawConfig) {
                mViewBinding.chatContainer.onLineStyleSelect(config)
            }
        })

        // Lets the tools panel be dragged by its handle.
        mViewBinding.dragLayout.attachDragListener(mViewBinding.drawTools.getDragIv())

    }

    /**
     * Pending tip messages are removed before the view goes away, and the chart config is saved
     * while the binding still exists.
     */
    override fun onDestroyView() {
        mHandler.removeMessages(MSG_FINISHED)
        mHandler.removeMessages(MSG_OUTSIDE)
        saveKlineConfig()
        super.onDestroyView()
    }

    /**
     * Stops the quote subscription while paused; onResume starts a new one.
     */
    override fun onPause() {
        super.onPause()
        dispose()
        mViewBinding.chatContainer.onPause()
    }

    override fun onResume() {
        super.onResume()
        getQuoteData()
        mViewBinding.chatContainer.onResume()
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

        // Rechecks the permission overlay each time the fragment becomes visible.
        if (visible) {
            showNoPermissionLayoutIfNeed()
        }
    }

    override fun saveKlineConfig() {
        mViewBinding.chatContainer.saveConfig()
    }

    fun showShapeSelectList() {
        mViewBinding.chatContainer.showShapeSelectList()
    }

    fun updateDrawStatus(name: String, stepText: String) {
        mViewBinding.shapeNameTv.text = name
        mViewBinding.stepTv.text = stepText
    }

    /**
     * The tip layout and the tools panel are always shown or hidden together.
     */
    fun setDrawTipVisibility(visibility: Int) {
        mViewBinding.drawTipLayout.visibility = visibility
        mViewBinding.drawTools.visibility = visibility
    }

    companion object {
        /**
         * Message codes handled by mHandler.
         */
        private const val MSG_FINISHED = 1
        private const val MSG_OUTSIDE = 2
    }
}

/*
 * Shows a cryptocurrency chart on a portrait quote screen, using one K-line view for both
 * time-share and candle displays, chosen by a tab bar. onRefreshKLine restores the saved tab and
 * display options. switchChartTab hands the tab to the parent's switchTab, and the show methods
 * configure mKLineView before any data is requested. fillDataToSeltaLixView picks the watch mode
 * from the user's quote permission, and getKlineMinData draws each successful result on the main
 * thread. Only one watch is live at a time: its Disposable is kept in mDisposable, and dispose()
 * runs before each new request.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.stream.KLineStream

import app.setting.GlobalSettingManager

import kline.settings.KlineCoreSettings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

class CryptosChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StockChartView(context, attrs) {

    /**
     * Watches stream at freq and feeds the results into mKLineView. Items that are not from the
     * data source are dropped before the switch to the main thread. Failed items are logged and
     * dropped on the main thread, and they show the error state only when showStatus is true.
     */
    private fun getKlineMinData(
        showStatus: Boolean, stream: KLineStream,
        freq: Int,
    ) {
        // Cancels the previous watch so that two streams never write into mKLineView at once. The
        // handle of the new watch is stored in onSubscribe, so the next call can cancel it in
        // turn.
        this.dispose()
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { kLineStream: KLineStream ->  // 如果不是数据源的数据丢弃掉
                kLineStream.isDataSource
            }.observeOn(AndroidSchedulers.mainThread())
            .filter { kLineStream: KLineStream ->
                if (!kLineStream.isSuccessed) {
                    AppLogger.logError(TAG, "K线api错误" + kLineStream.error)
                    if (showStatus) {
                        showError()
                    }
                }
                kLineStream.isSuccessed
            }
            .subscribe(object : NextObserver<KLineStream>() {
                // An error that ends the stream is only logged and followed by showSuccess. The
                // error state is left to failed items caught by the filter above.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    AppLogger.logError(
                        TAG,
                        t.localizedMessage
                    )
                    showSuccess()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable = d
                }

                override fun onNext(kLineStream: KLineStream) {
                    super.onNext(kLineStream)
                    // Only the request-source result is kept as mKLineStream, while every
                    // successful item is drawn.
                    if (kLineStream.isRequestSource) {
                        mKLineStream = kLineStream
                    }
                    mKLineView.addKLineData(kLineStream)
                    showSuccess()
                }
            })
    }

    private fun switchChartTab(tab: Int) {
        switchChartTab(tab, true)
    }

    /**
     * Does nothing if mStock is null or has an empty id. The permission level for the stock's
     * market picks the mode. Level 0 watches without subscription at delayKlineFreq, and level 1
     * watches without subscription at frequency 0. Level 2 or above, or any grey-flagged stock,
     * watches with subscription at quotesResendFreq. For example, level 1 on a non-grey stock ends
     * in getKlineMinData(showStatus, stream, 0).
     */
    override fun fillDataToSeltaLixView(type: Int, index: Int, showStatus: Boolean) {
        if (mStock != null
            && !TextUtils.isEmpty(mStock.getId())
        ) {
            dispose()
            if (showStatus)
                showLoading()
            AppLogger.logInfo(TAG, "请求分时数据")
            val level = SingleManager.getUserInfo()
                .getQuotePermission(mStock.market)
            if (level < 2 && !mStock.isGrey_flag) {
                val stream = QuoteManager.buildKLineStream(
                    mStock,
                    mKLineView.kLineType,
                    0,
                    mKLineView.beginNodeTime,
                    1440,
                    level
                )
                // A level below 0 also passes the check above but matches neither branch. The
                // stream is then built and never watched, after the earlier watch has already been
                // disposed.
                when (level) {
                    0 -> {
                        stream.isSubscribeEnable = false
                        getKlineMinData(
                            showStatus,
                            stream, GlobalSettingManager.getInstance().delayKlineFreq
                        )
                    }
                    1 -> {
                        stream.isSubscribeEnable = false
                        getKlineMinData(showStatus, stream, 0)
                    }
                }
            } else {
                val kLineStream =
                    QuoteManager.buildKLineStream(
                        mStock,
                        mKLineView.kLineType,
                        0,
                        mKLineView.beginNodeTime,
                        1440, level
                    )
                kLineStream.isSubscribeEnable = true
                getKlineMinData(
                    showStatus, kLineStream,
                    GlobalSettingManager.getInstance().quotesResendFreq
                )
            }
        }
    }

    override fun init(context: Context) {
        super.init(context)
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(
            mKLineView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mTabLayout.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The position is saved before switching, so onRefreshKLine restores it on the
                // next refresh. This path always shows the loading status.
                SettingsCache.getSettings()
                    .putInt(
                        "key_chart_type",
                        position
                    )
                switchChartTab(position)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Stocks that are not crypto coins leave the tab and display options untouched.
     */
    override fun onRefreshKLine(showStatus: Boolean) {
        if (!mStock.isCryptosCoin) {
            return
        }
        var tab = SettingsCache.getSettings()
            .getInt(
                "key_chart_type",
                0
            )
        // A saved tab at or past the tab count clears the highlighted tab but is still passed on
        // unchanged. For example, with 3 tabs a saved 5 sets currentTab to -1 and calls
        // switchChartTab(5, showStatus). A negative saved value becomes 0.
        if (tab >= mTabLayout.tabCount) {
            mTabLayout.currentTab = -1
        } else {
            if (tab < 0) {
                tab = 0
            }
            mTabLayout.currentTab = tab
        }
        switchChartTab(tab, showStatus)
        // Each line option defaults to shown, and the shape defaults to 0, when nothing has been
        // stored.
        val priceLine = KlineCoreSettings.getStorage()
            .getBoolean("key_kline_price_line_open", true)
        val costLine = KlineCoreSettings.getStorage().getBoolean("key_kline_cost_line_open", true)
        val orderTarde = KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true)
        val shapeType = KlineCoreSettings.getStorage().getInt("key_shape_type", 0)
        mKLineView.setShowPriceLine(priceLine)
        mKLineView.setShowCostLine(costLine)
        mKLineView.setShowOrderTrade(orderTarde)
        mKLineView.setKLineShape(shapeType)
    }

    /**
     * Tab 0 loads the type-1 time-share view and tab 1 the type-5 one. Any other tab, including -1
     * from an out-of-range saved tab, loads candle data.
     */
    override fun refreshChartsData(clearData: Boolean, showStatus: Boolean) {
        if (clearData) {
            mKLineView.clearData()
        }
        when (mTabLayout.currentTab) {
            0 -> fillDataToSeltaLixView(
                1, true, showStatus
            )
            1 -> fillDataToSeltaLixView(
                5, true, showStatus
            )
            else -> fillDataToKLineView(showStatus, 0)
        }
    }

    /**
     * Rebuilds the container with mKLineView first and its drawing view second, so the drawing
     * layer sits on top. The configured chart and indicator types are applied before data is
     * requested, and data is loaded only when fillData is true.
     */
    override fun showKlineView(type: Int, fillData: Boolean) {
        mKLineView.clear()
        mKLineView.kLineType = type
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(
            mKLineView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mChartViewContainer.addView(
            mKLineView.drawingView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mKLineView.setStock(mStock)
        mKLineView.updateQuote(mQuoteInfo)
        mKLineView.kLineChartType = mKLineConfig.getKlineChartType()
        mKLineView.techChartType = mKLineConfig.getTechChartType()
        if (fillData) {
            fillDataToKLineView(true, 0)
        }
        mKLineView.setBtcLineMode(false, 1)
        mKLineView.setTechChartChangeEnable(true)
        mKLineView.setShowAdjustType(true)
        mStubTech.setVisibility(View.VISIBLE)
        goneTickView()
    }

    /**
     * Type 1 maps to K-line type 1 and type 5 to type 2, while any other type keeps the current
     * K-line type. The container is not rebuilt here, so the views added by an earlier
     * showKlineView stay in place.
     */
    override fun showTimeView(type: Int, fillData: Boolean) {
        mKLineView.clear()
        when (type) {
            1 -> mKLineView.kLineType = 1
            5 -> mKLineView.kLineType = 2
            else -> {
            }
        }
        mKLineView.setStock(mStock)
        mKLineView.updateQuote(mQuoteInfo)
        mKLineView.kLineChartType = ""
        mKLineView.techChartType = "volume"
        mKLineView.setBtcLineMode(true, type)
        mKLineView.setTechChartChangeEnable(false)
        mKLineView.setShowAdjustType(false)
        fillDataToSeltaLixView(type, fillData)
        mHasMore = false
        mStubTech.setVisibility(View.GONE)
        goneTickView()
    }

    /**
     * Only crypto coins reach the parent's switchTab.
     */
    private fun switchChartTab(tab: Int, showStatus: Boolean) {
        if (!mStock.isCryptosCoin) {
            return
        }
        switchTab(tab, showStatus)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_port_charts_cryptos
    }

    override fun setGreyType(@GreyType greyType: Int) {
        GreyTypeHelper.applyGreyType(this, greyType)
    }
}

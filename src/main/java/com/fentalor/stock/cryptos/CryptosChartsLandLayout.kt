/*
 * Shows the landscape cryptocurrency chart in the same way as the portrait view. The show methods
 * configure one K-line view, and fillDataToSeltaLixView picks the watch mode from quote
 * permission. getKlineMinData keeps a single live watch in mDisposable and draws each successful
 * result. The differences are these: init drops mSeltaLixView, both show methods rebuild the
 * container with the drawing layer on top, candle data is always loaded, and tab switching is
 * guarded by overriding switchTab directly.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.stream.KLineStream

import app.setting.GlobalSettingManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

class CryptosChartsLandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChartsLandLayout(context, attrs) {


    /**
     * Disposes the previous watch first. Items that are not from the data source are then dropped
     * off the main thread, and failed items are dropped on it. Failures show the error state only
     * when showStatus is true.
     */
    private fun getKlineMinData(
        showStatus: Boolean,
        stream: KLineStream,
        freq: Int,
    ) {
        dispose()
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, freq)
            .filter { kLineStream: KLineStream ->  // 如果不是数据源的数据丢弃掉

                kLineStream.isDataSource
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { kLineStream: KLineStream ->
                if (!kLineStream.isSuccessed) {
                    AppLogger.logError(TAG, "K线api错误" + kLineStream.error)
                    if (showStatus)
                        showError()
                }
                kLineStream.isSuccessed
            }
            .subscribe(object : NextObserver<KLineStream>() {

                // An error that ends the stream is logged and followed by showSuccess, not by the
                // error state.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    AppLogger.logError(
                        TAG,
                        t.localizedMessage
                    )
                    showSuccess()
                }

                // Storing the handle lets the next dispose() stop this watch before a new one
                // starts.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable = d
                }

                override fun onNext(kLineStream: KLineStream) {
                    super.onNext(kLineStream)
                    // Only the request-source result replaces mKLineStream, while every successful
                    // item is drawn.
                    if (kLineStream.isRequestSource) {
                        mKLineStream = kLineStream
                    }
                    mKLineView.addKLineData(kLineStream)
                    showSuccess()
                }
            })
    }

    /**
     * Does nothing without a stock and a non-empty id. Level 0 watches without subscription at
     * delayKlineFreq, and level 1 watches without subscription at frequency 0. Level 2 or more, or
     * a grey-flagged stock, watches with subscription at quotesResendFreq. A negative level builds
     * a stream that neither branch watches.
     */
    override fun fillDataToSeltaLixView(type: Int, index: Int, showStatus: Boolean) {
        if (mStock != null
            && !TextUtils.isEmpty(mStock.getId())
        ) {
            dispose()
            if (showStatus) showLoading()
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
        // mSeltaLixView is cleared, and the container keeps only mKLineView, which both show
        // methods reuse.
        mSeltaLixView = null
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(
            mKLineView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * There is no fillData flag here, so candle data is always requested. The quote is not pushed
     * into mKLineView in this method.
     */
    override fun showKlineView(type: Int) {
        mKLineView.clear()
        mKLineView.kLineType = type
        mKLineView.setStock(mStock)
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(
            mKLineView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The drawing view is added after the chart so that it sits on top of it.
        mChartViewContainer.addView(
            mKLineView.drawingView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mKLineView.kLineChartType = mKLineConfig.getKlineChartType()
        mKLineView.techChartType = mKLineConfig.getTechChartType()
        fillDataToKLineView(true, 0)
        mKLineView.setBtcLineMode(false, 1)
        mKLineView.setTechChartChangeEnable(true)
        mKLineView.setShowAdjustType(true)
        goneTickView()
        mTargetScroll.setVisibility(View.VISIBLE)
    }

    /**
     * Type 1 selects K-line type 1 and type 5 selects type 2, while other types keep the current
     * K-line type. The container is rebuilt as in showKlineView, so the drawing layer stays
     * present in time-share mode too.
     */
    override fun showTimeView(type: Int, fillData: Boolean) {
        mKLineView.clear()
        when (type) {
            1 -> mKLineView.kLineType = 1
            5 -> mKLineView.kLineType = 2
            else -> {
            }
        }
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
        mKLineView.kLineChartType = ""
        mKLineView.techChartType = "volume"
        mKLineView.setBtcLineMode(true, type)
        mKLineView.setTechChartChangeEnable(false)
        mKLineView.setShowAdjustType(false)
        fillDataToSeltaLixView(type, fillData)
        mHasMore = false
    }

    /**
     * Stocks that are not crypto coins ignore tab switches entirely.
     */
    override fun switchTab(tab: Int) {
        if (!mStock.isCryptosCoin) {
            return
        }
        super.switchTab(tab)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_land_charts_cryptos
    }

    override fun setGreyType(@GreyType greyType: Int) {
        GreyTypeHelper.applyGreyType(this, greyType)
    }
}

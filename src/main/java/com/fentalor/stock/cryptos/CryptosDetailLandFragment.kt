/*
 * Shows the landscape chart of one stock and keeps its header and charts current from a quote
 * stream. getBundleData builds the stock from the market and code arguments. initBaseView hands
 * that stock, the saved chart tab and the draw tools to the chart container, and routes the
 * chart's cross moves to the cross panel. Between onResume and onPause the chart runs and
 * watchQuote holds one subscription, whose results feed the chart and setHeader. The
 * IDetailLandView methods read the tab and time-share index back from the chart container.
 */
package com.fentalor.stock.cryptos

import android.text.TextUtils
import android.view.View
import com.fentalor.stock.databinding.FragmentCryptosDetailLandBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Landscape chart screen of a crypto pair: the quote header, the crypto charts with the cross
 * info, watched on the realtime stream while resumed.
 */
class CryptosDetailLandFragment : BaseBindFragment<FragmentCryptosDetailLandBinding>(), IDetailLandView {

    /**
     * Stays null until getBundleData runs; watchQuote does nothing while it is null or its id is
     * empty.
     */
    private var stock: Stock? = null
    /**
     * The single live quote subscription: set in onSubscribe, disposed before each new watch and
     * in onPause.
     */
    private var mQuoteDisposable: Disposable? = null

    override fun getBundleData() {
        super.getBundleData()
        stock = Stock.newStock(arguments?.getString("KEY_MARKET"), arguments?.getString("KEY_CODE"))
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.chatContainer.attachStock(stock)
        // The tab comes from the saved chart type, 0 if none was saved; the gear type is -1 when
        // the argument is missing or there are no arguments.
        mViewBinding.chatContainer.setTabIndex(
            SettingsCache.getSettings().getInt("key_chart_type", 0),
            arguments?.getInt("key_us_gear_type", -1) ?: -1
        )
        mViewBinding.chatContainer.setCrossCallBack(object : BaseChartsLayout.CrossCallBack {
            override fun onCrossTimeMoved(node: SeltaLixNode?, index: Int) {
                // A null node ends the cross, so the panel hides; otherwise the panel shows and
                // takes the node at that index.
                mViewBinding.crossContainer.visibility = if (node == null) View.GONE else View.VISIBLE
                node?.let { mViewBinding.crossContainer.setCrossSeltaLixData(it, index) }
            }

            override fun onCrossKlineMoved(node: KLineNode?, index: Int) {
                mViewBinding.crossContainer.visibility = if (node == null) View.GONE else View.VISIBLE
                node?.let { mViewBinding.crossContainer.setCrossKlineData(it, index) }
            }
        })
        mViewBinding.chatContainer.setDrawToolsLayout(mViewBinding.drawTools)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.chatContainer.onResume()
        watchQuote()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.chatContainer.onPause()
        // Stops quote updates while paused; the next onResume starts a fresh watch.
        mQuoteDisposable?.dispose()
    }

    /**
     * Level 2 and above subscribes to pushes; lower levels get the delayed polling.
     */
    private fun watchQuote() {
        val stock = stock ?: return
        if (TextUtils.isEmpty(stock.id)) return
        // Without this, a second call would leave two subscriptions writing to the same views.
        mQuoteDisposable?.dispose()
        val level = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // Permission level 2 or more asks for a pushed stream and uses the resend frequency; below
        // 2, e.g. level 1, the watch uses the delayed realtime frequency.
        val stream = QuoteManager.buildRealtimeStream(stock, 0, level >= 2, "rt", level)
        val freq = if (level >= 2) GlobalSettingManager.getInstance().quotesResendFreq
        else GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
        // Only successful data-source results pass, and they arrive on the main thread because
        // onNext writes to views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { it.isDataSource && it.isSuccessed }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept at subscription time so onPause can cancel the watch even before the
                    // first result arrives.
                    mQuoteDisposable = d
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    val info = realtimeStream.singleInfo
                    // Only request-source results attach the quote to the cross panel and start
                    // the tick data with the market status, using 0 when the status is missing;
                    // every passing result updates the chart and the header.
                    if (realtimeStream.isRequestSource) {
                        mViewBinding.crossContainer.attachStock(info)
                        mViewBinding.chatContainer.initTickDataOnce(info?.market_status_info?.status ?: 0)
                    }
                    mViewBinding.chatContainer.setQuoteInfo(info)
                    setHeader(info)
                }
            })
    }

    /**
     * Price, change and change rate share the price colour of the quote; the status line ends with
     * the time and a fixed UTC suffix.
     */
    private fun setHeader(info: QuoteInfo?) {
        val header = mViewBinding.llHeader
        header.tvStockName.text = getCodeMarketText(info?.stock)
        header.priceTv.text = QuoteUtil.getNowPriceText(info)
        header.priceTv.setTextColor(QuoteUtil.getPriceTextColor(info))
        header.changeTv.text = QuoteUtil.getChangeTextWithSign(info)
        header.changeTv.setTextColor(QuoteUtil.getPriceTextColor(info))
        header.rocTv.text = QuoteUtil.getRocTextWithSign(info)
        header.rocTv.setTextColor(QuoteUtil.getPriceTextColor(info))
        header.highTv.text = QuoteUtil.processHigh(info)
        header.lowTv.text = QuoteUtil.processLow(info)
        header.statusTv.text = String.format("%s %s UTC", info.getStockStatusText(), info.getStockTimeText())
    }

    override fun getTsIndex(): Int = mViewBinding.chatContainer.tsIndex

    override fun getChartTab(): Int = mViewBinding.chatContainer.currentTab

    override fun saveKlineConfig() {
        mViewBinding.chatContainer.saveConfig()
    }

    override fun resetChipDistribution() {
        // Sets a static flag on ChartsLandLayout, so it applies to that layout class as a whole,
        // not only to this page's chart.
        ChartsLandLayout.sIsChipClosed = true
    }
}

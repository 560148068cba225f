/*
 * Shows an intraday chart for the stock of the attached StockDetailViewModel, plus a CAS panel
 * when the quote calls for it. When registered as a lifecycle observer, resume starts a stream
 * from QuoteManager whose successful items are bound to timeShareView, and pause disposes that
 * stream. Along the way the state layout shows loading, error or content, and its reload action
 * requests the stream again. Quotes pushed through quoteInfoObserver show or hide and fill the CAS
 * group and are also forwarded to the chart. Tapping the chart opens StockQuoteLandActivity.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChartTraditionalBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.SeltaLixStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class StockChartTraditionalView(
    context: Context, attr: AttributeSet
) : SkinCompatConstraintLayout(context, attr), LifecycleObserver {

    private val binding = ViewStockChartTraditionalBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Handle of the current stream subscription, set in onSubscribe. onPause disposes it before
     * each new request and on lifecycle pause.
     */
    private var disposable: Disposable? = null

    /**
     * Setting it only hands the stock to the chart. No data is requested until resume or reload
     * calls getSeltaLixData.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            value?.stock?.apply {
                binding.timeShareView.setStock(this)
            }
        }

    init {
        binding.timeShareView.setOnSafeClick {
            // Inside StockDetailActivity the activity's own intent extras are passed on. Elsewhere
            // a bundle is built that holds only the view model's stock under KEY_STOCK.
            if (context is StockDetailActivity) {
                val intentExtras = (this.context as StockDetailActivity).getIntentExtras()
                StockQuoteLandActivity.startActivity(this.context, intentExtras, true, false)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("KEY_STOCK", viewModel!!.stock)
                StockQuoteLandActivity.startActivity(this.context, bundle, true, false)
            }
        }
        binding.stateLayout.setOnReloadListener {
            getSeltaLixData()
        }
    }

    /**
     * First filter in the stream. It drops every item that is not a data source, before the switch
     * to the main thread.
     */
    private object DataSourceFilter : Predicate<SeltaLixStream> {
        override fun test(seltaLixStream: SeltaLixStream): Boolean {
            return seltaLixStream.isDataSource
        }
    }

    private fun getSeltaLixData() {
        // Without a stock nothing is requested and the state layout is left as it was.
        val stock = viewModel?.stock ?: return
        binding.stateLayout.showLoading()
        val quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.market)
        val seltaLixStream = QuoteManager.buildSeltaLixStream(stock, 1, quotePermission)
        // Stays 0 for permission 1, and that value goes unchanged to beginWatchStream.
        var reqTime = 0
        // Permission 2 or higher subscribes and resends at quotesResendFreq. Permission 1 neither
        // subscribes nor sets a resend time. Lower levels poll at delaySeltalixFreq.
        if (quotePermission >= 2) {
            seltaLixStream.setSubscribeEnable(true)
            reqTime = GlobalSettingManager.getInstance().quotesResendFreq
        } else if (quotePermission == 1) {
            seltaLixStream.setSubscribeEnable(false)
        } else {
            seltaLixStream.setSubscribeEnable(false)
            reqTime = GlobalSettingManager.getInstance().delaySeltalixFreq
        }
        // Disposes any earlier subscription first, so a reload or a repeated resume does not leave
        // two streams feeding the chart.
        onPause()
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(seltaLixStream, reqTime)
            .filter(DataSourceFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(object : Predicate<SeltaLixStream> {
                override fun test(seltaLixStream: SeltaLixStream): Boolean {
                    if (seltaLixStream.isRequestSource && seltaLixStream.error != null) {
                        binding.stateLayout.showError()
                    }
                    return seltaLixStream.isSuccessed
                }
            }).subscribe(object : NextObserver<SeltaLixStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that onPause can dispose this subscription later.
                    disposable = d
                }

                override fun onNext(seltaLixStream: SeltaLixStream) {
                    super.onNext(seltaLixStream)
                    // Each successful item redraws the chart and replaces the loading or error
                    // state with content.
                    binding.timeShareView.bindSeltaLixStream(seltaLixStream)
                    binding.stateLayout.showContent()
                }
            })
    }

    private fun onPause() {
        if (disposable != null) {
            disposable!!.dispose() //取消行情的订阅
        }
    }


    /**
     * Pause and resume tie the stream to the observed lifecycle: pause disposes it and resume
     * subscribes afresh.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        getSeltaLixData()
    }

    private fun setCasData(quoteInfo: QuoteInfo) {
        // Quotes without stockData leave every panel field as it was.
        if (quoteInfo.quote_data?.stockData == null) return
        quoteInfo.market_status_info?.apply {
            // Only statuses 2 and 6 change periodLabel. Other statuses keep its current text.
            when (status) {
                2 -> {
                    binding.periodLabel.setText(R.string.cas_duration_pre)
                }

                6 -> {
                    binding.periodLabel.setText(R.string.cas_duration_after)
                }
            }
            binding.period.text = "${QuoteTextFormatter.formatCasLowerPrice(quoteInfo)}-${QuoteTextFormatter.formatCasUpperPrice(quoteInfo)}"
            binding.price.text = QuoteTextFormatter.formatCasRefPrice(quoteInfo)
            binding.iep.text = QuoteTextFormatter.formatCasIePrice(quoteInfo)
            binding.iev.text = QuoteTextFormatter.formatIeVol(quoteInfo)
            binding.imbQty.text = QuoteTextFormatter.formatImbalanceVolume(quoteInfo)
            binding.imbDirection.text = QuoteTextFormatter.formatImbalanceDirection(quoteInfo)
        }
    }

    /**
     * The CAS group is shown and filled only when isHkCasOrPosPending accepts the quote, and is
     * hidden otherwise. In both cases the chart gets every quote, null included.
     */
    val quoteInfoObserver: Observer<QuoteInfo?> = Observer { quoteInfo: com.yx.quote.domainmodel.model.quote.QuoteInfo? ->
        if (QuoteTextUtil.isHkCasOrPosPending(quoteInfo)) {
            binding.group.visibility = VISIBLE;
            setCasData(quoteInfo!!)
        } else {
            binding.group.visibility = GONE;
        }
        binding.timeShareView.updateQuote(quoteInfo)
    }

}

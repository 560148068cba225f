/*
 * Builds a Hong Kong warrant overview screen for the fixed HSI index. Each time the screen becomes
 * visible or is pulled to refresh, it cancels earlier subscriptions, merges four market and
 * warrant requests, and routes each successful response by its data type to its section view. It
 * also chains an outstanding-range query into an outstanding-ratio query and streams realtime
 * index quotes into the index and outstanding sections. The merged load and the quote stream share
 * one CompositeDisposable, cleared on hide and before each refresh. The outstanding chain is bound
 * only to fragment destruction, so clearing that set leaves it running.
 */
package com.fentalor.stock.module.quote.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fentalor.stock.databinding.FragmentWarrantOverviewBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse
import com.fentalor.stock.module.quote.api.response.WarrantAmount
import com.fentalor.stock.module.quote.api.response.WarrantCapflow
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.quote.warrant.WarrantBrokerScoreActivity
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import util.DateUtils
import app.feature.FeatureType
import app.quote.calc.QuoteTextFormatter
import com.yx.basic.common.rx.NextObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.setting.GlobalSettingManager
import tracking.EventTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.schedulers.Schedulers

class WarrantOverviewFrament : BaseBindFragment<FragmentWarrantOverviewBinding>() {

    private val marketLoader: MarketLoader by lazy { MarketLoader() }
    private val warrantLoader: WarrantLoader by lazy { WarrantLoader() }
    /**
     * Market "hk" and code "HSI" are fixed here, and sections receive them concatenated as
     * "hkHSI".
     */
    private val stock = Stock.newStock("hk", "HSI")
    /**
     * clear() disposes the current members but keeps the container usable, so refresh can add to
     * it again.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun getLayoutId() = com.fentalor.stock.R.layout.fragment_warrant_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull-to-refresh gesture runs the same path as becoming visible.
        mViewBinding.refreshLayout.setScrollListener(::onRefresh)
        mViewBinding.layoutFunctionEntrance.warrantEntry.setOnSafeClick {
            WarrantActivity.start(mActivity, null, "hk", null, 0, 4, true)
        }
        mViewBinding.layoutFunctionEntrance.brokerScoreEntry.setOnSafeClick {
            mActivity.startActivity(Intent(mActivity, WarrantBrokerScoreActivity::class.java))
        }
        // The broker-score entry stays visible unless the feature strategy reports the score
        // feature unsupported.
        if(!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_WARRANT_SCORE)) {
            mViewBinding.layoutFunctionEntrance.brokerScoreEntry.visibility = View.GONE
        }
        //认购认沽主力资金流向进入
        mViewBinding.layoutFlow.binding.vBlock.setOnSafeClick {
            WarrantNetFlowActivity.start(mActivity)
        }
    }

    /**
     * Hiding cancels the merged requests and the realtime stream so no quote updates arrive while
     * off screen.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) refresh()
        else disposables.clear()
    }

    override fun keepContentView() = true

    private fun onRefresh(refreshContent: RefreshLayout) {
        refresh()
    }

    private fun refresh() {
        // Clearing first keeps repeated refreshes from stacking duplicate streams and request
        // subscriptions.
        disposables.clear()
        loadWarrantData()
        watchRealtimeQuote()
    }

    private fun loadWarrantData() {
        val amountSource = marketLoader.queryWarrantAmount("hk")
        val capflowSource = marketLoader.queryWarrantCapflow("hk")
        val cbbcTopSource = marketLoader.queryCBBCTop(stock.getMarket(), stock.getCode(), 0)
        val warrantTopSource = warrantLoader.queryWarrantTopInfo(stock.getMarket(), stock.getCode(), 0)
        var time = 0L

        // With delayError, a failing source does not stop the others from delivering. Responses
        // render in arrival order, and the filter silently drops unsuccessful ones.
        Observable.mergeArrayDelayError(amountSource, capflowSource, cbbcTopSource, warrantTopSource)
            .compose(bindToLifecycle()).doOnSubscribe {
                // Subscribing immediately calls finishContent on the refresh layout, ending its
                // refresh state.
                showLoadingState()
            }.filter { it.isSuccess }
            .subscribe(object : NextObserver<BaseResponse<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse<*>) {
                    super.onNext(t)
                    // Dispatch is by the runtime type of data, and any other type is ignored.
                    when (t.data) {
                        is WarrantAmount -> {
                            mViewBinding.layoutWarrantOverview.setData(t.data as WarrantAmount)
                        }

                        is WarrantTopResponse -> {
                            mViewBinding.layoutWarrantSelected.bindWarrants(
                                t.data as WarrantTopResponse,
                                stock.getMarket() + stock.getCode()
                            )
                        }

                        is WarrantCapflow -> {
                            mViewBinding.layoutFlow.setData(t.data as WarrantCapflow)
                        }

                        is PearBullOutstandingResponse -> {
                            mViewBinding.layoutOutstanding.bindData(
                                (t.data as? PearBullOutstandingResponse)?.apply {
                                    // The response is flagged as index data before the outstanding
                                    // section binds it.
                                    isIndex = true
                                },
                                stock.getMarket() + stock.getCode()
                            )
                        }
                    }
                }
            })


        // This chain is not added to disposables, so hiding the screen or refreshing does not
        // cancel it. Each refresh starts another one.
        warrantLoader.getOutStandingRange(stock.getCode(), stock.getMarket())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { t ->
                time = if (t.data.date.isNullOrEmpty()) {
                    0L
                } else {
                    t.data.date!![0]
                }
                // price is 10000 divided by 10 to the power priceBase, e.g. priceBase 2 gives
                // 100.0 and priceBase 0 gives 10000.0.
                val price = 10000 / Math.pow(10.0, t.data.priceBase.toDouble())

                warrantLoader.getOutStanding(stock.getCode(), stock.getMarket(), price, time)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(it: Any) {
                    // The cast is unchecked, so a different payload type fails only when its
                    // fields are read.
                    showOutstanding(it as BaseResponse<OutStandingResponse>)
                }
                private fun showOutstanding(it: BaseResponse<OutStandingResponse>) {
                    mViewBinding.layoutOutstanding.apply {
                        setRatioVisibility(View.VISIBLE)
                        percentRatioBar.apply {
                            setLabels(
                                getString(com.fentalor.stock.R.string.warrant_type_one),
                                getString(com.fentalor.stock.R.string.warrant_type_two)
                            )
                            setBuyColor(QuoteTextFormatter.getSignColor(1.0))
                            setSellColor(QuoteTextFormatter.getSignColor(-1.0))
                            // The ratios are truncated to whole numbers before the bar splits them
                            // into its two labelled sides.
                            setAmounts(it.data.bullRatio.toLong(), it.data.bearRatio.toLong())
                        }

                        // time is reformatted from yyyyMMddHHmmss to yyyy-MM-dd for the label.
                        setUpdateDate(
                            ResUtils.getString(com.fentalor.stock.R.string.last_update_time) + ": " + DateUtils.reformatDate(
                                time.toString(),
                                "yyyyMMddHHmmss",
                                "yyyy-MM-dd"
                            )
                        )
                    }
                }
            }, {
                // Failures in the range or outstanding request are only printed, leaving the
                // outstanding section unchanged.
                it.printStackTrace()
            })
    }

    private fun watchRealtimeQuote() {
        // tier is the user's quote permission level for the "hk" market.
        val tier =
            SingleManager.getUserInfo().getQuotePermission(stock.getMarket())
        val prefs = SingleManager.getFeatureStrategy()
        // Depth is requested only above tier 1, and only when the feature strategy's isSupported
        // is false.
        val withDepth = tier > 1 && !prefs.isSupported()
        val realtimeStream = QuoteManager.buildRealtimeStream(
            stock,
            0,
            withDepth,
            tier
        )
        // Tier 0 uses the delayed-quote frequency, tier 1 uses 0, and any other tier uses the
        // resend frequency. All of these become 0 when isSupported is true.
        var socketMode = if (tier == 0) {
            GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq()
        } else if (tier != 1) {
            GlobalSettingManager.getInstance().getQuotesResendFreq()
        } else {
            0
        }
        if (prefs.isSupported()) {
            socketMode = 0
        }
        disposables.add(
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(realtimeStream, socketMode)
                .filter {
                    // Only successful emissions that come from the data source reach the UI.
                    it.isSuccessed && it.isDataSource
                }
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Any> {
                    override fun accept(it: Any) {
                        showQuote(it as RealtimeStream)
                    }

                    private fun showQuote(t: RealtimeStream) {
                        // The same single-stock info feeds both the index header and the
                        // outstanding section.
                        mViewBinding.layoutIndexDetail.setQuoteData(t.getSingleInfo())
                        mViewBinding.layoutOutstanding.setStockInfo(t.getSingleInfo())
                        // The event is tracked on every quote update, not once per visit.
                        EventTracker.track("Market-Warrants")
                    }
                },
                    {
                        it.printStackTrace()
                    })
        )
    }

    private fun showLoadingState() {
        mViewBinding.refreshLayout.finishContent()
    }

}

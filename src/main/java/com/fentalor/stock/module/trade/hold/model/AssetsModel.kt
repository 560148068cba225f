/*
 * Loads account assets for one market, then keeps the held positions current from a realtime quote
 * stream. loadAssets puts the fetched assets into the assets LiveData and calls subscribeQuotes,
 * which opens one stream for all holdings. Each pushed quote is cached by stock id and applied to
 * matching holdings, after which account totals are recomputed and posted. The market defaults to
 * "hk", so setMarket must run before loadAssets to query another one. onCleared disposes the
 * fetch, the stream and the throttle.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.setting.GlobalSettingManager
import trade.asset.applyQuote
import trade.asset.computeAccountTotals
import trade.asset.computeTodayProfit
import collection.ListUtils
import io.reactivex.rxjava3.disposables.Disposable
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class AssetsModel : ViewModel() {

    private var timerDisposable: Disposable? = null
    private var fetchDisposable: Disposable? = null
    private var streamDisposable: Disposable? = null
    /**
     * Emitter captured when the throttle observable is subscribed; each stream update calls onNext
     * on it so that reposts go through the throttle.
     */
    private var subject: Emitter<Boolean>? = null

    val loading = MutableLiveData<Boolean>()
    val assets = MutableLiveData<AccountAssetsResponse?>()
    private var market: String = "hk"

    /**
     * Latest quote per stock id. Entries are overwritten but never removed, so a holding keeps its
     * last known quote across reloads.
     */
    private val quoteInfoMap = HashMap<String, QuoteInfo>()
    /**
     * Records whether any quote has arrived for each market. Only the first holding's market is
     * ever registered as false.
     */
    private val marketReceived = mutableMapOf<String, Boolean>()

    private fun fillHoldQuotes() {
        val data = assets.value
        // The local fetched flag is set when no market is registered or no registered market is
        // still waiting.
        if (marketReceived.isEmpty() || marketReceived.count { !it.value } == 0) {
            data?.fetchQuoteDataFlagLocal = true
        }
        data?.holdInfos?.forEach { holdInfo ->
            val quote = findQuoteInfo(Stock.newStock(holdInfo.stockMarket, holdInfo.symbol))
            quote?.let {
                holdInfo.applyQuote(quote)
                holdInfo.computeTodayProfit()
            }
        }
        data?.computeAccountTotals()
        // postValue allows this to be called from threads other than the main thread.
        assets.postValue(data)
    }

    private fun cacheQuoteInfos(quotes: List<QuoteInfo>) {
        quotes.forEach {
            quoteInfoMap[it.stockId] = it
        }
    }

    private fun subscribeQuotes() {
        val holdStockList = arrayListOf<StockID>()
        assets.value?.holdInfos?.forEach {
            holdStockList.add(StockID(Stock.newStock(it.stockMarket, it.symbol)))
        }
        // The old stream and throttle are disposed first, so a reload never leaves two streams
        // running; an empty portfolio stops here and opens none.
        streamDisposable?.dispose()
        timerDisposable?.dispose()
        if (holdStockList.isEmpty()) {
            return
        }
        val stockID = ListUtils.firstOrNull(holdStockList)
        stockID?.let {
            if (!marketReceived.containsKey(it.market))
                marketReceived[it.market] = false
        }
        // Re-posts the current assets when quotes arrive, limited to one post per 300 ms
        timerDisposable = Observable.create<Boolean> { emitter -> subject = emitter }.throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            assets.value?.let {
                assets.postValue(it)
            }
        }
        val capacity = SingleManager.getUserInfo().getQuotePermission(market)
        // Quote permission 2 or higher uses the realtime resend frequency and enables subscribing;
        // lower levels use the delayed-quote frequency.
        val resendInterval = if (capacity >= 2) GlobalSettingManager.getInstance()
            .quotesResendFreq else GlobalSettingManager.getInstance().delayQuoteRealtimeFreq


        val quoteStream = QuoteManager
            .buildRealtimeStream(holdStockList, 1, capacity)
        quoteStream.setSubscribeEnable(capacity >= 2)
        streamDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(quoteStream, resendInterval)
            .filter {
                it.isSuccessed && it.isDataSource
            }.filter {
                it.infos != null
            }.subscribe(
                {
                    it.infos.forEach { quoteInfo ->
                        marketReceived[quoteInfo.stock.market] = true
                    }
                    cacheQuoteInfos(it.infos)
                    // Caching comes first so that fillHoldQuotes can find the quotes that just
                    // arrived.
                    fillHoldQuotes()
                    subject?.onNext(true)
                },
                {
                    it.printStackTrace()
                }
            )
    }

    private fun findQuoteInfo(stock: Stock?): QuoteInfo? {
        return quoteInfoMap[stock?.id ?: ""]
    }

    fun loadAssets() {
        loading.value = true
        TradeLoader.get().queryAccountAssets(market)
            .subscribe(object : NextObserver<BaseResponse<AccountAssetsResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = false
                    assets.value = null
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    fetchDisposable = d
                }

                override fun onNext(t: BaseResponse<AccountAssetsResponse>) {
                    super.onNext(t)
                    assets.value = t.data
                    loading.value = false
                    // assets.value already holds the new data here, so subscribeQuotes streams
                    // these holdings and fillHoldQuotes immediately applies any quotes cached from
                    // an earlier load.
                    subscribeQuotes()
                    fillHoldQuotes()
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        streamDisposable?.dispose()
        fetchDisposable?.dispose()
        timerDisposable?.dispose()
    }

    fun setMarket(market: String) {
        this.market = market
    }
}

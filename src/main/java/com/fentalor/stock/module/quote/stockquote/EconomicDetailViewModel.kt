/*
 * Holds the state for a detail screen showing one entry of an economic list for a stock, with a
 * realtime quote stream and a paged history for that entry. bind must run first because it sets
 * the stock, list and index, and derives the quote permission and refresh frequency that
 * watchQuote uses. watchQuote pushes each successful data-source update into quoteInfoLiveData.
 * loadHistory fetches pages for the entry at index and reports progress through loadState and
 * historyLiveData. moveToBroker shifts index within the list, and both subscriptions are disposed
 * in onCleared.
 */
package com.fentalor.stock.module.quote.stockquote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import math.MathUtils
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.disposables.Disposable

class EconomicDetailViewModel : ViewModel() {

    lateinit var stock: Stock
    var index: Int = 0
        private set
    private var quotePermission: Int = 0
    private var hasFullPermission: Boolean = false
    private var refreshFreq: Int = 0
    lateinit var economicList: List<EconomicResponse.Economic>
    lateinit var currentBroker: EconomicResponse.Economic
    var quoteInfoDisposable: Disposable? = null

    var historyList: MutableList<EconomicHistoryResponse.ListBean> = mutableListOf()
    var latestTime:Long = 0
    var historyDisposable: Disposable? = null
    val quoteInfoLiveData = MutableLiveData<QuoteInfo>()
    val historyLiveData = MutableLiveData<EconomicHistoryResponse?>()
    // 0: first load, 4: loading more, 1: loaded, 2: failed, 3: empty
    val loadState = MutableLiveData<Int>()
    /**
     * Precondition: index must lie within economicList, or economicList[index] throws. For
     * permission, a low-ADR stock forces 0, a grey-flag stock forces 3, and any other stock takes
     * the user's permission for its market.
     */
    fun bind(stock: Stock, index: Int, economicList: List<EconomicResponse.Economic>) {
        this.stock = stock
        this.index = index
        this.economicList = economicList
        currentBroker = economicList[index]
        quotePermission =  if (stock.isLowAdr) 0 else {
            if (stock.isGrey_flag) 3 else
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        }

        // Permission 2 or above counts as full. For example, a grey-flag stock gets 3, so it is
        // full and refreshes at quotesResendFreq.
        hasFullPermission = quotePermission >= 2
        // Permission values other than 0, 2 and 3, such as 1, give a refresh frequency of 0.
        this.refreshFreq = when (quotePermission) {
            0 -> GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
            2, 3 -> GlobalSettingManager.getInstance().quotesResendFreq
            else -> 0
        }
    }

    fun watchQuote() {
        val realStream =
            QuoteManager.buildRealtimeStream(stock, 1, hasFullPermission, quotePermission)
        // Disposes the previous subscription before starting a new one, so repeated calls do not
        // leave two streams writing into quoteInfoLiveData.
        disposeQuoteInfo()
        QuoteModelHelper.getQuoteManager().beginWatchStream(realStream, refreshFreq)
            .filter { it.isDataSource }
            .filter { it.isSuccessed }
            .compose(RxSchedulers.ioSchedulers())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    quoteInfoLiveData.value = t.singleInfo
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the subscription so disposeQuoteInfo and onCleared can stop it.
                    quoteInfoDisposable = d
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposeQuoteInfo()
        disposeHistory()
    }

    fun disposeQuoteInfo() {
        if (quoteInfoDisposable != null && !quoteInfoDisposable!!.isDisposed) {
            quoteInfoDisposable!!.dispose()
        }
    }

    private val newsHttpLoader = NewsHttpLoader()
    /**
     * When more is false, the request passes a null page reference, so it starts from the first
     * page. When more is true, it passes nextPageRef from the last response stored in
     * historyLiveData. Any earlier request is disposed first, so only the newest one updates the
     * state.
     */
    fun loadHistory(more: Boolean) {
        if (more) {
            loadState.value = 4
        } else {
            loadState.value = 0
        }
        disposeHistory()
        newsHttpLoader.getStockBrokerHistory(stock.market, stock.code, economicList[index].brokerCode, if(more) historyLiveData.value?.nextPageRef else null,"0")
            .subscribe(object : NextObserver<BaseResponse<EconomicHistoryResponse>>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    loadState.value = 2

                }

                override fun onNext(t: BaseResponse<EconomicHistoryResponse>) {
                    super.onNext(t)
                    if(!t.isSuccess){
                        loadState.value =  2
                        return
                    }
                    // latestTime is combined with the response's value through MathUtils.calcTime
                    // rather than simply overwritten.
                    latestTime = MathUtils.calcTime(latestTime, t.data.latestTime)
                    if(more){
                        loadState.value =  1
                        // Load-more appends to the existing rows and always reports state 1, even
                        // when the page is empty.
                        historyList.addAll(t.data.list)
                    }else{
                        // An empty result counts as state 3 only on a first load.
                        if(t.data.list.isNullOrEmpty()){
                            loadState.value = 3
                        }else{
                            loadState.value = 1
                        }
                        // A first load replaces the whole list with the response's list.
                        historyList = t.data.list
                    }
                    // Publishes the whole response so the next load-more can read its nextPageRef.
                    historyLiveData.value = t.data
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    historyDisposable = d
                }

            })
    }

    fun disposeHistory() {
        if (historyDisposable != null && !historyDisposable!!.isDisposed) {
            historyDisposable!!.dispose()
        }
    }

    /**
     * left = true steps forward (index + 1) and false steps back. At either end it returns false
     * and leaves index unchanged; for example, with size 3 and index 2, moving left returns false.
     * It does not reload the history, so the caller has to do that.
     */
    fun moveToBroker(left: Boolean): Boolean {
        var move = true
        if (left) {
            if (index + 1 < economicList.size) {
                index += 1
            } else {
                move = false
            }
        } else {
            if (index - 1 >= 0) {
                index -= 1
            } else {
                move = false
            }
        }
        if (move) {
            currentBroker = economicList[index]
        }
        return move
    }

}

/*
 * Backs a stock's tick-and-deal screen. initStock derives a permission level and a refresh
 * frequency from the stock; the load methods then open watch streams for realtime quotes, tick
 * rows, deal statistics and exchange breakdowns, and publish their results and status codes
 * through LiveData that the UI reads. Each stream load disposes its previous subscription and
 * keeps the new Disposable in a field, so reloading replaces a stream rather than stacking a
 * second one. Tick batches are merged into a pending list, sorted, deduplicated and published by
 * updateTickState, and the last published row becomes the cursor for the next tick request.
 * setLoadState can hold that publication back. initStock must run before any load method, because
 * stock is lateinit and the tick error paths dereference the tick list value that initStock sets.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.conduct.http.api.request.TickProRequest
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StaticDaysResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData
import com.yx.quote.domainmodel.model.quote.data.TickData
import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream
import com.yx.quote.domainmodel.stream.DealStaticsStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.yx.quote.domainmodel.stream.TickProStream
import com.yx.quote.domainmodel.stream.TickStream
import app.quote.format.QuoteTextUtil
import app.model.DealDisableSort
import app.model.DealParam
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import tracking.EventTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import java.util.Comparator

class TickDealViewModel : ViewModel() {

    /**
     * Turns true once a request-sourced realtime event carries quote data; nothing here sets it
     * back to false.
     */
    private val quoteAvailableLiveData = MutableLiveData<Boolean>()
    private val quoteInfoLiveData = MutableLiveData<QuoteInfo>()
    private val dealStaticsLiveData = MutableLiveData<DealStaticsData>()
    private val staticDaysLiveData = MutableLiveData<List<Long>>()
    private val tickListLiveData = MutableLiveData<List<TickData>>()
    /**
     * Tick status codes are set in updateTickState, in the two handle methods and in the tick
     * observers' onError, and the chosen code depends on whether rows are already shown.
     */
    private val stateLiveData = MutableLiveData<Int>()
    private val dealStaticsStateLiveData = MutableLiveData<Int>()
    private val realtimeLiveData = MutableLiveData<DealDisableSort>()
    private val exchangeLiveData = MutableLiveData<DealStaticsExchangeData>()
    /**
     * Set only by initStock; reading it before that call throws.
     */
    lateinit var stock: Stock

    private val exchangeStateLiveData = MutableLiveData<Int>()
    /**
     * Must run before any load method. A null greyType falls back to 1, and the tick list is reset
     * to an empty list so that later non-null assertions on its value hold.
     */
    fun initStock(stock: Stock, @GreyType greyType: Int? = null){
        this.stock = stock
        this.greyType = greyType ?: 1
        tickListLiveData.value = arrayListOf()
        // Low ADR is checked before the grey flag, so a stock with both gets 0. Only a stock with
        // neither flag asks the user info for the market's permission.
        permission = if (stock.isLowAdr) {
            0
        } else if (stock.isGrey_flag) {
            3
        }else {
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        }


         // 当前权限是否可以获取实时行情
        subscribeEnabled = !(permission < 2 || (stock.isHKStock && SingleManager.getFeatureStrategy().isSupported()))
        // Example: permission 0 picks the delayed realtime frequency, 2, 3 or 5 pick the resend
        // frequency, and 1, 4 or any other value gives 0. The HK feature check below then forces 0
        // regardless of permission.
        quoteLevel = when (permission) {
            0 -> GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq()

            5, 2, 3 -> GlobalSettingManager.getInstance().getQuotesResendFreq()

            else -> 0
        }
        if (stock.isHKStock && SingleManager.getFeatureStrategy().isSupported()) {
            quoteLevel = 0
        }
    }

    //是否具备查看实时行情的权限
    private var subscribeEnabled = false
    /**
     * Passed unchanged to every tick and realtime stream builder, and it drives subscribeEnabled
     * and quoteLevel in initStock.
     */
    private var permission = 0
    /**
     * Used in loadRealtime as the second argument of beginWatchStream.
     */
    private var quoteLevel = 0
    /**
     * One Disposable per stream kind. Each load method disposes the old one before the new
     * subscription's onSubscribe overwrites the field.
     */
    private var quoteInfoDisposable: Disposable? = null
    private var tickDisposable: Disposable? = null
    private var dealStaticsDisposable: Disposable? = null
    private var dealStaticsExchangeDisposable: Disposable? = null
    /**
     * Used to build the StockID for grey-flag stocks, and always for the exchange stream.
     */
    private var greyType = 1

    /**
     * Updated only by request-sourced realtime events and falls back to 0.0 when the quote is
     * missing.
     */
    var nowPrice = 0.0

    /**
     * Read by loadTicks when it builds the tick-pro stream, so it must be changed before loadTicks
     * is called to take effect.
     */
    var tickProMode = 1

    /**
     * 上次请求的成交时间
     */
    private var lastTime: Long = 0

    /**
     * 上次请求的成交数据id
     */
    private var lastSeqId: Long = 0
    /**
     * Set together with nowPrice in loadRealtime, with the same 0.0 fallback.
     */
    var prevClose = 0.0
    /**
     * Copied from the most recent successful tick or tick-pro event; because the setter is
     * private, only those handlers change it.
     */
    var pushSource = false
        private set

    /**
     * While this is nonzero, updateTickState does nothing and merged batches accumulate in
     * tickList. setLoadState(0) flushes them.
     */
    private var loadState = 0
    var tradeType = 0

    /**
     * Read field by field on each loadDealStatics and loadDealStaticsExchange call, so callers
     * change it and then reload.
     */
    val dealStaticsParams = DealParam()
    /**
     * Holds merged rows that are not yet published. It is null after a publish, and the next batch
     * then starts from a copy of the shown list.
     */
    private var tickList: MutableList<TickData>? = mutableListOf()

    /**
     * Paging cursor for tick-pro requests. It starts at zeros and is advanced from request-sourced
     * responses in handleTickProStream.
     */
    private val pageContext = TickProRequest.PageContextBean(0, 0, 0)

    /**
     * Orders rows by time and breaks ties by seqId, both ascending, so the last element is the
     * newest row and becomes the request cursor.
     */
    private val tickComparator = Comparator<TickData> { data1, data2 ->
        if (data1.time == data2.time) {
            (data1.seqId - data2.seqId).toInt()
        } else {
            (data1.time - data2.time).toInt()
        }
    }

    /**
     * Publishes the pending list only when loading is not held and a pending list exists;
     * otherwise it leaves everything for a later call.
     */
    private fun updateTickState() {
        if (loadState != 0) return
        tickList?.let {
            // The list is set at once while the state code is posted, so the state change reaches
            // observers after the new rows.
            tickListLiveData.value = it
            if (it.isNullOrEmpty()) {
                stateLiveData.postValue(3)
            } else {
                // Records the newest row's seqId and time, which loadTicks passes to
                // buildTickStream. Example: a published list ending with time 93000 and seqId 42
                // makes the next request use 42 and 93000.
                lastSeqId = it.lastOrNull()?.seqId ?: 0
                lastTime = it.lastOrNull()?.time ?: 0
                stateLiveData.postValue(1)
            }
            // Clearing the pending list makes the next batch merge into the shown list instead of
            // publishing this one again.
            tickList = null
        }
    }

    /**
     * The grey flag is checked first, so a grey US stock uses the plain tick stream with the grey
     * StockID. Only non-grey US normal stocks use the paged tick-pro stream.
     */
    fun loadTicks() {
        // Disposing first keeps at most one tick subscription active, since the new subscription's
        // Disposable overwrites tickDisposable.
        disposeTickSubscription()
        if (stock.isGrey_flag) {
            QuoteManager.buildTickStream(StockID(stock, greyType), lastSeqId, lastTime, 50, permission).also {
                // For HK stocks with the feature supported, subscription is switched off on the
                // stream, in line with subscribeEnabled being false for them in initStock.
                if (stock.isHKStock && SingleManager.getFeatureStrategy().isSupported()) {
                    it.setSubscribeEnable(false)
                }
                subscribeTick(it)
            }
        } else if (QuoteTextUtil.isUsNormalStock(stock)) {
            QuoteManager.buildTickProStream(stock, pageContext, tickProMode, 50, permission).also {
                subscribeTickPro(it)
            }
        } else {
            QuoteManager.buildTickStream(stock, lastSeqId, lastTime, 50, permission).also {
                if (stock.isHKStock && SingleManager.getFeatureStrategy().isSupported()) {
                    it.setSubscribeEnable(false)
                }
                subscribeTick(it)
            }
        }
    }

    /**
     * Only the grey flag chooses between the StockID overload and the market and code overload;
     * the params are passed the same way in both.
     */
    fun loadDealStatics() {
        disposeDealStaticsSubscription()
        val stream = if (stock.isGrey_flag) {
            QuoteManager.buildDealStaticsStream(
                StockID(stock, greyType),
                dealStaticsParams.type,
                dealStaticsParams.bidOrAskType,
                dealStaticsParams.marketTimeType,
                dealStaticsParams.tradeDay,
                dealStaticsParams.sortType,
                dealStaticsParams.sortMode
            )
        } else
            QuoteManager.buildDealStaticsStream(
                stock.market,
                stock.code,
                dealStaticsParams.type,
                dealStaticsParams.bidOrAskType,
                dealStaticsParams.marketTimeType,
                dealStaticsParams.tradeDay,
                dealStaticsParams.sortType,
                dealStaticsParams.sortMode
            )

        // Example: an HK stock with the feature supported watches with delay 0, and every other
        // stock uses 30.
        val delay = if (stock.isHKStock && SingleManager.getFeatureStrategy().isSupported()) 0 else 30
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, delay).filter(DealStaticsDataFilter)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<DealStaticsStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    dealStaticsDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dealStaticsStateLiveData.value = 2
                }


                override fun onNext(t: DealStaticsStream) {
                    super.onNext(t)
                    if (t.isSuccessed()) {
                        // The success state is set before the data, so state observers hear of
                        // success before the new statistics arrive.
                        dealStaticsStateLiveData.value = 1
                        dealStaticsLiveData.value = t.dealStaticsData
                        // Access tracking is sent only when the stream's market equals "hk".
                        if ("hk" == stream.market) {
                            EventTracker.trackQuoteAccess(stock.pageId, stock.accessFlag, stock.id)
                        }
                    } else {
                        dealStaticsStateLiveData.value = 2
                    }
                }

            })

    }

    fun loadDealStaticsExchange() {
        disposeDealStaticsExchangeSubscription()
        // Unlike loadDealStatics, this always uses the grey-aware StockID and the fixed sort
        // arguments 4 and 0 instead of the params' sort fields.
        val stream = QuoteManager.buildDealStaticsExchangeStream(StockID(stock, greyType), dealStaticsParams.type, dealStaticsParams.bidOrAskType, dealStaticsParams.marketTimeType, dealStaticsParams.tradeDay, 4, 0)
        // The watch delay is fixed at 30 here, with no HK feature exception.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, 30)
                .filter(DealStaticsExchangeDataFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<DealStaticsExchangeStream>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        exchangeStateLiveData.value = 2
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        dealStaticsExchangeDisposable = d
                    }

                    override fun onNext(t: DealStaticsExchangeStream) {
                        super.onNext(t)
                        if (t.isSuccessed()) {
                            exchangeLiveData.value = t.data
                            exchangeStateLiveData.value = 1
                        } else {
                            exchangeStateLiveData.value = 2
                        }
                    }
                })
    }

    fun loadStaticDays() {
        // No field keeps this subscription, so neither the dispose methods nor onCleared cancel
        // it. Only successful responses with a non-empty list reach onNext.
        QuoteModelHelper.getQuoteHttpLoader().queryStaticDays(stock.market)
            .filter(HttpResponseSuccessFilter).filter(StaticDaysNonEmptyFilter)
            .subscribe(object : NextObserver<QuoteHttpResponse<StaticDaysResponse>>() {
                override fun onNext(t: QuoteHttpResponse<StaticDaysResponse>) {
                    super.onNext(t)
                    staticDaysLiveData.value = t.data?.list
                }
            })
    }

    /**
     * The new stream is built before the old subscription is disposed; the filters then let
     * through only successful data-source events.
     */
    fun loadRealtime() {
        val stream = if (stock.isGrey_flag) {
            QuoteManager.buildRealtimeStream(StockID(stock, greyType), 1, subscribeEnabled, permission)
        } else {
            QuoteManager.buildRealtimeStream(StockID(stock), 1, subscribeEnabled, permission)
        }

        quoteInfoDisposable?.apply {
            if (!isDisposed) {
                dispose()

            }
        }
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, quoteLevel).filter(RealtimeDataFilter).filter(RealtimeSuccessFilter).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<RealtimeStream>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        quoteInfoDisposable = d

                    }

                    override fun onNext(t: RealtimeStream) {
                        super.onNext(t)
                        val data = t.singleInfo
                        // Only request-sourced events refresh prices. Push events skip this block
                        // but still update quoteInfoLiveData below.
                        if (t.isRequestSource) {
                            prevClose = data?.quote_data?.pclose ?: 0.0
                            nowPrice = data?.quote_data?.now ?: 0.0
                            if (data?.quote_data != null)
                                // The check means observers are notified with true only once, not
                                // on every request.
                                if (quoteAvailableLiveData.value != true)
                                    quoteAvailableLiveData.value = true
                        }
                        quoteInfoLiveData.value = t.singleInfo
                    }
                })

    }

    /**
     * Each getter returns the MutableLiveData instance itself rather than a read-only view.
     */
    fun getQuoteAvailableLiveData() = quoteAvailableLiveData

    fun getTickDealStaticsLiveData() = dealStaticsLiveData

    fun getStaticDaysLiveData() = staticDaysLiveData

    fun getQuoteInfoLiveData() = quoteInfoLiveData

    fun getTickListLiveData() = tickListLiveData

    fun getRealtimeLiveData() = realtimeLiveData

    fun getStateLiveData() = stateLiveData

    fun getDealStaticsStateLiveData() = dealStaticsStateLiveData

    fun getExchangeLiveData() = exchangeLiveData

    fun getExchangeState() = exchangeStateLiveData

    /**
     * Does nothing when no subscription was stored or when it is already disposed; the other
     * dispose helpers follow the same pattern.
     */
    fun disposeRealtimeSubscription() {
        if (quoteInfoDisposable?.isDisposed == false) {
            quoteInfoDisposable?.dispose()
        }
    }

    fun disposeTickSubscription() {

        if (tickDisposable?.isDisposed == false) {
            tickDisposable?.dispose()
        }

    }

    private fun disposeDealStaticsSubscription() {
        if (dealStaticsDisposable?.isDisposed == false) {
            dealStaticsDisposable?.dispose()
        }
    }

    private fun disposeDealStaticsExchangeSubscription() {
        if (dealStaticsExchangeDisposable?.isDisposed == false) {
            dealStaticsExchangeDisposable?.dispose()
        }
    }

    /**
     * Covers only the deal statics and exchange streams. Realtime and tick subscriptions need
     * their own dispose calls, as onCleared makes.
     */
    fun disposeAll() {
        disposeDealStaticsSubscription()
        disposeDealStaticsExchangeSubscription()
    }

    /**
     * All plain tick streams share this observer, which stores its Disposable through
     * setTickDisposable and hands each passing event to handleTickStream.
     */
    private fun subscribeTick(inputStream: TickStream) {
        QuoteModelHelper.getQuoteManager().beginWatchStream(inputStream).filter(TickStreamDataFilter).observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<TickStream>() {

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                setTickDisposable(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A stream error gives 3 when no rows are shown and 2 otherwise, whereas a failed
                // event in handleTickStream gives 2 and 1 for the same cases. The !! relies on
                // initStock having set the value.
                if(tickListLiveData.value!!.isNullOrEmpty()){
                    stateLiveData.value = 3
                } else {
                    stateLiveData.value = 2
                }
            }

            override fun onNext(t: TickStream) {
                super.onNext(t)
                handleTickStream(t)
            }
        })
    }

    /**
     * Applies the same error codes and Disposable handling as subscribeTick to the paged tick-pro
     * stream.
     */
    private fun subscribeTickPro(inputStream: TickProStream) {
        QuoteModelHelper.getQuoteManager().beginWatchStream(inputStream).filter(TickProDataFilter).observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<TickProStream>() {

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                setTickDisposable(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if(tickListLiveData.value!!.isNullOrEmpty()){
                    stateLiveData.value = 3
                } else {
                    stateLiveData.value = 2
                }
            }

            override fun onNext(t: TickProStream) {
                super.onNext(t)
                handleTickProStream(t)
            }
        })
    }

    /**
     * Merges the new rows into a copy of the pending or shown list, re-sorts it and drops repeated rows;
     * updateTickState posts that result.
     */
    private fun handleTickProStream(tickProStream: TickProStream) {
        if (tickProStream.isSuccessed) {
            pushSource = tickProStream.isPushSource
            val datas: List<TickData> = tickProStream.datas
            val list = (tickList ?: tickListLiveData.value)?.toMutableList() ?: mutableListOf()
            tickList = list
            list.addAll(datas)
            list.sortWith(tickComparator)

            // 去重: a resumed request repeats rows already shown, so the deduplicated list is posted
            val set = HashSet<String>()
            val cpList = mutableListOf<TickData>()
            list.forEach {
                // A row is kept at the first occurrence of its key in sorted order. Example: shown
                // A (time 1, seq 5) and B (time 2, seq 6) plus a batch of B and C (time 3, seq 7)
                // sort to A, B, B, C and reduce to A, B, C.
                if (set.add(it.key)) {
                    cpList.add(it)
                }
            }
            tickList = cpList
            // Only request-sourced responses advance the page context, so push updates don't move
            // the cursor that the next loadTicks sends.
            if (tickProStream.isRequestSource) {
                pageContext.from = tickProStream.tradeTime
                pageContext.seq = tickProStream.startSeqId
                pageContext.session = tickProStream.pageSession
            }
            updateTickState()
            if ("hk" == tickProStream.market) {
                EventTracker.trackQuoteAccess(stock.pageId, stock.accessFlag, stock.id)

            }
        } else {
            // A failed event leaves the rows untouched and posts 2 when nothing is shown, 1
            // otherwise.
            if(tickListLiveData.value!!.isNullOrEmpty()){
                stateLiveData.postValue(2)
            } else {
                stateLiveData.postValue(1)
            }
        }
    }

    /**
     * Same merge, sort and deduplication as handleTickProStream, but without paging state; the
     * seqId and time cursor is updated in updateTickState instead.
     */
    private fun handleTickStream(stream: TickStream) {
        if (stream.isSuccessed) {
            pushSource = stream.isPushSource
            val datas: List<TickData> = stream.datas
            val list = (tickList ?: tickListLiveData.value)?.toMutableList() ?: mutableListOf()
            tickList = list
            list.addAll(datas)
            list.sortWith(tickComparator)

            // 去重: a resumed request repeats rows already shown, so the deduplicated list is posted
            val set = HashSet<String>()
            val cpList = mutableListOf<TickData>()
            list.forEach {
                if (set.add(it.key)) {
                    cpList.add(it)
                }
            }
            tickList = cpList

            updateTickState()
            if ("hk" == stream.market) {
                EventTracker.trackQuoteAccess(stock.pageId, stock.accessFlag, stock.id)

            }
        } else {
            if(tickListLiveData.value!!.isNullOrEmpty()){
                stateLiveData.postValue(2)
            } else {
                stateLiveData.postValue(1)
            }
        }
    }

    /**
     * Disposes all four stored subscriptions when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposeRealtimeSubscription()
        disposeTickSubscription()
        disposeAll()
    }

    /**
     * Each stream filter passes only data-source events, so no other event reaches the observers.
     */
    private val TickStreamDataFilter = Predicate<TickStream> { it.isDataSource }
    private val TickProDataFilter = Predicate<TickProStream> { it.isDataSource }
    private val RealtimeDataFilter = Predicate<RealtimeStream> { it.isDataSource }
    private val RealtimeSuccessFilter = Predicate<RealtimeStream> { it.isSuccessed }
    private val DealStaticsDataFilter = Predicate<DealStaticsStream> { it.isDataSource }
    private val DealStaticsExchangeDataFilter = Predicate<DealStaticsExchangeStream> { it.isDataSource }
    /**
     * Applied after the success filter in loadStaticDays; a null data or a null list counts as
     * empty.
     */
    private val StaticDaysNonEmptyFilter = Predicate<QuoteHttpResponse<StaticDaysResponse>> {
        !it.data?.list.isNullOrEmpty()
    }
    private val HttpResponseSuccessFilter = Predicate<QuoteHttpResponse<StaticDaysResponse>> {
        it.isSuccess
    }

    /**
     * Replaces the stored reference without disposing the previous one; the load methods call the
     * dispose helpers themselves beforehand.
     */
    fun setDealStaticsDisposable(dealStaticsDisposable: Disposable) {
        this.dealStaticsDisposable = dealStaticsDisposable
    }
    fun setQuoteInfoDisposable(quoteInfoDisposable: Disposable) {
        this.quoteInfoDisposable = quoteInfoDisposable
    }

        fun setExchangeDisposable(exchangeDisposable: Disposable) {
        this.dealStaticsExchangeDisposable = exchangeDisposable
    }

        /**
         * Called from both tick observers' onSubscribe, so tick and tick-pro subscriptions share
         * one slot.
         */
        fun setTickDisposable(tickDisposable: Disposable) {
        this.tickDisposable = tickDisposable
    }

    /**
     * Any nonzero value pauses tick publication. Setting 0 at once publishes whatever batches were
     * merged in the meantime, and does nothing if none are pending.
     */
    fun setLoadState(state: Int) {
        loadState = state
        updateTickState()
    }
}

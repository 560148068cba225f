/*
 * Drives a stock detail page through LiveData that the page and an option chain observe. fetchData
 * clears the inherited inited flag, cancels running subscriptions, then starts the realtime quote
 * stream and the notification, warning, dividend and mortgage-rate requests. The first successful
 * request-source quote runs the one-time follow-ups: K-line strategy, quote level, tips, AH/ADR
 * companion quotes, chips, related market, warrant signal, option statistics, SG warrants and
 * DLCs. Results land in dedicated LiveData and often call notifyPageChanged or
 * notifyBottomBarChanged, which rebuild a copied model and post it only when it differs.
 * Subscriptions live in composeDisposable or in per-loader Disposable fields, released by dispose,
 * disposeChip and onCleared.
 */
package com.fentalor.stock.cryptos

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.quote.api.request.AddFocusCoundRequestBody
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.StockTypeLoader
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant
import com.fentalor.stock.module.quote.stockquote.api.request.StockBondRequest
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse
import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.fentalor.stock.module.trade.api.response.MarginRatioResp
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.toIntOrZero
import com.fentalor.stock.utils.toLongOrZero
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.event.EventLoader
import com.yx.basic.model.http.api.event.request.EventCLoseRequest
import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.yx.basic.model.http.api.gold.GoldValueLoader
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.api.stock.news.StockNewsLoader
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.request.MultipleRankRequest
import com.yx.quote.conduct.http.api.response.DividendValidResponse
import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.conduct.http.api.response.StockNotificationResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.model.secu.SecuID
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.quote.domainmodel.stream.ExtStockStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import java.util.concurrent.TimeUnit
import kline.settings.KlineCoreSettings
import app.model.SourceModel
import app.model.StockPageModel
import option.OptionChainDataSource
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable

/**
 * Implements OptionChainDataSource by returning its own LiveData from the overridden properties,
 * so the option chain reads the same objects this model writes, with no copying between them.
 */
class StockDetailViewModel : BaseDetailViewModel(), OptionChainDataSource {
    var viewPagerState = MutableLiveData<Int>()

    // 相关行情的数据
    val relatedQuoteLiveData = MutableLiveData<QuoteInfo>()

    /**
     * Lazy, so stock is read on first access rather than at construction. A US option page mirrors
     * the related underlying's quote, and any other page mirrors its own quote. The source is
     * fixed at that first access, so a later change of stock does not switch it.
     */
    private val optionRelatedQuoteInfo: MutableLiveData<QuoteInfo> by lazy {
        MediatorLiveData<QuoteInfo>().also { liveData ->
            val source = if (stock.isUSStockOpt) {
                relatedQuoteLiveData
            } else {
                quoteInfoLiveData
            }
            // A MediatorLiveData forwards source values only while it has active observers, and
            // each value is copied over unchanged.
            liveData.addSource(source) { value ->
                liveData.value = value
            }
        }
    }

    /**
     * Hands out the mediator, so on a US option page the option chain sees the underlying's quote
     * instead of the option's own.
     */
    override val optionRelatedQuote: MutableLiveData<QuoteInfo>
        get() = optionRelatedQuoteInfo

    override val optionRelatedStock: MutableLiveData<Stock>
        get() = optionRelatedStockLiveData

    // 非期权类反向交易对行情数据
    val reversePairQuoteLiveData = MutableLiveData<QuoteInfo>()

    // 是否有新帖子
    val newPostLiveData = MutableLiveData<Boolean>()

    // AH 数据
    val ahLiveData = MutableLiveData<AHStockData>()

    // ADRH 数据
    val adrLiveData = MutableLiveData<ADRHStockData>()
    /**
     * dividendData is reset to null when its query fails, while most LiveData here keep their last
     * value on failure.
     */
    val dividendData = MutableLiveData<DividendValidResponse>()
    val scoreLiveData = MutableLiveData<DiagnoseScoreResponse>()
    val warrantLiveData = MutableLiveData<StockWarrant>()
    val goldValueLiveData = MutableLiveData<StockPickBriefResponse>()

    // 金股投研简要数据
    val insightBriefLiveData =
        MarkLiveData<StockInsightBriefResponse>(null, false) { notifyPageChanged() }
    val eventTipLiveData = MutableLiveData<EventTipResponse>()
    val stockMarqueeNewsLiveData = MutableLiveData<StockMarqueeNewsResponse>()
    /**
     * Receives only the first entry of a chip distribution list, as set by loadChip.
     */
    val chipLiveData = MutableLiveData<ChipDistributionData.ListData?>()
    val maturityDate = MutableLiveData<Long>()

    override val maturityDateLiveData: MutableLiveData<Long>
        get() = maturityDate

    val maturityPeriodType = MutableLiveData<Int>()

    override val maturityPeriodTypeLiveData: MutableLiveData<Int>
        get() = maturityPeriodType

    // 期权关联正股
    val optionRelatedStockLiveData = MutableLiveData<Stock>()

    // 外汇是否有反向交易对
    val fxReversePairLiveData = MutableLiveData<Boolean>()

    // 轮证信号
    val warrantSignalLiveData = MutableLiveData<PbSignalResponse>()

    val warrantScoreLiveData = MutableLiveData<WarrantScore>()

    val crossLiveData = MutableLiveData<CrossData>()

    // 期权链样式
    val chainLenLiveData = MutableLiveData<Int>()
    override val optionChainLen: MutableLiveData<Int>
        get() = chainLenLiveData

    val chainStyleLiveData = MutableLiveData<Int>()
    override val optionChainStyle: MutableLiveData<Int>
        get() = chainStyleLiveData

    // 底部留白
    // 暗盘类型 (GreyType) of the latest quote
    val greyMarketLiveData = MutableLiveData<Int>()
    // Set by the refresh button of the basic view; the page ends its refresh on any value
    val extraLiveData = MutableLiveData<Any?>()
    val marginRatioLiveData = MutableLiveData<MarginRatioResp>()
    val currencyRatioLiveData = MutableLiveData<CurrencyRatioResponse>()

    val marginBottomLiveData = MutableLiveData<Int>()
    override val marginBottom: MutableLiveData<Int>
        get() = marginBottomLiveData

    /**
     * Loaders are created once per view model. newsLoader and mNewsHttpLoader are two separate
     * NewsHttpLoader instances: the first serves currency ratio, score, monthly stock and warrant
     * profile, and the second serves warnings.
     */
    private val marketLoader = MarketLoader()
    private val ipoLoader = IPOLoader()
    private val newsLoader = NewsHttpLoader()
    private val stockTypeLoader = StockTypeLoader()
    private val goldValueLoader = GoldValueLoader()
    private val eventLoader = EventLoader()
    private val newsMarqueeLoader = StockNewsLoader()
    /**
     * Taken from QuoteModelHelper instead of being constructed; here it serves only the HK stock
     * notification request.
     */
    private val quoteLoader = QuoteModelHelper.getQuoteHttpLoader()
    private val mNewsHttpLoader = NewsHttpLoader()
    /**
     * Written by loadRelatedMarket: true when the related security came from stockData, false when
     * it came from option or warrant data.
     */
    var isStock = false

    /**
     * The callback rebuilds the bottom bar, whose showOptionTrade and showOptionChain flags test
     * this total against zero.
     */
    val optionTotalLiveData = MarkLiveData(0L, false) { notifyBottomBarChanged() }
    /**
     * warrantAvailable and dlcsAvailable carry page callbacks because notifyPageChanged adds the
     * SG tabs 505 and 506 only while these are true.
     */
    val warrantAvailable = MarkLiveData(false, false) { notifyPageChanged() }
    val dlcsAvailable = MarkLiveData(false, false) { notifyPageChanged() }
    val refreshQuoteData = MutableLiveData<Any?>()

    val isOptionFocusData = MutableLiveData(false)

    /**
     * Recomputed from every warning response and read by notifyBottomBarChanged to choose the
     * notice icon.
     */
    private var hasWarning = false
    private var isMonthlyStock = false
    /**
     * Non-null after checkLinkBond succeeds, and it turns on the bottom bar's bond flag.
     */
    private var bondInfo: StockBondResponse.BondInfoBean? = null
    /**
     * Each field keeps the latest subscription of one loader, so a restart can dispose the
     * previous one. The chip and stall subscriptions are never added to composeDisposable and end
     * only through disposeChip and dispose.
     */
    private var chipDisposable: Disposable? = null
    private var stockMarkBitDisposable: Disposable? = null
    private var mortgageRateDisposable: Disposable? = null
    private var stallDisposable: Disposable? = null
    private var ipoResponse: BaseResponse<IpoInfo>? = null

    /**
     * Gives the K-line area a strategy before any quote exists; initKStrategy replaces it once the
     * first quote identifies the stock.
     */
    init {
        kStrategyLiveData.value = CommonKInfoStrategy()
    }

    /**
     * Restarts the main quote stream with the subscribe, interval and level values last set by
     * refreshQuoteLevel. The previous quote subscription is disposed first, so only one stream
     * feeds quoteInfoLiveData.
     */
    fun loadQuoteInfo() {
        quoteInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        val stream = QuoteManager.buildRealtimeStream(
            stock,
            0,
            subscribe,
            "all",
            level,
        )
        // throttleLast(16 ms) passes only the newest item of each 16 ms window, so a burst of
        // pushes updates the UI at most once per window. Delivery then moves to the main thread,
        // where setting LiveData.value is allowed.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, interval)
            .filter(LoadQuoteInfoDataSourcePredicate)
            .throttleLast(16L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                // Clears the loading flag so the page does not stay in its loading state after the
                // stream fails.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept in its own field so the next loadQuoteInfo or dispose can cancel it; it
                    // is not placed in composeDisposable.
                    quoteInfoDisposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    // Loading ends on the first emission, even when that emission reports failure.
                    loadingLiveData.value = false
                    if (!stream.isSuccessed) return
                    // Only request-source emissions may replace stock and derive related data;
                    // other sources just refresh the quote.
                    if (stream.isRequestSource) {
                        quoteInfoLiveData.value = stream.singleInfo
                        // Adopts the stock returned with the quote, so every later loader reads
                        // its fields rather than those the page opened with.
                        this@StockDetailViewModel.stock = stream.singleInfo.stock
                        // Set once. A US option takes its underlying from the option data, and
                        // anything else takes itself. If the option data lacks the underlying,
                        // null is stored and the next request emission tries again.
                        if (optionRelatedStockLiveData.value == null) {
                            optionRelatedStockLiveData.value = if (stock.isUSStockOpt) {
                                quoteInfoLiveData.value?.quote_data?.optionData?.relative_stock_data?.stock
                            } else {
                                stock
                            }
                        }
                        if (stock.isFXStock) {
                            fxReversePairLiveData.value = stream.singleInfo.isFxHasReversePair()
                        }
                    } else {
                        quoteInfoLiveData.value = stream.singleInfo
                    }
                    val quoteInfo = quoteInfoLiveData.value
                    // Posted only when the value changes, so grey market observers do not rerun on
                    // every tick.
                    if (greyMarketLiveData.value != quoteInfo?.greyMarket) {
                        greyMarketLiveData.value = quoteInfo?.greyMarket
                    }
                    quoteSourceLiveData.value = SourceModel(quoteInfo, stream.source)
                    // The bottom bar is rebuilt on each emission, but updateBottomBar posts only a
                    // changed model; the page model and its tabs are rebuilt only for
                    // request-source data.
                    notifyBottomBarChanged()
                    if (stream.isRequestSource) {
                        notifyPageChanged()
                    }
                    // Runs once per fetchData: fetchData clears inited and the block sets it at
                    // the end. The quote and stock stored above must come first, because
                    // initKStrategy, refreshQuoteLevel, refreshIndexOptionTip and the loaders
                    // below all read quoteInfoLiveData.value or stock.
                    if (!inited && stream.isRequestSource) {
                        initKStrategy(quoteInfo)
                        refreshQuoteLevel()
                        refreshLevelTip()
                        refreshIndexOptionTip(stock)
                        getExtQuoteInfo()

                        loadChip()
                        loadRelatedMarket()
                        loadWarrantSignal()
                        loadOptionStatics()
                        loadSgWarrant()
                        loadDcls()
                        inited = true
                    }
                }
            })
    }

    /**
     * Starts the AH/ADR companion stream only when the quote is AH or has an ADR, carries
     * secu_data, has its own stock id, and has an AH or ADR stock with an id; any failed check
     * returns without a request.
     */
    private fun getExtQuoteInfo() {
        val quoteInfo = quoteInfoLiveData.value
        if (!quoteInfo.isAH() && !getHasAdr(quoteInfo)) {
            return
        }
        if (quoteInfo?.quote_data?.secu_data == null) {
            return
        }
        val originalStock = quoteInfo.stock
        val ahStock = quoteInfo.ahStock
        val adrStock = quoteInfo.adrStock
        if (originalStock?.id.isNullOrEmpty()) {
            return
        }
        if (ahStock?.id.isNullOrEmpty() && adrStock?.id.isNullOrEmpty()) {
            return
        }

        // The !! cannot fail here, because a null originalStock gives a null id and returns at the
        // id check above.
        val originalMarketPri = SingleManager.getUserInfo().getQuotePermission(originalStock!!.market)
        // Without an AH stock its permission counts as 0, so only the original market's level can
        // pick the frequency.
        val ahStockQuotePri = if (ahStock != null) {
            SingleManager.getUserInfo().getQuotePermission(ahStock.market)
        } else {
            0
        }
        // 构造请求流
        val extStockStream = QuoteManager.buildExtStream(originalStock, ahStock, adrStock)
        // Example: original level 1 with AH level 0 gives frequency 0; original level 2 with AH
        // level 0 gives delayQuoteRealtimeFreq, as any pair without a 1 does.
        val finalFreq = if (originalMarketPri == 1 || ahStockQuotePri == 1) {
            0
        } else {
            GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
        }

        loadExtQuoteData(extStockStream, finalFreq)
    }

    private fun loadExtQuoteData(extStockStream: ExtStockStream, freq: Int) {

        // The success filter runs after observeOn, so it is evaluated on the main thread. The
        // subscription joins composeDisposable and ends with dispose or onCleared.
        QuoteModelHelper.getQuoteManager().beginWatchStream(extStockStream, freq)
            .filter(LoadExtQuoteDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(LoadExtQuoteDataSuccessPredicate)
            .subscribe(object : NextObserver<ExtStockStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(stockStream: ExtStockStream) {
                    super.onNext(stockStream)
                    // Both values are written on every accepted emission with whatever the stream
                    // carries, so the AH and ADR views update together.
                    ahLiveData.value = stockStream.ahData
                    adrLiveData.value = stockStream.adrhData
                }
            })
    }

    /**
     * Full reload: clearing inited makes the next request-source quote rerun the one-time loads,
     * and dispose cancels composeDisposable, the quote stream and the stall stream before anything
     * restarts.
     */
    fun fetchData() {
        inited = false
        dispose()
        // Set back to false by the first quote emission or by a stream error.
        loadingLiveData.value = true
        loadQuoteInfo()
        loadNotification()
        loadMyWarning()
        queryDividendValid()
        queryMortgageRate()
    }

    /**
     * The page holds one realtime quote, which carries its grey market; every grey type reads it.
     */
    fun selectQuoteLiveData(@GreyType greyType: Int): MutableLiveData<QuoteInfo> = quoteInfoLiveData

    /**
     * Keeps the last good rates: a failed response or empty data leaves currencyRatioLiveData
     * unchanged. The subscription is not added to composeDisposable.
     */
    fun loadCurrencyRatio() {
        newsLoader.getCurrencyRatio()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<BaseResponse<CurrencyRatioResponse>>() {
                override fun onNext(response: BaseResponse<CurrencyRatioResponse>) {
                    super.onNext(response)
                    if (response.isSuccess && response.data != null) {
                        currencyRatioLiveData.value = response.data
                    }
                }
            })
    }

    // The market-cap dialog needs the rates: fetch them again when they never arrived
    fun onMarketCapClick() {
        // null means no successful response yet. Once rates are held, later clicks do not refetch.
        if (currencyRatioLiveData.value == null) {
            loadCurrencyRatio()
        }
    }

    /**
     * Responses that pass both filters reach LoadInsightBriefObserver on the main thread, and that
     * observer is given this view model.
     */
    fun loadInsightBrief() {
        goldValueLoader.getInsightBrief(stock.id)
            .filter(LoadInsightBriefSuccessPredicate)
            .filter(LoadInsightBriefNotHiddenPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadInsightBriefObserver(this))
    }

    /**
     * Builds the inverse pair by swapping the two halves of a slash-separated code, e.g. "EUR/USD"
     * becomes "USD/EUR". A code without a slash returns early, and with more than one slash only
     * the first two parts are used.
     */
    fun loadReversePairData() {
        val quoteInfo = quoteInfoLiveData.value
        val originalStock = quoteInfo?.stock ?: return
        val code = originalStock.code
        val codeArray = code.split("/")
        if (codeArray.size < 2) {
            return
        }
        val reverseCode = codeArray[1] + "/" + codeArray[0]
        val reverseStock = Stock.newStock(originalStock.market, reverseCode)
        val stream = QuoteManager.buildRealtimeStream(
            reverseStock,
            0,
            true,
            "rt",
            2,
        )
        // The resend frequency is used whatever the user's quote level is.
        val freq = GlobalSettingManager.getInstance().quotesResendFreq
        // The success filter runs on the main thread after observeOn. Every call adds another
        // stream to composeDisposable and nothing stops an earlier one, so repeated calls before
        // dispose leave several streams writing reversePairQuoteLiveData.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter(LoadReversePairDataSourcePredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(LoadReversePairSuccessPredicate)
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    composeDisposable.add(d)
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    reversePairQuoteLiveData.value = realtimeStream.singleInfo
                }
            })
    }

    /**
     * Only grey or IPO quotes query IPO info, keyed by the exchange flag of stock.market and the
     * stock code.
     */
    private fun loadIpoDetail() {
        val quoteInfo = quoteInfoLiveData.value
        if (!quoteInfo.isGrey() && !quoteInfo.isIpo()) return
        val map = mapOf(
            Pair(
                "exchangeType",
                AccountInvoker.getMarketFlag(stock.market).toString(),
            ),
            Pair("stockCode", stock.code),
        )
        ipoLoader.getIPOInfo(map).subscribe(object : NextObserver<BaseResponse<IpoInfo>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                composeDisposable.add(d)
            }

            override fun onNext(t: BaseResponse<IpoInfo>) {
                super.onNext(t)
                // The raw response is kept even when it fails, while ipoLiveData changes only for
                // a successful response with data.
                ipoResponse = t
                if (t.isSuccess && t.data != null) {
                    ipoLiveData.value = t.data
                }
                // Page and bottom bar are rebuilt whatever the outcome, because the IPO bar and
                // the AI order flag read ipoLiveData.
                notifyPageChanged()
                notifyBottomBarChanged()
            }
        })
    }

    /**
     * FX, crypto and US option pages skip this request, so hasWarning keeps whatever value it had.
     */
    private fun loadMyWarning() {
        if (stock.isFXStock || stock.isCryptosCoin || stock.isUSStockOpt) {
            return
        }
        mNewsHttpLoader.getWarning(
            stock.code,
            stock.market,
        ).subscribe(object : NextObserver<BaseResponse<StockWarningResponse>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(response: BaseResponse<StockWarningResponse>) {
                super.onNext(response)
                // Reset first, so a response without matching entries clears an earlier warning.
                // Any entry with status 1 in stockNtfs sets it, and stockForms is scanned only
                // when stockNtfs had no such entry.
                hasWarning = false
                if (!response.isSuccess || response.data == null) {
                    // A failed response still rebuilds the bar, so the icon falls back to the
                    // plain one after the reset above.
                    notifyBottomBarChanged()
                    return
                }
                if (response.data.stockNtfs != null && response.data.stockNtfs.size > 0) {
                    for (datum in response.data.stockNtfs) {
                        if (datum.status == 1) {
                            hasWarning = true
                            break
                        }
                    }
                }
                if (!hasWarning && response.data.stockForms != null && response.data.stockForms.size > 0) {
                    for (datum in response.data.stockForms) {
                        if (datum.status == 1) {
                            hasWarning = true
                            break
                        }
                    }
                }
                notifyBottomBarChanged()
            }
        })
    }

    /**
     * Acts only for a US option whose underlying is an index, with remainingTime at most 7 and
     * aheadClosedTimeSec exactly 86400 or 900. It then puts a one-line tip into permissionKickMsg
     * and republishes; in every other case nothing is changed, so an earlier message stays.
     */
    fun refreshIndexOptionTip(stock: Stock) {
        if (stock.isUSStockOpt) {
            val quoteInfo = quoteInfoLiveData.value
            val indexStock = quoteInfo?.quote_data?.optionData?.relative_stock_data?.stock
            val isIndexStock = indexStock?.isIndexStock ?: false
            val option = stock.optionInfo
            if (isIndexStock && option.remainingTime <= 7 && (
                    option.aheadClosedTimeSec == 86400L || option.aheadClosedTimeSec == 900L
                    )
            ) {
                val item = NotificationBar.NotificationItem()
                // The symbol is the name up to the first space; for example, the name "ABC Call"
                // gives "ABC".
                val name = stock.name.split(" ")
                val symbolName = if (name.isEmpty()) {
                    stock.code
                } else {
                    name[0]
                }
                // 900 picks the _w text and 86400 the plain one; no other value reaches this
                // point.
                val remaindTestRes = if (option.aheadClosedTimeSec == 900L) {
                    R.string.us_index_option_tip_w
                } else {
                    R.string.us_index_option_tip
                }
                val str = String.format(
                    ResUtils.getString(remaindTestRes),
                    symbolName,
                )
                item.setContent(str)
                item.type = 0
                val strategy = MessageStrategy()
                strategy.clickClose = 0
                strategy.clickResult = 2
                strategy.maxLine = 1
                strategy.content = str
                item.setStrategy(strategy)
                permissionKickMsg = item
                refreshNotifications()
            }
        }
    }

    /**
     * && binds tighter than ||, so the tip shows in two cases. Either the market permission was
     * kicked out for a non-grey stock whose quote is loaded and not an IPO, or the stock is a US
     * index and the US index permission was kicked out. Otherwise the message is cleared.
     */
    fun refreshPermissionKickTip() {
        val oldMsg = permissionKickMsg
        if (SingleManager.getUserInfo()
                .isPermissionKickOut(stock.market) && !stock.isGrey_flag &&
            quoteInfoLiveData.value.let { it != null && !it.isIpo() } ||
            isUSIndex(stock) && SingleManager.getUserInfo()
                .isUsIndexPermissionKickOut
        ) {
            val item = NotificationBar.NotificationItem()
            val str = ResUtils.getString(R.string.permission_out_tip)
            item.setContent(str)
            item.type = 3
            val strategy = MessageStrategy()
            strategy.clickClose = 0
            strategy.clickResult = 0
            strategy.maxLine = 2
            item.setStrategy(strategy)
            permissionKickMsg = item
        } else {
            permissionKickMsg = null
        }
        // Compared with equals. Going from null to null does not republish, and a tip that newly
        // applies or disappears does.
        if (oldMsg != permissionKickMsg) {
            refreshNotifications()
        }
    }

    private fun loadStockMarqueeNews() {
        // Unsuccessful responses are filtered out before the main thread, and a response whose
        // data is null changes nothing.
        newsMarqueeLoader.getStockMarqueeNews(
            30,
            stock.id,
            1,
        )
            .filter(LoadStockMarqueeNewsSuccessPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<BaseResponse<StockMarqueeNewsResponse>>() {
                override fun onNext(response: BaseResponse<StockMarqueeNewsResponse>) {
                    super.onNext(response)
                    response.data?.also {
                        stockMarqueeNewsLiveData.value = it
                        // The page model reads this value through getShowStockMarqueeNews, so it
                        // is rebuilt after each new marquee result.
                        notifyPageChanged()
                    }
                }
            })
    }

    private fun loadStockEvent() {
        val quoteInfo = quoteInfoLiveData.value
        // Skipped unless the loaded quote asks for events.
        if (!quoteInfo.getNeedLoadEvent()) {
            return
        }
        val id = stock.id
        eventLoader.listEventTips(id)
            .filter(LoadStockEventSuccessPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<BaseResponse<EventTipResponse>>() {
                override fun onNext(response: BaseResponse<EventTipResponse>) {
                    super.onNext(response)
                    response.data?.also {
                        eventTipLiveData.value = it
                        // notifyPageChanged shows the tip only when noteList is non-empty, so
                        // setting a result with an empty list still leaves it hidden.
                        notifyPageChanged()
                    }
                }
            })
    }

    private fun loadGoldValue() {
        // Three filters must all pass before data arrives. Once goldValueLiveData is non-null it
        // stays set, and showGoldValue stays on.
        goldValueLoader.getPickBrief(stock.id)
            .filter(LoadGoldValueSuccessPredicate)
            .filter(LoadGoldValueNotHiddenPredicate)
            .filter(LoadGoldValueRateOfReturnPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<BaseResponse<StockPickBriefResponse>>() {
                override fun onNext(response: BaseResponse<StockPickBriefResponse>) {
                    super.onNext(response)
                    response.data?.also {
                        goldValueLiveData.value = it
                        notifyPageChanged()
                    }
                }
            })
    }

    /**
     * A separate realtime stream that feeds stallQuoteInfoLiveData. It disposes its predecessor
     * first, so repeated calls keep one subscription; it is not in composeDisposable, but dispose
     * ends it.
     */
    fun getStallData() {
        stallDisposable?.dispose()
        val stream = QuoteManager.buildRealtimeStream(
            stock,
            0,
            "ob",
            2,
        )
        val freq = GlobalSettingManager.getInstance().quotesResendFreq
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter(GetStallDataSourcePredicate)
            .filter(GetStallDataSuccessPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    stallDisposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    stallQuoteInfoLiveData.value = stream.singleInfo
                }
            })
    }

    /**
     * Needs a quote that reports chip distribution and a nonzero quote permission for the stock's
     * market; either check failing returns without touching chipLiveData.
     */
    fun loadChip() {
        if (!quoteInfoLiveData.value.getHasChipDistribution()) {
            return
        }
        val level = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // 无行情权限不拉取筹码分布
        if (level == 0) {
            return
        }
        // The end date is the current time written as year, month, day, hour, minute, second and
        // millisecond digits in that order.
        val endDate = DateUtil.getTimeLongFromStamp(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")
        val stream = QuoteManager.buildChipDistributionStream(
            stock.id,
            endDate,
            1,
            KlineCoreSettings.getAdjustedType(),
        )
        // The old chip stream is cancelled before the new one is watched, so at most one chip
        // stream writes chipLiveData.
        disposeChip()
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter(LoadChipDataSourcePredicate)
            .filter(LoadChipSuccessPredicate)
            .filter(LoadChipDataPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<ChipDistributionStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chipDisposable = d
                }

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // Only the first entry of the distribution list is published.
                    chipLiveData.value = t.data.list[0]
                }
            })
    }

    /**
     * Swaps the strategy only when the factory returns a different class, so observers do not fire
     * for an equivalent strategy of the same type.
     */
    private fun initKStrategy(quoteInfo: QuoteInfo?) {
        val strategy = KInfoStrategyFactory.getStrategy(quoteInfo?.stock)
        if (strategy::class.java != kStrategyLiveData.value?.javaClass) {
            kStrategyLiveData.value = strategy
        }
    }

    /**
     * SG stocks only. A total above zero sets warrantAvailable, which makes notifyPageChanged add
     * tab 505.
     */
    private fun loadSgWarrant() {
        if (!stock.isSGStock) {
            return
        }
        WarrantLoader().getWarrant(
            WarrantRequest().apply {
                this.market = stock.market
                this.security_code = stock.code
            },
        ).filter(LoadSgWarrantSuccessPredicate)
            .subscribe(object : NextObserver<BaseResponse<WarrantResponse>>() {
                override fun onNext(t: BaseResponse<WarrantResponse>) {
                    warrantAvailable.value =
                        t.data?.total.toIntOrZero() > 0
                }
            })
    }

    /**
     * SG stocks only. Watches the DLCs_ALL rank for the market, narrowed by secu_code to this
     * security at the user's quote level, and reads only its total.
     */
    private fun loadDcls() {
        if (!stock.isSGStock) {
            return
        }
        val market = stock.market
        val level = SingleManager.getUserInfo().getQuotePermission(stock.market)
        val option = MultipleRankRequest.Options().apply {
            this.secu_code = stock.id
        }
        val stream = QuoteManager.buildMultipleRankStream(
            market,
            "DLCs_ALL",
            1,
            0,
            0,
            1,
            0,
            level,
            option,
        )
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, 0)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(LoadDclsSuccessPredicate)
            .subscribe({
                // A total above zero sets dlcsAvailable, which adds tab 506. Errors reach the
                // empty handler and leave the flag as it is.
                dlcsAvailable.value =
                    it.singleRank?.total.toIntOrZero() > 0
            }, {

            }).let { disposable -> composeDisposable.add(disposable) }
    }

    /**
     * 加载关联市场行情数据 获取股票关联期权信息 美股期权关联股票信息
     */
    private fun loadRelatedMarket() {
        // Picks the related security by kind: stockData when the stock has a relative, otherwise
        // optionData for a US option, and warrantData for anything else. isStock records which
        // branch was taken.
        val quoteInfo = quoteInfoLiveData.value
        if (!quoteInfo.isOption() && !isStockHasRelative(quoteInfo)) {
            return
        }
        val isStockHasRelative = isStockHasRelative(quoteInfo)
        var tempStock: SecuID? = null
        if (isStockHasRelative) {
            isStock = true
            tempStock = quoteInfo?.quote_data?.stockData?.relative_stock_data?.stock
        } else {
            if (stock.isUSStockOpt) {
                isStock = false
                tempStock = quoteInfo?.quote_data?.optionData?.relative_stock_data?.stock
            } else {
                // 权证
                isStock = false
                tempStock = quoteInfo?.quote_data?.warrantData?.relative_stock_data?.stock
            }
        }

        // With no related security nothing is watched, and relatedQuoteLiveData keeps its old
        // value.
        tempStock?.also {
            val market = it.market
            // 获取关联股票的实时数据
            val relateRealStream = QuoteManager.buildRealtimeStream(
                it,
                1,
                subscribe,
                "rt",
                SingleManager.getUserInfo().getQuotePermission(market),
            )
            // Uses this page's interval and subscribe flag, but the related market's own
            // permission as the level.
            QuoteModelHelper.getQuoteManager().beginWatchStream(relateRealStream, interval)
                .filter(LoadRelatedMarketDataSourcePredicate)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(LoadRelatedMarketSuccessPredicate)
                .subscribe(object : NextObserver<RealtimeStream>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        composeDisposable.add(d)
                    }

                    override fun onNext(realtimeStream: RealtimeStream) {
                        super.onNext(realtimeStream)
                        relatedQuoteLiveData.value = realtimeStream.singleInfo
                    }
                })
        }
    }

    /**
     * Rebuilds the whole page model from the current quote and the side LiveData, so any loader
     * can call it after writing its value. Tabs are appended in a fixed order, and that order is
     * the on-screen tab order.
     */
    private fun notifyPageChanged() {
        updatePageModel {
            val quoteInfo = quoteInfoLiveData.value
            quoteInfo?.also { info ->
                val extTips = it.extTips
                // With a quote present, every flag below is set again from current data, so stale
                // values from the copied model are replaced.
                it.showBottomBar = getShowBottomBar(info.stock)
                extTips.showAh = info.isAH()
                extTips.showAdr = getHasAdr(info)
                // ADR-H needs both an ADR and a US stock, so it is never shown when showAdr is
                // false.
                extTips.showAdrH = getHasAdr(info) && info.stock.isUSStock
                extTips.ahType = if (info.stock.isHKStock) {
                    R.string.stockdetail_AH_A
                } else {
                    R.string.stockdetail_AH_H
                }
                extTips.showPost = isPostTime(info)
                // 美股盘后交易
                extTips.showUSPost = isUsPost(info) && SingleManager.getUserInfo().isLogin &&
                        SingleManager.getUserInfo().getQuotePermission(info.stock.market) != 0
                // Margin requires both the support flag and a ratio above zero; a zero ratio hides
                // it.
                it.isSupportMargin = info.stock.isSupportMargin && info.stock.marginRatio > 0
                it.showRelatedStock = false
                it.showGoldValue = goldValueLiveData.value != null
                it.showInsightBrief = getShowInsightBrief(insightBriefLiveData.value)
                it.showEventTip = eventTipLiveData.value?.noteList?.isNotEmpty() ?: false
                it.showNewsMarquee = getShowStockMarqueeNews(stockMarqueeNewsLiveData.value)
                it.showOptionStatistics = false
                it.greyBar = info.isGrey()
                // ipoBar is only written for non-grey IPOs; otherwise the copied model keeps its
                // previous value.
                if (info.isIpo() && !info.isGrey()) {
                    it.ipoBar = ipoLiveData.value != null
                }
                it.dealGrade = getShowDealGrade(info)
                it.broker = info.getShowBroker()
                it.deeper = info.getShowDeepOrder()
                it.chipDistribution = info.getHasChipDistribution()
                it.cashFlow = getShowCashFlow(info)
                it.score = false
                it.warrantScore = getWarrantScore(info)
                it.showAnalyze = getShowAnalyzeTab(info)
                it.fastTrade = getShowFastTrade(info)

                // 组装标签
                val tabList = ArrayList<Int>()
                // Exactly one base tab is chosen from FX, crypto or other. The list is therefore
                // never empty, and showTab is always true once a quote exists.
                if (info.stock.isFXStock) {
                    tabList.add(802)
                } else if (info.stock.isCryptosCoin) {
                    tabList.add(801)
                } else {
                    tabList.add(800)
                }
                // 是否显示轮证
                if (info.getShowWarrantTab()) {
                    tabList.add(504)
                }
                // The SG extra tabs depend on flags that arrive later; the callbacks on those
                // MarkLiveData run notifyPageChanged again when they do.
                if (info.stock.isSGStock) {
                    if (warrantAvailable.value == true) {
                        tabList.add(505)
                    }
                    if (dlcsAvailable.value == true) {
                        tabList.add(506)
                    }
                }
                if (optionChainAvailable()) {
                    tabList.add(900)
                }
                // an option's analysis (its profit and loss at expiry) has its own tab
                if (info.stock.isUSStockOpt) {
                    tabList.add(10001)
                }
                // 是否是正股
                if (!info.stock.isUSStockOpt && !info.stock.isCryptosCoin &&
                    !info.stock.isFXStock
                ) {
                    tabList.add(1200)
                }
                // 是否显示通知
                if (getShowNoticeTab(info)) {
                    tabList.add(200)
                }
                if (getShowFinanceTab(info)) {
                    tabList.add(300)
                }
                if (isUSIndex(stock) || isHKIndex(stock)) {
                    tabList.add(1100)
                }
                if (info.getShowStockProfileTab()) {
                    tabList.add(400)
                }
                if (getShowHSStockProfileTab(info)) {
                    tabList.add(401)
                }
                if (getShowEtfProfileTab(info)) {
                    tabList.add(503)
                }
                if (getShowDividendsTab(info)) {
                    tabList.add(1300)
                }
                if (isUSIndex(info.stock)) {
                    tabList.add(1400)
                }
                it.tabs = tabList
                it.showTab = tabList.isNotEmpty()
            }
            // Without a quote, a US stock or US option still gets the option chain tab 900,
            // inserted at index 2 unless it is already present.
            if (quoteInfo == null && optionAvailableWithoutQuoteInfo() && !it.tabs.contains(900)) {
                it.tabs.add(2, 900)
            }
        }
    }

    /**
     * True for the six listed index codes, for any US option, and for US stocks that are stand,
     * fund or OTC fund. && binds tighter than ||, so the last group applies only to US stocks.
     */
    private fun optionChainAvailable(): Boolean {
        return stock.code == ".NDX" || stock.code == ".SPX" || stock.code == ".VIX" ||
            stock.code == ".DJX" || stock.code == ".OEX" || stock.code == ".XSP" ||
            stock.isUSStockOpt || stock.isUSStock && (
            // STAND 正股 ETF 基金
            stock.isStandStock || stock.isFundStock || stock.isOtcFundStock
            )
    }

    private fun notifyBottomBarChanged() {
        // The notice icon updates even before a quote exists; every other field needs a loaded
        // quote.
        updateBottomBar {
            it.noticeIcon = if (hasWarning) {
                R.drawable.ic_notice_warn
            } else {
                R.drawable.ic_notice
            }
            val quoteInfo = quoteInfoLiveData.value
            quoteInfo?.let { info ->
                it.showWatch = "cryptoosl" != info.stock.market // 币种不需要加自选
                it.showNotify = false
                it.warrant = getHasWarrant(info)
                it.etfBtn = false
                it.bond = bondInfo != null
                it.month = false
                it.aiOrder = showAIOrder(info, ipoLiveData.value)
                it.showFractionalTrade = info.stock.isFractionalTrade
                it.showShortSellingTrade = info.stock.isShortSelling || info.stock.isUSStockOpt
                // Option trade shows once loadOptionStatics reports a total above zero.
                it.showOptionTrade = optionTotalLiveData.value.toLongOrZero() > 0L
                it.showSmartPlan = info.stock.isAutoInvestment
                it.showTradePop = false
                it.showDealBtn = info.tradeAvaliable()
                it.dealBtnAction = -1
                it.dealBtnText = R.string.trade
                it.dealBtnBg = R.drawable.bg_stock_buy
                // Logged-out users keep action -1 with the trade text. Logged-in users get open
                // account (2) when the account for the asset kind is not opened, using the crypto
                // account for crypto coins, and trade (0) otherwise.
                if (SingleManager.getUserInfo().isLogin) {
                    tradeStockMarkBit.value?.isSupportMuslim()
                    if (!(if (info.stock.isCryptosCoin) SingleManager.getUserInfo().isOpenedCryptosAccount else SingleManager.getUserInfo().isOpenedAccount)) {
                        it.dealBtnAction = 2
                        it.dealBtnText = R.string.open_account
                    } else {
                        it.dealBtnBg = R.drawable.bg_stock_buy
                        it.dealBtnAction = 0
                        it.dealBtnText = R.string.trade
                    }
                }
                // A US option page shows the chain entry even when no option total has arrived.
                it.showOptionChain = optionTotalLiveData.value.toLongOrZero() > 0L || info.stock.isUSStockOpt
            }
        }
    }

    /**
     * Copy, change, compare: the change runs on copyWithExtTipsCopy of the current model, or on a
     * new default model the first time. The result is posted only when it differs by equals, so
     * observers skip identical rebuilds.
     */
    private fun updatePageModel(change: (StockPageModel) -> Unit) {
        val model = pageModelLiveData.value?.copyWithExtTipsCopy() ?: StockPageModel()
        change(model)
        if (model != pageModelLiveData.value) {
            pageModelLiveData.value = model
        }
    }

    /**
     * Same pattern for the bottom bar using copy(); an equal result is not posted, so frequent
     * calls from the quote stream stay quiet for observers.
     */
    private fun updateBottomBar(change: (StockBottomBarModel) -> Unit) {
        val bar = bottomBarLiveData.value?.copy() ?: StockBottomBarModel()
        change(bar)
        if (bar != bottomBarLiveData.value) {
            bottomBarLiveData.value = bar
        }
    }

    /**
     * FX is always treated as tradable, and other securities when canTradeStock holds or type1 is
     * 0.
     */
    fun QuoteInfo.tradeAvaliable(): Boolean {
        if (this.stock.isFXStock) {
            return true
        }
        return this.stock.canTradeStock() || this.stock.type1 == 0
    }

    /**
     * Disposes its own previous request and also registers the new one in composeDisposable, so
     * either dispose path cancels it. The result is stored and the bottom bar rebuilt.
     */
    private fun getStockMarkBit() {
        stockMarkBitDisposable?.dispose()
        TradeLoader.get().getStockMarkBit(GetStockMarkBitReq(stock.market, stock.code))
            .filter(GetStockMarkBitPredicate)
            .subscribe(object : NextObserver<BaseResponse<GetStockMarkBitResp>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    stockMarkBitDisposable = d
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<GetStockMarkBitResp>) {
                    tradeStockMarkBit.value = t.data
                    notifyBottomBarChanged()
                }
            })
    }

    /**
     * Skipped for FX and crypto. On success dividendData is set to the response data, and on error
     * it is reset to null, so observers see both outcomes.
     */
    private fun queryDividendValid() {
        if (stock.isFXStock || stock.isCryptosCoin) {
            return
        }
        composeDisposable.add(
            QuoteModelHelper.getQuoteHttpLoader()
                .queryDividendValid(stock.id)
                .subscribe(
                    {
                        dividendData.value = it.data
                    },
                    {
                        dividendData.value = null
                    },
                ),
        )
    }

    /**
     * Skipped for FX and crypto. The previous request is disposed before a new one starts, and
     * only responses that pass the filter reach mortgageRateData.
     */
    private fun queryMortgageRate() {
        if (stock.isFXStock || stock.isCryptosCoin) {
            return
        }
        mortgageRateDisposable?.dispose()
        TradeLoader.get().queryMortgageRate(MortgageRateReq(getToExchangeType(stock.market), stock.code))
            .filter(MortgageRateResultFilter)
            .subscribe(object : NextObserver<BaseResponse<MortgageRateResp>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mortgageRateDisposable = d
                    composeDisposable.add(d)
                }

                override fun onNext(response: BaseResponse<MortgageRateResp>) {
                    mortgageRateData.value = response.data
                }
            })
    }

    /**
     * Gated on getShowScore for the current quote. The two filters and the null check mean
     * scoreLiveData only receives non-null data.
     */
    fun loadScore() {
        if (!getShowScore(quoteInfoLiveData.value)) {
            return
        }
        newsLoader.getStockDiagnoseScore(stock.id)
            .filter(LoadScoreSuccessPredicate)
            .filter(LoadScoreDataPredicate)
            .subscribe(object : NextObserver<BaseResponse<DiagnoseScoreResponse>>() {
                override fun onNext(baseResponse: BaseResponse<DiagnoseScoreResponse>) {
                    super.onNext(baseResponse)
                    if (baseResponse.data != null) {
                        scoreLiveData.value = baseResponse.data
                    }
                }
            })
    }

    /**
     * Gated on getWarrantScore, the same check that sets the page's warrantScore flag, so a score
     * is fetched only when the page shows that section.
     */
    fun loadWarrantScore() {
        if (!getWarrantScore(quoteInfoLiveData.value)) {
            return
        }
        marketLoader.queryWarrantScore(
            stock.market,
            stock.code,
        ).filter(WarrantScoreSuccessFilter)
            .filter(WarrantScoreDataFilter)
            .subscribe(object : NextObserver<BaseResponse<WarrantScore>>() {
                override fun onNext(baseResponse: BaseResponse<WarrantScore>) {
                    super.onNext(baseResponse)
                    baseResponse.data?.also {
                        warrantScoreLiveData.value = it
                    }
                }
            })
    }

    /**
     * Returns early only when the quote is not an option, does not show a related stock, and is a
     * US option. After that, a related stock in warrantData is required; without one no request is
     * made.
     */
    fun loadWarrantSignal() {
        val quoteInfo = quoteInfoLiveData.value
        if (!quoteInfo.isOption() &&
            !quoteInfo.getShowRelatedStock() && isUsOption(quoteInfo)
        ) {
            return
        }
        quoteInfo?.quote_data?.warrantData
            ?.relative_stock_data?.stock?.let { relatedStock ->
                marketLoader.queryPbSignalList(
                    "warrantcbbc",
                    0L,
                    0L,
                    1,
                    relatedStock.id,
                ).filter(WarrantSignalSuccessFilter)
                    .filter(WarrantSignalDataFilter)
                    .subscribe(object : NextObserver<BaseResponse<PbSignalResponse>>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            composeDisposable.add(d)
                        }

                        override fun onNext(baseResponse: BaseResponse<PbSignalResponse>) {
                            super.onNext(baseResponse)
                            // Only a response with a first list element is published; an empty
                            // list leaves the previous signal in place.
                            if (baseResponse.data?.list?.getOrNull(0) != null) {
                                warrantSignalLiveData.value = baseResponse.data
                            }
                        }
                    })
            }
    }

    private fun loadNotification() {
        // Two chained requests: the note messages for this stock's page link rebuild
        // notificationList, and then an HK stock may fetch a stock notification. doFinally
        // republishes once the chain completes, fails or is disposed.
        UserLoader().getNoteMessage(
            "fentaLor-goto://stock_quote" +
                "?market=" + stock.market +
                "&symbol=" + stock.code,
        ).flatMap {
            // Cleared inside flatMap, so each call rebuilds the list from scratch, even when the
            // message response failed.
            notificationList.clear()
            if (it.isSuccess && it.data != null) {
                it.data.messageList?.forEach { msg ->
                    val item = NotificationBar.NotificationItem()
                    item.setMsgId(msg.msgId)
                    item.setTitle(msg.title)
                    item.setContent(msg.content)
                    item.type = 0
                    item.setStrategy(msg.customContent)
                    notificationList.add(item)
                }
            }

            // Observable.empty completes without items, so onNext never runs, but doFinally still
            // republishes the note messages.
            if (getShowStockTips(tempStock) && stock.isHKStock) {
                quoteLoader.getStockNotification(stock.code)
            } else {
                Observable.empty()
            }
        }.doFinally {
            refreshNotifications()
        }.subscribe(object : NextObserver<QuoteHttpResponse<StockNotificationResponse>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                composeDisposable.add(d)
            }

            override fun onNext(t: QuoteHttpResponse<StockNotificationResponse>) {
                super.onNext(t)
                val notificationResponse = t.data
                if (t.isSuccess && notificationResponse != null) {
                    if (!TextUtils.isEmpty(notificationResponse.text)) {
                        val strategy = MessageStrategy()
                        strategy.clickClose = 1
                        strategy.clickResult = 3
                        // The item links to the other code and highlights it in the text: on the
                        // origin code's page it points to tempCode, and on the temp code's page to
                        // originCode. Replacement is case-sensitive because ignoreCase is false.
                        val item = NotificationBar.NotificationItem()
                        // 当前代码等于原始代码,取临时代码
                        if (TextUtils.equals(stock.code, notificationResponse.originCode)) {
                            val url = "fentaLor-goto://stock_quote" +
                                "?market=" + stock.market +
                                "&code=" + notificationResponse.tempCode
                            strategy.jumpPageUrl = url
                            item.setContent(notificationResponse.text.replace(
                                notificationResponse.tempCode,
                                "<font color=#FA6112>" + notificationResponse.tempCode + "</font>",
                                false,
                            ))
                        } else if (TextUtils.equals(
                                stock.code,
                                notificationResponse.tempCode,
                            )
                        ) {
                            val url = "fentaLor-goto://stock_quote" +
                                "?market=" + stock.market + "&code=" + notificationResponse.originCode
                            strategy.jumpPageUrl = url
                            item.setContent(notificationResponse.text.replace(
                                notificationResponse.originCode,
                                "<font color=#FA6112>" + notificationResponse.originCode + "</font>",
                                false,
                            ))
                        }
                        item.type = 2
                        item.setStrategy(strategy)
                        notificationList.add(item)
                    }
                }
            }
        })
    }

    /**
     * Order in the bar: level message, then the permission or index-option tip, then the server
     * notifications. A fresh list is posted on every call.
     */
    private fun refreshNotifications() {
        val list = ArrayList<NotificationBar.NotificationItem>()
        levelMsg?.also {
            list.add(it)
        }
        permissionKickMsg?.also {
            list.add(it)
        }
        list.addAll(notificationList)
        noticeLiveData.value = list
    }

    /**
     * Derives quotePermission in priority order: a low ADR forces 0, grey 3, FX or crypto 2, and
     * anything else the user's permission for the market.
     */
    fun refreshQuoteLevel() {
        var quotePermission: Int
        quotePermission = if (stock.isLowAdr) {
            0
        } else {
            if (stock.isGrey_flag) {
                3
            } else {
                if (stock.isFXStock || stock.isCryptosCoin) {
                    2
                } else {
                    SingleManager.getUserInfo().getQuotePermission(stock.market)
                }
            }
        }

        // Example: FX gives quotePermission 2, so subscribe is true and interval is
        // quotesResendFreq. A permission of 1 gives subscribe false and interval 0.
        subscribe = quotePermission >= 2
        // 0 uses the delayed frequency, 2 and 3 the resend frequency, and any other value,
        // including 1, gives 0.
        interval = when (quotePermission) {
            0 -> GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
            2,
            3,
            -> GlobalSettingManager.getInstance().quotesResendFreq

            else -> {
                0
            }
        }
        // -1 marks an unset level. The first call stores quotePermission silently, and later calls
        // post levelLiveData only when the level actually changes.
        if (level == -1) {
            level = quotePermission
        } else {
            if (level != quotePermission) {
                level = quotePermission
                levelLiveData.value = quotePermission
            }
        }
    }

    /**
     * With the activity flag off nothing changes; with it on, the level message is cleared and the
     * notifications are republished.
     */
    private fun refreshLevelTip() {
        if (!CryptoDetailActivity.levelTipsEnable) {
            return
        }
        levelMsg = null
        refreshNotifications()
    }

    fun checkNewPost() {
    }

    /**
     * takeIf skips a subscription that is already disposed.
     */
    fun disposeChip() {
        chipDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * CompositeDisposable.clear disposes its members but stays usable for later additions, which
     * fetchData needs. The chip stream is not ended here.
     */
    fun dispose() {
        composeDisposable.clear()
        quoteInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        stallDisposable?.dispose()
    }

    /**
     * Fire-and-forget: success and error are both ignored, and the subscription is not tracked.
     */
    fun closeEventTip(eventCLoseRequest: EventCLoseRequest) {
        eventLoader.closeEventTip(eventCLoseRequest).subscribe({}, {})
    }

    /**
     * Releases everything, including the chip stream, which dispose alone leaves running.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        disposeChip()
    }

    /**
     * Only for HK IPO quotes. The local stock shadows the property and is the quote's stock; the
     * focus count request's result is ignored, and its subscription joins composeDisposable.
     */
    private fun addFocus() {
        val quoteInfo = quoteInfoLiveData.value
        if (quoteInfo.isIpo() && stock.isHKStock) {
            val stock = quoteInfo?.stock
            val body = AddFocusCoundRequestBody()
            stock?.also {
                body.exchangeType = AccountInvoker.getMarketFlag(it.market).toString()
                body.stockCode = it.code
                ipoLoader.addFocusedCount(body)
                    .subscribe()
                    .let { disposable -> composeDisposable.add(disposable) }
            }
        }
    }

    /**
     * US stocks with bond access only. A response that passes the filter stores bondInfo and
     * rebuilds the bottom bar so its bond flag follows.
     */
    private fun checkLinkBond() {
        if (stock.isUSStock) {
            if (SingleManager.getUserInfo().isBondAccess) {
                stockTypeLoader.getStockBondInfo(StockBondRequest(stock))
                    .filter(CheckLinkBondPredicate)
                    .subscribe(object : NextObserver<BaseResponse<StockBondResponse>>() {

                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            composeDisposable.add(d)
                        }

                        override fun onNext(t: BaseResponse<StockBondResponse>) {
                            super.onNext(t)
                            bondInfo = t.data.bondInfo
                            notifyBottomBarChanged()
                        }
                    })
            }
        }
    }

    /**
     * HK and US stocks only. The monthly flag is stored after both filters pass, then the bottom
     * bar is rebuilt.
     */
    private fun checkStockMonth() {
        if (stock.isHKStock || stock.isUSStock) {
            newsLoader.isMonthlyStock(stock.market, stock.code)
                .filter(CheckStockMonthPredicate)
                .filter(CheckStockMonthDataPredicate)
                .subscribe(object : NextObserver<BaseResponse<IsMonthlyStockResponse>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        composeDisposable.add(d)
                    }

                    override fun onNext(t: BaseResponse<IsMonthlyStockResponse>) {
                        super.onNext(t)
                        val data = t.data
                        isMonthlyStock = data.isMonthlyStock
                        notifyBottomBarChanged()
                    }
                })
        }
    }

    /**
     * US stocks only. The total goes into optionTotalLiveData, whose callback rebuilds the bottom
     * bar.
     */
    private fun loadOptionStatics() {
        if (!stock.isUSStock) {
            return
        }
        QuoteModelHelper.getQuoteHttpLoader().queryOptionStatistic(
            stock.market,
            stock.code,
        ).filter(LoadOptionStatisticsSuccessPredicate)
            .subscribe(object : NextObserver<QuoteHttpResponse<OptionStatisticsResponse>>() {
                override fun onNext(t: QuoteHttpResponse<OptionStatisticsResponse>) {
                    optionTotalLiveData.value = t.data?.options?.total.toLongOrZero()
                }
            })
    }

    /**
     * Only options whose type3 is not 50202. After three filters, the first warrant of the list is
     * published.
     */
    private fun loadWarrantProfile() {
        val quoteInfo = quoteInfoLiveData.value
        if (quoteInfo.isOption() && quoteInfo?.stock?.type3 != 50202) {
            newsLoader.getWarrantProfile(
                stock.id,
            ).filter(LoadWarrantProfileSuccessPredicate)
                .filter(WarrantProfileDataFilter)
                .filter(WarrantListNotEmptyFilter)
                .subscribe(object : NextObserver<BaseResponse<StockWarrantListResponse>>() {
                    override fun onNext(baseResponse: BaseResponse<StockWarrantListResponse>) {
                        super.onNext(baseResponse)
                        val warrantList = baseResponse.data?.warrants
                        if (warrantList != null) {
                            warrantLiveData.value = warrantList.getOrNull(0)
                        }
                    }
                })
        }
    }

    /**
     * Used by notifyPageChanged when no quote has arrived yet; true for any US option or US stock,
     * so those pages get the option chain tab early.
     */
    fun optionAvailableWithoutQuoteInfo(): Boolean {
        return stock.isUSStockOpt || stock.isUSStock
    }
}

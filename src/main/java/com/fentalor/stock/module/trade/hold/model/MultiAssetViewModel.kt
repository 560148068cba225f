/*
 * Loads the user's asset summary, keeps it in assetsLiveData and fills its holdings with live
 * quotes and today's orders. A loadAssets response sets the currency, attaches cached orders,
 * restarts the quote streams, applies cached quotes, requests today's orders per card type and
 * then publishes the object. Each quote update fills quoteCache, reapplies quotes to the published
 * object in place and signals a debounced repost. Order responses are cached by key, reattached
 * and reposted the same way. The hidden flag and the currency are stored in preferences per user
 * uuid.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import trade.asset.applyQuote
import trade.asset.computeTodayProfit
import trade.asset.updateAssetKindDetails
import trade.asset.updateHoldAssetItems
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.fentalor.stock.module.trade.api.response.setTradeFlag
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.livedata.MarkLiveData
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.listener.Destroyable
import app.util2.SharedPrefsHolder
import app.setting.GlobalSettingManager
import app.trade.MoneyTypes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Emitter

class MultiAssetViewModel : ViewModel(), Destroyable {
    private val tag = "MultiAssetViewModel"

    /**
     * The initial value comes from preferences under a key with the user's uuid, and the
     * valueObserver writes each non-null value back under the same key.
     */
    val assetsHidden = MarkLiveData(
        SharedPrefsHolder.getPrefs().getBoolean(
            "assets_hide_" + SingleManager.getUserInfo().uuid,
            false
        ),
        valueObserver = {
            if (it != null) {
                SharedPrefsHolder.getPrefs().putBoolean(
                    "assets_hide_" + SingleManager.getUserInfo().uuid,
                    it
                )
            }
        }
    )

    /**
     * The currency defaults to "HKD" and is stored per user. transformer falls back to "HKD" for
     * null and also passes the value to convertCurrency.
     */
    val currencyType = MarkLiveData(
        SharedPrefsHolder.getPrefs().getString(
            "key_currency_type_" + SingleManager.getUserInfo().uuid, "HKD"
        ),
        valueObserver = {
            if (it != null) {
                // Keeps the fund and bond money types on this currency before it is stored.
                MoneyTypes.fund().currency = it
                MoneyTypes.bond().currency = it
                SharedPrefsHolder.getPrefs().putString(
                    "key_currency_type_" + SingleManager.getUserInfo().uuid, it
                )
            }
        }, transformer = {
            MoneyTypes.fund().currency = it ?: "HKD"
            MoneyTypes.bond().currency = it ?: "HKD"
            SingleManager.getFeatureStrategy().getConfigValue(it)
        })

    val loading = MutableLiveData<Boolean>()
    val assetsLiveData = MutableLiveData<AssetsResponse>()
    /**
     * Maps each market to whether a quote has arrived for it. It gets false when a stream starts
     * and true on data, and refreshAssets reads it for the trade flag.
     */
    private val marketSubscribed = mutableMapOf<String, Boolean>()
    /**
     * Keyed by the prefix strings such as "key_today_hk" that queryTodayOrders is given, not by
     * market name.
     */
    private val todayOrderCache = HashMap<String, Any?>()
    /**
     * Keyed by each QuoteInfo's stockId, and findQuote reads it with a Stock's id. A later quote
     * for the same stock replaces the earlier one.
     */
    private val quoteCache = HashMap<String, QuoteInfo>()
    private var hkDisposable: Disposable? = null
    private var usDisposable: Disposable? = null
    private var usOptionDisposable: Disposable? = null
    private var hsDisposable: Disposable? = null
    private var throttleDisposable: Disposable? = null
    private var cryptoDisposable: Disposable? = null
    private var assetsDisposable: Disposable? = null
    private var todayOrdersDisposable: Disposable? = null
    private val todayOrderDisposables = CompositeDisposable()
    /**
     * Captured from the Observable.create in subscribeHoldQuotes; quote updates push into it to
     * trigger the debounced repost.
     */
    private var emitter: Emitter<Boolean>? = null
    /**
     * Stops only the quote streams and the debounce stream; asset and today-order requests are
     * left to destroy.
     */
    private fun disposeSubscriptions() {
        hkDisposable?.dispose()
        usDisposable?.dispose()
        usOptionDisposable?.dispose()
        hsDisposable?.dispose()
        throttleDisposable?.dispose()
        cryptoDisposable?.dispose()
    }

    private fun cacheQuotes(infos: List<QuoteInfo>) {
        infos.forEach {
            quoteCache[it.stockId] = it
        }
    }

    /**
     * Collects stock ids from every card that passes the version check and whose appCardType is
     * neither 60 nor 61. The check applies to the whole card, so all its holdings are skipped
     * together.
     */
    private fun subscribeHoldQuotes(it: AssetsResponse?) {
        val stockIds = mutableListOf<StockID>()
        it?.holdAssetRespVOS?.toList()?.forEach { response ->
            response.holdInfos?.toList()?.filter {
                SingleManager.getFeatureStrategy().isAtLeastVersion(response.appCardType) &&
                        response.appCardType != 60 && response.appCardType != 61
            }?.forEach { info ->
                stockIds.add(StockID(Stock.newStock(info.stockMarket, info.symbol)))
            }
        }

        // Runs before the empty check, so a response with no eligible holdings leaves no quote
        // stream running.
        disposeSubscriptions()

        if (stockIds.isEmpty()) return

        // Quote updates that arrive within 300 ms of each other cause only one repost of the
        // current object. Reposting the same instance is what tells observers that it was changed
        // in place.
        throttleDisposable = Observable.create<Boolean> {
            emitter = it
        }.debounce(300L, TimeUnit.MILLISECONDS).subscribe {
            assetsLiveData.value?.let {
                assetsLiveData.postValue(it)
            }
        }

        // Takes a market group's previous disposable, its ids and its permission, and returns the
        // new stream's disposable for the caller to store.
        val subscribeWrapper: (Disposable?, List<StockID>, Int) -> Disposable =
            { realDisposable, ids, permission ->
                // 取消该市场之前的行情订阅流
                realDisposable?.dispose()
                ids.firstOrNull()?.let { id ->
                    val market = id.market
                    // A market that is already present keeps its value, so a market that has
                    // received data stays true when it is subscribed again.
                    if (!marketSubscribed.containsKey(market)) {
                        marketSubscribed[market] = false
                    }
                }

                val sec = if (permission >= 2) {
                    GlobalSettingManager.getInstance().quotesResendFreq
                } else {
                    GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
                }

                QuoteManager.buildRealtimeStream(ids, 1, permission).apply {
                    isSubscribeEnable = permission >= 2
                }.let {
                    QuoteModelHelper.getQuoteManager().beginWatchStream(it, sec)
                }.filter {
                    it.isSuccessed && it.isDataSource
                }.filter {
                    it.infos != null
                }.subscribe({
                    // The object held in assetsLiveData is updated in place without being set, so
                    // the emitter call is what makes observers see the change.
                    it.infos.forEach { info ->
                        marketSubscribed[info.stock.market] = true
                    }
                    cacheQuotes(it.infos)
                    refreshAssets(assetsLiveData.value)
                    emitter?.onNext(true)
                }, {
                    it.printStackTrace()
                })
            }

        // All markets that isAShareMarket accepts share one "hs" stream. Keys are compared
        // ignoring case, and any key other than the five below gets no stream.
        stockIds.groupBy {
            if (MarketUtils.isAShareMarket(it.market)) {
                "hs"
            } else {
                it.market
            }
        }.forEach {
            // Permission is looked up by the group key, so A-share stocks use the "hs" permission.
            val permission = SingleManager.getUserInfo().getQuotePermission(it.key)
            if ("hk".equals(it.key, true)) {
                hkDisposable = subscribeWrapper(hkDisposable, it.value, permission)
            }
            if ("us".equals(it.key, true)) {
                usDisposable = subscribeWrapper(usDisposable, it.value, permission)
            }
            if ("usoption".equals(it.key, true)) {
                usOptionDisposable = subscribeWrapper(usOptionDisposable, it.value, permission)
            }
            if ("hs".equals(it.key, true)) {
                hsDisposable = subscribeWrapper(hsDisposable, it.value, permission)
            }
            if ("cryptoosl".equals(it.key, true)) {
                cryptoDisposable = subscribeWrapper(cryptoDisposable, it.value, permission)
            }
        }
    }

    /**
     * The trade flag is set true when no market is tracked or every tracked market has data. For
     * example, {hk:true, us:false} has one false value, so the flag is left as it is. This method
     * never sets the flag false.
     */
    private fun refreshAssets(it: AssetsResponse?) {
        if (marketSubscribed.isEmpty() ||
            marketSubscribed.values.count {
                !it
            } == 0) {
            setTradeFlag(true)
         }
        it?.holdAssetRespVOS?.toList()?.filter { item ->
            SingleManager.getFeatureStrategy().isAtLeastVersion(item.appCardType)
        }?.forEach {
            it.holdInfos?.forEach { info ->
                val quote = findQuote(Stock.newStock(info.stockMarket, info.symbol))
                // Holdings with no cached quote keep their previous values.
                if (quote != null) {
                    info.applyQuote(quote)
                    info.computeTodayProfit()
                }
            }
        }
        // When currencyType is null, the totals are recomputed with an empty currency string.
        it?.updateHoldAssetItems(currencyType.value ?: "")
        it?.updateAssetKindDetails(currencyType.value ?: "")
    }

    private fun findQuote(stock: Stock?): QuoteInfo? {
        return quoteCache[stock?.id ?: ""]
    }

    private fun findCachedOrders(market: String) = todayOrderCache[market]

    private fun cacheTodayOrders(data: Any?, market: String) {
        todayOrderCache[market] = data
    }

    /**
     * Each card type maps to a market and a cache key, and other types request nothing. Two cards
     * of the same type send two requests.
     */
    private fun queryTodayOrdersByCardType(it: AssetsResponse?) {
        it?.holdAssetRespVOS?.toList()?.forEach {
            when (it.appCardType) {
                10 -> queryTodayOrders("us", "key_today_us")
                11 -> queryTodayOrders("usoption", "key_today_us_option")

                30 -> queryTodayOrders("hk", "key_today_hk")
                40 -> queryTodayOrders("hs", "key_today_hs")
                50 -> queryTodayOrders("cryptoosl", "key_today_crypto")
                else -> {}
            }
        }
    }

    /**
     * CompositeDisposable.clear disposes every tracked order request and leaves the container
     * usable for later calls.
     */
    override fun destroy() {
        assetsDisposable?.dispose()
        todayOrdersDisposable?.dispose()
        todayOrderDisposables.clear()
        disposeSubscriptions()
    }

    /**
     * Same teardown as destroy, callable directly by owners of this view model.
     */
    fun dispose() {
        assetsDisposable?.dispose()
        todayOrdersDisposable?.dispose()
        todayOrderDisposables.clear()
        disposeSubscriptions()
    }

    /**
     * Re-reads the stored flag and assigns only when it differs, so observers are not notified
     * with an unchanged value.
     */
    fun refreshAssetsHidden() {
        val cache = assetsHidden.value
        val storedHidden = SharedPrefsHolder.getPrefs().getBoolean(
            "assets_hide_" + SingleManager.getUserInfo().uuid, false
        )
        if (cache != storedHidden) {
            assetsHidden.value = storedHidden
        }
    }

    /**
     * Releases every request and stream when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    fun loadAssets(currency: String? = null, useCache: Boolean = false) {
        // An explicit currency wins over the current one. If both are null, nothing is loaded and
        // loading is not touched.
        val queryWith = currency ?: currencyType.value ?: return
        loading.postValue(true)
        // When useCache is true, the request goes to queryAssetsCrypto; otherwise it goes to
        // queryAssets.
        val observable = if (useCache) {
            TradeLoader.get().queryAssetsCrypto(queryWith)
        } else {
            TradeLoader.get().queryAssets(queryWith)
        }
        observable.subscribe(object : NextObserver<BaseResponse<AssetsResponse>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                loading.value = false
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                assetsDisposable = d
            }

            // Order matters here. The currency is set first so the totals use the response
            // currency. Streams are restarted before refreshAssets applies cached quotes, and the
            // value is published last. loading is cleared even when data is null.
            override fun onNext(t: BaseResponse<AssetsResponse>) {
                super.onNext(t)
                t.data?.let {
                    currencyType.value = it.currency
                    attachTodayOrders(it)
                    subscribeHoldQuotes(it)
                    refreshAssets(it)
                    queryTodayOrdersByCardType(it)

                    assetsLiveData.value = it
                }
                loading.value = false
            }
        })
    }

    /**
     * An unmatched card type reads the cache under an empty key. todayOrders is replaced only when
     * the cached value is a List, so a missing entry keeps the card's existing orders.
     */
    fun attachTodayOrders(it: AssetsResponse?) {
        it?.holdAssetRespVOS?.toList()?.forEach { item ->
            val cache = findCachedOrders(
                when (item.appCardType) {
                    10 -> "key_today_us"
                    11 -> "key_today_us_option"

                    30 -> "key_today_hk"
                    40 -> "key_today_hs"
                    50 -> "key_today_crypto"
                    else -> ""
                }
            )
            (cache as? List<TodayOrderListBean>)?.let {
                item.todayOrders = it
            }
        }
    }

    /**
     * 加载已美元为单位的加密货币账户
     */
    fun loadUsdCryptoAssets() {
        // The response's currency then replaces currencyType in onNext.
        loadAssets("USD", true)
    }

    /**
     *  今日交易订单
     */
    fun queryTodayOrders(market: String, prefix: String) {
        // The market is upper-cased with the default locale, and unsuccessful responses are
        // dropped before onNext.
        TradeLoader.get().queryTodayOrderRecord(market.uppercase(Locale.getDefault()))
            .filter { it.isSuccess }
            .subscribe(object : NextObserver<BaseResponse<List<TodayOrderListBean>>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Each call overwrites this field; every request is also tracked so destroy
                    // disposes all of them.
                    todayOrdersDisposable = d
                    todayOrderDisposables.add(d)
                }

                override fun onNext(resp: BaseResponse<List<TodayOrderListBean>>) {
                    super.onNext(resp)
                    // If no assets have been published yet, the cached orders wait for the next
                    // loadAssets to attach them.
                    cacheTodayOrders(resp.data, prefix)
                    attachTodayOrders(assetsLiveData.value)
                    assetsLiveData.value?.let {
                        assetsLiveData.postValue(it)
                    }
                }
            })
    }
}

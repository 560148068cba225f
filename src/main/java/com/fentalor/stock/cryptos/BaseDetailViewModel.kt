/*
 * Holds the shared state of a stock detail screen as LiveData fields that subclasses fill and
 * views observe. Quote info, mortgage rate and trade mark bit all feed one MediatorLiveData, which
 * rebuilds the detail label list whenever any of them emits. Each rebuild reads the current values
 * of the other sources, so the list reflects the latest combination. Each label carries an icon
 * and text, and some carry a Runnable that opens a market's quotes web page in the current
 * activity.
 */
package com.fentalor.stock.cryptos

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.SourceModel
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import app.model.StockPageModel
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Detail ViewModel 基类
 */
open class BaseDetailViewModel : ViewModel() {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stock: Stock

    lateinit var tempStock: StockTempStore.StockTemp

    val stockLiveData: MutableLiveData<Stock> = MutableLiveData<Stock>()

    val quoteInfoLiveData = MutableLiveData<QuoteInfo>()
    val stallQuoteInfoLiveData = MutableLiveData<QuoteInfo>()
    val quoteSourceLiveData = MutableLiveData<SourceModel<QuoteInfo?>>()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val refreshEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val kStrategyLiveData: MutableLiveData<IKInfoStrategy> = MutableLiveData<IKInfoStrategy>()

    val noticeLiveData = MutableLiveData<List<NotificationBar.NotificationItem>>()

    val levelLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    val pageModelLiveData = MutableLiveData<StockPageModel>()
    val bottomBarLiveData = MutableLiveData<StockBottomBarModel>()
    val ipoLiveData = MutableLiveData<IpoInfo>()
    val mortgageRateData = MutableLiveData<MortgageRateResp>()
    val tradeStockMarkBit = MutableLiveData<GetStockMarkBitResp>()


    var level = -1

    var inited = false
    protected var subscribe = false
    protected var quoteInfoDisposable: Disposable? = null
    protected val composeDisposable = CompositeDisposable()


    protected var notificationList: MutableList<NotificationBar.NotificationItem> = ArrayList<NotificationBar.NotificationItem>()
    protected var permissionKickMsg: NotificationBar.NotificationItem? = null
    protected var levelMsg: NotificationBar.NotificationItem? = null


    protected var interval = 0


    val labelsLiveData: LiveData<List<DetailLabelItem>?>


    /**
     * Runs after the property initializers above, so the source LiveData objects already exist
     * when they are added. labelsLiveData is a val with no initializer, so it must be assigned
     * here.
     */
    init {
        val liveData = MediatorLiveData<List<DetailLabelItem>?>()
        // A new quote rebuilds the labels together with the last mortgage rate, which may still be
        // null.
        liveData.addSource(quoteInfoLiveData) { item: QuoteInfo? ->
            liveData.setValue(handleDetailLabels(item, mortgageRateData.getValue()));
        }
        liveData.addSource(
            mortgageRateData
        ) { item: MortgageRateResp? ->
            liveData.setValue(
                handleDetailLabels(quoteInfoLiveData.getValue(), item)
            )
        }
        // handleDetailLabels reads tradeStockMarkBit.value itself, so resp is not forwarded.
        liveData.addSource(
            tradeStockMarkBit
        ) { resp: GetStockMarkBitResp? ->
            // 这里不需要改value，只是触发label的添加逻辑
            liveData.setValue(
                handleDetailLabels(quoteInfoLiveData.getValue(), mortgageRateData.getValue())
            )
        }
        labelsLiveData = liveData
    }


    /**
     * Returns null rather than an empty list when info or its stock is null, or when no label
     * applies. Labels are appended in a fixed order: crypto labels, then margin, then US delay.
     */
    internal fun handleDetailLabels(
        info: QuoteInfo?,
        resp: MortgageRateResp? = null
    ): List<DetailLabelItem>? {
        val stock: Stock? = if (info != null) info.getStock() else null
        if (stock != null) {
            val list = ArrayList<DetailLabelItem>()

            // 获取产品名称
            val productName = QuoteUtil.getProductName(stock, info)

            // Example: a stock whose market is "cryptoosl" gets two labels. The first is the
            // currency title with an empty description. The second is the realtime label, with the
            // product name as its description.
            if (stock.market == "cryptoosl") {
                //数字货币独有标签
                var cryptosTitle = ResUtils.getString(R.string.digital_currency_title)
                var cryptosRealTime = ResUtils.getString(R.string.quote_l1_desc)
                list.add(DetailLabelItem(R.drawable.ic_quote_cryptos, cryptosTitle, "", null))
                list.add(
                    DetailLabelItem(
                        R.drawable.ic_quote_realtime,
                        cryptosRealTime,
                        productName!!,
                        null
                    )
                )
            }


            //支持保证金
            if (stock.isSupportMargin && stock.isFXStock) {
                // Added only for a stock that is both margin-enabled and FX. Its Runnable is a
                // non-null lambda that does nothing.
                list.add(
                    DetailLabelItem(
                        R.drawable.ic_quote_margin,
                        ResUtils.getString(R.string.support_margin),
                        ResUtils.getString(R.string.tiered_margin_rate)
                    ) { })
            }

            //是否为做空交易的标的
            stock.isShortSelling
            val markBit = tradeStockMarkBit.value

            // Non-crypto US stocks and US options get a delay label. Its action comes from
            // jumpMyQuote, using the stock's market and the quote's level.
            if (!stock.isCryptosCoin) {
                var levelType = info!!.quote_level
                if (info.stock.isUSStock || info.stock.isUSStockOpt) {
                    list.add(
                        DetailLabelItem(
                            R.drawable.ic_quote_us_delay,
                            ResUtils.getString(R.string.quote_us_delay),
                            ResUtils.getString(R.string.quote_us_delay_desc),
                            jumpMyQuote(stock.getMarket(), levelType)
                        )
                    )
                }
            }
            // An empty list is turned into null, so observers see null when no label applies.
            return if (!list.isEmpty()) list else null
        } else {
            return null
        }
    }


    /**
     * Maps a market and a quote level to a Runnable that opens that market's quotes page. Returns
     * null for any market not matched below.
     */
    private fun jumpMyQuote(market: String, quoteLevel: Int): Runnable? {
        var runnable: Runnable? = null
        if (TextUtils.equals(market, "us") || TextUtils.equals(
                market,
                "usoption"
            )
        ) {
            // Example: market "us" with quoteLevel 2 gives levelType 0. "usoption" with level 2
            // gives 3. Either market with level 5 gives 1. Any other level keeps 0.
            var levelType = 0
            if (quoteLevel == 2) {
                levelType = if (TextUtils.equals(market, "us")) {
                    0
                } else {
                    3
                }
            } else if (quoteLevel == 5) {
                levelType = 1
            }
            // BaseApplication.getCurrentActivity() is called when the Runnable runs, not when it
            // is built.
            runnable = Runnable {
                CommonWebViewActivity.startWithTitleAndUrl(
                    BaseApplication.getCurrentActivity(), "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$levelType")
                )
            }
        } else if (TextUtils.equals(market, "hk")) {
            runnable = Runnable {
                CommonWebViewActivity.startWithTitleAndUrl(
                    BaseApplication.getCurrentActivity(), "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=hk")
                )
            }
        } else if (TextUtils.equals(market, "sg")) {
            runnable = Runnable {
                CommonWebViewActivity.startWithTitleAndUrl(
                    BaseApplication.getCurrentActivity(), "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=sg")
                )
            }
        } else if (Stock.isHSStock(market)) {
            // Markets accepted by Stock.isHSStock share one page that uses market=cn.
            runnable = Runnable {
                CommonWebViewActivity.startWithTitleAndUrl(
                    BaseApplication.getCurrentActivity(), "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=cn")
                )
            }
        }
        return runnable
    }

    /**
     * One label row. jumpRunnable is null when the label has no action attached.
     */
    data class DetailLabelItem(
        val icon: Int,
        val title: String,
        val desc: String,
        val jumpRunnable: Runnable? = null
    )
}

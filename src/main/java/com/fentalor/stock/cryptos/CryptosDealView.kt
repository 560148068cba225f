/*
 * Shows a crypto order book as up to ten bid/ask rows and keeps those rows updated from a realtime
 * "ob" stream. Updates come from quoteInfoObserver or from the stream. Both paths reach setData,
 * which builds PositionItemData levels and passes them to toggle. toggle reuses, inflates or hides
 * the row views. setViewModel starts the stream, a pause disposes it, and a resume restarts it
 * only after a disposed subscription. currentGrade keeps the row count from one update to the
 * next.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewCryptosDealBinding
import com.fentalor.stock.module.quote.stockquote.views.StockChipCallback
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.quote.GradeItem
import app.quote.PositionItemData
import app.setting.GlobalSettingManager
import app.util2.AppUtils2
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CryptosDealView : ConstraintLayout, StockChipCallback, LifecycleObserver {
    private val viewList: MutableList<CryptosDealGradeView> = ArrayList()
    private val mViewBinding = ViewCryptosDealBinding.inflate(LayoutInflater.from(context), this)
    private val lastDatas = ArrayList<GradeData>()
    private var viewModel: BaseDetailViewModel? = null
    /**
     * Depth level for the stream request. getStallData subscribes only when this is at least 2 and
     * no higher than the user's quote permission.
     */
    private var requestLevel = 2
    /**
     * Row count that setData passes to toggle. setViewModel resets it to 5, and each toggle call
     * stores the grade it was given.
     */
    private var currentGrade = 5
    /**
     * Stays null until the first subscription, so onFragmentResume cannot start a stream that was
     * never opened.
     */
    private var stallDisposable: Disposable? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Keeps the disposed reference, which lets onFragmentResume tell that a stream was cancelled.
     */
    private fun disposable() {
        if (stallDisposable != null && !stallDisposable!!.isDisposed) {
            stallDisposable!!.dispose()
        }
    }

    /**
     * Finds the largest ask or bid size among the first grade levels. A missing size counts as 0.
     * With grade 2 and levels (ask 3, bid 7), (ask 9, bid 1), (ask 20, bid 0), the result is 9
     * because the third level is skipped.
     */
    private fun getMaxValue(@StockDealView.Grade grade: Int, list: List<PositionItemData>): Double {
        var maxValue = 0.0
        for (i in list.indices) {
            val data = list[i]
            if (i < grade) {
                if (data.askData.size ?: 0.0 > maxValue) {
                    maxValue = data.askData.size ?: 0.0
                }
                if (data.bidData.size ?: 0.0 > maxValue) {
                    maxValue = data.bidData.size ?: 0.0
                }
            }
        }
        return maxValue
    }

    // Watches the order book stream only for US stocks whose quote permission covers the requested level
    override fun getStallData() {
        viewModel?.stock?.let { stock ->
            val quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.market)
            if (quotePermission >= 2 && requestLevel >= 2 && "us" == stock.market && requestLevel <= quotePermission) {
                // Drops any live subscription, so repeated calls do not stack streams.
                disposable()
                QuoteManager.buildRealtimeStream(stock, 0, "ob", requestLevel).also {
                    QuoteModelHelper.getQuoteManager().beginWatchStream(it, GlobalSettingManager.getInstance().quotesResendFreq)
                            .filter {
                                it.isDataSource
                            }
                            .filter {
                                it.error == null
                            }.observeOn(RxSchedulers.mainThread())
                            .subscribe(object : NextObserver<RealtimeStream>() {
                                override fun onSubscribe(d: Disposable) {
                                    super.onSubscribe(d)
                                    // Stored here rather than after subscribe, so a pause before
                                    // the first item can still cancel it.
                                    stallDisposable = d
                                }

                                override fun onNext(stream: RealtimeStream) {
                                    super.onNext(stream)
                                    setData(stream.singleInfo, stream.quoteLevel)
                                }
                            })
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        // Does nothing when no stream was ever started (null) or when the stream is still live.
        if (stallDisposable != null && stallDisposable!!.isDisposed) {
            getStallData()
        }
    }

    fun toggle(@StockDealView.Grade grade: Int, quoteInfo: QuoteInfo?, list: List<PositionItemData>) {
        // When quoteInfo is missing, the price base defaults to 3. Every row receives this value
        // together with the reference close.
        val priceBase = quoteInfo?.price_base ?: 3
        // Reference close: close during simple quote hours, otherwise quote_data's pclose,
        // otherwise the parsed crypto pclose string, and finally 0.0.
        val pclose: Double = (if (quoteInfo?.isSimpleQuoteHours == true) {
            quoteInfo.quote_data?.close
        } else if (quoteInfo?.quote_data != null) {
            quoteInfo.quote_data?.pclose
        } else {
            quoteInfo?.cryptos_quote_data?.pclose?.let { AppUtils2.parseDoubleOrZero(it) }
        }) ?: 0.0
        val count = list.size
        val childCount = viewList.size
        val maxValue = getMaxValue(grade, list)
        // Always walks ten slots. For example, grade 5 after grade 10 hides rows 5–9 but keeps
        // them in viewList for reuse.
        for (i in 0..9) {
            if (i < grade) {
                var itemView: CryptosDealGradeView
                if (i < childCount) {
                    itemView = viewList[i]
                    itemView.visibility = View.VISIBLE
                } else {
                    // Views are created lazily, only when the grade exceeds the number of rows
                    // already made, and are then added to the binding's item layout.
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_cryptos_deal_grade, this, false) as CryptosDealGradeView
                    mViewBinding.dealItemLayout.addView(itemView)
                    viewList.add(itemView)
                }
                // Only the first row receives the buy/sell background colours.
                if (i == 0) {
                    itemView.setColor(ResUtils.getColor(R.color.stall_buy_bg), ResUtils.getColor(R.color.stall_sell_bg))
                }
                if (i < count) {
                    itemView.setData(i, list[i], maxValue, pclose, priceBase, grade)
                } else {
                    // Rows beyond the available levels get null data and a zero maximum.
                    itemView.setData(i, null, 0.0, pclose, priceBase, grade)
                }
            } else {
                if (i < childCount) {
                    viewList[i].visibility = View.GONE
                }
            }
        }
        currentGrade = grade
    }

    private fun setData(quoteInfo: QuoteInfo?) {
        setData(quoteInfo, quoteInfo?.quote_level)
    }

    private fun setData(quoteInfo: QuoteInfo?, quoteLevel: Int?) {
        val list: MutableList<PositionItemData> = ArrayList()
        // Only CryptosPositionQuoteData yields levels. Any other result leaves the list empty, so
        // toggle passes null data to every visible row.
        when (val baseQuoteData = QuoteUtil.getValidPositionQuote(quoteInfo)) {
            is CryptosPositionQuoteData -> {
                if (baseQuoteData.position_list != null) {
                    val qDatas: List<PositionItemData> = baseQuoteData.position_list.map {
                        // The bid is the first argument and the ask the second. Each GradeItem
                        // takes 0.0 as its third value.
                        PositionItemData(GradeItem(it.bid_price, it.bid_size, 0.0, it.bid_price_str, it.bid_size_str),
                                GradeItem(it.ask_price, it.ask_size, 0.0, it.ask_price_str, it.ask_size_str))
                    }
                    list.addAll(qDatas)
                }
            }
        }
        toggle(currentGrade, quoteInfo, list)
        lastDatas.clear()
        // Stores two entries per level, ask (true) before bid (false), so three levels give six
        // entries.
        for (i in list.indices) {
            val data = list[i]
            val gradeDataBond = GradeData(true, data.askData.price, data.askData.size)
            lastDatas.add(gradeDataBond)
            val gradeDataSell = GradeData(false, data.bidData.price, data.bidData.size)
            lastDatas.add(gradeDataSell)
        }
    }

    /**
     * Each emitted quote redraws the book with the quote's own quote_level.
     */
    val quoteInfoObserver: Observer<QuoteInfo?> = Observer {
        setData(it)
    }

    fun getViewModel(): BaseDetailViewModel? = viewModel

    /**
     * A null view model, or one without a stock, leaves currentGrade and any running subscription
     * as they are.
     */
    fun setViewModel(viewModel: BaseDetailViewModel?) {
        this.viewModel = viewModel
        if (viewModel != null && viewModel.stock != null) {
            currentGrade = 5
            getStallData()
        }
    }
}

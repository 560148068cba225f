/*
 * Shows K-line charts for one to three stocks side by side. The stock list arrives as an intent
 * extra, and one K-line request per stock is merged into a single stream. The results are aligned
 * by time before being handed to the chart view. initBaseData must run before initBaseView, which
 * checks the count, wires the listeners and starts loading; onNewIntent clears the state and
 * repeats both steps. mNodeList is the shared buffer: it is keyed by each stock's position in
 * mStocks, filled by the responses and read on completion.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMultiKlineCryptosBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.QuoteHttpLoader
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData
import io.reactivex.rxjava3.core.Observable
import app.util2.UIUtil

class MultiKlineActivity : BaseBindActivity<ActivityMultiKlineCryptosBinding>() {

    private var mStocks: MutableList<Stock> = mutableListOf()
    private var mHttpLoader: QuoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()
    /**
     * Holds each stock's K-line list under its index in mStocks. Every index gets an empty list
     * before the requests start, so a stock without data still takes a slot.
     */
    private val mNodeList = mutableMapOf<Int, List<KLineData>>()

    override fun initBaseData() {
        super.initBaseData()
        val extras = intent?.extras
        // Without this extra, mStocks stays empty and initBaseView closes the screen.
        val stocks = extras?.getParcelableArrayList<Stock>("ket_intent_kline_stocks") ?: return
        mStocks.addAll(stocks)
    }

    override fun initBaseView() {
        super.initBaseView()
        // Only one to three stocks are shown; an empty or larger list ends the activity at once.
        if (!mStocks.isNullOrEmpty() && mStocks.size <= 3) {
            ResUtils.setLeftDrawableRes(
                this,
                mViewBinding.backText,
                R.drawable.ic_base_back,
                UIUtil.dpToPx(22f),
                UIUtil.dpToPx(22f)
            )
            getMultiKlineData()
            // Reloading after an error re-runs the whole batch of requests.
            mViewBinding.stateLayout.setOnReloadListener { getMultiKlineData() }
            mViewBinding.backText.setOnClickListener { finish() }
            mViewBinding.switchText.setOnClickListener { finish() }
            mViewBinding.multiKlineView.setLongPressListener(object :
                MultiKlineView.LongPressListener {
                override fun onLongPressing(
                    data: List<MultiKlineView.KlineStockCrossData>,
                    moveToLeft: Boolean?,
                ) {
                    if (data.isNullOrEmpty()) {
                        mViewBinding.multiCrossView.visibility = View.GONE
                    } else {
                        mViewBinding.multiCrossView.visibility = View.VISIBLE
                        val layoutParams =
                            mViewBinding.multiCrossView.layoutParams as ConstraintLayout.LayoutParams
                        // When moveToLeft is false, the panel is pinned to the parent's end with a
                        // 13dp margin. When it is true or null, the panel is pinned to the start,
                        // 65dp in.
                        if (moveToLeft == false) {
                            layoutParams.marginEnd = UIUtil.dpToPx(13f)
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            layoutParams.marginStart = UIUtil.dpToPx(65f)
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        // With more than two entries, the panel reaches down to the parent bottom
                        // with no top margin. Otherwise it sits 42dp from the top with no bottom
                        // constraint.
                        if (data.size > 2) {
                            layoutParams.topMargin = 0
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            layoutParams.topMargin = UIUtil.dpToPx(42f)
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        }
                        mViewBinding.multiCrossView.layoutParams = layoutParams
                        mViewBinding.multiCrossView.setData(data)
                    }
                }
            })
        } else finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes initBaseData read the new extras instead of the ones the activity was
        // created with. Clearing first keeps old stocks and series out of the new load.
        setIntent(intent)
        mStocks.clear()
        mNodeList.clear()
        initBaseData()
        initBaseView()
    }

    private fun getMultiKlineData() {

        // One request per stock: stocks flagged isFXStock use the FX query, and all others use the
        // general K-line query with the user's quote permission for that market.
        val list = mutableListOf<Observable<QuoteHttpResponse<KLineResponse?>>>()

        mStocks.forEachIndexed { index, stock ->
            list.add(
                if (stock.isFXStock) {
                    mHttpLoader.queryFxKLineDatas(stock.market, stock.code, 7, 220, 0L)
                } else {
                    mHttpLoader.queryKLineDatas(
                        stock,
                        "7",
                        "0",
                        "1",
                        "220",
                        SingleManager.getUserInfo().getQuotePermission(stock.market)
                    )
                }
            )

            mNodeList[index] = emptyList()

        }

        // Only reached with no stocks; then nothing is requested and the state layout is left
        // unchanged.
        if (list.isEmpty()) return

        // merge delivers responses in arrival order, not stock order, so each response is placed
        // by lookup rather than by position.
        Observable.merge(list)
            .compose(RxSchedulers.ioSchedulers())
            .subscribe(object : NextObserver<QuoteHttpResponse<KLineResponse?>>() {
                override fun onNext(klineResponse: QuoteHttpResponse<KLineResponse?>) {
                    super.onNext(klineResponse)
                    val klineDatas = klineResponse.data?.toKLineDatas()
                    if (klineDatas != null) {
                        // The slot is found by building a Stock from the response's market and
                        // code and searching mStocks, so this relies on Stock equality matching on
                        // those fields. A response with null data leaves the empty placeholder.
                        mNodeList[mStocks.indexOf(
                            Stock.newStock(
                                klineResponse.data?.market,
                                klineResponse.data?.code
                            )
                        )] = klineDatas
                    }
                }

                // An error in any single request ends the merged stream, so onComplete is skipped
                // and no chart is drawn; the reload listener retries.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    mViewBinding.stateLayout.showError()
                }

                override fun onComplete() {
                    super.onComplete()
                    // mutableMapOf keeps insertion order, and keys were inserted as 0, 1, 2 and so
                    // on. The values therefore come out in mStocks order even though responses
                    // filled them in any order.
                    val nodeListValue = mNodeList.map { it.value }
                    val nodeList = processData(nodeListValue)
                    mViewBinding.stateLayout.showContent()
                    mViewBinding.multiKlineView.setKLineNode(nodeList, mStocks)
                }
            })

    }

    /**
     * 数据处理
     */
    private fun processData(dataNodeList: List<List<KLineData>>): List<List<KLineData?>?> {
        //Klines对齐之后的数据
        val alKlineData: MutableList<MutableList<KLineData?>> =
            mutableListOf<MutableList<KLineData?>>().apply {
                dataNodeList.forEachIndexed { _, _ ->
                    add(mutableListOf())
                }
            }
        // Copies only the outer list; the inner lists are the same objects, and those are what get
        // filled and returned.
        val alKlineData0: MutableList<MutableList<KLineData?>?> = alKlineData.toMutableList()
        //目标数据的位置,如果是-1,表示该处需要用null填补
        val aiPosition = dataNodeList.map { it.size - 1 }.toIntArray()
        //数据是否仍需继续处理
        var bIsEnd = true
        // Each pass adds one aligned column, walking every series backwards from its last element.
        // It takes the latest pending time, prepends the matching item to each series at that time
        // and a null to the rest, and stops once every series is used up. Example: times A=[1,2,3]
        // and B=[2,3] give A=[1,2,3] and B=[null,2,3]. The body runs at least once, so all-empty
        // inputs yield one null per series. All output lists end with the same length.
        while (bIsEnd) {
            //定位对齐中的最大值
            var maxTime: Long = 0
            for (index in aiPosition.indices) {
                if (aiPosition[index] >= 0) {
                    // Series already used up (position -1) are ignored when picking the latest
                    // pending time.
                    dataNodeList[index][aiPosition[index]].time.also { if (it > maxTime) maxTime = it }
                }
            }
            //各个时间对齐
            for (index in aiPosition.indices) {
                if (aiPosition[index] < 0) {
                    run {
                        alKlineData0[index]?.add(0, null)
                    }
                } else {
                    val kLineData = dataNodeList[index][aiPosition[index]]
                    // A series with no item at this time gets a gap and keeps its position for the
                    // next, earlier column.
                    if (kLineData.time != maxTime) {
                        alKlineData0[index]?.add(0, null)
                    } else {
                        alKlineData0[index]?.add(0, dataNodeList[index][aiPosition[index]])
                        --aiPosition[index]
                    }
                }
            }
            // Counts the series that are used up; the loop ends when every position is below zero.
            var nTempPosition = 0
            for (index: Int in aiPosition) {
                if (index < 0) {
                    nTempPosition++
                }
            }
            if (nTempPosition == aiPosition.size) {
                bIsEnd = false
            }
        }
        return alKlineData0
    }

    override fun getLayoutId(): Int = R.layout.activity_multi_kline_cryptos

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun start(context: Context, vararg stocks: Stock) {
            // With no stocks passed, three fixed default stocks are opened instead.
            if (stocks.size == 0) {
                val defaultStocks = arrayListOf<Stock>(
                    Stock.newStock("hk00700"),
                    Stock.newStock("hk01810"),
                    Stock.newStock("usBABA")
                )
                start(context, defaultStocks);
            } else {
                start(context, ArrayList(stocks.asList()))
            }
        }

        @JvmStatic
        fun start(context: Context, stocks: ArrayList<Stock>) {
            // An empty list opens nothing.
            if (stocks.isEmpty()) return
            // The extra key must match the one read in initBaseData. run returns the Intent from
            // putParcelableArrayListExtra, and that Intent is what startActivity receives.
            context.startActivity(Intent(context, MultiKlineActivity::class.java).run {
                putParcelableArrayListExtra("ket_intent_kline_stocks", stocks)
            })
        }

    }
}

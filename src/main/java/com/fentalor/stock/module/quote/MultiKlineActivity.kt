/*
 * Shows K-line charts for several stocks at once: the stocks arrive in the intent extras, one
 * K-line request per stock is merged into one stream, and each response is stored under its
 * stock's position before the whole map goes to the chart view. initBaseData must run before
 * initBaseView, which finishes the screen when no stocks were received, and onNewIntent repeats
 * both in that order after clearing the list.
 */
package com.fentalor.stock.module.quote

import android.content.Context
import android.content.Intent

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMultiKlineBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData

import io.reactivex.rxjava3.core.Observable

class MultiKlineActivity : BaseBindActivity<ActivityMultiKlineBinding>() {
    private val quoteLoader = QuoteModelHelper.getQuoteHttpLoader()
    /**
     * Chart series keyed by the stock's position in stocks. Every position gets an empty list
     * before the requests start, so a stock without data still has an entry.
     */
    private val klineDataByIndex = mutableMapOf<Int, List<KLineData>>()
    private val stocks = mutableListOf<Stock>()

    override fun isImmersiveStatusBar(): Boolean = false

    override fun initBaseData() {
        super.initBaseData()
        val dataFromIntent =
            intent?.extras?.getParcelableArrayList<Stock>("ket_intent_kline_stocks")
                ?: return
        stocks.addAll(dataFromIntent)
    }

    override fun initBaseView() {
        super.initBaseView()
        if (stocks.isEmpty()) {
            finish()
            return
        }
        getMultiKlineData()
        mViewBinding.stateLayout.setOnReloadListener {
            getMultiKlineData()
        }
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cleared before reloading so the new extras replace the old stocks instead of being
        // appended to them.
        stocks.clear()
        initBaseData()
        initBaseView()
    }

    /**
     * 获取多股票k线图
     */
    private fun getMultiKlineData() {
        val list = mutableListOf<Observable<QuoteHttpResponse<KLineResponse>>>()
        stocks.forEachIndexed { index, stock ->
            list.add(
                quoteLoader.queryKLineDatas(
                    stock,
                    "7",
                    "0",
                    "1",
                    "220",
                    SingleManager.getUserInfo().getQuotePermission(stock.market),
                )
            )
            klineDataByIndex[index] = emptyList()
        }
        if (list.isEmpty()) return
        // merge emits responses in the order they finish, not the order they were requested, and
        // fails as a whole on the first error, so onComplete runs only after every request has
        // succeeded.
        Observable.merge(list)
            .compose(RxSchedulers.ioSchedulers())
            .subscribe(object : NextObserver<QuoteHttpResponse<KLineResponse>>() {
                override fun onComplete() {
                    super.onComplete()
                    mViewBinding.stateLayout.showContent()
                    mViewBinding.multiKlineView.setData(klineDataByIndex, stocks)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.stateLayout.showError()
                }

                override fun onNext(t: QuoteHttpResponse<KLineResponse>) {
                    super.onNext(t)
                    val klines = t.getData()?.toKLineDatas() ?: return
                    // Finds the slot by building a Stock from the response's market and code and
                    // searching stocks with indexOf.
                    val index = stocks.indexOf(Stock.newStock(t.data.market, t.data.code))
                    klineDataByIndex[index] = klines
                }
            })
    }

    companion object {
        fun start(
            context: Context,
            stocks: ArrayList<Stock>,
        ) {
            // An empty list is ignored here, just as initBaseView would finish an empty screen.
            if (stocks.isEmpty()) return
            val intent = Intent(context, MultiKlineActivity::class.java)
            intent.putParcelableArrayListExtra(
                "ket_intent_kline_stocks",
                stocks,
            )
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_multi_kline
}

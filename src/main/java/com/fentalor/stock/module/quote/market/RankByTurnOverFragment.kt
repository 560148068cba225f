/*
 * Shows a paged list of stocks ranked by turnover for one market, with bid, ask, total and
 * net-flow amounts, filtered by a trade date the user picks. Pages are fetched through
 * MarketLoader in four cases: when the tab becomes visible, when the list scrolls to the bottom,
 * on a refresh event and after a date is chosen. Each fetch cancels the one before it. handleRank
 * either replaces or appends to the shared records list, which the SlimAdapter then shows. The
 * trade-day list is fetched once; its first entry labels the date filter, and the list feeds the
 * picker dialog.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quote.calc.QuoteTextFormatter
import app.ui.util.DialogHelper
import com.fentalor.stock.cryptos.DateUtil
import app.util2.ValueUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentRankTurnoverBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.RankByTurnOverRequest
import com.fentalor.stock.module.quote.api.request.TradeDayRequest
import com.fentalor.stock.module.quote.api.response.RankByTurnOverResponse
import com.fentalor.stock.module.quote.api.response.TradeDayResponse
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.parseLongOrZero
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import ui.tradeday.TradeDayDialog
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RankByTurnOverFragment : RankFragment<FragmentRankTurnoverBinding>() {

    companion object {
        fun newInstance(market: String, isNorth: Boolean): RankByTurnOverFragment {
            val fragment = RankByTurnOverFragment()
            val bundle = Bundle()
            bundle.putString("market", market)
            bundle.putBoolean("isNorth", isNorth)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Number of rows asked for per request; a reply with fewer rows, but at least one, is treated
     * as the last page.
     */
    val pageSize = 15
    private val marketLoader = MarketLoader()
    private val tradeDays: ArrayList<TradeDayResponse.TradeDay> = ArrayList()
    private val records: ArrayList<RankByTurnOverResponse.RecordsBean> = ArrayList()
    private val footerItem = RankByTurnOverResponse.NoMoreItem()

    /**
     * Trade date sent with every rank request; stays 0 until a date is picked in the dialog.
     */
    var tradeDate: Long = 0
    private var market: String = "hs"
    /**
     * Power of ten the raw amounts are scaled by, taken from the latest rank reply and read by the
     * row binder.
     */
    var priceBase: Int = 0
    private var isNorth: Boolean = true

    private var recyclerView: RecyclerView? = null
    var mAdapter: SlimAdapter? = null
        private set

    /**
     * Stops the bottom-reached handler from starting a second page load; cleared in doFinally and
     * when the tab is hidden.
     */
    var loading = false
    /**
     * Handle of the latest rank request, disposed before each new one so only the newest reply
     * updates records.
     */
    private var requestDisposable: Disposable? = null

    var dateFilterView: TextView? = null
        private set
    private var dateFilterPopup: TradeDayDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_turnover
    }

    override fun getBundleData() {
        super.getBundleData()
        market = arguments?.getString("market", "hs") ?: "hs"
        isNorth = arguments?.getBoolean("isNorth", true) ?: true
    }

    override fun initBaseView(view: View) {
        dateFilterView = view.findViewById(R.id.tv_date_filter)
        dateFilterView?.setOnClickListener { onDateFilterClick(it) }

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            addOnScrollListener(object : ScrollToBottomOrTopListener() {
                override fun onBottomReached() {
                    if (!loading) {
                        loading = true
                        // Passes the current row count as pageIndex, so the next fetch follows the
                        // rows already held.
                        loadRank(records.size)
                    }
                }
            })
        }

        mAdapter = SlimAdapter.create()
            .register(R.layout.item_rank_by_turnover, RankByTurnOverResponse.RecordsBean::class.java) { item, holder ->
                val unit = 10.0.pow(priceBase.toDouble())
                holder.text(R.id.tv_name, item.name)
                    .text(R.id.tv_code, "${item.code}.${item.market.uppercase()}")
                    .text(R.id.tv_buy, QuoteTextFormatter.formatAmountOrDash(item.bid / unit))
                    .text(R.id.tv_sell, QuoteTextFormatter.formatAmountOrDash(item.ask / unit))
                    .text(R.id.tv_total_balance, QuoteTextFormatter.formatAmountOrDash(item.total / unit))
                    .text(R.id.tv_flows, QuoteTextFormatter.formatScaledAmount(item.netFlow / unit, priceBase, true))
                    .textColor(R.id.tv_flows, QuoteTextFormatter.getSignColor(item.netFlow / unit))

                // Throttled item clicks open the stock detail page
                holder.getItemView().clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(object : NextObserver<Unit>() {
                        override fun onNext(t: Unit) {
                            val mDatas = ArrayList<String>()
                            val allData = ArrayList<String>()
                            // The detail page gets every row as market followed by code, with no
                            // separator, plus the tapped adapter position; the single-stock call
                            // is used only when that list is empty.
                            records.forEachIndexed { _, bean -> allData.add("${bean.market}${bean.code}") }
                            mDatas.addAll(allData)

                            if (mDatas.isEmpty()) {
                                StockDetailActivity.startActivity(mActivity, item.market, item.code)
                            } else {
                                StockDetailActivity.startActivity(mActivity, mDatas, holder.getAdapterPosition())
                            }
                        }
                    })
            }
            .register(R.layout.item_no_more, RankByTurnOverResponse.NoMoreItem::class.java) { _, _ ->

            }
            .attachTo(recyclerView)
    }

    override fun onVisibleChange(isShowing: Boolean) {
        super.onVisibleChange(isShowing)
        if (isShowing) {
            // The first show fetches page 0; later shows re-push the held rows instead of
            // reloading.
            if (records.isEmpty()) {
                loadRank(0)
            } else {
                mAdapter?.updateData(records)
            }
            // Called on every show, but it returns at once once trade days are held.
            loadTradeDays()
        } else {
            // Hiding cancels any in-flight rank request and clears the flag, so the next bottom
            // scroll can load again.
            requestDisposable?.dispose()
            loading = false
        }
    }

    /*-----------------------------------------------------------------------------------------------*/
    /*---------------------------------------数据加载-----------------------------------------------*/
    /*-----------------------------------------------------------------------------------------------*/

    override fun onRefresh() {
        loadRank(0)
    }

    private fun loadTradeDays() {
        // Trade days are fetched only until a reply fills the list.
        if (tradeDays.isNotEmpty()) return

        marketLoader.queryTradeDay(TradeDayRequest(market, 0))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({ handleTradeDays(it) }, { handleError(it) })
    }

    private fun handleTradeDays(response: BaseResponse<TradeDayResponse>) {
        val tradeDayResponse = response.data
        if (response.isSuccess && tradeDayResponse != null && ValueUtils.isNotEmpty(tradeDayResponse.tradeDataList)) {
            tradeDays.clear()
            tradeDays.addAll(response.data.tradeDataList)
            // The first trade day becomes the default filter label, shown as date then name.
            dateFilterView?.text = "${tradeDays[0].date} ${tradeDays[0].name}"
        } else {
            dateFilterView?.text = "--"
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        dateFilterView?.text = "--"
    }

    private fun loadRank(pageIndex: Int) {
        requestDisposable?.dispose()
        requestDisposable = marketLoader.queryRankByTurnOver(RankByTurnOverRequest(isNorth, market, tradeDate, pageIndex, pageSize))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally { loading = false }
            .subscribe(
                { handleRank(it, pageIndex) },
                { throwable -> AppLogger.logException(TAG, throwable) }
            )
    }

    private fun handleRank(response: BaseResponse<RankByTurnOverResponse>, pageIndex: Int) {
        val data = response.data
        if (response.isSuccess && data != null) {
            priceBase = data.priceBase
            // Page 0 replaces the list; any other page is appended.
            if (pageIndex == 0) {
                records.clear()
            }
            records.addAll(data.records)
            // Footer only for a short, non-empty page: with pageSize 15, 7 rows add it, while 15
            // or 0 rows do not.
            if (data.records.size in 1 until pageSize) {
                records.add(footerItem)
            }
            mAdapter?.updateData(records)
            // The empty view tracks the whole list, not just this page.
            mViewBinding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        } else {
            // Shown both for a failed reply and for a successful one without data.
            DialogHelper.showErrorToast(response.msg)
        }
    }

    private fun onDateFilterClick(view: View) {
        // Without trade days, a tap only retries the fetch; the dialog opens on a later tap.
        if (tradeDays.isEmpty()) {
            loadTradeDays()
            return
        }

        // The dialog is built once with the tradeDays list object, and later taps reuse it.
        if (dateFilterPopup == null) {
            dateFilterPopup = TradeDayDialog(mActivity, tradeDays, DateSelectListener())
        }
        dateFilterPopup?.show()
    }

    /**
     * Callback for TradeDayDialog: it stores the picked date, updates the label and reloads the
     * ranking from page 0.
     */
    private inner class DateSelectListener : (TradeDayResponse.TradeDay) -> Unit {

        override fun invoke(tradeDay: TradeDayResponse.TradeDay) {

            // The picked yyyy-MM-dd string is reformatted into the 17-digit yyyyMMddHHmmssSSS
            // pattern so it can be parsed as a Long.
            val date = DateUtil.changeDateFormat(tradeDay.date, "yyyy-MM-dd", "yyyyMMddHHmmssSSS")
            tradeDate = date.parseLongOrZero()
            dateFilterView?.text = "${tradeDay.date} ${tradeDay.name}"
            loadRank(0)
        }
    }
}

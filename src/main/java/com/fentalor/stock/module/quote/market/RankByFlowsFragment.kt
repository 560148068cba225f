/*
 * Shows a paged ranking of stocks by capital flow for one market and direction, with a trade-date
 * picker and sortable column headers. newInstance stores market and isNorth as arguments, which
 * getBundleData reads back. initBaseView wires the date label, the title container and the scroll
 * listener, then loads trade days. Refresh, a date pick, a sort change or becoming visible calls
 * loadRankData(0), which replaces records; reaching the bottom calls it with the count of real
 * rows so the next page is appended. The records list is shared by the adapter, the paging offset
 * and StockOpenObserver, and decimals from the latest response scales every number shown.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils2
import app.util2.ValueUtils
import com.fentalor.stock.cryptos.DateUtil
import app.quote.calc.QuoteTextFormatter
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentRankFlowsBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.RankByCapitolFlowsRequest
import com.fentalor.stock.module.quote.api.request.TradeDayRequest
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse.Footer
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse.RecordsBean
import com.fentalor.stock.module.quote.api.response.TradeDayResponse.TradeDay
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.parseLongOrZero
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.AppLogger
import com.jakewharton.rxbinding4.view.clicks
import ui.tradeday.TradeDayDialog
import com.trello.rxlifecycle4.android.FragmentEvent
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 按资金流向的排行页
 */
class RankByFlowsFragment : RankFragment<FragmentRankFlowsBinding>() {
    /**
     * Built and attached in initBaseView, so it is null before the view is set up.
     */
    var mAdapter: SlimAdapter? = null

    var updateView: TextView? = null

    var dateView: TextView? = null

    private var datePopup: TradeDayDialog? = null

    private var recyclerView: RecyclerView? = null

    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private val pageSize: Int = 15

    private var sortField = 1

    /**
     * A value of 1 is sent to the request as true and any other value as false; the title
     * container changes both sort fields.
     */
    private var sortOrder = 1

    /**
     * Blocks overlapping page loads from onBottomReached; it is set before each request and
     * cleared in doFinally or when the page is hidden.
     */
    var loadingMore = false

    /**
     * Stays 0 until a date is picked in the dialog.
     */
    var tradeDate: Long = 0

    var market = "hs"

    /**
     * Power of ten taken from priceBase; with decimals 2, a volume of 12345 is shown as 123.45.
     */
    var decimals = 0

    private var isNorth = true

    private val marketLoader = MarketLoader()

    /**
     * Each new rank request disposes the previous one, so a late response cannot overwrite newer
     * records.
     */
    private var requestDisposable: Disposable? = null // 行情数据请求的disposable

    private var titleContainer: LandTitleContainer? = null

    // 交易日数据
    private val tradeDays = arrayListOf<TradeDay>()

    /**
     * Prevents a second trade-day request while one is still in flight.
     */
    private var tradeDayLoading = false

    private val records = arrayListOf<RecordsBean>()

    /**
     * A single shared instance, so records.remove(footer) can find it and strip it before the next
     * page is appended.
     */
    private val footer = Footer()

    /**
     * Requests only when no trade days are held and none are loading; the second request argument
     * is 2 for hk and 0 otherwise. The labels are filled from the first entry.
     */
    private fun loadTradeDays() {
        if (tradeDays.isEmpty() && !tradeDayLoading) {
            tradeDayLoading = true
            marketLoader.queryTradeDay(TradeDayRequest(market, if (market == "hk") 2 else 0))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doFinally { tradeDayLoading = false }
                .subscribe ({
                    if (it.isSuccess && it.data != null && ValueUtils.isNotEmpty(it.data.tradeDataList)) {
                        tradeDays.clear()
                        tradeDays.addAll(it.data.tradeDataList)
                        // 返回32条时去掉最前面两条
                        if (tradeDays.size == 32) {
                            // With 32 entries, removing index 0 twice leaves 30, and the old third
                            // entry becomes the label date.
                            tradeDays.removeAt(0)
                            tradeDays.removeAt(0)
                        }

                        dateView?.text = "${tradeDays[0].date} ${tradeDays[0].name}"

                        // The hk market adds "+2" to the settlement note; other markets pass an
                        // empty suffix.
                        updateView?.text =
                            ResUtils.getFormattedString(
                                mActivity,
                                R.string.update_date,
                                tradeDays[0].date
                            ) + "（" + ResUtils.getFormattedString(
                                mActivity,
                                R.string.tips_of_jys_jiesuan,
                                if (TextUtils.equals(market, "hk")) "+2" else "",
                            ) + "）"
                    } else {
                        // tradeDays stays empty here, so the next tap on the date label retries
                        // the load.
                        dateView?.text = "--"
                    }
                }) {
                    it.printStackTrace()
                    dateView?.text = "--"
                }
        }
    }

    /**
     * 加载排行数据
     *
     * @param offset 分页起始偏移
     */
    private fun loadRankData(offset: Int) {
        requestDisposable?.dispose()
        loadingMore = true

        requestDisposable = marketLoader.queryRankByFlows(
            RankByCapitolFlowsRequest(
                isNorth, market, tradeDate, offset, pageSize,
                sortField, sortOrder == 1,
            )
        )
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally { loadingMore = false }
            .subscribe ({
                if (it.isSuccess && it.data != null) {
                    decimals = it.data.priceBase
                    // Offset 0 starts a fresh list; any other offset appends to the rows already
                    // held.
                    if (offset == 0) records.clear()
                    // Taking the footer out first keeps it as the last row after appending.
                    records.remove(footer)
                    records += it.data.records
                    // 不足一页时追加尾项
                    if (pageSize > it.data.records.size && it.data.records.isNotEmpty()) {
                        records += footer
                    }
                    mAdapter?.updateData(records)
                    mViewBinding.emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    DialogHelper.showErrorToast(it.msg)
                }
            }) { AppLogger.logException(TAG, it) }
    }

    override fun onRefresh() {
        loadRankData(0)
    }

    override fun getBundleData() {
        super.getBundleData()
        // Missing arguments fall back to "hs" and north.
        market = arguments?.getString("market", "hs") ?: "hs"
        isNorth = arguments?.getBoolean("isNorth", true) ?: true
    }

    override fun initBaseView(view: View) {
        updateView = mViewBinding.updateTimeText
        dateView = mViewBinding.dateFilterText
        dateView?.setOnClickListener {
            // Tapping the label retries the load when no trade days are held.
            if (tradeDays.isEmpty()) {
                // 重新加载交易日
                loadTradeDays()
            } else {
                // The dialog is created once and reused with the same tradeDays list.
                if (datePopup == null) {
                    datePopup = TradeDayDialog(mActivity, tradeDays, {
                        // Turns "yyyy-MM-dd" into the yyyyMMddHHmmssSSS form and parses it with
                        // parseLongOrZero.
                        tradeDate = DateUtil.changeDateFormat(it.date, "yyyy-MM-dd", "yyyyMMddHHmmssSSS")
                            .parseLongOrZero()
                        dateView?.text = "${it.date} ${it.name}"
                        loadRankData(0)
                    })
                }
                datePopup?.show()
            }
        }

        titleContainer = view.findViewById(R.id.container)
        titleContainer?.let {
            it.initTags()
            it.setDoubleStatus(true)
            it.updateSortState(sortField, sortOrder)
            // A sort change always reloads from the first page.
            it.setChangeListener { sortField, sortOrder ->
                this.sortField = sortField
                this.sortOrder = sortOrder
                loadRankData(0)
            }
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            addOnScrollListener(object: ScrollToBottomOrTopListener() {
                override fun onBottomReached() {
                    if (!loadingMore) {
                        loadingMore = true
                        // The offset counts only real rows: after one full page it is 15, even if
                        // a footer were present.
                        loadRankData(records.count { it !is Footer })
                    }
                }
            })
        }
        mAdapter = SlimAdapter.create()
            .register(R.layout.item_rank_by_flows, RecordsBean::class.java) { item, holder ->
                holder
                    .text(R.id.tv_name, item.name)
                    .text(R.id.tv_code, item.code + "." + item.market.uppercase())
                    .text(R.id.tv_stock_vol, AppUtils2.formatSigned(decimals, "${item.volume.toDouble() / 10.0.pow(decimals)}", true))
                    .textColor(R.id.tv_stock_vol, QuoteTextFormatter.getSignColor(item.volume))
                    .text(R.id.tv_amount, QuoteTextFormatter.formatScaledAmount(item.amount.toDouble() / 10.0.pow(decimals), decimals, true))
                    .textColor(R.id.tv_amount, QuoteTextFormatter.getSignColor(item.amount))
                    .text(R.id.tv_rate, AppUtils2.formatFixed(decimals, item.ratio.toDouble() / 10.0.pow(decimals)) + "%")
                // throttleFirst drops repeated clicks within 500 ms; a new subscription is made
                // each time a row is bound.
                holder.getItemView()
                    .clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(StockOpenObserver(this, item, holder))
            }
            .register(R.layout.item_no_more, Footer::class.java) { _, _ ->

            }
            .attachTo(recyclerView)

        // Trade days load once when the view is built; taps on the date label retry if this fails.
        loadTradeDays()
    }

    override fun onResume() {
        super.onResume()
        if (isShowing()) {
            // An empty list triggers the first page; otherwise the held rows are rebound without a
            // request.
            if (records.isEmpty()) {
                loadRankData(0)
            } else {
                mAdapter?.updateData(records)
            }
        }
    }

    override fun onSkinChanged(isNight: Boolean) {
        super.onSkinChanged(isNight)
        titleContainer?.updateSortState(sortField, sortOrder)
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            if (records.isEmpty()) {
                loadRankData(0)
            } else {
                mAdapter?.updateData(records)
            }
        } else {
            // Hiding cancels the pending request and clears loadingMore so paging can resume
            // later.
            requestDisposable?.dispose()
            loadingMore = false
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank_flows

    companion object {
        fun newInstance(market: String, isNorth: Boolean): RankByFlowsFragment {
            return RankByFlowsFragment().apply {
                arguments = Bundle().apply {
                    putString("market", market)
                    putBoolean("isNorth", isNorth)
                }
            }
        }
    }


    /**
     * Opens the stock detail screen for a tapped row, passing the whole visible list so the user
     * can move between stocks.
     */
    private class StockOpenObserver(
        private val bindFragment: RankByFlowsFragment,
        private val stock: RecordsBean,
        private val holder: com.fentalor.stock.views.recycler.SlimViewHolder<*>,
    ) : NextObserver<Unit>() {
        override fun onNext(t: Unit) {
            arrayListOf<String>().also {
                // Keys are market plus code for each non-footer row; the footer is only ever last,
                // so the adapter position lines up with this list.
                it += bindFragment.records.filterNot { item -> item is Footer }.map { item ->
                    item.market + item.code
                }
                if (it.isEmpty()) {
                    // With no real rows, only the tapped stock is opened.
                    StockDetailActivity.startActivity(bindFragment.mActivity, stock.market, stock.code)
                } else {
                    StockDetailActivity.startActivity(bindFragment.mActivity, it, holder.getAdapterPosition())
                }
            }
        }
    }
}

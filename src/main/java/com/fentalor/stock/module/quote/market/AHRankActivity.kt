/*
 * Shows a paged, sortable ranking of the "hk" market for the rank type AH_ALL, fed by a watched
 * quote stream instead of one-off requests. requestRankData cancels any running watch, builds a
 * stream for pageSize rows starting at currentFrom, and passes results that match the current
 * window to the adapter before switching the state view. The scroll listener moves currentFrom in
 * steps of five when the visible rows near either edge of the window. Resume, pull-to-refresh,
 * reload and the sort toggle all re-request in the same way. currentFrom, totalCount and
 * sortAscending are shared by the listener, the request and its callbacks.
 */
package com.fentalor.stock.module.quote.market

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAhListBinding
import callback.BiCallback
import com.fentalor.stock.module.quote.market.adapter.AHRankAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.MultipleRankStream
import app.setting.GlobalSettingManager
import util.NetworkUtils
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * AH指数 列表页面
 */
class AHRankActivity : BaseBindActivity<ActivityAhListBinding>() {
    private val rankType = "AH_ALL"
    private val pageSize = 30
    private var totalCount = 0
    /**
     * Starts at 0 and only ever changes by 5, so it stays a multiple of 5 and the upward shift can
     * never push it below 0.
     */
    private var currentFrom = 0 //根据当前页面滑动位置,每次更新页面列表数据时更新
    private var sortAscending = false
    private var watchDisposable: Disposable? = null
    /**
     * Kept as a Lazy so the adapter is built on first access through the delegate below.
     */
    private val adapterProvider = lazy {
        AHRankAdapter(this)
    }

    private val adapter: AHRankAdapter by adapterProvider

    private fun requestRankData() {
        AppLogger.logError(TAG, "request: $currentFrom")
        // On the first call there is no delay; every later call disposes the previous watch and
        // delays the new subscription by 200 ms, so quick successive calls cancel each other and
        // only the last one subscribes.
        var reqDelay = 0L
        if (watchDisposable != null) {
            //先取消之前的订阅,再延时执行
            watchDisposable!!.dispose()
            reqDelay = 200
        }
        val quotePermission = SingleManager.getUserInfo()
            .getQuotePermission("hk")
        // A level of 1 or less becomes 0; only a level above 1 is passed to the stream.
        val permission =
            if (quotePermission > 1) quotePermission else 0

        // Sort direction is sent as 0 for ascending and 1 for descending; the window is
        // currentFrom plus pageSize rows.
        val rankStream = QuoteManager.buildMultipleRankStream(
            "hk",
            rankType, 1,
            if (sortAscending) 0 else 1,
            currentFrom,
            pageSize, 0, permission
        )
        val isRealTime = permission == 1
        val quoteModelHelper = QuoteModelHelper.getQuoteManager()
        val watchObservable = quoteModelHelper.beginWatchStream(
            rankStream,
            if (isRealTime) 0 else GlobalSettingManager.getInstance()
                .rankFreq
        ).delaySubscription(reqDelay, TimeUnit.MILLISECONDS)

        // bindToLifecycle ends the watch with the activity, and observeOn runs the callbacks that
        // update views on the main thread.
        watchDisposable = watchObservable
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onWatchStart() }
            .subscribe({ streamData: MultipleRankStream ->
                if (streamData.isSuccessed) {
                    val singleRankInfo = streamData.singleRankInfo
                    if (singleRankInfo != null) {
                        val rankData = streamData.singleRank
                        // 只处理与当前起始位置一致的数据
                        if (rankData.from == currentFrom) {
                            // totalCount drives the scroll listener, which only pages when it
                            // exceeds pageSize.
                            totalCount = rankData.total
                            if (isRealTime) {
                                totalCount = Math.min(totalCount, 20)
                            }
                            adapter.setData(
                                currentFrom, totalCount, permission,
                                singleRankInfo
                            )
                        }
                    }
                    // The state view is updated even when the response was dropped for a stale
                    // window, based on the rows the adapter already holds.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateView.showContent()
                    } else {
                        mViewBinding.stateView.showEmpty()
                    }
                } else {
                    // Failure keeps existing rows visible; with no rows it shows an error when the
                    // device is connected and a timeout when it is offline.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateView.showContent()
                    } else if (NetworkUtils.isNetworkConnected(this@AHRankActivity)) {
                        mViewBinding.stateView.showError()
                    } else {
                        mViewBinding.stateView.showTimeout()
                    }
                }
            }, { throwable: Throwable ->
                if (adapter.itemCount > 0) {
                    mViewBinding.stateView.showContent()
                } else if (NetworkUtils.isNetworkConnected(this@AHRankActivity)) {
                    mViewBinding.stateView.showError()
                } else {
                    mViewBinding.stateView.showTimeout()
                }
                // The toast appears on every stream error, even when old rows stay on screen.
                DialogHelper.showSuccessToast(R.string.network_error)
                AppLogger.logError(TAG, throwable.localizedMessage)
            })
    }

    /**
     * Runs on subscribe, which happens after any 200 ms delay, and closes the refresh indicator.
     */
    private fun onWatchStart() {
        mViewBinding.refreshLayout.finishContent()
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.stock_ah))
        mViewBinding.stateView.setOnReloadListener { onReload() }
        mViewBinding.tvPremiumHs.setOnClickListener { onSortClick(it) }
        updateSortIcon()
        mViewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // list
        val recyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example with currentFrom 30, so the window is 30 to 60: scrolling down with the
                // last visible row at 56 gives 60 - 56 = 4, so first becomes 35; scrolling up with
                // the first visible row at 33 gives 3, so first becomes 25.
                if (totalCount > pageSize) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var first: Int
                    val last: Int
                    first = currentFrom
                    last = first + pageSize
                    //当前显示的第一条记录
                    val dispFirst = layoutManager.findFirstVisibleItemPosition()
                    //当前显示的最后一条记录
                    val dispLast = layoutManager.findLastVisibleItemPosition()
                    if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                        first -= 5
                    } else if (last - dispLast <= 5 && dy > 0) {
                        first += 5
                    }

                    // A request is made only when the window actually moves, so scroll events
                    // inside the margins cost nothing.
                    if (currentFrom != first) {
                        currentFrom = first
                        AppLogger.logError(TAG, "first = $currentFrom 、dispFirst = $dispFirst 、dispLast = $dispLast")
                        requestRankData()
                    }
                }
            }
        })
        adapter.onItemClickListener = BiCallback { quoteBean, position ->
            onItemClick(
                quoteBean,
                position
            )
        }
    }

    private fun onReload() {
        mViewBinding.stateView.showLoading()
        requestRankData()
    }

    /**
     * Every resume starts a new watch, which also cancels any watch left from before.
     */
    override fun onResume() {
        super.onResume()
        requestRankData()
    }

    private fun onRefresh(any: Any) {
        requestRankData()
    }


    /**
     * Opens the detail page with the stock ids of every non-null row and the clicked position; if
     * no row has an id, only the clicked stock is opened.
     */
    private fun onItemClick(stockInfo: Stock, position: Int) {
        val stocks = ArrayList<String>()
        for (quoteInfoBean in adapter.quoteList) {
            val stockId = quoteInfoBean?.stockId
            if (stockId != null) {
                stocks.add(stockId)
            }
        }
        if (stocks.isEmpty()) {
            StockDetailActivity.startActivity(this, stockInfo)
        } else {
            StockDetailActivity.startActivity(this, stocks, position)
        }
    }

    /**
     * Toggling keeps currentFrom, so the same window is fetched again in the other order.
     */
    private fun onSortClick(view: View) {
        sortAscending = !sortAscending
        updateSortIcon()
        requestRankData()
    }

    private fun updateSortIcon() {
        val rightIcon = ResUtils.getDrawable(if (sortAscending) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc)
        mViewBinding.tvPremiumHs.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null)
    }
}

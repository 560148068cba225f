/*
 * Shows a ranked list of warrant net inflows under a net-inflow timeline chart, polling the chart
 * every 60 seconds and paging the list as the user scrolls. loadData runs after each resume,
 * pull-to-refresh or reload. It clears the shared CompositeDisposable, then restarts both the
 * timeline poll and a rank request. The rank request reads the shared offset, sortBy and sortOrder
 * fields, which the scroll listener and the sort header change before calling it again. Tapping a
 * row opens the stock detail screen with every loaded row.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DialogHelper
import util.NetworkUtils
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarrantNetFlowBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank
import com.fentalor.stock.module.quote.market.adapter.NetFlowAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.utils.log.AppLogger
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import callback.Callback
import java.util.concurrent.TimeUnit

class WarrantNetFlowActivity : BaseBindActivity<ActivityWarrantNetFlowBinding>(), OnRefreshListener, Callback<WarrantInflowRank.NetFlowBean>, LandTitleContainer.StateChangeListener {

    /**
     * Server index of the first requested row. The scroll listener moves it in steps of 5, and
     * loadData does not reset it.
     */
    private var offset = 0

    /**
     * Latest rank subscription, kept so the next request can dispose it first. It is never set
     * back to null, so after the first request every later one is delayed.
     */
    private var netFlowDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    WarrantNetFlowActivity::class.java
                )
            )
        }
    }

    /**
     * Row count reported by the server; scroll paging only runs when it exceeds pageSize.
     */
    private var total = 0
    private val pageSize = 30
    /**
     * Initial sort sent to both the title header and the rank query; onStateChanged overwrites
     * both fields.
     */
    private var sortOrder = 1
    private var sortBy = 1

    private val disposables = CompositeDisposable()

    private val marketLoader by lazy { MarketLoader() }

    //服务器数据
    private var netFlowList = emptyList<WarrantInflowRank.NetFlowBean>()

    private val adapter by lazy {
        // Passing this activity as the Callback routes row taps to onResult.
        NetFlowAdapter(this, "hk", this).also { it.setDataList(netFlowList) }
    }

    private fun subscribeTimeLine(): Disposable {

        // The interval emits at once and then every 60 seconds. Errors become an empty Observable
        // inside flatMap, so a failed query skips that tick instead of ending the poll.
        return Observable.interval(0, 60, TimeUnit.SECONDS).flatMap {
            marketLoader.queryNetInflowLine().onErrorResumeNext { Observable.empty() }
        }.compose(bindToLifecycle()).filter { r -> r.isSuccess }
            .subscribe(
                {
                    val data = it.data
                    mViewBinding.layoutNetFlow.setData(data)
                }
            ) { it.printStackTrace() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.refreshLayout.setScrollListener(this)

        mViewBinding.recyclerViewTitle.titleContainer.let {
            it.setDoubleStatus(true)
            it.initTags()
            it.updateSortState(sortBy, sortOrder)
            it.changeListener = this
        }

        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WarrantNetFlowActivity)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ResUtils.getDrawable(
                        this@WarrantNetFlowActivity,
                        R.drawable.line_divider
                    ), true
                )
            )
            adapter = this@WarrantNetFlowActivity.adapter
            addOnScrollListener(scrollListener)
        }

        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoading()
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting to the view defers loading to a later main-thread pass instead of running it
        // inside onResume.
        mViewBinding.recyclerView.post {
            loadData()
        }
    }

    private fun loadData() {
        // Clearing disposes both earlier subscriptions, so repeated resumes or refreshes do not
        // stack timers or requests.
        disposables.clear()
        disposables.add(subscribeTimeLine())
        disposables.add(loadNetFlowRank())
        mViewBinding.refreshLayout.setHeight(1000)
        // Ends the refresh indicator after 1000 ms whether or not the requests have finished.
        mViewBinding.refreshLayout.finishRefresh(1000)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }
    /**
     * 滚动分页
     */
    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (total > pageSize) { // 数据总量小于一页时不需要计算,不然久请求了
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPos =
                    layoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItemPos =
                    layoutManager.findLastVisibleItemPosition()
                // The loaded window is rows offset to offset + pageSize. Example: offset 10 gives
                // 10..40; scrolling down with the last visible row at 36 (40 - 36 = 4) moves
                // offset to 15. Scrolling up with the first visible row at 14 (14 - 10 = 4) moves
                // it to 5. Because offset only moves in steps of 5 and must be above 0 to go up,
                // it never drops below 0.
                val firstDataPos = offset
                val lastDataPos = offset + pageSize
                var needRequestData = false
                if (firstDataPos > 0 && firstCompletelyVisibleItemPos - firstDataPos <= 5 && dy < 0) { // 顶部数据存在而且已经滚动到顶部或者向下滚动到了顶部，就需要再向上多拉取 5 条数据
                    offset -= 5
                    needRequestData = true
                } else if (lastDataPos - lastCompletelyVisibleItemPos <= 5 && dy > 0) { // 已经滚动到底，或者向上滚动到了底部，就需要再向下多拉取 5 条数据
                    offset += 5
                    needRequestData = true
                }
                if (needRequestData) {
                    loadNetFlowRank()
                }
            }
        }
    }

    /**
     * Returns 200 ms when an earlier request existed and was disposed, else 0, so rapid
     * scroll-triggered requests are spaced out.
     */
    private fun cancelPreviousRequest(): Long {
        var delay: Long = 0
        netFlowDisposable?.let {
            delay = 200
            it.dispose()
        }

        return delay
    }

    private fun loadNetFlowRank(): Disposable {
        val delay = cancelPreviousRequest()
        val inflowRank =
            marketLoader
                .queryNetInflowRank(this.sortOrder, 1, this.sortBy, this.offset, this.pageSize)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle()).doFinally {
                    // doFinally settles the refresh layout on success, error or disposal alike.
                    mViewBinding.refreshLayout.finishContent()
                }.subscribe(
                    {
                        if (it.isSuccess) {
                            // A null payload keeps the previous rows, but total and the adapter
                            // window are still updated.
                            it.data.data?.let { bizData -> netFlowList = bizData }
                            total = it.data.total
                            adapter.updateNetFlowData(offset, total, netFlowList)

                            if (netFlowList.isNotEmpty()) {
                                mViewBinding.stateLayout.showContent()
                            } else {
                                mViewBinding.stateLayout.showEmpty()
                            }
                        } else {
                            updateEmptyState()
                        }
                    },
                    {
                        updateEmptyState()
                        DialogHelper.showSuccessToast(R.string.network_error)
                        AppLogger.logError(TAG, it.localizedMessage)
                    }
                )

        netFlowDisposable = inflowRank
        return inflowRank
    }

    override fun onStateChanged(index: Int, status: Int) {
        this.sortBy = index
        // Status 1 maps to sortOrder 1 and any other status to 0. Offset is kept, so the new sort
        // is fetched for the current window.
        this.sortOrder = if (status == 1) 1 else 0
        loadNetFlowRank()
    }

    /**
     * Rows already shown stay visible on failure. With no rows, connectivity chooses between the
     * error view and the timeout view.
     */
    private fun updateEmptyState() {
        if (netFlowList.isNotEmpty()) {
            mViewBinding.stateLayout.showContent()
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mViewBinding.stateLayout.showError()
            } else {
                mViewBinding.stateLayout.showTimeout()
            }
        }
    }

    override fun onResult(bean: WarrantInflowRank.NetFlowBean?) {
        bean?.let {
            // Builds market plus secuCode ids for all loaded rows and opens the detail screen at
            // the tapped bean's position in that list.
            StockDetailActivity.startActivity(
                this,
                ArrayList(netFlowList.map { item ->
                    item.asset.market + item.asset.secuCode
                }),
                netFlowList.indexOf(it)
            )
        }
    }

}

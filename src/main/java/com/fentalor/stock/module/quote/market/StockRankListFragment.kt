/*
 * Shows a live ranking of stocks for one market and plate, one window of 30 rows at a time. Column
 * taps in the title container arrive through onStateChanged and change sortType/sortAsc. The
 * scroll listener moves rankOffset by 5 when the visible rows near either edge of the window.
 * Becoming visible also triggers a load. Each of these paths calls loadRanks, which disposes the
 * previous stream and subscribes a new watched stream, and it applies only responses whose start
 * matches the current rankOffset.
 */
package com.fentalor.stock.module.quote.market

import scroll.ItemListener

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.FragmentStockRankListBinding
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import util.NetworkUtils
import app.resource.ResourceLoader
import app.setting.GlobalSettingManager
import tracking.EventTracker
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

open class StockRankListFragment : BaseBindFragment<FragmentStockRankListBinding>(),
    LandTitleContainer.StateChangeListener {

    private val plateCode by lazy {
        arguments?.getString("platecode") ?: ""
    }

    private val market by lazy {
        arguments?.getString("key_market") ?: "hk"
    }

    private var sortType = 1
    private var sortAsc = false

    /**
     * Start index of the 30-row window being requested. The scroll listener writes it, and the
     * subscriber reads it to reject responses for an older window.
     */
    @Volatile
    private var rankOffset = 0
    /**
     * Row count from the last accepted response, capped at 20 for permission level 1. The scroll
     * listener pages only when it exceeds 30.
     */
    private var total = 0

    // Maps a sort type to the column index of the title container
    private fun mapSortType(type: Int): Int {
        // Must stay the inverse of the table in onStateChanged; e.g. sort type 62 maps to column
        // 6, and unknown types fall back to column 1, the default sort.
        return when (type) {
            2 -> 0
            1 -> 1
            4 -> 2
            12 -> 3
            15 -> 4
            5 -> 5
            62 -> 6
            16 -> 7
            10 -> 8
            20 -> 9
            14 -> 10
            11 -> 11
            21 -> 12
            61 -> 13
            40 -> 14
            else -> 1
        }
    }

    private val stockId by lazy {
        arguments?.getString("stockid")
    }

    override fun getLayoutId() = R.layout.fragment_stock_rank_list

    override fun getBundleData() {
        super.getBundleData()
        sortType = arguments?.getInt("sort_type", 1) ?: 1
        sortAsc = arguments?.getBoolean("sort_asc", false) ?: false
    }


    /**
     * Read only once, when the lazy adapter is built, so changing it after that does not change
     * the adapter's ETF mode.
     */
    private var rankReady = false
    protected fun setRankReady(rankReady: Boolean) {
        this.rankReady = rankReady
    }

    protected fun isRankReady() = rankReady

    private val adapter by lazy {
        StockRankAdapter(mActivity, market).apply {
            setPortMode(true)
            setEtfMode(this@StockRankListFragment.isRankReady())
            setItemListener(object : ItemListener {
                override fun onItemClick(position: Int): Boolean {
                    // Builds ids by joining market and code, e.g. "hk" and "00700" give "hk00700",
                    // so the detail screen can page through every loaded row.
                    val stocks = this@apply.rankList
                        .map { it.market + it.code }
                        .toCollection(ArrayList())
                    // With no loaded list, only the tapped item is opened, if the adapter has one
                    // at that position.
                    if (stocks.isEmpty()) {
                        rankAdapter.getItem(position)?.let {
                            StockDetailActivity.startActivity(
                                this@StockRankListFragment.mActivity, it.market, it.code
                            )
                        }
                    } else {
                        StockDetailActivity.startActivity(
                            this@StockRankListFragment.mActivity, stocks, rankAdapter.toDataPosition(position)
                        )
                    }
                    return true
                }
            })
        }
    }

    val rankAdapter: StockRankAdapter get() = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding = FragmentStockRankListBinding.bind(view).apply {
            stateLayout?.setOnReloadListener {
                mViewBinding.stateLayout.showLoading()
                loadRanks()
            }

            refreshLayout?.setOnRefreshListener { loadRanks() }

            recyclerViewTitle.apply {
                titleContainer.setDoubleStatus(true)
                titleContainer.initTags()
                // Order flag 2 means ascending and 1 descending, matching how onStateChanged reads
                // it.
                titleContainer.updateSortState(mapSortType(sortType), if (sortAsc) 2 else 1)
                titleContainer.setChangeListener(this@StockRankListFragment)
            }

            recyclerView.apply {
                recycledViewPool.setMaxRecycledViews(0, 20)
                layoutManager = LinearLayoutManager(mActivity)
                addItemDecoration(
                    SimpleListDividerDecorator(
                        ResourceLoader.getDrawable2(mActivity, R.drawable.line_divider), true
                    )
                )
                adapter = rankAdapter
                addOnScrollListener(scrollListener)
            }

            // Only market and plate code are passed, so the landscape screen does not receive the
            // current sort or offset.
            ivSwitch.setOnClickListener {
                val intent = Intent(mActivity, StockRankListLandActivity::class.java)
                intent.putExtra("market", market)
                intent.putExtra("platecode", plateCode)
                startActivity(intent)
            }
        }

    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Hiding the fragment disposes the stream so quotes stop updating; loading waits until the
        // binding exists.
        if (visible && mViewBinding != null) {
            loadRanks()
        } else {
            quoteDisposable?.dispose()
        }
    }

    override fun onStateChanged(type: Int, order: Int) {
        // Column 6 gives sort type 62, for example; an unknown column keeps the current sort type.
        this.sortType = when (type) {
            0 -> 2
            1 -> 1
            2 -> 4
            3 -> 12
            4 -> 15
            5 -> 5
            6 -> 62
            7 -> 16
            8 -> 10
            9 -> 20
            10 -> 14
            11 -> 11
            12 -> 21
            13 -> 61
            14 -> 40
            else -> sortType
        }
        // Any order other than 2 is treated as descending.
        sortAsc = order == 2
        loadRanks()
    }

    private var quoteDisposable: Disposable? = null
    protected fun loadRanks() {
        // Keeps at most one stream alive; each new call replaces the previous subscription.
        quoteDisposable?.dispose()
        // Level 1 or below shows the delay marker and requests level 0; only level exactly 1 also
        // caps the total.
        var level = SingleManager.getUserInfo().getQuotePermission(market)
        val limitTotal = level == 1
        if (level <= 1) {
            adapter.setShowDelay(true)
            level = 0
        }
        // Direction argument is 0 for ascending, 1 for descending; 30 is the page size that the
        // scroll listener's window arithmetic assumes.
        quoteDisposable = QuoteManager.buildMultipleRankStream(
            market, plateCode, sortType, if (sortAsc) 0 else 1, rankOffset, 30, 0, level
        ).let { multipleRankStream ->
            val interval = if ("hk" == market && SingleManager.getFeatureStrategy().isSupported) 0
            else GlobalSettingManager.getInstance().getRankFreq()
            // HK with the supported feature uses interval 0; every other case uses the configured
            // rank frequency.
            QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, (interval))
        }.delaySubscription(200, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                // Ends the pull-to-refresh indicator once subscribed, without waiting for data.
                mViewBinding.refreshLayout.finishRefresh()
            }.subscribe({
                if (it.isSuccessed) {
                    // Drops stale pages, e.g. after rankOffset moves from 30 to 35 a response
                    // starting at 30 is ignored.
                    if (it.singleRankInfo != null && it.singleRank.from == rankOffset) {
                        // With a capped level, total 150 becomes 20, so the scroll listener never
                        // pages.
                        total = if (limitTotal) min(it.singleRank.total, 20) else it.singleRank.total
                        adapter.setRankData(rankOffset, total, it.singleRank.datas
                            .map { info -> QuoteInfoItem(it.singleRank.code, info) })
                    }
                    // itemCount includes rows from earlier windows, so a response that was ignored
                    // still shows content.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else {
                        mViewBinding.stateLayout.showEmpty()
                    }
                    if ("hk" == market) {
                        if (isShowing)
                            EventTracker.trackEvent(
                                "HKindex-detailpage-ETFfund",
                                stockId = stockId
                            )
                    }
                } else {
                    // A failed response keeps existing rows visible; otherwise it shows error when
                    // the network is connected and timeout when it is not.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else if (NetworkUtils.isNetworkConnected(mActivity)) {
                        mViewBinding.stateLayout.showError()
                    } else {
                        mViewBinding.stateLayout.showTimeout()
                    }
                }
            }, {
                // Stream errors follow the same state choice, then show a toast and log the
                // message.
                if (adapter.itemCount > 0) {
                    mViewBinding.stateLayout.showContent()
                } else if (NetworkUtils.isNetworkConnected(mActivity)) {
                    mViewBinding.stateLayout.showError()
                } else {
                    mViewBinding.stateLayout.showTimeout()
                }
                DialogHelper.showSuccessToast(R.string.network_error)
                AppLogger.logError(TAG, it.localizedMessage)
            })

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Paging is off when all rows fit in one 30-row window.
            if (total <= 30) return
            val manager = recyclerView.layoutManager as LinearLayoutManager
            var newOffset = rankOffset
            val end = newOffset + 30

            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()

            // Example: offset 30 covers rows 30 to 59; scrolling down with last visible 56 moves
            // it to 35. Offsets change in steps of 5 from 0 and shift back only when above 0, so
            // they never go negative.
            if (rankOffset > 0 && firstPosition - rankOffset <= 5 && dy < 0) {
                newOffset -= 5
            } else if (end - lastPosition <= 5 && dy > 0) {
                newOffset += 5
            }

            // Reloads only when the window actually moved.
            if (rankOffset != newOffset) {
                rankOffset = newOffset
                loadRanks()
            }
        }
    }
}

/*
 * Shows a paged, sortable, live-updating margin-trading stock list for one market. loadRankData is
 * the single entry point for data: it disposes any running watch, builds a "MARGIN_ALL" rank
 * stream from the current sort code, direction, window start and page size, and subscribes on the
 * main thread. Sort header changes, window shifts while scrolling, reload, pull-to-refresh and
 * becoming visible all call it, and becoming hidden disposes the watch. startIndex is shared
 * between the scroll listener that moves the window and the callback that discards pages for an
 * older window.
 */
package com.fentalor.stock.module.quote.market.margin

import scroll.ItemListener

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.FragmentMarginStockBinding
import com.fentalor.stock.module.quote.market.margin.adapter.MarginStockAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.MultipleRankStream
import app.setting.GlobalSettingManager
import app.chart.render.PriceCodeMapper
import app.feature.FeatureType
import app.resource.ResourceLoader
import app.ui.util.DialogHelper
import util.NetworkUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min
import com.trello.rxlifecycle4.android.FragmentEvent

/**
 *
 * 融资融券
 *
 */
class MarginStockFragment : BaseBindFragment<FragmentMarginStockBinding>(), LandTitleContainer.StateChangeListener {

    /**
     * Clicking a row opens the detail screen with the ids of every stock the adapter holds,
     * positioned at the clicked stock's index in that list; returning true marks the click as
     * handled.
     */
    private val adapter by lazy {
        MarginStockAdapter(mActivity, null).also {
            it.setItemListener(object : ItemListener {
                override fun onItemClick(position: Int): Boolean {
                    it.getItem(position)?.let { item ->
                        StockDetailActivity.startActivity(
                            mActivity,
                            ArrayList(it.getStocks().map { stock -> Stock.newStock(stock.market, stock.code, stock.name).id }),
                            it.getStocks().indexOf(item)
                        )
                    }
                    return true
                }
            })
        }
    }

    //        获取市场
    private val market by lazy {
        // Falls back to "hk" when no argument was given; newInstance and the landscape intent use
        // the same "key_market" key.
        arguments?.getString("key_market") ?: "hk"
    }

    /**
     * false is sent as direction 1 and shown as title state 1; true is sent as 0 and shown as 2.
     */
    private var isDescending = false

    /**
     * First row of the requested window, always moved in steps of 5; the callback compares it with
     * each page's from to drop late pages.
     */
    @Volatile
    private var startIndex = 0
    private var watchDisposable: Disposable? = null
    /**
     * Total reported by the last accepted page, capped at 20 for delayed quotes; while it is at
     * most pageSize the scroll listener does no paging.
     */
    private var totalCount = 0
    val pageSize = 30

    /**
     * Sort code sent to the stream; PriceCodeMapper converts between it and the title's sort type.
     */
    private var sortType: Int = 65

    private fun loadRankData() {
        // Each call restarts the watch, so the previous subscription is disposed first to keep
        // only one live.
        watchDisposable?.dispose()

        // Levels 0 and 1 are both sent as 0 to the stream and the adapter; level 1 alone counts as
        // delayed.
        val level = SingleManager.getUserInfo().getQuotePermission(market)
        val multipleRankStream = QuoteManager.buildMultipleRankStream(
            this.market,
            "MARGIN_ALL",
            sortType,
            if (isDescending) 0 else 1,
            this.startIndex, this.pageSize, 0,
            if (level <= 1) 0 else level
        )
        val isDelay = level == 1
        adapter.setMode(if (level <= 1) 0 else level)
        // Delayed quotes are requested with frequency 0, others at the global rank frequency; the
        // subscription starts after 200 ms and ends with the fragment's DESTROY event.
        watchDisposable =
            QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, if (isDelay) 0 else GlobalSettingManager.getInstance().getRankFreq()).delaySubscription(
                200, TimeUnit.MILLISECONDS
            ).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    // Ends the refresh layout's pull-to-refresh state once the subscription
                    // starts.
                    mViewBinding.refreshLayout.finishContent()
                }
                .subscribe({
                    (it as MultipleRankStream).let { stream ->
                        if (stream.isSuccessed) {

                            if (stream.getSingleRankInfo() != null) {
                                this.let { it ->
                                    val rankInfo = stream.getSingleRank()
                                    // A page is applied only if it belongs to the current window:
                                    // if scrolling moved startIndex from 30 to 35, a late page
                                    // with from 30 is ignored.
                                    if (rankInfo.from == it.startIndex) {
                                        it.totalCount =
                                            if (isDelay) min(rankInfo.total, 20) else rankInfo.total
                                        it.adapter.updateData(
                                            it.startIndex,
                                            it.totalCount,
                                            rankInfo.datas.map { info ->
                                                QuoteInfoItem(
                                                        "MARGIN_ALL",
                                                        info
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                            // Chosen from the adapter's contents, so an ignored page still shows
                            // the rows already loaded.
                            if (adapter.itemCount > 0) {
                                mViewBinding.stateView.showContent()
                            } else {
                                mViewBinding.stateView.showEmpty()
                            }

                        } else {
                            // A failed update keeps existing rows on screen; only an empty list
                            // shows error when connected or timeout when offline.
                            if (adapter.itemCount > 0) {
                                mViewBinding.stateView.showContent()
                            } else {
                                if (NetworkUtils.isConnected(mActivity)) {
                                    mViewBinding.stateView.showError()
                                } else {
                                    mViewBinding.stateView.showTimeout()
                                }
                            }
                        }
                    }
                }, { throwable ->
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateView.showContent()
                    } else {
                        if (NetworkUtils.isConnected(mActivity)) {
                            mViewBinding.stateView.showError()
                        } else {
                            mViewBinding.stateView.showTimeout()
                        }
                    }
                    // Stream errors, unlike unsuccessful results, also raise a toast and are
                    // logged.
                    DialogHelper.showSuccessToast(R.string.network_error)
                    AppLogger.logError(
                        TAG, throwable.localizedMessage
                    )
                })
    }

    companion object {
        /**
         * Stores the market under the key that the market property reads.
         */
        fun newInstance(market: String): Fragment = MarginStockFragment().apply {
            arguments = Bundle().apply { putString("key_market", market) }
        }
    }

    override fun onStateChanged(type: Int, way: Int) {
        // way 2 means descending; startIndex keeps its value, so the reload asks for the same
        // window with the new order.
        sortType = PriceCodeMapper.toCode(type)
        isDescending = 2 == way
        loadRankData()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Everything fits in one page, so the window never moves.
            if (totalCount <= pageSize) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var startIndex = startIndex
            var lastIdx = startIndex + pageSize
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Moves the window 5 rows up when scrolling up within 5 rows of its start (only if
            // start > 0), or 5 rows down when scrolling down within 5 rows of its end. With
            // startIndex 0, pageSize 30 and last visible row 26, a downward scroll sets startIndex
            // to 5 and loads rows 5 to 34.
            if (startIndex > 0 && firstVisibleItemPosition - startIndex <= 5 && dy < 0
            ) startIndex -= 5 else if (lastIdx - lastVisibleItemPosition <= 5 && dy > 0) {
                startIndex += 5
            }
            // Reloads only when the window actually moved, not on every scroll event.
            if (this@MarginStockFragment.startIndex != startIndex) {
                this@MarginStockFragment.startIndex = startIndex
                loadRankData()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reload button shows the loading state before fetching again.
        mViewBinding.stateView.setOnReloadListener {
            mViewBinding.stateView.showLoading()
            loadRankData()
        }
        mViewBinding.refreshLayout.setScrollListener {
            loadRankData()
        }
        val recyclerViewTitle: LandTitleContainer = mViewBinding.recyclerViewTitle.titleContainer
        recyclerViewTitle.setDoubleStatus(true)
        recyclerViewTitle.initTags()
        // The header starts from the fragment's current sort code and direction, with 2 for
        // descending.
        recyclerViewTitle.updateSortState(
            PriceCodeMapper.fromCode(this.sortType), if (isDescending) 2 else 1
        )
        // Registered after the initial state is set, so header changes reach onStateChanged and
        // reload.
        recyclerViewTitle.changeListener = this
        mViewBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(
                mActivity
            )
            it.addItemDecoration(
                SimpleListDividerDecorator(
                    ResourceLoader.getDrawable2(
                        mActivity,
                        R.drawable.line_divider
                    ), true
                )
            )
            it.adapter = adapter
            it.addOnScrollListener(scrollListener)
        }

        // Opens the landscape list for the same market; the button is hidden when the landscape
        // feature is unsupported.
        mViewBinding.ivSwitch.setOnSafeClick {
            mActivity.startActivity(Intent(mActivity, LandMarginStockActivity::class.java).apply {
                putExtra(
                    "key_market",
                    market
                )
            })
        }
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_LANDSCAPE)) {
            mViewBinding.ivSwitch.setVisibility(View.GONE)
        }
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        // Watching runs only while visible; hiding disposes the subscription and showing starts a
        // new load.
        if (isVisibleToUser) {
            loadRankData()
        } else {
            watchDisposable?.dispose()
        }
    }

}

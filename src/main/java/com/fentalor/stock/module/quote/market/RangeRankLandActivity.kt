/*
 * Shows a landscape, paged stock ranking for one market, sorted by a rate-of-change period or by a
 * header column the user picks. The market and period come from intent extras. initBaseView wires
 * the list, the header and the reload hooks, then selectRocType picks the sort field and starts
 * the first load. Each load disposes the previous watch and opens a rank stream for a 30-row
 * window beginning at firstIndex; the scroll listener slides that window by 5 rows and reloads
 * when the user nears either edge. Replies are written into the adapter at their start index, and
 * tapping a row opens the stock detail screen with the codes of the adapter's data list.
 */
package com.fentalor.stock.module.quote.market

import scroll.ItemListener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.ActivityRangeRankLandBinding
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream
import app.ui.util.DialogHelper
import util.NetworkUtils
import app.resource.ResourceLoader
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.ActivityEvent
import java.util.concurrent.TimeUnit
import kotlin.math.min

class RangeRankLandActivity :
    BaseBindActivity<ActivityRangeRankLandBinding>(),
    LandTitleContainer.StateChangeListener {
    companion object {
        /**
         * The extras are read lazily by market and rocType below: a missing market reads as "hk",
         * and a missing rocType reads as 0, which selects the default sort field 15.
         */
        fun start(context: Context, market: String, rocType: Int) {
            val intent =
                Intent(context, RangeRankLandActivity::class.java)
                    .putExtra("key_market", market)
                    .putExtra("key_roc_type", rocType)
            context.startActivity(intent)
        }
    }

    /**
     * Also picks the board code in loadRankData: "hk" gives HK_ALL, "us" gives US_ALL, and any
     * other value gives HS_ALL. It also selects which quote permission is looked up.
     */
    val market by lazy {
        intent.getStringExtra("key_market") ?: "hk"
    }
    private val rocType by lazy {
        intent.getIntExtra("key_roc_type", 0)
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * Row count from the last accepted reply, capped at 20 when mode is 1. While it is at most
     * pageSize, the scroll listener returns at once and the window never moves.
     */
    private var totalCount: Int = 0
    val pageSize: Int = 30

    /**
     * Start offset of the requested 30-row window. It is kept across recreation through the saved
     * state and compared with each reply's from, so stale replies are dropped.
     */
    @Volatile
    private var firstIndex: Int = 0

    /**
     * Only one stream is watched at a time, and each load disposes this one before opening the
     * next.
     */
    private var watchDisposable: Disposable? = null
    private val adapter: RangeRankAdapter by lazy {
        RangeRankAdapter(this)
            .apply { setItemListener(StockQuoteLaunchListener(this, this@RangeRankLandActivity)) }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: with firstIndex 0 the window ends at 30. Scrolling down with the last
            // visible row at 25 leaves 30 - 25 = 5, which is at most 5, so the window moves to 5
            // and rows 5 to 34 are requested. Scrolling up with firstIndex 10 and the first
            // visible row at 14 leaves a gap of 4, so the window moves back to 5.
            if (totalCount <= pageSize) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var newFirstIndex = firstIndex
            val newLastIndex = firstIndex + pageSize
            val firstVisibleItem =
                layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem =
                layoutManager.findLastVisibleItemPosition()
            if (newFirstIndex > 0 && firstVisibleItem - newFirstIndex <= 5 && dy < 0) {
                // 向上滚
                newFirstIndex -= 5
            } else if (newLastIndex - lastVisibleItem <= 5 &&
                dy > 0
            ) {
                newFirstIndex += 5
            }
            // onScrolled fires many times per gesture, so a reload happens only when the window
            // actually moved.
            if (firstIndex != newFirstIndex) {
                firstIndex = newFirstIndex
                loadRankData()
            }
        }
    }

    /**
     * Sort field for the rank stream, starting at 15, the default period field. isDescending
     * starts false, which sends sort value 1, meaning ascending.
     */
    private var rankType = 15
    private var isDescending = false
    override fun initBaseView() {
        super.initBaseView()
        // Both the state layout's reload action and the refresh layout's callback simply rerun the
        // current query.
        mViewBinding.stateLayout.setOnReloadListener {
            loadRankData()
        }
        mViewBinding.refreshLayout.setScrollListener {
            loadRankData()
        }
        mViewBinding.recyclerViewTitle.run {
            // The header starts on column 0 in state 1, ascending, to match isDescending.
            // onStateChanged later treats state 2 as descending.
            titleContainer.updateSortState(0, if (isDescending) 2 else 1)
            titleContainer.setChangeListener(this@RangeRankLandActivity)
            titleContainer.initTags()
            titleContainer.setDoubleStatus(true)
        }
        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@RangeRankLandActivity)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ResourceLoader.getDrawable2(
                        this@RangeRankLandActivity,
                        R.drawable.line_divider
                    ), true
                )
            )
            adapter = this@RangeRankLandActivity.adapter
            addOnScrollListener(scrollListener)
        }
        // This runs after the list and header are set up, because it writes to the adapter and the
        // header views and then starts the first load.
        selectRocType(rocType)
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The saved window offset is restored before super.onCreate, so it is already in place for
     * anything the base class runs from onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            firstIndex = it.getInt("firstIndex", firstIndex)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("firstIndex", firstIndex)
    }

    /**
     * Periods 1 to 7 map to fields 67 to 73, and anything else maps to 15. The adapter stores the
     * period itself, not the field, and onStateChanged reads it back when column 0 is chosen.
     */
    private fun selectRocType(rocType: Int) {
        when (rocType) {
            1 -> rankType = 67
            2 -> rankType = 68
            3 -> rankType = 69
            4 -> rankType = 70
            5 -> rankType = 71
            6 -> rankType = 72
            7 -> rankType = 73
            else -> rankType = 15
        }
        adapter.setRankType(rocType)
        mViewBinding.recyclerViewTitle.titleText.run {
            text =
                when (rocType) {
                    1 -> ResUtils.getString(R.string.roc_five_day)
                    2 -> ResUtils.getString(R.string.roc_ten_day)
                    3 -> ResUtils.getString(R.string.roc_thirty_day)
                    4 -> ResUtils.getString(R.string.roc_sixty_day)
                    5 -> ResUtils.getString(R.string.roc_120_day)
                    6 -> ResUtils.getString(R.string.roc_250_day)
                    7 -> ResUtils.getString(R.string.roc_52_week)
                    else -> ResUtils.getString(R.string.roc_five_min)
                }
        }
        // The option whose index equals the current period is hidden, and the other seven are
        // shown.
        mViewBinding.recyclerViewTitle.option0.visibility = if (rocType == 0) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option1.visibility = if (rocType == 1) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option2.visibility = if (rocType == 2) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option3.visibility = if (rocType == 3) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option4.visibility = if (rocType == 4) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option5.visibility = if (rocType == 5) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option6.visibility = if (rocType == 6) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.option7.visibility = if (rocType == 7) View.GONE else View.VISIBLE
        loadRankData()
    }

    // maps the selected header column to the sort field of the rank stream
    override fun onStateChanged(
        type: Int,
        sortType: Int
    ) {
        // Column 0 recomputes the period field from the adapter's stored period, so it matches
        // selectRocType; for example, period 3 gives 69. Columns 1 and 3 to 13 map to fixed
        // fields, while column 2 and any unlisted type fall through to 1.
        rankType =
            when (type) {
                0 -> {
                    when (adapter.getRankType()) {
                        1 -> 67
                        2 -> 68
                        3 -> 69
                        4 -> 70
                        5 -> 71
                        6 -> 72
                        7 -> 73
                        else -> 15
                    }
                }

                1 -> 2

                3 -> 12

                4 -> 11

                5 -> 20

                6 -> 15

                7 -> 67

                8 -> 68

                9 -> 69

                10 -> 70

                11 -> 71

                12 -> 72

                13 -> 73

                else -> 1
            }
        // Only sortType 2 means descending, and every other value sorts ascending.
        isDescending = sortType == 2
        loadRankData()
    }

    // 加载排行榜数据
    private fun loadRankData() {
        // Disposing first stops a late reply built from the previous settings or window from
        // reaching the adapter.
        watchDisposable?.dispose()
        // Any permission below 1 is clamped to 0. Mode 1 is treated as the limited case further
        // down.
        var mode = SingleManager.getUserInfo().getQuotePermission(market)
        if (mode < 1) {
            mode = 0
        }
        // The stream asks for pageSize rows starting at firstIndex, sorted by rankType on the
        // chosen market's board.
        val rankStream =
            QuoteManager.buildMultipleRankStream(
                market,
                if (market == "hk") {
                    "HK_ALL"
                } else if (market == "us") {
                    "US_ALL"
                } else {
                    "HS_ALL"
                },
                rankType,
                if (isDescending) 0 else 1, // 0降序 1升序
                firstIndex,
                pageSize,
                0,
                mode
            )
        val small = mode == 1
        adapter.setMode(mode)
        // In mode 1 the frequency passed is 0; otherwise the global rank refresh frequency is
        // used.
        val freq = if (small) 0 else GlobalSettingManager.getInstance().getRankFreq()
        // The watch is tied to the activity's destroy event and results arrive on the main thread.
        // The 200 ms delaySubscription means a load that is disposed quickly, for example by
        // consecutive scroll steps, is cancelled before the stream is subscribed.
        watchDisposable =
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(
                    rankStream,
                    freq
                )
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .delaySubscription(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mViewBinding.refreshLayout.finishContent()
                }
                .subscribe({
                    val stream = it as MultipleRankStream
                    if (stream.isSuccessed) {
                        // A reply is applied only if its from equals the current firstIndex, so a
                        // reply for a window the scroll listener has already moved past is
                        // ignored.
                        if (stream.singleRankInfo != null && stream.singleRank.from == firstIndex) {
                            totalCount =
                                if (small) {
                                    // Example: a reported total of 150 becomes 20 in mode 1, which
                                    // keeps totalCount at or below pageSize, so paging never
                                    // triggers.
                                    min(stream.singleRank.total, 20)
                                } else {
                                    stream.singleRank.total
                                }
                            // The adapter receives the window start and the total so it can place
                            // this page, and each row is wrapped with "MARGIN_ALL" as its first
                            // argument.
                            adapter.setData(
                                firstIndex,
                                totalCount,
                                stream.singleRank.datas.asSequence()
                                    .map { data -> QuoteInfoItem("MARGIN_ALL", data) }
                                    .toList()
                            )
                        }
                        // Empty versus content is judged by the adapter's whole item count, not
                        // just this reply.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateLayout.showContent()
                        } else {
                            mViewBinding.stateLayout.showEmpty()
                        }
                    } else {
                        // A failed reply keeps any rows already shown. With no rows, a connected
                        // device shows the error state and an offline one shows the timeout state.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateLayout.showContent()
                        } else {
                            if (NetworkUtils.isNetworkConnected(this)) {
                                mViewBinding.stateLayout.showError()
                            } else {
                                mViewBinding.stateLayout.showTimeout()
                            }
                        }
                    }
                }, {
                    // A stream error gets the same state handling as a failed reply, then shows a
                    // toast with the network error text and logs the message.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else {
                        if (NetworkUtils.isNetworkConnected(this)) {
                            mViewBinding.stateLayout.showError()
                        } else {
                            mViewBinding.stateLayout.showTimeout()
                        }
                    }
                    DialogHelper.showSuccessToast(R.string.network_error)
                    AppLogger.logError(TAG, it.localizedMessage)
                })
    }

    /**
     * Click handler set on the adapter, which opens the detail screen for the tapped row.
     */
    class StockQuoteLaunchListener(
        private val adapter: RangeRankAdapter,
        private val activity: RangeRankLandActivity
    ) : ItemListener {
        override fun onItemClick(position: Int): Boolean {
            // Each path is market followed by code, so market "us" and code "ABC" give "usABC".
            // The list keeps the data list's order.
            val pathList = ArrayList<String>()
            pathList.addAll(
                adapter.getDataList().mapNotNull {
                    "${it.quoteInfo.stock.market}${it.quoteInfo.stock.code}"
                }
            )
            val item = adapter.getItem(position)
            if (item != null) {
                // The index is the item's place in the data list, which matches the order of
                // pathList.
                val index = adapter.getDataList().indexOf(item)
                StockQuoteLandActivity.startActivity(activity, pathList, index)
            }
            // The click is always reported as handled.
            return true
        }
    }
}

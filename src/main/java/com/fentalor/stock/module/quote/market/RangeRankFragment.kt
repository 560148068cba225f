/*
 * Shows a paged stock ranking for one market, with eight period tabs, a sortable column header and
 * live data updates. A tab click goes through selectTab, which turns the tab index into a rank
 * code, resets the header and calls loadData. Header sort changes come back through
 * onStateChanged, which sets rankType and isDoubleStatus and reloads. loadData cancels the
 * previous subscription and watches a stream for the rows starting at scrollOffset; the scroll
 * listener moves that window in steps of five and reloads. The subscription ends on pause, and
 * onResume re-selects the current tab to start it again.
 */
package com.fentalor.stock.module.quote.market

import scroll.ItemListener

import tracking.EventTracker
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.FragmentRangeRankBinding
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import app.feature.FeatureType
import com.trello.rxlifecycle4.android.FragmentEvent
import app.resource.ResourceLoader
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import com.fentalor.stock.utils.DensityUtils
import util.NetworkUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.min

class RangeRankFragment : BaseBindFragment<FragmentRangeRankBinding>(), LandTitleContainer.StateChangeListener {
    /**
     * Read from the arguments that newInstance writes; "hk" is used when the fragment was built
     * without them.
     */
    private val market by lazy { arguments?.getString("key_market") ?: "hk" }
    private val rankAdapter by lazy {
        val adapter = RangeRankAdapter(mActivity)
        adapter.setItemListener(object : ItemListener {
            // Builds the market+code list of every loaded row and opens the detail screen at the
            // clicked item's index in that list, found with indexOf on the data list.
            override fun onItemClick(position: Int): Boolean {
                val stockList = ArrayList<String>()
                stockList.addAll(adapter.getDataList().mapNotNull { it.quoteInfo.stock.market + it.quoteInfo.stock.code })
                adapter.getItem(position)?.let {
                    StockDetailActivity.startActivity(mActivity, stockList, adapter.getDataList().indexOf(it))
                }
                return true
            }
        })
        adapter
    }
    /**
     * Number of rows asked for per request; it also sets the end of the loaded window,
     * scrollOffset + pageSize.
     */
    val pageSize = 30
    /**
     * Total row count reported by the server, capped at 20 when the quote permission is 1; the
     * scroll listener stops paging when it fits in one page.
     */
    private var totalCount = 0
    private var rankType = 15
    /**
     * True when the header reports sort state 2; loadData then sends sort flag 0 instead of 1.
     */
    private var isDoubleStatus = false
    /**
     * Rank codes indexed by header column; selectTab overwrites slot 0 with the current tab's
     * code. The code 15 appears twice, so indexOf(15) finds slot 0.
     */
    private val rankTypes = intArrayOf(15, 2, 1, 12, 11, 20, 15, 67, 68, 69, 70, 71, 72, 73)
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val rangeSize = 5
            // All rows fit in one page, so the window never needs to move.
            if (totalCount <= pageSize)
                return

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var offset = scrollOffset
            //当前的尾部为offset+pageSize;
            var scrollRange = scrollOffset + pageSize
            val visibleTop = layoutManager.findFirstVisibleItemPosition()
            val visibleBottom = layoutManager.findLastVisibleItemPosition()
            // The window moves five rows back when scrolling up near its start, or five rows
            // forward when scrolling down near its end. Example: scrollOffset 0 and last visible
            // 25 while moving down gives 30 - 25 = 5 ≤ 5, so the offset becomes 5. Because the
            // offset starts at 0, changes in steps of 5 and only drops when above 0, it never goes
            // negative.
            if (offset > 0 && visibleTop - offset <= rangeSize && dy < 0) {
                offset -= rangeSize
            } else if (scrollRange - visibleBottom <= rangeSize && dy > 0) {
                offset += rangeSize
            }

            // A reload happens only when the window actually moved, not on every scroll event.
            if (scrollOffset != offset) {
                scrollOffset = offset
                // 离屏数据少于5条
                loadData()
            }
        }
    }
    private lateinit var mTabAdapter: SlimAdapter
    private val tabs = ArrayList<RangRank>()

    companion object {

        // Stores the market under "key_market", which the lazy market property reads back.
        fun newInstance(market: String): Fragment = RangeRankFragment().let {
            Bundle().apply {
                putString("key_market", market)
                it.arguments = this
            }

            it
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_range_rank

    override fun initBaseView(v: View) {
        super.initBaseView(v)

        // Tab order sets the index that selectTab receives: position 0 is the first tab and starts
        // checked.
        tabs.clear()
        tabs.add(RangRank(ResUtils.getString(R.string.min_5), true))
        tabs.add(RangRank(ResUtils.getString(R.string.day_5)))
        tabs.add(RangRank(ResUtils.getString(R.string.day_10)))
        tabs.add(RangRank(ResUtils.getString(R.string.day_30)))
        tabs.add(RangRank(ResUtils.getString(R.string.day_60)))
        tabs.add(RangRank(ResUtils.getString(R.string.day_120)))
        tabs.add(RangRank(ResUtils.getString(R.string.day_250)))
        tabs.add(RangRank(ResUtils.getString(R.string.week_52)))
    }

    override fun onResume() {
        super.onResume()
        // Passing the adapter's current tab reloads the data, because the previous subscription
        // was ended at pause.
        selectTab(rankAdapter.getRankType())
    }

    private fun selectTab(type: Int) {
        // The rank code and header are reset only when the tab really changes; the title, option
        // visibility and reload below run every time.
        if (rankAdapter.getRankType() != type) {
            // Tab index 1 to 7 maps to 67 to 73, and index 0 or any other value maps to 15.
            // Example: tab 3 gives 69.
            rankType = when (type) {
                1 -> 67
                2 -> 68
                3 -> 69
                4 -> 70
                5 -> 71
                6 -> 72
                7 -> 73
                else -> 15
            }

            rankTypes[0] = rankType
            mViewBinding.recyclerView.titleView?.setScrollXOffset(0)
            // Slot 0 was just set to rankType, so this lookup always returns 0 and the header's
            // first column is marked.
            val index = rankTypes.indexOf(rankType)
            mViewBinding.titleBinding.titleContainer.updateSortState(index, if (isDoubleStatus) 2 else 1)
        }
        rankAdapter.setRankType(type)
        mViewBinding.titleBinding.titleText?.apply {
            text = when (type) {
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

        // Of option0 to option7, only the one matching the selected tab index is hidden.
        mViewBinding.titleBinding.option0?.visibility = if (type == 0) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option1?.visibility = if (type == 1) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option2?.visibility = if (type == 2) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option3?.visibility = if (type == 3) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option4?.visibility = if (type == 4) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option5?.visibility = if (type == 5) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option6?.visibility = if (type == 6) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.option7?.visibility = if (type == 7) View.GONE else View.VISIBLE

        loadData()
    }

    override fun onStateChanged(oldState: Int, newState: Int) {
        // oldState is used as a column index into rankTypes, and any index out of range falls back
        // to 15. Example: oldState 3 gives rankTypes[3] = 12.
        rankType = if (oldState < 0 || oldState > rankTypes.lastIndex) 15 else rankTypes[oldState]
        isDoubleStatus = newState == 2
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.stateLayout.setOnReloadListener { loadData() }
        mViewBinding.refreshLayout.setOnRefreshListener { loadData() }
        mViewBinding.switchImage.setOnClickListener {
            // Opens the landscape view with the market and the current tab index.
            RangeRankLandActivity.start(mActivity, market, rankAdapter.getRankType())
        }
        // The landscape switch is hidden when the feature strategy does not support it.
        val rejectLand = !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_LANDSCAPE)
        if (rejectLand) {
            mViewBinding.switchImage.visibility = View.GONE
        }

        mViewBinding.titleBinding.titleContainer.updateSortState(0, if (isDoubleStatus) 2 else 1)
        mViewBinding.titleBinding.titleContainer.setChangeListener(this)
        mViewBinding.titleBinding.titleContainer.initTags()
        mViewBinding.titleBinding.titleContainer.setDoubleStatus(true)

        mViewBinding.tabLayout.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
        // Four columns, so the eight tabs form two rows.
        mViewBinding.tabLayout.layoutManager = GridLayoutManager(mActivity, 4)
        mViewBinding.tabLayout.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = parent.layoutManager ?: return
                if (layoutManager is GridLayoutManager) {
                    // Horizontal insets depend on the column: the first column gets 12dp left and
                    // 0 right, the last gets 0 left and 12dp right, and the others get 10dp on
                    // each side. Example: with spanCount 4, spanIndex 3 gives left 0 and right
                    // 12dp.
                    val position = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex % layoutManager.spanCount
                    val offsetLeft = when (position) {
                        0 -> DensityUtils.dpToPx(12f)
                        layoutManager.spanCount - 1 -> 0
                        else -> DensityUtils.dpToPx(10f)
                    }

                    val offsetRight = when (position) {
                        0 -> 0
                        layoutManager.spanCount - 1 -> DensityUtils.dpToPx(12f)
                        else -> DensityUtils.dpToPx(10f)
                    }

                    // the first row gets extra top space
                    var offsetTop = 0
                    val offsetBottom: Int
                    // Layout positions 0 to 3 form the first row with four spans; that row gets
                    // 14dp top and 12dp bottom, and later rows get 0 top and 14dp bottom.
                    if (parent.getChildLayoutPosition(view) / layoutManager.spanCount == 0) {
                        offsetTop = DensityUtils.dpToPx(14f)
                        offsetBottom = DensityUtils.dpToPx(12f)
                    } else {
                        offsetBottom = DensityUtils.dpToPx(14f)
                    }
                    outRect.set(offsetLeft, offsetTop, offsetRight, offsetBottom)
                }
            }
        })

        mTabAdapter =
            SlimAdapter.create().register(R.layout.item_range_rank_tab, RangRank::class.java) { tab, injector ->
                injector.text(R.id.tv_name, tab.title)
                injector.textColor(R.id.tv_name,
                    ResUtils.getColor(if (tab.isChecked) R.color.white else R.color.colorAccent))
                injector.background(R.id.tv_name, if (tab.isChecked) R.drawable.shape_rank_filter_selected else R.drawable.shape_rank_filter_unselected)

                injector.itemView.setOnClickListener { v ->
                    var index = 0
                    // The clicked tab's index is found by comparing titles, so if two titles were
                    // equal the last match would win. Every non-matching tab is unchecked before
                    // the clicked one is checked.
                    for ((i, item) in tabs.withIndex()) {
                        if (TextUtils.equals(item.title, tab.title))
                            index = i
                        else
                            item.isChecked = false
                    }
                    tab.isChecked = true
                    // Redraws all tabs so the old selection loses its selected colors and
                    // background.
                    mTabAdapter.notifyDataSetChanged()

                    selectTab(index)
                }
            }.attachTo(mViewBinding.tabLayout).updateData(tabs)

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.addItemDecoration(SimpleListDividerDecorator(
            ResourceLoader.getDrawable2(mActivity, R.drawable.line_divider), true))
        mViewBinding.recyclerView.setAdapter(rankAdapter)
        mViewBinding.recyclerView.addOnScrollListener(mScrollListener)
    }


    /**
     * The live subscription; loadData disposes it first so that only one stream feeds the adapter
     * at a time.
     */
    private var disposable: Disposable? = null

    /**
     * Written by the scroll listener and compared against each response inside the subscriber.
     */
    @Volatile
    private var scrollOffset: Int = 0

    private fun loadData() {
        disposable?.dispose()

        // Permission 1 turns on the 20-row cap, and any value up to 1 is sent as 0. Example: 1
        // gives limitTotal true and quoteType 0, while 3 stays 3 with no cap.
        var quoteType = SingleManager.getUserInfo().getQuotePermission(market)
        val limitTotal = quoteType == 1
        quoteType = if (quoteType <= 1) 0 else quoteType

        val stream = QuoteManager.buildMultipleRankStream(market,
            if (market == "hk") "HK_ALL" else if (market == "us") "US_ALL" else "HS_ALL",
            rankType, if (isDoubleStatus) 0 else 1,
            scrollOffset, pageSize, 0, quoteType)

        // The watch frequency is 0 when the cap applies or the feature strategy is supported;
        // otherwise the global rank frequency setting is used.
        val freq = if (limitTotal || SingleManager.getFeatureStrategy().isSupported()) 0 else GlobalSettingManager.getInstance().rankFreq
        rankAdapter.setMode(quoteType)
        // Debounce keeps only the last update of any burst within 200 ms. The stream ends at
        // PAUSE, and the refresh spinner is stopped however the stream finishes.
        disposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .debounce(200, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(RxSchedulers.mainThread())
            .doFinally {
                mViewBinding.refreshLayout.finishContent()
            }
            .subscribe({ rankStream ->
                if (rankStream.isSuccessed) {
                    // 后台返回的offset 和请求拉数据时的offset一致，才加到列表里
                    if (rankStream.singleRankInfo != null && rankStream.singleRank.from == scrollOffset) {
                        // Example: a server total of 150 under the cap becomes 20.
                        totalCount = if (limitTotal) min(rankStream.singleRank.total, 20) else rankStream.singleRank.total
                        rankAdapter.setData(scrollOffset,
                            totalCount,
                            rankStream.singleRank.datas.map { QuoteInfoItem("MARGIN_ALL", it) })
                    }
                    // The state shows the list if any rows exist, otherwise the empty view.
                    if (rankAdapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                        if (market == "hk") {
                            EventTracker.track("Market-HK-Range Chg List")
                        }
                    } else
                        mViewBinding.stateLayout.showEmpty()
                } else {
                    // A failed update keeps rows that were already shown; with no rows it shows a
                    // timeout when the network is up and an error when it is not.
                    if (rankAdapter.itemCount > 0)
                        mViewBinding.stateLayout.showContent()
                    else if (NetworkUtils.isNetworkAvailable(mActivity))
                        mViewBinding.stateLayout.showTimeout()
                    else
                        mViewBinding.stateLayout.showError()
                }
            }, {
                // Same fallback as a failed result, plus a toast and a log entry of the error
                // message.
                if (rankAdapter.itemCount > 0)
                    mViewBinding.stateLayout.showContent()
                else if (NetworkUtils.isNetworkAvailable(mActivity))
                    mViewBinding.stateLayout.showTimeout()
                else
                    mViewBinding.stateLayout.showError()
                DialogHelper.showSuccessToast(R.string.network_error)
                AppLogger.logError(TAG, it.localizedMessage)
            })
    }

    /**
     * Model for one period tab. Equality compares both the title and the checked flag, so the same
     * tab is unequal before and after it is selected.
     */
    class RangRank(val title: String, var isChecked: Boolean = false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RangRank) return false

            if (title != other.title) return false
            if (isChecked != other.isChecked) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // Hash of the title combined with 1 when checked and 0 when not, keeping it consistent
            // with equals.
            result = 31 * result + if (isChecked) 1 else 0
            return result
        }

        override fun toString(): String {
            return "RangRank(title=$title, isChecked=$isChecked)"
        }
    }
}

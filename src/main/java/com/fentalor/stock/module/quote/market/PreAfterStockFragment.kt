/*
 * Shows a paged, sortable ranking of pre-market or after-hours quotes for the market and list
 * given in the fragment arguments. View setup wires the column headers, pull-to-refresh and the
 * reload button to loadRank. loadRank disposes any earlier subscription and opens a rank stream
 * for the window starting at offset and spanning pageSize rows. Results go to the adapter and
 * switch the state layout between content, empty, error and timeout. Scrolling near either edge of
 * the window moves offset by 5 and reloads, visibility changes start or stop the stream, and row
 * clicks open a detail screen.
 */
package com.fentalor.stock.module.quote.market

import scroll.ItemListener

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.FragmentPreAfterStockBinding
import com.fentalor.stock.module.quote.market.adapter.PreAfterStockAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.MultipleRankStream
import app.chart.render.PriceCodeMapper
import app.quote.calc.QuoteTextFormatter
import app.resource.ResourceLoader
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import util.NetworkUtils
import app.util2.UIUtil
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class PreAfterStockFragment : BaseBindFragment<FragmentPreAfterStockBinding>(),
    LandTitleContainer.StateChangeListener {

    /**
     * 当前偏移量
     */
    @Volatile
    private var offset = 0

    /**
     * 总的填充
     */
    private var total = 0

    /**
     * 每页填充
     */
    val pageSize = 30

    /**
     * 排序方式
     */
    private var sortCode = 1

    /**
     * 市场
     */
    private val marketType by lazy {
        // Falls back to "hk" when the argument is missing.
        arguments?.getString("key_market") ?: "hk"
    }

    /**
     * 榜单类别
     */
    private val pageCode by lazy {
        // Falls back to "USPRE_ALL"; this value picks the header labels and the tab index passed
        // to the host activity.
        arguments?.getString("KEY_US_PRE_AFTER") ?: "USPRE_ALL"
    }

    /**
     * 是否升序
     */
    private var isAsc = false

    /**
     * 榜单数据订阅
     */
    private var mDisposable: Disposable? = null

    /**
     * 适配器
     */
    private lateinit var mAdapter: PreAfterStockAdapter

    override fun getLayoutId() = R.layout.fragment_pre_after_stock

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "USPRE_ALL" gets pre-market labels; every other page code gets after-hours labels.
        if ("USPRE_ALL" == pageCode) {
            mViewBinding.titleBinding.closeTv.setText(R.string.pre_close_price)
            mViewBinding.titleBinding.closeRocTv.setText(R.string.pre_roc)
        } else {
            mViewBinding.titleBinding.closeTv.setText(R.string.after_close_price)
            mViewBinding.titleBinding.closeRocTv.setText(R.string.after_roc)
        }
        // Shows the loading state, then restarts the stream with polling.
        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoading()
            loadRank(true)
        }
        // Restarts the polling stream; the refresh indicator is closed in loadRank's doFinally
        // when that stream ends or is disposed.
        mViewBinding.refreshLayout.setScrollListener { refreshContent ->
            loadRank(true)
        }
        val childCount: Int = mViewBinding.titleBinding.titleContainer.childCount
        // Child 0 is skipped; headers from index 1 keep their sort state in the tag: 0 none, 1
        // descending, 2 ascending.
        for (i in 1 until childCount) {
            val childAt: View = mViewBinding.titleBinding.titleContainer.getChildAt(i)
            childAt.tag = 0
            childAt.setOnClickListener {
                // State cycles 0 to 1, 1 to 2 and 2 to 1, so a clicked column alternates between
                // descending and ascending and never returns to none.
                val temp = (it.tag as Int) % 2 + 1
                val count: Int = mViewBinding.titleBinding.titleContainer.childCount
                for (j in 1 until count) {
                    val view: View = mViewBinding.titleBinding.titleContainer.getChildAt(j)
                    // Only the clicked column keeps its new state; all other headers are reset to
                    // 0 and their icons redrawn.
                    view.tag = if (j == i) {
                        temp
                    } else {
                        0
                    }
                    if (view is TextView) {
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getSortDrawable(view.tag as Int),
                            null
                        )
                    }
                }
                // Passes the header index and new state so the sort fields update and the list
                // reloads.
                onStateChanged(i, temp)
            }
        }
        // Column 1 is marked as the initial sort column; because isAsc starts false its tag is 1,
        // shown as descending.
        val childAt: TextView =
            mViewBinding.titleBinding.titleContainer.getChildAt(1) as TextView
        childAt.tag = if (isAsc) 2 else 1
        childAt.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getSortDrawable(childAt.tag as Int),
            null
        )
        mAdapter = PreAfterStockAdapter(mActivity, pageCode)
        mAdapter.setItemListener(RowClickListener(mAdapter, this))
        val recyclerView: RecyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.addItemDecoration(
            SimpleListDividerDecorator(
                ResourceLoader.getDrawable2(
                    mActivity,
                    R.drawable.line_divider
                ), true
            )
        )
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(scrollListener)

        // Only the "USAFT_ALL" page loads right away, with a frequency of 0 instead of the global
        // rank frequency; other pages wait for onVisibleChange.
        if ("USAFT_ALL" == pageCode) {
            loadRank(false)
        }
    }

    /**
     * Column 0 is ignored; for example clicking column 2 into state 2 sets sortCode to toCode(2),
     * isAsc to true and reloads.
     */
    override fun onStateChanged(column: Int, state: Int) {
        if (column == 0)
            return
        sortCode = PriceCodeMapper.toCode(column)
        isAsc = state == 2
        loadRank(true)
    }

    /**
     * Maps a header sort state to its icon; unknown states get the none icon, and bounds are fixed
     * at 6 by 9 dp so compound drawables size consistently.
     */
    private fun getSortDrawable(state: Int): Drawable {
        val drawable: Drawable = when (state) {
            0 -> ResUtils.getDrawable(mActivity, R.drawable.ic_sort_none)
            1 -> ResUtils.getDrawable(mActivity, R.drawable.ic_sort_desc)
            2 -> ResUtils.getDrawable(mActivity, R.drawable.ic_sort_asc)
            else -> ResUtils.getDrawable(context!!, R.drawable.ic_sort_none)
        }
        drawable.setBounds(0, 0, UIUtil.dpToPx(6f), UIUtil.dpToPx(9f))
        return drawable
    }

    /**
     * 查询榜单
     */
    private fun loadRank(isLoop: Boolean) {
        // Disposing first keeps one stream alive at a time.
        mDisposable?.dispose()
        var quotePermission =
            SingleManager.getUserInfo().getQuotePermission(marketType)
        // Permission 1 or lower collapses to 0, for example 1 becomes 0 while 3 stays 3; the same
        // value sets the adapter mode.
        if (quotePermission <= 1) {
            quotePermission = 0
        }
        val manager = QuoteManager.buildMultipleRankStream(
            marketType, pageCode, sortCode, if (!isAsc) 1 else 0,
            offset, pageSize, 0, quotePermission
        )
        mAdapter.setMode(quotePermission)
        val optQuoteManager = QuoteModelHelper.getQuoteManager()
        // Polls at the global rank frequency only when isLoop is set.
        val rankFreq = if (isLoop) GlobalSettingManager.getInstance().rankFreq else 0

        // throttleFirst drops emissions that arrive within 200 ms of the previous one; the chain
        // ends on fragment destroy and delivers on the main thread for UI updates.
        mDisposable = optQuoteManager.beginWatchStream(manager, rankFreq)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(RxSchedulers.mainThread())
            .doFinally {
                mViewBinding.refreshLayout.finishContent()
            }
            .subscribe(object : Consumer<Any> {
                override fun accept(stream: Any) {
                    handleRank(stream as MultipleRankStream)
                }

                fun handleRank(multipleRankStream: MultipleRankStream) {
                    if (multipleRankStream.isSuccessed()) {
                        // Accepts data only when its start matches the current offset, so a late
                        // answer for an earlier window is dropped; after offset moves from 0 to 5,
                        // a response starting at 0 is ignored.
                        if (null != multipleRankStream.getSingleRankInfo() &&
                            multipleRankStream.getSingleRank().getFrom() == offset
                        ) {
                            total = multipleRankStream.getSingleRank().getTotal()
                            mAdapter.updatePreAfterData(
                                offset,
                                total,
                                multipleRankStream.getSingleRank().getDatas()
                                    .map { info -> QuoteInfoItem("MARGIN_ALL", info) }
                            )
                        }
                        // The state depends on the adapter's row count, not on this response, so
                        // an ignored or empty response keeps existing rows shown.
                        if (mAdapter.getItemCount() > 0) {
                            mViewBinding.stateLayout.showContent()
                            // When hosted by PreAfterStockActivity, the tab title gets the first
                            // row's formatted time, on tab 0 for pre-market and 1 otherwise.
                            if (mActivity is PreAfterStockActivity &&
                                null != multipleRankStream.getSingleRankInfo() &&
                                multipleRankStream.getSingleRank().getDatas().isNotEmpty()
                            ) {
                                (mActivity as PreAfterStockActivity).updateTabTitle(
                                    QuoteTextFormatter.formatTime(
                                        multipleRankStream.getSingleRank()
                                            .getDatas()[0] as QuoteInfo
                                    ),
                                    if ("USPRE_ALL" == pageCode) 0 else 1
                                )
                            }
                        } else {
                            mViewBinding.stateLayout.showEmpty()
                        }
                    } else {
                        // On a failed response existing rows stay; with no rows it shows error if
                        // the network is up, otherwise timeout.
                        if (mAdapter.getItemCount() > 0) {
                            mViewBinding.stateLayout.showContent()
                        } else if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            mViewBinding.stateLayout.showError()
                        } else {
                            mViewBinding.stateLayout.showTimeout()
                        }
                    }
                }
            }, object : Consumer<Any> {
                override fun accept(error: Any) {
                    handleError(error as Throwable)
                }

                // Same fallback as a failed response, plus a toast and a log entry with the error
                // message.
                fun handleError(th: Throwable) {
                    if (mAdapter.getItemCount() > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else if (NetworkUtils.isNetworkAvailable(mActivity)) {
                        mViewBinding.stateLayout.showError()
                    } else {
                        mViewBinding.stateLayout.showTimeout()
                    }
                    DialogHelper.showSuccessToast(R.string.network_error)
                    AppLogger.logError(TAG, th.localizedMessage)
                }
            })
    }

    /**
     * 滚动接近当前窗口边界时，偏移量前后移动 5 条并重新查询
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (total <= pageSize) {
                    return
                }
                val linearLayoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val currentOffset: Int =
                    offset
                val currentEnd = offset + pageSize
                val firstVisibleItemPosition: Int =
                    linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int =
                    linearLayoutManager.findLastVisibleItemPosition()
                var nextOffset = currentOffset
                // Scrolling up with offset above 0 moves back 5 when the first visible position is
                // within 5 of offset; offset 10 with first visible 14 gives 4, so offset becomes
                // 5.
                if (currentOffset > 0 && firstVisibleItemPosition - currentOffset <= 5 && dy < 0) {
                    nextOffset -= 5
                } else if (currentEnd - lastVisibleItemPosition <= 5 && dy > 0) {
                    nextOffset += 5
                }
                // Reloads only when the window actually moved, so ordinary scrolling mid-window
                // sends no query.
                if (offset != nextOffset) {
                    offset = nextOffset
                    loadRank(true)
                }
            }
        }

    /**
     * Becoming visible starts polling; becoming hidden disposes the stream so no updates arrive in
     * the background.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible)
            loadRank(true)
        else
            mDisposable?.dispose()
    }

    companion object {
        /**
         * Stores the market and page code under the keys read by marketType and pageCode.
         */
        fun newInstance(market: String, code: String): Fragment {
            val bundle = Bundle()
            bundle.putString("key_market", market)
            bundle.putString("KEY_US_PRE_AFTER", code)
            val fragment: Fragment = PreAfterStockFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 点击事件
     */
    class RowClickListener(
        private val adapter: PreAfterStockAdapter,
        private val fragment: PreAfterStockFragment
    ) : ItemListener {
        /**
         * For a non-null item, opens the detail screen with the stock ids of all loaded rows and
         * the clicked row's index in that list; the click is reported as handled either way.
         */
        override fun onItemClick(i: Int): Boolean {
            val item = adapter.getItem(i)
            if (item != null) {
                StockDetailActivity.startActivity(
                    fragment.mActivity, ArrayList(adapter.getDataList().map { data -> data.quoteInfo.getStockId() }),
                    adapter.getDataList().indexOf(item)
                )
            }
            return true
        }
    }
}

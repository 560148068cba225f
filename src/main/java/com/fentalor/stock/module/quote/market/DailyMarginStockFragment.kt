/*
 * Shows a paged, sortable ranking of daily-margin stocks for one market and keeps it live through
 * a quote stream subscription. Header taps, pull-to-refresh, reload, becoming visible and
 * scrolling all update the shared fields sortType, sortAscending and from, then call loadData.
 * loadData drops the previous subscription and opens a new one for the window that starts at from.
 * Each result updates total and the adapter, and the state layout shows content, empty, error or
 * timeout. Row taps either return the stock to the search screen or open the detail page.
 */
package com.fentalor.stock.module.quote.market

import scroll.ItemListener

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.render.PriceCodeMapper
import app.event.StockSelectEvent
import app.resource.ResourceLoader
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import com.fentalor.stock.utils.DensityUtils
import util.NetworkUtils
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDailyMarginStockBinding
import com.fentalor.stock.module.quote.market.adapter.DailyMarginAdapter
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.order.DailyMarginStockSearchActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream
import io.reactivex.rxjava3.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.concurrent.TimeUnit
import kotlin.math.min
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DailyMarginStockFragment : BaseBindFragment<FragmentDailyMarginStockBinding>() {

    companion object {
        /**
         * The market code goes into the arguments under "key_market". The lazy market property
         * reads it back and falls back to "hk" when it is absent.
         */
        fun newInstance(market: String): DailyMarginStockFragment {
            val args = Bundle().apply {
                putString("key_market", market)
            }
            val fragment = DailyMarginStockFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val market: String by lazy {
        arguments?.getString("key_market") ?: "hk"
    }

    /**
     * This one adapter instance is shared by the RecyclerView and the click listener, so a click
     * resolves against the rows currently shown.
     */
    private val adapter: DailyMarginAdapter by lazy {
        DailyMarginAdapter(mActivity).apply {
            setItemListener(DailyMarginStockItemClickListener(this, this@DailyMarginStockFragment))
        }
    }

    private class DailyMarginStockItemClickListener(
        private val adapter: DailyMarginAdapter,
        private val fragment: DailyMarginStockFragment
    ) : ItemListener {

        /**
         * Returns true even when no item exists at pos, and in that case does nothing.
         */
        override fun onItemClick(pos: Int): Boolean {
            val item = adapter.getItem(pos)
            item?.let {
                // The host activity decides the mode: inside the search screen a tap posts the
                // selection and closes the screen instead of opening details.
                if (fragment.mActivity is DailyMarginStockSearchActivity) {
                    //搜索界面选中选股
                    SingleManager.getRxBus().post(StockSelectEvent(it.quoteInfo.stock))
                    fragment.mActivity.finish()
                } else {
                    val activity = fragment.mActivity
                    //点击进入个股详情，可在列表个股间切换
                    val list = adapter.getDataList().map { it!!.quoteInfo.stockId }
                    StockDetailActivity.startActivity(
                        activity,
                        ArrayList(list),
                        adapter.getDataList().indexOf(it)
                    )
                }
            }
            return true
        }
    }

    private var watchDisposable: Disposable? = null
    private var sortAscending = false
    /**
     * This is the total row count of the last accepted response. The scroll listener reads it to
     * decide whether paging is needed at all.
     */
    private var total = 0
    private var sortType = 1
    private val pageSize = 30

    /**
     * This is the start offset of the requested window. The scroll listener moves it, loadData
     * sends it, and loadData also compares it with each response's offset.
     */
    @Volatile
    private var from = 0

    override fun getLayoutId() = R.layout.fragment_daily_margin_stock

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ("hk" == market) {
            sortType = 74
        }
        mViewBinding.stateLayout.setOnReloadListener {
            onReload()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mViewBinding.recyclerViewTitle.noticeIcon.setOnClickListener { v ->
            onInfoClick(v)
        }

        // Each header tag holds its sort state: 0 means unsorted, 1 descending and 2 ascending,
        // the same values getSortDrawable maps to icons. Image children such as the info icon get
        // no sort handling.
        for (i in 0 until mViewBinding.recyclerViewTitle.titleContainer.childCount) {
            val child = mViewBinding.recyclerViewTitle.titleContainer.getChildAt(i)
            if (child !is ImageView) {
                child.tag = 0
                child.setOnClickListener { v -> onSortClick(i, v) }
            }
        }
        // The initially sorted column is index 0 for "hk" and index 2 otherwise. The child at that
        // index is cast to TextView and marked descending, because sortAscending starts false.
        val sortPosition = if ("hk" == market) {
            0
        } else {
            2
        };
        val header = mViewBinding.recyclerViewTitle.titleContainer.getChildAt(sortPosition) as TextView
        header.tag = if (!sortAscending) 1 else 2
        header.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(header.tag as Int), null)
        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ResourceLoader.getDrawable2(
                        mActivity,
                        R.drawable.line_divider
                    ), true
                )
            )
            adapter = this@DailyMarginStockFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    private fun onEmptyClick() {
    }

    private fun onInfoClick(unused: View) {
        DialogHelper.showMessageDialog(
            mActivity, "",
            ResUtils.getString(R.string.low_limit_balance_tips),
            {
                onEmptyClick()
            }, ResUtils.getString(R.string.i_know)
        )
    }

    /*    接口要求：港股默认排序字段值为74；每页最多请求30条 */
    private fun onSortClick(i: Int, v: View) {
        // Tapping cycles the order from the column's current tag. 0 becomes 1, descending, then 1
        // becomes 2, ascending, and 2 goes back to 1. A column never returns to unsorted by
        // tapping.
        var order = (v.tag as Int) % 2 + 1
        for (k in 0 until mViewBinding.recyclerViewTitle.titleContainer.childCount) {
            val child = mViewBinding.recyclerViewTitle.titleContainer.getChildAt(k)
            // Every other header is reset to 0, so only one column shows a sort arrow at a time.
            child.tag = if (k == i) order else 0
            if (child is TextView) {
                child.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(child.tag as Int), null)
            }
        }
        onStateChanged(i, order)
    }

    private fun getSortDrawable(type: Int): Drawable {
        val drawable: Drawable = when (type) {
            0 -> {
                ResUtils.getDrawable(mActivity, R.drawable.ic_sort_none)
            }
            1 -> {
                ResUtils.getDrawable(mActivity, R.drawable.ic_sort_desc)
            }
            2 -> {
                ResUtils.getDrawable(mActivity, R.drawable.ic_sort_asc)
            }
            else -> {
                ResUtils.getDrawable(context!!, R.drawable.ic_sort_none)
            }
        }
        drawable.setBounds(0, 0, DensityUtils.dp2px(6f), DensityUtils.dp2px(9f))
        return drawable
    }

    private fun onStateChanged(i: Int, order: Int) {
        // The tapped column index is turned into the request's sort field code. The result
        // replaces the market-based value set in onViewCreated.
        sortType = PriceCodeMapper.toSideCode(i)
        sortAscending = order == 2
        loadData()
    }

    private fun onReload() {
        mViewBinding.stateLayout.showLoading()
        loadData()
    }

    private fun onRefresh(unused: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        // Disposing first keeps only one stream alive, so a new sort, window or refresh never runs
        // alongside the old one.
        watchDisposable?.dispose()
        var account = SingleManager.getUserInfo().getQuotePermission(market)
        // A permission of 1 or less is treated as 0. That case is the simple mode, which requests
        // with frequency 0 and caps total at 20.
        if (account <= 1) account = 0;
        val rankStream = QuoteManager.buildMultipleRankStream(
            market,
            "DAILYFUNDING_ALL",
            sortType,
            if (sortAscending) 0 else 1,
            from,
            pageSize,
            0,
            account
        );
        val simple = account == 0
        adapter.setMode(account)
        // The subscription starts after a 200 ms delay. It ends on fragment destroy or on the next
        // dispose, and its results are handled on the main thread. Subscribing also stops the
        // pull-to-refresh animation.
        watchDisposable = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(rankStream, if (simple) 0 else GlobalSettingManager.getInstance().rankFreq)
            .delaySubscription(200, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { finishRefresh() }
            .subscribe({ o: MultipleRankStream ->
                if (o.isSuccessed) {
                    // A response is applied only when its offset equals the current from. Results
                    // for a window the user has already scrolled away from are ignored.
                    if (o.singleRankInfo != null && o.singleRank.from == from) {
                        //总数据
                        total = if (simple) min(o.singleRank.total, 20) else o.singleRank.total
                        adapter.setData(from, total, o.singleRank.datas.map { QuoteInfoItem("MARGIN_ALL", it) })
                    }
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else {
                        mViewBinding.stateLayout.showEmpty()
                    }
                } else {
                    // A failed update keeps any rows already shown. Only an empty list switches to
                    // error when the network is connected, or to timeout when it is not.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showContent()
                    } else if (NetworkUtils.isConnected(mActivity)) {
                        mViewBinding.stateLayout.showError()
                    } else {
                        mViewBinding.stateLayout.showTimeout()
                    }
                }
            }, { t: Throwable ->
                if (adapter.itemCount > 0) {
                    mViewBinding.stateLayout.showContent()
                } else if (NetworkUtils.isConnected(mActivity)) {
                    mViewBinding.stateLayout.showError()
                } else {
                    mViewBinding.stateLayout.showTimeout()
                }
                // Besides the state change, a thrown error shows a network-error toast and logs
                // the message.
                DialogHelper.showSuccessToast(R.string.network_error)
                AppLogger.logError(TAG, t.localizedMessage)
            })
    }

    override fun onVisibleChange(visibility: Boolean) {
        super.onVisibleChange(visibility)
        if (visibility) {
            // The stream runs only while the fragment is visible. Hiding it disposes the
            // subscription, and showing it again subscribes anew with the current sort and window.
            loadData()
        } else {
            watchDisposable?.dispose()
        }
    }

    private fun finishRefresh() {
        mViewBinding.refreshLayout.finishRefresh()
    }

    // 滑动接近当前请求窗口边缘时，将请求起点移动5条并重新订阅
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With 30 or fewer rows the whole list fits in one window, so scrolling never moves
            // from.
            if (total <= pageSize) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var newFrom = from
            val to = from + pageSize
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // With from 0 and a window of 0 to 30, scrolling down until the last visible row is 25
            // gives 30 - 25 = 5, so from becomes 5. Scrolling up moves from back by 5 only when
            // from is above 0 and the first visible row is within 5 of it.
            if (newFrom > 0 && first - newFrom <= 5 && dy < 0) {
                newFrom -= 5
            } else if (to - last <= 5 && dy > 0) {
                newFrom += 5
            }

            // A reload happens only when the window really moved, so small scrolls inside the
            // margin do not resubscribe.
            if (from != newFrom) {
                from = newFrom
                loadData()
            }
        }
    }
}

/*
 * Shows a ranked quote list for one market by streaming a window of pageSize rows at a time from
 * the quote manager. The scroll listener moves scrollOffset in steps of 5 as the user nears either
 * edge of the loaded window. That change, a sort change, refresh, reload, a UserInfo event or
 * becoming visible each call loadData, which replaces the running stream subscription. Only
 * responses whose window start matches the current scrollOffset are kept; they rebuild rankItems
 * and total, which go to the adapter with the offset. StateLayout shows content, empty, error or
 * timeout depending on whether rows are held and whether the network is up.
 */
package com.fentalor.stock.module.quote.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import util.NetworkUtils
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteInfoItem
import com.fentalor.stock.databinding.FragmentRankRocBinding
import com.fentalor.stock.module.quote.market.adapter.RankByRocAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream
import math.MathUtils
import java.util.concurrent.TimeUnit
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable

open class RankByRocFragment : RankFragment<FragmentRankRocBinding>() {

    /**
     * Set from the title container: orderFlag 1 keeps 1, any other flag gives 2; passed straight
     * into the rank stream request.
     */
    private var sortType = 1
    /**
     * True when the container reports orderType 2; loadData sends 0 for descending and 1
     * otherwise.
     */
    private var sortDescending = false
    /**
     * Index of the first row of the requested window, read by the scroll listener, the stream
     * filter and the subscriber; it starts at 0 and only moves in steps of 5.
     */
    @Volatile
    private var scrollOffset = 0
    /**
     * Used both as the request size and as the window width the scroll listener measures against.
     */
    private val pageSize = 30
    private var stateLayout: StateLayout? = null
    private var titleContainer: LandTitleContainer? = null
    private var recyclerView: RecyclerView? = null

    fun getRankAdapter(): RankByRocAdapter? {
        return adapter
    }

    fun getStateLayout(): StateLayout? {
        return stateLayout
    }

    fun getMarket(): String {
        return market
    }

    /**
     * Replaced with a new list on every accepted response; a size of 0 means nothing is shown yet,
     * which picks full-page states over toasts.
     */
    private var rankItems = ArrayList<QuoteInfoItem>()
    /**
     * Paging in the scroll listener is skipped while this is pageSize or less.
     */
    private var total = 0
    private var disposable: Disposable? = null
    private var market = "hs"
    private var isNorth = true
    private var useServerTotal = true
    private var adapter: RankByRocAdapter? = null

    override fun getBundleData() {
        super.getBundleData()
        // Missing arguments fall back to market "hs" and isNorth true.
        market = arguments?.getString("market", "hs") ?: "hs"
        isNorth = arguments?.getBoolean("isNorth", true) ?: true

    }

    override fun onRefresh() {
        // Resetting the offset and scrolling to the top together keeps the requested window
        // matching what is on screen.
        scrollOffset = 0
        recyclerView?.scrollToPosition(0)
        loadData()
    }

    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (total <= pageSize) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var offset = scrollOffset
            var end = offset + pageSize
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Example with offset 30 (end 60): scrolling up with first visible 34 gives 34-30=4,
            // so offset becomes 25; scrolling down with last visible 56 gives 60-56=4, so offset
            // becomes 35. The offset>0 check keeps it from going below 0.
            if (offset > 0 && firstVisibleItemPosition - offset <= 5 && dy < 0) { //向上滑動
                offset -= 5
            } else if (end - lastVisibleItemPosition <= 5 && dy > 0) {//向下滑動
                offset += 5
            }
            // A new request is made only when the window actually moved.
            if (scrollOffset != offset) {
                scrollOffset = offset
                loadData()
            }
        }
    }

    private fun loadData() {
        // If the previous stream is still live it is disposed and the new subscription is delayed
        // 200 ms; otherwise it subscribes at once.
        var delay = 0L
        disposable?.let {
            if (!it.isDisposed) {
                disposable?.dispose()
                delay = 200L
            }
        }
        // Both flags are cleared before each request; only the low-permission branch below turns
        // the indicator back on.
        adapter?.isIndicatorVisible = false
        adapter?.isRankVisible = false
        var permission = SingleManager.getUserInfo().getQuotePermission(market)
        val singleHkUpdateFreq = GlobalSettingManager.getInstance().rankFreq
        // A permission of 1 or lower is sent as 0 and the indicator is shown.
        if (permission <= 1) {
            adapter?.isIndicatorVisible = true
            permission = 0
        }
        val param =
            QuoteManager.buildMultipleRankStream(
                market,
                getPlateCode(),
                sortType,
                if (sortDescending) 0 else 1, scrollOffset,
                pageSize,
                0,
                permission
            )
        disposable = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(param, singleHkUpdateFreq)
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .observeOn(RxSchedulers.mainThread())
            .filter { t ->
                if (!t.isSuccessed) {
                    // Failed updates are logged and dropped. With no rows yet, the full-page
                    // timeout (offline) or error state is shown; with rows, they stay and only an
                    // offline toast appears.
                    AppLogger.logError(TAG, t.error.toString())
                    if (rankItems.size == 0) {
                        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                            stateLayout?.showTimeout()
                        } else {
                            stateLayout?.showError()
                        }
                    } else {
                        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                            DialogHelper.showSuccessToast(R.string.network_error)
                        }
                    }
                    return@filter false
                }
                return@filter true
            }
            .filter { t ->
                if (t.singleRankInfo != null && t.singleRank.from == scrollOffset) {
                    return@filter true
                }
                if (rankItems.size == 0) {
                    stateLayout?.showEmpty()
                }
                return@filter false
            }
            .map {
                buildRankItems(it)
            }
            .subscribe(
                {
                    // The adapter gets the offset and total so it can place this window within the
                    // full ranked list.
                    adapter?.setData(scrollOffset, total, rankItems)
                    if (rankItems.size > 0) {
                        stateLayout?.showContent()
                    } else {
                        stateLayout?.showEmpty()
                    }
                },
                {
                    // The stream has ended here; rows already held stay visible, otherwise error
                    // or timeout follows network availability.
                    if (rankItems.size > 0) {
                        stateLayout?.showContent()
                    } else {
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            stateLayout?.showError()
                        } else {
                            stateLayout?.showTimeout()
                        }
                    }
                    DialogHelper.showSuccessToast(R.string.network_error)
                    AppLogger.logError(TAG, it.localizedMessage)
                }
            )
    }

    private fun buildRankItems(singleRankInfo: MultipleRankStream): ArrayList<QuoteInfoItem> {
        // A fresh list is built from the rank's snapshots, each wrapped with the rank code.
        rankItems = ArrayList()
        for (snapshotInfo in singleRankInfo.singleRank.datas) {
            val item = QuoteInfoItem(singleRankInfo.singleRank.code, snapshotInfo)
            rankItems.add(item)
        }
        // With useServerTotal false, total is MathUtils.bound applied to 20 and the local row
        // count.
        total = if (useServerTotal) singleRankInfo.singleRank.total else MathUtils.bound(20, rankItems.size)
        return rankItems
    }

    override fun initBaseView(view: View) {
        titleContainer = view.findViewById(R.id.container)
        titleContainer?.let {
            it.initTags()
            it.setDoubleStatus(true)
            it.updateSortState(1, 1)
            // A sort change reloads at the current scrollOffset; the offset is not reset.
            it.setChangeListener { orderFlag, orderType ->
                sortType = if (orderFlag == 1) 1 else 2
                sortDescending = orderType == 2
                loadData()
            }
        }
        stateLayout = view.findViewById(R.id.state_view)
        stateLayout?.setOnReloadListener {
            // The loading state is shown before the retry so the error view is replaced
            // immediately.
            stateLayout?.showLoading()
            loadData()
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = RankByRocAdapter(mActivity)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = this@RankByRocFragment.adapter
            addOnScrollListener(scrollListener)
        }
        val ivLand = view.findViewById<View>(R.id.iv_switch)
        // The landscape screen receives the same market and plate code used for the request.
        ivLand.setOnClickListener {
            val intent = Intent(mActivity, StockRankListLandActivity::class.java)
            intent.putExtra("market", market)
            intent.putExtra("platecode", getPlateCode())
            startActivity(intent)
        }
        // Every UserInfo event reloads, so the quote permission is re-read from the updated user.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserInfo::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<UserInfo>() {
                override fun onNext(userInfo: UserInfo) {
                    super.onNext(userInfo)
                    loadData()
                }
            })
    }

    override fun onVisibleChange(isNewVisible: Boolean) {
        super.onVisibleChange(isNewVisible)
        // Becoming visible starts a stream; hiding disposes it so no updates arrive while the
        // fragment is not shown.
        if (isNewVisible) {
            loadData()
        } else {
            disposable?.dispose()
        }
    }

    /**
     * Maps each known market to its plate code and returns "" for any other; open so subclasses
     * can supply their own.
     */
    protected open fun getPlateCode(): String = when (market) {
        "sz" -> "SZHK_ALL"
        "hk" -> "HKCONNECT_ALL"
        "hs" -> "CONNECT_ALL"
        "sh" -> "SHHK_ALL"
        else -> ""
    }

    companion object {
        /**
         * Stores the arguments under the keys getBundleData reads back.
         */
        fun newInstance(
            market: String,
            hsNorth: Boolean
        ): RankByRocFragment {
            val fragment = RankByRocFragment()
            val bundle = Bundle()
            bundle.putString("market", market)
            bundle.putBoolean("isNorth", hsNorth)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_roc
    }
}

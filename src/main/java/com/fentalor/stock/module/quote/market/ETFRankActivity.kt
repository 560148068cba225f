/*
 * Shows a ranking of ETFs for one first-level category, with a horizontal strip of second-level
 * category tabs above the list. The strip is built by loadRankData(): it fetches every
 * second-level category and puts an "All" tab first. It then calls loadData(), which opens a
 * watched rank stream for the selected tab and feeds each matching page into the inherited adapter
 * and state layout. Tab clicks and pull-to-refresh re-enter this path, and `stock` holds the
 * currently selected category for every request. The landscape switch opens another activity for
 * the same category.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.utils.StateViewController
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.TitleBar
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.ConstCode
import com.yx.quote.domainmodel.stream.MultipleRankStream

import com.fentalor.stock.bean.market.QuoteInfoItem

import app.ui.util.DialogHelper
import app.feature.FeatureType
import stock.model.StockItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.setting.GlobalSettingManager
import tracking.EventTracker
import com.fentalor.stock.utils.DensityUtils
import util.NetworkUtils
import app.util2.ValueUtils

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ETFRankActivity : BaseStockRandListActivity() {

    companion object {
        /**
         * Puts the four launch values under the extra keys that initBaseData() reads back; the
         * second category code becomes the code of `stock`, so an empty code means the "All" tab.
         */
        @JvmStatic
        fun start(
            context: Context,
            market: String,
            firstCategoryName: String,
            firstCategoryCode: String,
            secondCategoryCode: String,
        ) {
            val intent = Intent(context, ETFRankActivity::class.java)
            intent.putExtra("key_intent_market", market)
            intent.putExtra("key_intent_first_name", firstCategoryName)
            intent.putExtra("key_intent_first_code", firstCategoryCode)
            intent.putExtra("key_intent_second", secondCategoryCode)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the view is only looked up on first use, after the layout has been set; `tabLayout`
     * below delegates to it.
     */
    private val tabLayoutLazy = lazy { findViewById<RecyclerView>(R.id.tab_layout) }
    private var adapter2: SlimAdapter? = null
    private var firstCategoryCode: String? = null
    private var firstCategoryName: String? = null
    /**
     * Position of the selected tab in `tabs`, where position 0 is always the "All" entry.
     */
    private var selectedIndex = 0
    private var tabs: ArrayList<StockItem> = ArrayList()
    private var stateController: StateViewController? = null
    private var stock: Stock? = null

    override fun initBaseData() {
        super.initBaseData()
        // A missing market falls back to "us" and a missing second code to an empty code, which
        // later selects the "All" tab.
        val market = intent.getStringExtra("key_intent_market") ?: "us"
        stock = Stock.newStock(market, intent.getStringExtra("key_intent_second") ?: "")
        firstCategoryCode = intent.getStringExtra("key_intent_first_code")
        if (firstCategoryCode == null || stock == null) {
            finish()
        }
        firstCategoryName = intent.getStringExtra("key_intent_first_name") ?: ""
    }

    override fun initBaseView() {
        super.initBaseView()
        // Only US-market categories switch the inherited list adapter into ETF mode.
        if (stock?.isUSStock == true) {
            adapter.setEtfMode(true)
        }
        titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(firstCategoryName)
        titleBar.leftRightView.setOnClickListener(this::onBackClick)
        val stateLayout = findViewById<StateLayout>(R.id.state_layout)
        stateLayout.setOnReloadListener { this@ETFRankActivity.onReload() }
        refreshLayout.setOnRefreshListener { this@ETFRankActivity.onRefresh(it) }
        this@ETFRankActivity.stateController = StateViewController.wrap(stateLayout)
        tabLayout.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabLayout.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // First tab gets a 7dp left margin. Every tab but the last gets 10dp on its right,
                // and the last gets 7dp on its right. With a single tab, it gets only the left
                // 7dp.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtils.dpToPx(7.0f)
                } else if (parent.getChildLayoutPosition(view) == tabs.size - 1) {
                    outRect.right = DensityUtils.dpToPx(7.0f)
                }
                if (parent.getChildLayoutPosition(view) != tabs.size - 1) {
                    outRect.right = DensityUtils.dpToPx(10.0f)
                }
            }
        })

        // Each tab is drawn from its StockItem's selected flag, so changing selection only needs
        // the flag updated and a data refresh.
        adapter2 = SlimAdapter.create()
            .register(R.layout.item_rankt_tab, StockItem::class.java) { data, injector ->
                injector.text(R.id.tv_name, data.name)
                injector.textColor(
                    R.id.tv_name,
                    ResUtils.getColor(if (data.isSelected) R.color.white else R.color.colorAccent),
                )
                injector.background(
                    R.id.tv_name,
                    if (data.isSelected) R.drawable.shape_rank_filter_selected else R.drawable.shape_rank_filter_unselected,
                )
                injector.itemView.setOnClickListener { this@ETFRankActivity.onTabClicked(data, it) }
            }.attachTo(tabLayout)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.iv_switch).setOnClickListener(this::onSwitchClick)
        // The landscape switch is hidden unless the feature strategy supports optional landscape.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_LANDSCAPE).not()) {
            findViewById<View>(R.id.iv_switch).visibility = View.GONE
        }
        loadRankData()
    }

    private val tabLayout by tabLayoutLazy

    private fun loadRankData() {
        // Nothing is requested when no first category code came in, so the tab strip stays empty.
        if (ValueUtils.isNotEmpty(firstCategoryCode)) {
            var quotePermission = SingleManager.getUserInfo().getQuotePermission(stock?.market)
            // Asks the first category's second-level rank from position 0 with Int.MAX_VALUE as
            // the count, so all second-level categories become tabs in one response.
            QuoteModelHelper.getQuoteManager()
                .requestStream(
                    QuoteManager.buildMultipleRankStream(
                        stock?.market,
                        ConstCode.getEtfSecondCode(firstCategoryCode),
                        1, 1, 0, Int.MAX_VALUE, 0,
                        quotePermission,
                    ),
                )
                .filter {
                    // Failed responses are logged and dropped, so no tab rebuild or list load
                    // follows them.
                    if (!it.isSuccessed) {
                        AppLogger.logError(TAG, it.error.toString())
                    }
                    it.isSuccessed
                }
                .filter {
                    it.rankInfoList != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { t ->
                    tabs.clear()
                    val stockItem = StockItem(this.stock?.market, ResUtils.getString(R.string.all), "")
                    // The "All" tab is pre-selected only when no second category code is set.
                    if (this@ETFRankActivity.stock == null || TextUtils.isEmpty(this@ETFRankActivity.stock?.code)) {
                        stockItem.isSelected = true
                        this@ETFRankActivity.selectedIndex = 0
                    }
                    tabs.add(stockItem)
                    t.singleRankInfo?.forEachIndexed { index, info ->
                        val si = StockItem(
                            info.stock.market,
                            info.stock.name,
                            info.stock.code,
                        )
                        // Marks the tab whose code equals the current second category. The offset
                        // of one accounts for "All": the third returned entry (index 2) gives
                        // selectedIndex 3. If nothing matches, no tab is marked and selectedIndex
                        // keeps its old value.
                        if (TextUtils.equals(info.stock.code, this@ETFRankActivity.stock?.code)) {
                            si.isSelected = true
                            this@ETFRankActivity.selectedIndex = index + 1
                        }
                        tabs.add(si)
                    }
                }
                .subscribe(object : SuccessObserver<MultipleRankStream>() {
                    override fun onSuccess(t: MultipleRankStream) {
                        super.onSuccess(t)
                        adapter2?.updateData(tabs)
                        tabLayout.scrollToPosition(selectedIndex)
                        // The list is loaded only after the tabs exist, so a failed tab request
                        // also leaves the list unloaded.
                        loadData()
                    }
                })
        }
    }

    private fun onReload() {
        loadRankData()
    }

    override fun onRefresh(refreshContent: RefreshLayout) {
        // A pull-to-refresh rebuilds the tab strip and then reloads the list through
        // loadRankData().
        refreshContent.finishContent()
        loadRankData()
    }

    private fun onTabClicked(data: StockItem, view: View) {
        // Tabs are matched by code, so the "All" tab with its empty code is found the same way.
        // Every non-matching tab is cleared before the clicked one is marked.
        tabs.forEachIndexed { index, stockItem ->
            if (TextUtils.equals(stockItem.code, data.code)) {
                selectedIndex = index
            } else {
                stockItem.isSelected = false
            }
        }
        data.isSelected = true
        adapter2?.notifyDataSetChanged()
        // Replaces the current category with the clicked tab's id and code. Resetting firstIndex
        // restarts the list at its first page.
        stock = Stock.newStock(data.id, data.code)
        firstIndex = 0
        loadData()
        tabLayout.smoothScrollToPosition(selectedIndex)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSwitchClick(view: View) {
        val landIntent = Intent(this, StockRankListLandActivity::class.java)
        landIntent.putExtra("market", stock?.market)
        // Uses the same code choice as etfCode(): the second category's constituents when a code
        // is set, otherwise the whole first category's.
        val plateCode = if (stock != null && !TextUtils.isEmpty(stock?.code)) {
            ConstCode.getEtfSecondConsCode(stock?.code)
        } else {
            ConstCode.getEtfFirstConsCode(firstCategoryCode)
        }
        landIntent.putExtra("platecode", plateCode)
        startActivity(landIntent)
    }

    override fun loadData() {
        // No request is made without a stock or with an empty id.
        val secu = stock ?: return
        if (TextUtils.isEmpty(secu.id)) {
            return
        }
        var timeout = 0L
        // An active stream is disposed before a new one opens, and the new one is then delayed
        // 200ms. A fresh load with nothing running starts immediately.
        if (this.streamDisposable != null && !streamDisposable!!.isDisposed) {
            streamDisposable!!.dispose()
            timeout = 200L
        }
        // Both flags are reset here and then set again only where the permission branches below
        // require it.
        adapter.setShowDelay(false)
        adapter.setShowMore(false)
        var quotePermission = SingleManager.getUserInfo().getQuotePermission(secu.market)
        val rankFreq = if (SingleManager.getFeatureStrategy().isSupported) {
            // 港股排行设置为0
            if (secu.isHKStock) {
                0
            } else {
                GlobalSettingManager.getInstance().rankFreq
            }
        } else {
            GlobalSettingManager.getInstance().rankFreq
        }
        // With permission below 2, the list is shown as delayed and the request carries permission
        // 0. When `industry` is set, the first branch also hard-codes 0. Otherwise, values up to 1
        // are rewritten to 0, so permission 1 with no industry goes out as 0, and permission 2
        // goes out unchanged.
        val stream = if (quotePermission < 2 && !TextUtils.isEmpty(industry)) {
            adapter.setShowDelay(true)
            QuoteManager.buildMultipleRankStream(
                stock?.market,
                etfCode(secu),
                sortType,
                if (sortAsc) 0 else 1,
                firstIndex,
                pageSize,
                0,
                0,
            )
        } else {
            if (quotePermission <= 1) {
                adapter.setShowDelay(true)
                quotePermission = 0
            }
            QuoteManager.buildMultipleRankStream(
                stock?.market,
                etfCode(secu),
                sortType,
                if (sortAsc) 0 else 1,
                firstIndex, pageSize, 0, quotePermission,
            )
        }

        // The watch is bound to the activity lifecycle, and results are handled on the main thread
        // because they touch views.
        streamDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(
            stream,
            rankFreq,
        )
            .delay(timeout, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (!it.isSuccessed) {
                    AppLogger.logError(TAG, it.error.toString())
                    refreshLayout.finishContent()
                    // StateViewController's names are shifted (see PlateConstituentFragment): showError() shows
                    // the content, showLoading() the error view.
                    // The full-screen error state is used only when nothing is on screen; with
                    // rows already shown, a toast appears, and only when offline.
                    if (stockList.isEmpty()) {
                        if (!NetworkUtils.isNetworkAvailable(this)) {
                            stateController?.showNetworkError()
                        } else {
                            stateController?.showLoading()
                        }
                    } else {
                        if (!NetworkUtils.isNetworkAvailable(this@ETFRankActivity)) {
                            DialogHelper.showSuccessToast(R.string.network_error)
                        }
                    }
                    return@filter false
                }
                return@filter true
            }

            .filter {
                // Keeps only pages whose start equals the current firstIndex, so a page from an
                // earlier offset, such as one still arriving after a tab click reset firstIndex to
                // 0, is ignored. The empty state is shown only when no rows are on screen.
                if (it.singleRankInfo != null && it.singleRank.from == firstIndex) {
                    return@filter true
                } else {
                    if (stockList.isEmpty()) {
                        stateController?.showEmpty()
                    }
                    return@filter false
                }
            }
            .map {
                // Each accepted page replaces stockList with a new list rather than appending to
                // it.
                stockList = ArrayList()
                for (info in it.singleRank.datas) {
                    stockList.add(QuoteInfoItem(it.singleRank.code, info))
                }
                // With loading enabled, the server total is used. Otherwise the count is at least
                // 20: a 12-row page gives 20, and a 30-row page gives 30.
                totalCount = if (this.loadEnabled) it.singleRank.total else Math.max(20, stockList.size)
                return@map stockList
            }
            .subscribe({
                adapter.setRankData(firstIndex, totalCount, stockList)
                val hasData = stockList.isNotEmpty()
                if (hasData) {
                    // A non-empty page calls showError(), and an empty one calls showEmpty(). Hong
                    // Kong lists also send a tracking event on each such update.
                    stateController?.showError()
                    if (this.stock?.isHKStock == true) {
                        EventTracker.track("Market-HK-Stock ETF List")
                    }
                } else {
                    stateController?.showEmpty()
                }
                refreshLayout.finishContent()
            }, {
                // Stream errors end here. Rows already shown keep the showError() state, and an
                // empty list picks its state by network availability. The network-error toast
                // appears in every case, unlike the filter above.
                if (stockList.isNotEmpty()) {
                    stateController?.showError()
                } else {

                    if (NetworkUtils.isNetworkAvailable(this)) {
                        stateController?.showLoading()
                    } else {
                        stateController?.showNetworkError()
                    }
                }
                DialogHelper.showSuccessToast(R.string.network_error)
                AppLogger.logError(TAG, it.localizedMessage)
                refreshLayout.finishContent()
            })
    }

    /**
     * A second category maps to its constituent code. The "All" tab, with its empty code, maps to
     * the first category's constituent code.
     */
    private fun etfCode(secu: Stock) = if (!TextUtils.isEmpty(secu.code)) {
        ConstCode.getEtfSecondConsCode(secu.code)
    } else {
        ConstCode.getEtfFirstConsCode(firstCategoryCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate(). It removes the title bar layout's background and adds the
        // status bar height to its top padding, so its content sits below the status bar.
        titleBar.titleBarLayout.background = null
        titleBar.setPadding(
            titleBar.paddingLeft,
            titleBar.paddingTop + DensityUtils.getStatusBarHeight(this),
            titleBar.paddingRight,
            titleBar.paddingBottom,
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_rank_etf
    override fun isImmersiveStatusBar(): Boolean = false
}

/*
 * Shows ETF categories as a three-column grid, with each category as a full-width header followed
 * by its ETFs. loadData chains two rank-stream requests: the first returns the category stocks,
 * and the second asks for the ETFs under each category code. Both stages share loadMap, which maps
 * each category code to a list that starts with a StockItem header and then takes QuoteStockItem
 * entries. On success the map is copied into sectionMap and flattened into dataList. The adapter,
 * the span lookup and ETFDecoration all read that same list.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.view.ETFDecoration
import com.fentalor.stock.views.TitleBar
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.ConstCode
import com.yx.quote.domainmodel.stream.MultipleRankStream
import com.yx.quote.domainmodel.stream.bean.RankInfo
import com.yx.basic.common.rx.SuccessObserver
import stock.model.StockItem
import stock.model.QuoteStockItem
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.util2.UIUtil

class EtfMainActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EtfMainActivity::class.java))
        }
    }

    private val titleBar by lazy { findViewById<TitleBar>(R.id.title_bar) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val stateLayout by lazy { findViewById<StateLayout>(R.id.state_layout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    /**
     * Assigned in initBaseView, so refreshAdapter must not run before it.
     */
    private lateinit var adapter: SlimAdapter

    /**
     * Flattened rows of all sections in map order, shared by reference with ETFDecoration and the
     * span lookup.
     */
    private val dataList = mutableListOf<Any>()

    /**
     * Holds the latest request so a new load or onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Category code to its rows, replaced only after a full two-stage load succeeds, so a failed
     * reload leaves the old rows on screen.
     */
    private val sectionMap = mutableMapOf<String, MutableList<Any>>()

    private var market = "us"

    override fun getLayoutId(): Int {
        return R.layout.activity_etf_main
    }

    override fun initBaseData() {
        super.initBaseData()
        // Falls back to "us" when the extra is missing; the market is passed to both requests and
        // to ETFRankActivity.
        market = intent.getStringExtra("key_intent_market") ?: "us"
    }

    override fun initBaseView() {
        super.initBaseView()
        titleBar.leftRightView.setOnClickListener {
            finish()
        }
        // The refresh indicator is finished straight away rather than when the data arrives.
        refreshLayout.setOnRefreshListener {
            loadData()
            it.finishRefresh()
        }
        stateLayout.setOnReloadListener {
            stateLayout.showLoading()
            loadData()
        }
        // The decoration gets the same list instance, so it sees later clear and addAll calls
        // without being rebuilt.
        recyclerView.addItemDecoration(ETFDecoration(dataList))
        recyclerView.layoutManager = GridLayoutManager(this, 3).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // With three spans, an ETF row takes one column, so three ETFs share a row, while
                // a header takes all three columns.
                override fun getSpanSize(position: Int): Int =
                    if (dataList[position] is QuoteStockItem) {
                        1
                    } else {
                        3
                    }

            })
        }
        adapter = SlimAdapter.create()
            .register(R.layout.layout_etf_title, StockItem::class.java) { item: StockItem, i ->
                i.text(R.id.title_tag, item.name)
                i.itemView.setOnClickListener {
                    // A header opens the rank screen with its category name and code and an empty
                    // third argument.
                    ETFRankActivity.start(this@EtfMainActivity, market, item.name, item.code, "")
                }
            }
            .register(R.layout.layout_etf_item, QuoteStockItem::class.java) { item: QuoteStockItem, i ->
                i.text(R.id.tv_etf_name, item.name)
                i.itemView.setOnClickListener {
                    // An ETF opens the same screen with its category plus its own code.
                    ETFRankActivity.start(
                        this@EtfMainActivity,
                        market,
                        item.baseName,
                        item.baseCode,
                        item.code
                    )
                }
            }
            .attachTo(recyclerView)
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("key_title")?.let {
            titleBar.setTitle(it)
        }
        titleBar.titleBarLayout.background = null
        val topHeight = UIUtil.getStatusBarHeight(this)
        titleBar.setPadding(
            titleBar.paddingLeft,
            titleBar.paddingTop + topHeight,
            titleBar.paddingRight,
            titleBar.paddingBottom
        )
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    private fun loadData() {
        // Cancels any load still running so two results cannot race to fill sectionMap.
        disposeRequest()

        val permission = SingleManager.getUserInfo().getQuotePermission(market)
        //先获取排序指标
        val funcTypeList = mutableListOf<RankInfo>()
        // Local to this load, so a cancelled request cannot write into the map shown later.
        val loadMap = mutableMapOf<String, MutableList<Any>>()
        funcTypeList.add(
            RankInfo(
                market,
                "HOTETFFIRST_ALL",
                1,
                1,
                0,
                Int.MAX_VALUE,
                0,
                permission
            )
        )
        QuoteModelHelper.getQuoteManager()
            .requestStream(QuoteManager.buildMultipleRankStream("etfMainActivity_1", funcTypeList))
            .filter {
                if (!it.isSuccessed) {
                    AppLogger.logError(TAG, it.error.toString())
                }
                it.isSuccessed
            }
            .filter { it.rankInfoList != null }
            .flatMap {
                // Each category code gets a new list whose first element is its StockItem header;
                // a duplicate code replaces the earlier list.
                loadMap.clear()
                val codeInfoList = arrayListOf<RankInfo>()
                it.rankInfoList.forEach { info ->
                    info.datas.forEach { itemInfo ->
                        loadMap[itemInfo.stock.code] =
                            mutableListOf<Any>(
                                StockItem(itemInfo.stock.market, itemInfo.stock.name, itemInfo.stock.code)
                            )
                        // One second-stage rank request per category, keyed by the code ConstCode
                        // derives from the category code.
                        codeInfoList.add(
                            RankInfo(
                                market,
                                ConstCode.getEtfSecondCode(itemInfo.stock.code),
                                1,
                                1,
                                0,
                                6,
                                0,
                                permission
                            )
                        )
                    }
                }
                //有类别后获取类别下的ETF
                QuoteModelHelper.getQuoteManager()
                    .maybeStream(QuoteManager.buildMultipleRankStream("etfMainActivity_2", codeInfoList))
            }
            .filter {
                if (!it.isSuccessed) {
                    AppLogger.logError(TAG, it.error.toString())
                }
                it.isSuccessed
            }
            .filter { it.rankInfoList != null }
            .doOnSuccess {
                // Maps a result back to its category by taking the last "_" segment of its code,
                // so "a_b" looks up "b" and a code with no "_" is used whole. Codes not found in
                // loadMap are skipped.
                it.rankInfoList.forEach { info ->
                    val baseCode = info.code.split("_").let { array ->
                        if (array.size > 1) array[array.size - 1] else info.code
                    }
                    loadMap[baseCode]?.let { list ->
                        val baseName = (list[0] as StockItem).name
                        info.datas.forEach { quoteInfo ->
                            list.add(QuoteStockItem(baseName, baseCode, quoteInfo))
                        }
                    }
                }
            }
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : SuccessObserver<MultipleRankStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onSuccess(t: MultipleRankStream) {
                    super.onSuccess(t)
                    // A failure or a dropped result in either filter ends the Maybe empty, so this
                    // never runs and the old sections stay.
                    sectionMap.clear()
                    sectionMap.putAll(loadMap)
                    refreshAdapter()
                }
            })
    }

    fun refreshAdapter() {
        stateLayout.showContent()
        dataList.clear()
        // mutableMapOf keeps insertion order, so sections appear in the order of the first
        // response.
        sectionMap.forEach {
            dataList.addAll(it.value)
        }
        adapter.updateData(dataList)
    }

    override fun onDestroy() {
        // Stops a pending request from updating views after the activity is gone.
        disposeRequest()
        super.onDestroy()
    }

    fun disposeRequest() {
        disposable?.let {
            if (it.isDisposed.not()) {
                it.dispose()
            }
        }
    }
}

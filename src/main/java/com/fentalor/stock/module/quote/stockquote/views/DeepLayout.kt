/*
 * Shows the depth order book and an optional depth chart for one stock, with price-colour,
 * size-bar, merge and chart options the user can toggle. Quotes arrive through updateQuoteInfo, or
 * onChanged when this view observes QuoteInfo. A quote for a new stock id leads to attachStock,
 * and getDeepData then subscribes to an order-book stream and a chart stream. Stream results are
 * stored in fields and drawn on the main thread through throttled runnables, gated by
 * chartEnabled. Option and gear choices are saved in SettingsCache under the companion keys, and
 * onPause/onResume drop and rebuild the subscriptions when the view is registered with a
 * Lifecycle.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.depth.DepthListAdapter
import app.quote.format.DeepOrderBook
import app.quote.format.DeepOrderItem
import app.quote.format.getAskColor
import app.quote.format.getBidColor
import app.quote.format.formatNumberWithDigits
import app.quote.format.formatWithUnit2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutDeepAgreeBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.module.quote.view.deep.DeepSetPopupWindow
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.ThrottledRunner
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData
import com.yx.quote.domainmodel.stream.DeepOrderBookStream
import com.yx.quote.domainmodel.stream.DepthChartStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import model.DeepSetItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import kotlin.math.max

/**
 * As an Observer of QuoteInfo it sends every value to updateQuoteInfo.
 */
class DeepLayout : SkinCompatConstraintLayout, StockQuoteListener, LifecycleObserver, Observer<QuoteInfo?> {

    /**
     * Passing this as the parent attaches the inflated layout to this view, and binding is ready
     * before the constructor body runs.
     */
    private val binding = LayoutDeepAgreeBinding.inflate(LayoutInflater.from(context), this)
    private val deepAdapter by lazy { DepthListAdapter(context) }
    private var gradeWindow: GradePopup? = null
    private var deepWindow: DeepSetPopupWindow? = null
    /**
     * These colour tables are handed to getBidColor/getAskColor when rows are built.
     */
    private val bidColors = ResUtils.getIntArray(context, R.array.deep_bid_colors)
    private val askColors = ResUtils.getIntArray(context, R.array.deep_ask_colors)
    /**
     * Stays empty until setDeepGrade supplies the gear choices.
     */
    private var grades: List<Int?> = emptyList()
    /**
     * List positions match each item's type, and the code relies on that: it reads entries by
     * index (getOrNull(2)) and also by type (find type 3). Initial selections come from saved
     * settings, defaulting to colours on, bars on, merge off and chart on.
     */
    private val orderTypes = mutableListOf(
        DeepSetItem(0, ResUtils.getString(R.string.deep_type_price), SettingsCache.getSettings().getBoolean(keySetPrice, true)),
        DeepSetItem(1, ResUtils.getString(R.string.deep_type_size), SettingsCache.getSettings().getBoolean(keySetSize, true)),
        DeepSetItem(2, ResUtils.getString(R.string.deep_type_merge), SettingsCache.getSettings().getBoolean(keySetMerge, false)),
        DeepSetItem(3, ResUtils.getString(R.string.deep_type_chart), SettingsCache.getSettings().getBoolean(keySetChart, true))
    )
    /**
     * Order-book and quote refreshes share this runner, and the chart has its own runner created
     * with 500.
     */
    private val orderScheduler = ThrottledRunner.create()
    private val chartScheduler = ThrottledRunner.create(500)

    //是否要刷新深度图
    private var chartEnabled = true

    //股票信息变化
    private var stockChanged = true

    //第一次加载
    private var firstLoad = true

    //修改深度设置
    private var selectedType = -1

    /**
     * JvmOverloads creates the constructor overloads that XML inflation needs.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding.tvDeepTitle.setOnSafeClick {
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl("/webapp/market/generator.html?key=USDEPTH&intel_source=1")
            )
        }
        // Loading stays visible until refreshOrderBook gets a non-null order list.
        binding.stateLayout.showLoading()
        binding.fixItemLayout.setAdapter(deepAdapter)
        binding.tvDeepGear.setOnClickListener { showGradeWindow(context, it) }
        binding.btnDeepSet.setOnClickListener { showSetWindow(context, it) }
    }

    private var quoteInfo: QuoteInfo? = null
    private var deepOrderData: DeepOrderQuoteData? = null
    private var depthChartData: DepthChartQuoteData? = null
    private var stock: Stock? = null

    /**
     * Outside simple-quote hours the reference price is pclose, and inside them it is close.
     * Totals come only from the first position entry, and a missing or empty position list skips
     * the totals.
     */
    private fun updateReferencePrices(animate: Boolean) {
        val quoteData = quoteInfo?.quote_data
        if (quoteData != null) {
            if (quoteInfo?.isSimpleQuoteHours() == true) {
                deepAdapter.updateReferencePrice(quoteData.close, animate)
            } else {
                deepAdapter.updateReferencePrice(quoteData.pclose, animate)
            }
        }
        val positionList = quoteInfo?.position_quote?.position_list ?: return
        if (positionList.isEmpty()) {
            return
        }
        deepAdapter.updateTotals(
            positionList[0].bid_price,
            positionList[0].ask_price, animate
        )
    }

    /**
     * Any previous order subscription is disposed first, so at most one is live. When
     * usdaQuotePermission is below 2, nothing is subscribed.
     */
    private fun fetchDeepOrder(merge: Boolean) {
        val stock = this.stock ?: return
        orderDisposable?.dispose()
        if (SingleManager.getUserInfo().usdaQuotePermission < 2) {
            return
        }
        val type = 1
        val stream = QuoteManager.buildDeepBookStream(stock, type, merge)
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter(DeepOrderDataSourceFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DeepOrderBookStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so the next fetch or onPause can cancel this stream.
                    orderDisposable = d
                }

                override fun onNext(t: DeepOrderBookStream) {
                    super.onNext(t)
                    deepOrderData = t.deepOrderData

                    // With chartEnabled false the data is still stored but not drawn. After a
                    // stock switch, the first book is drawn at once and later ones go through the
                    // throttle.
                    if (chartEnabled) {
                        if (stockChanged) {
                            stockChanged = false
                            orderRefreshRunnable.run()
                        } else {
                            orderScheduler.post(orderRefreshRunnable)
                        }
                    }
                    // Runs when an unmerged request returns no book in simple hours. Unless the
                    // user's last option change was at position 2, merge is switched on, saved,
                    // and both streams are fetched again. The merge entry belongs to the same list
                    // the settings popup shows. Otherwise loading is shown again only for events
                    // marked as request-sourced.
                    if (deepOrderData == null && !merge) {
                        if (selectedType != 2 && (quoteInfo?.isSimpleHours() == true)) {
                            orderTypes.getOrNull(2)?.isSelected = true
                            SettingsCache.getSettings().putBoolean(keySetMerge, true)
                            getDeepData()
                        }else{
                            if(t.isRequestSource){
                                binding.stateLayout.showLoading()
                            }
                        }
                    }
                }
            })
    }

    private fun showGradeWindow(context: Context, view: View) {
        if (gradeWindow == null) {
            // The popup is built once and reads the current grade from tvDeepGear, which must hold
            // an integer. Later grade lists reach it through setDeepGrade.
            gradeWindow = GradePopup(context, binding.tvDeepGear.text.toString().toIntOrNull() ?: 10,
                BubbleListPopup.ItemSelectCallback<Int> { position, pushLevel ->
                    onGradeSelected(position, pushLevel ?: 10)
                }).apply { setAlphaBack(true) }
            gradeWindow?.setData(grades)
        }
        // The popup is reused on every tap.
        gradeWindow?.showAsDropDown(view)
    }

    /**
     * The bar scale is computed over only the first pushLevel rows. For example, pushLevel 2 with
     * rows (bid 100, ask 300), (500, 200), (900, 50) gives 500, and the third row is ignored. The
     * level is saved so setDeepGrade can restore it.
     */
    private fun onGradeSelected(position: Int, pushLevel: Int) {
        binding.tvDeepGear.setText(pushLevel.toString())
        val adapterList = deepAdapter.items
        deepAdapter.setMaxValue(getMaxValue(pushLevel, adapterList))
        deepAdapter.setLayoutMode(pushLevel)
        SettingsCache.getSettings().putInt(keyGear, pushLevel)
    }

    /**
     * This only reveals the chart when data exists. Hiding happens in getDepthChartData.
     */
    private fun drawDepthChart() {
        val size = depthChartData?.depthDataList?.size ?: 0
        if (size > 0) {
            binding.chartView.visibility = VISIBLE
            binding.chartView.setData(depthChartData)
        }
    }

    /**
     * The merge flag is read from position 2 of orderTypes.
     */
    private fun getDeepData() {
        val mergeType = orderTypes.getOrNull(2)?.isSelected ?: false
        fetchDeepOrder(mergeType)
        getDepthChartData()
    }

    private var depthChartDisposable: Disposable? = null
    /**
     * The chart type is matched by type 3. Deselecting it hides the chart before the permission
     * check, and a low permission returns without hiding. Events must pass both the success filter
     * and the data-source filter.
     */
    private fun getDepthChartData() {
        val stock = this.stock ?: return
        depthChartDisposable?.dispose()
        val depthType = orderTypes.find { it.type == 3 }
        //不显示深度图时，不查询数据
        if (depthType?.isSelected == false) {
            binding.chartView.visibility = GONE
            return
        }
        if (SingleManager.getUserInfo().usdaQuotePermission < 2) {
            return
        }
        val stream = QuoteManager.buildDepthChartStream(stock)
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter(DepthChartSuccessFilter)
            .filter(DepthChartDataSourceFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DepthChartStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    depthChartDisposable = d
                }

                override fun onNext(t: DepthChartStream) {
                    super.onNext(t)
                    depthChartData = t.depthChartQuoteData

                    if (chartEnabled) {
                        chartScheduler.post(drawChartRunnable)
                    }
                }
            })
    }

    /**
     * Null rows or sides count as 0, and an empty list, or a level of 0 or less, returns 0.0.
     */
    private fun getMaxValue(level: Int, list: List<DeepOrderBook?>): Double {
        var maxValue = 0.0
        list.forEachIndexed { position, it ->
            if (position < level) {
                maxValue = max(it?.bid?.size?.toDouble() ?: 0.0, maxValue)
                maxValue = max(it?.ask?.size?.toDouble() ?: 0.0, maxValue)
            }
        }
        return maxValue
    }

    /**
     * The popup is created once and shares the orderTypes list instance, so changes made to that
     * list here are what it displays.
     */
    private fun showSetWindow(context: Context, view: View) {
        if (deepWindow == null) {
            deepWindow = DeepSetPopupWindow(context) { position, item -> onDepthTypeChanged(position, item) }.apply { setAlphaBack(true) }
            deepWindow?.setData(orderTypes)
        }
        deepWindow?.showAsDropDown(view)
    }

    //设置
    private fun onDepthTypeChanged(position: Int, item: DeepSetItem) {
        selectedType = position
        when (item.type) {
            0 -> {
                deepAdapter.setColorEnabled(item.isSelected)
                SettingsCache.getSettings().putBoolean(keySetPrice, item.isSelected)
            }

            1 -> {
                deepAdapter.setShowBars(item.isSelected)
                SettingsCache.getSettings().putBoolean(keySetSize, item.isSelected)
            }

            2 -> {
                val mergeType = item.isSelected
                fetchDeepOrder(mergeType)
                SettingsCache.getSettings().putBoolean(keySetMerge, item.isSelected)
            }

            else -> {
                getDepthChartData()
                SettingsCache.getSettings().putBoolean(keySetChart,item.isSelected)
            }
        }
    }

    /**
     * These runnables are fields, so the same instances are posted on every throttled refresh.
     */
    private val drawChartRunnable: Runnable = Runnable { drawDepthChart() }
    private val orderRefreshRunnable: Runnable = Runnable { refreshOrderBook() }
    private val priceRefreshRunnable: Runnable = Runnable { refreshPrices() }
    /**
     * Reference prices are updated without animation. A null order list returns before
     * showContent, so loading stays.
     */
    private fun refreshOrderBook() {
        updateReferencePrices(false)

        val rawBooks = deepOrderData?.deepOrderList ?: return

        binding.stateLayout.showContent()
        // These carry colour-index state across rows. Each colour call returns a (colour, index)
        // pair, and index + 1 is passed to the next row on the same side.
        var buyIndex: Int? = null
        var sellIndex: Int? = null

        val items = rawBooks.mapIndexed { index, data ->
            val bidItem = if (data?.bid == null) {
                null
            } else {
                val colorPair = getBidColor(data, index, rawBooks, bidColors, buyIndex)
                buyIndex = colorPair.second + 1
                DeepOrderItem(data.bid?.price, formatNumberWithDigits(data.bid?.price, data.priceBase), data.bid?.size, formatWithUnit2(data.bid?.size), colorPair.first)
            }
            val askItem = if (data?.ask == null) {
                null
            } else {
                val colorPair = getAskColor(data, index, rawBooks, askColors, sellIndex)
                sellIndex = colorPair.second + 1
                DeepOrderItem(data.ask?.price, formatNumberWithDigits(data.ask?.price, data.priceBase), data.ask?.size, formatWithUnit2(data.ask?.size), colorPair.first)
            }
            DeepOrderBook(data.priceBase, bidItem, askItem)
        }
        // The level is the adapter's item count read before the new items are assigned.
        deepAdapter.setMaxValue(getMaxValue(deepAdapter.getItemCount(), items))
        deepAdapter.items = items
    }

    private fun refreshPrices() {
        // Reference prices animate only while chartEnabled is true.
        updateReferencePrices(chartEnabled)
    }

    //设置股票
    fun attachStock(stock: Stock?) {
        // Both streams are fetched for the new stock.
        this.stock = stock
        getDeepData()
    }

    override fun onChanged(value: QuoteInfo?) {
        updateQuoteInfo(value)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Both streams stop, and onResume resubscribes using the current stock and options.
        orderDisposable?.dispose()
        depthChartDisposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getDeepData()
    }

    private var orderDisposable: Disposable? = null

    fun setGreyType(@GreyType greyType: Int) {
        GreyTypeHelper.applyGreyType(this, greyType)
    }

    fun setDeepCallBack(listener: DepthListAdapter.Listener?) {
        deepAdapter.setListener(listener)
        // A null listener also disables the adapter.
        deepAdapter.setEnabled(listener != null)
    }

    /**
     * Restores the saved gear (default 10) into tvDeepGear, which showGradeWindow parses as an
     * integer. It also reapplies the colour and bar options and the layout mode.
     */
    fun setDeepGrade(grades: List<Int?>) {
        this.grades = grades
        gradeWindow?.setData(this.grades)
        val grade = SettingsCache.getSettings().getInt(keyGear, 10)
        binding.tvDeepGear.setText(grade.toString())
        deepAdapter.setColorEnabled(orderTypes.getOrNull(0)?.isSelected ?: true)
        deepAdapter.setShowBars(orderTypes.getOrNull(1)?.isSelected ?: true)
        deepAdapter.setLayoutMode(grade)
    }

    fun setDeepItemHeight(height: Int) {
        deepAdapter.setRowHeight(height)
        // The state area is five rows tall, so a row height of 40 gives 200.
        binding.stateLayout.setStateHeight(height * 5)
    }

    fun setTitleHorizontalMargin(mar: Int) {
        val layoutParams = binding.tvDeepTitle.layoutParams as MarginLayoutParams
        layoutParams.marginStart = mar
        binding.tvDeepTitle.layoutParams = layoutParams

        val params = binding.tvDeepGear.layoutParams as MarginLayoutParams
        params.marginEnd = mar
        binding.tvDeepGear.layoutParams = params
    }

    /**
     * This gates drawing of the order book and chart, not the subscriptions.
     */
    fun setChartEnabled(enabled: Boolean) {
        chartEnabled = enabled
    }

    /**
     * Stateless predicates, kept as singletons so each subscription reuses them.
     */
    private object DeepOrderDataSourceFilter : Predicate<DeepOrderBookStream> {
        override fun test(it: DeepOrderBookStream): Boolean {
            return it.isDataSource
        }
    }

    private object DepthChartSuccessFilter : Predicate<DepthChartStream> {
        override fun test(it: DepthChartStream): Boolean {
            return it.isSuccessed
        }
    }

    private object DepthChartDataSourceFilter : Predicate<DepthChartStream> {
        override fun test(it: DepthChartStream): Boolean {
            return it.isDataSource
        }
    }

    /**
     * A non-null stockId that differs from the current stock (stock is null at first) marks a
     * switch and reloads. firstLoad is cleared only when a matching quote arrives, and that quote
     * redraws prices immediately. Later quotes, while chartEnabled, post a throttled book redraw
     * that also refreshes prices. A null stockId skips the switch branch.
     */
    fun updateQuoteInfo(value: QuoteInfo?) {
        quoteInfo = value
        if (quoteInfo?.stockId != null && !TextUtils.equals(quoteInfo?.stockId, stock?.id)) {
            stockChanged = true
            binding.stateLayout.showLoading()
            attachStock(quoteInfo?.stock)
        } else if (firstLoad) {
            firstLoad = false
            priceRefreshRunnable.run()
        } else if (chartEnabled) {
            orderScheduler.post(orderRefreshRunnable)
        }
    }

    /**
     * Preference keys for the saved gear and the four display options.
     */
    companion object {
        private const val keyGear = "key_deep_order_gear"
        private const val keySetPrice = "key_deep_order_set_price"
        private const val keySetSize = "key_deep_order_set_size"
        private const val keySetMerge = "key_deep_order_set_merge"
        private const val keySetChart = "key_deep_order_set_chart"
    }
}

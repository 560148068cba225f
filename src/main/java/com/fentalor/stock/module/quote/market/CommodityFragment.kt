/*
 * Shows market commodities as a three-column grid of category headers and quote cells, kept live
 * by a realtime quote stream. `loadCommodities` fetches the category list and flattens it into
 * `items`: each category, then its stocks, then `Placeholder` cells that fill the last row, then
 * one trailing empty string. The adapter, the span lookup, the item decoration and the quote
 * handler all read that same `items` list. The quote subscription is started only once `items`
 * holds stocks, because incoming quotes are matched against it. The subscription is disposed on
 * pull-to-refresh and when the fragment is hidden, and restarted after a successful load or when
 * the fragment is shown again.
 */
package com.fentalor.stock.module.quote.market

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCommodityBinding
import com.fentalor.stock.databinding.ItemCommodityStockBinding
import com.fentalor.stock.databinding.ItemCommodityTitleBinding
import com.fentalor.stock.module.quote.market.view.CommodityItemDecoration
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.optstock.api.response.CommodityResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.util2.AppUtils2
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.listener.NetStateListener
import math.MathUtils
import app.quote.calc.QuoteTextFormatter
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class CommodityFragment : BaseBindFragment<FragmentCommodityBinding>(), OnRefreshListener, NetStateListener {

    /**
     * Flat mixed list whose indexes are the adapter positions. It is cleared and refilled in
     * place, so the adapter, the decoration and the span lookup keep working on the same
     * reference.
     */
    val items: MutableList<Any> = mutableListOf()

    /**
     * Built on first access, which also attaches it to the recycler. The bind block runs by item
     * class: categories, stocks, invisible placeholders that reuse the stock layout so the cell
     * keeps its size, and the trailing String footer.
     */
    val adapter by lazy {
        SlimAdapter.create().register(R.layout.item_commodity_title, CommodityResponse.CommodityCategory::class.java) { data, injector ->
            injector.getItemView().setOnClickListener(View.OnClickListener {
                // Tapping a header opens the rank list for the plate code built from the category
                // code, e.g. code "A1" gives "COMMODITY_A1".
                mActivity.startActivity(
                        Intent(mActivity, StockRankListActivity::class.java)
                                .putExtra("market", "us")
                                .putExtra("SORT_TYPE", 1)
                                .putExtra("SORT_ASC", false)
                                .putExtra("platecode", "COMMODITY_${data.code}")
                                .putExtra("title", data.name)
                )
            })
            val commodityTitleBinding = ItemCommodityTitleBinding.bind(injector.getItemView())
            // Only the white image variant is checked; without it the default icon is set directly
            // instead of being loaded.
            if (data.bgImage.white.isNullOrEmpty()) {
                commodityTitleBinding.titleIconIv.setImageResource(R.drawable.ic_commodity_default)
            } else {
                ImageLoadUtil.loadWithPlaceholder(context, data.bgImage.getImageUrl(), R.drawable.ic_commodity_default, commodityTitleBinding.titleIconIv)
            }
            commodityTitleBinding.titleTv.text = data.name
        }.register(R.layout.item_commodity_stock, CommodityResponse.CommodityStock::class.java) { data, injector ->
            injector.getItemView().setOnClickListener(View.OnClickListener {
                StockDetailActivity.startActivity(mActivity, Stock.newStock(data.market, data.symbol))
            })
            // Needed because the stock layout is shared with `Placeholder` rows, which set it
            // INVISIBLE, so a recycled view could otherwise stay hidden.
            injector.getItemView().visibility = View.VISIBLE
            val commodityStockBinding = ItemCommodityStockBinding.bind(injector.getItemView())
            commodityStockBinding.stockNameTv.text = data.showName
            // A missing change is treated as 0.00 only for choosing the colour; the text below
            // still shows "--".
            val colorId = QuoteTextFormatter.getSignColor(data.roc ?: 0.00)
            commodityStockBinding.priceTv.setTextColor(colorId)
            commodityStockBinding.rocTv.setTextColor(colorId)
            commodityStockBinding.rocRateTv.setTextColor(colorId)
            // The price uses `priceBase` as its decimal count, and each field falls back to "--"
            // when null, e.g. before the first quote arrives.
            commodityStockBinding.priceTv.text = data.price?.let { AppUtils2.formatOrZero(data.priceBase, it) } ?: "--"
            commodityStockBinding.rocTv.text = data.roc?.let { AppUtils2.formatSignedFixed(data.priceBase, it) } ?: "--"
            // The ratio always uses two decimals and a "%" suffix.
            commodityStockBinding.rocRateTv.text = data.rorRatio?.let { "${AppUtils2.formatSignedFixed(2, it)}%" } ?: "--"
        }.register(R.layout.item_commodity_stock, Placeholder::class.java) { data, injector ->
            injector.getItemView().visibility = View.INVISIBLE
        }.register(R.layout.item_place_holder, String::class.java) { data, injector ->
        }.attachTo(mViewBinding.recyclerView)
                .updateData(items)
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // The loading state stays until the first response or error switches it.
        mViewBinding.stateLayout.showLoading()
        mViewBinding.stateLayout.setOnReloadListener {
            retryLoad()
        }
        // A user state change rebinds every row; the subscription is tied to the fragment's
        // DESTROY event.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState::class.java, FragmentEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<UserManager.UserState>() {
                    override fun onNext(userState: UserManager.UserState) {
                        adapter.notifyDataSetChanged()
                    }

                })
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        val layoutManager = GridLayoutManager(context, 3)
        // Stock cells and their placeholders take one of three columns; everything else spans the row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // `position` indexes `items` directly, which holds because the adapter was given
                // the same list.
                if (items[position] is CommodityResponse.CommodityStock || items[position] is Placeholder) {
                    return 1
                }
                return 3
            }
        }
        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.addItemDecoration(CommodityItemDecoration(items))
        // With no animator, the frequent `notifyItemChanged` calls from quote ticks rebind rows
        // without change animations.
        mViewBinding.recyclerView.itemAnimator = null
        loadCommodities()
    }

    private fun retryLoad() {
        mViewBinding.stateLayout.showLoading()
        loadCommodities()
    }

    /**
     * Marker type for empty grid cells; it carries no data.
     */
    class Placeholder


    /**
     * On failure the refresh ends unsuccessfully, and the error state appears only when nothing
     * was loaded before, so earlier content stays visible.
     */
    private fun loadCommodities() {
        NewsHttpLoader().commodityList
                .compose(bindToLifecycle())
                .subscribe(object : NextObserver<BaseResponse<CommodityResponse>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mViewBinding.refreshLayout.finishRefresh(false)
                        if (items.isEmpty()) {
                            mViewBinding.stateLayout.showError()
                        }
                    }

                    override fun onNext(response: BaseResponse<CommodityResponse>) {
                        super.onNext(response)
                        // A success flag without data or a list is handled as a failure.
                        if (response.isSuccess && response.data != null && response.data.list != null) {
                            mViewBinding.refreshLayout.finishRefresh(true)
                            items.clear()
                            for (item in response.data.list) {
                                items.add(item)
                                items.addAll(item.stocks)
                                // Fill the last grid row of each category with empty cells
                                when (item.stocks.size % 3) {
                                    1 -> {
                                        items.add(Placeholder())
                                        items.add(Placeholder())
                                    }
                                    2 -> {
                                        items.add(Placeholder())
                                    }
                                    else -> {
                                    }
                                }
                            }
                            if (items.isNotEmpty()) {
                                // The empty string becomes the full-width footer row.
                                items.add("")
                                adapter.notifyDataSetChanged()
                                // The quote stream starts only after `items` is rebuilt, because
                                // the quote handler finds rows by scanning `items`.
                                updateQuotes(items.filter { it is CommodityResponse.CommodityStock }.map { item -> Stock.newStock((item as CommodityResponse.CommodityStock).market, item.symbol) })
                                mViewBinding.stateLayout.showContent()
                            } else {
                                // Reached when the response list has no categories.
                                mViewBinding.stateLayout.showEmpty()
                            }
                        } else {
                            // Shows the server message; existing content is kept if there is any.
                            DialogHelper.showErrorToastNow(response.msg)
                            mViewBinding.refreshLayout.finishRefresh(false)
                            if (items.isEmpty()) {
                                mViewBinding.stateLayout.showError()
                            }
                        }
                    }
                })
    }



    /**
     * The single active quote stream, disposed before each replacement.
     */
    private var subscription: Disposable? = null

    fun updateQuotes(data: List<Stock>) {
        if (data.isEmpty()) {
            return
        }
        // Logs the distinct count next to the total, since one stock can be listed under several
        // categories.
        AppLogger.logDebug(TAG, data.distinct().size.toString())
        AppLogger.logDebug(TAG, data.size.toString())

        // A US quote permission level of 2 or more requests realtime data at the resend frequency;
        // lower levels use the delayed-quote frequency.
        val lvl = SingleManager.getUserInfo().usQuotePermission
        val freq: Int = if (lvl >= 2) {
            GlobalSettingManager.getInstance().quotesResendFreq
        } else {
            GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
        }
        // Disposing first ensures only one stream updates `items` at a time.
        subscription?.dispose()
        subscription = QuoteModelHelper.getQuoteManager().beginWatchStream(
                QuoteManager.buildRealtimeStream(data.distinct(), 1, lvl >= 2, lvl),
                freq
        )
                .filter(DataSourceFilter.instance)
                .filter(SuccessFilter.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RealtimeStream> { realtimeStream: RealtimeStream ->
                    for (quoteInfo in realtimeStream.infos) {
                        // Each quote is checked against every item, so a stock listed under two
                        // categories updates both rows.
                        items.forEachIndexed { index, item ->
                            if (item is CommodityResponse.CommodityStock && item.market == quoteInfo.stock.market
                                    && item.symbol == quoteInfo.stock.code) {
                                item.price = quoteInfo.getQuote_data().getNow()
                                item.roc = quoteInfo.getQuote_data().getChange()
                                item.rorRatio = quoteInfo.getQuote_data().getRoc()
                                item.priceBase = MathUtils.getIntValue(0, quoteInfo.price_base)
                                // Only the matched row is rebound, using the index shared by
                                // `items` and the adapter.
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    // Errors are only logged; the stream ends and is not restarted until
                    // `updateQuotes` runs again.
                    override fun accept(throwable: Throwable) {
                        AppLogger.logVerbose(TAG, throwable.toString())
                    }

                })
    }

    /**
     * Reloads on reconnect only while the fragment is showing.
     */
    override fun onNetStateChanged(netState: Boolean) {
        if (netState && isShowing) {
            loadCommodities()
        }
    }

    /**
     * The old stream is stopped here; the next successful load starts a new one.
     */
    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        subscription?.dispose()
        loadCommodities()
    }

    /**
     * Casts each event to `RealtimeStream` and keeps only data-source events.
     */
    private class DataSourceFilter : Predicate<Any> {
        override fun test(realtimeStream: Any): Boolean {
            return (realtimeStream as RealtimeStream).isDataSource
        }

        companion object {
            val instance = DataSourceFilter()
        }
    }

    /**
     * Passes only events that report success; it runs after `DataSourceFilter`.
     */
    private class SuccessFilter : Predicate<Any> {
        override fun test(realtimeStream: Any): Boolean {
            return (realtimeStream as RealtimeStream).isSuccessed
        }

        companion object {
            val instance = SuccessFilter()
        }
    }

    /**
     * Showing resubscribes from the current `items`; this does nothing while no stocks are loaded,
     * because `updateQuotes` returns early on an empty list. Hiding stops quote traffic.
     */
    override fun onVisibleChange(show: Boolean) {
        super.onVisibleChange(show)
        if (show) {
            updateQuotes(items.filter { it is CommodityResponse.CommodityStock }.map { item -> Stock.newStock((item as CommodityResponse.CommodityStock).market, item.symbol) })
        } else {
            subscription?.dispose()
        }
    }

    override fun keepContentView(): Boolean {
        return true
    }

}

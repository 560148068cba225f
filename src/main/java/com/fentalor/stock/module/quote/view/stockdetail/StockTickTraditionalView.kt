/*
 * Shows the most recent trades (ticks) for the stock in viewModel, and opens a full tick screen on
 * click. quoteInfoObserver receives quote updates. Request-sourced updates set marketStatus, which
 * rebuilds the tick stream using the user's quote permission. Every update refreshes the adapter's
 * previous close and price precision. watchTicks hands the request snapshot to setItems, while
 * pushed ticks are flattened, batched every 16 ms and merged through replaceTicks. Both paths
 * share the adapter's sortedTicks map and show only its last tickCount entries.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemTickTradeTraditionalBinding
import com.fentalor.stock.databinding.ViewStockTickTraditionalBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.fixItemLayout.FixItemAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TickData
import com.yx.quote.domainmodel.stream.TickStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.disposables.Disposable
import app.feature.FeatureType
import quote.config.FeatureChecks
import app.quote.calc.QuoteTextFormatter
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.model.SourceModel
import io.reactivex.rxjava3.core.Observable
import com.yx.basic.base.SchedulerProvider
import app.util2.AppUtils2
import util.DateUtils
import app.ui.ViewHolder

class StockTickTraditionalView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr),
    LifecycleObserver {
    private val binding = ViewStockTickTraditionalBinding
        .inflate(LayoutInflater.from(context), this)

    var viewModel: StockDetailViewModel? = null

    companion object {
        private val brokerHoldEnabled = FeatureChecks.hasAllFeatures(FeatureType.STOCK_BROKER_HOLD)
        /**
         * 5 rows when the broker-hold feature is present, otherwise 19. The same count sizes the
         * stream request and caps the rows the adapter shows.
         */
        private val tickCount = if (brokerHoldEnabled) 5 else 19
    }

    private val tickAdapter by lazy { TickAdapter(context) }

    init {
        binding.tickView.setAdapter(tickAdapter)
        binding.tickView.setOnSafeClick {
            viewModel?.stock?.let {
                // The tick/deal screen opens only when the user's permission for the stock's
                // market is 2 or higher; lower levels make the click do nothing.
                if (SingleManager.getUserInfo().getQuotePermission(it.market) >= 2) {
                    viewModel?.stock?.let { stock -> TickDealActivity.start(context, stock) }
                }
            }
        }
    }


    var marketStatus: Int? = null

    private fun updateMarketStatus(newStatus: Int?) {
        // The stream is rebuilt on the first status, or when the status changes. Repeated request
        // updates with the same status keep the running subscription.
        if (marketStatus == null || marketStatus != newStatus) {
            marketStatus = newStatus
            getTickData()
        }
    }

    private fun getTickData() {
        viewModel?.stock?.let {
            val quotePermission = SingleManager.getUserInfo().getQuotePermission(it.market)
            // Permission 1 is passed to the stream as 0. Any level below 2 also clears
            // subscribeEnable on the stream.
            val actualPermission = if (quotePermission == 1) 0 else quotePermission
            // Disposes the current subscription before a new stream is built, so two streams never
            // feed the adapter at once.
            onPause()
            val dataStream = QuoteManager.buildTickStream(
                it, marketStatus ?: 0, 0, 0, tickCount, actualPermission
            )
            if (actualPermission < 2) {
                dataStream.subscribeEnable = false
            }
            watchTicks(dataStream)
        }
    }

    private var subscription: Disposable? = null
    private fun watchTicks(dataStream: TickStream) {
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
        // Request results are applied to the adapter on the main thread. Push ticks move to an io
        // thread, are flattened into single ticks, buffered into 16 ms batches and merged back on
        // the main thread. Stream errors are only logged.
        subscription = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(dataStream)
            .filter { it?.isDataSource == true }
            .observeOn(RxSchedulers.mainThread())
            .filter {
                // Items carrying an error are dropped. Request items are handled here through
                // setItems and then filtered out, so only non-empty pushes reach the buffer.
                when {
                    it?.error != null -> false
                    it?.isRequestSource == true -> {
                        it.datas?.run { tickAdapter.setItems(this) }
                        false
                    }
                    it?.isPushSource == true -> !it.datas.isNullOrEmpty()
                    else -> false
                }
            }
            .observeOn(SchedulerProvider.io())
            .flatMap { Observable.fromIterable(it?.datas ?: ArrayList()) }
            // Collect pushed ticks into batches every 16 ms
            .buffer(16, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(
                { tickAdapter.replaceTicks(it) },
                { AppLogger.logError("", it.message) }
            )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        subscription?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Rebuilds only a subscription that exists and has been disposed. If no stream was ever
        // started (subscription is null), resume does nothing.
        if (subscription?.isDisposed == true) {
            getTickData()
        }
    }

    /**
     * Market status falls back to 0 when the quote has no status info. Prices update for every
     * source, push included.
     */
    val quoteInfoObserver = Observer { model: SourceModel<QuoteInfo> ->
        if ("request" == model.source) {
            updateMarketStatus(model.data?.market_status_info?.status ?: 0)
        }
        tickAdapter.updatePrices(model.data)
    }

    class TickAdapter(context: Context) :
        FixItemAdapter<TickAdapter.TickViewHolder, TickData>(context) {
        /**
         * Defaults used for colouring and formatting until the first updatePrices call arrives.
         */
        private var preClose = 0.0
        private var priceBase = 3
        // Keys have the form "a-b": ordered numerically by the first part, then by the second
        private val sortedTicks = TreeMap<String, TickData> { key1, key2 ->
            val split1 = key1.split("-".toRegex()).toTypedArray()
            // Example: "12-3" against "12-10" has equal first parts, so the result is 3 - 10 = -7
            // and "12-3" sorts first.
            val split2 = key2.split("-".toRegex()).toTypedArray()
            val seq1 = split1[0].toLong()
            val seq2 = split2[0].toLong()
            if (seq1 != seq2) {
                (seq1 - seq2).toInt()
            } else {
                (split1[1].toLong() - split2[1].toLong()).toInt()
            }
        }
        private val riseColor = StockUtils.getRiseColor()
        private val fallColor = StockUtils.getFallColor()
        private val flatColor = ContextCompat.getColor(context, R.color.flat)
        private val flatIcon = ResUtils.getDrawable(R.drawable.ic_tick_flat)
        private var riseIcon: Drawable?
        private var fallIcon: Drawable?

        init {
            // When lineColorHk is 2, falls get the red icon and rises the green one. Any other
            // value gives rises red and falls green.
            val userColor = SingleManager.getUserInfo().lineColorHk // int
            fallIcon = ResUtils.getDrawable(
                if (userColor == 2) R.drawable.ic_tick_fall_red
                else R.drawable.ic_tick_fall_green
            )
            riseIcon = ResUtils.getDrawable(
                if (userColor == 2) R.drawable.ic_tick_rise_green
                else R.drawable.ic_tick_rise_red
            )
        }

        override fun setItems(list: MutableList<TickData>?) {
            if (list == null) {
                return
            }
            // Drop cached ticks when the new batch is newer, or when an empty batch arrives for a past day
            if (sortedTicks.size > 0) {
                // lastEntry is the highest key, taken as the newest cached tick.
                val cachedTickTime: Long = sortedTicks.lastEntry().value.time
                if (list.isNotEmpty()) {
                    val firstTickTime: Long = list[0].time
                    val lastTickTime: Long = list[list.size - 1].time
                    // The later of the first and last times is used, so either batch order works.
                    // Example: cached newest time 100 with a batch running from 120 down to 110
                    // gives 120, which is above 100, so the cache is cleared.
                    val newHeadTime: Long = if (firstTickTime < lastTickTime) lastTickTime else firstTickTime
                    if (cachedTickTime < newHeadTime) {
                        sortedTicks.clear()
                    }
                } else {
                    // An empty batch keeps the cache if its newest tick is from today, and clears
                    // it otherwise.
                    if (!DateUtils.isToday(cachedTickTime)) {
                        sortedTicks.clear()
                    }
                }
            }
            for (data in list) {
                // Ticks are stored by key, so a tick whose key is already present replaces the
                // cached one.
                sortedTicks[data.key] = data
            }
            // The adapter shows only the newest tickCount ticks, ordered by key.
            super.setItems(sortedTicks.values.toList().takeLast(tickCount))
        }


        override fun createViewHolder(parent: ViewGroup): TickViewHolder {
            return TickViewHolder(
                ItemTickTradeTraditionalBinding
                    .inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun bindViewHolder(holder: TickViewHolder?, position: Int, payload: Any?) {
            // Uses the adapter's current priceBase and preClose. updatePrices does not refresh
            // rows, so new values appear at the next bind.
            holder?.bind(priceBase, preClose, riseIcon, fallIcon, flatIcon, riseColor, fallColor, flatColor, getItem(position))
        }

        fun updatePrices(info: QuoteInfo?) {
            info?.quote_data?.run { preClose = pclose }
            info?.run { priceBase = price_base }
        }

        /**
         * Merges pushed ticks without the staleness checks in setItems, then rebuilds the visible
         * list from the newest tickCount entries.
         */
        fun replaceTicks(tickDatas: List<TickData>?) {
            if (tickDatas == null) return
            for (data in tickDatas) {
                sortedTicks[data.key] = data
            }
            val ticks = sortedTicks.values.toList().takeLast(tickCount)
            items.clear()
            items.addAll(ticks)
            notifyDataChanged()
        }

        override fun getItemCount(): Int {
            // The row count never exceeds tickCount, even if items holds more.
            return tickCount.coerceAtMost(items.size)
        }

        class TickViewHolder(private val binding: ItemTickTradeTraditionalBinding) : ViewHolder(binding.root) {

            fun bind(priceBase: Int,
                     preClose: Double, riseIcon: Drawable?,
                     fallIcon: Drawable?,
                     flatIcon: Drawable?,
                     riseColor: Int,
                     fallColor: Int,
                     flatColor: Int,
                     item: TickData?) {
                if (item == null) {
                    return
                }
                binding.tvName.text = DateUtils.formatClockTime(item.time)
                binding.tvPrice.text = AppUtils2.formatOrDash(priceBase, item.price)
                // The price colour comes from the sign of price minus previous close. While
                // preClose is still 0.0, any positive price counts as a rise.
                StockUtils.setPriceTextColor(item.price - preClose, binding.tvPrice)
                // A zero volume shows "--" instead of a formatted number.
                binding.tvCount.text = if (item.volume == 0L) {
                    "--"
                } else {
                    QuoteTextFormatter.formatCompactVolume(item.volume.toDouble())
                }
                val directImg: Drawable?
                when (item.direct) {
                    1 -> {
                        binding.tvCount.setTextColor(riseColor)
                        directImg = riseIcon
                    }
                    2 -> {
                        binding.tvCount.setTextColor(fallColor)
                        directImg = fallIcon
                    }
                    else -> {
                        binding.tvCount.setTextColor(flatColor)
                        directImg = flatIcon
                    }
                }
                binding.ivDirection.setImageDrawable(directImg)
            }


        }
    }
}

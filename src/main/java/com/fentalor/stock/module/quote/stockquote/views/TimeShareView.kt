/*
 * A bottom panel that shows one day's intraday time-share chart, chosen from a list of daily
 * K-line points, with previous and next buttons to step between days. setDate loads the points,
 * the selected index, the stock and the price decimals. refreshPage then updates the date, the day
 * average and the volume row, and restarts the stream subscription for that day. Stream results go
 * to the chart or to the state layout's error view. Crosshair points arrive through the static
 * onTimeShareData and are shown by renderData. attachTo adds the panel to an activity, and dismiss
 * hides it and cancels the stream.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callback.Callback
import avgline.AvgLineConfig
import com.fentalor.stock.R
import com.fentalor.stock.databinding.PopTimeShareBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.OnPressListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.SeltaLixStream
import app.kline.KLinePoint
import app.quote.calc.QuoteTextFormatter
import quote.QuotePoint
import app.util2.AppUtils2
import util.DateUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.model.TimeShareData
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList

/**
 * @Description: 分时图主界面
 */
class TimeShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Init touches the binding first, so the layout is inflated into this view during
     * construction.
     */
    private val binding: PopTimeShareBinding by lazy { PopTimeShareBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * dismiss invokes this with the view itself as the result.
     */
    var dismissCallback: Callback<Any>? = null
    /**
     * This receives the new index after each successful step.
     */
    var dateCheckCallback: Callback<Int>? = null
    var stock: Stock? = null
    var intervalDispose: Disposable? = null
    /**
     * Holds the current stream subscription; subscribeStream replaces it, and dismiss and detach
     * dispose it.
     */
    var mDispose: Disposable? = null
    /**
     * The daily points; index selects one and must lie in 0..size-1 whenever refreshPage runs.
     */
    val nodes = ArrayList<KLinePoint>()
    var index = -1
    /**
     * The number of decimals passed to the price formatters; it defaults to 2 and is overwritten
     * by setDate.
     */
    var priceBase = 2

    init {
        setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Retrying from the error state re-subscribes for the current index.
        binding.stateLayout.setOnReloadListener {
            subscribeStream()
        }

        binding.seltaLixView.run {
            setHardwareAccelerationEnabled(false)
            setAutoHideCrossLine(true)
            setVolumeLabel(false)
            setAvgLineEnable(AvgLineConfig.isAvgLineEnabled())
            setPCloseLineEnable(false)
            setSeltaLixListener(TimeShareChartCallback(this@TimeShareView))
        }

        // Setting a listener makes the panel clickable, so taps on its empty area are consumed
        // here instead of reaching the views below.
        setOnClickListener {
            AppLogger.logDebug("TimeShareView", "正被点击");
        }
        binding.preDate.clicker = (object : OnPressListener {
            override fun onClick(v: View) {
                moveIndex(false)
            }
        })
        binding.afterDate.longClickEnable = false
        binding.afterDate.clicker = (object : OnPressListener {
            override fun onClick(v: View) {
                moveIndex(true)
            }
        })
    }


    /**
     * Steps only inside the bounds. With 5 nodes and index 4, an increase does nothing; otherwise
     * index moves by one, the callback is told, and the page refreshes.
     */
    private fun moveIndex(increase: Boolean) {
        if (increase) {
            if (index < nodes.size - 1) {
                index++
                dateCheckCallback?.onResult(index)
                refreshPage()
            }
        } else {
            if (index > 0) {
                index--
                dateCheckCallback?.onResult(index)
                refreshPage()
            }
        }
    }

    /**
     * Both buttons are enabled first and then the edges are disabled. With a single node both
     * buttons end up disabled, because index 0 is both the first and the last.
     */
    private fun refreshPage() {
        binding.preDate.isEnabled = true
        binding.afterDate.isEnabled = true
        if (index == 0) {
            binding.preDate.isEnabled = false
        }
        if (index == nodes.size - 1) {
            binding.afterDate.isEnabled = false
        }
        binding.currentDate.text = String.format(
            "%1s %2s",
            QuoteTextFormatter.formatDateOnly(nodes[index].time),
            QuoteTextFormatter.formatWeekday(nodes[index].time)
        )
        // With a null stock, only the date row updates and no stream is started.
        stock?.let { stock ->
            binding.seltaLixView.resetChart()
            binding.dayPriceAverage.text = AppUtils2.formatOrDash(priceBase,nodes[index].avg)
            // Index stocks show the traded amount under the sum-trade label, and other stocks show
            // the volume with a unit.
            if (stock.isIndexStock) {
                binding.titleDayVol.text = ResUtils.getString(R.string.stock_detail_sum_trade)
                binding.dayVol.text = QuoteTextFormatter.formatAmount(nodes[index].amount)
            } else {
                binding.titleDayVol.text = ResUtils.getString(R.string.stock_detail_vol)
                binding.dayVol.text = ResUtils.getFormattedString(
                    R.string.stock_unit_str, QuoteTextFormatter.formatAmount(nodes[index].volume)
                )
            }
            // Passing null resets the header to the day summary, in place of a stale crosshair
            // readout.
            renderData(null)
            subscribeStream()
        }
    }

    /**
     * Disposing first stops a late response for the previously selected day from overwriting the
     * chart. stock must already be set here.
     */
    private fun subscribeStream() {
        mDispose?.dispose()
        binding.stateLayout.showLoading()
        QuoteModelHelper.getQuoteManager().beginWatchStream(
            QuoteManager.buildSeltaLixStream(
                stock,
                1,
                SingleManager.getUserInfo().getQuotePermission(stock!!.market)
            ).apply {
                // Pins the stream to the selected day's time.
                setDate(nodes[index].time)
            }, 0
        ).filter { it.isRequestSource }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<SeltaLixStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDispose = d
                }

                override fun onNext(seltaLixStream: SeltaLixStream) {
                    super.onNext(seltaLixStream)
                    // An unsuccessful result shows the error state, from which reload
                    // re-subscribes.
                    if (seltaLixStream.isSuccessed) {
                        binding.stateLayout.showContent()
                        binding.seltaLixView.updateStream(seltaLixStream)
                    } else {
                        binding.stateLayout.showError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.stateLayout.showError()
                }

            });
    }

    @SuppressLint("SetTextI18n")
    private fun renderData(point: QuotePoint?) {
        point?.let { data ->
            if (binding.seltaLixView.isCrossLineActive) {
                binding.dayKline.visibility = View.GONE
                binding.timeShareIndex.visibility = View.VISIBLE
                binding.date.text = DateUtils.formatMonthDayMinuteCompact(data.time)
                binding.price.run {
                    text = AppUtils2.formatOrDash(priceBase,data.price)
                    setTextColor(
                        StockUtils.getPriceColor(data.change)
                    )
                }
                binding.change.run {
                    text = AppUtils2.formatSignedFixed(priceBase, data.change)
                    setTextColor(StockUtils.getPriceColor(data.change))
                }
                // For index stocks the amount takes the volume slot and the turnover slot is
                // cleared.
                if (stock?.isIndexStock == true) {
                    binding.volume.text = QuoteTextFormatter.formatAmount(data.amount)
                    binding.titleVolume.text =
                        ResUtils.getString(R.string.stock_detail_sum_trade)
                    binding.titleTurnover.text = ""
                    binding.turnover.text = ""
                } else {
                    binding.titleVolume.text =
                        ResUtils.getString(R.string.stock_detail_vol)
                    binding.volume.text = ResUtils.getFormattedString(
                        R.string.stock_unit_str, QuoteTextFormatter.formatAmount(data.volume)
                    )
                    binding.titleTurnover.text =
                        ResUtils.getString(R.string.stock_detail_sum_trade)
                    binding.turnover.text = QuoteTextFormatter.formatAmount(data.amount)
                }
                binding.priceAverage.text = AppUtils2.formatFixed(priceBase, data.avgPrice)
                binding.roc.run {
                    // ROC always uses 2 decimals plus a percent sign, whatever priceBase is.
                    text = AppUtils2.formatSignedFixed(2, data.roc) + "%"
                    setTextColor(StockUtils.getPriceColor(data.roc))
                }
            } else {
                binding.dayKline.visibility = View.VISIBLE
                binding.timeShareIndex.visibility = View.GONE
            }
        }
        point ?: kotlin.run {
            binding.dayKline.visibility = View.VISIBLE
            binding.timeShareIndex.visibility = View.GONE
        }
    }


    /**
     * refreshPage reads nodes[index] straight away, so datas must be non-empty and index must fall
     * inside it.
     */
    fun setDate(timeShareData: TimeShareData) {
        nodes.clear()
        nodes.addAll(timeShareData.datas)
        index = timeShareData.index
        stock = timeShareData.stock
        priceBase = timeShareData.priceBase
        binding.seltaLixView.setStock(stock)
        refreshPage()
    }

    /**
     * The panel is hidden rather than removed, so attachTo can show it again.
     */
    fun dismiss() {
        mDispose?.dispose()
        visibility = View.GONE
        dismissCallback?.onResult(this)
    }

    override fun onDetachedFromWindow() {
        mDispose?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * If the panel already has a parent it is only made visible. Otherwise it is added at full
     * width (-1), wrap-content height (-2), aligned to the bottom. Returns false if adding throws.
     */
    fun attachTo(activity: Activity): Boolean {
        return try {
            parent ?: activity.addContentView(this, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
            visibility = View.VISIBLE
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        @JvmStatic
        fun onTimeShareData(view: TimeShareView, point: QuotePoint?) {
            view.renderData(point)
        }
    }
}

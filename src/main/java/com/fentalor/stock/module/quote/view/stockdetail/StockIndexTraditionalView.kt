/*
 * Shows live quotes for two Hong Kong indices, hkHSI and hkHSCEI, and follows the lifecycle it is
 * registered with. On ON_RESUME it builds one realtime stream for both stocks and picks a refresh
 * frequency and subscription mode from the user's hkQuotePermission. It then subscribes, and
 * successful data-source results are moved to the main thread and written into the bound text
 * views. On ON_PAUSE the one held subscription is disposed. No quote is requested until the view
 * has been added as an observer of a lifecycle that reaches ON_RESUME.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockIndexTraditionalBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.QuoteTextFormatter.formatAmountValue
import app.quote.calc.QuoteTextFormatter.formatChange
import app.quote.calc.QuoteTextFormatter.formatHigh
import app.quote.calc.QuoteTextFormatter.formatLow
import app.quote.calc.QuoteTextFormatter.formatNow
import app.quote.calc.QuoteTextFormatter.formatRoc
import app.quote.calc.QuoteTextFormatter.getChangeSignColor
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class StockIndexTraditionalView(
    context: Context,
    attr: AttributeSet,
) : SkinCompatConstraintLayout(context, attr),
    LifecycleObserver {
    private val binding: ViewStockIndexTraditionalBinding = ViewStockIndexTraditionalBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * Handle to the current quote watch. Each resume replaces it and each pause disposes it.
     */
    private var subscription: Disposable? = null

    private fun getIndexQuote() {
        // Disposes any earlier watch first, so repeated resumes never leave two streams writing to
        // the same views.
        onPause()
        val userInfo = SingleManager.getUserInfo()
        val hkQuotePermission = userInfo.hkQuotePermission
        val hsi = Stock.newStock("hkHSI")
        val hsce = Stock.newStock("hkHSCEI")
        val realtimeStream = QuoteManager.buildRealtimeStream(
            listOf(hsi, hsce),
            0, hkQuotePermission)
        // Permission 0 turns push subscription off and uses the delayed-quote frequency.
        // Permission 1 turns subscription off and passes frequency 0. Any other value turns
        // subscription on and uses the resend frequency.
        val freq = when(hkQuotePermission) {
            0 -> {
                realtimeStream.isSubscribeEnable = false
                GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
            }
            1 -> {
                realtimeStream.isSubscribeEnable = false
                0
            }
            else -> {
                realtimeStream.isSubscribeEnable = true
                GlobalSettingManager.getInstance().quotesResendFreq
            }
        }
        // Only results that come from the data source and report success reach the UI. They are
        // observed on the main thread because setIndexData writes to views.
        subscription = QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, freq)
            .filter { it.isDataSource }
            .filter { it.isSuccessed }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setIndexData(it.infos)
            }, {
                // errors are ignored
            })
    }

    private fun onPause() {
        subscription?.dispose()
    }

    /**
     * Matches each info by stockId and skips every other id. An index that is absent from a given
     * list keeps the text it showed before. The change text is built as change(rate), and the
     * range as low-high.
     */
    private fun setIndexData(infoList: MutableList<out QuoteInfo>) {
        for (i in infoList) {
            if (i.stockId == "hkHSI") {
                binding.tvHsiName.text = ResUtils.getString(R.string.basic_hkHSI)
                binding.tvHsiPrice.setTextColor(getChangeSignColor(i))
                binding.tvHsiChange.setTextColor(getChangeSignColor(i))
                binding.tvHsiPrice.text = formatNow(i)
                binding.tvHsiChange.text = "${formatChange(i)}(${formatRoc(i)})"
                binding.tvHsiRange.text = "${formatLow(i)}-${formatHigh(i)}"
                binding.tvHsiAmount.text =
                    "${ResUtils.getString(R.string.stock_detail_amount)} ${formatAmountValue(i)}"
            } else if (i.stockId == "hkHSCEI") {
                binding.tvHsceiName.text = ResUtils.getString(R.string.basic_hkHSCEI)
                binding.tvHsceiPrice.setTextColor(getChangeSignColor(i))
                binding.tvHsceiChange.setTextColor(getChangeSignColor(i))
                binding.tvHsceiPrice.text = formatNow(i)
                binding.tvHsceiChange.text = "${formatChange(i)}(${formatRoc(i)})"
                binding.tvHsceiRange.text = "${formatLow(i)}-${formatHigh(i)}"
                binding.tvHsceiAmount.text =
                    "${ResUtils.getString(R.string.stock_detail_amount)} ${formatAmountValue(i)}"
            }
        }
    }

    /**
     * Runs only when this view has been added as a lifecycle observer. It stops updates while the
     * host is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        onPause()
    }

    /**
     * Starts a fresh watch each time the host resumes, which replaces the subscription disposed at
     * pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        getIndexQuote()
    }
}

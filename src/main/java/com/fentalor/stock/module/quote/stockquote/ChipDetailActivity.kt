/*
 * Shows a stock's chip distribution by day, with a seek bar that picks one entry, plus a live
 * quote header. initBaseView works out the quote permission level, which sets the level 2 flag and
 * the interval later passed to the realtime stream, then loads chip data; the status layout's
 * reload runs the load again. Each successful chip emission wires the seek bar to its list, so
 * seek progress is an index into that list. The realtime stream is opened in onResume and disposed
 * in onPause, so it runs only while the screen is in front.
 */
package com.fentalor.stock.module.quote.stockquote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.format.ChipDetail
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityChipDetailBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.disposables.Disposable
import kline.settings.KlineCoreSettings

class ChipDetailActivity : BaseBindActivity<ActivityChipDetailBinding>() {

    companion object {

        @JvmStatic
        fun launch(context: Context, stock: Stock?) {
            stock?.let {
                val intent = Intent(context, ChipDetailActivity::class.java).apply {
                    putExtra(StockWarningActivity.extraStockId, it)
                }
                context.startActivity(intent)
            }

        }
    }

    val stock: Stock by lazy {
        // Falls back to a fixed stock when the extra is missing.
        intent.getParcelableExtra<Stock>(StockWarningActivity.extraStockId) ?: Stock.newStock("hk00700")
    }
    private var quotePermission = 0
    private var hasLevel2Permission = false
    private var defaultSeekPosition = 0
    var streamDisposable: Disposable? = null
    private var chipDisposable: Disposable? = null

    @SuppressLint("SetTextI18n")
    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setLeftViewOnClickListener {
            onBackPressed()
        }
        mViewBinding.stock = stock
        mViewBinding.chipDetail = ChipDetail()
        // Low-ADR stocks get 0 and grey-flag stocks 3; others use the user's level for the market.
        // Level 2 or more counts as level 2 access.
        quotePermission = if (stock.isLowAdr) 0
        else if (stock.isGrey_flag) {
            3
        } else {
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        }
        hasLevel2Permission = quotePermission >= 2
        // Level 0 takes the delayed-quote frequency, 2 and 3 the resend frequency, and any other
        // level such as 1 gets 0; the result is the second argument of beginWatchStream in
        // subscribeRealtime.
        defaultSeekPosition = when (quotePermission) {
            0 ->
                GlobalSettingManager.getInstance().delayQuoteRealtimeFreq

            2, 3 ->
                GlobalSettingManager.getInstance().quotesResendFreq

            else ->
                0
        }
        loadChipData()
        mViewBinding.statusLayout.setOnReloadListener {
            loadChipData()
        }
    }

    private fun loadChipData() {
        // The request uses today's date in DateUtils' compact form, the fixed 88 and the adjust
        // type from KlineCoreSettings.
        val dateInt = DateUtils.toCompactMillis(System.currentTimeMillis())
        val stream = QuoteManager.buildChipDistributionStream(
            stock.getId(), dateInt,
            88,
            KlineCoreSettings.getAdjustedType()
        )
        // Dropping the previous chip subscription keeps a reload from leaving two observers
        // updating the same views.
        chipDisposable?.dispose()
        // Only data-source emissions pass, and bindToLifecycle ties this subscription to the
        // activity.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .compose(bindToLifecycle())
            .filter { it.isDataSource }
            .observeOn(RxSchedulers.mainThread()).subscribe(object : NextObserver<ChipDistributionStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chipDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.statusLayout.showError()
                }

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // Failure shows the error state and a null or empty list the empty state, so
                    // the code below always has at least one entry and size - 1 is never negative.
                    if (!t.isSuccessed) {
                        mViewBinding.statusLayout.showError()
                        return
                    }
                    val data = t.data
                    if (data == null || data.list.isNullOrEmpty()) {
                        mViewBinding.statusLayout.showEmpty()
                        return
                    }
                    mViewBinding.statusLayout.showContent()
                    // Set again on each emission, so the listener always reads the latest list.
                    mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // getOrNull turns an out-of-range progress into null, which
                            // showChipData ignores.
                            showChipData(data.list.getOrNull(progress))
                            val params = mViewBinding.progressIndicator.layoutParams as ConstraintLayout.LayoutParams
                            // With max 9 and progress 3 the bias is 0.333; a single entry gives
                            // max 0, and 0 is used instead of dividing by zero.
                            params.horizontalBias = if (seekBar.max > 0) progress.toFloat() / seekBar.max else 0f
                            mViewBinding.progressIndicator.layoutParams = params
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })

                    mViewBinding.chipDetail?.apply {
                        seekBarVisibility.set(View.VISIBLE)
                        // Max and progress both become the last index, so 30 entries give max 29
                        // and progress 29, starting on the newest end.
                        seekBarMax.set(data.list.size - 1)
                        seekBarProgress.set(data.list.size - 1)
                        // The end date comes from the last entry and the start date from the
                        // first, matching the bar's right and left ends.
                        dateEnd.set(QuoteTextUtil.getTradeDayFull(data.list.last()))
                        dateStart.set(QuoteTextUtil.getTradeDayFull(data.list.first()))
                    }
                }
            })
    }

    private fun subscribeRealtime() {
        val stream = QuoteManager.buildRealtimeStream(
            stock, 1,
            hasLevel2Permission,
            quotePermission
        )
        // Each onResume subscribes again, so a still-active earlier subscription is disposed
        // first.
        if (streamDisposable != null && streamDisposable.takeIf { !it!!.isDisposed } != null) {
            streamDisposable?.dispose()
        }
        // No lifecycle binding here; onPause does the disposing, and only successful data-source
        // emissions reach the header.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, defaultSeekPosition)
            .filter { it.isDataSource }
            .filter { it.isSuccessed }
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    streamDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    mViewBinding.setQuoteInfo(t.singleInfo)
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_chip_detail

    @SuppressLint("SetTextI18n")
    fun showChipData(data: ChipDistributionData.ListData?) {
        // A null entry leaves the previously shown data in place.
        data ?: return

        mViewBinding.chipData = data
    }

    override fun onPause() {
        super.onPause()
        streamDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        subscribeRealtime()
    }
}

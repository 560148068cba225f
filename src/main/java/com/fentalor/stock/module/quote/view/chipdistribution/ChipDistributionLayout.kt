/*
 * Shows a stock's chip distribution summary either as streamed data or as a permission prompt,
 * inside a state layout that switches between content, empty and error states.
 * loadChipDistribution is the entry point. It cancels any earlier subscription and checks the
 * user's quote permission for the stock's market. It then either subscribes to a chip distribution
 * stream or shows the upgrade or login prompt. Stream items pass through DataSourcePredicate and
 * are handled on the main thread, where the first list entry is bound to the views. The stored
 * disposable lets cancelRequest and release stop the current subscription.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import app.quote.format.QuoteTextUtil
import app.util2.AppUtils
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutChipDistributionBinding
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class ChipDistributionLayout(context: Context, attributeSet: AttributeSet) :
    StateLayout(context, attributeSet) {
    private val binding = LayoutChipDistributionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setEmptySrc(null)
    }

    /**
     * Set in onSubscribe; each load disposes the previous subscription before a new one replaces
     * it.
     */
    var disposable: Disposable? = null

    private fun showLevelPrompt(
        stock: Stock,
    ) {
        // Switches to the content state before the prompt is filled in, whatever state an earlier
        // load left.
        showContent()
        // Level 6 gets its own wording; loadChipDistribution sends both level 0 and level 6 here.
        if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 6) {
            binding.chipLevelContent.text = ResUtils.getString(R.string.chip_distribution_level_content_refer)
        } else {
            binding.chipLevelContent.text = ResUtils.getString(R.string.chip_distribution_level_content)
        }
        binding.chipLevelGroup.visibility = View.VISIBLE
        if (SingleManager.getUserInfo().isLogin) {
            binding.chipLevelBtn.text = ResUtils.getString(R.string.chip_distribution_level_upgrade)
        } else {
            binding.chipLevelBtn.text = ResUtils.getString(R.string.go_to_login)
        }
        // Login state is read again at click time, so a user who logs in after the prompt appears
        // goes to the quotes page, though the button keeps its earlier text until the next load.
        binding.chipLevelBtn.setOnClickListener {
            if (SingleManager.getUserInfo().isLogin) {
                StockUtils.openQuotesPage(context as Activity)
            } else {
                LoginActivity.start(context)
            }
        }
    }

    private fun setChipHeight(height: Int) {
        binding.chipView.updateLayoutParams {
            // Adds 2dp to make room for the 1dp top and bottom padding set below, so the area
            // inside the padding matches the requested height.
            this.height = height + UIUtil.dpToPx(2f)
        }
        binding.chipView.setPadding(0, UIUtil.dpToPx(1f), 0, UIUtil.dpToPx(1f))
    }

    fun loadChipDistribution(
        stock: Stock,
        endTime: Long,
        size: Int,
        source: Int,
    ) {
        // Set again on every load, so the detail screen opens for the most recently loaded stock.
        binding.backgroundDetail.setOnClickListener {
            ChipDetailActivity.launch(context, stock)
        }
        // Disposes the earlier subscription first, so results for a previous stock or time range
        // cannot overwrite this load's views.
        cancelRequest()
        val level = SingleManager.getUserInfo().getQuotePermission(stock.market)
        if (level != 0 && level != 6) {
            // Hides any prompt left visible by an earlier load that had no permission.
            binding.chipLevelGroup.visibility = View.GONE
            val stream = QuoteManager.buildChipDistributionStream(stock.id, endTime, size, source)
            // Only items whose isDataSource is true reach onNext, and all callbacks run on the
            // main thread because they update views.
            QuoteModelHelper.getQuoteManager().beginWatchStream(stream).filter(DataSourcePredicate.instance)
                .observeOn(RxSchedulers.mainThread()).subscribe(object : NextObserver<ChipDistributionStream>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onNext(t: ChipDistributionStream) {
                        super.onNext(t)
                        // A failed item switches to the error state even after earlier items
                        // succeeded.
                        if (!t.isSuccessed) {
                            showError()
                            return
                        }
                        val list = t.data?.list
                        if (list.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            showContent()
                            // Binds only the first entry of the list and ignores any others.
                            val data = list.elementAt(0)
                            binding.chipData = data
                            binding.chip90.text = QuoteTextUtil.getNinetyPercentRange(data)
                            binding.chip70.text = QuoteTextUtil.getSeventyPercentRange(data)
                            binding.chipCoincide.text = QuoteTextUtil.getChipCoincidenceText(data)
                            binding.chipProfitRatio.text = QuoteTextUtil.getWinnerRateText(data)
                        }
                    }
                })
        } else {
            showLevelPrompt(stock)
        }
    }

    fun cancelRequest() {
        // Disposes only when a subscription exists and is still active; the reference is kept
        // afterwards.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    fun release() {
        cancelRequest()
    }

    fun updateChipHeight(height: Int) {
        // setChipHeight changes layout params, so calls made off the main thread are posted to the
        // view's message queue.
        if (AppUtils.isMainThread()) {
            setChipHeight(height)
        } else {
            post { setChipHeight(height) }
        }
    }

    fun setPriceRange(minVal: Double?, maxVal: Double?, curPrice: Double?) {
        // Passes the values to the chip view unchanged, nulls included.
        binding.chipView.setPriceOverrides(minVal, maxVal, curPrice)
    }

    /**
     * Shared filter for every stream subscription; it holds no state, so one instance serves all
     * layouts.
     */
    class DataSourcePredicate private constructor() : Predicate<ChipDistributionStream> {

        companion object {
            val instance = DataSourcePredicate()
        }

        override fun test(t: ChipDistributionStream): Boolean {
            return checkDataSource(t)
        }

        private fun checkDataSource(t: ChipDistributionStream): Boolean {
            return t.isDataSource
        }
    }
}

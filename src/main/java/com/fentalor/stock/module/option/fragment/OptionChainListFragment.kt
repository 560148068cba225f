/*
 * Shows one side of an option chain (calls or puts) for an underlying stock as a scrolling list,
 * and keeps the visible rows updated. The underlying stock, its quote, the maturity date, the
 * period type and the chain length all come from a shared data source. A one-off snapshot request
 * fills the adapter, scrolls to the underlying price, and then starts a watch stream for the rows
 * on screen. Changes to the maturity date or the chain length reload the snapshot, and quote
 * changes refresh the decoration and the adapter's price. When the fragment is hidden, the watch
 * is disposed; when it is shown again, the chain is reloaded or re-applied.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainListBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionDecoration
import com.fentalor.stock.module.option.adapter.OptionChainListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.OptionChainStream
import option.OptionChainDataSource
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.NetworkUtils
import app.util2.SharedPrefsHolder
import app.util2.UIUtil
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent

class OptionChainListFragment : BaseChainFragment<FragmentOptionChainListBinding>() {
    /**
     * 1 means calls and 2 means puts, matching newFragment; it falls back to 1 when no arguments
     * are set.
     */
    private val optionType by lazy { arguments?.getInt("key_option_type") ?: 1 }
    private val fromTrade by lazy { arguments?.getInt("from_trade") ?: 0 }
    /**
     * Decides which owner supplies the shared data source; it defaults to activity mode when the
     * argument is missing.
     */
    private val isActivityMode by lazy { arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true }
    /**
     * Number of strikes requested around the underlying price in mode 2. It is read from prefs in
     * getBundleData and later replaced by optionChainLen.
     */
    private var chainPageCount = 0

    // 2: page around the underlying price with chainPageCount strikes; 0: page by the visible strikes
    private var displayMode = 2
    /**
     * Tapping a row opens the detail page for that option; if Stock.newStock returns null, nothing
     * happens.
     */
    private val adapter by lazy {
        OptionChainListAdapter(mViewBinding.recyclerView).apply {
            setOnItemClickListener { index: Int ->
                val item = items[index]
                val stock: Stock? = Stock.newStock(item.market, item.code, item.name)
                stock?.let { StockDetailActivity.startActivity(mActivity, it) }
            }
        }
    }
    /**
     * In activity mode the data source is shared with the activity; otherwise it comes from the
     * grandparent fragment's StockDetailViewModel. Either one must implement OptionChainDataSource
     * for the cast to succeed.
     */
    private val viewModel: OptionChainDataSource by lazy {
        if (isActivityMode) ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionChainDataSource
        else ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionChainDataSource
    }
    /**
     * The decoration reads the same item list the adapter fills, so both see list changes.
     */
    private val decoration by lazy { OptionDecoration(adapter.items) }
    /**
     * Holds only the watch-stream subscription, so a new watch or a reload can stop the previous
     * one.
     */
    private var disposable: Disposable? = null

    override fun getBundleData() {
        super.getBundleData()
        chainPageCount = SharedPrefsHolder.getPrefs().getInt("key_option_chain_page_count", 0)
        // For example, a stored count of 20 gives mode 2 with 20 strikes, and a stored 0 gives
        // mode 0, which pages by the visible rows.
        displayMode = if (chainPageCount != 0) 2 else 0
    }

    /**
     * Detaches the layout manager, animator and fragment-held decoration from the view that is
     * being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.recyclerView.run {
            layoutManager = null
            itemAnimator = null
            removeItemDecoration(decoration)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setMode(optionType)
        mViewBinding.stateLayout.emptyTextView.text =
            ResUtils.getString(R.string.empty_default)
        mViewBinding.recyclerView.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(decoration)
            adapter = this@OptionChainListFragment.adapter
            // Scrolling passes the new visible range to applyChain.
            addOnScrollListener(object : OnScrollListenerWrap() {
                override fun onVisibleItemsChanged(start: Int, end: Int) {
                    applyChain(start, end)
                }
            })
        }
        mViewBinding.stateLayout.setOnReloadListener { loadOptionChain() }
        // Each new maturity date reloads the chain from scratch.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) { loadOptionChain() }
        // A length of 0 switches to visible-row paging; any other length pages around the
        // underlying price with that many strikes. A null value would throw at the non-null
        // assertion.
        viewModel.optionChainLen.observe(viewLifecycleOwner) {
            chainPageCount = it!!
            setDisplayMode(if (it == 0) 0 else 2)
            loadOptionChain()
        }
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) { onQuoteChanged(it) }
    }

    /**
     * Starts a live watch for the rows from start to end. The range must lie inside the list and
     * hold at least two rows: with 30 items, 5..12 passes, but 5..30 or 7..7 is skipped.
     */
    override fun onChainUpdate(start: Int, end: Int, freq: Int?) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val date = viewModel.maturityDateLiveData.value ?: return
        val exerciseDate = date.toLong()
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val list = adapter.items
        if (start >= 0 && start < list.size() && end < list.size() && end > start) {
            val price: Double = run {
                val value = viewModel.optionRelatedQuote.value
                if (value?.quote_data != null) value.quote_data.now
                else 0.0
            }
            // In mode 2 the window is centred on the underlying price and is chainPageCount wide.
            // In mode 0 it starts at the first visible strike and spans the visible rows, so 5..12
            // gives 8.
            val startPrice = if (displayMode == 2) price
            else list[start]?.strikePrice ?: 0.0
            val rangeSize = if (displayMode == 2) chainPageCount
            else end - start + 1
            // A stock id, a nonzero date and a showing fragment are all needed; otherwise no watch
            // starts.
            if (!TextUtils.isEmpty(stock.id) && exerciseDate != 0L && isShowing) {
                // Only one watch stream stays active at a time.
                disposable?.dispose()
                QuoteModelHelper.getQuoteManager()
                    .beginWatchStream(
                        QuoteManager.buildOptionChainStream(
                            stock,
                            exerciseDate,
                            startPrice,
                            rangeSize,
                            displayMode,
                            maturityPeriodType
                        ),
                        GlobalSettingManager.getInstance().seltalixFreq,
                        freq ?: 0
                    )
                    .filter { it.isDataSource }
                    .filter { it.isSuccessed }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : NextObserver<OptionChainStream>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            disposable = d
                        }

                        override fun onNext(t: OptionChainStream) {
                            super.onNext(t)
                            adapter.items.addAll(if (optionType == 1) t.call else t.put)
                        }
                    })
            }
        }

    }

    /**
     * The first non-null quote triggers a load, because loadOptionChain returns early without
     * quote data. After that, outside compact mode, decorations are redrawn only when the price
     * actually changes. The new quote is stored afterwards so the comparison uses the previous
     * one.
     */
    private fun onQuoteChanged(quote: QuoteInfo?) {
        if (decoration.quoteInfo == null && quote != null) {
            loadOptionChain()
        } else if (!decoration.compact) {
            val price0: Double? = decoration.quoteInfo?.quote_data?.now
            val price1: Double? = quote?.quote_data?.now
            if (price0 != price1) {
                mViewBinding.recyclerView.invalidateItemDecorations()
            }
        }
        decoration.quoteInfo = quote
        adapter.updateUnderlyingPrice(
            if (quote?.quote_data == null) 0.0 else quote.quote_data.now
        )
    }

    /**
     * Fetches a single snapshot of the chain. It returns silently if the quote data, stock or
     * maturity date is missing. Mode 0 sends price 0.0, so the server window is not anchored to
     * the underlying price.
     */
    private fun loadOptionChain() {
        val quote = viewModel.optionRelatedQuote.value
        val quoteData = quote?.quote_data ?: return
        var price = quoteData.now
        val stock = viewModel.optionRelatedStock.value ?: return
        val date = viewModel.maturityDateLiveData.value
            ?: return
        val exerciseDate = date.toLong()
        val period = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val list = adapter.items
        // Clears stale rows while the fragment is attached but hidden, so old data does not appear
        // when it is shown.
        if (isAdded && !isShowing && exerciseDate != 0L) {
            list.clear()
        }
        if (displayMode != 2) price = 0.0
        if (!TextUtils.isEmpty(stock.id) && exerciseDate != 0L) {
            disposable?.dispose()
            chainEnabled = true
            // The request is bound until PAUSE, so a response arriving after pause is dropped.
            mViewBinding.stateLayout.showLoading()
            QuoteModelHelper.getQuoteManager()
                .requestStream(
                    QuoteManager.buildOptionChainStream(
                        stock,
                        exerciseDate,
                        price,
                        chainPageCount,
                        displayMode,
                        period
                    )
                )
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SuccessObserver<OptionChainStream>() {
                    override fun onSuccess(t: OptionChainStream) {
                        super.onSuccess(t)
                        // A snapshot is accepted only when both sides are present and the same
                        // size. Otherwise the list is left as it was, and the state view reflects
                        // its current size.
                        if (t.call != null && t.put != null && t.call.size == t.put.size) {
                            adapter.items.clear()
                            adapter.items.addAll(if (optionType == 1) t.call else t.put)
                            if (chainEnabled) scrollToCurrentPrice()
                            // Posted so layout finishes before the visible positions are read; the
                            // watch then covers exactly the rows on screen.
                            mViewBinding.recyclerView.post {
                                val layoutManager =
                                    mViewBinding.recyclerView?.layoutManager as? LinearLayoutManager
                                layoutManager?.let {
                                    val start = it.findFirstVisibleItemPosition()
                                    val end = it.findLastVisibleItemPosition()
                                    onChainUpdate(
                                        start,
                                        end,
                                        GlobalSettingManager.getInstance().seltalixFreq
                                    )
                                }
                            }
                        }

                        if (adapter.items.size() == 0) mViewBinding.stateLayout.showEmpty()
                        else mViewBinding.stateLayout.showContent()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Being offline shows a timeout. Any other error keeps the current rows,
                        // or shows empty if there are none.
                        if (!NetworkUtils.isConnected(mActivity)) mViewBinding.stateLayout.showTimeout()
                        else {
                            if (adapter.items.size() == 0)
                                mViewBinding.stateLayout.showEmpty()
                            else
                                mViewBinding.stateLayout.showContent()
                        }
                    }
                })
        }
    }

    /**
     * Places the row for the underlying price a little above the middle of the list. For example,
     * a height of 800 px and 41 dp equal to 123 px gives an offset of 277. A negative position is
     * clamped to 0, and nothing happens before layout gives a height.
     */
    private fun scrollToCurrentPrice() {
        val price = adapter.underlyingPrice
        val position = adapter.getPositionForPrice(price)
        val target = position.coerceAtLeast(0)
        val layoutHeight = mViewBinding.stateLayout.height
        if (layoutHeight <= 0) return
        val offset = layoutHeight * 0.5f - UIUtil.dpToPx(41f)
        (mViewBinding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(target, offset.toInt())
    }

    /**
     * Hiding stops the watch. Showing reloads when the list is empty, or re-applies the chain over
     * the current visible range.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (!visible) {
            disposable?.dispose()
        } else {
            if (adapter.items.size() == 0)
                loadOptionChain()
            else {
                val recyclerView = mViewBinding.recyclerView
                val layoutManager =
                    if (recyclerView.layoutManager is LinearLayoutManager)
                        recyclerView.layoutManager as LinearLayoutManager
                    else null
                layoutManager?.let {
                    val start = layoutManager.findFirstVisibleItemPosition()
                    val end = layoutManager.findLastVisibleItemPosition()
                    applyChain(start, end)
                }
            }
        }
    }

    /**
     * Only stores the mode; callers such as the optionChainLen observer must reload afterwards.
     */
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    companion object {
        /**
         * showCall maps to option type 1 and otherwise to 2; the other flags are passed through
         * unchanged.
         */
        fun newFragment(
            showCall: Boolean,
            isActivityMode: Boolean,
            fromTrade: Int
        ): OptionChainListFragment {
            val fragment = OptionChainListFragment()
            val bundle = Bundle()
            bundle.putInt("key_option_type", if (showCall) 1 else 2)
            bundle.putBoolean("KEY_MODE_ACTIVITY", isActivityMode)
            bundle.putInt("from_trade", fromTrade)
            fragment.arguments = bundle
            return fragment
        }
    }
}

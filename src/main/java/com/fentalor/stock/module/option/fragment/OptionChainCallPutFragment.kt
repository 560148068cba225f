/*
 * Shows either the call or the put side of an option chain as rows under a horizontally linked
 * header, taking its inputs from a shared data-source view model. Changes to the quote, maturity
 * date and chain length each run loadOptionChain. It requests a one-shot snapshot, fills the
 * adapter and scrolls the strike nearest the current price to mid-screen. After layout,
 * onChainUpdate opens a push stream for the visible rows; its single stored subscription is
 * disposed whenever a new request starts or the fragment is hidden. A stored page count of 0
 * selects full mode, and any other count selects paged mode with that many rows.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainCallPutBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionDecoration
import com.fentalor.stock.module.option.adapter.OptionChainAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.OptionChainStream
import option.OptionChainDataSource
import callback.ScrollCallback
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.fentalor.stock.utils.DensityUtils
import util.NetworkUtils
import app.util2.SharedPrefsHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import com.trello.rxlifecycle4.android.FragmentEvent

class OptionChainCallPutFragment :
    BaseChainFragment<FragmentOptionChainCallPutBinding>() {

    /**
     * Defaults to 1 when arguments are missing; newInstance writes 1 for calls and 2 for puts, and
     * both loaders take value.call only for 1, value.put otherwise.
     */
    private val optionType by lazy {
        arguments?.getInt("key_option_type") ?: 1
    }

    /**
     * Defaults to true, which selects the activity-scoped view model below.
     */
    private val modeActivity by lazy {
        arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true
    }

    private val fromTrade by lazy { arguments?.getInt("from_trade") ?: 0 }

    /**
     * In fragment mode this fragment must sit two levels under the owner of StockDetailViewModel,
     * because a null grandparent fails the cast to ViewModelStoreOwner.
     */
    private val viewModel: OptionChainDataSource by lazy {
        if (modeActivity) ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionChainDataSource else ViewModelProvider(
            parentFragment?.parentFragment as ViewModelStoreOwner
        ).get(
            StockDetailViewModel::class.java
        ) as OptionChainDataSource
    }

    /**
     * Holds only the watch-stream subscription captured in onSubscribe; the one-shot snapshot
     * request in loadOptionChain is never stored here.
     */
    private var disposable: Disposable? = null

    private val adapter by lazy {
        OptionChainAdapter(mViewBinding.recyclerView)
    }

    /**
     * Rows per page in paged mode, read from prefs in getBundleData and replaced by every
     * optionChainLen value.
     */
    private var pageCount = 0

    // 2 为分页模式，0 为全量模式
    private var pageMode = 2

    override fun getBundleData() {
        super.getBundleData()
        SharedPrefsHolder.getPrefs().getInt("key_option_chain_page_count", 0).let {
            pageCount = it
        }
        // For example, a stored count of 0 gives full mode 0, while 30 gives paged mode 2
        // requesting 30 rows.
        pageMode = if (pageCount == 0) 0 else 2
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The decoration is a fragment-level lazy, so it is detached here and the same instance is
        // added again in the next onViewCreated.
        mViewBinding.recyclerView?.apply {
            setLayoutManager(null)
            itemAnimator = null
            removeItemDecoration(decoration)
        }
        viewModel.optionChainLen.removeObserver(optionChainLenObserver)
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        adapter.setDisplayMode(optionType)
        mViewBinding.stateLayout.emptyTextView.text = ResUtils.getString(R.string.empty_default)

        with((mViewBinding.recyclerView)) {
            itemAnimator = null
            setAdapter(this@OptionChainCallPutFragment.adapter)
            setLayoutManager(LinearLayoutManager(mActivity))
            addItemDecoration(decoration)
            scrollView = mViewBinding.hvsTitleScrollView
            // Each change of the visible range passes its first and last positions to the base
            // fragment's applyChain.
            addOnScrollListener(object : OnScrollListenerWrap() {
                override fun onVisibleItemsChanged(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
                    applyChain(firstVisibleItemPosition, lastVisibleItemPosition)
                }
            })
            // The callback receives the clicked row position; if Stock.newStock returns null, no
            // detail screen opens.
            setOnClickCallBack {
                val optionChainData = this@OptionChainCallPutFragment.adapter.getItems()[it]
                val stock =
                    Stock.newStock(optionChainData.market, optionChainData.code, optionChainData.name)
                stock?.let { _stock ->
                    StockDetailActivity.startActivity(mActivity, _stock)
                }
            }
        }

        // A touch on the header stops the other row scrolls, its scrollX is copied to the rows,
        // and touch end lets the rows finish their scroll.
        mViewBinding.hvsTitleScrollView.setScrollCallBack(object : ScrollCallback {
            override fun onTouchDown(view: LinkHorizontalScrollView) {
                mViewBinding.recyclerView.stopOtherScrolls(view)
            }

            override fun onScroll(
                view: LinkHorizontalScrollView,
                scrollX: Int,
            ) {
                mViewBinding.recyclerView.syncScroll(view, scrollX)
            }

            override fun onTouchEnd() {
                mViewBinding.recyclerView.onScrollEnd()
            }
        })

        mViewBinding.stateLayout.setOnReloadListener {
            loadOptionChain()
        }

        // All three observers follow the view lifecycle, and any of them can start a reload.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner, ::onMaturityDateChanged)

        viewModel.optionChainLen.observe(viewLifecycleOwner, optionChainLenObserver)

        viewModel.optionRelatedQuote.observe(viewLifecycleOwner,::onQuoteChanged)

    }

    companion object {
        fun newInstance(isCall: Boolean, modeActivity: Boolean, fromTrade: Int): OptionChainCallPutFragment {

            return OptionChainCallPutFragment().also {
                it.arguments = Bundle().apply {
                    putInt("key_option_type", if (isCall) 1 else 2)
                    putBoolean("KEY_MODE_ACTIVITY", modeActivity)
                    putInt("from_trade", fromTrade)
                }
            }
        }
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            // An empty list means nothing is loaded yet, or loadOptionChain cleared it while
            // hidden, so a full load runs; otherwise streaming restarts for the rows already on
            // screen.
            if (adapter.getItems().size() == 0) {
                loadOptionChain()
            } else {
                val layoutManager =
                    mViewBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return
                applyChain(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
                )
            }
        } else {
            // Hiding stops pushed updates, and the next visible call starts them again.
            disposable?.dispose()
        }
    }

    /**
     * A length of 0 switches to full mode, and any other value becomes the page count; either way
     * the chain is reloaded.
     */
    private val optionChainLenObserver = Observer<Int> {
        pageCount = it
        pageMode = if (pageCount == 0) 0 else 2
        loadOptionChain()
    }

    /**
     * Opens a push stream for the rows between first and last, but only after the stock and
     * maturity date are known and while the fragment is showing.
     */
    override fun onChainUpdate(first: Int, last: Int, frequency: Int?) {
        val secuID = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value?.toLong() ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.getItems()
        val firstPosition = first
        val lastPosition = last
        // With 20 items, a range of 3..12 passes; a range where last equals first, or any position
        // out of range, returns without watching.
        if (firstPosition < 0 || firstPosition >= items.size() || lastPosition >= items.size() || lastPosition <= firstPosition) {
            return
        }

        // Paged mode centres the stream on the current price, while full mode keys it on the
        // strike of the first visible row.
        var groupKey = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        if (pageMode != 2) {
            groupKey = items[first]?.strikePrice ?: 0.0
        }

        // For example, in full mode rows 3..12 give a count of 10, while paged mode always asks
        // for pageCount.
        val count =
            if (pageMode == 2) pageCount else lastPosition - first + 1

        if (!TextUtils.isEmpty(secuID.id) && maturityDate != 0L && isShowing) {
            // Disposing first keeps a single watch stream alive when the visible range changes
            // quickly.
            disposable?.dispose()
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(
                    QuoteManager.buildOptionChainStream(
                        secuID,
                        maturityDate,
                        groupKey,
                        count,
                        pageMode,
                        maturityPeriodType
                    ), GlobalSettingManager.getInstance().rankFreq, frequency ?: 0
                )
                .filter(DataSourcePredicate)
                .filter(SuccessPredicate)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<OptionChainStream>() {
                    // The subscription is kept so that hiding or the next load can cancel it.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    // Only pushes that pass both filters arrive here; the call or put rows, chosen
                    // by optionType, go into the adapter's list.
                    override fun onNext(value: OptionChainStream) {
                        super.onNext(value)
                        adapter.getItems().let {
                            it.addAll(if (optionType == 1) value.call else value.put)
                        }
                    }
                })
        }
    }

    /**
     * These stateless singletons drop pushes that are not data-source updates or not successful.
     */
    private object DataSourcePredicate : Predicate<OptionChainStream> {
        override fun test(t: OptionChainStream): Boolean = t.isDataSource
    }

    private object SuccessPredicate : Predicate<OptionChainStream> {
        override fun test(t: OptionChainStream): Boolean = t.isSuccessed
    }

    /**
     * Fetches a one-shot snapshot, and returns early until a quote with a current price, the stock
     * and the maturity date are all present.
     */
    private fun loadOptionChain() {
        val quoteInfo = viewModel.optionRelatedQuote.value ?: return
        val currentPrice = quoteInfo.quote_data?.now ?: return
        val secuID = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value?.toLong() ?: return
        val groupKey: Double
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.getItems()
        // While added but not showing, the list is emptied so that the next onVisibleChange
        // reloads instead of streaming stale rows.
        if (isAdded && !isShowing && maturityDate != 0L) {
            items.clear()
        }
        if (pageMode == 2) {
            groupKey = currentPrice
        } else {
            groupKey = 0.0
        }
        // This guard runs after the possible clear, so an empty id or a zero maturity date can
        // leave the list empty.
        if (TextUtils.isEmpty(secuID.id) || maturityDate == 0L) return
        disposable?.dispose()
        // Setting chainEnabled here makes the success handler scroll to the centre strike.
        chainEnabled = true
        mViewBinding.stateLayout.showLoading()
        // The request is bound to the fragment's PAUSE event, so a pause drops the pending result.
        QuoteModelHelper.getQuoteManager()
            .requestStream(
                QuoteManager.buildOptionChainStream(
                    secuID,
                    maturityDate,
                    groupKey,
                    pageCount,
                    pageMode,
                    maturityPeriodType
                )
            )
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SuccessObserver<OptionChainStream>() {
                override fun onSuccess(value: OptionChainStream) {
                    super.onSuccess(value)
                    value.let {
                        // The rows are replaced only when both sides exist with equal lengths;
                        // otherwise the previous rows stay and the state below reflects them.
                        if (it.call != null && it.put != null && it.call.size == it.put.size) {
                            adapter.getItems().clear()
                            adapter.getItems().addAll(if (optionType == 1) value.call else value.put)

                            if (chainEnabled) {
                                scrollToCenter()
                            }

                            // Posting waits for the new rows to be laid out, so the first and last
                            // visible positions match the fresh data when streaming starts.
                            mViewBinding.recyclerView.post {
                                val layoutManager =
                                    mViewBinding.recyclerView.layoutManager as? LinearLayoutManager
                                        ?: return@post
                                onChainUpdate(
                                    layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition(),
                                    GlobalSettingManager.getInstance().rankFreq
                                )
                            }
                        }
                    }

                    // If the list is still empty after a response, the empty state shows;
                    // otherwise the header gets a scheduled fling and the content shows.
                    if (adapter.getItems().size() == 0) {
                        mViewBinding.stateLayout.showEmpty()
                    } else {
                        mViewBinding.hvsTitleScrollView?.scheduleFling()
                        mViewBinding.stateLayout.showContent()
                    }
                }

                // Without a connection a timeout state shows; with one, rows that are already
                // loaded stay visible.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!NetworkUtils.isConnected(mActivity)) {
                        mViewBinding.stateLayout.showTimeout()
                    } else {
                        if (adapter.getItems().size() == 0) {
                            mViewBinding.stateLayout.showEmpty()
                        } else {
                            mViewBinding.stateLayout.showContent()
                        }
                    }
                }
            })

    }

    /**
     * 滚动到行权价最接近当前价的位置
     */
    private fun scrollToCenter() {
        // A negative index from findStrikeIndex is clamped to 0, which puts the first row in place
        // instead.
        val index = adapter.findStrikeIndex(adapter.getCurrentPrice()).coerceAtLeast(0)
        // 理论上最接近当前价的index 是在 屏幕中间
        val height = mViewBinding.stateLayout?.height ?: return
        // A height of 0 means the layout has not run yet, so no scroll happens.
        if (height <= 0) return
        // For example, a 1200 px height on a 3x-density screen gives 600 − 123 = 477 px from the
        // top for the centre row.
        val offset = height * 0.5f - DensityUtils.dpToPx(41f)
        (mViewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            index,
            offset.toInt()
        )
    }

    /**
     * It draws from the adapter's own item list, so it sees every change made to that list.
     */
    private val decoration by lazy {
        OptionDecoration(adapter.getItems())
    }

    private fun onQuoteChanged(quoteInfo: QuoteInfo?) {
        // The first non-null quote starts the initial load, since loadOptionChain waits for a
        // quote.
        if (decoration.quoteInfo == null && quoteInfo != null) {
            loadOptionChain()
        } else {
            // 非紧凑模式下现价变化时刷新装饰
            if (!decoration.compact) {
                if (decoration.quoteInfo?.quote_data?.now != quoteInfo?.quote_data?.now) {
                    mViewBinding.recyclerView?.invalidateItemDecorations()
                }
            }
        }
        // The new quote is stored after the comparison above, so the next call compares against
        // this price; a null quote sets the adapter price to 0.0.
        decoration.quoteInfo = quoteInfo
        adapter.setCurrentPrice(quoteInfo?.quote_data?.now ?: 0.0)
    }

    /**
     * The argument is not used; loadOptionChain reads the maturity date from the LiveData itself.
     */
    private fun onMaturityDateChanged(maturityDate: Long?) {
        loadOptionChain()
    }
}

/*
 * Shows an option chain as a T-shaped list in which each row pairs a call and a put taken from the
 * same index of a server response. Stock, quote, maturity date and period come from a shared view
 * model, scoped to the activity or to this fragment's grandparent. requestOptionChain fetches a
 * one-off snapshot and fills the list, then loadRange watches the visible rows for repeated
 * updates. streamDisposable tracks the snapshot and pageDisposable tracks the watch; each new
 * request cancels the previous one, and hiding the fragment cancels both. chainMode and pageCount
 * come from preferences in getBundleData and later from optionChainLen, and they choose between
 * normal paging and whole-chain mode.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.FragmentOptionChainBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionAllDecoration
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.adapter.OptionTChainAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream
import app.optionchain.OptionTChain
import app.util2.SharedPrefsHolder
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import option.OptionChainDataSource
import io.reactivex.rxjava3.disposables.Disposable

class OptionChainTFragment : BaseBindFragment<FragmentOptionChainBinding>() {
    /**
     * With no arguments this is true, so the view model is then taken from the activity.
     */
    private val activityMode by lazy { arguments?.getBoolean(KEY_MODE_ACTIVITY) ?: true }
    private val fromTrading by lazy { arguments?.getInt("from_trade") ?: 0 }
    /**
     * Both branches cast the result to OptionChainDataSource. In fragment mode this fragment must
     * sit two levels below a fragment that owns the StockDetailViewModel.
     */
    private val viewModel by lazy {
        if (activityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionChainDataSource
        } else {
            val parentFragment = parentFragment?.parentFragment
            ViewModelProvider(parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionChainDataSource
        }
    }
    /**
     * The decoration is built on the adapter's own item list, so it sees every insert and replace
     * without being told. Reading it also creates the adapter.
     */
    private val decoration by lazy { OptionAllDecoration(adapter.items) }
    private val layoutManager by lazy { LinearLayoutManager(mActivity) }
    /**
     * The first listener opens the detail screen for the call side of a row and the second for the
     * put side. Positions outside the list are ignored, and nothing opens when newStock returns
     * null.
     */
    private val adapter by lazy {
        OptionTChainAdapter(mActivity).apply {
            setClickListeners(
                { position: Int ->
                    if (position >= 0 && position < items.size()) {
                        val data = items[position].call
                        Stock.newStock(data.market, data.code)?.let { stock ->
                            StockDetailActivity.startActivity(this@OptionChainTFragment.mActivity, stock)
                        }
                    }
                },
                { position: Int ->
                    if (position >= 0 && position < items.size()) {
                        val data = items[position].put
                        Stock.newStock(data.market, data.code)?.let { stock ->
                            StockDetailActivity.startActivity(this@OptionChainTFragment.mActivity, stock)
                        }
                    }
                }
            )
        }
    }
    /**
     * Holds the repeating watch started by loadRange, while streamDisposable holds the one-off
     * snapshot from requestOptionChain.
     */
    var pageDisposable: Disposable? = null
    var streamDisposable: Disposable? = null

    /**
     * 0：普通模式
     * 2：整条连
     */
    var chainMode = 0
    /**
     * A value of 0 goes with normal mode. A non-zero value is the fixed row count requested in
     * whole-chain mode.
     */
    private var pageCount = 0

    /**
     * With clear set, this shows the loading state, replaces the list on success and scrolls to
     * the at-the-money row. Without it, new rows are appended.
     */
    private fun requestOptionChain(clear: Boolean) {
        val quotes = viewModel.optionRelatedQuote.value ?: return
        val quote = quotes.quote_data ?: return

        //当前标的物价格
        val underlyingPrice = quote.now

        val optionStock = viewModel.optionRelatedStock.value ?: return

        val timestamp = viewModel.maturityDateLiveData.value

        val period = viewModel.maturityPeriodTypeLiveData.value ?: 0

        // Whole-chain mode centres the request on the underlying price, while normal mode sends
        // 0.0.
        val exercisePrice = if (chainMode == 2) underlyingPrice else 0.0

        if (timestamp == null) {
            mViewBinding.optionTState.showContent()
            return
        }

        // While the fragment is not showing, no request is made.
        if (TextUtils.isEmpty(optionStock.id) || timestamp == 0L || !isShowing) {
            mViewBinding.optionTState.showContent()
            return
        }

        if (clear) mViewBinding.optionTState.showLoading()

        // Both subscriptions are cancelled first so that a late reply from an older request cannot
        // write into the list.
        dispose()
        disposePageRequest()
        val chainStream = QuoteManager.buildOptionChainStream(
            optionStock,
            timestamp,
            exercisePrice,
            pageCount,
            chainMode,
            period
        )

        // Only successful data-source emissions get through. They are handled on the main thread
        // because they change the adapter and views.
        QuoteModelHelper.getQuoteManager().requestStream(chainStream)
            .filter { chainStream -> chainStream.isDataSource() }
            .filter { chainStream -> chainStream.isSuccessed() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SuccessObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    streamDisposable = d
                }

                override fun onSuccess(chainStream: OptionChainStream) {
                    super.onSuccess(chainStream)

                    // Old rows are cleared only once new data arrives. If the reply is empty, the
                    // list is left empty.
                    if (clear) adapter.items.clear()

                    val calls = chainStream.call
                    val puts = chainStream.put

                    if (calls.isNullOrEmpty() || puts.isNullOrEmpty()) {
                        mViewBinding.optionTState.showEmpty()
                        return
                    }

                    // Calls and puts are paired by index; call rows without a matching put row are
                    // left out.
                    val pairs = calls.take(puts.size).mapIndexed { index: Int, optionChainData: OptionChainData ->
                        OptionTChain(
                            optionChainData, puts[index], optionChainData.strikePrice
                        )
                    }

                    if (pairs.isEmpty()) {
                        mViewBinding.optionTState.showEmpty()
                        return
                    }

                    adapter.items.addAll(pairs)
                    // The total is checked after adding, so rows already present when clear is
                    // false still count toward showing content.
                    if (adapter.items.size() == 0) {
                        mViewBinding.optionTState.showEmpty()
                    } else {
                        mViewBinding.optionTState.showContent()
                    }


                    //第一次需要滚动到atm位置
                    if (clear) scrollToAtm()


                    //加载可视区域的数据
                    mViewBinding.recyclerView.post {
                        // Posted so layout has placed the new rows before the visible positions
                        // are read. The watch then starts with rankFreq passed as its type as well
                        // as its frequency.
                        val lm = mViewBinding.recyclerView.layoutManager
                        if (lm is LinearLayoutManager) {
                            loadRange(
                                lm.findFirstVisibleItemPosition(),
                                lm.findLastVisibleItemPosition(),
                                GlobalSettingManager.getInstance().rankFreq
                            )
                        }
                    }
                }
            })
    }

    /**
     * Finds the row matching the underlying price, using 0.0 when there is no quote, and places it
     * near the middle of the view. For example, with a view 1000 px high and 46 dp equal to 138
     * px, the row sits 362 px from the top.
     */
    private fun scrollToAtm() {
        val quote = viewModel.optionRelatedQuote.value?.quote_data
        val underlyingPrice = quote?.now ?: 0.0

        // never scroll to a negative position
        val position = adapter.findPosition(underlyingPrice).coerceAtLeast(0)
        val height = mViewBinding.optionTState.height
        // Before layout the height is 0, so no scroll happens.
        if (height <= 0) {
            return
        }
        val indicatorY = height * .5f - DensityUtils.dp2px(46f)
        val offset = indicatorY.toInt()
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Watches only the rows from first to last. With 20 items, first 5 and last 12 is accepted,
     * but a single-row range where last equals first is rejected.
     */
    fun loadRange(first: Int, last: Int, type: Int = 0) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val timestamp = viewModel.maturityDateLiveData.value ?: return

        val period = viewModel.maturityPeriodTypeLiveData.value ?: 0

        val items = adapter.items
        if (first < 0 || first >= items.size() || last >= items.size() || last <= first) {
            return
        }

        val quote = viewModel.optionRelatedQuote.value?.quote_data
        val underlyingPrice = quote?.now ?: 0.0

        //交易价格
        val tradePrice =
            if (chainMode == 2) underlyingPrice else (items[first]?.strikePrice ?: 0.0)

        // This local value shadows the field. In normal mode it is the visible count, for example
        // rows 5 to 12 give 8.
        val pageCount =
            if (chainMode == 2) pageCount else (last - first + 1)

        if (TextUtils.isEmpty(stock.id) || timestamp == 0L || !isShowing) {
            return
        }

        // Only the previous watch is cancelled here; the snapshot subscription is left running.
        disposePageRequest()
        val chainStream = QuoteManager.buildOptionChainStream(
            stock,
            timestamp,
            tradePrice,
            pageCount,
            chainMode,
            period
        )

        // The watch can emit many times, so each update is handled in onNext rather than as a
        // single success.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(chainStream, GlobalSettingManager.getInstance().rankFreq, type)
            .filter { chainStream: OptionChainStream -> chainStream.isDataSource }
            .filter { chainStream: OptionChainStream -> chainStream.isSuccessed }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    pageDisposable = d
                }

                override fun onNext(chainStream: OptionChainStream) {
                    super.onNext(chainStream)


                    val calls = chainStream.call
                    val puts = chainStream.put

                    if (calls.isNullOrEmpty() || puts.isNullOrEmpty()) {
                        return
                    }

                    val pairs = calls.take(puts.size).mapIndexed { index: Int, optionChainData: OptionChainData ->
                        OptionTChain(
                            optionChainData, puts[index], optionChainData.strikePrice
                        )
                    }

                    if (pairs.isEmpty()) {
                        return
                    }

                    // Whole-chain mode replaces the whole list on every update, while normal mode
                    // appends the pairs to the existing rows.
                    if (chainMode == 2) {
                        items.replaceAll(pairs)
                    } else {
                        items.addAll(pairs)
                    }

                }
            })
    }

    /**
     * Cancels only the snapshot subscription; disposePageRequest handles the watch.
     */
    fun dispose() {
        if (streamDisposable != null && !streamDisposable!!.isDisposed) {
            streamDisposable!!.dispose()
        }
    }

    private fun disposePageRequest() {
        pageDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Restores the saved row count, and a non-zero count switches to whole-chain mode before any
     * request is made.
     */
    override fun getBundleData() {
        super.getBundleData()
        pageCount = SharedPrefsHolder.getPrefs().getInt("key_option_chain_page_count", 0)
        chainMode = if (pageCount != 0) 2 else 0
    }

    /**
     * On showing, a full reload happens only when the list is empty; otherwise rows are appended.
     * On hiding, both subscriptions stop.
     */
    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)

        if (isVisibleToUser) {
            requestOptionChain(adapter.items.size() == 0)
        } else {
            dispose()
            disposePageRequest()
        }
    }

    /**
     * The layout manager, decoration and adapter are lazy fields that outlive the view. Detaching
     * them here lets onViewCreated attach the same objects to a new view.
     */
    override fun onDestroyView() {
        mViewBinding?.recyclerView?.apply {
            layoutManager = null
            itemAnimator = null
            removeItemDecoration(decoration)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.addItemDecoration(decoration)
        // Keeps up to 10 recycled views for view type 0.
        mViewBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10)
        mViewBinding.recyclerView.adapter = adapter
        // Scrolling restarts the watch for the new visible range, using the default type 0.
        mViewBinding.recyclerView.addOnScrollListener(object : OnScrollListenerWrap() {
            override fun onVisibleItemsChanged(firstCompletelyVisibleItemPosition: Int, lastCompletelyVisibleItemPosition: Int) {
                loadRange(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition)
            }
        })


        // Every maturity change triggers a full reload.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) { timestamp ->
            requestOptionChain(true)
        }

        // A count of 0 returns to normal mode, and any other count sets whole-chain mode with that
        // row count, followed by a full reload.
        viewModel.optionChainLen.observe(viewLifecycleOwner) { count ->
            pageCount = count
            chainMode = if (count == 0) 0 else 2
            requestOptionChain(true)
        }

        // The price is handed to the adapter first so that rows bound during the steps below use
        // it.
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) { info ->
            //当前标的物价格
            val underlyingPrice = info?.quote_data?.now ?: 0.0

            adapter.underlyingPrice = underlyingPrice

            // The first non-null quote triggers a full reload, which needs this quote to be set in
            // the view model. Later quotes only refresh the decoration and the visible rows.
            if (decoration.getQuoteInfo() == null && info != null) {
                requestOptionChain(true)
                decoration.setQuoteInfo(info)
            } else {
                decoration.setQuoteInfo(info)

                //刷新可见区域的价格
                mViewBinding.recyclerView.invalidateItemDecorations()
                val firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // NO_POSITION is returned when no row is laid out, and then nothing is rebound.
                if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
                    // The price is passed as a payload so that only the visible rows rebind.
                    adapter.notifyItemRangeChanged(
                        firstCompletelyVisiblePosition,
                        lastCompletelyVisiblePosition - firstCompletelyVisiblePosition + 1,
                        info?.quote_data?.now ?: 0.0
                    )
                }
            }
        }
    }

    companion object {
        val KEY_MODE_ACTIVITY = "KEY_MODE_ACTIVITY"

        /**
         * The activity flag picks where the view model comes from. The from value is stored under
         * "from_trade".
         */
        fun newInstance(
            activity: Boolean,
            from: Int
        ): OptionChainTFragment {
            val fragment = OptionChainTFragment()
            val args = Bundle()
            args.putBoolean(KEY_MODE_ACTIVITY, activity)
            args.putInt("from_trade", from)
            fragment.setArguments(args)
            return fragment
        }
    }
}

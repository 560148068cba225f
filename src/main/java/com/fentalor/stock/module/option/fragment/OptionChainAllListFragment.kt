/*
 * Shows an option chain list where each row pairs a call and a put at the same index, for the
 * stock and maturity date held in a shared data source. A change to the maturity date, the row
 * count or the underlying quote triggers requestOptionChain. It fetches one snapshot, fills the
 * adapter and can scroll near the current price. After each snapshot, and whenever the visible
 * rows change, fetchRange starts a watch stream whose updates replace or append rows depending on
 * pageMode. Each new request disposes the previous subscription, and hiding the fragment disposes
 * both.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.optionchain.OptionTChain
import app.setting.GlobalSettingManager
import app.util2.SharedPrefsHolder
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainListBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionAllDecoration
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.adapter.OptionChainAllListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.OptionChainStream
import option.OptionChainDataSource
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class OptionChainAllListFragment : BaseBindFragment<FragmentOptionChainListBinding>() {
    /**
     * Set from the row count wherever that count changes: 0 when the count is zero, 2 otherwise.
     * It decides whether requests are anchored on the underlying price and whether watch updates
     * replace or append rows.
     */
    var pageMode = 0 // 0 自动 2 固定条数
        private set
    /**
     * Sent as the request size; loaded from shared preferences in getBundleData and overwritten by
     * optionChainLen. It is 0 whenever pageMode is 0.
     */
    private var pageCount = 0 // 条数
    /**
     * Falls back to true only when the fragment has no arguments; with arguments but no such key,
     * Bundle.getBoolean yields false.
     */
    private val isActivityMode by lazy { arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true }
    var quoteDisposable: Disposable? = null
    var streamDisposable: Disposable? = null

    /**
     * In activity mode the source is the activity's OptionChainViewModel; otherwise it is the
     * StockDetailViewModel of the grandparent fragment. That mode therefore requires this fragment
     * to be nested two levels deep, or the cast throws.
     */
    private val viewModel: OptionChainDataSource by lazy {
        if (isActivityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(
                OptionChainViewModel::class.java
            ) as OptionChainDataSource
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(
                StockDetailViewModel::class.java
            ) as OptionChainDataSource
        }
    }

    private val fromTrade: Int by lazy {
        arguments?.getInt("from_trade") ?: 0
    }

    /**
     * Reads the adapter's own item list, so it sees rows as they are added or replaced.
     */
    private val decoration: OptionAllDecoration by lazy {
        OptionAllDecoration(adapter.items)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(mActivity)
    }
    /**
     * Both handlers check that the position is in range, then open the detail screen for that
     * row's call (first handler) or put (second). Out-of-range positions and a null Stock do
     * nothing.
     */
    private val adapter: OptionChainAllListAdapter by lazy {
        OptionChainAllListAdapter().apply {
            setClickListeners(
                {
                    if (it >= 0 && it < this.items.size()) {
                        val itemData = this.items[it].call
                        val stock = Stock.newStock(itemData.market, itemData.code)
                        if (stock != null) {
                            StockDetailActivity.startActivity(mActivity, stock)
                        }
                    }
                },
                {
                    if (it >= 0 && it < this.items.size()) {
                        val itemData = this.items[it].put
                        val stock = Stock.newStock(itemData.market, itemData.code)
                        if (stock != null) {
                            StockDetailActivity.startActivity(mActivity, stock)
                        }
                    }
                }
            )


        }
    }

    /**
     * Positions the row returned for the underlying price at an offset of 30% of the list height
     * minus 46dp and 100dp. For example, with a height of 2000 px and those margins at 138 and 300
     * px, the offset is 600 − 438 = 162 px.
     */
    private fun scrollToNowPrice() {
        val quoteData = viewModel.optionRelatedQuote.value?.quote_data
        val target = adapter.getPositionForPrice(quoteData?.now ?: 0.0)
        // Any negative position is clamped to the first row.
        val offset = target.coerceAtLeast(0)
        val recycleHeight = mViewBinding.stateLayout.height
        val needScrollTop = recycleHeight * 0.3f - DensityUtils.dp2px(46f) - DensityUtils.dp2px(100f)
        // Before layout the height is 0, so no scroll is attempted.
        if (recycleHeight > 0) {
            layoutManager.scrollToPositionWithOffset(offset, needScrollTop.toInt())
        }
    }

    /**
     * Cancels the watch subscription started by fetchRange, if still active.
     */
    private fun disposeQuote() {
        if (quoteDisposable != null && !quoteDisposable!!.isDisposed) {
            quoteDisposable!!.dispose()
        }
    }

    /**
     * Cancels the snapshot subscription started by requestOptionChain, if still active.
     */
    fun dispose() {
        if (streamDisposable != null && !streamDisposable!!.isDisposed) {
            streamDisposable!!.dispose()
        }
    }


    override fun getBundleData() {
        super.getBundleData()
        // A stored 0, or no stored value, yields pageMode 0.
        pageCount = SharedPrefsHolder.prefs.getInt("key_option_chain_page_count", 0)
        pageMode = if (pageCount == 0) 0 else 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These objects are fragment fields that outlive the view, so they are detached here and
        // attached again in onViewCreated.
        mViewBinding.recyclerView.layoutManager = null
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.removeItemDecoration(decoration)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.stateLayout.emptyTextView.text = ResUtils.getString(R.string.empty_default)

        mViewBinding.recyclerView.apply {
            layoutManager = this@OptionChainAllListFragment.layoutManager
            itemAnimator = null

            addItemDecoration(decoration)
            // Keeps up to 10 spare views of view type 0 for reuse while scrolling.
            recycledViewPool.setMaxRecycledViews(0, 10)


            adapter = this@OptionChainAllListFragment.adapter
            addOnScrollListener(object : OnScrollListenerWrap() {

                override fun onVisibleItemsChanged(first: Int, last: Int) {
                    // Restarts the watch stream for exactly the newly visible rows; fetchRange
                    // disposes the previous one.
                    fetchRange(first, last)

                }
            })
        }


        // A new maturity date reloads the whole chain.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner, { requestOptionChain(true) })
        viewModel.optionChainLen.observe(viewLifecycleOwner, {
            // A changed row count switches pageMode and reloads.
            pageCount = it
            pageMode = if (it == 0) 0 else 2
            requestOptionChain(true)
        })
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner, {
            adapter.setUnderlyingPrice(it?.quote_data?.now ?: 0.0)
            // requestOptionChain returns early while there is no quote, so the first non-null
            // quote must trigger a full reload for the list to be centred. Later quotes only
            // redraw the price line and rebind the visible rows.
            if (decoration.getQuoteInfo() == null && it != null) {
                // 第一次进入 重新请求才能居中
                requestOptionChain(true)
                decoration.setQuoteInfo(it)
            } else {
                // 由于实时快照有结果 所以如果有现价线 刷新现价线
                decoration.setQuoteInfo(it)
                mViewBinding.recyclerView.invalidateItemDecorations()
                // 非第一次的时候 只需要更新价格即可
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // -1 means no row is visible. With first 5 and last 12, the 8 visible rows are
                // rebound with the new price as payload.
                if (first != -1) {
                    adapter.notifyItemRangeChanged(
                        first, last - first + 1,
                        it?.quote_data?.now ?: 0.0
                    )
                }
            }


        })


    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // Passes true only when the list is empty, so an existing list is neither cleared nor
            // shown as loading.
            requestOptionChain(adapter.items.size() == 0)
        } else {
            // Hiding stops both streams; they are started again on the next show.
            dispose()
            disposeQuote()
        }
    }

    /**
     * Returns without a request when the quote, stock or maturity date is missing, the stock id is
     * empty or the date is 0. finalFirst decides whether loading is shown, the list cleared and
     * the view scrolled to the price.
     */
    private fun requestOptionChain(
        finalFirst: Boolean,
    ) {
        val gearIndex: Int
        val gearPrice: Double
        val underlyingPrice = viewModel.optionRelatedQuote.value?.quote_data?.now ?: return
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value ?: return
        val period = viewModel.maturityPeriodTypeLiveData.value ?: 0
        // Fixed mode anchors the request on the underlying price with pageCount rows; auto mode
        // sends price 0.0 and count 0.
        gearPrice = if (pageMode == 2) underlyingPrice else 0.0
        gearIndex = pageCount
        if (TextUtils.isEmpty(stock.id) || maturityDate == 0L) return


        if (finalFirst) mViewBinding.stateLayout.showLoading()
        // Both older subscriptions are cancelled first so their late results cannot land in the
        // new list.
        dispose()
        disposeQuote()

        QuoteModelHelper.getQuoteManager().requestStream(
            QuoteManager.buildOptionChainStream(stock, maturityDate, gearPrice, gearIndex, pageMode, period)
        )
            .filter(DataSourceFilter)
            .filter(SuccessFilter)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : SuccessObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so dispose can cancel this request later.
                    streamDisposable = d
                }

                override fun onSuccess(data: OptionChainStream) {
                    super.onSuccess(data)
                    // The list is cleared only when the result arrives, so old rows stay visible
                    // until then.
                    if (finalFirst) adapter.items.clear()
                    val formatList: MutableList<OptionTChain> = arrayListOf()
                    // A missing or empty side shows the empty state. On a full reload the list has
                    // already been cleared at this point.
                    if (data.call.isNullOrEmpty() || data.put.isNullOrEmpty()) {
                        mViewBinding.stateLayout.showEmpty()
                        return
                    }
                    // Calls and puts are paired by index; rows without a partner on the other side
                    // are dropped.
                    data.call.take(data.put.size).mapIndexed { index, it ->
                        formatList.add(OptionTChain(it, data.put[index], it.strikePrice))
                    }
                    if (formatList.isEmpty()) {
                        mViewBinding.stateLayout.showEmpty()
                    } else {
                        adapter.items.addAll(formatList)
                        if (adapter.items.size() == 0) {
                            mViewBinding.stateLayout.showEmpty()
                        } else {
                            mViewBinding.stateLayout.showContent()
                        }


                        // Only full reloads scroll, so a refresh keeps the user's position.
                        if (finalFirst) {
                            scrollToNowPrice()
                        }
                        // Posted so the visible positions are read after the new rows are laid
                        // out; those rows are then watched at the global rankFreq.
                        mViewBinding.recyclerView.post {
                            val manager = mViewBinding.recyclerView?.layoutManager
                            if (manager is LinearLayoutManager) {
                                val first = manager.findFirstVisibleItemPosition()
                                val last = manager.findLastVisibleItemPosition()
                                fetchRange(first, last, GlobalSettingManager.getInstance().rankFreq)
                            }
                        }
                    }
                }
            })
    }

    @JvmOverloads
    fun fetchRange(
        first: Int,
        last: Int,
        freq: Int = 0,
    ) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value ?: return
        val period = viewModel.maturityPeriodTypeLiveData.value ?: 0

        // The range must lie inside the list with last greater than first, so an empty list or a
        // single visible row starts nothing.
        if (first < 0 || first >= adapter.items.size()) return
        if (last >= adapter.items.size() || last <= first) return
        val tempPrice = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        val firstItem = adapter.items[first]?.strikePrice ?: 0.0
        // Auto mode anchors on the first visible row's strike and watches the visible count; for
        // example, first 4 and last 11 watch 8 rows from row 4's strike. Fixed mode anchors on the
        // underlying price with pageCount rows.
        val startStrikePrice = if (pageMode == 2) tempPrice else firstItem

        val count = if (pageMode == 2) pageCount else last - first + 1
        // Nothing is watched while the fragment is not showing.
        if (TextUtils.isEmpty(stock.id) || maturityDate == 0L || !isShowing) return
        // Only one watch stream is kept at a time.
        disposeQuote()
        QuoteModelHelper.getQuoteManager().beginWatchStream(
            QuoteManager.buildOptionChainStream(stock, maturityDate, startStrikePrice, count, pageMode, period),
            GlobalSettingManager.getInstance().rankFreq,
            freq
        )
            .filter(WatchDataSourceFilter)
            .filter(WatchSuccessFilter)
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteDisposable = d
                }


                override fun onNext(o: OptionChainStream) {
                    super.onNext(o)

                    val formatList: MutableList<OptionTChain> = arrayListOf()
                    if (o.call.isNullOrEmpty() || o.put.isNullOrEmpty()) {
                        return
                    }
                    o.call.take(o.put.size).mapIndexed { index, item ->
                        formatList.add(OptionTChain(item, o.put[index], item.strikePrice))

                    }
                    if (formatList.isEmpty()) {
                        return
                    }
                    // In fixed mode each update replaces the whole list; in auto mode the received
                    // rows are appended.
                    if (pageMode == 2) {
                        adapter.items.replaceAll(formatList)
                    } else {
                        adapter.items.addAll(formatList)
                    }
                }
            })
    }


    companion object {
        /**
         * Stores both values under the keys that isActivityMode and fromTrade read back.
         */
        fun newInstance(isActivityMode: Boolean, fromTrade: Int): OptionChainAllListFragment {
            val fragment = OptionChainAllListFragment()
            val args = Bundle()
            args.putBoolean("KEY_MODE_ACTIVITY", isActivityMode)
            args.putInt("from_trade", fromTrade)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows one side of an option chain, call or put, in a RecyclerView and keeps the visible rows
 * live. The chain's inputs come from a shared view model: stock, quote, maturity date and period
 * type. Changes to the maturity date or the first quote call loadOptionChain, which fetches a
 * snapshot with requestStream and fills adapter.chainItems. It may then scroll to the current
 * price, and after layout it starts a live watch of the visible rows with beginWatchStream.
 * Scrolling restarts that watch. optionType and count come from the dropdown and shape both the
 * request and the watch. Each new load or watch first cancels the previous subscription, and
 * hiding the fragment cancels both.
 */
package com.fentalor.stock.module.option.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionCallBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.DetectorResult
import com.fentalor.stock.module.option.OptionDecoration

import com.fentalor.stock.module.option.adapter.OptionAdapter
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.OptionChainStream
import app.setting.GlobalSettingManager
import qnw.SelectedSideSource
import option.OptionChainDataSource
import qnw.CallOptionSource
import qnw.PutOptionSource
import qnw.OptionDataSource
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class OptionChainFragment : BaseBindFragment<FragmentOptionCallBinding>() {

    /**
     * When the argument is absent, the activity-scoped view model is used.
     */
    private val isActivityMode by lazy { arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true }
    private val fromTrade by lazy { arguments?.getInt("from_trade")?:0 }

    /**
     * In activity mode the model is shared with the host activity. Otherwise it comes from the
     * parent's parent fragment, so the fragment must then be nested two levels inside a fragment
     * that owns StockDetailViewModel.
     */
    private val viewModel: OptionChainDataSource by lazy {
        if (isActivityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionChainDataSource
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionChainDataSource
        }
    }
    private val adapter by lazy { OptionAdapter(mActivity, fromTrade) }
    /**
     * Built on the adapter's own chainItems object, so the decoration reads the same rows the
     * adapter shows.
     */
    private val decoration by lazy { OptionDecoration(adapter.chainItems) }
    private val layoutManager by lazy { LinearLayoutManager(mActivity) }

    private val dataSource: OptionDataSource by lazy {
        // When the argument is missing, the call side is used.
        SelectedSideSource(if (arguments?.getBoolean("KEY_OPTION_TYPE") ?: true) CallOptionSource() else PutOptionSource())
    }

    /**
     * Type 2 fetches count rows starting at the current price, and other types start at 0.0. The
     * defaults 2 and 6 match the menu's default item.
     */
    private var optionType = 2
    private var count = 6

    /**
     * Kept separately so a new watch can cancel only the old watch, while a new load cancels both.
     */
    var requestDisposable: Disposable? = null
    var watchDisposable: Disposable? = null

    fun getOptionType(): Int = optionType

    fun setOptionType(value: Int) {
        optionType = value
    }

    fun setCount(value: Int) {
        count = value
    }

    override fun getLayoutId() = R.layout.fragment_option_call
    fun dispose() {
        requestDisposable?.takeIf {  !it.isDisposed }?.dispose()
    }

    private fun disposeWatch(){
        watchDisposable?.takeIf {  !it.isDisposed }?.dispose()
    }

    /**
     * Offers two items of type 2 with counts 6 and 20, and an "all" item with value 0 and type 0.
     * Picking one updates the label, count and type, then reloads with true, which clears the list
     * before the new rows go in.
     */
    private val optionMenu: DetectorResult by lazy {
        val default = DetectorResult.OptionLimitItem(6, "6", 2)
        val list = mutableListOf(
            default,
            DetectorResult.OptionLimitItem(20, "20", 2),
            DetectorResult.OptionLimitItem(0, ResUtils.getString(R.string.all), 0)
        )
        DetectorResult(requireContext(), list, default).apply {
            // Restores the background alpha that showOptionMenu dimmed to 0.8.
            setOnDismissListener {
                DensityUtils.setBackgroundAlpha(mActivity, 1f)
            }
            setCallback { _, item ->
                mViewBinding.optionLimit.text = item.label
                setCount(item.value)
                setOptionType(item.type)
                loadOptionChain(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOptionMenu() {
        optionMenu.showAsDropDown(mViewBinding.optionLimit)
        DensityUtils.setBackgroundAlpha(mActivity, 0.8f)
    }

    /**
     * The lazy layout manager and decoration outlive the view and are attached again in the next
     * onViewCreated. A LayoutManager can be attached to only one RecyclerView at a time, so it is
     * detached from the old one here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mViewBinding.rvOption.layoutManager = null
        mViewBinding.rvOption.removeItemDecoration(decoration)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.optionStrikePrice.text =  dataSource.title
        mViewBinding.optionLimit.setOnClickListener { showOptionMenu() }
        mViewBinding.rvOption.layoutManager = layoutManager
        mViewBinding.rvOption.addItemDecoration(decoration)
        mViewBinding.rvOption.adapter = adapter
        // With no animator, the bulk addAll and replaceAll updates appear at once.
        mViewBinding.rvOption.itemAnimator = null
        // Each change in the visible rows restarts the live watch for just that range, using the
        // default refresh frequency of 0.
        mViewBinding.rvOption.addOnScrollListener(object: OnScrollListenerWrap() {
            override fun onVisibleItemsChanged(start: Int, end: Int) {
                super.onVisibleItemsChanged(start, end)
                watchVisibleRange(start, end)
            }
        })

        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) { loadOptionChain(true) }
        // The first non-null quote, arriving while the decoration holds none, triggers a full
        // load. After that, in non-compact mode only the decorations are redrawn, and only when
        // the now price differs. The new quote is stored last, so the comparison uses the previous
        // value.
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) {
            // 更新最新的
            if (decoration.quoteInfo == null && it != null) {
                loadOptionChain(true)
            } else {
                // 只要小数部分或者整数部分有变化，就要重绘
                if (!decoration.compact) {
                    if (decoration.quoteInfo?.quote_data?.now != it?.quote_data?.now) {
                        mViewBinding.rvOption.invalidateItemDecorations()
                    }
                }
            }
            decoration.quoteInfo = it
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // Clears and scrolls only when the list is still empty. Otherwise fetched rows are
            // appended to what is shown.
            loadOptionChain(adapter.chainItems.size() == 0)
        } else {
            dispose()
            disposeWatch()
        }
    }

    /**
     * Centres the strike nearest the current price. If the index is negative, the list falls back
     * to row 0. Example: a state view 1000px tall, an item height of 120px and 6dp as 18px at
     * density 3 give an offset of 500 - 120 - 18 = 362px. The method returns early before the view
     * has been laid out.
     */
    private fun scrollToCurrentPrice(){
        val quote = viewModel.optionRelatedQuote.value
        var nowPrice: Double = quote?.quote_data?.now ?: 0.0
        val position = adapter.findStrikeIndex(nowPrice).coerceAtLeast(0)

            val h = mViewBinding.optionChainState.height
            if (h <= 0) {
                return
            }

            // 中价格的位置
            val half = h * 0.5f

            // 扣除一个条目的高度和6dp的偏移
            val startOft =
                half - resources.getDimensionPixelSize(R.dimen.option_chain_item_height) - DensityUtils.dp2px(6f)

            layoutManager.scrollToPositionWithOffset(position, startOft.toInt())
    }

    /**
     * A true argument shows the loading state, clears the old rows and scrolls to the price. A
     * false argument appends the rows silently.
     */
    private fun loadOptionChain(isNeedCheckScrollToPrice: Boolean) {
        val quoteInfo = viewModel.optionRelatedQuote.value ?: return
        val quoteData = quoteInfo.quote_data  ?: return
        val nowPrice = quoteData.now
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value?:0
        // With no maturity date there is nothing to request, so the loading state is cleared and
        // the method stops.
        if(maturityDate==null) {
            mViewBinding.optionChainState.showContent()
            return
        }

        // 只有类型2从当前价开始获取，其他类型startPrice为0
        val startPrice = if(optionType!=2) 0.0 else nowPrice
        if (!TextUtils.isEmpty(stock.id) && maturityDate != 0L && isShowing()) {
            if(isNeedCheckScrollToPrice)mViewBinding.optionChainState.showLoading()
            // Cancelling both subscriptions first stops a late result from an older request or
            // watch from mixing into the new list.
            dispose()
            disposeWatch()
                // Only emissions that are data-source results and successful pass through, and
                // they are delivered on the main thread so views can be touched.
                QuoteModelHelper.getQuoteManager().requestStream(QuoteManager.buildOptionChainStream(stock, maturityDate, startPrice, count,optionType,maturityPeriodType))
                    .filter { it.isDataSource }
                    .filter { it.isSuccessed }
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(object : SuccessObserver<OptionChainStream>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            requestDisposable = d
                        }

                        override fun onSuccess(t: OptionChainStream) {
                            super.onSuccess(t)

                            // Compact mode, meaning any type other than 2, also turns off the
                            // redraw in the quote observer.
                            decoration.compact = getOptionType() != 2

                            val chainData = dataSource.toChainData(t)
                            // Clearing happens only on a full load. On a partial load the rows are
                            // added after the existing ones.
                            if (isNeedCheckScrollToPrice) {
                                adapter.chainItems.clear()
                            }
                            if(chainData?.isNotEmpty()==true) adapter.chainItems.addAll(chainData)
                            //数据为空的时候 展示空布局
                            if(adapter.chainItems.size()==0) mViewBinding.optionChainState.showEmpty()
                            else mViewBinding.optionChainState.showContent()
                            if (isNeedCheckScrollToPrice) {
                                scrollToCurrentPrice()
                            }
                            // Posting waits until the RecyclerView has laid out the new rows and
                            // scroll, so the visible positions are current. The post-load watch
                            // uses rankFreq as its refresh frequency.
                            mViewBinding.rvOption.post {
                                val layoutManager = mViewBinding.rvOption.layoutManager as? LinearLayoutManager
                                if(layoutManager!=null){
                                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                                    watchVisibleRange(firstVisiblePosition, lastVisiblePosition, GlobalSettingManager.getInstance().rankFreq)
                                }
                            }
                        }
                    })
        } else {
            mViewBinding.optionChainState.showContent()
        }
    }


    /**
     * Scroll-driven calls leave refreshFreq at 0, while the call after a load passes rankFreq.
     */
    fun watchVisibleRange(start: Int, end: Int, refreshFreq:Int = 0) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val chainItems = adapter.chainItems

        // Skips ranges that start before the list, for example -1 when nothing is visible, or
        // reach past its end. It also skips ranges where end is not greater than start, so a
        // single visible row starts no watch.
        if (start <  0 || start >= chainItems.size() || end >= chainItems.size() || !(end > start) ) return
        val quote = viewModel.optionRelatedQuote.value
        val nowQuoteData = quote?.quote_data
        var nowPrice: Double =nowQuoteData?.now?: 0.0
        // For types other than 2 the watch starts at the strike of the first visible row and
        // covers the visible rows. For example, rows 10 to 19 give 10 steps from the strike at row
        // 10. Type 2 keeps the current price and count.
        if(optionType!= 2){
            nowPrice = chainItems[start]?.strikePrice?:0.0
        }
        val stepCount = if(optionType== 2) count else end - start + 1
        if( !TextUtils.isEmpty(stock.id) && maturityDate != 0L && isShowing()){
            disposeWatch()
                QuoteModelHelper.getQuoteManager().beginWatchStream(
                    QuoteManager.buildOptionChainStream(
                        stock,
                        maturityDate,
                        nowPrice,
                        stepCount,
                        optionType,
                        maturityPeriodType
                    )
                    , GlobalSettingManager.getInstance().rankFreq,refreshFreq)
                    .filter { it.isDataSource }
                    .filter { it.isSuccessed }
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(object : NextObserver<OptionChainStream>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            watchDisposable = d
                        }

                        override fun onNext(t: OptionChainStream) {
                            super.onNext(t)
                            val data = dataSource.toChainData(t)
                            //如果数据为null或者空那么无需做处理
                            if(data==null||data.isEmpty()) return
                            // Type 2 updates replace the whole list, while other types append the
                            // new rows.
                            if(getOptionType() == 2) adapter.chainItems.replaceAll(data)//返回数据直接全部覆盖掉
                            else adapter.chainItems.addAll(data)//返回数据增量更新
                        }
                    })
        }

    }

    companion object

}

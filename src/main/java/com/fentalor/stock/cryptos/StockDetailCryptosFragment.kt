/*
 * Shows the detail page of a single crypto stock, combining a chart, a quote panel, a crosshair
 * info panel and an optional deal panel. The stock comes from the fragment arguments and is placed
 * on the view model in initViewModel. LiveData on that view model then feeds every view. Observers
 * and bus subscriptions are added in onResume and removed in onPause, so each resume starts from a
 * clean set. Scroll position and crosshair state combine into refreshEnabledLiveData, which
 * decides whether pull-to-refresh is allowed.
 */
package com.fentalor.stock.cryptos

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.databinding.FragmentCryptosQuoteBinding
import com.fentalor.stock.databinding.LayoutCryptosDealBinding
import com.fentalor.stock.databinding.LayoutViewCrossCryptoBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.event.ChartsRefreshEvent
import app.model.StockPageModel
import app.event.KLineRefreshEvent
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.trello.rxlifecycle4.android.FragmentEvent
import java.util.LinkedHashMap

class StockDetailCryptosFragment : BaseBindModelFragment<FragmentCryptosQuoteBinding, CryptosDetailViewModel>(),
    IDetailView {

    private val mStockViewModel: StockDetailViewModel by lazy {
        // Uses the parent fragment as the owner when there is one, so this fragment shares one
        // StockDetailViewModel with its host; otherwise the model is scoped to this fragment.
        ViewModelProvider(this.parentFragment ?: this).get(StockDetailViewModel::class.java)
    }

    /**
     * Latest vertical scroll offset, set by scrollListener and read by notifyRefreshEnableChanged.
     */
    private var barOffset: Int = 0
    /**
     * True while a crosshair is shown on the chart; set by crossCallBack.
     */
    private var chartMoving = false

    var crossBinding: LayoutViewCrossCryptoBinding? = null
        private set

    private var dealBinding: LayoutCryptosDealBinding? = null

    override fun initViewModel(): CryptosDetailViewModel {
        super.mViewModel = ViewModelProvider(this).get(CryptosDetailViewModel::class.java)
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        // If the arguments are missing or do not form a stock, a fixed default stock is used.
        val stock = Stock.newStock(market, code) ?: Stock.newStock("cryptoosl", "ZECUSDT")


        super.mViewModel.stock = stock!!
        super.mViewModel.stockLiveData.setValue(stock)
        // The cached temporary data is looked up by the id of the chosen stock, so the stock must
        // be resolved before this line.
        super.mViewModel.tempStock = StockTempStore.getStockTemp(stock.getId())
        // Runs only after stock and stockLiveData are set.
        super.mViewModel.refreshQuoteLevel()
        return super.mViewModel
    }

    private fun initChartView() {
        mViewBinding.stockChartView.attachStock(mViewModel.stock)
        mViewBinding.stockChartView.onRefreshKLine(false)

        mViewBinding.stockChartView.setCrossCallBack(crossCallBack)

        mViewBinding.stockChartView.setOnTimeShareCallback { flag, onLand, i -> }
        // The cross info view is inflated lazily. The binding and its quote observer only exist
        // once inflation happens, so crossBinding stays null until then.
        mViewBinding.cryptosCrossInfoView.setOnInflateListener { _, inflated ->
            crossBinding = LayoutViewCrossCryptoBinding.bind(inflated)
            mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner) {
                crossBinding?.portLayout?.attachStock(it)
            }
        }
    }

    private fun initDealView() {
        mViewBinding.viewStubDeal.setOnInflateListener { _, inflated ->
            dealBinding = LayoutCryptosDealBinding.bind(inflated)
            // Gives the deal layout the same view model, so it reads the same quote data as the
            // rest of the page.
            dealBinding?.root?.viewModel = mViewModel
        }
    }

    private val crossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(data: KLineNode?, crossIndex: Int) {
            // A null node means the crosshair was released. The info panel is hidden and refresh
            // may become allowed again.
            if (data == null) {
                AppLogger.logDebug(TAG, "onCrossKlineMoved:chartMoving=false")
                chartMoving = false
                mViewBinding?.cryptosCrossInfoView?.visibility = View.GONE
            } else {
                AppLogger.logDebug(TAG, "onCrossKlineMoved:chartMoving=true")
                chartMoving = true
                mViewBinding?.cryptosCrossInfoView?.visibility = View.VISIBLE
                crossBinding?.portLayout?.setCrossKlineData(data, crossIndex)
            }
            notifyRefreshEnableChanged()
        }

        override fun onCrossTimeMoved(data: SeltaLixNode?, crossIndex: Int) {
            // Same show and hide logic as for K-line nodes, but for time-share nodes.
            chartMoving = data != null
            if (data == null) {
                mViewBinding?.cryptosCrossInfoView?.visibility = View.GONE
            } else {
                mViewBinding?.cryptosCrossInfoView?.visibility = View.VISIBLE
                crossBinding?.portLayout?.setCrossSeltaLixData(data, crossIndex)

            }
            notifyRefreshEnableChanged()
        }

    }

    private fun notifyRefreshEnableChanged() {
        // Refresh is allowed only when barOffset is not negative and no crosshair is active. For
        // example, a scrollY of 120 with no crosshair gives true, and any active crosshair gives
        // false.
        mViewModel.refreshEnabledLiveData.value = barOffset >= 0 && !chartMoving
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mViewModel.levelLiveData.observe(viewLifecycleOwner, mViewBinding.stockChartView.mLevelObserver)
        // Each level change also reloads quote info, in addition to the chart's own level observer
        // registered just above.
        mViewModel.levelLiveData.observe(viewLifecycleOwner) {
            mViewModel.loadQuoteInfo()
        }
        mViewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)

        SingleManager.getRxBus().toAutoLifecycleObservable(this, KLineRefreshEvent::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe {
                mViewBinding.stockChartView.onRefreshKLine()
            }


    }

    private fun onRefresh() {
        mViewBinding.stockChartView.refreshChartsData()
    }

    private val pageModelObserver = Observer<StockPageModel> {
        updateDealGrade(it)
    }

    private fun updateDealGrade(pageModel: StockPageModel) {
        // Making the deal stub visible inflates it the first time, which runs the listener from
        // initDealView. That is why dealBinding can be read right after.
        if (pageModel.dealGrade) {
            mViewBinding.viewStubDeal.visibility = View.VISIBLE
            val quoteInfoObserver = dealBinding?.root?.quoteInfoObserver
            if (quoteInfoObserver != null) {
                mViewModel.quoteInfoLiveData.observe(
                    viewLifecycleOwner, quoteInfoObserver
                )
            }
        } else {
            mViewBinding.viewStubDeal.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaches the scroll listener while paused; onResume attaches it again.
        mViewBinding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        mViewBinding.stockChartView.onPause()
        // All quote observers are removed here, including those added by the inflate listener and
        // updateDealGrade. onResume has to register each of them again.
        mViewModel!!.quoteInfoLiveData.removeObservers(viewLifecycleOwner)
        mViewModel!!.quoteSourceLiveData.removeObservers(viewLifecycleOwner)
        mViewModel!!.dispose()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.scrollView.setOnScrollChangeListener(scrollListener)
        mViewBinding!!.stockChartView.changeChartView()
        mViewBinding!!.stockChartView.onResume()

        mViewModel!!.fetchData()
        mViewModel!!.quoteInfoLiveData.observe(
            viewLifecycleOwner, mViewBinding!!.stockPankouView.quoteInfoObserver
        )
        mViewModel!!.quoteInfoLiveData.observe(
            viewLifecycleOwner, mViewBinding!!.stockPankouView.stockBasicView.cryptosQuoteInfoObserver
        )
        mViewModel!!.quoteSourceLiveData.observe(
            viewLifecycleOwner, mViewBinding!!.stockChartView.mQuoteInfoObserver
        )
        // Re-adds the cross panel's quote observer, which onPause removed, but only if the panel
        // has already been inflated.
        if (crossBinding != null) {
            mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner) {
                crossBinding?.portLayout?.attachStock(it)
            }
        }
        // This subscription ends at PAUSE, so it is made again on each resume. The
        // KLineRefreshEvent one in onViewCreated uses the default end event.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, ChartsRefreshEvent::class.java, FragmentEvent.PAUSE)
            .observeOn(RxSchedulers.mainThread())
            .subscribe {
                onRefresh()
            }
        // Restores the deal panel's quote observer after a pause, but only when the panel is
        // currently shown.
        if (mViewBinding.viewStubDeal.visibility == View.VISIBLE) {
            val quoteInfoObserver = dealBinding?.root?.quoteInfoObserver
            if(quoteInfoObserver!=null){
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, quoteInfoObserver)
            }
        }


    }

    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        barOffset = scrollY
        notifyRefreshEnableChanged()

        (mActivity as? CryptoDetailActivity)?.getStockTitle()?.scrollListener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }


    override fun getNullableViewModel(): BaseDetailViewModel? {
        return mViewModel
    }

    override fun getQuoteInfo(): QuoteInfo? {
        // Returns the latest quote value, which is null before any quote has arrived.
        if (mViewModel != null && mViewModel!!.quoteInfoLiveData != null) {
            return mViewModel!!.quoteInfoLiveData.value
        }
        return null
    }

    override fun getViewCache(): IDetailView.TabViewCache {
        // Builds a new, empty cache on every call.
        return IDetailView.TabViewCache(LinkedHashMap())
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        initChartView()
        initDealView()
    }

    companion object {
        @JvmStatic
        fun newInstance(market: String, code: String): StockDetailCryptosFragment {
            val args = Bundle()
            args.putString("KEY_MARKET", market)
            args.putString("KEY_CODE", code)
            val fragment = StockDetailCryptosFragment()
            fragment.arguments = args
            return fragment
        }
    }


}

/*
 * Shows one stock's economic history for one broker at a time, as a chart, a holdings list and a
 * live quote header. The launcher puts the stock, a starting broker index and the broker list into
 * the intent, and initBaseView hands them to EconomicDetailViewModel before wiring the views and
 * asking for the first history page. The view model's LiveData drive the screen: quote info fills
 * the header, each history response goes to the chart presenter and the list, and the load state
 * switches the state layout. More pages load when the chart is scrolled near its left edge or the
 * list is pulled up. The arrows switch brokers, and onPause/onResume drop and reissue history
 * requests.
 */
package com.fentalor.stock.module.quote.stockquote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.quote.economic.EconomicHistoryPresenter
import app.quote.model.EconomicItem
import app.quote.calc.BrokerManager
import app.quote.calc.QuoteTextFormatter
import app.resource.ResourceLoader
import util.DateUtils
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEconomicDetailBinding
import com.fentalor.stock.module.quote.stockquote.adapter.EconomicHoldAdapter
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse
import com.fentalor.stock.module.quote.view.PullUpListener
import com.fentalor.stock.module.quote.view.economic.EconomicView
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import java.util.ArrayList
import java.util.Locale

class EconomicDetailActivity : BaseBindActivity<ActivityEconomicDetailBinding>() {

    companion object Launcher {

        @JvmStatic
        fun start(
            context: Context,
            stock: Stock?,
            brokerIndex: Int,
            economicList: ArrayList<EconomicResponse.Economic>
        ) {
            // When stock is null nothing is launched.
            stock?.let {
                val intent = Intent(context, EconomicDetailActivity::class.java)
                // These extra keys must match the ones read back in initBaseView, including the
                // lowercase "key_stock".
                intent.putExtra("key_stock", stock)
                intent.putExtra("KEY_BROKER_INDEX", brokerIndex)
                intent.putParcelableArrayListExtra("KEY_ECONOMIC_LIST", economicList)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Assigned in bindViewModel; the setup steps in initBaseView read it, so binding has to come
     * first.
     */
    lateinit var viewModel: EconomicDetailViewModel
    /**
     * Created in setupChart and used by applyHistoryResponse, so it must exist before the first
     * history value is delivered.
     */
    private lateinit var chartAdapter: EconomicHistoryPresenter
    lateinit var adapter: EconomicHoldAdapter

    @SuppressLint("DefaultLocale")
    override fun initBaseView() {
        super.initBaseView()

        val stock = intent.getParcelableExtra<Stock>("key_stock")
        val brokerIndex = intent.getIntExtra("KEY_BROKER_INDEX", 0)
        val economicList =
            intent.getParcelableArrayListExtra<EconomicResponse.Economic>("KEY_ECONOMIC_LIST")
        // A missing stock closes the screen before anything else is set up. The broker list extra
        // is required, because it is unwrapped with !!.
        if (stock == null) {
            finish()
            return
        }

        bindViewModel(stock, brokerIndex, economicList!!)
        showStockTitle()
        setupClickListeners()
        setupChart()
        setupHoldList()
        // The chart is cleared before a fresh first page (loadMore false) is requested after an
        // error or empty state.
        mViewBinding.economicStateLayout.setOnReloadListener {
            mViewBinding.economicChart.clearData()
            viewModel.loadHistory(false)
        }

        viewModel.loadHistory(false)
    }

    private fun bindViewModel(
        stock: Stock,
        brokerIndex: Int,
        economicList: List<EconomicResponse.Economic>
    ) {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, but bind runs every time initBaseView does.
        viewModel = ViewModelProvider(this)[EconomicDetailViewModel::class.java].apply {
            bind(stock, brokerIndex, economicList)
        }.also { vm ->
            vm.quoteInfoLiveData.observe(this) { quoteInfo ->
                showQuoteInfo(quoteInfo)
            }
            vm.historyLiveData.observe(this) {
                applyHistoryResponse(it)
            }
            vm.loadState.observe(this) {
                handleLoadState(it)
            }
        }
    }

    private fun setupClickListeners() {
        // Draws the broker label and arrow states for the starting index before the arrows can be
        // tapped.
        updateNavigationArrows()
        mViewBinding.arrowPre.setOnClickListener {
            navigatePage(false)
        }
        mViewBinding.arrowNext.setOnClickListener {
            navigatePage(true)
        }
    }

    private fun setupChart() {
        mViewBinding.economicChart.reset()
        chartAdapter = EconomicHistoryPresenter(mViewBinding.economicChart)
        mViewBinding.economicChart.setStock(viewModel.stock)
        mViewBinding.economicChart.setAutoHideCrossLine(true)
        mViewBinding.economicChart.setHardwareAccelerationEnabled(false)
        mViewBinding.economicChart.setTextHeight(UIUtil.dpToPx(20f))
        mViewBinding.economicChart.setOnKLineListener(object :
            EconomicView.OnKLineListener {
            override fun onCrossLineChanged(
                index: Int,
                item: EconomicItem?,
                rangeItem: EconomicItem?,
                timeAdjusted: Boolean
            ) {
                // A null item means the cross line is gone, so the floating detail panel is
                // hidden.
                item ?: run {
                    mViewBinding.economicCross.visibility = View.GONE
                    return
                }
                val layoutParams = mViewBinding.economicCross.layoutParams as ConstraintLayout.LayoutParams
                // Only one horizontal constraint is set and the other is UNSET. With timeAdjusted
                // the panel sits at the chart's end edge; otherwise it sits at the start edge.
                if (timeAdjusted) {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.endToEnd = mViewBinding.economicChart.id
                } else {
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.startToStart = mViewBinding.economicChart.id
                }
                // Reassigning layoutParams makes the changed constraints take effect.
                mViewBinding.economicCross.layoutParams = layoutParams
                mViewBinding.economicCross.visibility = View.VISIBLE
                mViewBinding.economicCross.setCrossData(item)
            }

            // left is compared with 20. For example, left = 15 with hasMore true and load state 1
            // (content) loads an older page. Any other state, such as 0 while a request is
            // running, skips the call so requests don't stack.
            override fun onRangeChanged(startIndex: Int, left: Int, right: Int, changed: Boolean) {
                // 即将滑动到数据头部自动加载数据
                if (left <= 20 && viewModel.historyLiveData.value?.isHasMore == true && viewModel.loadState.value == 1) {
                    viewModel.loadHistory(true)
                }
            }
        })
    }

    private fun setupHoldList() {
        mViewBinding.economicRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = EconomicHoldAdapter(this)
        mViewBinding.economicRecyclerView.adapter = adapter
        mViewBinding.economicRecyclerView.addOnScrollListener(object : PullUpListener() {
            override fun onPullUp() {
                // Uses the same gate as the chart's range callback, so neither trigger fires while
                // the other's request keeps the state off 1.
                if (viewModel.historyLiveData.value?.isHasMore == true && viewModel.loadState.value == 1) {
                    viewModel.loadHistory(true)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_economic_detail
    }

    @SuppressLint("DefaultLocale")
    private fun showStockTitle() {
        mViewBinding.tvStockName.text = viewModel.stock.name
        // With code "00700" and market "hk" the label reads "00700.HK".
        var code = viewModel.stock.code
        var market = viewModel.stock.market
        market = market.uppercase(Locale.getDefault())
        mViewBinding.tvStockCode.text = "$code.$market"
    }

    private fun showQuoteInfo(quoteInfo: QuoteInfo) {
        // The price colour follows the sign of the change, while the change and the rate share the
        // roc colour.
        mViewBinding.tvPrice.text = QuoteTextFormatter.formatNow(quoteInfo)
        mViewBinding.tvPrice.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo))
        mViewBinding.tvRoc.text = QuoteTextFormatter.formatChange(quoteInfo)
        mViewBinding.tvRoc.setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo))
        mViewBinding.tvRocRate.text = QuoteTextFormatter.formatRoc(quoteInfo)
        mViewBinding.tvRocRate.setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo))
    }

    private fun applyHistoryResponse(response: EconomicHistoryResponse?) {
        response ?: return
        // latestTime is read as a yyyyMMddHHmmssSSS value and shown only as its date in the update
        // tip.
        val dateStr = DateUtils.reformatDate(
            viewModel.latestTime.toString(),
            "yyyyMMddHHmmssSSS", "yyyy-MM-dd"
        )
        mViewBinding.economicTime.text =
            String.format(ResUtils.getString(R.string.broker_percent_update_tip), dateStr)

        // 图表数据
        chartAdapter.addData(response)
        // The chart gets only this response, while the list is given the view model's whole
        // historyList.
        adapter.setDataList(viewModel.historyList)
    }

    /**
     * 0 loading, 1 content, 2 network error, 3 empty. Null or any other value leaves the layout
     * unchanged.
     */
    private fun handleLoadState(state: Int?) {
        when (state) {
            0 -> {
                mViewBinding.economicStateLayout.showLoading()
            }

            1 -> {
                mViewBinding.economicStateLayout.showContent()
            }

            2 -> {
                mViewBinding.economicStateLayout.showTimeout()
            }

            3 -> {
                mViewBinding.economicStateLayout.showEmpty()
            }
        }
    }

    private fun updateNavigationArrows() {
        // Falls back to the default placeholder string when the broker has no abbreviation.
        var brokerCode: CharSequence? =
            BrokerManager.getInstance().queryBrokerAbbName(viewModel.currentBroker.brokerCode)
        mViewBinding.economicTv.text =
            if (brokerCode.isNullOrEmpty()) ResUtils.getString(R.string.stock_value_default) else brokerCode
        // Both arrows are reset to enabled first, then the edges are greyed out. With a list of 3,
        // index 0 disables the previous arrow and index 2 disables the next one; with a list of 1
        // both are disabled.
        mViewBinding.arrowPre.setImageResource(R.drawable.arrow_pre_enable)
        mViewBinding.arrowNext.setImageResource(R.drawable.arrow_next_enable)
        if (ResourceLoader.getInstance().isUsingDefault) {
            if (viewModel.index == 0) {
                mViewBinding.arrowPre.setImageResource(R.drawable.arrow_pre_disable)
            }
            if (viewModel.index == viewModel.economicList.size - 1) {
                mViewBinding.arrowNext.setImageResource(R.drawable.arrow_next_disable)
            }
        } else {
            // 非默认资源需要动态设置 tint
            mViewBinding.arrowPre.setImageTintList(
                ResUtils.getColorStateList(this, R.color.white)
            )
            mViewBinding.arrowNext.setImageTintList(
                ResUtils.getColorStateList(this, R.color.white)
            )
            // At an edge the white tint is replaced with the secondary text colour.
            if (viewModel.index == 0) {
                mViewBinding.arrowPre.setImageTintList(
                    ResUtils.getColorStateList(this, R.color.textColorSecond_light)
                )
            }
            if (viewModel.index == viewModel.economicList.size - 1) {
                mViewBinding.arrowNext.setImageTintList(
                    ResUtils.getColorStateList(this, R.color.textColorSecond_light)
                )
            }
        }
    }


    private fun refreshChartStock() {
        mViewBinding.economicChart.reset()
        mViewBinding.economicChart.setStock(viewModel.stock)
    }

    private fun navigatePage(forward: Boolean) {
        // The label, the chart and the history are refreshed only when moveToBroker reports that
        // it moved.
        if (viewModel.moveToBroker(forward)) {
            updateNavigationArrows()
            refreshChartStock()
            // Zeroed so the new broker's first page does not start from the previous broker's
            // latest time.
            viewModel.latestTime = 0L
            viewModel.loadHistory(false)
        }
    }

    // Set in onPause when a history request is dropped: false for a fresh page, true for load-more.
    private var pendingHistoryLoadMore: Boolean? = null

    /**
     * Pausing also stops refresh, and onResume reissues any history request dropped here.
     */
    override fun onPause() {
        super.onPause()
        // State 0 (first page in flight) is reissued as a fresh load, and state 4 as a load-more.
        // Any other state leaves nothing pending.
        pendingHistoryLoadMore = when (viewModel.loadState.value) {
            0 -> false
            4 -> true
            else -> null
        }
        // Both subscriptions are dropped while paused; onResume restarts the quote, and history
        // only when a request was pending.
        viewModel.disposeQuoteInfo()
        viewModel.disposeHistory()
    }

    override fun onResume() {
        super.onResume()
        viewModel.watchQuote()
        // The pending flag is cleared after the reissue so a later resume doesn't repeat it.
        pendingHistoryLoadMore?.let { viewModel.loadHistory(it) }
        pendingHistoryLoadMore = null
    }
}

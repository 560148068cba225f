/*
 * A custom constraint layout that shows a ranked list of brokers' holding volumes for one stock,
 * switchable between the buy and sell side and between the day and week periods. Quote updates
 * arrive through quoteInfoObserver, which records the stock, sizes the list by quote level and
 * starts a request, and radio group changes also start requests. requestBrokerList cancels any
 * running request, fetches through NewsHttpLoader, keeps the response and renders the list for the
 * chosen side into BrokerAdapter. needRequest turns false after the first response or error, so
 * later quote updates stop refetching, and the shared disposable is disposed on detach or when a
 * child view is removed.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quote.calc.BrokerManager
import app.quote.calc.QuoteTextFormatter
import app.ui.util.DialogHelper
import app.util2.AppUtils2
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemBrokerBmpBinding
import com.fentalor.stock.databinding.ViewStockBrokerBmpBinding
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.disposables.Disposable

class StockBrokerBmpView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {
    private val binding = ViewStockBrokerBmpBinding.inflate(LayoutInflater.from(context), this)
    private val newsLoader = NewsHttpLoader()
    /**
     * Starts with an empty list, and init attaches it to the RecyclerView, so it is created during
     * construction.
     */
    private val brokerAdapter by lazy { BrokerAdapter(context, arrayListOf()) }

    private var period = 1 //默认日，1：查当日数据；2：查近一周数据，
    private var side = 0 //默认买入，0：买入，1：卖出
    /**
     * sideId and periodId keep the last checked radio id, so the change handlers refetch only when
     * the selection really changes.
     */
    private var sideId = R.id.radio_buy
    private var periodId = R.id.radio_day
    var needRequest = true //是否需要请求
    /**
     * Subscription of the latest request: set in onSubscribe, disposed before each new request and
     * on detach.
     */
    private var disposable: Disposable? = null

    private var response: EconomicResponse? = null
    private var stock: Stock? = null

    init {
        binding.brokerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = brokerAdapter
        }
        binding.buySellRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onSideChanged(group, checkedId)
        }
        binding.dateRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onPeriodChanged(group, checkedId)
        }
        binding.realTimeText.setOnSafeClick { showRealtimeDialog() }
        // This fires onPeriodChanged, but periodId already equals radio_day, so nothing is
        // refetched and the bottom views stay as they are.
        binding.dateRadioGroup.check(R.id.radio_day)
        // stock is still null at construction, so this only disposes and returns; the first real
        // fetch comes from setData.
        requestBrokerList(period)
    }

    private fun onRealtimeConfirm() {
        if (SingleManager.getUserInfo().isLogin()) {
            // Assumes the view's context is an Activity, as showRealtimeDialog does too.
            StockUtils.openMarketQuotes(context as Activity, "hk")
        } else {
            LoginActivity.start(context)
        }
    }

    /**
     * An id other than buy or sell leaves side unchanged but still updates sideId and refetches.
     */
    private fun onSideChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_buy -> side = 0
            R.id.radio_sell -> side = 1
        }
        if (sideId != checkedId) {
            sideId = checkedId
            requestBrokerList(period)
        }
    }

    private fun onPeriodChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radio_day -> period = 1
            R.id.radio_week -> period = 2
        }
        if (periodId != checkedId) {
            periodId = checkedId
            requestBrokerList(period)
            // For example, checking radio_week sets period to 2, refetches with 2 and shows
            // bottomWeekView in place of bottomDayView.
            if (period == 1) {
                binding.bottomDayView.visibility = VISIBLE
                binding.bottomWeekView.visibility = INVISIBLE
            } else {
                binding.bottomDayView.visibility = INVISIBLE
                binding.bottomWeekView.visibility = VISIBLE
            }
        }
    }

    /**
     * Does nothing when no request has started or the last one is already disposed.
     */
    private fun disposeRequest() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Exposed so the owner can register it on a LiveData of QuoteInfo.
     */
    val quoteInfoObserver: Observer<QuoteInfo> = Observer {
        setData(it)
    }

    private fun setData(quoteInfo: QuoteInfo?) {
        // stock is stored before the needRequest check, so radio switches made after polling stops
        // still use the latest stock.
        stock = quoteInfo?.stock
        if (!needRequest) { // 不需要轮询，无需如下处理
            return
        }
        // Quote level 2 gets a 100dp list, and any other level or a null quote gets 140dp.
        if (quoteInfo?.quote_level == 2) {
            binding.brokerView.layoutParams.height = DensityUtils.dpToPx(100f)
        } else {
            binding.brokerView.layoutParams.height = DensityUtils.dpToPx(140f)
        }
        requestBrokerList(period)
    }

    private fun updateEmptyState(dataList: List<EconomicResponse.Economic>?) {
        // A null list and an empty list both show the empty text; the list goes INVISIBLE, not
        // GONE, so it keeps its space.
        if (dataList == null || dataList.isEmpty()) {
            binding.emptyDataText.visibility = VISIBLE
            binding.brokerView.visibility = INVISIBLE
        } else {
            binding.emptyDataText.visibility = GONE
            binding.brokerView.visibility = VISIBLE
        }
    }

    private fun renderBrokerList() {
        if (response == null) {
            updateEmptyState(null)
            return
        }
        val bList = response!!.getbList()
        val sList = response!!.getsList()

        // Turns the millisecond timestamp into a day-only date for the update label.
        val latestTime = DateUtils.reformatDate(response!!.latestTime, "yyyyMMddHHmmssSSS", "yyyy-MM-dd")
        val updateDateText = ResUtils.getString(R.string.update_date)
        val updateTimeStr = String.format(updateDateText, latestTime)
        binding.updateTimeText.text = updateTimeStr
        // side 0 (buy) sets the adapter's buyMode to false, which gives each row a "+" prefix and
        // the positive sign color; side 1 sets it to true. setBuyMode must come before
        // setDataList, which does the redraw.
        when (side) {
            0 -> {
                brokerAdapter.setBuyMode(false)
                brokerAdapter.setDataList(bList)
                updateEmptyState(bList)
            }
            else -> {
                brokerAdapter.setBuyMode(true)
                brokerAdapter.setDataList(sList)
                updateEmptyState(sList)
            }
        }
    }

    private fun showRealtimeDialog() {
        // The dialog is shown with no title.
        val title = ""
        val content = ResUtils.getString(R.string.stocks_economic_real_time)
        val okTxt = ResUtils.getString(R.string.to_know)
        val cancelTxt = ResUtils.getString(R.string.cancel)
        DialogHelper.showTwoButtonDialog(
            context as Activity,
            title,
            content,
            okTxt,
            { onRealtimeConfirm() },
            cancelTxt,
            { onRealtimeCancel() },
            true
        )
    }

    /**
     * Cancel needs no action.
     */
    private fun onRealtimeCancel() {}

    private fun requestBrokerList(period: Int) {
        disposeRequest()
        // No request is made until a quote has supplied a stock.
        val securityIdentifier = stock ?: return
        val marketCode = securityIdentifier.market
        newsLoader.getStockBrokerList(marketCode, securityIdentifier.code, period)
            .subscribe(object : NextObserver<BaseResponse<EconomicResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    needRequest = false
                    // period is only ever set to 1 or 2, so the subscription is disposed after an
                    // error.
                    if (this@StockBrokerBmpView.period != 0) {
                        disposeRequest()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so the next request or a detach can cancel this one.
                    disposable = d
                }

                override fun onNext(response: BaseResponse<EconomicResponse>) {
                    super.onNext(response)
                    // Cleared even for an unsuccessful response, so quote updates stop refetching;
                    // radio switches still fetch.
                    needRequest = false
                    // On failure the previous response and list stay on screen.
                    if (response.isSuccess) {
                        this@StockBrokerBmpView.response = response.data
                        renderBrokerList()
                    }
                    if (this@StockBrokerBmpView.period != 0) {
                        disposeRequest()
                    }
                }
            })
    }

    inner class BrokerAdapter(private val context: Context, private var items: List<EconomicResponse.Economic>) :
        RecyclerView.Adapter<BrokerAdapter.BrokerHolder>() {
        private var buyMode = true

        fun getDataList(): List<EconomicResponse.Economic> = items

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrokerHolder {
            val itemBinding = ItemBrokerBmpBinding.inflate(LayoutInflater.from(context), parent, false)
            return BrokerHolder(itemBinding)
        }

        fun setDataList(items: List<EconomicResponse.Economic>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BrokerHolder, position: Int) {
            // Rank is 1-based.
            holder.binding.numberText.text = (position + 1).toString()
            var broker: String? = BrokerManager.getInstance().queryBrokerAbbName(items[position].brokerCode)
            // An unknown broker code or an empty abbreviation shows "--".
            broker = if (TextUtils.isEmpty(broker)) "--" else broker
            holder.binding.brokerText.text = broker
            // Environment type 3 scales the volume by 1,000, other types by 10,000; for example
            // 1,234,567 becomes 1234.567 or 123.4567 before formatting to two places.
            val stockNum: String = if (GlobalConfig.getEnvironmentType() == 3) {
                AppUtils2.formatFloat(2, items[position].holdVolume * 1.0f / 1000)
            } else {
                AppUtils2.formatFloat(2, items[position].holdVolume * 1.0f / 10_000)
            }
            holder.binding.sharesText.run {
                text = "${if (buyMode) "" else "+"}$stockNum${ResUtils.getString(R.string.broker_shares_count)}"
                // -1.0 or 1.0 only picks the down or up sign color from QuoteTextFormatter.
                setTextColor(QuoteTextFormatter.getSignColor(if (buyMode) -1.0 else 1.0))
            }
            // Opens the detail screen with the stock, the clicked position and the whole current
            // list.
            holder.binding.root.setOnSafeClick {
                EconomicDetailActivity.start(
                    this@StockBrokerBmpView.context,
                    stock,
                    position,
                    getDataList() as ArrayList<EconomicResponse.Economic>
                )
            }
        }

        /**
         * Does not notify the adapter by itself; the following setDataList call redraws the rows.
         */
        fun setBuyMode(buyMode: Boolean) {
            this.buyMode = buyMode
        }

        inner class BrokerHolder(val binding: ItemBrokerBmpBinding) : RecyclerView.ViewHolder(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refetches on reattach only while polling is still wanted and an earlier request exists
        // and was disposed; with no earlier request, disposable is null and nothing is fetched.
        if (needRequest && disposable?.isDisposed == true) {
            requestBrokerList(period)
        }
    }

    /**
     * Cancels the running request so its callbacks do not update a detached view.
     */
    override fun onDetachedFromWindow() {
        disposeRequest()
        super.onDetachedFromWindow()
    }

    /**
     * Removing any child view also cancels the running request.
     */
    override fun onViewRemoved(child: View?) {
        disposeRequest()
        super.onViewRemoved(child)
    }
}

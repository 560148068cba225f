/*
 * Shows a paged ranking of upper-limit warning records for one market in a RecyclerView. A refresh
 * or first visibility loads page zero, and reaching the list bottom loads the next page at an
 * offset equal to the records already held. Each response is appended to the shared records list,
 * with a footer marking the last page. The response's priceBase is kept as precision and used to
 * scale the numbers on each row. The loading flag and the single disposable keep at most one page
 * request alive, and a row click hands the whole list to StockDetailObserver.
 */
package com.fentalor.stock.module.quote.market

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentUpperLimitWarnBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.UpperLimitWarnRequest
import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent
import app.util2.AppUtils2
import util.DateUtils
import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import com.jakewharton.rxbinding4.view.clicks

class UpperLimitWarnFragment : RankFragment<FragmentUpperLimitWarnBinding>(){
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private val pageSize = 15
    private val marketLoader = MarketLoader()
    private var recyclerView: RecyclerView? = null
    private var adapter: SlimAdapter? = null
    /**
     * Holds RecordsBean items plus at most one footer, which is kept as the last element.
     */
    private val records = ArrayList<Any>()
    private val footer = UpperLimitWarnResponse.Footer()
    private var market = "hs"
    private var rootView :View? = null
    private var disposable :Disposable? = null
    private var loading = false
    /**
     * A power-of-ten exponent: row values are divided by 10^precision before display.
     */
    private var precision = 0

    companion object{
        /**
         * The market is passed through arguments, and getBundleData reads it back with "hs" as the
         * default.
         */
        fun newInstance(market: String): UpperLimitWarnFragment {
            val fragment = UpperLimitWarnFragment()
            val args = Bundle()
            args.putString("market", market)
            fragment.arguments = args
            return fragment
        }
    }



    private fun fetchRecords(offset: Int) {
        // Cancels any earlier request so a stale page cannot append after a refresh or a newer
        // page.
        disposable?.dispose()
        disposable = marketLoader.queryRankByUpperLimit(UpperLimitWarnRequest(market, offset.toString(), pageSize))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally { resetLoading() }
            .subscribe(Consumer<BaseResponse<UpperLimitWarnResponse>> {
                it?.run {
                    val data = it.data
                    if (it.isSuccess && data != null) {
                        // Set before rebinding because row binding divides by 10^precision.
                        precision = data.priceBase
                        if (0 == offset) {
                            records.clear()
                        }
                        // The footer comes out before appending, so it never ends up between
                        // pages.
                        records.remove(footer)
                        records.addAll(data.records)
                        val size = data.records.size
                        // With pageSize 15, a page of 7 rows adds the footer, 15 rows adds none
                        // because more may follow, and an empty page adds none.
                        if (size in 1 until pageSize) {
                            records.add(footer)
                        }
                        getMAdapter()?.updateData(records)
                        mViewBinding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        DialogHelper.showErrorToast(it.msg)
                    }
                }
            }, Consumer<Throwable> {
                // Network failures are only logged, and the user sees no toast.
                if (null != it) {
                    AppLogger.logException(TAG, it)
                }
            })
    }

    private fun resetLoading() {
        setLoading(false)
    }


    override fun onRefresh() {
        fetchRecords(0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_upper_limit_warn

    override fun getBundleData() {
        super.getBundleData()
        market = arguments?.getString("market", "hs")?:"hs"
    }

    override fun initBaseView(rootView: View) {
        this.rootView = rootView
        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.addOnScrollListener(object : ScrollToBottomOrTopListener() {
                override fun onBottomReached() {
                    // Skips the call while a page request is still running, which prevents the
                    // same offset from being requested twice.
                    if (isLoading()) {
                        return
                    }
                    setLoading(true)
                    // The count of records already held, footer excluded, is the offset of the next page.
                    fetchRecords(records.count { it !is UpperLimitWarnResponse.Footer })
                }
            })
        }

        // holdVolume and ratio arrive as integers scaled by 10^precision, so with precision 2 a
        // holdVolume of 12345 shows as 123.45 and a ratio of 512 shows as 5.12%.
        adapter = SlimAdapter.create()
            .register(R.layout.item_upper_limit_warn, UpperLimitWarnResponse.RecordsBean::class.java) { bean, holder ->
                holder.text(R.id.tv_name, bean.name)
                    .text(R.id.tv_code, "${bean.code}.${bean.market.uppercase(Locale.getDefault())}")
                    .text(
                        R.id.tv_date,
                        DateUtils.reformatDate(bean.tradeDay, "yyyy-MM-dd", "yyyy-MM-dd")
                    )
                    .text(R.id.tv_hold_mount, AppUtils2.formatFixed(precision, bean.holdVolume / 10.0.pow(precision)))
                    .text(R.id.tv_rate, "${AppUtils2.formatFixed(2, bean.ratio / 10.0.pow(precision))}%")
                // Each bind subscribes a new click stream, and throttleFirst drops repeat taps
                // within 500 ms so a double tap opens one page.
                holder.getItemView().clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(StockDetailObserver(this, bean, holder))
            }
            .register(R.layout.item_no_more, UpperLimitWarnResponse.Footer::class.java) { bean, holder ->
                bindFooter(bean, holder)
            }
            .attachTo(recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            :View?  {
       // Returns the view built earlier, so the recycler and records stay in place when the view
       // is requested again.
       return rootView?:super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // On becoming visible, an empty list loads page zero and a filled list is only rebound.
        if (isVisible) {
            if (records.isEmpty()) {
                fetchRecords(0)
            } else {
                adapter?.updateData(records)
            }
        } else {
            // Hiding cancels the running request and clears the flag, so no fetch stays marked as
            // in progress.
            disposable?.dispose()
            setLoading(false)
        }
    }
    private fun bindFooter(bean: UpperLimitWarnResponse.Footer, holder: com.fentalor.stock.views.recycler.SlimViewHolder<*>) {
        // do nothing
    }

    /**
     * Returns the live list itself, which StockDetailObserver reads at click time.
     */
    internal fun getRecords(): ArrayList<Any> = records

    internal fun getHostActivity(): Activity = mActivity

    /**
    * Get adapter
    **/
    fun getMAdapter():SlimAdapter?{
        return adapter
    }

    /**
    * Set loading status
    **/
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading():Boolean{
        return this.loading
    }

    /**
    * Set decimal place
    **/
    fun setPrecision(precision: Int) {
        this.precision = precision
    }
}

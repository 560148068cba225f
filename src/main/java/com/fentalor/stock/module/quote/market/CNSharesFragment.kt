/*
 * Shows a market screen with capital-flow summary figures for three share groups, a paged
 * capital-flow kline chart, and ranking child fragments switched by a radio group. initBaseView
 * wires the views and listeners and shows the first tab. Becoming visible or pulling to refresh
 * calls loadShares, which cancels pending requests, fetches the summary, resets the chart and
 * fetches the first kline page. Paging state lives in klineResponse, and each later page's offset
 * comes from the previous response. All subscriptions go into one CompositeDisposable, which is
 * cleared when the fragment is hidden.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import app.event.RankRefreshEvent
import app.ui.util.DialogHelper
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.CapitalFlowKlineRequest
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowLayout
import com.fentalor.stock.utils.ResUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent

/**
 * Description: <A股>
 */
class CNSharesFragment : BaseFragment(), OnRefreshListener {
    /**
     * Holds the inflated view; because keepContentView returns true, onCreateView hands this same
     * view back instead of inflating a new one.
     */
    private var rootView: View? = null
    private var timeTv: TextView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var aShareView: View? = null
    private var szShareView: View? = null
    private var shShareView: View? = null
    private var capitalFlowLayout: CapitalFlowLayout? = null
    private var shareGroup: RadioGroup? = null
    private val marketLoader = MarketLoader()
    private val disposables = CompositeDisposable()
    /**
     * Last kline page received; null means the next loadKlineData request starts at offset 0.
     */
    private var klineResponse: CapitalFlowKlineResponse? = null
    /**
     * Reloads the chart and drops the paging state, so the next kline request starts again from
     * offset 0; loadShares calls it just before loadKlineData.
     */
    private fun resetCapitalFlow() {
        capitalFlowLayout?.reload()
        klineResponse = null
    }

    private fun bindSummary(summary: ScmCapitalFlowsResponse) {
        timeTv?.apply {
            // The server time arrives as yyyyMMddHHmmssSSS and is reformatted before being placed
            // into the update_date string.
            text = String.format(
                ResUtils.getString(R.string.update_date),
                DateUtils.reformatDate(summary.time, "yyyyMMddHHmmssSSS", "yyyy/MM/dd HH:mm:ss")
            )
        }
        aShareView?.apply {
            // The colour comes from the numeric value parsed out of the raw amount, while the text
            // shown is the separately formatted totalAmount_2 field.
            val value = summary.getValue(summary.totalAmount)
            findViewById<TextView>(R.id.plate_item_price_tv)?.apply {
                text = summary.totalAmount_2
                setTextColor(summary.getTextColor(value))
            }

        }

        shShareView?.apply {
            val value = summary.getValue(summary.shAmount)
            findViewById<TextView>(R.id.plate_item_price_tv)?.apply {
                text = summary.sHAmount
                setTextColor(summary.getTextColor(value))
            }
            findViewById<TextView>(R.id.plate_item_roc_tv)?.apply {
                text = summary.sHRatio
            }
        }
        szShareView?.apply {
            val value = summary.getValue(summary.szAmount)
            findViewById<TextView>(R.id.plate_item_price_tv)?.apply {
                text = summary.sZAmount
                setTextColor(summary.getTextColor(value))
            }

            findViewById<TextView>(R.id.plate_item_roc_tv)?.apply {
                text = summary.sZRatio
            }
        }
    }

    private fun loadKlineData() {

        val request = CapitalFlowKlineRequest()
        request.ktype = "day"
        // Only the first series' nextReqDay is read, and it serves as the offset for all five
        // codes; with no previous page the offset is 0.
        request.offset = klineResponse?.codeKlineList?.get(0)?.nextReqDay ?: 0
        // Page size 60 matches the threshold the load-more listener uses to decide that the series
        // has ended.
        request.count = 60
        request.codeList =
            listOf("HKSCHS", "HKSCSH", "HKSCSZ", "000001", "399001")
        marketLoader
            .queryCapitalFlowKline(request)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object :
                NextObserver<BaseResponse<CapitalFlowKlineResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(
                    baseResponse: BaseResponse<CapitalFlowKlineResponse>
                ) {
                    // Only a successful response with non-null data updates the chart and
                    // klineResponse; failures and errors leave the paging state as it was, so a
                    // later load-more repeats the same offset.
                    if (baseResponse.isSuccess()) {
                        baseResponse.data ?: return
                        capitalFlowLayout?.setData(baseResponse.data)
                        klineResponse = baseResponse.data
                    }
                }

                override fun onError(
                    e: Throwable
                ) {
                }
            })

    }

    /**
     * Maps a radio-button id to a ranking container for a market code; any other id yields null,
     * and showTab then adds nothing.
     */
    private fun createTabFragment(id: Int): BaseFragment? {
        return when (id) {
            R.id.rb_cn -> RankIndexContainerFragment.newInstance("hs", true)
            R.id.rb_sh -> RankIndexContainerFragment.newInstance("sh", true)
            R.id.rb_sz -> RankIndexContainerFragment.newInstance("sz", true)
            else -> null
        }
    }

    private fun loadShares() {
        // Disposing the previous load's subscriptions first means late responses from an older
        // summary or kline request no longer reach the views or klineResponse.
        clearDisposables()
        marketLoader.queryScmCapitalFlow(true)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                object : NextObserver<BaseResponse<ScmCapitalFlowsResponse>>() {
                    override fun onError(e: Throwable) {
                        // The refresh indicator is finished on error as well as in onNext, so it
                        // never stays spinning.
                        refreshLayout?.finishRefresh()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(
                        response: BaseResponse<ScmCapitalFlowsResponse>
                    ) {
                        refreshLayout?.finishRefresh()
                        if (response.isSuccess) {
                            bindSummary(response.data)
                        } else {
                            DialogHelper.showErrorToast(response.msg)
                        }
                    }
                })
        // The reset runs after the summary request has been subscribed but before loadKlineData,
        // so the new kline request starts at offset 0.
        resetCapitalFlow()
        loadKlineData()
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    private fun showTab(id: Int) {
        // Every child fragment is hidden, then the one tagged with the id's string is shown; if no
        // fragment has that tag, a new one is created and added under it.
        // commitNowAllowingStateLoss applies the change immediately, so a lookup right afterwards
        // finds the fragment.
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.fragments.forEach {
                hide(it)
            }
            var f = childFragmentManager.findFragmentByTag(id.toString())
            if (f == null || show(f) == null) {
                f = createTabFragment(id)
                f?.let {
                    add(R.id.v_content, it, id.toString())
                }
            }
            commitNowAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_stock_shares
    }

    override fun keepContentView(): Boolean {
        return true
    }

    override fun initBaseView(view: View) {
        rootView = view
        timeTv = view.findViewById(R.id.time_tv)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(this@CNSharesFragment)
        shShareView = view.findViewById(R.id.layout_h_shares)
        shShareView?.apply {
            findViewById<TextView>(R.id.plate_item_change_tv)?.apply {
                text = ResUtils.getString(R.string.quota_rate)
                setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
            }
            findViewById<TextView>(R.id.plate_item_name_tv)?.setText(R.string.sh_shares_all)
            findViewById<TextView>(R.id.plate_item_roc_tv)?.apply {
                setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
            }
        }
        aShareView = view.findViewById(R.id.layout_a_shares)
        aShareView?.apply {
            findViewById<TextView>(R.id.plate_item_name_tv)?.setText(R.string.cn_shares_all)
        }
        szShareView = view.findViewById(R.id.layout_s_shares)
        szShareView?.apply {
            findViewById<TextView>(R.id.plate_item_change_tv)?.apply {
                text = ResUtils.getString(R.string.quota_rate)
                setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
            }

            findViewById<TextView>(R.id.plate_item_name_tv)?.apply {
                setText(R.string.sz_shares_all)
            }
            findViewById<TextView>(R.id.plate_item_roc_tv)?.apply {
                setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
            }
        }
        capitalFlowLayout = view.findViewById(R.id.layout_capital_flow)
        // Paging stops when the HKSCHS series in the last page is short: for example, 45 entries
        // is fewer than 60, so nothing is requested. A full page of 60 entries triggers
        // loadKlineData, which continues from that page's nextReqDay.
        capitalFlowLayout?.setOnLoadMoreListener {
            val codeKlineList = klineResponse?.codeKlineList
            // Stop paging once the HKSCHS series returned fewer than a full page
            codeKlineList!!.forEach {
                if ("HKSCHS" == it.code && it.klineList.size < 60) return@setOnLoadMoreListener
            }
            loadKlineData()
        }
        // While a crosshair point is selected on the chart, pull-to-refresh is disabled so
        // dragging across the chart does not start a refresh; a null point turns it back on.
        capitalFlowLayout?.setOnCrossCallBack { point ->
            if (point == null) {
                refreshLayout?.setEnableRefresh(true)
            } else {
                refreshLayout?.setEnableRefresh(false)
            }
        }
        shareGroup = view.findViewById(R.id.rg_shares)
        shareGroup?.setOnCheckedChangeListener { group, checkedId ->
            showTab(checkedId)
        }
        // The change listener fires only on later selections, so the first radio child's tab is
        // shown explicitly during setup.
        showTab((shareGroup?.getChildAt(0))?.id!!)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the retained view when it exists, so later view creations reuse the already
        // wired layout.
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the chart and the paging state when the fragment itself is destroyed.
        resetCapitalFlow()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadShares()
        // Besides reloading this screen's data, a RankRefreshEvent is posted on the shared Rx bus
        // for any of its subscribers.
        SingleManager.getRxBus().post(RankRefreshEvent())
    }

    /**
     * Visibility drives loading: each time the fragment is shown, all data reloads from the first
     * page, and hiding it cancels in-flight requests.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            loadShares()
        } else {
            clearDisposables()
        }
    }
}

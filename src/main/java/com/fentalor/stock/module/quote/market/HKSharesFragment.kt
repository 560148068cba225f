/*
 * Shows a market screen of capital-flow figures: three plate rows with amounts and ratios, a chart
 * fed with daily kline pages for four codes, a child rank fragment and a permission notice bar.
 * Becoming visible or being pulled to refresh runs refreshData, which cancels pending requests,
 * loads the summary into the rows, resets the chart and loads its first page. Further pages are
 * requested from the chart's load-more callback, and each one's offset comes from the stored
 * klineResponse. All requests share one CompositeDisposable, so hiding the screen or refreshing
 * again cancels them together.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.CapitalFlowKlineRequest
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowLayout
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.views.NotificationBar
import com.fentalor.stock.views.OnMarqueeListenerDefaults
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import util.DateUtils
import app.ui.util.DialogHelper
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HKSharesFragment : BaseFragment(), OnRefreshListener {

    /**
     * Kept after initBaseView so onCreateView can hand back the same view tree instead of calling
     * the base implementation again.
     */
    private var rootView: View? = null
    private var timeTextView: TextView? = null
    /**
     * Last kline page received. Its first list's nextReqDay is the offset for the next page, and
     * null means the next load starts at offset 0.
     */
    private var klineResponse: CapitalFlowKlineResponse? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Assigned in initBaseView; calling updateNoticeBar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketNoticeBar: NotificationBar

    private var aSharesView: View? = null
    private var hSharesView: View? = null
    private var sSharesView: View? = null
    private var capitalFlowLayout: CapitalFlowLayout? = null

    private val marketLoader = MarketLoader()
    /**
     * Holds the subscriptions of both requests; clear() disposes them but keeps the container
     * usable for later requests, unlike dispose().
     */
    private val disposables = CompositeDisposable()

    override fun initBaseView(view: View) {
        this.rootView = view

        timeTextView = rootView?.findViewById(R.id.time_tv)
        view.findViewById<View>(R.id.rg_shares).visibility = View.GONE

        refreshLayout = rootView?.findViewById(R.id.refresh_layout)
        refreshLayout?.apply {
            setBackgroundColor(com.fentalor.stock.utils.ResUtils.getColor(R.color.colorForeground))
            // The qualified this is needed because inside apply a plain this is the refresh
            // layout, not the listener.
            setOnRefreshListener(this@HKSharesFragment)
        }

        // Both this row and sSharesView get a ratio header and secondary text colour, while
        // aSharesView only gets its name, matching showCapitalFlows, which fills ratios for these
        // two rows only.
        hSharesView = rootView?.findViewById(R.id.layout_h_shares)
        hSharesView?.apply {
            this.findViewById<TextView?>(R.id.plate_item_change_tv)?.apply {
                text = com.fentalor.stock.utils.ResUtils.getString(R.string.quota_rate)
                setTextColor(com.fentalor.stock.utils.ResUtils.getColor(R.color.dark_second_text_color))
            }
            this.findViewById<TextView?>(R.id.plate_item_name_tv)?.apply {
                setText(R.string.hk_shares_sh)
            }
            this.findViewById<TextView?>(R.id.plate_item_roc_tv)?.apply {
                setTextColor(com.fentalor.stock.utils.ResUtils.getColor(R.color.dark_second_text_color))
            }
        }

        aSharesView = rootView?.findViewById(R.id.layout_a_shares)
        aSharesView?.apply {
            this.findViewById<TextView?>(R.id.plate_item_name_tv)?.apply {
                setText(R.string.hk_shares_all)
            }
        }

        sSharesView = rootView?.findViewById(R.id.layout_s_shares)
        sSharesView?.apply {
            this.findViewById<TextView?>(R.id.plate_item_change_tv)?.apply {
                text = com.fentalor.stock.utils.ResUtils.getString(R.string.quota_rate)
                setTextColor(com.fentalor.stock.utils.ResUtils.getColor(R.color.dark_second_text_color))
            }
            this.findViewById<TextView?>(R.id.plate_item_name_tv)?.apply {
                setText(R.string.hk_shares_sz)
            }
            this.findViewById<TextView?>(R.id.plate_item_roc_tv)?.apply {
                setTextColor(com.fentalor.stock.utils.ResUtils.getColor(R.color.dark_second_text_color))
            }
        }
        rootView?.findViewById<View?>(R.id.tab_layout)?.visibility = View.GONE

        capitalFlowLayout = rootView?.findViewById(R.id.layout_capital_flow)
        capitalFlowLayout?.apply {
            setHkSharesMode(true)
        }
        // Checks the HSSCHK series of the last page against the page size of 60 set in
        // loadKlineData: 60 points means more may follow, while 42 points means the end was
        // reached. With no stored page nothing loads.
        capitalFlowLayout?.setOnLoadMoreListener {
            // 仅当上一页已满60条时才加载下一页
            klineResponse?.codeKlineList?.forEach {
                if ("HSSCHK" == it.code && it.klineList.size == 60) {
                    loadKlineData()
                }
            }
        }

        // While the chart passes a non-null value, pull-to-refresh is turned off so a drag on the
        // chart cannot start a refresh; null turns it back on.
        capitalFlowLayout?.setOnCrossCallBack {
            refreshLayout?.setEnableRefresh(it == null)
        }

        addSubFragment()

        marketNoticeBar = view.findViewById(R.id.market_notice_bar)
        marketNoticeBar.setMarqueeMaxLine(1)
        marketNoticeBar.setOnMarqueeListener(object : NotificationBar.OnMarqueeListener<NotificationBar.NotificationItem> {
            override fun onClick(item: NotificationBar.NotificationItem, index: Int) {
                // Only type 3 items react to a click: user info is reloaded with a loading
                // indicator, which then triggers a full refresh.
                if (item.type == 3) {
                    refreshUserInfo(true)
                }
            }

            override fun onClose(item: NotificationBar.NotificationItem, index: Int) {
                OnMarqueeListenerDefaults.onClose(this, item, index)
            }
        })
        // Each UserInfo posted on the bus re-evaluates the notice bar on the main thread, since it
        // touches views.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<UserInfo>(){
                override fun onNext(userInfo: UserInfo) {
                    super.onNext(userInfo)
                    updateNoticeBar()
                }
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Falls back to the base class only when no view has been kept yet.
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also drops the stored page, so the next kline load starts again from offset 0.
        clearCapitalFlow()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Hidden screens cancel in-flight requests, so late responses do not update views the user
        // cannot see.
        if (visible) {
            refreshData()
            updateNoticeBar()
        } else {
            disposeRequests()
        }
    }

    private fun refreshData() {
        // Cancelling first stops responses from an earlier refresh landing after this one's.
        disposeRequests()
        marketLoader.queryScmCapitalFlow(false)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : NextObserver<BaseResponse<ScmCapitalFlowsResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse<ScmCapitalFlowsResponse>) {
                    // The spinner is stopped for success, failure and onError alike, so it never
                    // stays stuck.
                    refreshLayout?.finishRefresh()
                    if (t.isSuccess) {
                        showCapitalFlows(t.data)
                    } else {
                        DialogHelper.showErrorToast(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout?.finishRefresh()
                }
            })

        // Resetting before loadKlineData makes its offset 0; without it a refresh would append the
        // page after the last one loaded.
        clearCapitalFlow()
        loadKlineData()
    }

    private fun disposeRequests() {
        disposables.clear()
    }

    private fun clearCapitalFlow() {
        capitalFlowLayout?.reload()
        klineResponse = null
    }

    /**
     * Requests 60 daily points per code. The offset is read from the first code list of the stored
     * response, for example 0 on the first load and that list's nextReqDay afterwards.
     */
    private fun loadKlineData() {
        val request = CapitalFlowKlineRequest().apply {
            ktype = "day"
            offset = klineResponse?.codeKlineList?.get(0)?.nextReqDay ?: 0
            count = 60
            codeList = listOf("HSSCHK", "SHSCHK", "SZSCHK", "HSI")
        }
        marketLoader.queryCapitalFlowKline(request)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object :
                NextObserver<BaseResponse<CapitalFlowKlineResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse<CapitalFlowKlineResponse>) {
                    if (t.isSuccess && null != t.data) {
                        // Storing the response after showing it is what moves the next offset
                        // forward; a failed or empty response leaves the offset unchanged, so a
                        // retry asks for the same page.
                        getCapitalFlowLayout()?.setData(t.data)
                        setKlineResponse(t.data)
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Converts the 17-digit server time with milliseconds to a slash-separated date and time and
     * puts it into the update_date format string.
     */
    private fun showCapitalFlows(capitalFlowsResponse: ScmCapitalFlowsResponse) {
        timeTextView?.apply {
            val updateDate: String = com.fentalor.stock.utils.ResUtils.getString(R.string.update_date)
            text = String.format(updateDate, DateUtils.reformatDate(capitalFlowsResponse.time,
                "yyyyMMddHHmmssSSS", "yyyy/MM/dd HH:mm:ss"))
        }
        aSharesView?.apply {
            // The colour comes from getTextColor on the value getValue derives from the raw
            // amount, while the text shows a separately formatted field.
            val value = capitalFlowsResponse.getValue(capitalFlowsResponse.totalAmount)
            findViewById<TextView?>(R.id.plate_item_price_tv)?.apply {
                text = capitalFlowsResponse.totalAmount_2
                setTextColor(capitalFlowsResponse.getTextColor(value))
            }
        }

        hSharesView?.apply {
            val value = capitalFlowsResponse.getValue(capitalFlowsResponse.shAmount)
            findViewById<TextView?>(R.id.plate_item_price_tv)?.apply {
                text = capitalFlowsResponse.sHAmount
                setTextColor(capitalFlowsResponse.getTextColor(value))
            }
            findViewById<TextView?>(R.id.plate_item_roc_tv)?.apply {
                text = capitalFlowsResponse.sHRatio
            }
        }

        sSharesView?.apply {
            val value = capitalFlowsResponse.getValue(capitalFlowsResponse.szAmount)
            findViewById<TextView?>(R.id.plate_item_price_tv)?.apply {
                text = capitalFlowsResponse.sZAmount
                setTextColor(capitalFlowsResponse.getTextColor(value))
            }
            findViewById<TextView?>(R.id.plate_item_roc_tv)?.apply {
                text = capitalFlowsResponse.sZRatio
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_stock_shares
    }

    override fun keepContentView(): Boolean {
        return true
    }

    private fun addSubFragment() {
        // A child fragment found by its tag is shown again. Otherwise a new
        // RankIndexContainerFragment for "hk" is added into v_content. commitAllowingStateLoss
        // does not throw after the state is saved, but the transaction may then be lost.
        childFragmentManager.beginTransaction().apply {
            // 已添加过则直接显示，避免重复添加
            var fragment: Fragment? = childFragmentManager.findFragmentByTag("hk_shares_sub_fragment")
            if (null == fragment || null == show(fragment)) {
                fragment = RankIndexContainerFragment.newInstance("hk", false)
                if (null != fragment) {
                    add(
                        R.id.v_content,
                        fragment,
                        "hk_shares_sub_fragment"
                    )
                }
            }
        }.commitAllowingStateLoss()
    }

    private fun refreshUserInfo(showLoading: Boolean) {
        // The callback calls autoRefresh, which fires onRefresh and so refreshData.
        LoginUtils.refreshUserInfoWithLoading(mActivity, showLoading, bindToLifecycle()) {
            refreshLayout?.autoRefresh()
        }
    }

    /**
     * Used by the kline observer to hand each page to the chart.
     */
    fun getCapitalFlowLayout(): CapitalFlowLayout? {
        return capitalFlowLayout
    }

    fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }

    private fun updateNoticeBar() {
        // 更新通知栏消息
        val userInfo: UserInfo = SingleManager.getUserInfo()
        // The notice shown depends on whether the user's permission for the "hk" market has been
        // kicked out.
        LoginUtils.updatePermissionNotification(marketNoticeBar, userInfo.isPermissionKickOut("hk"))
    }

    /**
     * Sets the paging state read by loadKlineData and the load-more callback.
     */
    fun setKlineResponse(klineResponse: CapitalFlowKlineResponse?) {
        this.klineResponse = klineResponse
    }

    /**
     * Subscriptions added here are cancelled along with this screen's own requests by
     * disposeRequests.
     */
    fun getDisposables(): CompositeDisposable {
        return disposables
    }
}

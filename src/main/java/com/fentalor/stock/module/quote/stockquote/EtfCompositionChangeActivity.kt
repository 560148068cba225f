/*
 * Shows a paged list of composition changes for the ETF passed in as a Stock extra, 20 rows per
 * request. start packs the stock into the intent, initBaseData reads it back, and initBaseView
 * closes the screen if it is missing, then wires the list, the retry button and the refresh and
 * load-more gestures before fetching the first page. Every fetch goes through loadChanges, which
 * sends the shared pageOffset and on reply replaces or extends changeList and switches the state
 * layout between content, empty, error and timeout views.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEtfCompositionChangeBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.EtfCompositionChangeResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.basic.common.rx.NextObserver
import app.quote.calc.QuoteTextFormatter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import util.DateUtils
import util.NetworkUtils

class EtfCompositionChangeActivity : BaseBindActivity<ActivityEtfCompositionChangeBinding>() {
    private var stock: Stock? = null
    /**
     * Offset sent with the next request, moving in steps of 20 to match the page size in
     * loadChanges: two load-more gestures make it 40, and a refresh puts it back to 0.
     */
    private var pageOffset = 0
    /**
     * Rows gathered across all pages since the last refresh; the adapter binds from this list, and
     * its size decides between the empty and content views.
     */
    private val changeList = ArrayList<UsEtfProfileResponse.ElementChangeInfoBean>()
    private val profileLoader = ProfileHttpLoader()
    private lateinit var adapter: SlimAdapter

    companion object {
        /**
         * The stock travels under "key_stock", the key initBaseData reads, so a null stock makes
         * the new screen finish at once.
         */
        fun start(context: Context, stock: Stock?) {
            context.startActivity(
                Intent(context, EtfCompositionChangeActivity::class.java)
                    .putExtra("key_stock", stock)
            )
        }
    }

    override fun initBaseData() {
        stock = intent?.getParcelableExtra("key_stock")
    }

    override fun initBaseView() {
        super.initBaseView()
        // stock is only set in initBaseData, so a missing extra closes the screen before any view
        // or request is set up.
        if (stock == null) {
            finish()
            return
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.dividerColor)
                .sizeResId(R.dimen.divider_height)
                .margin(DensityUtils.dp(8.0f))
                .build()
        )

        // Each row cuts the time from dateChanged by reparsing it from "yyyy-MM-dd HH:mm:ss" to
        // "yyyy-MM-dd", and shows the change and the resulting holding inside the unit_amount
        // string.
        adapter = SlimAdapter.create()
            .register(
                R.layout.item_etf_constituent_change,
                UsEtfProfileResponse.ElementChangeInfoBean::class.java
            ) { data, injector ->
                injector.text(
                    R.id.tv_change_date,
                    DateUtils.reformatDate(
                        data.dateChanged,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                )
                injector.text(R.id.tv_change_code, data.secuCodeElement)
                injector.text(
                    R.id.tv_change_hold_amount,
                    ResUtils.getFormattedString(
                        R.string.unit_amount,
                        QuoteTextFormatter.formatScaledAmount(data.holderChanged, 2, true)
                    )
                )
                injector.text(
                    R.id.tv_change_result,
                    ResUtils.getFormattedString(
                        R.string.unit_amount,
                        QuoteTextFormatter.formatAmount(data.holder)
                    )
                )
            }
            .updateData(changeList)
            .attachTo(mViewBinding.recyclerView)

        // Retrying from the error, empty or timeout view shows a spinner and repeats the request
        // at the current pageOffset.
        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoading()
            loadChanges()
        }
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The offset moves before the request; if that page fails, onNext or onError
                // subtracts 20 again.
                pageOffset += 20
                loadChanges()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageOffset = 0
                loadChanges()
            }
        })

        loadChanges()
    }

    private fun loadChanges() {
        val currentStock = stock ?: return
        val symbol = currentStock.id ?: return
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        profileLoader.queryEtfCompositionChange(symbol, pageOffset, 20)
            .subscribe(object :
                NextObserver<BaseResponse<EtfCompositionChangeResponse?>>() {
                override fun onNext(response: BaseResponse<EtfCompositionChangeResponse?>) {
                    super.onNext(response)
                    // finishContent only ends a refresh, so a load-more footer is closed here.
                    mViewBinding.refreshLayout.finishLoadMore()
                    val data = response.data
                    if (response.isSuccess && data != null) {
                        // This local shadows the field, so the field is reached through
                        // this@EtfCompositionChangeActivity below.
                        val changeList = data.changeInfoBeanList
                        // A null list adds nothing and stops further load-more, keeping the rows
                        // already shown.
                        if (changeList == null) {
                            mViewBinding.refreshLayout.finishContent()
                            mViewBinding.refreshLayout.setNoMoreData(true)
                        } else {
                            // Only the first page clears old rows, so refresh replaces the list
                            // while load-more appends to it.
                            if (pageOffset == 0) {
                                this@EtfCompositionChangeActivity.changeList.clear()
                                mViewBinding.refreshLayout.finishContent()
                            }
                            // An empty page marks the end; a non-empty one reopens load-more in
                            // case an earlier page had closed it.
                            if (changeList.isEmpty()) {
                                mViewBinding.refreshLayout.setNoMoreData(true)
                            } else {
                                mViewBinding.refreshLayout.setNoMoreData(false)
                            }
                            this@EtfCompositionChangeActivity.changeList.addAll(changeList)
                        }
                    } else {
                        // The guard keeps the offset from going below 0: a failed page at 40 goes
                        // back to 20, while a failed first page stays at 0.
                        if (pageOffset >= 20) {
                            pageOffset -= 20
                        }
                        mViewBinding.refreshLayout.finishContent()
                        mViewBinding.refreshLayout.setNoMoreData(false)
                    }
                    adapter.notifyDataSetChanged()
                    // With no rows, a successful reply shows the empty view and a failed one the
                    // error view; rows already loaded stay visible after a later page fails.
                    if (this@EtfCompositionChangeActivity.changeList.isEmpty()) {
                        if (response.isSuccess) {
                            mViewBinding.stateLayout.showEmpty()
                        } else {
                            mViewBinding.stateLayout.showError()
                        }
                    } else {
                        mViewBinding.stateLayout.showContent()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Both indicators are closed because the failed call may have come from either
                    // gesture.
                    mViewBinding.refreshLayout.finishRefresh(false)
                    mViewBinding.refreshLayout.finishLoadMore(false)
                    if (pageOffset >= 20) {
                        pageOffset -= 20
                    }
                    // The full-screen state only changes when no rows are shown; with no network
                    // the timeout view is used instead of the error view.
                    if (this@EtfCompositionChangeActivity.changeList.isEmpty()) {
                        if (!NetworkUtils.isNetworkAvailable(this@EtfCompositionChangeActivity)) {
                            mViewBinding.stateLayout.showTimeout()
                        } else {
                            mViewBinding.stateLayout.showError()
                        }
                    }
                }
            })
    }
}

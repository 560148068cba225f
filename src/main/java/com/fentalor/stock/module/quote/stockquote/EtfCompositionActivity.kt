/*
 * Shows an ETF's holdings as a paged list, drawing each holding's bar in proportion to the first
 * holding's ratio. start passes the stock under "key_stock", and initBaseData reads it back.
 * initBaseView finishes the activity when the stock is missing; otherwise it sets up the adapter,
 * the reload and refresh/load-more listeners, and loads the first page. loadComposition fetches 20
 * items at the current offset, clearing the rows when offset is 0 and appending otherwise, then
 * switches the state layout between content, empty, error and timeout. offset is shared between
 * the listeners, which advance or reset it, and the response handlers, which roll it back on
 * failure.
 */
package com.fentalor.stock.module.quote.stockquote

import android.view.View
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEtfCompositionBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.EtfCompositionResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.basic.common.rx.NextObserver
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.util2.AppUtils2
import util.NetworkUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout

class EtfCompositionActivity : BaseBindActivity<ActivityEtfCompositionBinding>() {
    companion object {
        fun start(context: Context, stock: Stock?) {
            val intent = Intent(context, EtfCompositionActivity::class.java)
                .putExtra("key_stock", stock)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: SlimAdapter
    private var stock: Stock ?= null
    override fun initBaseData() {
        stock = intent?.getParcelableExtra("key_stock")
    }
    private val elementInfos = mutableListOf<UsEtfProfileResponse.ElementInfoBean>()

    /**
     * Offset into the holdings, moved in steps of the page size, 20.
     */
    private var offset = 0
    override fun initBaseView() {
        super.initBaseView()
        if (stock == null) {
            finish()
            return
        }
        mViewBinding.recyclerView
            .setLayoutManager(LinearLayoutManager(this))
        mAdapter = SlimAdapter.create().register(
            R.layout.item_etf_composition,
            UsEtfProfileResponse.ElementInfoBean::class.java)
        { data, injector ->
            injector.text(
                R.id.tv_stock_name,
                String.format("[%s] %s", data.secuCodeElement, data.secuElement)
            )

            val tvPillar = injector.findViewById<View>(R.id.tv_pillar)
            tvPillar.setBackgroundResource(R.drawable.shape_bg_progress_gradient_blue)
            var params = tvPillar.layoutParams as ConstraintLayout.LayoutParams
            // The bar's weight is this item's ratio and the spacer's weight is the first item's
            // ratio minus it. For example, with a first ratio of 8.0 and an item ratio of 2.0, the
            // weights are 2 and 6, so the bar takes a quarter of the row. The first row's spacer
            // weight is 0, so its bar fills the row.
            params.horizontalWeight = data.investmentRationElement
            tvPillar.layoutParams = params

            val tvHolder = injector.findViewById<View>(R.id.tv_holder)
            params = tvHolder.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = elementInfos[0].investmentRationElement - data.investmentRationElement
            tvHolder.layoutParams = params

            injector.text(
                R.id.tv_proportion,
                AppUtils2.formatFloat(2, data.investmentRationElement) + "%"
            )

            injector.itemView.setOnClickListener {
                // A tap opens stock detail only when data.isExist() is true.
                if (!data.isExist()) return@setOnClickListener
                StockDetailActivity.startActivity(this@EtfCompositionActivity, Stock.newStock(data.uniqueSecuCodeElement))
            }
        }.updateData(elementInfos)
            .attachTo(mViewBinding.recyclerView)

        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoading()
            loadComposition()
        }
        // 刷新
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The offset is advanced before the request; the response handlers step it back if
                // the page fails.
                offset += 20
                loadComposition()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                offset = 0
                loadComposition()
            }
        })
        loadComposition()
    }

    private val profileHttpLoader = ProfileHttpLoader()

    private fun loadComposition() {
        // With a null stock or an empty id, no request is made.
        stock ?: return
        if(!TextUtils.isEmpty(stock?.id)) {
            profileHttpLoader.queryEtfComposition(stock?.id, offset, 20)
                .subscribe(object : NextObserver<BaseResponse<EtfCompositionResponse>>() {
                    override fun onNext(t: BaseResponse<EtfCompositionResponse>) {
                        super.onNext(t)
                        if (!t.isSuccess || t.data == null) {
                            // Undoes the load-more advance so the next attempt asks for the same
                            // page again. At offset 0 there is nothing to undo.
                            if (offset > 0) offset -= 20
                            mViewBinding.refreshLayout.finishRefresh()
                            mViewBinding.refreshLayout.finishLoadMore()
                        } else {
                            // A null list is treated as the end of the data.
                            if (t.data.getInfoBeans() == null){
                                mViewBinding.refreshLayout.finishRefresh()
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }else {
                                val infoBeans = t.data.getInfoBeans()
                                // Offset 0 means a first load or a pull-to-refresh, so old rows
                                // are cleared before the new page is appended.
                                if (offset == 0) {
                                    elementInfos.clear()
                                    mViewBinding.refreshLayout.finishRefresh()
                                }
                                // An empty page marks no more data; a non-empty page keeps
                                // load-more enabled.
                                if (infoBeans.isEmpty()) {
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mViewBinding.refreshLayout.finishLoadMore()
                                }
                                elementInfos.addAll(infoBeans)
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                        // The state view follows the combined list: if rows already exist, content
                        // stays visible even after a failed page. With no rows, a successful
                        // response shows empty and a failed one shows error.
                        if (elementInfos.isEmpty()){
                            if (t.isSuccess) {
                                mViewBinding.stateLayout.showEmpty()
                            } else {
                                mViewBinding.stateLayout.showError()
                            }
                        }else{
                            mViewBinding.stateLayout.showContent()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        if (offset > 0) offset -= 20
                        // Passing false finishes the refresh and load-more indicators as failed.
                        mViewBinding.refreshLayout.finishLoadMore(false)
                        mViewBinding.refreshLayout.finishRefresh(false)
                        // The full-screen state changes only when nothing is listed: timeout
                        // without a network connection, error otherwise.
                        if (elementInfos.isEmpty()){
                            if (!NetworkUtils.isNetworkConnected(this@EtfCompositionActivity)) {
                                mViewBinding.stateLayout.showTimeout()
                            } else {
                                mViewBinding.stateLayout.showError()
                            }
                        }
                    }
                })
        }
    }
}

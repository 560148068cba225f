package com.fentalor.stock.module.quote.warrant

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarrantBrokerScoreBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.warrant.adapter.WarrantBrokerScoreAdapter
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setClickListener
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.engine.base.BaseResponse
import refresh.RefreshCallback
import smartlayout.RefreshContent
import disposables.Disposable
import lifecycle.LifecycleEvent2
import scroll.ScrollCallback

class WarrantBrokerScoreActivity : BaseBindActivity<ActivityWarrantBrokerScoreBinding>(), LandTitleContainer.StateChangeListener,
    RefreshCallback {
    private val loader = WarrantLoader()

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar
            .setRightImg(R.drawable.icon_about_warrant_broker_score)
        mViewBinding.titleBar.rightView
            .setClickListener {
                CommonWebViewActivity.startWithTitleAndUrl(
                    this@WarrantBrokerScoreActivity, "",
                    UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Round-merchant&intel_source=1")
                )
            }
        mViewBinding.stateLayout.setOnReloadListener(::onRetry)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        // The initial sort is column 0, order 1. Sort changes come back through onStateChanged.
        mViewBinding.recyclerViewTitle.landTitleContainer.run {
            setDoubleStatus(true)
            initTags()
            updateSortState(0, 1)
            setChangeListener(this@WarrantBrokerScoreActivity)
        }
        // Keeps each row's horizontal scroll in step with the header's scroll view.
        mViewBinding.recyclerViewTitle.horizontalScrollView.setScrollCallBack(object : ScrollCallback {
            override fun onScrollEnd() {
                mViewBinding.recyclerView.onScrollEnd()
            }

            override fun onScrollStart(view: LinkHorizontalScrollView) {
                mViewBinding.recyclerView.stopOtherScrolls(view)
            }

            override fun onScrollChanged(view: LinkHorizontalScrollView, scrollY: Int) {
                mViewBinding.recyclerView.syncScroll(view, scrollY)
            }
        })
        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@WarrantBrokerScoreActivity, RecyclerView.VERTICAL, false)
            val dividerDecorator = SimpleListDividerDecorator(ResourceUtils.getDrawable(R.drawable.line_divider), true);
            addItemDecoration(dividerDecorator)
            //子项缓存数
            recycledViewPool.setMaxRecycledViews(0, 20)
            setScrollView(mViewBinding.recyclerViewTitle.horizontalScrollView)
            setAdapter(WarrantBrokerScoreAdapter(this))
        }
    }

    override fun onRefresh(refreshLayout: RefreshContent) {
        loadScore()
    }

    /**
     * Reloads every time the screen comes back to the foreground, because the request is dropped
     * on STOP.
     */
    override fun onResume() {
        super.onResume()
        loadScore()
    }

    private var disposable: Disposable? = null

    private fun loadScore() {
        // Cancels any request still in flight, so only the latest response updates the list.
        disposable?.dispose()
        disposable = loader.queryWarrantScore("hk")
            .compose(bindUntilEvent(LifecycleEvent2.STOP))
            .subscribe(::onScoreLoaded, ::onScoreError)
    }

    private fun onScoreLoaded(response: BaseResponse<WarrantBrokerScoreResponse>) {
        if (response.isSuccess()) {
            with(mViewBinding) {
                with(recyclerView.adapter as WarrantBrokerScoreAdapter) {
                    setItems(response.data.list)
                }
            }
        }
        updateEmptyState(!response.isSuccess())
    }

    private fun onScoreError(it: Throwable) {
        it.printStackTrace()
        updateEmptyState(true)
    }

    private fun updateEmptyState(empty: Boolean) {
        with(mViewBinding) {
            // Rows already shown stay visible even after a failed reload. The error view appears
            // only when nothing is loaded and the load failed. A successful load with no rows
            // shows the empty view.
            if (recyclerView.adapter!!.itemCount > 0) {
                stateLayout.showContent()
            } else if (empty) {
                stateLayout.showError()
            } else {
                stateLayout.showEmpty()
            }
        // Runs on every outcome, so the pull-to-refresh indicator always stops.
        refreshLayout.finishRefresh()
        }
    }

    override fun onStateChanged(sortColumn: Int, sortOrder: Int) {
        with(mViewBinding) {
            (recyclerView.adapter as? WarrantBrokerScoreAdapter)?.updateSort(sortColumn, sortOrder == 2)
        }
    }

    private fun onRetry() {
        mViewBinding.stateLayout.showLoading()
        loadScore()
    }
}

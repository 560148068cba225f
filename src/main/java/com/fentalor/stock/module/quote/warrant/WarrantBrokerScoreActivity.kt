/*
 * Loads broker scores for the hk market into a list whose rows scroll sideways together with a
 * header of sortable columns. A load starts on every resume, pull-to-refresh and retry, replaces
 * any request still in flight, and ends when the activity stops. Each result or error ends in
 * updateEmptyState, which picks content, error or empty and closes the refresh.
 */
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
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setClickListener
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.engine.base.BaseResponse
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.ActivityEvent
import callback.ScrollCallback

class WarrantBrokerScoreActivity : BaseBindActivity<ActivityWarrantBrokerScoreBinding>(), LandTitleContainer.StateChangeListener,
    OnRefreshListener {
    private val loader = WarrantLoader()

    override fun initBaseView() {
        super.initBaseView()
        // The right title icon opens a web page about the score, with an empty title.
        mViewBinding.tbTitle
            .setRightImg(R.drawable.icon_about_warrant_broker_score)
        mViewBinding.tbTitle.rightView
            .setClickListener {
                CommonWebViewActivity.startWithTitleAndUrl(
                    this@WarrantBrokerScoreActivity, "",
                    UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Round-merchant&intel_source=1")
                )
            }
        mViewBinding.stateView.setOnReloadListener(::onRetry)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        mViewBinding.recyclerViewTitle.titleContainer.run {
            // The header starts with column 0 sorted in order 1; later header changes arrive
            // through onStateChanged.
            setDoubleStatus(true)
            initTags()
            updateSortState(0, 1)
            setChangeListener(this@WarrantBrokerScoreActivity)
        }
        // Forwards header touches and scrolling to the list so the header and every row share one
        // horizontal offset.
        mViewBinding.recyclerViewTitle.titleScrollView.setScrollCallBack(object : ScrollCallback {
            override fun onTouchEnd() {
                mViewBinding.recyclerView.onScrollEnd()
            }

            override fun onTouchDown(view: LinkHorizontalScrollView) {
                mViewBinding.recyclerView.stopOtherScrolls(view)
            }

            override fun onScroll(view: LinkHorizontalScrollView, scrollY: Int) {
                mViewBinding.recyclerView.syncScroll(view, scrollY)
            }
        })
        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@WarrantBrokerScoreActivity, RecyclerView.VERTICAL, false)
            val dividerDecorator = SimpleListDividerDecorator(ResUtils.getDrawable(R.drawable.line_divider), true);
            addItemDecoration(dividerDecorator)
            //子项缓存数
            recycledViewPool.setMaxRecycledViews(0, 20)
            attachScrollView(mViewBinding.recyclerViewTitle.titleScrollView)
            setAdapter(WarrantBrokerScoreAdapter(this))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadScore()
    }

    override fun onResume() {
        super.onResume()
        loadScore()
    }

    private var disposable: Disposable? = null

    private fun loadScore() {
        // Disposing first drops any pending response, so a refresh during a resume load cannot
        // deliver twice; bindUntilEvent ends the request on STOP, and onResume loads again.
        disposable?.dispose()
        disposable = loader.queryWarrantScore("hk")
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .subscribe(::onScoreLoaded, ::onScoreError)
    }

    private fun onScoreLoaded(response: BaseResponse<WarrantBrokerScoreResponse>) {
        if (response.isSuccess()) {
            with(mViewBinding) {
                // Items are replaced only on success; a failure keeps the current rows.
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

    /**
     * Rows are checked before the flag: a failed reload with 5 rows on screen still shows content,
     * a failure with 0 rows shows the error view, and a success with an empty list shows the empty
     * view. The refresh spinner is finished in every case.
     */
    private fun updateEmptyState(empty: Boolean) {
        with(mViewBinding) {
            if (recyclerView.adapter!!.itemCount > 0) {
                stateView.showContent()
            } else if (empty) {
                stateView.showError()
            } else {
                stateView.showEmpty()
            }
        refreshLayout.finishRefresh()
        }
    }

    /**
     * Passes true to updateSort only when sortOrder is 2; any other order passes false.
     */
    override fun onStateChanged(sortColumn: Int, sortOrder: Int) {
        with(mViewBinding) {
            (recyclerView.adapter as? WarrantBrokerScoreAdapter)?.updateSort(sortColumn, sortOrder == 2)
        }
    }

    private fun onRetry() {
        // Shows the loading view, which updateEmptyState replaces once the load finishes.
        mViewBinding.stateView.showLoading()
        loadScore()
    }
}

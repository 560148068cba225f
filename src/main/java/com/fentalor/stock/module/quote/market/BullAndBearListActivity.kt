/*
 * Lists signal items of a given type for one stock, page by page, with pull-to-refresh and
 * load-more. Paging uses a cursor of nextPageSeqNum and nextPageUnixTime: both are 0 for the first
 * page, and each non-empty response stores the cursor for the next page. A response whose request
 * used sequence 0 replaces items, and later ones append. reloadList resets the cursor so refresh
 * and reload start over. The adapter is filled from items and redrawn with notifyDataSetChanged
 * after each response.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityBullAndBearListBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.common.rx.NextObserver
import app.util2.ValueUtils
import com.fentalor.stock.views.recycler.SlimViewHolder
import java.util.ArrayList

class BullAndBearListActivity : BaseBindActivity<ActivityBullAndBearListBinding>() {

    private val marketLoader = MarketLoader()
    /**
     * Paging cursor sent with each request; it changes only when a response carries a non-empty
     * list.
     */
    private var nextPageSeqNum = 0L
    private var nextPageUnixTime = 0L
    private val pageSize = 30
    private var adapter: SlimAdapter? = null
    private val items = ArrayList<PbSignalResponse.ListBean>()

    /**
     * The extra keys must match the ones read by the lazy fields below.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, type: String?, stockId: String?) {
            val intent = Intent(context, BullAndBearListActivity::class.java)
            intent.putExtra("Type", type)
            intent.putExtra("stockId", stockId)
            context.startActivity(intent)
        }
    }


    /**
     * Read from the intent once on first access; a missing extra falls back to "cbbc" for the type
     * and "hk00700" for the stock.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("Type") ?: "cbbc"
    }

    private val stockIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("stockId") ?: "hk00700"
    }
    private val type: String
        get() = typeLazy.value
    private val stockId: String
        get() = stockIdLazy.value

    override fun initBaseData() {
        super.initBaseData()
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.rise_and_fall_signal))
        mViewBinding.stateLayout.setOnReloadListener { onReloadClick() }
        mViewBinding.refreshLayout.setOnRefreshListener { this.onRefreshEvent(it) }
        mViewBinding.refreshLayout.setOnLoadMoreListener { this.onLoadMore(it) }

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SlimAdapter.create()
            .register(R.layout.item_bull_bear_list, PbSignalResponse.ListBean::class.java, { data: PbSignalResponse.ListBean, slimViewHolder: SlimViewHolder<*> -> this.bindItem(data, slimViewHolder) })
            .attachTo(mViewBinding.recyclerView)
            .updateData(this.items)
        requestPbSignalList()
    }

    private fun onRefreshStart() {
        mViewBinding.refreshLayout.finishContent().finishLoadMore()
    }

    private fun onRefreshEvent(any: Any) {
        reloadList()
    }

    private fun bindItem(item: PbSignalResponse.ListBean, viewHolder: SlimViewHolder<*>) {
        // item_layout
        val itemLayout = viewHolder.findViewById(R.id.item_layout) as BullAndBearItemView
        itemLayout.setData(item)
    }

    private fun reloadList() {
        // Over-scroll is off until a response sets it from hasMore.
        mViewBinding.refreshLayout.setEnableOverScroll(false)

        nextPageSeqNum = 0
        nextPageUnixTime = 0
        requestPbSignalList()
    }

    /**
     * The request is bound to the activity lifecycle, and subscribing ends any running refresh or
     * load-more animation.
     */
    private fun requestPbSignalList() {
        // 第一页每次请求0, 再次请求使用分页参数
        marketLoader.queryPbSignalList(type, nextPageSeqNum, nextPageUnixTime, pageSize, stockId).compose(this.bindToLifecycle<BaseResponse<PbSignalResponse>>()).doOnSubscribe { this.onRefreshStart() }.subscribe(object : NextObserver<BaseResponse<PbSignalResponse>>() {
            // On error, rows that are already loaded stay visible; the error view shows only when
            // nothing is loaded.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (items.isNotEmpty()) {
                    mViewBinding.stateLayout.showContent()
                } else {
                    mViewBinding.stateLayout.showError()
                }
            }

            override fun onNext(responseResult: BaseResponse<PbSignalResponse>) {
                super.onNext(responseResult)
                if (responseResult.isSuccess()) {
                    if (responseResult.getData().list != null) {
                        if (ValueUtils.isNotEmpty(responseResult.getData().list)) {
                            // Only the sequence number decides replacement, so a reload that reset
                            // it to 0 drops old rows once its response arrives.
                            if (nextPageSeqNum == 0L) {
                                items.clear()
                            }
                            items.addAll(responseResult.getData().list!!)
                            nextPageSeqNum = responseResult.getData().nextPageSeqNum
                            nextPageUnixTime = responseResult.getData().nextPageUnixTime
                            // Turned on once the server reports no further pages.
                            mViewBinding.refreshLayout.setEnableOverScroll(!responseResult.getData().hasMore)
                        }
                    }
                }
                // Runs for every response, including failed or empty ones; an empty first page
                // shows the error view, since there is no separate empty state here.
                adapter?.notifyDataSetChanged()
                if (items.isNotEmpty()) {
                    mViewBinding.stateLayout.showContent()
                } else {
                    mViewBinding.stateLayout.showError()
                }
            }
        })
    }

    /**
     * Reuses the stored cursor, so after an empty response the same page is requested again.
     */
    private fun onLoadMore(any: Any) {
        requestPbSignalList()
    }

    private fun onReloadClick() {
        reloadList()
    }
}

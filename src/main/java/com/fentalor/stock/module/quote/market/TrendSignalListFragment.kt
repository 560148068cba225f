/*
 * Shows the full, paged signal list for one type and stock, with pull-to-refresh, load-more and a
 * reload action on the state layout. Each successful, non-empty reply stores a cursor (sequence
 * number and unix time) that drives the next request. resetAndLoad zeroes the cursor so the next
 * successful reply replaces items, while load-more keeps it so the reply is appended. After each
 * reply, the state layout shows content or empty depending on whether any items are held, and the
 * refresh layout's indicators are finished whatever the outcome.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ValueUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTrendSignalListBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import io.reactivex.rxjava3.disposables.Disposable

class TrendSignalListFragment : BaseBindFragment<FragmentTrendSignalListBinding>() {

    companion object {
        /**
         * Stores both values under the keys that the lazy type and stockId properties read back. A
         * null type makes type fall back to cbbcType.
         */
        fun newInstance(type: String? ,stockId:String?): TrendSignalListFragment {
            val fragment = TrendSignalListFragment()
            val bundle = Bundle()
            bundle.putString("Type",type)
            bundle.putString("stockId",stockId)
            fragment.arguments = bundle
            return fragment
        }

    }

    private val type: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("Type") ?: cbbcType }
    private val stockId: String? by lazy { arguments?.getString("stockId") }

    /**
     * Zero in both fields marks the first page. loadData checks nextPageSeqNum == 0 to decide
     * whether to clear items before adding.
     */
    private var nextPageSeqNum: Long = 0
    private var nextPageUnixTime: Long = 0
    private val pageSize:Int = 30
    private val marketLoader = MarketLoader()
    private var loadDisposable: Disposable? = null
    /**
     * Accumulates pages across loads and is cleared only when a first-page reply succeeds.
     */
    private val items = ArrayList<PbSignalResponse.ListBean>()
    private val mAdapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_trend_signal_list, PbSignalResponse.ListBean::class.java) { data, injector ->
                injector.findViewById<BullAndBearItemView>(R.id.item_layout).setData(data)
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(items)
    }

    private fun loadData() {
        // Disposing first means a refresh started during a load-more cancels the older request, so
        // only the newest cursor's reply is applied.
        loadDisposable?.dispose()
        loadDisposable = marketLoader.queryPbSignalList(
            type,
            nextPageSeqNum,nextPageUnixTime,pageSize,stockId)
            .compose(bindToLifecycle())
            .doFinally {
                mViewBinding.refreshLayout.finishRefresh().finishLoadMore()
            }
            .subscribe({
                if(it.isSuccess){
                    // the first page replaces the old items, an empty one included
                    if(nextPageSeqNum == 0L){
                        items.clear()
                    }
                    // A null or empty list leaves the cursor unchanged, so a later load repeats
                    // the same request.
                    it.data.list?.let { list ->
                        if(ValueUtils.isNotEmpty(list)){
                            items.addAll(list)
                            nextPageSeqNum = it.data.nextPageSeqNum
                            nextPageUnixTime = it.data.nextPageUnixTime
                            // For example, hasMore false sets no-more-data to true, and it stays
                            // set until resetAndLoad sets it back to false.
                            mViewBinding.refreshLayout.setNoMoreData(!it.data.hasMore)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    if(items.isNotEmpty()){
                        mViewBinding.stateLayout.showContent()
                    }else{
                        mViewBinding.stateLayout.showEmpty()
                    }
                }else if(items.isEmpty()){
                    // an unsuccessful reply leaves the page as a failed request does
                    mViewBinding.stateLayout.showEmpty()
                }
            },{
                // A failed request keeps whatever items are already held and shows them. Only an
                // empty list leads to the empty state.
                it.printStackTrace()
                if(items.isNotEmpty()){
                    mViewBinding.stateLayout.showContent()
                }else{
                    mViewBinding.stateLayout.showEmpty()
                }
            })
    }

    private fun resetAndLoad(){
        // The cursor must be zero before loadData runs, so that the reply clears items instead of
        // appending to them.
        mViewBinding.refreshLayout.setNoMoreData(false)
        nextPageSeqNum = 0
        nextPageUnixTime = 0
        loadData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.stateLayout.setOnReloadListener{
            resetAndLoad()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            resetAndLoad()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.adapter = mAdapter
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Runs on both visible and hidden changes, but loads only while nothing is held, so
        // returning to the fragment keeps the pages already loaded.
        if(items.isEmpty()){
            resetAndLoad()
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_trend_signal_list

}

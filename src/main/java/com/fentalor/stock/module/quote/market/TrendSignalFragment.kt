/*
 * Shows a short preview of signal items. Each time the fragment becomes visible, it requests the
 * first page of up to four entries for the argument type and stock, and passes the returned list
 * straight to the adapter. Any pending request is disposed before a new one starts, and again when
 * the fragment is hidden, so at most one load is in flight. Replies that are not successful are
 * dropped by the filter and leave the shown rows unchanged.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTrendSignalBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import io.reactivex.rxjava3.disposables.Disposable

class TrendSignalFragment : BaseBindFragment<FragmentTrendSignalBinding>(){

    private val type:String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("Type") ?: cbbcType }
    private val stockId:String? by lazy { arguments?.getString("stockId") }

    /**
     * Four rows per request. The cursor arguments are always zero, so every load asks for the
     * first page.
     */
    private val pageSize:Int = 4
    private val marketLoader = MarketLoader()
    private var loadDisposable:Disposable? = null


    private val mAdapter:SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_trend_signal_list, PbSignalResponse.ListBean::class.java) { data, injector ->
                injector.findViewById<BullAndBearItemView>(R.id.item_layout).setData(data)
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(null)
    }

    private fun loadData(){
        loadDisposable?.dispose()
        loadDisposable = marketLoader.queryPbSignalList(type,
            0,0,pageSize,stockId)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .subscribe({
                mAdapter.updateData(it.data.list)
            },{
                it.printStackTrace()
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.adapter = mAdapter
    }
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if(isVisible){
            loadData()
        }else{
            // Disposing on hide stops a late reply from replacing the rows while the fragment is
            // not shown.
            loadDisposable?.dispose()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_trend_signal
}

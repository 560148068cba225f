/*
 * Shows the in-effect condition orders for one market, taken from the arguments with "hk" as the
 * default. loadOrders cancels any earlier request, asks TradeLoader for the orders and refills the
 * shared orders list. It then switches the state layout between empty, content, error and timeout,
 * posts the order count on the Rx bus and refreshes the adapter. Tapping a row sets
 * selectedPosition, which every bind reads to show that row's options. Loads start when the view
 * is set up, on reload from the state layout and whenever the fragment becomes visible.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.ConditionOrderRecordEvent
import app.order.bindConditionOrder
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentConditionOrderBinding
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse.ConditionOrderBean
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.fentalor.stock.views.recycler.SlimViewHolder
import io.reactivex.rxjava3.disposables.Disposable
import java.net.SocketTimeoutException

/**
 * 条件单
 */
class ConditionOrderFragment : BaseBindFragment<FragmentConditionOrderBinding>() {

    /**
     * Built on first access, in initBaseView, where it is attached to the list and given the
     * orders list.
     */
    private val adapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_condition_order, ConditionOrderBean::class.java) { data, holder ->
                bindItem(data, holder)
            }
            .attachTo(viewBinding.rv)
            .updateData(orders)
    }

    private val tradeLoader by lazy {
        TradeLoader.get()
    }

    private val market by lazy { arguments?.getString("KEY_MARKET") ?: "hk" }
    /**
     * -1 means no row is expanded.
     */
    private var selectedPosition: Int = -1
    private val viewBinding get() = mViewBinding as FragmentConditionOrderBinding
    private val orders: MutableList<ConditionOrderBean> = mutableListOf()
    /**
     * Kept so a newer load, or hiding the fragment, can dispose a request whose result has not
     * arrived yet.
     */
    private var pendingRequest: Disposable? = null

    private fun bindItem(data: ConditionOrderBean, holder: SlimViewHolder<*>) {
        val binding = ItemConditionOrderBinding.bind(holder.itemView)
        binding.bindConditionOrder(data, holder)
        // Uses the holder's current position, so after a full refresh only the row matching
        // selectedPosition shows its options and hides its divider.
        val selected = selectedPosition == holder.getAdapterPosition()
        holder.clicked(R.id.layout_item) { v -> onItemClick(holder, v) }
        binding.dividerView.setGone(selected)
        binding.layoutOptions.setGone(!selected)
    }

    private fun onItemClick(holder: SlimViewHolder<*>, v: View) {
        // Tapping the expanded row collapses it, and tapping another row moves the expansion: with
        // 2 selected, tapping 2 gives -1 and tapping 4 gives 4.
        if (selectedPosition == holder.getAdapterPosition()) {
            selectedPosition = -1
        } else {
            selectedPosition = holder.getAdapterPosition()
        }
        // Rebinds every row so the previously expanded row collapses too.
        viewBinding.rv.adapter?.notifyDataSetChanged()
    }

    private fun onReload() {
        viewBinding.stateLayout.showLoading()
        loadOrders()
    }

    private fun loadOrders() {
        // Only the latest request may update the list.
        pendingRequest?.dispose()
        pendingRequest = tradeLoader
            .requestInEffectConditionOrder(market)
            .compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    it.data.forEach { order ->
                        order.cancelMarketAction =  order.buildCancelMarketAction(requireActivity(),it.data){
                             loadOrders()
                        }
                    }
                    // The list is replaced only on a successful response.
                    orders.clear()
                    orders.addAll(it.data)
                    if (orders.isEmpty()) {
                        viewBinding.stateLayout.showEmpty()
                    } else {
                        viewBinding.stateLayout.showContent()
                    }
                } else {
                    // A failed response keeps any rows already shown and shows the error state
                    // only when there is nothing to show.
                    if (orders.isEmpty()) {
                        viewBinding.stateLayout.showError()
                    } else {
                        viewBinding.stateLayout.showContent()
                    }
                }
                //通知更新条件单数量
                SingleManager.getRxBus().post(ConditionOrderRecordEvent(orders.size,market))
                adapter.notifyDataSetChanged()
            }, {
                // The timeout and error states appear only when no orders have loaded yet.
                if (orders.isEmpty()) {
                    if (it is SocketTimeoutException) {
                        viewBinding.stateLayout.showTimeout()
                    } else {
                        viewBinding.stateLayout.showError()
                    }
                } else {
                    viewBinding.stateLayout.showContent()
                }
            })
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        val stateLayout = viewBinding.stateLayout
        stateLayout.showLoading()
        val textView: TextView = stateLayout.emptyView.findViewById(R.id.tv_empty)
        textView.setText(R.string.not_order)
        stateLayout.setOnReloadListener {
            onReload()
        }

        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rv.adapter = adapter
        loadOrders()
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            // Refreshes the orders each time the fragment is shown.
            reload()
        } else {
            // Drops the in-flight request while hidden.
            pendingRequest?.dispose()
        }
    }

    fun reload() {
        loadOrders()
    }


    companion object Factory {
        fun newInstance(market: String): ConditionOrderFragment {
            val fragment = ConditionOrderFragment()
            val bundle = Bundle()
            // Stored under the key that the market property reads.
            bundle.putString("KEY_MARKET", market)
            fragment.arguments = bundle
            return fragment
        }
    }
}

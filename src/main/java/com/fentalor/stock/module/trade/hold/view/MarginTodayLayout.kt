/*
 * Shows the day's orders for one account position in a vertical list and reports order counts over
 * the app event bus. setPosition stores the position, market and expanded flag and renders any
 * orders cached on the position. loadTodayOrders queries the server for that market and rebuilds
 * the list through populateList, which also posts the count event. The view observes the hosting
 * activity's lifecycle, and pausing or detaching disposes running requests. A state layout
 * switches between content, empty, error and timeout screens.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trade.CurrencyAsset
import callback.HoldClickCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutMarginTodayBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import app.event.TodayOrderRecordEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import item.MoreOrderItem
import item.OrderFooter
import item.OrderItem
import item.OrderSpacer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale

class MarginTodayLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context,attrs,defStyleAttr), LifecycleObserver {

    /**
     * Passing this as the parent adds the inflated layout's views directly as children of this
     * LinearLayout.
     */
    private val binding: LayoutMarginTodayBinding = LayoutMarginTodayBinding.inflate(LayoutInflater.from(context),this)
    private val adapter: OrderListAdapter
    private var position: CurrencyAsset? = null
    /**
     * The constructor requires a BaseActivity context, because this cast fails for any other
     * context.
     */
    private val activity: BaseActivity = context as BaseActivity
    /**
     * Market code used both for the order query and for the count event; setPosition resets it
     * from the position.
     */
    private var market = "hk"
    var callBack: HoldClickCallback? = null
    private var loadSubscription: Disposable? = null
    private var pendingSubscription: Disposable? = null
    private var disposables = CompositeDisposable()
    /**
     * When true the list is trimmed at 10 rows instead of 5.
     */
    private var expanded = false

    /**
     * Tags the totals with the current market so listeners can tell which market's orders they
     * describe.
     */
    private fun postCountEvent(total: Int, active: Int) {
        SingleManager.getRxBus().post(TodayOrderRecordEvent(total, active, market))
    }

    /**
     * Builds adapter rows from order beans, adds a trailing "more" row when rows were cut, and
     * then posts the counts.
     */
    private fun populateList(list: List<TodayOrderListBean>?) {
        val items: MutableList<Any> = ArrayList()
        if (list == null || list.isEmpty()) {
            items.add(OrderFooter())
            adapter.setItems(items)
            // Null or empty input still posts zero counts, so listeners reset their totals.
            postCountEvent(0, 0)
            return
        }
        val activeList: MutableList<OrderItem> = ArrayList()
        val historyList: MutableList<OrderItem> = ArrayList()
        var activeCount = 0
        for (bean in list) {
            val childrens = bean.buildOrderItem(activity)
            // first() assumes buildOrderItem returns at least one item: the main order, followed
            // by its child items.
            val main = childrens.first()
            // activeCount counts only main items, while the two lists below also receive child
            // items.
            if (main.isActive) activeCount++
            main.cancelAction = bean.buildCancelMarketAction(activity, list, { ->
                adapter.clearSelection()
                // After a cancel, the selection is cleared, the host callback is notified and the
                // orders are reloaded from the server.
                if (callBack != null) {
                    callBack!!.onCancelClick()
                }
                loadTodayOrders()
            }, null)
            // A modify likewise triggers a reload, and whether it is offered depends on
            // bean.isSupportModify().
            main.modifyAction = bean.buildModifyAction(activity, bean.isSupportModify(), { ->
                loadTodayOrders()
            })
            // Grouping uses the bean's isActive(), not the main item's flag that was counted
            // above.
            if (bean.isActive()) {
                activeList.addAll(childrens)
            } else {
                historyList.addAll(childrens)
            }
        }
        // The "more" row opens the account screen for this position's market with tab index 1, and
        // does nothing while no position is set.
        val moreItem = MoreOrderItem {
            if (position != null) {
                AccountActivity.startWithTab(
                    context,
                    position!!.market,
                    1,
                    true
                )
            }
        }
        // Rows are ordered as a footer when there are no active orders, then active items, then a
        // spacer only if history exists, then history items.
        if (!expanded) {
            if (activeList.isEmpty()) {
                items.add(OrderFooter())
            }
            items.addAll(activeList)
            if (historyList.isNotEmpty()) {
                items.add(OrderSpacer())
            }
            items.addAll(historyList)
        } else {
            if (activeList.isEmpty()) {
                items.add(OrderFooter())
            }
            items.addAll(activeList)
            if (historyList.isNotEmpty()) {
                items.add(OrderSpacer())
            }
            items.addAll(historyList)
        }
        val maxCount = if (expanded) 10 else 5
        // Example with limit 5 and rows M,c,M,c,M,c,spacer: indices 0–4 set maxPos to i+1, index 5
        // is a child so maxPos becomes 6, and index 6 is not an OrderItem so it counts as a break,
        // and the cut lands at 6.
        if (items.size > maxCount) {
            // cut at the first main order past the limit so child orders stay with their parent
            var maxPos = maxCount // fallback
            for (i in items.indices) {
                val item = items[i]
                val isSecondaryBreak = if (item is OrderItem) item.isMainOrder else true
                if (i >= maxCount && isSecondaryBreak) {
                    maxPos = i
                    break
                } else {
                    maxPos = i + 1
                }
            }
            // subList is a view of items, so adding the "more" row inserts it into items at
            // maxPos.
            val sublist = items.subList(0, maxPos)
            // If the loop ends without a break, maxPos equals items.size and no "more" row is
            // added.
            if (maxPos < items.size) sublist.add(moreItem)
            adapter.setItems(sublist)
        } else {
            adapter.setItems(items)
        }
        // The total counts every built item, including child rows, not just the beans.
        postCountEvent(activeList.size + historyList.size, activeCount)
    }

    /**
     * Detaching runs the same cleanup as a pause, so requests stop even while the activity stays
     * resumed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (pendingSubscription != null) pendingSubscription!!.dispose()
        if (loadSubscription != null) loadSubscription!!.dispose()
        // clear() disposes every request held by the composite and leaves it usable for later
        // loads.
        disposables.clear()
    }

    init {
        activity.lifecycle.addObserver(this)
        orientation = VERTICAL
        adapter = OrderListAdapter()
        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, an enclosing scroll container drives the scrolling.
        rv.isNestedScrollingEnabled = false
        // Without an item animator, replacing the list redraws rows without change animations.
        rv.itemAnimator = null
        rv.adapter = adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Rebinds every row each time scrolling stops.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // This view is what showEmpty displays, with its text set to the "not order" string.
        val notOrderView = LayoutInflater.from(context).inflate(R.layout.layout_account_empty, null)
        val content = notOrderView.findViewById<TextView>(R.id.tv_empty)
        content.text = ResUtils.getString(R.string.not_order)
        val stateLayout = binding.layoutState
        stateLayout.setEmptyView(notOrderView)
        // A retry from the error or timeout screen shows loading and requests the orders again.
        stateLayout.setOnReloadListener {
            stateLayout.showLoading()
            loadTodayOrders()
        }
    }

    /**
     * Renders only the orders cached on the position; call loadTodayOrders to fetch fresh data.
     */
    fun setPosition(position: CurrencyAsset?, expanded: Boolean) {
        this.position = position
        // A null position or a null market both fall back to "hk".
        this.market = position?.market ?: "hk"
        this.expanded = expanded
        // Show cached data immediately if available
        if (this.position?.holdItem?.todayOrders != null) {
            populateList(this.position?.holdItem?.todayOrders)
        } else {
            // Clearing the rows drops any orders left from a previous position.
            adapter.setItems(ArrayList<Any>())
        }
        // The adapter is empty only if this position has no cached orders, because populateList
        // always sets at least a footer.
        if (adapter.itemCount == 0) {
            binding.llContainer.visibility = View.GONE
            binding.splitLine.visibility = View.GONE
            binding.layoutState.showEmpty()
        } else {
            binding.llContainer.visibility = View.VISIBLE
            binding.splitLine.visibility = View.VISIBLE
            binding.layoutState.showContent()
        }
    }

    /**
     * Queries today's orders for the current market, upper-cased with the default locale. Each
     * call adds a new request to the composite and does not replace earlier ones.
     */
    fun loadTodayOrders() {
        // When a request ends, doFinally removes only that request from the composite, so other
        // loads started through it keep running.
        var request: Disposable? = null
        request =
            TradeLoader.get().queryTodayOrderRecord(market.uppercase(Locale.getDefault()))
                .doFinally { request?.let { disposables.delete(it) } }
                .subscribe({ response ->
                    if (response.isSuccess()) {
                        populateList(response.data)
                        if (adapter.itemCount == 0) {
                            binding.llContainer.visibility = View.GONE
                            binding.splitLine.visibility = View.GONE
                            binding.layoutState.showEmpty()
                        } else {
                            binding.llContainer.visibility = View.VISIBLE
                            binding.splitLine.visibility = View.VISIBLE
                            binding.layoutState.showContent()
                        }
                    } else {
                        // error with data
                        if (adapter.itemCount == 0) {
                            binding.llContainer.visibility = View.GONE
                            binding.splitLine.visibility = View.GONE
                            binding.layoutState.showError()
                        }
                    }
                }, { t ->
                    // error
                    if (adapter.itemCount == 0) {
                        binding.llContainer.visibility = View.GONE
                        binding.splitLine.visibility = View.GONE
                        // Socket timeouts and other socket errors get the timeout screen, and any
                        // other throwable gets the generic error screen.
                        if (t is SocketTimeoutException || t is SocketException) {
                            binding.layoutState.showTimeout()
                            return@subscribe
                        }
                        binding.layoutState.showError()
                    }
                })
        // request is set by the time subscribe returns, which is what the non-null assertion
        // relies on.
        disposables.add(request!!)
    }
}

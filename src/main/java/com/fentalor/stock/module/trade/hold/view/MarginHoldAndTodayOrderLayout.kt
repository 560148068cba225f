/*
 * Hosts two tabs over one container: stock holdings and today's orders, switched by toggling the
 * visibility of two child views. setData records the market, updates the holdings tab title, and
 * may select the tab stored by AccountInvoker for that market. It then passes the asset to both
 * children. A bus subscription, filtered by the current market, rewrites the orders tab title.
 * That subscription starts at construction, is disposed on detach, and is recreated on the next
 * attach.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.event.TodayOrderRecordEvent
import app.trade.CurrencyAsset
import app.trade.MoneyTypes
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutHoldAndTodayOrderBinding
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setGone
import com.yx.basic.common.SingleManager
import callback.HoldClickCallback
import com.flyco.tablayout.listener.OnTabSelectListener

class MarginHoldAndTodayOrderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout is added to this LinearLayout right away.
     */
    private val binding = LayoutHoldAndTodayOrderBinding.inflate(LayoutInflater.from(context), this, true)
    private var holdRecordLayout = StockHoldRecordLayout(context)
    private var todayLayout = MarginTodayLayout(context)

    /**
     * 0 means holdRecordLayout is shown, 1 means todayLayout is shown.
     */
    private var selectedTab = 0

    /**
     * Events for orders are matched against this market. It holds "hk" until the first setData
     * replaces it with item.market.
     */
    private var currentMarket = "hk"

    /**
     * Both title updaters share this array. Each writes only its own slot and then re-sets the
     * whole array, so the other tab's latest title is kept.
     */
    private var tabTitles = arrayOf(ResUtils.getString(R.string.hold),  ResUtils.getString(R.string.today_order) )

    /**
     * Declared before init, so the subscription is live as soon as the view is constructed, before
     * it is attached.
     */
    private var orderDisposable = subscribeTodayOrder()


    init {
        binding.tabLayout.setTitles(tabTitles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Any position other than 0 or 1 changes nothing.
                when(position){
                    0 ->{
                        selectedTab = 0
                        holdRecordLayout.visibility = View.VISIBLE
                        todayLayout.visibility = View.GONE
                    }

                    1 ->{
                        selectedTab = 1
                        holdRecordLayout.visibility = View.GONE
                        todayLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {}

        })
        // Both children are added once. Only their visibility decides which one shows.
        binding.marginContent.addView(holdRecordLayout)
        binding.marginContent.addView(todayLayout)

        if (selectedTab == 0) {
            holdRecordLayout.visibility = View.VISIBLE
            todayLayout.visibility = View.GONE
        } else {
            holdRecordLayout.visibility = View.GONE
            todayLayout.visibility = View.VISIBLE
        }
    }

    private fun subscribeTodayOrder() = SingleManager.getRxBus()
        .toObservable(TodayOrderRecordEvent::class.java)
        .filter { it.market == currentMarket }
        .subscribe({
            // A total of 0 shows the plain title. Otherwise the string is filled with
            // notFinalAmount and then totalAmount, for example 2 and 5.
            tabTitles[1] = if (it.totalAmount == 0) {
                ResUtils.getString(R.string.today_order)
            } else {
                ResUtils.getFormattedString(R.string.today_order_amount, it.notFinalAmount, it.totalAmount)
            }
            binding.tabLayout.setTitles(tabTitles)
        }){
            // An error ends this subscription, so the orders title stops updating until a later
            // attach subscribes again.
            it.printStackTrace()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again only after a detach has disposed the subscription. This keeps the first
        // attach from adding a second one.
        if (orderDisposable.isDisposed) {
            orderDisposable = subscribeTodayOrder()
        }
    }

    override fun onDetachedFromWindow() {
        orderDisposable.dispose()
        super.onDetachedFromWindow()
    }


    private fun updateHoldTitle(item: CurrencyAsset) {
        // For fund or bond the whole tab strip is hidden and both titles are left as they were.
        if (item == MoneyTypes.fund() || item == MoneyTypes.bond()) {
            binding.tabLayout.setGone()
            return
        }
        binding.tabLayout.visibility = View.VISIBLE
        val holdAssetItem = item.holdItem
        // A null holdItem or null holdInfos counts as 0. For example, three holdInfos give
        // hold_amount filled with 3.
        val holdAmount = holdAssetItem?.holdInfos?.size ?: 0

        tabTitles[0] = if (holdAmount == 0) {
            ResUtils.getString(R.string.hold)
            } else {
                ResUtils.getFormattedString(R.string.hold_amount, holdAmount)
            }
        binding.tabLayout.setTitles(tabTitles)
    }

    fun setData(item: CurrencyAsset, isShow: Boolean, scrollToTop: Boolean) {
        // Set first, so any later order events are filtered by this asset's market.
        currentMarket = item.market
        updateHoldTitle(item)
        // A route (hold_position, today_order) stores the tab to open for its market.
        AccountInvoker.takeCurrentTab(item.market).takeIf { it in 0..1 }?.let { binding.tabLayout.getTitleView(it).performClick() }
        // The children get the data only after the tab has been chosen.
        holdRecordLayout.setAccountData(item, isShow, scrollToTop)
        todayLayout.setPosition(item, scrollToTop)
    }

    fun setClickCallBack(holdClickCallback: HoldClickCallback?) {
        // Only the orders child receives the callback.
        todayLayout.callBack = holdClickCallback
    }
}

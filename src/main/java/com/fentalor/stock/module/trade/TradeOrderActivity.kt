/*
 * Hosts an order-entry screen that shows either a simple or a professional order fragment for one
 * stock, and passes presenter callbacks on to whichever fragment is attached. Intent extras supply
 * the stock, action type, optional order being modified and trade config. onCreate picks the first
 * fragment from a saved preference gated by a feature check, then creates the presenter and
 * subscribes to quotes. Every later stock change goes through showStock, which rebuilds the
 * current fragment, resubscribes quotes and refreshes the notification bar and the grey-stock
 * notice. Companion functions build the launching intent from the same extra keys onCreate reads.
 */
package com.fentalor.stock.module.trade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.views.TradeOrderTypePopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.hideView
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setVisible
import com.fentalor.stock.utils.showView
import com.fentalor.stock.views.NotificationBar
import com.fentalor.stock.views.keyboard.Keyboard
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import quote.config.FeatureChecks
import app.feature.FeatureType
import java.util.Locale
import com.trello.rxlifecycle4.android.ActivityEvent
import app.util2.SharedPrefsHolder
import app.quote.calc.QuoteTextFormatter
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.event.StockSelectEvent
import app.order.OrderContract
import app.order.OrderPresenter
import app.order.OrderView
import app.order.StallHost
import app.model2.StockQuote
import app.model2.TradeContext

/**
 * The OrderView and StallHost overrides below mostly forward to the active fragment when it
 * implements the same interface. When no fragment is attached, or it lacks the interface, the call
 * does nothing.
 */
class TradeOrderActivity : BaseBindActivity<ActivityTradeOrderBinding>(), OrderView, StallHost {
    /**
     * Holds the tag of the fragment last placed in layout_content. It is empty until onCreate's
     * first switchFragment, so that first call never returns early.
     */
    private var currentTag = ""
    /**
     * Returns null until onCreate creates the presenter.
     */
    val orderContract: OrderContract? get() = presenter
    private var actionType = 0
    private var presenter: OrderPresenter? = null
    /**
     * When this is non-null, onCreate hides the order-type button and updateGreyNotice hides the
     * grey strip instead of querying.
     */
    private var pendingModify: StockQuote? = null
    private val typePopup: TradeOrderTypePopup by lazy {
        TradeOrderTypePopup(this)
    }
    /**
     * Becomes false once the user closes a notification item of type 1. After that, every
     * updateQuoteTip call clears the bar for the rest of this activity's life.
     */
    private var quoteTipEnabled = true
    private var tradeConfig: TradeContext? = null
    private lateinit var stock: Stock
    private var currentFragment: Fragment? = null
    /**
     * greyAdapter and updateGreyLabel both read this list. setGreyStocks refills it in place
     * rather than reassigning it, then notifies the adapter.
     */
    private var greyStocks: MutableList<StockID> = arrayListOf()
    private val greyAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_grey_noti, StockID::class.java) { data, holder ->
                val info = presenter?.getQuoteInfo(data.id)
                val name = QuoteTextFormatter.formatStockDisplayName(info)
                val code = QuoteTextFormatter.formatStockCode(info)
                val market = info?.stock?.market?.uppercase(Locale.ROOT) ?: "hk".uppercase()
                val price = QuoteTextFormatter.formatNow(info)
                val changeColor = QuoteTextFormatter.getChangeSignColor(info)
                val change = QuoteTextFormatter.formatChange(info)
                val roc = QuoteTextFormatter.formatRoc(info)

                val color = QuoteTextFormatter.getQuoteRocColor(info)

                holder.text(R.id.tv_name, "$name $code.${market}")
                holder.text(R.id.tv_price, price)
                holder.text(R.id.tv_change, change)
                holder.text(R.id.tv_roc, roc)

                holder.textColor(R.id.tv_price, changeColor)
                holder.textColor(R.id.tv_change, color)
                holder.textColor(R.id.tv_roc, color)

                // Tapping a row shows that stock. If the list is expanded, clicking the label
                // programmatically collapses it again.
                holder.clicked(R.id.layout_root) { onGreyStockClick(data, it) }
            }
            .updateData(greyStocks)
    }

    private fun onGreyStockClick(data: StockID, it: View) {
        showStock(data.toStock())
        if (mViewBinding.tvGreyNoti.isSelected) {
            mViewBinding.tvGreyNoti.performClick()
        }
    }

    /**
     * When collapsed, the label shows the count text, a colon, and each stock as "name
     * code.MARKET" joined by ", ". When expanded, it shows only the count, and the list sits below
     * it. A stock without quote info adds an empty entry, but its separator stays.
     */
    private fun updateGreyLabel() {
        val isSelected = mViewBinding.tvGreyNoti.isSelected
        val greyTip = ResUtils.getFormattedString(
            R.string.trade_current_grey_stock,
            greyStocks.size
        ) + ":"
        if (isSelected) {
            mViewBinding.tvGreyNoti.text = greyTip
        } else {
            mViewBinding.tvGreyNoti.text = greyTip + greyStocks.joinToString(", ") {
                val info = presenter?.getQuoteInfo(it.id)
                info?.let { info ->
                    with(info) {
                        "${QuoteTextFormatter.formatStockDisplayName(this)} ${QuoteTextFormatter.formatStockCode(this)}.${this.stock.market.uppercase(Locale.ROOT)}"
                    }
                } ?: ""
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setGreyStocks(stockIDS: List<StockID>) {
        super.setGreyStocks(stockIDS)
        greyStocks.clear()
        greyStocks.addAll(stockIDS)

        greyAdapter.notifyDataSetChanged()

        if (stockIDS.size > 0) {
            mViewBinding.layoutGreyNoti.showView()
        } else {
            mViewBinding.layoutGreyNoti.hideView()
        }
        updateGreyLabel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing stock extra becomes an "hk" stock with an empty code. The empty code later
        // skips the quote subscription.
        stock = intent.getParcelableExtra<Stock>("DATA_STOCK") ?: Stock.newStock("hk", "")
        pendingModify = intent.getParcelableExtra("DATA_MODIFY_ORDER")
        actionType = intent.getIntExtra("DATA_ACTION_TYPE", 0)
        tradeConfig = intent.getParcelableExtra("DATA_TRADE_CONFIG")

        // A crypto stock with no code defaults to "BTC/USD" in the same market.
        if (stock.isCryptosCoin && stock.code.isNullOrEmpty()) {
            stock = Stock.newStock(stock.market, "BTC/USD")
        }

        //init popup item data
        var type = SharedPrefsHolder.getPrefs().getInt("DEFAULT_TRADE_ORDER_TYPE", 1)
        if (!FeatureChecks.hasAllFeatures(FeatureType.ORDER_TRADE_PRO)) {
            type = 0
        }
        typePopup.selectType(type)
        typePopup.setCallback { position, orderType ->
            onOrderTypeSelected(position, orderType)
        }

        mViewBinding.titleBar.rightView.run {
            //非专业交易或者修改订单，右侧的按钮都不展示
            this.setVisible(pendingModify == null && FeatureChecks.hasAllFeatures(FeatureType.ORDER_TRADE_PRO))
            setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
            text = typePopup.getSelectedItem().title
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResUtils.getDrawable(R.drawable.trade_arrow_down),
                null
            )
            setOnClickListener { view -> showTypePopup(view) }
        }

        // Any type other than 1 opens the simple fragment.
        switchFragment(
            if (type == 1) "FRAGMENT_TAG_TRADE_PROFESSIONAL" else "FRAGMENT_TAG_TRADE_SIMPLE",
        )

        mViewBinding.rvGreyNoti.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvGreyNoti.adapter = greyAdapter
        mViewBinding.tvGreyNoti.setOnClickListener {
            toggleGreyList(it)
        }

        // The presenter is created only after the first fragment switch. Any earlier call to
        // orderContract or to the grey adapter sees a null presenter.
        presenter = OrderPresenter(this).apply {
            updateHkPermission(stock.market)
            // The spread table is loaded for "hk" whatever the stock's market is.
            loadSpreadTable("hk")
            loadTradeStatus()

            if (stock.code.isNotEmpty()) {
                subscribeQuoteDefault(stock, false)
            }
        }
        updateQuoteTip()
        // A StockSelectEvent that carries a stock switches the screen to that stock.
        subscribeEvent(StockSelectEvent::class.java) {
            it.stock?.let { selected -> showStock(selected) }
        }

        // This must run after the presenter exists, because the query goes through presenter.
        updateGreyNotice()
    }


    /**
     * Shows a one-line marquee tip only if tips are still enabled, the market permission is 1 or
     * 0, and the stock is neither a US option nor grey-flagged. Otherwise it clears the bar.
     * Permission 1 picks stock_bmp_tips and permission 0 picks the delay tip; both texts are set
     * on the message and its strategy.
     */
    private fun updateQuoteTip() {
        if (!this::stock.isInitialized) return
        val userInfo = SingleManager.getUserInfo()
        val quotePermission = userInfo.getQuotePermission(stock.market)
        if (quoteTipEnabled && (quotePermission == 1 || quotePermission == 0)) {
            if (!stock.isUSStockOpt) {
                if (!stock.isGrey_flag) {
                    val list = ArrayList<MessageResponse.ResponseMessage>()
                    val responseMessage = MessageResponse.ResponseMessage()
                    val strategy = MessageStrategy()
                    strategy.clickClose = 1
                    strategy.clickResult = 2
                    if (quotePermission == 1) {
                        responseMessage.content = ResUtils.getString(R.string.stock_bmp_tips)
                        strategy.content = ResUtils.getString(R.string.stock_bmp_tips)
                    } else {
                        responseMessage.content =
                            ResUtils.getString(R.string.tip_quote_permission_delay)
                        strategy.content =
                            ResUtils.getString(R.string.tip_quote_permission_delay)
                    }
                    responseMessage.customContent = strategy
                    list.add(responseMessage)
                    mViewBinding.titleBar.notificationBar.setMarqueeMaxLine(1)
                    mViewBinding.titleBar.notificationBar.setMessages(list, 1)
                } else {
                    mViewBinding.titleBar.notificationBar.clearAll()
                }
            } else {
                mViewBinding.titleBar.notificationBar.clearAll()
            }
        } else {
            mViewBinding.titleBar.notificationBar.clearAll()
        }

        // The listener is installed again on every call, even when the bar was just cleared.
        mViewBinding.titleBar.notificationBar.setOnMarqueeListener(
            object : NotificationBar.OnMarqueeListener<NotificationBar.NotificationItem> {
                override fun onClose(item: NotificationBar.NotificationItem, position: Int) {
                    if (item.type == 1) {
                        quoteTipEnabled = false
                    }
                }

                override fun onClick(item: NotificationBar.NotificationItem?, position: Int) {}
            }
        )
    }

    /**
     * Queries grey stocks only when either grey-quote feature is on, the market equals "hk"
     * ignoring case, and no order is being modified. In every other case the strip is hidden.
     */
    private fun updateGreyNotice() {
        if (FeatureChecks.hasAnyFeature(
                FeatureType.STOCK_GREY_QUOTE_FUTU,
                FeatureType.STOCK_GREY_QUOTE_HUILI,
            ) && "hk".equals(
                stock.market,
                true
            ) && pendingModify == null
        ) {
            presenter?.queryIpoGrey(this)
        } else {
            mViewBinding.layoutGreyNoti.hideView()
        }
    }

    //活跃fragment
    private fun activeFragment(): Fragment? {
        // A fragment just committed, or one already removed, is not added, so forwarded calls made
        // then are dropped.
        return if (currentFragment?.isAdded == true) currentFragment else null
    }

    /**
     * Adapts a lambda to NextObserver by casting each event to T. The bus observable it subscribes
     * to is requested for the same class.
     */
    private class EventForwarder<T : Any>(private val onEvent: (T) -> Unit) : NextObserver<Any>() {

        override fun onNext(event: Any) {
            super.onNext(event)
            onEvent(event as T)
        }
    }

    /**
     * Events are delivered on the main thread, and the subscription is tied to
     * ActivityEvent.DESTROY.
     */
    private fun <T : Any> subscribeEvent(eventCls: Class<T>, onEvent: (T) -> Unit) {
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this@TradeOrderActivity,
            eventCls, ActivityEvent.DESTROY
        )?.observeOn(RxSchedulers.mainThread())?.subscribe(
            EventForwarder(
                onEvent
            )
        )
    }

    /**
     * The same tag without force is a no-op. With force, the fragment is rebuilt from the current
     * stock, actionType, pendingModify and tradeConfig. Unknown tags fall back to the simple
     * fragment.
     */
    private fun switchFragment(tag: String, force: Boolean = false) {
        if (currentTag == tag && !force) return
        currentTag = tag

        val fragment = when (tag) {
            "FRAGMENT_TAG_TRADE_SIMPLE" -> TradeOrderSimpleFragment.newInstance(
                stock,
                actionType,
                pendingModify,
                tradeConfig
            )

            "FRAGMENT_TAG_TRADE_PROFESSIONAL" -> TradeOrderProFragment.newInstance(
                stock,
                actionType,
                pendingModify,
                tradeConfig
            )

            else -> TradeOrderSimpleFragment.newInstance(stock, actionType, pendingModify, tradeConfig)
        }
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.layout_content, fragment, tag)
            // commitAllowingStateLoss keeps a switch made after state saving from throwing, though
            // the change may be lost on restore.
            commitAllowingStateLoss()
        }
        // This is set at once, but activeFragment returns it only after the transaction has run
        // and the fragment is added.
        currentFragment = fragment
    }

    private fun showTypePopup(view: View) {
        typePopup.showAsDropDown(view)

    }

    /**
     * The selected state means expanded: the list is visible and the label shows only the count.
     */
    private fun toggleGreyList(view: View) {
        view.isSelected = !view.isSelected
        mViewBinding.rvGreyNoti.setGone(!view.isSelected)

        greyAdapter.notifyDataSetChanged()
        updateGreyLabel()
    }

    /**
     * The chosen type is saved as the new default. A type other than 0 or 1 updates the title and
     * the preference but keeps the current fragment.
     */
    private fun onOrderTypeSelected(
        position: Int,
        type: TradeOrderTypePopup.TradeOrderType
    ) {
        mViewBinding.titleBar.rightView.text = type.title
        SharedPrefsHolder.getPrefs().putInt("DEFAULT_TRADE_ORDER_TYPE", type.type)
        if (type.type == 0) {
            switchFragment("FRAGMENT_TAG_TRADE_SIMPLE")
        }
        if (type.type == 1) {
            switchFragment("FRAGMENT_TAG_TRADE_PROFESSIONAL")
        }
        typePopup.dismiss()
    }

    override fun hideKeyboard(view: View?) {
        super.hideKeyboard(view)
        // Also dismisses the app's own Keyboard, which the base class call does not cover.
        Keyboard.dismissCurrent()
    }

    //简单单、专业单刷新
    override fun onRefresh() {
        (activeFragment() as? OrderView)?.onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy so the presenter stops its subscriptions once the screen is
        // gone.
        presenter?.clearSubscriptions()
    }

    fun updateTitle(title: String) {
        mViewBinding.titleBar.setTitle(title)

    }


    override fun onReload() {
        (activeFragment() as? OrderView)?.onReload()
    }


    override fun onRelease() {
        (activeFragment() as? OrderView)?.onRelease()
    }

    /**
     * The forced switch rebuilds the fragment with the modify order in place. showStock then sets
     * the order's stock and rebuilds once more with actionType 0.
     */
    fun modifyOrder(modifyOrder: StockQuote) {
        actionType = 0
        pendingModify = modifyOrder

        mViewBinding.titleBar.rightView.setVisible(false)
        switchFragment(currentTag, true)
        showStock(modifyOrder.stock)
    }

    /**
     * Leaves modify mode and shows the type button again if the feature allows it. A null
     * tradeConfig keeps the previous config instead of clearing it.
     */
    fun openStock(stock: Stock, actionType: Int = 0, tradeConfig: TradeContext? = null) {
        pendingModify = null
        mViewBinding.titleBar.rightView.setVisible(FeatureChecks.hasAllFeatures(FeatureType.ORDER_TRADE_PRO))
        this.tradeConfig = tradeConfig ?: this.tradeConfig
        showStock(stock, actionType)
    }

    /**
     * Both stock and actionType must be set before the forced switch, because switchFragment reads
     * them to build the new fragment.
     */
    private fun showStock(stock: Stock, actionType: Int = 0) {
        this.stock = stock
        this.actionType = actionType

        switchFragment(currentTag, true)
        presenter?.subscribeQuoteDefault(stock, false)

        updateQuoteTip()
        updateGreyNotice()
    }


    override fun refreshPrice() {
        (activeFragment() as? StallHost)?.refreshPrice()
    }

    override fun refreshStall() {
        (activeFragment() as? StallHost)?.refreshStall()
    }

    override fun getPrice(): String {
        // Returns "-1" when no active StallHost fragment can supply a price.
        return (activeFragment() as? StallHost)?.getPrice() ?: "-1"
    }

    override fun setQuantityText(value: CharSequence?) {
        (activeFragment() as? StallHost)?.setQuantityText(value)
    }

    override fun setPriceText(value: CharSequence?) {
        (activeFragment() as? StallHost)?.setPriceText(value)
    }


    override fun onStatusChanged(status: Int) {
        (activeFragment() as? OrderView)?.onStatusChanged(status)
    }

    override fun onTradeQuantity(quantity: TradeQuantityResponse?) {
        (activeFragment() as? OrderView)?.onTradeQuantity(quantity)
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }


    override fun onQuoteUpdated(quoteInfo: QuoteInfo?, isOther: Boolean) {
        (activeFragment() as? OrderView)?.onQuoteUpdated(quoteInfo, isOther)
    }

    override fun stopRefreshAnimation() {
        (activeFragment() as? OrderView)?.stopRefreshAnimation()
    }

    override fun onModifyRange(range: ModifyRangeResponse?) {
        (activeFragment() as? OrderView)?.onModifyRange(range)
    }


    /**
     * Every launcher here writes the same extra keys that onCreate reads.
     */
    companion object Launcher {
        fun launchModify(context: Context, modifyOrder: StockQuote) {
            launch(context, modifyOrder.stock, actionType = 0, modifyOrder = modifyOrder)
        }

        fun launchForStock(context: Context, stock: Stock) {

            launch(context, stock, actionType = 0)
        }

        fun launchWithConfig(context: Context, stock: Stock, tradeConfig: TradeContext) {

            launch(context, stock, 0, null, tradeConfig)
        }

        /**
         * Only the stock extra is set. onCreate then defaults to action type 0, no modify order
         * and no trade config.
         */
        fun intentFor(context: Context, stock: Stock): Intent {
            return Intent(context, TradeOrderActivity::class.java)
                .putExtra("DATA_STOCK", stock)
        }

        /**
         * Does nothing when the feature strategy flag is off for the stock's market. The trigger
         * type comes from the first feature that is enabled, checking the Ayers one before the HS
         * one; if neither is on, it is an empty string.
         */
        fun launchConditionOrder(context: Context, stock: Stock) {
            if (SingleManager.getFeatureStrategy()
                    .isFlagEnabled(stock.market)
            ) {
                val tradeConfig = TradeContext()
                tradeConfig.setTriggerType(
                    if (FeatureChecks.hasAllFeatures(FeatureType.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE)) "30"
                    else if (FeatureChecks.hasAllFeatures(FeatureType.HS_CONDITION_RISES_TO_TRIGGER_PRICE)) "40"
                    else ""
                )
                tradeConfig.setMarket(stock.market)
                tradeConfig.setSymbol(stock.code)
                TradeOrderActivity.launchWithConfig(context, stock, tradeConfig)
            }
        }

        /**
         * Null modifyOrder or tradeConfig values are still put as extras, and onCreate reads them
         * back as null.
         */
        fun launch(
            context: Context,
            stock: Stock,
            actionType: Int,
            modifyOrder: StockQuote? = null,
            tradeConfig: TradeContext? = null
        ) {
            context.startActivity(
                Intent(context, TradeOrderActivity::class.java)
                    .putExtra("DATA_STOCK", stock)
                    .putExtra("DATA_ACTION_TYPE", actionType)
                    .putExtra("DATA_MODIFY_ORDER", modifyOrder)
                    .putExtra("DATA_TRADE_CONFIG", tradeConfig)
            )
        }
    }
}

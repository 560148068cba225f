/*
 * Drives an order-entry form whose layout a subclass supplies in initViews. createInstance writes
 * the arguments, getBundleData reads them, and initBaseView then sets the order type and validity
 * and fills in a modified or a new order. All server work goes through the host activity's
 * OrderContract. Its results come back through the OrderView callbacks, which update the shared
 * quote and tradeQuantity fields. submit checks the form and sends either a modify or a new-order
 * request, with a confirm dialog in between when the double-check setting asks for one. The nested
 * classes are named callbacks for popups, keyboard actions and the trade-login flow.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.R
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import app.feature.FeatureType
import app.model2.StockQuote
import app.model2.TradeContext
import app.order.OrderContract
import app.order.OrderView
import app.trade.dialogs.QuoteValueUtils
import app.trade.dialogs.formatGroupedWhole
import app.trade.dialogs.formatWhole
import app.trade.dialogs.isNullOrZero
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TodayOrderFragment
import com.fentalor.stock.module.trade.order.TradeFragmentPagerAdapter
import com.fentalor.stock.module.trade.views.CryptoSearchPopup
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.StockSearchPopup
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.views.ScrollViewPager
import com.fentalor.stock.views.YxSlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import quote.config.FeatureChecks
import java.math.BigDecimal
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.PositionPopup
import com.fentalor.stock.module.trade.views.PriceOptionPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.keyboard.Keyboard
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import app.ui.util.DialogHelper
import app.trade.dialogs.TradeDialogs
import io.reactivex.rxjava3.functions.Consumer

/**
 * The order form shared by the simple and the professional screen: price, quantity, order type
 * and validity, the buy and sell buttons, and the tabs below (price levels, today's orders,
 * holdings). Orders go out through the activity's OrderContract.
 */
abstract class BaseTradeOrderFragment<VB : ViewBinding> : BaseBindFragment<VB>(), OrderView {

    /**
     * Lateinit and set in getBundleData, so nothing here may read it before that runs.
     */
    lateinit var stock: Stock
    /**
     * Sets the starting side of a new order: 2 opens on sell, any other value on buy.
     */
    var actionType = 0
    /**
     * A non-null value puts the form in modify mode: submit sends a ModifyOrderRequest for its
     * code, and price edits query the allowed quantity range.
     */
    var modifyOrder: StockQuote? = null
    /**
     * Optional launch presets: condition and trigger types, validity and a starting quantity, each
     * applied only when non-empty or positive.
     */
    var tradeContext: TradeContext? = null
    /**
     * Assigned by the subclass in initViews, which initBaseView calls before any listener or form
     * method touches it.
     */
    lateinit var binding: IncludeTradeOrderBinding
    lateinit var viewPager: ScrollViewPager
    lateinit var tabLayout: YxSlidingTabLayout
    lateinit var appBar: AppBarLayout
    /**
     * Latest quote from onQuoteUpdated. Until the first one arrives, applyPriceType does nothing
     * and US stocks are sent in the normal session.
     */
    var quote: QuoteInfo? = null
    var tradeQuantity: TradeQuantityResponse? = null
    /**
     * B for buy or S for sell; change it through setEntrustSide so the quantity rows and limits
     * follow.
     */
    @JvmField var entrustSide = "B"
    /**
     * Set only in initBaseView, which is why queryTradeQuantity checks isInitialized before
     * reading it.
     */
    lateinit var orderType: OrderTypePopup.OrderTypeItem
    /**
     * Validity code sent as orderValidity; the order-type popup resets it to the market default
     * for the new type.
     */
    var expiryDate = "DAY"
    /**
     * Iceberg choice from PositionPopup; when set, its code becomes the request's iceberg max
     * floor.
     */
    var icebergOption: PositionPopup.PositionItem? = null

    val quotePermission: Int get() = SingleManager.getUserInfo().getQuotePermission(stock.market)
    val isGreyMarket: Boolean get() = stock.isGrey_flag
    /**
     * Throws if the host is not a TradeOrderActivity or its orderContract is null, so the fragment
     * must only be shown inside that activity.
     */
    val orderPresenter: OrderContract get() = (requireActivity() as TradeOrderActivity).orderContract!!

    /** Points binding, viewPager, tabLayout and appBar at this layout's views. */
    abstract fun initViews()

    override fun getBundleData() {
        super.getBundleData()
        val args = requireArguments()
        // The !! makes a missing key_stock fail here, at argument reading, rather than later when
        // something reads stock.
        stock = args.getParcelable("key_stock")!!
        actionType = args.getInt("key_action_type")
        modifyOrder = args.getParcelable("key_modify_order")
        tradeContext = args.getParcelable("key_trade_context")
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        initViews()
        orderType = OrderTypePopup.defaultOrderType(stock.market, false)
        // Default first, then a non-empty conditionType, then a non-empty triggerType; each later
        // step overwrites the one before, so when both are set triggerType decides.
        tradeContext?.conditionType?.takeIf { it.isNotEmpty() }?.let { orderType = OrderTypePopup.OrderTypeItem.ofCondition(it) }
        tradeContext?.triggerType?.takeIf { it.isNotEmpty() }?.let { orderType = OrderTypePopup.OrderTypeItem.ofCondition(it) }
        // Uses the context's validity if it is non-empty, otherwise the market default for the
        // order type just chosen, so it must follow the order-type steps.
        expiryDate = tradeContext?.orderValidity?.takeIf { it.isNotEmpty() }
            ?: ExpiryDatePopup.defaultExpiry(stock.market, orderType, false).code
        binding.btBuy.setOnClickListener { submitBuy() }
        binding.btSell.setOnClickListener { submitSell() }
        binding.layoutUnlock.setOnClickListener { startVerification() }
        binding.tvOrderType.setOnClickListener { showOrderTypePopup(it) }
        binding.tvExpiryDate.setOnClickListener { showExpiryPopup(it) }
        binding.tvTradePosition.setOnClickListener { anchor ->
            PositionPopup(requireContext()).apply {
                selectItem(icebergOption)
                // The popup reports a selection through ItemSelectHandler, which stores the item
                // on this fragment and shows its title.
                setCallback { _, item -> ItemSelectHandler(this@BaseTradeOrderFragment).invoke(item) }
            }.showAsDropDown(anchor)
        }
        // Every price change reruns the price step and the quantity-limit query and, in modify
        // mode, the modify-range query.
        binding.priceInput.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onPriceChanged()
        })
        initTabs()
        val modify = modifyOrder
        if (modify != null) {
            // See TodayOrderListBean.buildModifyAction for where the order's values travel.
            binding.priceInput.setText(modify.price.formatWhole())
            // The modify order's market, tag and currency fields fill the quantity, the validity
            // and the side, falling back to the current validity and to buy.
            binding.countInput.text = modify.market ?: ""
            expiryDate = modify.tag ?: expiryDate
            setEntrustSide(modify.currency ?: "B")
        } else {
            // A new order takes a positive entrustQty from the context as its starting quantity,
            // then opens on sell only when actionType is 2.
            tradeContext?.entrustQty?.takeIf { it > 0 }?.let { binding.countInput.setCount(it.toDouble()) }
            setEntrustSide(if (actionType == 2) "S" else "B")
        }
        // Runs last so the labels, visible price rows, price step and lock cover reflect
        // everything set above.
        refreshOrderForm()
    }

    private fun initTabs() {
        val fragments = mutableListOf<BaseFragment>(
            StallFragment.newInstance(stock),
            TodayOrderFragment.newInstance(0, stock.market, true),
            HoldRecordFragment.newInstance(0, 1, stock.market)
        )
        val titles = listOf(
            getString(R.string.trade_tab_stall),
            getString(R.string.trade_tab_today_order),
            getString(R.string.trade_tab_hold)
        )
        // Titles are matched to fragments by position, so both lists must keep the same order.
        viewPager.adapter = TradeFragmentPagerAdapter(childFragmentManager, fragments, titles)
        tabLayout.setViewPager(viewPager)
    }

    open fun setEntrustSide(entrustSide: String) {
        this.entrustSide = entrustSide
        // Redraws the max rows at once with the old limits, then asks for new ones;
        // onTradeQuantity redraws them when the answer arrives.
        updateActionLayouts()
        queryTradeQuantity()
    }

    /** Rebuilds the form from the stock, the order type and the validity. */
    open fun refreshOrderForm() {
        val isMarketOrder = orderType.isMarket
        binding.tvOrderType.text = orderType.label
        binding.tvExpiryDate.text = ExpiryDatePopup.ExpiryItem.of(expiryDate).label
        binding.layoutEtPrice.setGone(isMarketOrder)
        // A condition order shows the trigger price unless it is a two-way limit, which shows
        // stop-loss and stop-surplus rows instead; a market order hides the price field.
        binding.layoutTriggerPrice.setGone(!orderType.isCondition || orderType.isTwoWayLimit)
        binding.layoutStopLossPrice.setGone(!orderType.isTwoWayLimit)
        binding.layoutStopSurplusPrice.setGone(!orderType.isTwoWayLimit)
        val currency = orderPresenter.getCurrencyName(0, stock.market)
        binding.tvCurrencyType.text = currency
        binding.tvPriceCurrencyType.text = currency
        binding.tvQuantityUnit.text = orderPresenter.getStockLabel(stock)
        binding.layoutTradeModifyInfo.root.setGone(modifyOrder == null)
        // The old count shown in the modify panel comes from the modify order's market field.
        modifyOrder?.let { binding.layoutTradeModifyInfo.tvOldCount.text = it.market }
        applyPriceStep()
        updateActionLayouts()
        refreshUnlock()
    }

    /** Shows the max-quantity rows for the side being traded. */
    open fun updateActionLayouts() {
        val quantity = tradeQuantity
        binding.layoutQuantity.trMaxBuy.setGone(entrustSide != "B")
        binding.layoutQuantity.trMaxSell.setGone(entrustSide != "S")
        // Before any limits arrive, the quantities pass a null to formatGroupedWhole and both
        // power rows show --.
        binding.layoutTradeMaxInfo.maxBuyInfo.text = quantity?.maxBuyQty.formatGroupedWhole()
        binding.layoutTradeMaxInfo.maxSellInfo.text = quantity?.maxSellQty.formatGroupedWhole()
        binding.layoutTradeMaxInfo.shortSellInfo.text = quantity?.shortSellQty.formatGroupedWhole()
        binding.layoutTradeMaxInfo.maxPowerInfo.text = quantity?.purchasePower ?: "--"
        binding.layoutTradeMaxInfo.shortSellPowerInfo.text = quantity?.shortSellPower ?: "--"
    }

    private fun applyPriceStep() {
        // An empty or non-numeric price is sent as 0.0 when asking for the spread.
        val price = binding.priceInput.text.toDoubleOrNull() ?: 0.0
        val steps = orderPresenter.getPriceSpread(price, stock.stc, stock.market, stock)
        // The spread must hold at least two entries: steps[1] becomes the step and steps[0] the
        // unit.
        binding.priceInput.setStepAndUnit(steps[1].formatWhole(), steps[0].formatWhole())
    }

    private fun onPriceChanged() {
        applyPriceStep()
        queryTradeQuantity()
        val modify = modifyOrder ?: return
        // The modify range is queried only in modify mode and only when the text parses as a
        // number; the step and limit refreshes above run either way.
        val price = binding.priceInput.text.toDoubleOrNull() ?: return
        orderPresenter.queryModifiedRange2(stock, modify.code, 0, price, true)
    }

    private fun queryTradeQuantity() {
        if (!this::orderType.isInitialized) return
        // The raw price text goes to the contract unparsed, together with the order type's code
        // and the current quote, which may still be null.
        orderPresenter.queryTradeQuantity(binding.priceInput.text, orderType.code, stock, quote)
    }

    /** Fills the price from the quote: "1" best bid, "3" best ask, "5" latest. */
    fun applyPriceType(option: PriceOptionPopup.PriceOption) {
        val quoteInfo = quote ?: return
        val price = when (option.code) {
            "1" -> quoteInfo.position_quote?.bid_price
            "3" -> quoteInfo.position_quote?.ask_price
            "5" -> QuoteValueUtils.getPrice(quoteInfo)
            else -> null
        }
        // Unknown codes give null, and a null or zero price leaves the field unchanged, so a quote
        // with no bid or ask cannot blank the input.
        if (!price.isNullOrZero()) binding.priceInput.setText(price.formatWhole())
    }

    /** Subscribes the stock's quote again and tells the user when it arrives. */
    fun refreshQuote() {
        orderPresenter.cancelQuoteSubscriptions()
        orderPresenter.subscribeQuoteDefault(stock, true)
    }

    private fun showOrderTypePopup(anchor: View) {
        OrderTypePopup(requireContext()).apply {
            // The popup is given 2 while selling and 1 otherwise, so the types it lists follow the
            // current side.
            updateItems(stock.market, if (entrustSide == "S") 2 else 1, false)
            setCallback { _, item ->
                orderType = item
                // Picking a type replaces any chosen validity with the market default for the new
                // type before the form is redrawn.
                expiryDate = ExpiryDatePopup.defaultExpiry(stock.market, item, false).code
                refreshOrderForm()
                dismiss()
            }
        }.showAsDropDown(anchor)
    }

    private fun showExpiryPopup(anchor: View) {
        ExpiryDatePopup(requireContext()).apply {
            updateItems(stock.market, orderType, false)
            setCallback { _, item ->
                expiryDate = item.code
                binding.tvExpiryDate.text = item.label
                dismiss()
            }
        }.showAsDropDown(anchor)
    }

    fun openSearch() {
        // Each market is offered only when its trade-account feature is on; the CN feature adds
        // both sh and sz.
        val markets = SingleManager.getFeatureStrategy().let { strategy ->
            listOfNotNull(
                "hk".takeIf { strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_HK) },
                "us".takeIf { strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_US) },
                "sh".takeIf { strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_CN) },
                "sz".takeIf { strategy.supportsFeature(FeatureType.TRADE_ACCOUNT_CN) }
            ).toTypedArray()
        }
        StockSearchPopup(stock, requireActivity(), stock.isUSStockOpt, markets, null).run {
            adjustHeightBelow(requireActivity(), binding.root)
            showAsDropDown(binding.root)
            rootView.postDelayed({ focusAndShowKeyboard() }, 180L)
        }
    }

    /** Crypto pairs are picked from the coin list instead of the stock search. */
    fun showTipPopup(anchor: View) {
        CryptoSearchPopup(requireContext()).showPopup(anchor, stock, false)
    }

    fun submitBuy() = submit("B")

    fun submitSell() = submit("S")

    /**
     * Checks the form as the server needs it: a price for any order but a market order, the
     * trigger prices of a condition order, and a quantity above zero.
     */
    private fun submit(side: String) {
        // Pressing the other side's button switches the form to that side first, which also
        // refreshes the limits.
        if (side != entrustSide) setEntrustSide(side)
        // Without a trade login, or while the trade lock is required, the unlock flow starts and
        // nothing is sent.
        if (!SingleManager.getUserInfo().isTradeLogin || SecureManager.isTradeUnlockRequired()) {
            startVerification()
            return
        }
        // Grouping commas are removed before parsing, so 1,234.5 becomes 1234.5; text that still
        // does not parse counts as 0 and stops any order type except market.
        val price = binding.priceInput.text.replace(",", "").toDoubleOrNull() ?: 0.0
        if (!orderType.isMarket && price <= 0) {
            DialogHelper.showErrorToastById(R.string.trade_price_empty_tip)
            return
        }
        val quantity = binding.countInput.getCount()
        if (quantity <= 0) {
            DialogHelper.showErrorToastById(R.string.trade_quantity_empty_tip)
            return
        }
        // The quantity is sent as plain text without trailing zeros: 200.0 becomes 200, and 1.50
        // becomes 1.5.
        val qtyText = BigDecimal.valueOf(quantity).stripTrailingZeros().toPlainString()
        val modify = modifyOrder
        if (modify != null) {
            // A modify carries only code, price and quantity; the form's order type, validity and
            // condition prices are not sent.
            val request = ModifyOrderRequest(modify.code, price, qtyText)
            confirm(TradeDialogs.isModifyDoubleCheck(), side, price, qtyText) {
                // Each submit takes a new id from the snowflake id generator, so two taps make two
                // separate requests.
                orderPresenter.modifyOrder2(SingleManager.getSnowflakeIdTools().nextId(), stock, request, null)
            }
            return
        }
        val request = EntrustOrderRequest()
        request.symbol = stock.code
        request.market = stock.market
        request.entrustSide = side
        request.entrustProp = orderType.code
        request.entrustPrice = price
        request.entrustQty = qtyText
        request.orderValidity = expiryDate
        // Grey stocks take the grey session first; a US stock uses the pre/after session only when
        // the current quote reports simple hours, and any other stock uses the normal session.
        request.setTradePeriod(when {
            stock.isGrey_flag -> EntrustOrderRequest.SESSION_TYPE_GREY
            stock.isUSStock && quote?.isSimpleHours == true -> EntrustOrderRequest.SESSION_TYPE_PRE_AFTER
            else -> EntrustOrderRequest.SESSION_TYPE_NORMAL
        })
        icebergOption?.let { request.setIcebergMaxFloor(it.code) }
        // A two-way limit needs both stop-loss and stop-surplus above zero; any other condition
        // order needs a trigger above zero, and a missing price stops with the same empty-price
        // toast.
        if (orderType.isCondition) {
            request.conditionType = orderType.conditionCode
            if (orderType.isTwoWayLimit) {
                val stopLoss = binding.stopLossPriceInput.text.toDoubleOrNull() ?: 0.0
                val stopSurplus = binding.stopSurplusPriceInput.text.toDoubleOrNull() ?: 0.0
                if (stopLoss <= 0 || stopSurplus <= 0) {
                    DialogHelper.showErrorToastById(R.string.trade_price_empty_tip)
                    return
                }
                request.stopLossPrice = stopLoss
                request.stopSurplusPrice = stopSurplus
            } else {
                val trigger = binding.triggerPriceInput.text.toDoubleOrNull() ?: 0.0
                if (trigger <= 0) {
                    DialogHelper.showErrorToastById(R.string.trade_price_empty_tip)
                    return
                }
                request.conditionPrice = trigger
            }
        }
        // The request goes out only after every check passes, either directly or from the confirm
        // button.
        confirm(TradeDialogs.isOrderDoubleCheck(), side, price, qtyText) {
            orderPresenter.placeOrder(stock.market, SingleManager.getSnowflakeIdTools().nextId(), request, null)
        }
    }

    private fun confirm(ask: Boolean, side: String, price: Double, quantity: String, action: () -> Unit) {
        // When no double-check is asked for, the action runs at once; otherwise it runs only on
        // confirm, and cancel drops it.
        if (!ask) {
            action()
            return
        }
        val sideText = getString(if (side == "B") R.string.pe else R.string.lej)
        // The message reads side text, name, code.MARKET in capitals, then price × quantity, and a
        // market order shows its type label in place of a price.
        val priceText = if (orderType.isMarket) orderType.label else price.formatWhole()
        DialogHelper.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.trade_order_confirm_title),
            "$sideText ${stock.name} (${stock.code}.${stock.market.uppercase()})\n$priceText × $quantity",
            getString(R.string.confirm),
            { action() },
            getString(R.string.cancel),
            null,
            true
        )
    }

    /** The trade lock covers the form while the trade password must be entered again. */
    fun refreshUnlock() {
        binding.layoutUnlock.setGone(!SecureManager.isTradeUnlockRequired())
    }

    /**
     * With biometric unlock on and a stored trade password, the fingerprint logs in; otherwise
     * the trade password is asked for.
     */
    fun startVerification() {
        val activity = requireActivity()
        // The 2FA feature picks both the stored password and the login call, so the two always
        // belong together.
        val is2fa = FeatureChecks.hasFeature(FeatureType.SETTING_2FA)
        val password = if (is2fa) SecureManager.getTradePassword2fa() else SecureManager.getTradePassword()
        // An empty stored password falls through to the password dialog even when biometric unlock
        // is on.
        if (SecureManager.isTradeBiometricLockOn() && password.isNotEmpty()) {
            SecureManager.showAuthenticateDialog(activity, {
                val loader = UserLoader()
                // Both paths end in TradeLoginCallback: on success LoginResponseConsumer first
                // marks trade verified and logged in; any error reaches it through
                // NetworkErrorHandler with code -1.
                val callback = TradeLoginCallback(this)
                (if (is2fa) loader.tradeLogin2FA(password) else loader.tradeLogin(password))
                    .subscribe(LoginResponseConsumer<Any>(callback), NetworkErrorHandler<Any>(callback))
            }) { _, message -> DialogHelper.showErrorToast(message) }
        } else {
            // After the dialog reports success, the adapter only refreshes the lock cover.
            LoginUtils.showTradeLoginDialogDefault(activity, TradeCallbackAdapter(this))
        }
    }

    override fun onRefresh() = refreshUnlock()

    override fun onReload() = applyPriceStep()

    override fun onRelease() = Keyboard.dismissCurrent()

    /** An order went through: the quantity is cleared and the limits are asked again. */
    override fun onStatusChanged(status: Int) {
        binding.countInput.text = ""
        queryTradeQuantity()
    }

    override fun onTradeQuantity(quantity: TradeQuantityResponse?) {
        tradeQuantity = quantity
        updateActionLayouts()
    }

    override fun onQuoteUpdated(quoteInfo: QuoteInfo?, isOther: Boolean) {
        if (quoteInfo == null) return
        // Read before the assignment, so the latest-price prefill happens only on the first quote,
        // only for a new order and only while the price field is empty.
        val first = quote == null
        quote = quoteInfo
        // A stock opened by code alone (a route) takes its name from the first quote.
        if (stock.name.isNullOrEmpty()) stock.name = quoteInfo.stock?.name
        if (first && modifyOrder == null && binding.priceInput.text.isEmpty()) {
            applyPriceType(PriceOptionPopup.PriceOption.fromCode("5"))
        }
    }

    override fun onModifyRange(range: ModifyRangeResponse?) {
        val info = binding.layoutTradeModifyInfo
        // A null range or a negative entrustQty shows -- and leaves the transferable count as it
        // was.
        if (range == null || range.entrustQty < 0) {
            info.tvModifyRange.text = "--"
            return
        }
        info.tvModifyRange.text = "${range.modifiedLowerQty.formatGroupedWhole()}~${range.modifiedUpperQty.formatGroupedWhole()}"
        info.tvTransCount.text = range.entrustQty.formatGroupedWhole()
    }

    /**
     * A price refresh from the contract only queries the limits again.
     */
    override fun refreshPrice() = queryTradeQuantity()

    override fun refreshStall() = viewPager.requestLayout()

    override fun getPrice(): String = binding.priceInput.text

    override fun setQuantityText(value: CharSequence?) {
        // Grouping commas are removed from values pushed in by the contract, so 1,000 becomes
        // 1000; null clears the field.
        binding.countInput.text = value?.toString()?.replace(",", "") ?: ""
    }

    override fun setPriceText(value: CharSequence?) {
        binding.priceInput.setText(value?.toString()?.replace(",", "") ?: "")
    }

    companion object {
        /**
         * Only fills the arguments on the given fragment; getBundleData reads the same keys, so
         * the key names must match there.
         */
        fun <F : BaseTradeOrderFragment<*>> createInstance(
            stock: Stock,
            actionType: Int,
            modifyOrder: StockQuote?,
            tradeContext: TradeContext?,
            fragment: F
        ): F {
            fragment.arguments = Bundle().apply {
                putParcelable("key_stock", stock)
                putInt("key_action_type", actionType)
                putParcelable("key_modify_order", modifyOrder)
                putParcelable("key_trade_context", tradeContext)
            }
            return fragment
        }
    }

    /**
     * Takes any Throwable and discards it; nothing is logged or rethrown.
     */
    object ErrorIgnoreHandler : Consumer<Throwable> {
        public override fun accept(t: Throwable) {
            this.ignoreError(t)
        }

        private fun ignoreError(throwable: Throwable) {
        }
    }

    /**
     * For every event, the base observer's onNext runs before the handler.
     */
    class EventObserver (private val eventHandler: (event: Any) -> Unit) : NextObserver<Any>() {
        public override fun onNext(event: Any) {
            super.onNext(event)
            this.eventHandler(event)
        }
    }

    class FollowTypeHandler (
        private val inputView: TradeInputViewV3,
        private val fragment: BaseTradeOrderFragment<*>
    ) : (TradeDialogs.PriceTypeItem) -> Unit {
        public operator override fun invoke(item: TradeDialogs.PriceTypeItem) {
            this.onFollowTypeChanged(item)
        }

        /**
         * Clears both step flags, fills the price from best ask, best bid or latest for the three
         * follow types, and closes the keyboard for any type.
         */
        private fun onFollowTypeChanged(item: TradeDialogs.PriceTypeItem) {
            val (followType) = item
            inputView.setClickedAdd(false)
            inputView.setClickedSub(false)
            if (followType === TradeDialogs.PriceFollowType.FollowAsk1) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromCode("3")
                )
            } else if (followType === TradeDialogs.PriceFollowType.FollowBid1) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromCode("1")
                )
            } else if (followType === TradeDialogs.PriceFollowType.FollowMarket) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromCode("5")
                )
            }
            Keyboard.dismissCurrent()
        }
    }

    class ItemSelectHandler (private val fragment: BaseTradeOrderFragment<*>) :
        (PositionPopup.PositionItem) -> Unit {
        public operator override fun invoke(item: PositionPopup.PositionItem) {
            this.onItemSelected(item)
        }

        /**
         * Kept on the fragment so the next new order sends this item's code as the iceberg floor.
         */
        private fun onItemSelected(vo: PositionPopup.PositionItem) {
            fragment.icebergOption = vo
            fragment.binding.tvTradePosition.text = fragment.icebergOption?.title
        }
    }

    class KeyboardActionHandler (
        private val inputView: TradeInputViewV3,
        private val fragment: BaseTradeOrderFragment<*>
    ) : (KeyboardBmpQuoteView.QuoteAction) -> Unit {
        public operator override fun invoke(event: KeyboardBmpQuoteView.QuoteAction) {
            this.onKeyboardAction(event)
        }

        /**
         * Quotes opens the quotes web page and Last fills the latest price, each then closing the
         * keyboard; Refresh subscribes again and leaves the keyboard open.
         */
        private fun onKeyboardAction(action: KeyboardBmpQuoteView.QuoteAction) {
            inputView.setClickedAdd(false)
            inputView.setClickedSub(false)
            if (action === KeyboardBmpQuoteView.QuoteAction.Quotes) {
                CommonWebViewActivity.startWithTitleAndUrl(fragment.requireContext(), "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index"))
                Keyboard.dismissCurrent()
            } else if (action === KeyboardBmpQuoteView.QuoteAction.Last) {
                fragment.applyPriceType(
                    PriceOptionPopup.PriceOption.fromCode("5")
                )
                Keyboard.dismissCurrent()
            } else if (action === KeyboardBmpQuoteView.QuoteAction.Refresh) {
                fragment.refreshQuote()
            }
        }
    }

    class LoginResponseConsumer<T>(private val callback: (success: Boolean, code: Int, msg: String) -> Unit) : Consumer<BaseResponse<Any>> {
        public override fun accept(response: BaseResponse<Any>) {
            this.handleResponse(response)
        }

        /**
         * On success, trade is marked verified and logged in before the callback runs, so the
         * callback's refreshUnlock sees the new state.
         */
        private fun handleResponse(response: BaseResponse<Any>) {
            if (response.isSuccess()) {
                SecureManager.markTradeVerified()
                SingleManager.getUserInfo().setTradeLogin(true)
            }
            this.callback(response.isSuccess(), response.getCode(), response.getMsg())
        }
    }

    class NetworkErrorHandler<T>(private val callback: (success: Boolean, code: Int, msg: String) -> Unit) : Consumer<Throwable> {
        public override fun accept(error: Throwable) {
            this.handleError(error)
        }

        private fun handleError(throwable: Throwable) {
            // Any error, whatever its type, becomes a failure with code -1 and the network
            // message, which TradeLoginCallback shows as a toast.
            this.callback(false, -1, ResUtils.getString(R.string.network_error_try_again))
        }
    }

    class RefreshHandler(private val fragment: BaseTradeOrderFragment<*>) :
        () -> Unit {
        /**
         * Calls submitBuy, so it passes through the same checks and confirmation as the buy
         * button.
         */
        operator override fun invoke() {
            fragment.submitBuy()
        }
    }

    class SymbolChangeHandler (private val fragment: BaseTradeOrderFragment<*>) :
        (String) -> Unit {
        public operator override fun invoke(value: String) {
            this.onSymbolChanged(value)
        }

        /**
         * Stores the value as expiryDate and shows it as raw text, without the label lookup that
         * refreshOrderForm uses.
         */
        private fun onSymbolChanged(symbol: String) {
            fragment.expiryDate = symbol

            fragment.binding.tvExpiryDate.text = fragment.expiryDate
        }
    }

    class TradeCallbackAdapter(private val fragment: BaseTradeOrderFragment<*>) : LoginUtils.TradePwdCallback {
        public override fun onSuccess() {
            fragment.refreshUnlock()
        }
    }

    class TradeLoginCallback(private val fragment: BaseTradeOrderFragment<*>) :
        (Boolean, Int, String) -> Unit {
        operator override fun invoke(success: Boolean, code: Int, msg: String) {
            this.onLoginResult(success, code, msg)
        }

        /**
         * Success removes the lock cover. The two listed codes turn biometric unlock off, clear
         * the stored 2FA password and restart verification once the message is closed. Any other
         * failure shows the server message.
         */
        private fun onLoginResult(success: Boolean, code: Int, msg: String) {
            if (success) {
                fragment.refreshUnlock()
                return
            } else if (code == 600003 || code == 50002) {
                // Biometric unlock for trading has expired
                SecureManager.setTradeBiometricLockSwitch(false)
                SecureManager.setTradePassword2fa("")
                DialogHelper.showMessageWithCallback(
                    fragment.requireActivity(),
                    fragment.getString(R.string.biometric_unlocking_for_transactions_has_expired),
                    { this.onUnlockExpired() })
            } else {
                DialogHelper.showErrorToast(msg)
            }
        }

        private fun onUnlockExpired() {
            fragment.startVerification()
        }
    }
}

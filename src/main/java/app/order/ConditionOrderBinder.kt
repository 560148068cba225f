/*
 * Turns a condition order bean into the texts, colors and visibility of one item view binding, and
 * wires three click targets that act on the same bean. bindConditionOrder builds every display
 * string first and assigns all texts. It then picks colors by finalStateFlag and toggles views by
 * cancelFlag, GTD validity and the two-way check, and last registers clicks. The private handlers
 * open the stock detail screen, call the bean's cancel callback, or open the trade order screen
 * with a TradeContext copied from the bean.
 */
package app.order

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.gamma.sec.hk.R
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.TextAutoSizer
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setVisible
import com.yx.basic.base.BaseApplication
import com.yx.quote.domainmodel.model.Stock
import app.model2.TradeContext
import app.trade.dialogs.formatDecimals
import java.math.BigDecimal
import com.fentalor.stock.views.recycler.SlimViewHolder

private fun onDetailClick(bean: ConditionOrderResponse.ConditionOrderBean,
                          injector: SlimViewHolder<*>, view: View) {
    // The clicked view is unused; the context comes from the holder's itemView.
    StockDetailActivity.startActivity(
        injector.itemView.context, bean.market, bean.symbol,
    )
}

private fun onCancelMarketClick(bean: ConditionOrderResponse.ConditionOrderBean,
                                view: View) {
    // If cancelMarketAction is null the click does nothing; when set it always receives false.
    bean.cancelMarketAction?.invoke(false)
}

private fun onModifyClick(bean: ConditionOrderResponse.ConditionOrderBean,
                          injector: SlimViewHolder<*>, view: View) {

    // Only these six fields are carried into the trade screen; neither price is copied.
    val tradeContext = TradeContext().apply {
        market = bean.market
        symbol = bean.symbol
        conditionType = bean.conditionType
        entrustQty = bean.entrustQty
        orderValidity = bean.orderValidity
        orderExpiryDate = bean.orderExpiryDate
    }

    val stock = Stock.newStock(bean.market, bean.symbol)
    val activeActivity = BaseApplication.getCurrentActivity()
    // When the trade order screen is already current, it is reused through openStock instead of
    // stacking a new activity.
    if (activeActivity is TradeOrderActivity) {
        // The !! throws if Stock.newStock returned null for this market and symbol.
        activeActivity.openStock(stock!!, tradeConfig = tradeContext)
    } else {
        TradeOrderActivity.launchWithConfig(
            injector.itemView.context, stock!!, tradeContext,
        )
    }
}

// MARK: - Main Binding Method

fun ItemConditionOrderBinding.bindConditionOrder(
    bean: ConditionOrderResponse.ConditionOrderBean,
    injector: SlimViewHolder<*>
) {
    val marketName = bean.market.uppercase()
    val stockTitle = String.format(
        "%s(%s.%s)",
        bean.symbolName,
        bean.symbol,
        marketName
    )

    // Null and empty expiry dates both give an empty string, so expireDateTv shows nothing even
    // when it is visible.
    val timeText = if (bean.orderExpiryDate.isNullOrEmpty()) {
        ""
    } else {
        String.format("(%s%s)",
            bean.orderExpiryDate, ResUtils.getString(R.string.h7e))
    }

    var conditionText = OrderTypePopup.OrderTypeItem.ofCondition(bean.conditionType).label
    val isTwoWayCondition = bean.isTwoWayCondition()
    val currency = AccountInvoker.getMarketName(bean.currency)
    // For a two-way condition the left label shows entrustPrice and the right shows
    // conditionPrice; otherwise the left shows conditionPrice and the right stays empty.
    val triggerConditionText = if (isTwoWayCondition) {
        String.format(
            "%s:%s%s",
            ResUtils.getString(R.string.f2f),
            bean.entrustPrice.formatDecimals(),
            currency
        )
    } else {
        String.format(
            "%s:%s%s",
            ResUtils.getString(R.string.fl9),
            bean.conditionPrice.formatDecimals(),
            currency
        )
    }

    val expectText = if (isTwoWayCondition) {
        String.format("%s:%s%s", ResUtils.getString(R.string.f28),
            bean.conditionPrice.formatDecimals(),
            currency)
    } else {
        ""
    }

    // The side check ignores case, so "b" also counts as the buy side; any other value, null
    // included, takes the other label.
    val sideValue = if ("B".equals(bean.entrustSide, true)) {
        ResUtils.getString(R.string.pe)
    } else {
        ResUtils.getString(R.string.lej)
    }

    val sideValueColor = if ("B".equals(bean.entrustSide, true)) {
        ResUtils.getColor(R.color.l3)
    } else {
        ResUtils.getColor(R.color.vy)
    }

    // This is an exact, case-sensitive match, unlike the side check. It only decides whether
    // expireDateTv is visible.
    val isGtdOrder = "GTD" == bean.orderValidity
    // BigDecimal keeps the product exact before it goes back to double, e.g. price 12.5 times
    // quantity 200 gives 2500.0 rather than a float-rounded value.
    val bdPrice = BigDecimal.valueOf(bean.entrustPrice)
    val bdQty = BigDecimal.valueOf(bean.entrustQty.toLong())
    val totalPrice = bdPrice.multiply(bdQty).toDouble()

    val qty = String.format("%s%s", bean.entrustQty.toDouble().formatDecimals(),
        ResUtils.getString(R.string.f11))
    val priceStr = String.format("%s%s",
        bean.entrustPrice.formatDecimals(),
        currency
    )
    val totalPriceStr = String.format(
        "%s%s",
        totalPrice.formatDecimals(),
        currency
    )
    // This string and stopSurplus below are built the same way, as price with currency, then "*",
    // then quantity with unit.
    val entrustQtyMarket = String.format("%s*%s", priceStr, qty)
    val orderValidityText = ExpiryDatePopup.ExpiryItem.of(bean.orderValidity).label
    val createTime = String.format(
        "%s %s",
        bean.createTime,
        ResUtils.getString(R.string.lpt)
    )

    val stopSurplus = String.format("%s*%s", priceStr, qty)
    val stopLoss = String.format(
        "%s%s*%s",
        bean.stopPrice.formatDecimals(),
        currency,
        qty
    )

    // Only the exact string "1" marks the order as final-state; null or any other value uses the
    // normal colors.
    val specialOrder = "1" == bean.finalStateFlag

    stockNameTv.text = stockTitle
    expireDateTv.text = timeText
    statusTv.text = bean.statusName
    conditionTypeTv.text = conditionText
    triggerPriceLeftTv.text = triggerConditionText
    triggerPriceRightTv.text = expectText
    entrustSideTv.text = sideValue
    entrustQtyTv.text = entrustQtyMarket
    totalPriceTv.text = totalPriceStr
    expireDateTypeTv.text = orderValidityText
    settingDateTv.text = createTime
    stopSurplusSellTv.text = stopSurplus
    stopLossSellTv.text = stopLoss

    val grayText = ResUtils.getColor(R.color.r9)
    val triggerTextColor = ResUtils.getColor(R.color.rr)
    val highPriceTextColor = ResUtils.getColor(R.color.ra)
    val labelTextColor = ResUtils.getColor(R.color.vy)

    if (specialOrder) {
        with(TextAutoSizer) {
            // Each TextView that forEachChild visits in layoutContent gets the trigger color, so
            // this branch sets no per-field colors such as the side color.
            layoutContent.forEachChild {
                if (this is TextView) {
                    setTextColor(triggerTextColor)
                }
            }
        }
    } else {
        stockNameTv.setTextColor(grayText)
        statusTv.setTextColor(Color.parseColor("#ff5b3be8"))
        conditionTypeTv.setTextColor(highPriceTextColor)
        triggerPriceLeftTv.setTextColor(highPriceTextColor)
        triggerPriceRightTv.setTextColor(highPriceTextColor)

        stopSurplusSellTitleTv.setTextColor(labelTextColor)
        stopSurplusSellTv.setTextColor(grayText)

        stopLossSellTitleTv.setTextColor(labelTextColor)
        stopLossSellTv.setTextColor(grayText)
        entrustSideTv.setTextColor(sideValueColor)
        entrustQtyTv.setTextColor(grayText)
        totalPriceTv.setTextColor(grayText)
    }

    // The cancel button shows only when cancelFlag is exactly 1.
    revokeTv.setGone(bean.cancelFlag != 1)

    expireDateTv.setVisible(isGtdOrder)

    // These two toggles are opposite: two-way orders hide groupPrice and show the stop
    // surplus/loss layout, and other orders do the reverse.
    groupPrice.setGone(isTwoWayCondition)

    layoutStopSurplusLoss.setGone(!isTwoWayCondition)

    // 绑定点击事件
    injector.clicked(R.id.f73) { onDetailClick(bean, injector, it) }
    // Each click lambda captures this bind's bean, so a rebind with another bean registers new
    // lambdas for the same ids.
    injector.clicked(R.id.f87) { onCancelMarketClick(bean, it) }
    injector.clicked(R.id.f7b) { onModifyClick(bean, injector, it) }
}

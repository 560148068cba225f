/*
 * Holds one of today's orders and turns it into a single OrderItem list row, along with the click
 * actions attached to that row. buildOrderItem formats the display values and picks active or
 * inactive colors from finalStateFlag. It also wires in the quote, trade, detail and
 * failure-reason actions made by private builders, each of which returns null when that action is
 * not offered. The public modify and cancel builders return lambdas, so dialogs, request ids and
 * cancel calls happen only when the lambda is invoked, not when it is built.
 */
package com.fentalor.stock.module.trade.api.response;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.order.OrderDetailActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import app.ui.util.DialogHelper;
import item.OrderItem;
import app.model2.StockQuote;
import app.trade.dialogs.NumberFormatKt;
import app.trade.dialogs.OrderCancelHelper;
import app.trade.dialogs.TradeDialogs;
import app.util2.ValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class TodayOrderListBean {
    /**
     * A value of 1 means the order can be cancelled; it is read by isSupportCancel and, for other
     * orders, by the market-wide cancel loop.
     */
    public int cancelFlag;
    public String createTime;
    /**
     * A value of 1 means the order can be modified, per isSupportModify; buildModifyAction gates
     * on its isLeave argument instead.
     */
    public int modifyFlag;
    public String symbol;
    public String symbolName;
    public String currency;
    public String entrustPropName;
    public String market;
    public String orderId;
    /**
     * This is a boxed value that may be null, in which case getEntrustPrice shows "--".
     */
    public Double entrustPrice;
    public String entrustProp;
    // 委托方向B买 S卖
    public String entrustSide;
    public String entrustQty;
    public String businessQty;
    public Double businessAvgPrice;
    public int status;
    public String statusName;
    public String failReason;
    /**
     * "0" marks the order as active; any other value, including null, is treated as inactive.
     */
    public String finalStateFlag;
    // 卖空状态：Y卖空 N不卖空
    public String shortSell;
    // 交易时段
    public String tradePeriod;
    // 委托有效期
    public String orderValidity;
    // 委托有效期
    public String orderExpiryDate;

    public boolean isActive() {
        // TextUtils.equals handles null, so a null flag yields false rather than throwing.
        return TextUtils.equals(finalStateFlag, "0");
    }

    public boolean isSupportCancel() {
        return cancelFlag == 1;
    }

    public boolean isSupportModify() {
        return modifyFlag == 1;
    }

    private boolean showFailureReason() {
        return !TextUtils.isEmpty(failReason);
    }

    /**
     * The checks run in this order so that a "MKT" order (a case-sensitive match) shows the
     * localized market-price label even when entrustPrice is null. Next, a null price or
     * entrustProp "d" gives "--", and anything else is formatted by formatWhole.
     */
    private String getEntrustPrice() {
        if ("MKT".equals(entrustProp)) {
            return ResUtils.getString(R.string.market_price);
        }
        if (entrustPrice == null || TextUtils.equals(entrustProp, "d")) {
            return "--";
        }
        return NumberFormatKt.formatWhole(entrustPrice);
    }

    private Function0<Unit> buildTradeAction(Activity activity) {
        // Rows whose market is "usoption", in any case, get no trade action.
        if ("usoption".equalsIgnoreCase(market)) {
            return null;
        }

        // The action opens the stock in the current TradeOrderActivity when already there,
        // otherwise it launches one; market must be non-null when this runs because it is
        // lower-cased.
        return () -> {
            Stock stock = Stock.newStock(market.toLowerCase(), symbol);
            stock.setName(symbolName);
            if (activity instanceof TradeOrderActivity) {
                ((TradeOrderActivity) activity).openStock(stock, 0, null);
            } else {
                TradeOrderActivity.Launcher.launchForStock(activity, stock);
            }
            return null;
        };
    }

    private Function0<Unit> buildQuoteAction(Activity activity) {
        // This action is always non-null and opens stock detail with the market lower-cased, as
        // the trade action does.
        return () -> {
            StockDetailActivity.startActivity(activity, market.toLowerCase(), symbol);
            return null;
        };
    }

    private Function0<Unit> buildDetailAction(Activity activity) {
        return () -> {
            // Unlike the quote and trade actions, market is passed here unchanged, not
            // lower-cased.
            OrderDetailActivity.launch(activity, market, orderId);
            return null;
        };
    }

    private Function0<Unit> buildFailureReasonAction(Activity activity) {
        // This returns null exactly when buildOrderItem omits the ic_about icon, so the icon and
        // its action stay in step.
        if (!showFailureReason()) {
            return null;
        }
        return () -> {           // 失败原因

            // This shows a centered single-button dialog with failReason as its body.
            DialogHelper.dialog(
                    activity,
                    ResUtils.getString(R.string.fail_reason),
                    failReason,
                    ResUtils.getString(R.string.i_know),
                    null,
                    "", null, 0,
                    false, Gravity.CENTER);
            return null;
        };
    }

    /**
     * This returns null unless isLeave is true.
     */
    public Function0<Unit> buildModifyAction(Activity activity, boolean isLeave, Function0<Unit> callback) {
        if (!isLeave) {
            return null;
        }

        //  待修改的订单信息
        return () -> {
            // The order is packed into a StockQuote by reusing its slots as carriers. code holds
            // orderId, currency the side, market the entrust quantity, exchange the filled
            // quantity, tag the validity, remark the expiry date, board the trading period and
            // favoriteFlag shortSell. The receiving modify flow has to read the same slots, so any
            // change here must be matched there.
            StockQuote quoteModify = new StockQuote();
            quoteModify.setCode(orderId);
            quoteModify.setEntrustProp(entrustProp);
            quoteModify.setCurrency(entrustSide);
            quoteModify.setPrice(entrustPrice);
            quoteModify.setMarket(entrustQty);
            quoteModify.setExchange(businessQty);
            quoteModify.setTag(orderValidity);
            quoteModify.setRemark(orderExpiryDate);
            Stock stock = Stock.newStock(market.toLowerCase(), symbol);
            stock.setName(symbolName);
            quoteModify.setStock(stock);
            quoteModify.setBoard(tradePeriod);
            quoteModify.setFavoriteFlag(shortSell);

            if (activity instanceof TradeOrderActivity) {
                ((TradeOrderActivity) activity).modifyOrder(quoteModify);
            } else {
                TradeOrderActivity.Launcher.launchModify(activity, quoteModify);
            }
            return null;
        };
    }

    /**
     * This returns null unless cancelFlag is 1. On invoke it asks for confirmation, and
     * cancelOrder runs only on confirm, followed by the optional afterAction.
     */
    public Function0<Unit> buildCancelAction(Activity activity, Function0<Unit> callback, Function0<Unit> afterAction) {
        if (!isSupportCancel()) {
            return null;
        }

        return () -> {
            // A new snowflake id is taken on each tap, before the dialog, so each confirmed cancel
            // sends the id made for that tap.
            final long requestId = SingleManager.getSnowflakeIdTools().nextId();
            DialogHelper.showTwoButtonDialog(activity,
                    "",
                    ResUtils.getString(R.string.tip_sure_revoke_order),
                    ResUtils.getString(R.string.confirm_revoke),
                    () -> {
                        OrderCancelHelper.cancelOrder(activity, requestId, market, orderId, callback);
                        if (afterAction != null) {
                            afterAction.invoke();
                        }
                    },
                    ResUtils.getString(R.string.cancel),
                    null, false);

            return null;
        };
    }

    /**
     * The returned function takes useMarket. false cancels only this order, and true cancels every
     * cancellable order in allOrders that belongs to this order's market group.
     */
    public Function1<Boolean, Unit> buildCancelMarketAction(Activity activity, List<TodayOrderListBean> allOrders, Function0<Unit> callback, Function0<Unit> afterAction) {
        if (!isSupportCancel()) {
            return null;
        }

        return (useMarket) -> {
            final long requestId = SingleManager.getSnowflakeIdTools().nextId();
            if (!useMarket) {  // 按条目取消
                // When the double-check state is off, the order is cancelled at once with no
                // dialog.
                if (!TradeDialogs.isCancelDoubleCheckState()) {
                    OrderCancelHelper.cancelOrder(activity, requestId, market, orderId, callback);
                    if (afterAction != null) {
                        afterAction.invoke();
                    }
                } else {
                    DialogHelper.showConfirmSwitchDialog(
                            activity,
                            (checked) -> {
                                // The negation of the switch state is saved before cancelling.
                                TradeDialogs.saveCancelDoubleCheck(!checked);
                                OrderCancelHelper.cancelOrder(activity, requestId, market, orderId, callback);
                                if (afterAction != null) {
                                    afterAction.invoke();
                                }
                                return null;
                            });
                }
            } else {  // 按市场取消
                DialogHelper.showConfirmDialogSimple(activity, () -> {
                    // Ids are collected when the user confirms, and only from orders with
                    // cancelFlag 1. A null or empty allOrders still leads to cancelOrders with an
                    // empty list.
                    List<String> orderIds = new ArrayList<>();
                    if (allOrders != null && !allOrders.isEmpty()) {
                        for (TodayOrderListBean order : allOrders) {
                            if (order.cancelFlag == 1) {
                                // For this order's market "sh" or "sz", orders in either "sh" or
                                // "sz" are included, case-insensitively. Other markets match by
                                // exact, case-sensitive equals. For example, with this market "sh"
                                // and orders [sz cancellable, sh not cancellable, hk cancellable],
                                // the result is [sz's id].
                                if ("sh".equalsIgnoreCase(TodayOrderListBean.this.market)
                                        || "sz".equalsIgnoreCase(TodayOrderListBean.this.market)) {
                                    // 沪深存一下
                                    if ("sh".equalsIgnoreCase(order.market)
                                            || "sz".equalsIgnoreCase(order.market)) {
                                        orderIds.add(order.orderId);
                                    }
                                } else {
                                    // 其他市场只存同市场的
                                    if (order.market.equals(TodayOrderListBean.this.market)) {
                                        orderIds.add(order.orderId);
                                    }
                                }
                            }
                        }
                    }

                    // One request id covers the whole batch.
                    OrderCancelHelper.cancelOrders(activity, requestId, orderIds, callback);

                    if (afterAction != null) {
                        afterAction.invoke();
                    }

                    return null;
                });
            }

            return null;
        };
    }

    /**
     * This always returns a list holding one item, and OrderItem's arguments are positional, so
     * their order matters.
     */
    public List<OrderItem> buildOrderItem(Activity activity) {
        List<OrderItem> items = new ArrayList<>();

        boolean isActive = TextUtils.equals(finalStateFlag, "0");
        // The code is symbol.MARKET with the market upper-cased, for example "00700" and "hk"
        // giving "00700.HK". A null market becomes "NULL" through String.valueOf. The side label
        // is buy for "B", otherwise short_sell when shortSell is "Y" in any case, otherwise sale.
        // The eight color arguments alternate default and second when active and are all third
        // when inactive, except the last, which is the buy or sell color. Quote, trade, detail and
        // failure-reason actions fill their fixed slots.
        OrderItem item = new OrderItem(true, isActive,
                        ValueUtils.isNotEmpty(symbolName) ? symbolName : "--",
                        String.format("%s.%s", symbol, String.valueOf(market).toUpperCase()),
                        getEntrustPrice(),
                        NumberFormatKt.formatWhole(businessAvgPrice),
                        entrustQty,
                        businessQty,
                        statusName,
                        ResUtils.getString(Objects.equals(entrustSide, "B") ? R.string.buy : "Y".equalsIgnoreCase(shortSell) ? R.string.short_sell : R.string.sale),
                        isActive ? R.color.textColorDefault : R.color.textColorThird,
                        isActive ? R.color.textColorSecond : R.color.textColorThird,
                        isActive ? R.color.textColorDefault : R.color.textColorThird,
                        isActive ? R.color.textColorSecond : R.color.textColorThird,
                        isActive ? R.color.textColorDefault : R.color.textColorThird,
                        isActive ? R.color.textColorSecond : R.color.textColorThird,
                        isActive ? R.color.textColorDefault : R.color.textColorThird,
                        isActive ? (Objects.equals(entrustSide, "B") ? R.color.buy : R.color.sell) : R.color.textColorThird,
                        showFailureReason() ? R.drawable.ic_about : null,
                        null,
                        tradePeriod,
                        "Y".equalsIgnoreCase(shortSell),
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        buildQuoteAction(activity),
                        null,
                        null,
                        buildTradeAction(activity),
                        buildDetailAction(activity),
                        null,
                        buildFailureReasonAction(activity),
                        null);
        items.add(item);
        return items;
    }
}

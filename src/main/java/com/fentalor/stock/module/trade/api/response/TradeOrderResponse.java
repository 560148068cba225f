/*
 * A paged list of orders, giving the total, the page number, size and count, nowDate, and ListBean
 * rows. Each ListBean formats itself into one OrderItem, much like TodayOrderListBean. The
 * differences are that its quantities are numeric, the market is not upper-cased, the side label
 * ignores shortSell, and no click actions or failure icon are attached. getCreateDate gives the
 * creation day in compact form.
 */
package com.fentalor.stock.module.trade.api.response;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.trade.dialogs.NumberFormatKt;
import util.DateUtils;
import app.util2.ValueUtils;

import item.OrderItem;

@Keep
public class TradeOrderResponse {

    public int total;
    public List<ListBean> list;
    public int pageNum;
    public int pageSize;
    public int pages;

    public String nowDate;

    @Keep
    public static class ListBean {

        /**
         * This is a caller-set marker, not a response value; it defaults to false and changes only
         * through setTitleBar.
         */
        private boolean isTitleBar = false;
        public String symbol;
        public String symbolName;
        public String entrustSide;
        public String orderId;
        public String createTime;
        public String statusName;

        // 委托属性
        public String entrustProp;
        /**
         * The quantities are Doubles here, unlike the strings in TodayOrderListBean, so they go
         * through formatGroupedWhole.
         */
        public Double entrustQty;
        public Double entrustPrice;
        public Double businessQty;
        public Double businessAvgPrice;
        public String currency;
        public String market;
        public String finalStateFlag;
        public int status;
        // 交易时段
        public String tradePeriod;
        // 卖空状态：Y卖空 N不卖空
        public String shortSell;

        public boolean isActive() {
            // A null flag yields false, because TextUtils.equals handles null.
            return TextUtils.equals(finalStateFlag, "0");
        }

        public boolean isTitleBar() {
            return this.isTitleBar;
        }

        public void setTitleBar(boolean isTitleBar) {
            this.isTitleBar = isTitleBar;
        }

        public String getCreateDate() {
            // This converts "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd", dropping the time; a null or
            // empty createTime is returned unchanged.
            if (ValueUtils.isNotEmpty(createTime)) {
                return DateUtils.reformatDate(createTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd");
            } else {
                return createTime;
            }
        }

        /**
         * When hasCancel is true, the average-price and filled-quantity cells are blank strings.
         * Otherwise a null businessQty shows "0", while a null entrustQty always shows "--". The
         * side is buy for "B" and sale otherwise, with shortSell passed only as a flag. Every
         * action slot and the icon are null.
         */
        public List<OrderItem> buildOrderItem(Activity activity, boolean hasCancel) {
            List<OrderItem> items = new ArrayList<>();

            boolean isActive = isActive();
            OrderItem item = new OrderItem(true,
                            isActive,
                            ValueUtils.isNotEmpty(symbolName) ? symbolName : "--",
                            String.format("%s.%s", symbol, market),
                            getEntrustPrice(),
                            hasCancel ? "" : NumberFormatKt.formatWhole(businessAvgPrice),
                            entrustQty != null ? NumberFormatKt.formatGroupedWhole(entrustQty) : "--",
                            hasCancel ? "" : businessQty == null ? "0" : NumberFormatKt.formatGroupedWhole(businessQty),
                            statusName,
                            ResUtils.getString(Objects.equals(entrustSide, "B") ? R.string.buy : R.string.sale),
                            isActive() ? R.color.textColorDefault : R.color.textColorThird,
                            isActive() ? R.color.textColorSecond : R.color.textColorThird,
                            isActive() ? R.color.textColorDefault : R.color.textColorThird,
                            isActive() ? R.color.textColorSecond : R.color.textColorThird,
                            isActive() ? R.color.textColorDefault : R.color.textColorThird,
                            isActive() ? R.color.textColorSecond : R.color.textColorThird,
                            isActive() ? R.color.textColorDefault : R.color.textColorThird,
                            isActive() ? (Objects.equals(entrustSide, "B") ? R.color.buy : R.color.sell) : R.color.textColorThird,
                            null,
                            null,
                            tradePeriod,
                            "Y".equalsIgnoreCase(shortSell),
                            null,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null);
            items.add(item);
            return items;
        }

        /**
         * The rules match TodayOrderListBean: "MKT" (case-sensitive) gives the market-price label
         * even with a null price, a null price or prop "d" gives "--", and anything else is
         * formatted by formatWhole.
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
    }
}

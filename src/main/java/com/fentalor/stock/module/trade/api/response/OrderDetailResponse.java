/*
 * Detail of one order as returned by the server. It has order-level fields, a detailList of
 * per-step ListBean rows and a chargeList of named fee amounts. Helper methods turn side, session
 * and state codes into flags and a string resource id. They also build quantity text through
 * getUnitPattern, which picks a "%s unit" pattern from market. The quantity is formatted with
 * NumberFormatKt.formatGroupedDecimalsWithRounding(value, 8) and substituted into that pattern. A
 * null quantity gives "--". ListBean repeats the same quantity logic on its own market,
 * cryptoSymBol and quantity fields.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import app.trade.dialogs.NumberFormatKt;

import app.util2.ValueUtils;

@Keep
public class OrderDetailResponse {

    public String createTime;

    public String lastUpdateTime;
    //单据
    public String document;

    //货币代码
    public String currency;

    //委托状态
    public int status;

    public String statusName;

    /**
     * This is a boxed Double. A null value makes getEntrustAmount return "--".
     */
    public Double entrustQty;

    //委托价格
    public Double entrustPrice;

    // 成交数量
    public Double businessQty;

    /**
     * Like the other Double amounts here, this can be null, and a null value must not be unboxed.
     */
    public Double businessAvgPrice;
    // 成交金额
    public Double businessAmount;

    public Double entrustBalance;

    //委托费用
    public String entrustFee;

    public String failReason;
    //代码
    public String symbol;
    //证券名称
    public String symbolName;
    //买卖方向 B S
    public String entrustSide; //entrustSide=B 为买单，entrustSide=S 为卖单

    //委托方式
    public String entrustProp;

    public String entrustPropName;

    //加密字段
    public String cryptoSymBol;

    /**
     * These rows feed ListBean.getEntrustAmount and getTradeAmount. Each row uses its own market
     * and cryptoSymBol, not the order's.
     */
    public List<ListBean> detailList;

    /**
     * Each ChargeItem pairs a fee name with its amount.
     */
    public List<ChargeItem> chargeList;
    //时段：港股：N=正盘 G=暗盘,美股：N=正盘 AB=盘前盘后
    public String tradePeriod;
    // 返回.null-正常;1-最终状态
    public String finalStateFlag;

    //市场
    public String market;

    //是否沽空：N=非沽空 Y=沽空
    public String shortSell;

    //冰山单最大数量
    public String icebergMaxFloor = "";
    //美股高级委托参数
    public String orderValidity;

    //    美股时间出现的字段，其他没有此字段DAY普通盘 GTD美股指定到期日 GTC 永久性订单
    public String orderExpiryDate;

    //买券商code
    public String buyBrokerCode;
    //卖券商code
    public String sellBrokerCode;

    /**
     * This is a per-fill record with its own quantity, balance, price, time and fee.
     */
    @Keep
    public static class TradeItem {
        public String entrustId;
        // 成交数量
        public Double businessQty;

        // 成交金额
        public Double businessBalance;

        public Double businessPrice;
        // 时间
        public String createTime;

        /**
         * The fee is marked nullable, so display code must handle its absence.
         */
        @Nullable
        public String entrustFee;
    }

    @Keep
    public static class ChargeItem {
        public String name;

        /**
         * The amount is a boxed Double and can be null.
         */
        public Double amt;
    }

    @Keep
    public static class ListBean {

        public Double entrustBalance;

        public Double businessQty;
        public Double businessBalance;
        public Double entrustQty;

        public Double entrustPrice;
        // 时间
        public String createTime;
        /**
         * This is a primitive int, so it reads 0 if the key is missing.
         */
        public int operateStatus;
        public String detailStatusName;
        public Double businessAvgPrice;
        public String entrustSideLocal;

        public String buyBrokerCode;
        public String sellBrokerCode;

        public String currency;
        public String failReason;
        public String market;
        public String cryptoSymBol;
        /**
         * The unit comes from this row's market. For a crypto market with cryptoSymBol "ABC", the
         * pattern is "%s ABC" and the formatted entrustQty replaces %s.
         */
        public String getEntrustAmount(int quoteType) {
            String unitText = getUnitPattern(market, cryptoSymBol);
            return entrustQty == null ? "--" : String.format(unitText, NumberFormatKt.formatGroupedDecimalsWithRounding(entrustQty, 8));
        }

        /**
         * This works the same way as getEntrustAmount but uses businessQty, the filled quantity.
         */
        public String getTradeAmount(int quoteType){
            String unitText = getUnitPattern(market, cryptoSymBol);
            return businessQty == null ? "--" : String.format(unitText, NumberFormatKt.formatGroupedDecimalsWithRounding(businessQty, 8));
        }

        /**
         * The result is true when failReason holds text, as judged by ValueUtils.isNotEmpty.
         */
        public boolean showFailReason() {
            return ValueUtils.isNotEmpty(failReason);
        }
    }

    /**
     * The buy check runs first, so a "B" order reads as buy even if shortSell is "Y". A non-buy
     * order reads as short sell only when shortSell is "Y" or "y"; any other non-buy order reads
     * as a sale. The return value is a string resource id, not text.
     */
    public int getTradeText() {
        if (isBuy()) return R.string.buy;
        if (isShortSell()) return R.string.short_sell;
        return R.string.sale;
    }

    /**
     * This comparison is exact and case-sensitive on "AB", unlike the case-insensitive checks in
     * isGrey and isShortSell.
     */
    public boolean isAllowPreAfter() {
        return "AB".equals(tradePeriod);
    }

    public boolean isBuy() {
        return "B".equals(entrustSide);
    }

    /**
     * Only the exact string "1" marks the order as final.
     */
    public boolean isFinal() {
        return "1".equals(finalStateFlag);
    }

    /**
     * Either "G" or "g" counts as a grey-market session.
     */
    public boolean isGrey() {
        return "G".equalsIgnoreCase(tradePeriod);
    }

    public boolean isShortSell() {
        return "Y".equalsIgnoreCase(shortSell);
    }

    public boolean showFailReason() {
        return ValueUtils.isNotEmpty(failReason);
    }

    /**
     * The "usoption" check runs before the crypto check, so US options always get the option unit.
     * If a crypto market's cryptoSymBol is null, string concatenation makes the unit the text
     * "null".
     */
    private static String getUnitPattern(String market, String cryptoSymBol) {
        if ("usoption".equalsIgnoreCase(market)) {
            return "%s " + ResUtils.getString(R.string.option_unit);
        }

        return MarketUtils.INSTANCE.isCryptoMarket(market) ? "%s " + cryptoSymBol : "%s " + ResUtils.getString(R.string.stock_unit);
    }

    /**
     * This uses the order-level businessQty and unit pattern. For market "usoption", the option
     * unit follows the formatted quantity.
     */
    public String getTradeAmount(int quoteType) {


        String unitText = getUnitPattern(market, cryptoSymBol);
        return businessQty == null ? "--" : String.format(unitText, NumberFormatKt.formatGroupedDecimalsWithRounding(businessQty, 8));
    }

    /**
     * This uses the order-level entrustQty. A null quantity returns "--" before any formatting is
     * done.
     */
    public String getEntrustAmount(int quoteType) {
        String unitText = getUnitPattern(market, cryptoSymBol);
        return entrustQty == null ? "--" : String.format(unitText, NumberFormatKt.formatGroupedDecimalsWithRounding(entrustQty, 8));
    }
}

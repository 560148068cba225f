/*
 * A mutable request body for placing one order. It carries the symbol, side, order type, price,
 * quantity, conditional-trigger prices, market, session, short-sell flag and validity options.
 * Callers fill it through setters, and the public string constants give the accepted codes for
 * several of those fields. @Keep stops code shrinking from removing or renaming the class and its
 * members, so field names stay as written. Getters cover only some fields; forceEntrustFlag,
 * icebergMaxFloor, shortSell and tradePeriod have setters only.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class EntrustOrderRequest {

    /**
     * stockType:
     * 0:港股
     * 5:美股
     * 6:沪A
     * 7:深A
     */
    public static final int EXCHANGE_TYPE_HK = 0;
    /**
     * This value is not among the codes listed in the comment above. No field of this class stores
     * an exchange type, so these ints are only read by callers.
     */
    public static final int EXCHANGE_TYPE_HK_US = 50;
    public static final int EXCHANGE_TYPE_US = 5;
    public static final int EXCHANGE_TYPE_SH = 6;
    public static final int EXCHANGE_TYPE_SZ = 7;

    /**
     * These are the codes that can go into orderExpiryDate. setOrderExpiryDate accepts any string
     * and does not check it against them.
     */
    public static final String EXPIRY_DATE_DAY = "DAY";
    public static final String EXPIRY_DATE_GTD = "GTD";
    public static final String EXPIRY_DATE_GTC = "GTC";

    /**
     * These codes share the EXPIRY_DATE_ prefix but form a separate group. Nothing in this class
     * ties them to a particular field.
     */
    public static final String EXPIRY_DATE_FAK = "FAK";
    public static final String EXPIRY_DATE_FOK = "FOK";

    /**
     * This is the value to pass to setShortSell. There is no constant for the non-short-sell value
     * "N".
     */
    public static final String ENTRUST_SHORT_SELL = "Y";

    public static final String ENTRUST_TYPE_SPECIAL_LIMIT_PRICE = "SP";//港美股专业市场限价盘
    public static final String ENTRUST_TYPE_ENHANCE_LIMIT_PRICE = "ELMT";//港美股增强限价盘
    public static final String ENTRUST_TYPE_MARKET_PRICE = "MKT";
    public static final String ENTRUST_TYPE_LIMIT_PRICE = "LMT";// 港股限价盘 美股普通限价盘

    public static final String ENTRUST_TYPE_COMPETE_LIMIT_PRICE = "AL";// 竟价限价盘 aucion limit
    public static final String ENTRUST_TYPE_COMPETE_PRICE = "AM";// 竞价盘 aucion market


    /**
     * These are the values for entrustSide. OrderDetailResponse.isBuy tests the same "B" code.
     */
    public static final String ENTRUST_TYPE_BUY = "B";
    public static final String ENTRUST_TYPE_SELL = "S";
    /*条件单类型*/
    /**
     * 0--香港合格用户:条件上升至（触发）
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_RISES_TO_TRIGGER_HS = "40";
    /**
     * 0--香港合格用户:条件下降至（触发）
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_FALLS_TO_TRIGGER_HS = "41";
    /**
     * 0--香港合格用户:止损追高
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_STOP_LOSS_CALL_HS = "42";
    /**
     * 0--香港合格用户:双边限价
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_TWOWAY_LIMIT_HS = "43";

    /**
     * 5--美股普通,港股入门版,沪深账户:条件上升至（触发）
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_RISES_TO_TRIGGER_AYERS = "30";
    /**
     * 5--美股普通,港股入门版,沪深账户:条件下降至（触发）
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_FALLS_TO_TRIGGER_AYERS = "31";
    /**
     * 5--美股普通,港股入门版,沪深账户:止损追高
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_STOP_LOSS_CALL_AYERS = "32";
    /**
     * 5--美股普通,港股入门版,沪深账户:双边限价
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_TWOWAY_LIMIT_AYERS = "33";


    /**
     * These position-display codes are not stored in any field of this class.
     */
    public static final String TRADE_POSITION_SHOW_ALL = "";
    public static final String TRADE_POSITION_HIDE_ALL = "0";
    public static final String TRADE_POSITION_100 = "100";


    /**
     * 时段：
     * 港股：N=正盘 G=暗盘。美股：N=正盘 AB=盘前盘后
     */
    public static final String SESSION_TYPE_GREY = "G";
    /**
     * These match the tradePeriod codes. OrderDetailResponse.isGrey and isAllowPreAfter test the
     * same "G" and "AB" values.
     */
    public static final String SESSION_TYPE_NORMAL = "N";
    public static final String SESSION_TYPE_PRE_AFTER = "AB";

    //证券代码
    private String symbol;
    //买卖方向
    private String entrustSide;
    //委托类型，LMT限价单，MKT市价单
    private String entrustProp;
    //委托价格
    private double entrustPrice;
    //委托数量
    private String entrustQty;
    //止损价格
    private double stopLossPrice;
    //条件止赢价格
    private double stopSurplusPrice;
    //条件下单的条件类型
    private String conditionType;
    //条件下单的参考价格
    private double conditionPrice;
    //市场
    private String market;
    //是否直接强制下单
    private boolean forceEntrustFlag;
    //交易时段 港股：N=正盘 G=暗盘 美股：N=正盘 AB=盘前盘后
    private String tradePeriod;
    //是否沽空：N=非沽空 Y=沽空
    private String shortSell;
    //高级委托限价参数
    private String orderValidity;

    //冰山单最大数量
    private String icebergMaxFloor;

    public String getEntrustProp() {
        return entrustProp;
    }

    //美股专有的订单过期时间
    private String orderExpiryDate;

    public double getConditionPrice() {
        return conditionPrice;
    }

    public String getConditionType() {
        return conditionType;
    }

    /**
     * entrustPrice is a primitive double, so it reads 0.0 until it is set. A zero price cannot be
     * told apart from one that was never supplied.
     */
    public double getEntrustPrice() {
        return entrustPrice;
    }

    /**
     * The quantity is kept as a String, so the caller decides its formatting and decimal places
     * before setting it.
     */
    public String getEntrustQty() {
        return entrustQty;
    }

    public String getEntrustSide() {
        return entrustSide;
    }

    public String getMarket() {
        return market;
    }

    public String getOrderExpiryDate() {
        return orderExpiryDate;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    /**
     * As with entrustPrice, this reads 0.0 when unset, and so do stopSurplusPrice and
     * conditionPrice.
     */
    public double getStopLossPrice() {
        return stopLossPrice;
    }

    public double getStopSurplusPrice() {
        return stopSurplusPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setConditionPrice(double conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    /**
     * This writes entrustProp. The parameter is named mEntrustProp, but there is no separate field
     * by that name.
     */
    public void setEntrustProp(String mEntrustProp) {
        this.entrustProp = mEntrustProp;
    }

    public void setEntrustQty(String entrustQty) {
        this.entrustQty = entrustQty;
    }

    public void setEntrustSide(String entrustSide) {
        this.entrustSide = entrustSide;
    }

    /**
     * This is a primitive boolean, so a request that never calls this setter carries false.
     */
    public void setForceEntrustFlag(boolean forceEntrustFlag) {
        this.forceEntrustFlag = forceEntrustFlag;
    }

    public void setIcebergMaxFloor(String icebergMaxFloor) {
        this.icebergMaxFloor = icebergMaxFloor;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Use one of the EXPIRY_DATE_ constants here. The value is stored as given, without
     * validation.
     */
    public void setOrderExpiryDate(String orderExpiryDate) {
        this.orderExpiryDate = orderExpiryDate;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    /**
     * ENTRUST_SHORT_SELL ("Y") marks a short sale. Leaving this unset keeps the field null.
     */
    public void setShortSell(String shortSell) {
        this.shortSell = shortSell;
    }

    public void setStopLossPrice(double stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setStopSurplusPrice(double stopSurplusPrice) {
        this.stopSurplusPrice = stopSurplusPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Expected values are the SESSION_TYPE_ constants: "N", "G" or "AB".
     */
    public void setTradePeriod(String tradePeriod) {
        this.tradePeriod = tradePeriod;
    }
}

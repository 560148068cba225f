/*
 * Holds one stock's warning settings: a list of StockCondition entries, a notify type, and the
 * stock's market and code from JSON. It also holds a name, a QuoteInfo and an expanded flag, which
 * callers set for display.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockWarning {

    @SerializedName("condition")
    private ArrayList<StockCondition> mCondition;

    @SerializedName("notify_type")
    private int mNotifyType;

    private QuoteInfo mQuoteInfo;

    /**
     * 个股代码
     */
    @SerializedName("stock_code")
    private String mStockCode;
    /**
     * 个股市场类型
     */
    @SerializedName("stock_market")
    private String mStockMarket;

    /**
     * Joins market then code with no separator: market "hk" with code "00700" gives "hk00700", and
     * a null part becomes the text "null".
     */
    public String getStockId(){
        return mStockMarket + mStockCode;
    }

    /**
     * 个股名字
     */
    private String mStockName;
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    private String mUpdateTime;
    /**
     * 列表中是否被展开
     */
    private boolean isExpanded = false;


    public ArrayList<StockCondition> getCondition() {
        return mCondition;
    }

    public int getNotifyType() {
        return mNotifyType;
    }


    public QuoteInfo getQuoteInfo() {
        return mQuoteInfo;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    public String getStockName() {
        return mStockName;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * List expand state, false until setExpanded is called; it has no annotation, so JSON sets it
     * only from a key named isExpanded.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setCondition(ArrayList<StockCondition> mCondition) {
        this.mCondition = mCondition;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setNotifyType(int mNotifyType) {
        this.mNotifyType = mNotifyType;
    }

    public void setQuoteInfo(QuoteInfo mQuoteInfo) {
        this.mQuoteInfo = mQuoteInfo;
    }

    public void setStockCode(String mStockCode) {
        this.mStockCode = mStockCode;
    }

    public void setStockMarket(String mStockMarket) {
        this.mStockMarket = mStockMarket;
    }

    public void setStockName(String mStockName) {
        this.mStockName = mStockName;
    }

    public void setUpdateTime(String mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }
}

/*
 * Request body that names one stock by code and market and carries two lists of string ids, sent
 * by Gson as delStockForms and delStockNtfs. The existing comment shows sample ids in UUID text
 * form.
 */
package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeleteNotifyRequest {
    /**
     * stockCode :
     * stockMarket :
     * delStockForms : ["f81d4fae-7dec-11d0-a765-500000000000"]
     * delStockNtfs : ["f81d4fae-7dec-11d0-a765-000000000000"]
     */

    @SerializedName ("stockCode")
    private String mStockCode;
    @SerializedName ("stockMarket")
    private String mStockMarket;
    /**
     * Both lists are kept by reference: the setters store the caller's list without copying, so
     * changes made to it afterwards appear in the serialized body.
     */
    @SerializedName ("delStockForms")
    private List<String> mDelStockForms;
    @SerializedName ("delStockNtfs")
    private List<String> mDelStockNtfs;


    public List<String> getDelStockForms() {
        return mDelStockForms;
    }

    public List<String> getDelStockNtfs() {
        return mDelStockNtfs;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    public void setDelStockForms(List<String> delStockForms) {
        mDelStockForms = delStockForms;
    }

    public void setDelStockNtfs(List<String> delStockNtfs) {
        mDelStockNtfs = delStockNtfs;
    }

    public void setStockCode(String stockCode) {
        mStockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        mStockMarket = stockMarket;
    }
}

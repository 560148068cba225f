/*
 * Top-level reply that Gson fills from the "stocklist" key, one StockWarningResponse per stock.
 * Field, getter and setter use the concrete ArrayList type rather than List.
 */
package com.yx.basic.model.http.api.stock.remind.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockAllWarningResponse {

    @SerializedName ("stocklist")
    private ArrayList<StockWarningResponse> mStockList;

    public ArrayList<StockWarningResponse> getStockList() {
      return mStockList;
    }

    public void setStockList(
        ArrayList<StockWarningResponse> stockList) {
        mStockList = stockList;
    }
}

/*
 * Gson wrapper whose "list" key fills the warrant list that getWarrants returns as is, or null
 * when absent.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StockWarrantListResponse {

    @SerializedName("list")
    List<StockWarrant> warrants;

    public List<StockWarrant> getWarrants() {
        return warrants;
    }

}

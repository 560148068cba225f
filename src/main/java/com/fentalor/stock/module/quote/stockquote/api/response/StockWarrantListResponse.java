package com.fentalor.stock.module.quote.stockquote.api.response;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;

import java.util.List;

import json.ApiFieldName;

/**
 * Holds only the "list" key. getWarrants returns null until the field is filled.
 */
public class StockWarrantListResponse {

    @ApiFieldName("list")
    List<StockWarrant> warrants;

    public List<StockWarrant> getWarrants() {
        return warrants;
    }

}

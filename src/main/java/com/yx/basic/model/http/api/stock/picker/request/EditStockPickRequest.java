/*
 * All five fields are set once in the constructor and have no getters or setters, so only
 * reflection-based serialization reads this body.
 */
package com.yx.basic.model.http.api.stock.picker.request;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.stock.picker.response.GroupsBean;
import java.util.List;

/**
 * Saves (type 0), renames (1) or deletes (2) a saved stock picker strategy.
 */
@Keep
public class EditStockPickRequest {
    /**
     * strategyId picks the saved strategy that type acts on, and groups carries the conditions.
     */
    private int type;
    private String market;
    private int strategyId;
    private String strategyName;
    private List<GroupsBean> groups;

    public EditStockPickRequest(int type, String market, int strategyId, String strategyName, List<GroupsBean> groups) {
        this.type = type;
        this.market = market;
        this.strategyId = strategyId;
        this.strategyName = strategyName;
        this.groups = groups;
    }
}

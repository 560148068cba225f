/*
 * Mutable request bean with a getter and a setter for each field, so a caller can fill it step by
 * step and a serializer can read it back.
 */
package com.yx.basic.model.http.api.stock.picker.request;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.stock.picker.response.GroupsBean;
import java.util.List;

/**
 * Stock picker query: the chosen conditions by group, sort and page (from, size); justCount asks for the count only.
 */
@Keep
public class SyroRexQueryRequest {
    private String market;
    /**
     * justCount, asc, from and size are primitives that read as false or 0 until their setters
     * run, while market, groups and sortKey stay null.
     */
    private boolean justCount;
    private List<GroupsBean> groups;
    /**
     * When asc is false, its default on a new object, the order on sortKey is not ascending.
     */
    private boolean asc;
    private String sortKey;
    private int from;
    private int size;

    public String getMarket() {
        return market;
    }

    public boolean isJustCount() {
        return justCount;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public boolean isAsc() {
        return asc;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getFrom() {
        return from;
    }

    public int getSize() {
        return size;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setJustCount(boolean justCount) {
        this.justCount = justCount;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list also show
     * up in this request.
     */
    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

/*
 * Gson response model that holds monitor index lists for three markets plus a version number, and
 * getIndexBeansByMarket picks one list by market code.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 监控页面-指数
 */
@Keep
public class IndexListResponse {
    /**
     * The JSON key "a" fills the field read as the "hs" market. Gson leaves an absent list null
     * and an absent version at 0.
     */
    @SerializedName("a")
    private List<MonitorIndexBean> hs;
    @SerializedName("hk")
    private List<MonitorIndexBean> hk;
    @SerializedName("us")
    private List<MonitorIndexBean> us;
    @SerializedName("version")
    private int version;

    public List<MonitorIndexBean> getHs() {
        return hs;
    }

    public List<MonitorIndexBean> getHk() {
        return hk;
    }

    public List<MonitorIndexBean> getUs() {
        return us;
    }

    /**
     * Matching is exact and case-sensitive: "hk" gives the hk list, while "HK", "a" or null give
     * null, as does a market whose list was missing from the JSON.
     */
    public List<MonitorIndexBean> getIndexBeansByMarket(String marketLowerCase){
        if("us".equals(marketLowerCase)){
            return us;
        }else if("hk".equals(marketLowerCase)){
            return hk;
        }else if("hs".equals(marketLowerCase)){
            return hs;
        }
        return null;
    }

    public int getVersion() {
        return version;
    }

    public void setHs(List<MonitorIndexBean> hs) {
        this.hs = hs;
    }

    public void setHk(List<MonitorIndexBean> hk) {
        this.hk = hk;
    }

    public void setUs(List<MonitorIndexBean> us) {
        this.us = us;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

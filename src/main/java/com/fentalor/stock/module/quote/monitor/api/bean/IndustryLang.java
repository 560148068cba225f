/*
 * Groups industry lists by market, read from the JSON keys "a", "hk" and "us". Lookups take a
 * market string where "hs" selects the list parsed from key "a"; any other unknown string yields
 * null rather than an error.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class IndustryLang {

    @SerializedName("a")
    private IndustryMarket hs;

    @SerializedName("hk")
    private IndustryMarket hk;

    @SerializedName("us")
    private IndustryMarket us;

    public IndustryMarket getHs() {
        return hs;
    }

    public void setHs(IndustryMarket hs) {
        this.hs = hs;
    }

    public IndustryMarket getHk() {
        return hk;
    }

    public void setHk(IndustryMarket hk) {
        this.hk = hk;
    }

    public IndustryMarket getUs() {
        return us;
    }

    public void setUs(IndustryMarket us) {
        this.us = us;
    }

    /**
     * Matches "hk", "hs" and "us" exactly and case-sensitively; any other value, including null,
     * returns null since the literals' equals handles null.
     */
    public IndustryMarket getIndustryMarketByMarket(String market) {
        IndustryMarket result;
        if ("hk".equals(market)) {
            result = hk;
        } else if ("hs".equals(market)) {
            result = hs;
        } else if ("us".equals(market)) {
            result = us;
        } else {
            return null;
        }
        return result;
    }

    /**
     * Returns null for an unknown market or a market missing from the JSON, otherwise whatever
     * that IndustryMarket holds.
     */
    public List<Industry> getIndustriesByMarket(String market) {
        IndustryMarket industryMarket = getIndustryMarketByMarket(market);
        if (industryMarket == null) {
            return null;
        }
        return industryMarket.getIndustries();
    }
}

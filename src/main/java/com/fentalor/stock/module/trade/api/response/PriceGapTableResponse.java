/*
 * Carries a base value and two PriceGap lists, read from the snake-case keys "price_base",
 * "list_a" and "list_b". The annotations map those keys onto the camel-case fields, so they must
 * stay in place if a field is renamed.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.trade.bean.PriceGap;

import java.util.List;
import com.google.gson.annotations.SerializedName;

@Keep
public class PriceGapTableResponse {
    /**
     * priceBase is a primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("price_base")
    private int priceBase;
    /**
     * Both lists stay null when their keys are missing.
     */
    @SerializedName("list_a")
    private List<PriceGap> listA;
    @SerializedName("list_b")
    private List<PriceGap> listB;

    public List<PriceGap> getListA() {
        return listA;
    }

    public List<PriceGap> getListB() {
        return listB;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public void setListA(List<PriceGap> listA) {
        this.listA = listA;
    }

    public void setListB(List<PriceGap> listB) {
        this.listB = listB;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }
}

/*
 * Wraps one boolean read from the "ygStock" key and exposes it as isMonthlyStock.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

@Keep
public class IsMonthlyStockResponse {
    /**
     * This is a primitive boolean, so a missing key leaves it false.
     */
    @SerializedName("ygStock")
    private boolean isMonthlyStock;

    public boolean isMonthlyStock() {
        return isMonthlyStock;
    }

    public void setMonthlyStock(boolean monthlyStock) {
        isMonthlyStock = monthlyStock;
    }
}

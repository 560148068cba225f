package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class IsMonthlyStockResponse {
    /**
     * The annotation names "ygStock", which differs from the field name.
     */
    @xgl.cav_2("ygStock")
    private boolean isMonthlyStock;

    public boolean isMonthlyStock() {
        return isMonthlyStock;
    }

    public void setMonthlyStock(boolean monthlyStock) {
        isMonthlyStock = monthlyStock;
    }
}

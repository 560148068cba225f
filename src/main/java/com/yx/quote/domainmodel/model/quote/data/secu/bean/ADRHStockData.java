/*
 * Adds conv_ratio to the fields inherited from AHStockData and RelativeStockData.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class ADRHStockData extends AHStockData {
    private double conv_ratio;

    public double getConv_ratio() {
        return conv_ratio;
    }
}

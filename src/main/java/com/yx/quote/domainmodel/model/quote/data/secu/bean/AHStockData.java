/*
 * Extends RelativeStockData with conv_price, premium, rela_netchng and rela_pctchng. An instance
 * therefore carries the related stock's quote plus these four figures, all read through getters.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class AHStockData extends RelativeStockData {
    private double conv_price;
    private double premium;
    private double rela_netchng;
    private double rela_pctchng;

    public double getConv_price() {
        return conv_price;
    }

    public double getPremium() {
        return premium;
    }

    public double getRela_netchng() {
        return rela_netchng;
    }

    public double getRela_pctchng() {
        return rela_pctchng;
    }
}

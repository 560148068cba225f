/*
 * Holds a sector's valuation figures. pe and pb are boxed Doubles that can be null when absent,
 * while market and float value are primitives that default to 0.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class SectorData {
    private Double pe;
    private Double pb;
    private double market_value;
    private double float_value;

    public Double getPe() {
        return pe;
    }

    public Double getPb() {
        return pb;
    }

    public double getMarket_value() {
        return market_value;
    }

    public double getFloat_value() {
        return float_value;
    }
}

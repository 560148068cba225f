/*
 * A read-only holder of a single premium value, with no setter.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class FundData {
    private double premium;

    public double getPremium() {
        return premium;
    }
}

/*
 * Pairs one time with one netin value; both can only be read.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class CapNetData {
    private long time;
    private double netin;

    public long getTime() {
        return time;
    }

    public double getNetin() {
        return netin;
    }
}

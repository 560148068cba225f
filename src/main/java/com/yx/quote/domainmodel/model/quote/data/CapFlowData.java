/*
 * A read-only set of nine doubles: overall in, out and netin, plus in/out pairs under the b, m and
 * s prefixes. Nothing ties them together here, so netin is whatever was stored and is not computed
 * from in and out.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class CapFlowData {
    private double in;
    private double out;
    private double netin;
    private double bin;
    private double bout;
    private double min;
    private double mout;
    private double sin;
    private double sout;

    public double getIn() {
        return in;
    }

    public double getOut() {
        return out;
    }

    public double getNetin() {
        return netin;
    }

    public double getBin() {
        return bin;
    }

    public double getBout() {
        return bout;
    }

    public double getMin() {
        return min;
    }

    public double getMout() {
        return mout;
    }

    public double getSin() {
        return sin;
    }

    public double getSout() {
        return sout;
    }
}

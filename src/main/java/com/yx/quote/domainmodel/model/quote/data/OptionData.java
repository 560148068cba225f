/*
 * Holds an option's pricing figures: implied volatility, time value and inValue, the option Greeks
 * delta, gamma, theta, vega and rho, open interest and a risk-free rate. It also holds the quote
 * of a related stock. All of it is read through getters only.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

public class OptionData {
    private double implied_volatility;
    private double timeValue;
    private double inValue;
    private double delta;
    private double gamma;
    private double theta;
    private double vega;
    private double rho;
    /**
     * Open interest is a whole count, so it is a long rather than a double.
     */
    private long openInt;
    private double riskFreeInterestRate;
    /**
     * Reference field; its getter returns null when it was never set.
     */
    private RelativeStockData relative_stock_data;

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public double getTimeValue() {
        return timeValue;
    }

    public double getInValue() {
        return inValue;
    }

    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getTheta() {
        return theta;
    }

    public double getVega() {
        return vega;
    }

    public double getRho() {
        return rho;
    }

    public long getOpenInt() {
        return openInt;
    }

    public double getRiskFreeInterestRate() {
        return riskFreeInterestRate;
    }

    public RelativeStockData getRelative_stock_data() {
        return relative_stock_data;
    }
}

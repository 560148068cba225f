/*
 * Holds a warrant's figures: premium, moneyness, implied volatility, gearing, effgearing,
 * from_upper_rate, from_lower_rate, diff_ratio, delta, convert_price and breakeven_point. It also
 * holds the related stock's quote, and all of it is read through getters only.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

public class WarrantData {
    private double premium;
    private double moneyness;
    private double implied_volatility;
    private double gearing;
    private double effgearing;
    private double from_upper_rate;
    private double from_lower_rate;
    private double diff_ratio;
    private double delta;
    private double convert_price;
    private double breakeven_point;
    /**
     * This field shares the RelativeStockData type with OptionData, so a related quote reads the
     * same way for warrants and options. It is null when never set.
     */
    private RelativeStockData relative_stock_data;

    public double getPremium() {
        return premium;
    }

    public double getMoneyness() {
        return moneyness;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public double getGearing() {
        return gearing;
    }

    public double getEffgearing() {
        return effgearing;
    }

    public double getFrom_upper_rate() {
        return from_upper_rate;
    }

    public double getFrom_lower_rate() {
        return from_lower_rate;
    }

    public double getDiff_ratio() {
        return diff_ratio;
    }

    public double getDelta() {
        return delta;
    }

    public double getConvert_price() {
        return convert_price;
    }

    public double getBreakeven_point() {
        return breakeven_point;
    }

    public RelativeStockData getRelative_stock_data() {
        return relative_stock_data;
    }
}

package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

/**
 * The top warrant of each kind (call, put, bull, bear) of an underlying, and the day's rise and
 * fall trend. Prices are integers scaled by 10^priceBase.
 */
@Keep
public class WarrantTopResponse {
    public WarrantBean call;
    public WarrantBean put;
    public WarrantBean bull;
    public WarrantBean bear;
    public TrendBean rise;
    public TrendBean fall;

    public boolean isEmpty() {
        return call == null && put == null && bull == null && bear == null;
    }

    // A bull or bear (CBBC) entry is an advertised one
    public boolean hasCbAd() {
        return (bull != null && bull.isCitibankAd()) || (bear != null && bear.isCitibankAd());
    }

    @Keep
    public static class WarrantBean {
        public String name;
        public String symbol;
        public String market;
        public int priceBase;
        public int exercisePrice;
        public int impliedVolatility;
        public int effectiveGearing;
        public int recoveryPrice;
        public int gearing;
        public long maturityDate;
        public boolean citibankAd;

        public boolean isCitibankAd() {
            return citibankAd;
        }
    }

    @Keep
    public static class TrendBean {
        // percent * 100
        public int ratio;
        public long amount;
    }
}

package com.yx.quote.conduct.common;

public class DomainModelDataUtil {
    /** The divisor of a price sent as an integer with priceBase decimals: 10^priceBase. */
    public static double priceBaseValue(int priceBase) {
        return Math.pow(10, priceBase);
    }
}

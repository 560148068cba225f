/*
 * Read-only holder of signal figures, all kept as strings and returned unparsed. Callers must
 * parse or display them themselves and allow for null.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

@Keep
public class SignalData {
    private String amplitude;
    private String lots;
    private String multiple;
    private String price;
    private String tradePrice;

    public String getAmplitude() {
        return amplitude;
    }

    public String getLots() {
        return lots;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getPrice() {
        return price;
    }

    public String getTradePrice() {
        return tradePrice;
    }
}

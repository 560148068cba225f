package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

/**
 * Profile of a warrant: issuer, kind (warrant_character) and settlement mode are codes.
 */
@Keep
public class StockWarrant {
    private String secu_code;
    private String secu_name;
    private String issuer;
    private int warrant_character;
    private int settlement_mode;
    private double recovery_price;

    public String getSecu_code() {
        return secu_code;
    }

    public String getSecu_name() {
        return secu_name;
    }

    public String getIssuer() {
        return issuer;
    }

    public int getWarrant_character() {
        return warrant_character;
    }

    public int getSettlement_mode() {
        return settlement_mode;
    }

    public double getRecovery_price() {
        return recovery_price;
    }
}

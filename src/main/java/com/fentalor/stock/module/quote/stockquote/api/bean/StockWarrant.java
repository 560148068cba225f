/*
 * Read-only warrant profile with snake_case fields, filled only by reflection because it has no
 * setters. Dates stay as strings, and price fields are plain doubles with no priceBase scaling.
 */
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
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a real code 0.
     */
    private int warrant_character;
    private int settlement_mode;
    private double recovery_price;
    /**
     * Unparsed strings, in whatever format was received; callers parse them before comparing or
     * doing date arithmetic.
     */
    private String listed_date;
    private String maturity_date;
    /**
     * Stored as received, not computed from maturity_date, so it does not change as the object
     * ages.
     */
    private int days_remain;
    private double price_ceiling;
    private double price_floor;
    private double ent_ratio;
    /**
     * A long count, unlike the double price and ratio fields above it.
     */
    private long issue_vol;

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

    public String getListed_date() {
        return listed_date;
    }

    public String getMaturity_date() {
        return maturity_date;
    }

    public int getDays_remain() {
        return days_remain;
    }

    public double getPrice_ceiling() {
        return price_ceiling;
    }

    public double getPrice_floor() {
        return price_floor;
    }

    public double getEnt_ratio() {
        return ent_ratio;
    }

    public long getIssue_vol() {
        return issue_vol;
    }
}

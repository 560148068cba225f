/*
 * Holds the terms of a warrant security (prices, a conversion ratio, share counts, two dates and a
 * strike range) together with its linked Stock, layered on BaseInfo for Parcel transport. Every
 * field has a getter and a setter. writeToParcel writes the base fields first and then these
 * eleven in declaration order, and the protected Parcel constructor reads them back in that same
 * order. CREATOR hands that constructor to Android for unmarshalling single instances, and also
 * builds sized arrays.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import com.yx.quote.domainmodel.model.Stock;

public class WarrantInfo extends BaseInfo {
    private double call_price;
    private double conversion_ratio;
    private long issue_shares;
    /**
     * last_trading_date and maturity_date are plain longs; their unit is whatever the setter's
     * caller supplies, and nothing converts them.
     */
    private long last_trading_date;
    private long maturity_date;
    private double outstanding_pct;
    private long outstanding_qty;
    /**
     * No setter enforces any ordering among strike_lower, strike_price and strike_upper; each is
     * stored as given.
     */
    private double strike_lower;
    private double strike_price;
    private double strike_upper;
    private Stock relative_stock;

    public WarrantInfo() {
    }

    public double getCall_price() {
        return call_price;
    }

    public void setCall_price(double call_price) {
        this.call_price = call_price;
    }

    public double getConversion_ratio() {
        return conversion_ratio;
    }

    public void setConversion_ratio(double conversion_ratio) {
        this.conversion_ratio = conversion_ratio;
    }

    public long getIssue_shares() {
        return issue_shares;
    }

    public void setIssue_shares(long issue_shares) {
        this.issue_shares = issue_shares;
    }

    public long getLast_trading_date() {
        return last_trading_date;
    }

    public void setLast_trading_date(long last_trading_date) {
        this.last_trading_date = last_trading_date;
    }

    public long getMaturity_date() {
        return maturity_date;
    }

    public void setMaturity_date(long maturity_date) {
        this.maturity_date = maturity_date;
    }

    public double getOutstanding_pct() {
        return outstanding_pct;
    }

    public void setOutstanding_pct(double outstanding_pct) {
        this.outstanding_pct = outstanding_pct;
    }

    public long getOutstanding_qty() {
        return outstanding_qty;
    }

    public void setOutstanding_qty(long outstanding_qty) {
        this.outstanding_qty = outstanding_qty;
    }

    public double getStrike_lower() {
        return strike_lower;
    }

    public void setStrike_lower(double strike_lower) {
        this.strike_lower = strike_lower;
    }

    public double getStrike_price() {
        return strike_price;
    }

    public void setStrike_price(double strike_price) {
        this.strike_price = strike_price;
    }

    public double getStrike_upper() {
        return strike_upper;
    }

    public void setStrike_upper(double strike_upper) {
        this.strike_upper = strike_upper;
    }

    public Stock getRelative_stock() {
        return relative_stock;
    }

    public void setRelative_stock(Stock relative_stock) {
        this.relative_stock = relative_stock;
    }

    /**
     * Doubles and longs alternate here. Each read must match both the position and the type of its
     * write, because a Parcel carries no field names. Reading a long where a double was written
     * gives a wrong value, not an error.
     */
    protected WarrantInfo(Parcel in) {
        super(in);
        call_price = in.readDouble();
        conversion_ratio = in.readDouble();
        issue_shares = in.readLong();
        last_trading_date = in.readLong();
        maturity_date = in.readLong();
        outstanding_pct = in.readDouble();
        outstanding_qty = in.readLong();
        strike_lower = in.readDouble();
        strike_price = in.readDouble();
        strike_upper = in.readDouble();
        relative_stock = in.readParcelable(Stock.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(call_price);
        dest.writeDouble(conversion_ratio);
        dest.writeLong(issue_shares);
        dest.writeLong(last_trading_date);
        dest.writeLong(maturity_date);
        dest.writeDouble(outstanding_pct);
        dest.writeLong(outstanding_qty);
        dest.writeDouble(strike_lower);
        dest.writeDouble(strike_price);
        dest.writeDouble(strike_upper);
        // Written last, so the fixed-size primitive fields all come before the variable-size
        // nested Stock.
        dest.writeParcelable(relative_stock, flags);
    }

    public static final Creator<WarrantInfo> CREATOR = new Creator<WarrantInfo>() {
        @Override
        public WarrantInfo createFromParcel(Parcel source) {
            return new WarrantInfo(source);
        }

        @Override
        public WarrantInfo[] newArray(int size) {
            return new WarrantInfo[size];
        }
    };
}

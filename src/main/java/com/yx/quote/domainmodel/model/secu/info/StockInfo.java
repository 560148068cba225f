/*
 * Carries per-stock figures (dividend, two earnings-per-share values, two share counts, industry)
 * plus two linked Stock references, and serialises them through an Android Parcel after the
 * BaseInfo fields. The read constructor and writeToParcel share a fixed field order that must stay
 * in step. ah_stock and adrh_stock have only getters, so they are filled only by unparcelling.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

import com.yx.quote.domainmodel.model.Stock;

public class StockInfo extends BaseInfo {
    private double dividend;
    private double eps;
    private double eps_ttm;
    private long float_share;
    private long issued_share;
    private String industry;
    private Stock ah_stock;
    private Stock adrh_stock;

    public StockInfo() {
    }

    public double getDividend() {
        return dividend;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public double getEps() {
        return eps;
    }

    public void setEps(double eps) {
        this.eps = eps;
    }

    public double getEps_ttm() {
        return eps_ttm;
    }

    public void setEps_ttm(double eps_ttm) {
        this.eps_ttm = eps_ttm;
    }

    public long getFloat_share() {
        return float_share;
    }

    public void setFloat_share(long float_share) {
        this.float_share = float_share;
    }

    public long getIssued_share() {
        return issued_share;
    }

    public void setIssued_share(long issued_share) {
        this.issued_share = issued_share;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /** The A-share (or H-share) counterpart, null without one. */
    public Stock getAh_stock() {
        return ah_stock;
    }

    /**
     * Set only from a Parcel; it stays null in an instance built with the no-argument constructor.
     */
    public Stock getAdrh_stock() {
        return adrh_stock;
    }

    protected StockInfo(Parcel in) {
        super(in);
        dividend = in.readDouble();
        eps = in.readDouble();
        eps_ttm = in.readDouble();
        float_share = in.readLong();
        issued_share = in.readLong();
        // readString gives back null when writeString was handed a null industry, so industry may
        // be null after a round trip.
        industry = in.readString();
        // ah_stock is read before adrh_stock, as they are written. Swapping the two reads would
        // silently exchange the linked stocks rather than fail.
        ah_stock = in.readParcelable(Stock.class.getClassLoader());
        adrh_stock = in.readParcelable(Stock.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(dividend);
        dest.writeDouble(eps);
        dest.writeDouble(eps_ttm);
        dest.writeLong(float_share);
        dest.writeLong(issued_share);
        dest.writeString(industry);
        dest.writeParcelable(ah_stock, flags);
        dest.writeParcelable(adrh_stock, flags);
    }

    public static final Creator<StockInfo> CREATOR = new Creator<StockInfo>() {
        @Override
        public StockInfo createFromParcel(Parcel source) {
            return new StockInfo(source);
        }

        @Override
        public StockInfo[] newArray(int size) {
            return new StockInfo[size];
        }
    };
}

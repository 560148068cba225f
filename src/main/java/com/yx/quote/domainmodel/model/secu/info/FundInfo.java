/*
 * Info for a fund: asset type, dividend, float and issued shares, nav_ps and total asset, on top
 * of BaseInfo's currency and trading unit. Every field has a setter. The object crosses a Parcel
 * through writeToParcel and the Parcel constructor, which CREATOR calls.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

public class FundInfo extends BaseInfo {
    private int assetType;
    private double dividend;
    private long float_share;
    private long issued_share;
    private double nav_ps;
    private double totalAsset;

    /**
     * The no-arg constructor leaves every field at 0 until the setters run.
     */
    public FundInfo() {
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public double getDividend() {
        return dividend;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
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

    public double getNav_ps() {
        return nav_ps;
    }

    public void setNav_ps(double nav_ps) {
        this.nav_ps = nav_ps;
    }

    public double getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(double totalAsset) {
        this.totalAsset = totalAsset;
    }

    protected FundInfo(Parcel in) {
        super(in);
        // Reads follow the write order exactly, with matching types: int, double, long, long,
        // double, double after the base fields. Changing a type or the order on one side only
        // corrupts every later field.
        assetType = in.readInt();
        dividend = in.readDouble();
        float_share = in.readLong();
        issued_share = in.readLong();
        nav_ps = in.readDouble();
        totalAsset = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(assetType);
        dest.writeDouble(dividend);
        dest.writeLong(float_share);
        dest.writeLong(issued_share);
        dest.writeDouble(nav_ps);
        dest.writeDouble(totalAsset);
    }

    public static final Creator<FundInfo> CREATOR = new Creator<FundInfo>() {
        @Override
        public FundInfo createFromParcel(Parcel source) {
            // CREATOR is the static field Android looks up to rebuild a FundInfo from a Parcel.
            return new FundInfo(source);
        }

        @Override
        public FundInfo[] newArray(int size) {
            // newArray only allocates the array; each slot is null until filled.
            return new FundInfo[size];
        }
    };
}

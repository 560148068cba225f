/*
 * Holds an option security's descriptive fields on top of those BaseInfo carries, and moves them
 * through an Android Parcel. The Parcel constructor and writeToParcel must handle the fields in
 * exactly the same order: base fields first through super, then the nine option fields. CREATOR is
 * the hook Android uses to rebuild instances and arrays from a Parcel. remainingTime and
 * aheadClosedTimeSec have no setter, so outside a Parcel they keep their default of zero.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import com.yx.quote.domainmodel.model.Stock;

public class OptionInfo extends BaseInfo {
    private int call_put_flag;
    private int exerciseStyle;
    private long expDate;
    private long contractSize;
    private long multiplier;
    private double strikePrice;
    private Stock relative_stock;
    /** Days left to expiry, and how long before the market close the option stops trading on its last day. */
    private int remainingTime;
    private long aheadClosedTimeSec;

    public OptionInfo() {
    }

    public int getCall_put_flag() {
        return call_put_flag;
    }

    public void setCall_put_flag(int call_put_flag) {
        this.call_put_flag = call_put_flag;
    }

    public int getExerciseStyle() {
        return exerciseStyle;
    }

    public void setExerciseStyle(int exerciseStyle) {
        this.exerciseStyle = exerciseStyle;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public long getContractSize() {
        return contractSize;
    }

    public void setContractSize(long contractSize) {
        this.contractSize = contractSize;
    }

    public long getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(long multiplier) {
        this.multiplier = multiplier;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }

    public Stock getRelative_stock() {
        return relative_stock;
    }

    public void setRelative_stock(Stock relative_stock) {
        this.relative_stock = relative_stock;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public long getAheadClosedTimeSec() {
        return aheadClosedTimeSec;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Adding, removing or reordering a
     * field on one side only shifts every later read and corrupts the object.
     */
    protected OptionInfo(Parcel in) {
        super(in);
        call_put_flag = in.readInt();
        exerciseStyle = in.readInt();
        expDate = in.readLong();
        contractSize = in.readLong();
        multiplier = in.readLong();
        strikePrice = in.readDouble();
        // Stock's class loader lets the nested Parcelable be resolved on unmarshalling.
        // relative_stock comes back null when null was written.
        relative_stock = in.readParcelable(Stock.class.getClassLoader());
        remainingTime = in.readInt();
        aheadClosedTimeSec = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(call_put_flag);
        dest.writeInt(exerciseStyle);
        dest.writeLong(expDate);
        dest.writeLong(contractSize);
        dest.writeLong(multiplier);
        dest.writeDouble(strikePrice);
        // Passes the same flags on, so the nested Stock is written in the same context as this
        // object.
        dest.writeParcelable(relative_stock, flags);
        dest.writeInt(remainingTime);
        dest.writeLong(aheadClosedTimeSec);
    }

    public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
        @Override
        public OptionInfo createFromParcel(Parcel source) {
            return new OptionInfo(source);
        }

        @Override
        public OptionInfo[] newArray(int size) {
            return new OptionInfo[size];
        }
    };
}

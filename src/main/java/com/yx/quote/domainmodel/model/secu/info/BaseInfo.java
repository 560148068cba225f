/*
 * Abstract base for type-specific security info that travels in an Android Parcel. writeToParcel
 * writes currency and then trading_unit, and the Parcel constructor reads them back in that same
 * order.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Type-specific info of a security; subclasses add their fields after these in the parcel.
 * currency: 1 CNY, 2 USD, otherwise HKD.
 */
public abstract class BaseInfo implements Parcelable {
    protected int currency;
    protected long trading_unit;

    protected BaseInfo() {
    }

    /**
     * Subclass Parcel constructors must call this first, mirroring writeToParcel, or every later
     * read is shifted.
     */
    protected BaseInfo(Parcel in) {
        currency = in.readInt();
        trading_unit = in.readLong();
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getTrading_unit() {
        return trading_unit;
    }

    public void setTrading_unit(long trading_unit) {
        this.trading_unit = trading_unit;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the content holds no file descriptors, per the Parcelable contract.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currency);
        dest.writeLong(trading_unit);
    }
}

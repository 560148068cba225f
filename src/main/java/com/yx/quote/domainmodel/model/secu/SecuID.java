package com.yx.quote.domainmodel.model.secu;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * A security's identity (market and code) on top of its info. The id is market + code, e.g.
 * "hk00700".
 */
public class SecuID extends SecuInfo {
    protected String market;
    protected String code;

    public SecuID(String market, String code) {
        this.market = market;
        this.code = code;
    }

    public static String buildId(String market, String code) {
        return (market == null ? "" : market) + (code == null ? "" : code);
    }

    public String getMarket() {
        return market;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return buildId(market, code);
    }

    /**
     * Same market, code compared ignoring case.
     */
    public boolean equalsId(SecuID other) {
        return other != null && TextUtils.equals(market, other.market)
                && code != null && code.equalsIgnoreCase(other.code);
    }

    /** Callers find a stock in lists by a new instance of the same market and code. */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SecuID && equalsId((SecuID) o);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(market, code == null ? null : code.toUpperCase(java.util.Locale.ROOT));
    }

    @Override
    public String toString() {
        return "SecuID{" + getId() + ", " + super.toString() + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(market);
        dest.writeString(code);
    }

    protected SecuID(Parcel in) {
        super(in);
        this.market = in.readString();
        this.code = in.readString();
    }

    public static final Creator<SecuID> CREATOR = new Creator<SecuID>() {
        @Override
        public SecuID createFromParcel(Parcel source) {
            return new SecuID(source);
        }

        @Override
        public SecuID[] newArray(int size) {
            return new SecuID[size];
        }
    };
}

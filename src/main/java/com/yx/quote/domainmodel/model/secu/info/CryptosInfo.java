/*
 * Info for a crypto pair: a base asset, a quote asset, an icon URL and a displayed symbol, on top
 * of BaseInfo's currency and trading unit. It travels through a Parcel. writeToParcel writes the
 * base fields and then the four strings, and the Parcel constructor, which CREATOR calls, reads
 * them back in the same order.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

public class CryptosInfo extends BaseInfo {
    private String baseAsset;
    private String quoteAsset;
    private String iconUrl;
    private String displayedSymbol;

    /**
     * The no-arg constructor leaves all four strings null. displayedSymbol has no setter, so
     * within this class only the Parcel constructor fills it.
     */
    public CryptosInfo() {
    }

    public String getBaseAsset() {
        return baseAsset;
    }

    public void setBaseAsset(String baseAsset) {
        this.baseAsset = baseAsset;
    }

    public String getQuoteAsset() {
        return quoteAsset;
    }

    public void setQuoteAsset(String quoteAsset) {
        this.quoteAsset = quoteAsset;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** The pair as shown, e.g. BTC/USD. */
    public String getDisplayedSymbol() {
        return displayedSymbol;
    }

    protected CryptosInfo(Parcel in) {
        super(in);
        // The read order must match writeToParcel exactly: base fields, then baseAsset,
        // quoteAsset, iconUrl and displayedSymbol. Reordering either side swaps values between
        // fields.
        baseAsset = in.readString();
        quoteAsset = in.readString();
        iconUrl = in.readString();
        displayedSymbol = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(baseAsset);
        dest.writeString(quoteAsset);
        dest.writeString(iconUrl);
        dest.writeString(displayedSymbol);
    }

    public static final Creator<CryptosInfo> CREATOR = new Creator<CryptosInfo>() {
        @Override
        public CryptosInfo createFromParcel(Parcel source) {
            return new CryptosInfo(source);
        }

        @Override
        public CryptosInfo[] newArray(int size) {
            return new CryptosInfo[size];
        }
    };
}

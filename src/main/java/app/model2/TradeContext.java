/*
 * Carries the order-screen preset through a Parcel. The no-argument constructor plus the setters
 * build one. writeToParcel flattens the seven fields, and CREATOR rebuilds them through the Parcel
 * constructor, which reads them back in the same sequence.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Preset for the order screen, e.g. a condition order to edit. The field order in writeToParcel
 * and the Parcel constructor must match.
 */
public class TradeContext implements Parcelable {
    private String market;
    private String symbol;
    private String triggerType;
    private String conditionType;
    private long entrustQty;
    private String orderValidity;
    private String orderExpiryDate;

    public TradeContext() {
    }

    /**
     * Reads by position: a Parcel holds no field names, so swapping two reads or adding a field on
     * one side only would hand values to the wrong fields, and the long in the fifth slot would
     * misalign every later read.
     */
    protected TradeContext(Parcel in) {
        market = in.readString();
        symbol = in.readString();
        triggerType = in.readString();
        conditionType = in.readString();
        entrustQty = in.readLong();
        orderValidity = in.readString();
        orderExpiryDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(market);
        dest.writeString(symbol);
        dest.writeString(triggerType);
        dest.writeString(conditionType);
        // entrustQty goes as a long to match readLong; the strings may be null, which writeString
        // and readString carry through.
        dest.writeLong(entrustQty);
        dest.writeString(orderValidity);
        dest.writeString(orderExpiryDate);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field; the system looks it up by name to
     * unparcel the type.
     */
    public static final Creator<TradeContext> CREATOR = new Creator<TradeContext>() {
        @Override
        public TradeContext createFromParcel(Parcel in) {
            return new TradeContext(in);
        }

        @Override
        public TradeContext[] newArray(int size) {
            return new TradeContext[size];
        }
    };

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public long getEntrustQty() {
        return entrustQty;
    }

    public void setEntrustQty(long entrustQty) {
        this.entrustQty = entrustQty;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    public String getOrderExpiryDate() {
        return orderExpiryDate;
    }

    public void setOrderExpiryDate(String orderExpiryDate) {
        this.orderExpiryDate = orderExpiryDate;
    }
}

/*
 * Broker holding snapshot: a broker count and latest time as text, a total holding ratio, and two
 * broker lists, bList and sList. Their Economic entries can be written into a Parcel and rebuilt
 * from one, field by field, in a fixed order.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import java.util.List;
import java.util.ArrayList;

@Keep
public class EconomicResponse {
    private String brokerCount;
    private String latestTime;
    private double totalHoldRatio;
    /**
     * The concrete ArrayList type is what Bundle's putParcelableArrayList accepts, so these lists
     * can be passed on as they are.
     */
    private ArrayList<EconomicResponse.Economic> bList;
    private ArrayList<EconomicResponse.Economic> sList;

    public String getBrokerCount() {
        return brokerCount;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public double getTotalHoldRatio() {
        return totalHoldRatio;
    }

    public ArrayList<EconomicResponse.Economic> getbList() {
        return bList;
    }

    public ArrayList<EconomicResponse.Economic> getsList() {
        return sList;
    }

    /**
     * Parcelable so the broker list can be handed to the broker detail screen.
     */
    @Keep
    public static class Economic implements Parcelable {
        private String brokerCode;
        private long holdRatio;
        private long holdVolume;

        public static final Creator<Economic> CREATOR = new Creator<Economic>() {
            @Override
            public Economic createFromParcel(Parcel in) {
                // Fields are read back in the order writeToParcel writes them: code, then ratio,
                // then volume. Changing the order on one side and not the other garbles every
                // field after the change.
                Economic economic = new Economic();
                economic.brokerCode = in.readString();
                economic.holdRatio = in.readLong();
                economic.holdVolume = in.readLong();
                return economic;
            }

            @Override
            public Economic[] newArray(int size) {
                return new Economic[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(brokerCode);
            dest.writeLong(holdRatio);
            dest.writeLong(holdVolume);
        }

        public String getBrokerCode() {
            return brokerCode;
        }

        public long getHoldRatio() {
            return holdRatio;
        }

        public long getHoldVolume() {
            return holdVolume;
        }

        /**
         * brokerCode is the only field with a setter; ratio and volume keep the values they were
         * parsed or unparcelled with.
         */
        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }
    }
}

/*
 * Builds a ranking request whose "codelist" holds one RankRequest per query, each copied field by
 * field from a RankInfo. excludeNotSHSC has no SerializedName and is set only by the two-argument
 * constructor; Gson still serializes it under its field name, as 0 by default. Options is a
 * Parcelable filter holder. Its writeToParcel method and its Parcel constructor must handle the
 * fields in the same order.
 */
package com.yx.quote.conduct.http.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class MultipleRankRequest {
    @SerializedName("codelist")
    private List<RankRequest> requestList = new ArrayList<>();
    private int excludeNotSHSC;

    public MultipleRankRequest() {
    }

    /**
     * A null list leaves requestList empty. A non-null list is copied in order, so the position of
     * each rank request matches its RankInfo.
     */
    public MultipleRankRequest(List<RankInfo> infoList) {
        if (infoList != null) {
            for (RankInfo info : infoList) {
                RankRequest r = new RankRequest();
                r.market = info.getMarket();
                r.code = info.getCode();
                r.from = info.getFrom();
                r.count = info.getCount();
                r.sortType = info.getSort_type();
                r.sortDirecttion = info.getSort_direct();
                r.pagedirection = info.getPage_direct();
                r.level = info.getQuoteLevel();
                r.options = info.getOptions();
                requestList.add(r);
            }
        }
    }
    public MultipleRankRequest(List<RankInfo> infoList, int aExcludeNotSHSC) {
        // Copies the list first and then stores the flag; nothing here checks the flag's value.
        this(infoList);
        excludeNotSHSC = aExcludeNotSHSC;
    }

    @Keep
    public static class RankRequest {
        @SerializedName("market")
        private String market;
        @SerializedName("code")
        private String code;
        @SerializedName("from")
        private int from;
        @SerializedName("count")
        private int count;
        @SerializedName("sorttype")
        private int sortType;
        @SerializedName("sortdirection")
        private int sortDirecttion;
        @SerializedName("pagedirection")
        private int pagedirection;
        @SerializedName("level")
        private int level;
        @SerializedName("options")
        private String options;

    }

    @Keep
    public static class Options implements Parcelable{
        @SerializedName("type")
        public int type;
        @SerializedName("leverage")
        public float leverage;
        @SerializedName("secu_code")
        public String secu_code;
        @SerializedName("maturity_low")
        public Integer maturity_low;
        @SerializedName("maturity_up")
        public Integer maturity_up;

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeFloat(this.leverage);
            dest.writeString(this.secu_code);
            if (this.maturity_low == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.maturity_low);
            }
            if (this.maturity_up == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.maturity_up);
            }
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances; it delegates to the
         * protected Parcel constructor.
         */
        public static final Creator<Options> CREATOR = new Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel parcel) {
                return new Options(parcel);
            }

            @Override
            public Options[] newArray(int i) {
                return new Options[i];
            }
        };

        public Options() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A 0 byte restores null and no int is
         * read for that field. Changing the order on one side alone would misalign every later
         * field.
         */
        protected Options(Parcel in) {
            this.type = in.readInt();
            this.leverage = in.readFloat();
            this.secu_code = in.readString();
            if (in.readByte() == 0) {
                this.maturity_low = null;
            } else {
                this.maturity_low = in.readInt();
            }
            if (in.readByte() == 0) {
                this.maturity_up = null;
            } else {
                this.maturity_up = in.readInt();
            }
        }
    }
}

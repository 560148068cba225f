/*
 * Holds the stock group data returned by getGroups: md5, version and sort flag, plus groups whose
 * stocks map the JSON keys symbol and market to code and market.
 */
package com.yx.basic.model.optstock.api;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptGetResponse {

    public String md5;
    public int version;
    public int sortflag;
    public List<GroupBean> group;

    @Keep
    public static class GroupBean {
        public GroupBean(int gid, String gname) {
            this.gid = gid;
            this.gname = gname;
        }

        public int gid;

        public String gname;
        public List<StockBean> list;

        @Keep
        public static class StockBean {
            @SerializedName("symbol")
            public String code;
            @SerializedName("market")
            public String market;
            public float sort;
            /**
             * Joins market and then code with no separator, so market "hk" and code "00700" give
             * "hk00700". A null part becomes the text "null".
             */
            public String getId() {
                return  market + code;
            }

            public int type1;
            public int type2;
            public int type3;

        }
    }
}

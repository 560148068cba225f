/*
 * Builds the body for setgroup: version and sortflag plus groups of stocks. group and each list
 * start empty, so callers can add entries straight away. symbol and market are the JSON keys for
 * code and market.
 */
package com.yx.basic.model.optstock.api;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptSetRequest {

    public int version;
    public int sortflag;
    public List<GroupBean> group = new ArrayList<>();

    public OptSetRequest(int version, int sortflag) {
        this.version = version;
        this.sortflag = sortflag;
    }

    @Keep
    public static class GroupBean {
        /**
         * Sets only the id and the name. list starts empty and is filled by adding StockBean
         * entries.
         */
        public GroupBean(int gid, String gname) {
            this.gid = gid;
            this.gname = gname;
        }

        public int gid;

        public String gname;
        public List<StockBean> list = new ArrayList<>();

        @Keep
        public static class StockBean {
            @SerializedName("symbol")
            public String code;
            @SerializedName("market")
            public String market;

            public float sort;

            /**
             * Leaves type1, type2 and type3 at 0. Use the six-argument constructor to set them.
             */
            public StockBean(String market, String code, float sort) {
                this.market = market;
                this.code = code;
                this.sort = sort;
            }

            public StockBean(String market, String code, float sort, int type1, int type2, int type3) {
                this.market = market;
                this.code = code;
                this.sort = sort;
                this.type1 = type1;
                this.type2 = type2;
                this.type3 = type3;
            }

            public int type1;
            public int type2;
            public int type3;
        }
    }
}

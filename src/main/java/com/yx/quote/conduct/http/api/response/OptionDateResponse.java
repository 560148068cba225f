/*
 * Holds the expiry entries Gson reads for one underlying, identified by code and market. Each
 * entry carries a maturityDate, a maturityPeriodType code and a remainingTime count. The class
 * stores and exposes these values without converting or checking them.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionDateResponse {

    @SerializedName("code")
    private String code;
    @SerializedName("market")
    private String market;
    /**
     * Stays null when the JSON has no list key. Callers must check for null before iterating,
     * because the getter returns the field itself.
     */
    @SerializedName("list")
    private List<OptionDateBean> list;


    public String getCode() {
        return code;
    }

    public List<OptionDateBean> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<OptionDateBean> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Values are kept as read. The units of maturityDate and remainingTime and the meaning of
     * maturityPeriodType codes are not interpreted here.
     */
    @Keep
    public static class OptionDateBean {

        @SerializedName("maturityDate")
        private long maturityDate;
        @SerializedName("maturityPeriodType")
        private int maturityPeriodType;
        @SerializedName("remainingTime")
        private int remainingTime;

        public long getMaturityDate() {
            return maturityDate;
        }

        public int getMaturityPeriodType() {
            return maturityPeriodType;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public void setMaturityDate(long maturityDate) {
            this.maturityDate = maturityDate;
        }

        public void setMaturityPeriodType(int maturityPeriodType) {
            this.maturityPeriodType = maturityPeriodType;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }
    }
}

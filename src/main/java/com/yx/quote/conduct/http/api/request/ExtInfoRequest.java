/*
 * Builds a request naming up to three related securities, main, ah and adr, each as a market and
 * symbol pair. Each slot is filled only when its SecuID is non-null and its id is non-empty.
 * Otherwise the field stays null, and Gson omits null fields by default. The slots are checked
 * independently of one another, so any mix of the three can be present.
 */
package com.yx.quote.conduct.http.api.request;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.secu.SecuID;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExtInfoRequest {
    @SerializedName("main")
    private ExtInfo mMain;
    @SerializedName("ah")
    private ExtInfo mAh;
    @SerializedName("adr")
    private ExtInfo mAdr;

    public ExtInfoRequest(SecuID main, SecuID ah, SecuID adr) {
        if (main != null && !TextUtils.isEmpty(main.getId())) {
            mMain = new ExtInfo();
            mMain.market = main.getMarket();
            mMain.symbol = main.getCode();
        }

        if (ah != null && !TextUtils.isEmpty(ah.getId())) {
            mAh = new ExtInfo();
            mAh.market = ah.getMarket();
            mAh.symbol = ah.getCode();
        }

        if (adr != null && !TextUtils.isEmpty(adr.getId())) {
            mAdr = new ExtInfo();
            mAdr.market = adr.getMarket();
            mAdr.symbol = adr.getCode();
        }
    }

    @Keep
    public static class ExtInfo {
        @SerializedName("market")
        private String market;
        @SerializedName("symbol")
        private String symbol;

        public String getMarket() {
            return market;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}

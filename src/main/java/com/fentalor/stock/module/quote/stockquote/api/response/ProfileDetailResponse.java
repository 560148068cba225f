/*
 * Corporate action history of a stock in three lists: share buybacks with amount and currency,
 * dividends, and share splits with their decision and effect dates. Dividend rows subclass
 * DividendRecord, so code written against that type reads their dates and statement text from the
 * fields parsed here.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import com.yx.basic.model.http.api.ashare.response.DividendRecord;

import java.util.List;

@Keep
public class ProfileDetailResponse {
    private List<ProfileDetailResponse.BuybackBean> buybackBeans;
    private List<ProfileDetailResponse.DividendBean> dividendBeans;
    private List<ProfileDetailResponse.SplitShareBean> splitShareBeans;

    public List<ProfileDetailResponse.BuybackBean> getBuybackBeans() {
        return buybackBeans;
    }

    public List<ProfileDetailResponse.DividendBean> getDividendBeans() {
        return dividendBeans;
    }

    public List<ProfileDetailResponse.SplitShareBean> getSplitShareBeans() {
        return splitShareBeans;
    }

    @Keep
    public static class BuybackBean {
        private String backDate;
        private double buyBackMoney;
        private double buyBackSum;
        /**
         * currencyType is an int code and currencyTypeDesc is its readable text; the two are
         * parsed separately, and nothing here keeps them in step.
         */
        private int currencyType;
        private String currencyTypeDesc;

        public String getBackDate() {
            return backDate;
        }

        public double getBuyBackMoney() {
            return buyBackMoney;
        }

        public double getBuyBackSum() {
            return buyBackSum;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public String getCurrencyTypeDesc() {
            return currencyTypeDesc;
        }
    }

    /**
     * The overridden getters make DividendRecord callers see this bean's own exdate,
     * divPayableDate and statements.
     */
    @Keep
    public static class DividendBean extends DividendRecord {
        private String exdate;
        private String divPayableDate;
        private String statements;

        @Override
        public String getExdate() {
            return exdate;
        }

        @Override
        public String getDivPayableDate() {
            return divPayableDate;
        }

        @Override
        public String getStatements() {
            return statements;
        }
    }

    @Keep
    public static class SplitShareBean {
        /**
         * Dates are kept as strings, so any parsing or formatting is left to the reader.
         */
        private String dirDeciPublDate;
        private String effectDate;
        private String statements;

        public String getDirDeciPublDate() {
            return dirDeciPublDate;
        }

        public String getEffectDate() {
            return effectDate;
        }

        public String getStatements() {
            return statements;
        }
    }
}

/*
 * Carries the warrant list query: the underlying market and code, a page window of from and count,
 * the sort, and a filter. The filter holds issuer and type id lists plus range conditions. Fields
 * are public and named exactly as the request keys.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Body of the warrant list request. Condition bounds are scaled integers; 0 as a bound means open.
 */
@Keep
public class WarrantRequest {
    public String market;
    public String security_code;
    public int from;
    public int count;
    // 0 descending, 1 ascending
    public int sort_direction;
    public int sort_type;
    public FilterBean filter;

    @Keep
    public static class FilterBean {
        public List<Integer> issuer;
        public List<Integer> type;
        /**
         * Expiry takes a list of ranges, while every other condition takes a single range.
         */
        public List<ConditionBean> to_expire_date;
        /**
         * A plain int code, not a range like the conditions below.
         */
        public int moneyness;
        public ConditionBean leverage_ratio;
        public ConditionBean premium;
        public ConditionBean outstanding_ratio;
        public ConditionBean strike_price;
        public ConditionBean exchange_ratio;
        public ConditionBean call_price;
        public ConditionBean implied_volatility;

        @Keep
        public static class ConditionBean {
            public long low;
            public long up;

            public ConditionBean(long low, long up) {
                this.low = low;
                this.up = up;
            }
        }
    }
}

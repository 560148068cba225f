/*
 * Public fields: one ExchangeData row per exchange, identified by an int, with volume, amount,
 * their rates and the bid, ask and both sizes.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DealStaticsExchangeData {
    public List<ExchangeData> exchangeData;
    /** Update time as a yyyyMMddHHmmssSSS number; 0 when unknown. */
    public long latestTime;

    public static class ExchangeData {
        public int exchange;
        public int priceBase;
        public long volume;
        public double volRate;
        public double amount;
        public double amtRate;
        public long bidSize;
        public long askSize;
        public long bothSize;
    }
}

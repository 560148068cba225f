/*
 * One page of historical signals: the signal list, a total count and the offset of the next page.
 */
package com.yx.quote.conduct.http.api.response;

import java.util.List;

public class HistorySignalResponse {
    private int nextOffset;
    private int totalNum;
    private List<SignalBean> list;

    public int getNextOffset() {
        return nextOffset;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<SignalBean> getList() {
        return list;
    }

    public static final int LIMIT = 100;

    /**
     * One signal: a date, a change int, a target string and a numeric value.
     */
    public static class SignalBean {
        private long date;
        private int signalChg;
        private String signalTo;
        private double signalValue;

        public long getDate() {
            return date;
        }

        public int getSignalChg() {
            return signalChg;
        }

        public String getSignalTo() {
            return signalTo;
        }

        public double getSignalValue() {
            return signalValue;
        }

        /** The signal's value as a percentage with two decimals, e.g. "3.25%". */
        public String processSignalValue() {
            // Locale.US forces a dot as the decimal separator whatever the device locale; the
            // value is rounded, not scaled, so 3.254 gives "3.25%" and 0.5 gives "0.50%".
            return String.format(java.util.Locale.US, "%.2f%%", signalValue);
        }
    }
}

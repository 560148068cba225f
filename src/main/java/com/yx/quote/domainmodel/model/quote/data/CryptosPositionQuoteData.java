/*
 * A read-only snapshot of a crypto order book at one time, with one CryptosPositionItem per level
 * in position_list.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class CryptosPositionQuoteData {
    private long time;
    private List<CryptosPositionItem> position_list;

    public long getTime() {
        return time;
    }

    public List<CryptosPositionItem> getPosition_list() {
        return position_list;
    }

    /**
     * Each item carries bid and ask price and size twice, once as doubles and once as text.
     * Nothing here converts one form into the other, so the two forms need not agree.
     */
    public static class CryptosPositionItem {
        private double bid_price;
        private double bid_size;
        private double ask_price;
        private double ask_size;
        private String bid_price_str;
        private String bid_size_str;
        private String ask_price_str;
        private String ask_size_str;

        public double getBid_price() {
            return bid_price;
        }

        public double getBid_size() {
            return bid_size;
        }

        public double getAsk_price() {
            return ask_price;
        }

        public double getAsk_size() {
            return ask_size;
        }

        /**
         * The getters return the stored text as it is, with no formatting and no fallback to the
         * double value.
         */
        public String getBid_price_str() {
            return bid_price_str;
        }

        public String getBid_size_str() {
            return bid_size_str;
        }

        public String getAsk_price_str() {
            return ask_price_str;
        }

        public String getAsk_size_str() {
            return ask_size_str;
        }
    }
}

package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DeepOrderQuoteData {
    private List<DeepOrderData> deepOrderList;

    public List<DeepOrderData> getDeepOrderList() {
        return deepOrderList;
    }

    public DeepOrderQuoteData(List<DeepOrderData> deepOrderList) {
        this.deepOrderList = deepOrderList;
    }

    public static class DeepOrderData {
        private double bid_price;
        private double bid_size;
        private double ask_price;
        private double ask_size;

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
    }
}

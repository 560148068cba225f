/*
 * Holds depth-chart points as passed to the constructor. Each DepthData is fixed when it is built,
 * with one price plus a bid volume and an ask volume.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DepthChartQuoteData {
    private List<DepthData> depthDataList;

    public List<DepthData> getDepthDataList() {
        return depthDataList;
    }

    /**
     * The list reference is kept as passed, so later changes the caller makes to it show up here.
     */
    public DepthChartQuoteData(List<DepthData> depthDataList) {
        this.depthDataList = depthDataList;
    }

    public static class DepthData {
        private double price;
        private double bidVolume;
        private double askVolume;

        public double getPrice() {
            return price;
        }

        public double getBidVolume() {
            return bidVolume;
        }

        public double getAskVolume() {
            return askVolume;
        }

        public DepthData(double price, double bidVolume, double askVolume) {
            this.price = price;
            this.bidVolume = bidVolume;
            this.askVolume = askVolume;
        }
    }
}

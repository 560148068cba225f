package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * A one-day price trend (sparkline) of a stock: the points, the previous close as the dashed
 * baseline, the price span including the baseline, and the number of points of a full day.
 */
public class TrendData {
    private final Stock stock;
    private final List<SeltaLixData> datas;
    private double dashValue;
    private double max;
    private double min;
    private double change;
    private int nodeMax;

    private TrendData(Stock stock, List<SeltaLixData> datas) {
        this.stock = stock;
        this.datas = datas;
    }

    public static TrendData buildInstance(Stock stock, List<SeltaLixData> datas) {
        TrendData trend = new TrendData(stock, datas);
        if (datas != null && !datas.isEmpty()) {
            trend.dashValue = datas.get(0).getPclose();
            trend.max = trend.dashValue;
            trend.min = trend.dashValue;
            for (SeltaLixData data : datas) {
                trend.max = Math.max(trend.max, data.getPrice());
                trend.min = Math.min(trend.min, data.getPrice());
            }
            trend.change = datas.get(datas.size() - 1).getPrice() - trend.dashValue;
        }
        trend.nodeMax = Math.max(nodesOfDay(stock), datas == null ? 0 : datas.size());
        return trend;
    }

    /** A trend of points over a whole period (e.g. a fund's net values): the points fill the width. */
    public static TrendData buildPoints(Stock stock, List<SeltaLixData> datas) {
        TrendData trend = buildInstance(stock, datas);
        trend.nodeMax = datas == null ? 0 : datas.size();
        return trend;
    }

    /** Minute points of one trading day: A-shares 4h, HK 5.5h, US 6.5h. */
    private static int nodesOfDay(Stock stock) {
        if (stock == null) return 0;
        if (stock.isHSStock()) return 241;
        if (stock.isHKStock()) return 331;
        if (stock.isUSStock()) return 391;
        return 1440;
    }

    public double getLatestPrice() {
        return dashValue + change;
    }

    /** Moves the trend's end to the latest price. */
    public void setLatestPrice(double price) {
        change = price - dashValue;
        max = Math.max(max, price);
        min = Math.min(min, price);
    }

    public Stock getStock() {
        return stock;
    }

    public List<SeltaLixData> getDatas() {
        return datas;
    }

    public double getDashValue() {
        return dashValue;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public double getRange() {
        return max - min;
    }

    public double getChange() {
        return change;
    }

    public int getNodeMax() {
        return nodeMax;
    }
}

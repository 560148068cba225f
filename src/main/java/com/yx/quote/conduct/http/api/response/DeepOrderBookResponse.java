/*
 * Order book answer: a type, a priceBase, a time and a list of levels, each with a bid and ask
 * price and size. It is turned either into DeepOrderQuoteData, after stamping priceBase on each
 * level, or into depth chart points whose sizes add up level by level on each side.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import java.util.ArrayList;
import java.util.List;

public class DeepOrderBookResponse {
    private int type;
    private int priceBase;
    private long time;
    private List<DeepOrderQuoteData.DeepOrderData> list;

    public int getType() {
        return type;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public long getTime() {
        return time;
    }

    public List<DeepOrderQuoteData.DeepOrderData> getList() {
        return list;
    }

    /**
     * Writes priceBase into each level in place, so this response's own levels change too; a null
     * list is passed on as null to DeepOrderQuoteData.
     */
    public DeepOrderQuoteData toDeepDataList() {
        if (list != null) {
            for (DeepOrderQuoteData.DeepOrderData level : list) {
                level.setPriceBase(priceBase);
            }
        }
        return new DeepOrderQuoteData(list);
    }

    /** Depth chart points: for each price level, the volume of the book up to it on its side. */
    public DepthChartQuoteData toDepthDataList() {
        if (list == null) {
            return null;
        }
        List<DepthChartQuoteData.DepthData> bids = new ArrayList<>();
        List<DepthChartQuoteData.DepthData> asks = new ArrayList<>();
        double bidSum = 0;
        double askSum = 0;
        for (DeepOrderQuoteData.DeepOrderData level : list) {
            // A level with a zero or negative size on a side adds no point and nothing to that
            // side's running sum.
            if (level.getBid_size() > 0) {
                bidSum += level.getBid_size();
                // Inserting at the front reverses the bid order: bid sizes 5 then 3 at prices p1
                // then p2 give points (p2, 8) then (p1, 5).
                bids.add(0, new DepthChartQuoteData.DepthData(level.getBid_price(), bidSum, 0));
            }
            // Asks are appended, so they keep the input order and their cumulative sizes rise
            // along the list; each point carries 0 for the other side.
            if (level.getAsk_size() > 0) {
                askSum += level.getAsk_size();
                asks.add(new DepthChartQuoteData.DepthData(level.getAsk_price(), 0, askSum));
            }
        }
        // Bids come first, then asks, in one list.
        bids.addAll(asks);
        return new DepthChartQuoteData(bids);
    }
}

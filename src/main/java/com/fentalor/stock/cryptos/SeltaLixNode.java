/*
 * Copies one QuotePoint into public fields for the time-share chart. mEventListBean is left null
 * here, and SeltaLix sets it when an order event falls on this minute.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;

import quote.QuotePoint;

/**
 * One minute of the time-share chart, with the order events of that minute. mTime is
 * yyyyMMddHHmm.
 */
public class SeltaLixNode {
    public long mTime;
    public double mPrice;
    public double mAvg;
    public double mPClose;
    public double mChange;
    public double mRoc;
    /**
     * The volume is a double here, unlike the long volume of KLineNode.
     */
    public double mVolume;
    public double mAmount;
    public int mVolumeDirect;
    public QuoteEventsResponseV2.ListBean mEventListBean;

    public SeltaLixNode(QuotePoint point) {
        mTime = point.time;
        mPrice = point.price;
        mAvg = point.avgPrice;
        mPClose = point.preClose;
        mChange = point.change;
        mRoc = point.roc;
        mVolume = point.volume;
        mAmount = point.amount;
        // The point's trend value is kept as the volume direction.
        mVolumeDirect = point.trend;
    }
}

/*
 * Copies one KLineData bar into public fields and keeps a plain decimal text copy of the price,
 * amount, change and rate values. The event and signal beans are left null by the constructor.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.math.BigDecimal;

/**
 * One bar of the K-line chart, with the order events and trading signal of its time. The string
 * fields hold the exact values as text, for the currencies shown with many decimals.
 */
public class KLineNode {
    public long mTime;
    public double mOpen;
    public double mClose;
    public double mHigh;
    public double mLow;
    public double mPClose;
    public double mAvg;
    public long mVolume;
    public double mAmount;
    public double mChange;
    public double mRoc;
    public double mTurnoverRate;
    public double mPostAmount;
    public long mPostVolume;
    public String mOpenString;
    public String mCloseString;
    public String mHighString;
    public String mLowString;
    public String mVolumeString;
    public String mAmountString;
    public String mChangeString;
    public String mRocString;
    /**
     * Left null by the constructor; the bar carries no event until one is assigned.
     */
    public QuoteEventsResponseV2.ListBean mEventListBean;
    public HistorySignalResponse.SignalBean mSignalBean;

    public KLineNode(KLineData data) {
        mTime = data.getTime();
        mOpen = data.getOpen();
        mClose = data.getClose();
        mHigh = data.getHigh();
        mLow = data.getLow();
        mPClose = data.getPclose();
        mAvg = data.getAvg();
        mVolume = data.getVolume();
        mAmount = data.getAmount();
        mChange = data.getChange();
        mRoc = data.getRoc();
        mTurnoverRate = data.getTurnover_rate();
        mPostAmount = data.getPost_amount();
        mPostVolume = data.getPost_volume();
        mOpenString = text(mOpen);
        mCloseString = text(mClose);
        mHighString = text(mHigh);
        mLowString = text(mLow);
        // The volume is a long, so its decimal text is already exact.
        mVolumeString = String.valueOf(mVolume);
        mAmountString = text(mAmount);
        mChangeString = text(mChange);
        mRocString = text(mRoc);
    }

    /**
     * BigDecimal.valueOf works from Double.toString and toPlainString never uses an exponent. For
     * example, 1.0E-8 becomes "0.000000010" instead of scientific notation.
     */
    private static String text(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }
}

/*
 * Holds one price bar, built from either a KLineData or a KLineNode and copied into final fields,
 * so the values cannot change after construction. Chart code reads this single type whichever
 * source supplied the bar. events and signal are the only mutable fields. Neither constructor sets
 * them, so they stay null until a caller assigns them.
 */
package app.kline;

import com.fentalor.stock.cryptos.KLineNode;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

/**
 * K线数据点，取自 {@link KLineData} 或 {@link KLineNode}。
 * <br>
 * 主要是对原数据加上一些其他需要用到的关联数据。
 */
public class KLinePoint {
    public QuoteEventsResponse.ListBean events;
    public HistorySignalResponse.SignalBean signal;
    /**
     * 时间key
     */
    public final long time;
    /**
     * 开盘
     */
    public final double open;
    /**
     * 收盘
     */
    public final double close;
    /**
     * 最高
     */
    public final double high;
    /**
     * 最低
     */
    public final double low;
    /**
     * 均价
     */
    public final double avg;
    /**
     * 成交量
     */
    public final double volume;
    /**
     * 成交额
     */
    public final double amount;
    /**
     * 换手率
     */
    public final double turnoverRate;
    /**
     * 盘后成交额
     */
    public final double postAmount;
    /**
     * 盘后成交量
     */
    public final double postVolume;
    /**
     * 前收
     */
    public final double preClose;
    /**
     * 涨跌额
     */
    public final double change;
    /**
     * 涨跌比率
     */
    public final double roc;
    /**
     * 隐波
     */
    public final double impliedVolatility;

    public KLinePoint(KLineData data) {
        time = data.getTime();
        open = data.getOpen();
        close = data.getClose();
        high = data.getHigh();
        low = data.getLow();
        avg = data.getAvg();
        volume = data.getVolume();
        amount = data.getAmount();
        turnoverRate = data.getTurnover_rate();
        postAmount = data.getPost_amount();
        postVolume = data.getPost_volume();
        preClose = data.getPclose();
        // Derived here as close minus previous close, for example 10.5 - 10.0 = 0.5. The KLineNode
        // constructor copies its stored change instead.
        change = close - preClose;
        roc = data.getRoc();
        impliedVolatility = data.getImpliedVolatility();
    }

    public KLinePoint(KLineNode data) {
        time = data.mTime;
        open = data.mOpen;
        close = data.mClose;
        high = data.mHigh;
        low = data.mLow;
        avg = data.mAvg;
        volume = data.mVolume;
        amount = data.mAmount;
        turnoverRate = data.mTurnoverRate;
        postAmount = data.mPostAmount;
        postVolume = data.mPostVolume;
        preClose = data.mPClose;
        change = data.mChange;
        roc = data.mRoc;
        // KLineNode supplies no implied volatility, so bars from that source always carry 0.
        impliedVolatility = 0;
    }
}

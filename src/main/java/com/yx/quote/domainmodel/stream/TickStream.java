/*
 * Holds a tick request for a market and code, together with its results. greyMarket, seltaLixType
 * and quoteLevel are fixed at construction. count, tradeTime, startSeqId and price_base are set
 * later. The shorter constructors chain down and supply greyMarket 100 and type 0. isCryptos
 * builds a Stock from market and code whenever it is called.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import java.util.List;

public class TickStream extends SubscribableStream {
    private String market;
    private String code;
    /**
     * Only the five-argument constructor takes this from its caller. The shorter constructors pass
     * 100.
     */
    private int greyMarket;
    private int seltaLixType;
    private int count;
    private long tradeTime;
    private long startSeqId;
    private int price_base;
    private List<TickData> datas;

    public String getMarket() {
        return market;
    }

    public String getCode() {
        return code;
    }

    public int getGreyMarket() {
        return greyMarket;
    }

    public int getSeltaLixType() {
        return seltaLixType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public long getStartSeqId() {
        return startSeqId;
    }

    public void setStartSeqId(long startSeqId) {
        this.startSeqId = startSeqId;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public List<TickData> getDatas() {
        return datas;
    }

    public void setDatas(List<TickData> datas) {
        this.datas = datas;
    }

    public TickStream(String market, String code, int greyMarket, int type, int quoteLevel) {
        this.market = market;
        this.code = code;
        this.greyMarket = greyMarket;
        // The type argument is stored as seltaLixType.
        this.seltaLixType = type;
        this.quoteLevel = quoteLevel;
    }

    public TickStream(String market, String code, int type, int quoteLevel) {
        // Passes 100 for greyMarket.
        this(market, code, 100, type, quoteLevel);
    }

    public TickStream(String market, String code, int quoteLevel) {
        // Uses type 0, which in turn gives greyMarket 100.
        this(market, code, 0, quoteLevel);
    }

    public boolean isCryptos() {
        // A new Stock is created on each call. When Stock.newStock returns null, the result is
        // false.
        Stock stock = Stock.newStock(market, code);
        return stock != null && stock.isCryptosCoin();
    }

    /**
     * count, tradeTime, startSeqId, price_base and datas are left out of the key.
     */
    @Override
    public String getKeyValue() {
        return "TickStream->" + market + ":" + code + ":" + greyMarket + ":" + seltaLixType + ":" + quoteLevel + ":" + isSubscribe;
    }
}

/*
 * Describes a K-line request for one stock, and holds the returned KLineData list. Type,
 * rehabType, start time, bar count and quote level are set at construction; direct and price_base
 * are settable afterwards. The SecuID constructor converts its argument to a StockID and
 * delegates. isCryptos and isFX classify the stock, and getDataSize treats a missing list as
 * empty.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class KLineStream extends SubscribableStream {
    private StockID id;
    private int type;
    private int rehabType;
    private long fromTime;
    private int count;
    private int direct;
    private int price_base;
    private List<KLineData> datas;

    public StockID getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getRehabType() {
        return rehabType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public int getCount() {
        return count;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public List<KLineData> getDatas() {
        return datas;
    }

    public void setDatas(List<KLineData> datas) {
        this.datas = datas;
    }

    /**
     * quoteLevel is the field inherited from SubscribableStream. Setting it here makes it part of
     * the key.
     */
    public KLineStream(StockID id, int type, int rehabType, long fromTime, int count, int quoteLevel) {
        this.id = id;
        this.type = type;
        this.rehabType = rehabType;
        this.fromTime = fromTime;
        this.count = count;
        this.quoteLevel = quoteLevel;
    }

    public KLineStream(SecuID id, int type, int rehabType, long fromTime, int count, int quoteLevel) {
        this(new StockID(id), type, rehabType, fromTime, count, quoteLevel);
    }

    public boolean isCryptos() {
        // Gives false when id.toStock() returns null, so an unrecognised id is never treated as
        // crypto.
        Stock stock = id.toStock();
        return stock != null && stock.isCryptosCoin();
    }

    public boolean isFX() {
        // Compares with the literal "fx" through String.equals, which is case-sensitive.
        return "fx".equals(id.getMarket());
    }

    public int getDataSize() {
        // Returns 0 instead of failing, both before setDatas is called and after it is given null.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public String getKeyValue() {
        // direct is in the key although it is settable, so calling setDirect changes the key this
        // stream reports. price_base and datas are left out.
        return "KLineStream->" + id.getKey() + ":" + type + ":" + rehabType + ":" + fromTime + ":" + count + ":" + direct + ":" + quoteLevel + ":" + isSubscribe;
    }
}

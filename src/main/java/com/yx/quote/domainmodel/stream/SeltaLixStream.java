/*
 * Holds a request for one security over a number of days, with its results as a single flat list
 * of points. seltaLixType, days, night and quoteLevel are fixed at construction. type starts as a
 * copy of seltaLixType and can be changed later through setType. date, price_base and the results
 * are filled in afterwards.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class SeltaLixStream extends SubscribableStream {
    private StockID id;
    private int days;
    /**
     * Has no setter, so it keeps the constructor value even after setType changes type.
     */
    private int seltaLixType;
    private boolean night;
    private int type;
    private Long date;
    private int price_base;
    private List<SeltaLixData> datas;

    public StockID getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public int getSeltaLixType() {
        return seltaLixType;
    }

    public boolean isNight() {
        return night;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public List<SeltaLixData> getDatas() {
        return datas;
    }

    public void setDatas(List<SeltaLixData> datas) {
        this.datas = datas;
    }

    public SeltaLixStream(StockID id, int days, int seltaLixType, int quoteLevel, boolean night) {
        this.id = id;
        this.days = days;
        this.seltaLixType = seltaLixType;
        // Starts equal to seltaLixType. Changing it later does not change getKeyValue, which uses
        // seltaLixType.
        this.type = seltaLixType;
        this.quoteLevel = quoteLevel;
        this.night = night;
    }

    public SeltaLixStream(SecuID id, int days, int seltaLixType, int quoteLevel, boolean night) {
        this(new StockID(id), days, seltaLixType, quoteLevel, night);
    }

    /**
     * Uses seltaLixType 0 and night false as defaults.
     */
    public SeltaLixStream(SecuID id, int days, int quoteLevel) {
        this(id, days, 0, quoteLevel, false);
    }

    /**
     * Requires a non-null id. Neither constructor checks for null.
     */
    public boolean isFX() {
        return "fx".equals(id.getMarket());
    }

    /**
     * date is included and prints "null" while unset. type, price_base and datas are left out, so
     * filling in results leaves the key unchanged.
     */
    @Override
    public String getKeyValue() {
        return "SeltaLixStream->" + id.getKey() + ":" + days + ":" + seltaLixType + ":" + night + ":" + date + ":" + quoteLevel + ":" + isSubscribe;
    }
}

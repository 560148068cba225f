/*
 * Describes a SeltaLix request over a number of days for several stocks, keyed by StockID.getKey()
 * in insertion order, and holds the returned lists per key. Three constructors cover a list of
 * StockIDs, a single StockID, and a collection of SecuIDs that are converted to StockIDs.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultipleSeltaLixStream extends SubscribableStream {
    private Map<String, StockID> idMap;
    private int days;
    private int type;
    private int price_base;
    private Map<String, List<SeltaLixData>> dataInfos;

    public Map<String, StockID> getIdMap() {
        return idMap;
    }

    public int getDays() {
        return days;
    }

    public int getType() {
        return type;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public Map<String, List<SeltaLixData>> getDataInfos() {
        return dataInfos;
    }

    public void setDataInfos(Map<String, List<SeltaLixData>> dataInfos) {
        this.dataInfos = dataInfos;
    }

    public MultipleSeltaLixStream(List<StockID> stockIDs, int days, int type) {
        this.idMap = new LinkedHashMap<>();
        for (StockID id : stockIDs) {
            idMap.put(id.getKey(), id);
        }
        this.days = days;
        this.type = type;
        // A stream built from a list starts at quote level 3.
        this.quoteLevel = 3;
    }

    public MultipleSeltaLixStream(StockID stockID, int days, int quoteLevel) {
        // Passes 0 as the type to the list constructor, then replaces the level 3 set there with
        // the caller's quoteLevel. Here the third parameter is a quote level, not a type.
        this(Collections.singletonList(stockID), days, 0);
        this.quoteLevel = quoteLevel;
    }

    /**
     * type stays at its default of 0 in this constructor.
     */
    public MultipleSeltaLixStream(Collection<? extends SecuID> secuIds, int days, int quoteLevel) {
        this.idMap = new LinkedHashMap<>();
        for (SecuID secuID : secuIds) {
            StockID id = new StockID(secuID);
            idMap.put(id.getKey(), id);
        }
        this.days = days;
        this.quoteLevel = quoteLevel;
    }

    public boolean isFX() {
        // Decides by the first entry in insertion order only; an empty map gives false.
        return !idMap.isEmpty() && "fx".equals(idMap.values().iterator().next().getMarket());
    }

    @Override
    public String getKeyValue() {
        // For example, keys k1 and k2, 5 days, type 0 and level 3 give
        // "MultipleSeltaLixStream->[k1, k2]:5:0:3:" followed by the subscribe flag. price_base is
        // left out.
        return "MultipleSeltaLixStream->" + idMap.keySet() + ":" + days + ":" + type + ":" + quoteLevel + ":" + isSubscribe;
    }
}

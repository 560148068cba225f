/*
 * Describes one K-line request that covers several securities at once, keyed by each SecuID's id,
 * and holds the returned bars per key. The constructor builds an insertion-ordered map of ids.
 * That order carries into the key and into the crypto check.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiKLineStream extends SubscribableStream {
    private Map<String, SecuID> idMap;
    private int type;
    private int rehabType;
    private long fromTime;
    private int count;
    private Map<String, List<KLineData>> datas;

    public Map<String, SecuID> getIdMap() {
        return idMap;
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

    public Map<String, List<KLineData>> getDatas() {
        return datas;
    }

    public void setDatas(Map<String, List<KLineData>> datas) {
        this.datas = datas;
    }

    public MultiKLineStream(Collection<? extends SecuID> secuIds, int type, int rehabType, long fromTime, int count, int quoteLevel) {
        // LinkedHashMap keeps the order of secuIds. A later id equal to an earlier one replaces
        // the value in its original slot, so duplicates collapse to one entry.
        this.idMap = new LinkedHashMap<>();
        for (SecuID id : secuIds) {
            idMap.put(id.getId(), id);
        }
        this.type = type;
        this.rehabType = rehabType;
        this.fromTime = fromTime;
        this.count = count;
        this.quoteLevel = quoteLevel;
    }

    public boolean isCryptos() {
        // Returns false as soon as any id yields no Stock from Stock.newStock or one that is not a
        // crypto coin.
        for (SecuID id : idMap.values()) {
            Stock stock = Stock.newStock(id.getMarket(), id.getCode());
            if (stock == null || !stock.isCryptosCoin()) return false;
        }
        // An empty map would pass the loop vacuously, so it is reported as not crypto.
        return !idMap.isEmpty();
    }

    @Override
    public String getKeyValue() {
        // The key lists the map's keys in order, for example "[A, B]". The same ids in another
        // order give a different key.
        return "MultiKLineStream->" + idMap.keySet() + ":" + type + ":" + rehabType + ":" + fromTime + ":" + count + ":" + quoteLevel + ":" + isSubscribe;
    }
}

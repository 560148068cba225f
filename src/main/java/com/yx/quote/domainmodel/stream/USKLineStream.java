/*
 * Holds a K-line request for one security (type, rehabType and count), the paging direction set
 * later, and the KLineData results. The constructor does not assign quoteLevel, though the key
 * includes it.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class USKLineStream extends SubscribableStream {
    private SecuID id;
    private int type;
    private int rehabType;
    private int count;
    /**
     * Starts at 0 and can be changed through setDirect. It is part of the key, so changing it
     * gives a different key.
     */
    private int direct;
    private int price_base;
    private List<KLineData> datas;

    public SecuID getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getRehabType() {
        return rehabType;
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

    public USKLineStream(SecuID id, int type, int rehabType, int count) {
        this.id = id;
        this.type = type;
        this.rehabType = rehabType;
        this.count = count;
    }

    /**
     * Requires a non-null id. price_base and datas are left out of the key.
     */
    @Override
    public String getKeyValue() {
        return "USKLineStream->" + id.getId() + ":" + type + ":" + rehabType + ":" + count + ":" + direct + ":" + quoteLevel + ":" + isSubscribe;
    }
}

/*
 * Holds a request for one security over a number of days with a type, together with the
 * SeltaLixData results and their price_base.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class USSeltaLixStream extends SubscribableStream {
    private SecuID id;
    private int days;
    private int type;
    private int price_base;
    private List<SeltaLixData> datas;

    public SecuID getId() {
        return id;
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

    public List<SeltaLixData> getDatas() {
        return datas;
    }

    public void setDatas(List<SeltaLixData> datas) {
        this.datas = datas;
    }

    /**
     * The constructor does not assign quoteLevel, though getKeyValue includes it.
     */
    public USSeltaLixStream(SecuID id, int days, int type) {
        this.id = id;
        this.days = days;
        this.type = type;
    }

    /**
     * Requires a non-null id. price_base and datas are left out of the key.
     */
    @Override
    public String getKeyValue() {
        return "USSeltaLixStream->" + id.getId() + ":" + days + ":" + type + ":" + quoteLevel + ":" + isSubscribe;
    }
}

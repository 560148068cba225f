/*
 * Groups a main security with its A/H and ADR counterparts into one subscription, and holds the
 * AHStockData and ADRHStockData results. Any of the three ids may be null. setDatas replaces both
 * results together.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class ExtStockStream extends SubscribableStream {
    private SecuID main;
    private SecuID ah;
    private SecuID adr;
    private AHStockData ahData;
    private ADRHStockData adrhData;

    public SecuID getMain() {
        return main;
    }

    public SecuID getAh() {
        return ah;
    }

    public SecuID getAdr() {
        return adr;
    }

    public AHStockData getAhData() {
        return ahData;
    }

    public ADRHStockData getAdrhData() {
        return adrhData;
    }

    public ExtStockStream(SecuID main, SecuID ah, SecuID adr) {
        this.main = main;
        this.ah = ah;
        this.adr = adr;
    }

    /**
     * Both fields are overwritten on every call, so passing null for either argument clears that
     * result.
     */
    public void setDatas(AHStockData ahData, ADRHStockData adrhData) {
        this.ahData = ahData;
        this.adrhData = adrhData;
    }

    @Override
    public String getKeyValue() {
        // Each null id adds "null" to the key instead of throwing. For example, a main id with no
        // counterparts gives "ExtStockStream->", the main id, then ":null:null:" and the subscribe
        // flag.
        return "ExtStockStream->" + (main == null ? null : main.getId()) + ":" + (ah == null ? null : ah.getId()) + ":" + (adr == null ? null : adr.getId()) + ":" + isSubscribe;
    }
}

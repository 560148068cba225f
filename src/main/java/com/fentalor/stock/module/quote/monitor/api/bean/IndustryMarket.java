package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class IndustryMarket {
    private List<Industry> industries;
    /** Version of this market's list; a higher server version means the cached list is stale. */
    private int version;

    public int getVersion() {
        return version;
    }

    public List<Industry> getIndustries() {
        return industries;
    }
}

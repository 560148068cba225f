/*
 * Carries a list of brokers with a version number; a version the payload leaves out reads as 0, as
 * an unset int does.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.quote.stockquote.api.bean.Broker;
import java.util.List;

@Keep
public class BrokerReleaseListResponse {
    private List<Broker> brokerList;
    private int version;

    public List<Broker> getBrokerList() {
        return brokerList;
    }

    public int getVersion() {
        return version;
    }
}

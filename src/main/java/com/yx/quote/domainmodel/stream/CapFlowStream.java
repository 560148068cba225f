/*
 * Describes a subscribable capital-flow request for one security over a number of days, and holds
 * the CapFlowData result once a caller stores it with setData. The id and the day count are fixed
 * at construction. Together with the subscribe flag, they make up the key that getKeyValue
 * returns.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class CapFlowStream extends SubscribableStream {
    private SecuID id;
    private int days;
    private int price_base;
    private CapFlowData data;

    public SecuID getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public CapFlowData getData() {
        return data;
    }

    public void setData(CapFlowData data) {
        this.data = data;
    }

    public CapFlowStream(SecuID id, int days) {
        this.id = id;
        this.days = days;
    }

    public CapFlowStream(String market, String code, int days) {
        this(new SecuID(market, code), days);
    }

    @Override
    public String getKeyValue() {
        // id must be non-null here. data and price_base are left out of the key, so streams with
        // the same security, days and flag share a key whatever result they hold.
        return "CapFlowStream->" + id.getId() + ":" + days + ":" + isSubscribe;
    }
}

/*
 * Describes a subscribable net-capital request for one security over a span of days, and holds the
 * list of CapNetData returned. Construction fixes the security and the day count. price_base and
 * datas are set afterwards by whoever fills the stream.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class CapNetStream extends SubscribableStream {
    private SecuID id;
    private int days;
    private int price_base;
    private List<CapNetData> datas;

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

    public List<CapNetData> getDatas() {
        return datas;
    }

    public void setDatas(List<CapNetData> datas) {
        this.datas = datas;
    }

    public CapNetStream(SecuID id, int days) {
        this.id = id;
        this.days = days;
    }

    public CapNetStream(String market, String code, int days) {
        // Builds a new SecuID from market and code, then delegates, so both constructors end in
        // the same state.
        this(new SecuID(market, code), days);
    }

    @Override
    public String getKeyValue() {
        // For 5 days on a subscribed stream, the key is "CapNetStream->" plus the id, then ":5:"
        // and the flag. datas is excluded, so refilling the list never changes the key.
        return "CapNetStream->" + id.getId() + ":" + days + ":" + isSubscribe;
    }
}

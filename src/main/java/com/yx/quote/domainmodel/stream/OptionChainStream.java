/*
 * Describes one page of an option chain for an underlying security: a maturity date, a double page
 * start, a direction, a page size and a maturity-period type, all fixed at construction. After a
 * response, callers store the call and put lists with setCall and setPut, along with hasMore and
 * nextPageBegin. getMarket and getCode read through to the stored id.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.OptionChainData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.List;

public class OptionChainStream extends SubscribableStream {
    private SecuID id;
    private long maturityDate;
    /**
     * Concatenated into the key with Java's double formatting, so a page start of 100 appears as
     * "100.0".
     */
    private double pageBegin;
    private int direction;
    private int count;
    private int maturityPeriodType;
    private boolean hasMore;
    private double nextPageBegin;
    private List<OptionChainData> call;
    private List<OptionChainData> put;

    public SecuID getId() {
        return id;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    public double getPageBegin() {
        return pageBegin;
    }

    public int getDirection() {
        return direction;
    }

    public int getCount() {
        return count;
    }

    public int getMaturityPeriodType() {
        return maturityPeriodType;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public double getNextPageBegin() {
        return nextPageBegin;
    }

    public void setNextPageBegin(double nextPageBegin) {
        this.nextPageBegin = nextPageBegin;
    }

    public List<OptionChainData> getCall() {
        return call;
    }

    public void setCall(List<OptionChainData> call) {
        this.call = call;
    }

    public List<OptionChainData> getPut() {
        return put;
    }

    public void setPut(List<OptionChainData> put) {
        this.put = put;
    }

    public OptionChainStream(SecuID id, long maturityDate, double pageBegin, int direction, int count, int maturityPeriodType) {
        this.id = id;
        this.maturityDate = maturityDate;
        this.pageBegin = pageBegin;
        this.direction = direction;
        this.count = count;
        this.maturityPeriodType = maturityPeriodType;
    }

    public String getMarket() {
        // getMarket and getCode both delegate to id and need it non-null.
        return id.getMarket();
    }

    public String getCode() {
        return id.getCode();
    }

    @Override
    public String getKeyValue() {
        // Only request parameters enter the key. hasMore, nextPageBegin and the result lists stay
        // out, so storing a response leaves the key unchanged.
        return "OptionChainStream->" + id.getId() + ":" + maturityDate + ":" + pageBegin + ":" + direction + ":" + count + ":" + maturityPeriodType + ":" + isSubscribe;
    }
}

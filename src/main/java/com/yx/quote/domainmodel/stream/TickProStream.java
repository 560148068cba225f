/*
 * Holds one paged tick request for a market and code, together with its paging state and tick
 * results. market, code, pageSession, subscribeSession and quoteLevel are fixed at construction.
 * count, tradeTime, startSeqId, has_more and pageContext have setters and can change from one page
 * to the next. None of those changing values, nor datas, are part of the key, so they can be
 * updated without changing getKeyValue.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import java.util.List;

public class TickProStream extends SubscribableStream {
    private String market;
    private String code;
    private int pageSession;
    private int subscribeSession;
    private int count;
    private long tradeTime;
    private long startSeqId;
    private int price_base;
    private boolean has_more;
    /**
     * Stays null until setPageContext is called.
     */
    private TickProRequest.PageContextBean pageContext;
    private List<TickData> datas;

    public String getMarket() {
        return market;
    }

    public String getCode() {
        return code;
    }

    public int getPageSession() {
        return pageSession;
    }

    public int getSubscribeSession() {
        return subscribeSession;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public long getStartSeqId() {
        return startSeqId;
    }

    public void setStartSeqId(long startSeqId) {
        this.startSeqId = startSeqId;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public TickProRequest.PageContextBean getPageContext() {
        return pageContext;
    }

    public void setPageContext(TickProRequest.PageContextBean pageContext) {
        this.pageContext = pageContext;
    }

    public List<TickData> getDatas() {
        return datas;
    }

    public void setDatas(List<TickData> datas) {
        this.datas = datas;
    }

    /**
     * The session argument is stored as pageSession and the type argument as subscribeSession.
     * Keep this mapping in mind when calling, because the parameter names differ from the fields.
     */
    public TickProStream(String market, String code, int session, int type, int quoteLevel) {
        this.market = market;
        this.code = code;
        this.pageSession = session;
        this.subscribeSession = type;
        this.quoteLevel = quoteLevel;
    }

    /**
     * Both session values are in the key, so the same code with a different page or subscribe
     * session gives a distinct key.
     */
    @Override
    public String getKeyValue() {
        return "TickProStream->" + market + ":" + code + ":" + pageSession + ":" + subscribeSession + ":" + quoteLevel + ":" + isSubscribe;
    }
}

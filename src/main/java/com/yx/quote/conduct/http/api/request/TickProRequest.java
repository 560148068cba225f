/*
 * Request body for paged tick data of one security: a StockID under "id", plus a session, a page
 * context, a count and a level. The SecuID constructor delegates to the market-and-code
 * constructor, which builds the StockID so its grey flag follows config. PageContextBean has its
 * own session field. Nothing here keeps that field equal to the outer session. Every field has a
 * setter, so an existing instance can be changed by swapping pageCtx.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.secu.SecuID;

import com.google.gson.annotations.SerializedName;

@Keep
public class TickProRequest {
    @SerializedName("id")
    private StockID mID;
    @SerializedName("session")
    private int session;
    @SerializedName("pageCtx")
    private PageContextBean pageCtx;
    @SerializedName("count")
    private long count;
    @SerializedName("level")
    private int level;

    public TickProRequest(SecuID id, PageContextBean pageCtx, int session, long count, int level) {
        // Reads market and code from id before delegating, so a null id throws
        // NullPointerException.
        this(id.getMarket(), id.getCode(), pageCtx, session, count, level);
    }

    public TickProRequest(String market, String code, PageContextBean pageCtx, int session, long count, int level) {
        this.mID = new StockID(market, code);
        this.session = session;
        this.pageCtx = pageCtx;
        this.count = count;
        this.level = level;
    }

    public long getCount() {
        return count;
    }

    public StockID getID() {
        return mID;
    }

    public int getLevel() {
        return level;
    }

    public PageContextBean getPageCtx() {
        return pageCtx;
    }

    public int getSession() {
        return session;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Replaces the StockID as a whole, so a supplied id keeps whatever grey flag it was built
     * with.
     */
    public void setID(StockID id) {
        this.mID = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPageCtx(PageContextBean pageCtx) {
        this.pageCtx = pageCtx;
    }

    public void setSession(int session) {
        this.session = session;
    }

    @Keep
    public static class PageContextBean {
        @SerializedName("seq")
        private long seq;
        @SerializedName("from")
        private long from;
        @SerializedName("session")
        private int session;

        public PageContextBean(long seq, long from, int session) {
            this.seq = seq;
            this.from = from;
            this.session = session;
        }

        public long getFrom() {
            return from;
        }

        public long getSeq() {
            return seq;
        }

        public int getSession() {
            return session;
        }

        public void setFrom(long from) {
            this.from = from;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public void setSession(int session) {
            this.session = session;
        }
    }
}

/*
 * Describes one page of a crypto ranking in a given sort order, and holds the resulting QuoteInfo
 * list. buildRequestParam turns the stored page and sort into a CryptosRankRequest. The same two
 * values plus the subscribe flag form the key.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import java.util.List;

public class CryptosRankStream extends SubscribableStream {
    private int page;
    private int rankSort;
    private List<QuoteInfo> infos;

    public int getPage() {
        return page;
    }

    public int getRankSort() {
        return rankSort;
    }

    public List<QuoteInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<QuoteInfo> infos) {
        this.infos = infos;
    }

    public CryptosRankStream(int page, int rankSort) {
        this.page = page;
        this.rankSort = rankSort;
    }

    /**
     * Builds a new request on each call from the constructor values. No setter changes those
     * values, so repeated calls carry the same page and sort.
     */
    public CryptosRankRequest buildRequestParam() {
        return new CryptosRankRequest(page, rankSort);
    }

    @Override
    public String getKeyValue() {
        return "CryptosRankStream->" + page + ":" + rankSort + ":" + isSubscribe;
    }
}

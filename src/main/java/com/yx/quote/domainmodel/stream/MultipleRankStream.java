/*
 * Describes a request for one or more rankings at a shared quote level and sort, holds the
 * RankInfo list that comes back, and offers shortcuts for the single-rank case. The main
 * constructor copies rankQuoteFlag into quoteLevel and builds rankKey from the ranks passed in.
 * getKeyValue combines these with excludeNotSHSC and the subscribe flag.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.bean.RankInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleRankStream extends SubscribableStream {
    private int rankQuoteFlag;
    private String sort;
    private List<RankInfo> rankInfoList;
    private int excludeNotSHSC;
    /** The requested ranks' part of the key: the answer replaces rankInfoList, its callbacks stay under the request's key. */
    private final StringBuilder rankKey = new StringBuilder();

    public int getRankQuoteFlag() {
        return rankQuoteFlag;
    }

    public String getSort() {
        return sort;
    }

    public List<RankInfo> getRankInfoList() {
        return rankInfoList;
    }

    public void setRankInfoList(List<RankInfo> rankInfoList) {
        this.rankInfoList = rankInfoList;
    }

    public int getExcludeNotSHSC() {
        return excludeNotSHSC;
    }

    public void setExcludeNotSHSC(int excludeNotSHSC) {
        this.excludeNotSHSC = excludeNotSHSC;
    }

    public MultipleRankStream(int rankQuoteFlag, String sort, List<RankInfo> rankInfoList) {
        this.rankQuoteFlag = rankQuoteFlag;
        this.sort = sort;
        this.rankInfoList = rankInfoList;
        // The rank quote flag also serves as the inherited quoteLevel.
        this.quoteLevel = rankQuoteFlag;
        if (rankInfoList != null) {
            for (RankInfo info : rankInfoList) rankKey.append(':').append(info.getKey());
        }
    }

    public MultipleRankStream(String sort, List<RankInfo> rankInfoList) {
        // Uses 3 as the rank quote flag.
        this(3, sort, rankInfoList);
    }

    public MultipleRankStream(RankInfo rankInfo) {
        // Wraps the single rank in a mutable list and uses its own quote level as the flag;
        // rankInfo must be non-null. The sort stays null and appears as "null" in the key.
        this(rankInfo.getQuoteLevel(), null, new ArrayList<>(Collections.singletonList(rankInfo)));
    }

    public boolean isFxRank() {
        // Judges the whole request by the first rank's market only.
        return rankInfoList != null && !rankInfoList.isEmpty() && "fx".equals(rankInfoList.get(0).getMarket());
    }

    public RankInfo getSingleRank() {
        return rankInfoList == null || rankInfoList.isEmpty() ? null : rankInfoList.get(0);
    }

    /** The quotes of the first (single) rank. */
    public List<QuoteInfo> getSingleRankInfo() {
        RankInfo rank = getSingleRank();
        return rank == null ? null : rank.getDatas();
    }

    @Override
    public String getKeyValue() {
        // excludeNotSHSC sits right before rankKey with no separator of its own, because every
        // rankKey entry starts with ':'. For example, flag 3, sort s, exclude 0 and ranks keyed a
        // and b give "MultipleRankStream->3:s:0:a:b:" followed by the subscribe flag.
        // setExcludeNotSHSC therefore changes the key.
        return "MultipleRankStream->" + rankQuoteFlag + ":" + sort + ":" + excludeNotSHSC + rankKey + ':' + isSubscribe;
    }
}

/*
 * Several rankings as a list of RankInfo; both accessors return that same list, or null.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.stream.bean.RankInfo;
import java.util.List;

public class MultipleRankResponse {
    private List<RankInfo> list;

    public List<RankInfo> getList() {
        return list;
    }

    public List<RankInfo> toRankInfoListData() {
        return list;
    }
}

/*
 * SeltaLix answer spanning several days and sessions: days, priceBase, a session value and, for
 * each day, points grouped by session number.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeltaLixProResponse {
    private int days;
    private int priceBase;
    private int session;

    public int getDays() {
        return days;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public int getSession() {
        return session;
    }

    /** Per day (oldest first), the points of each session keyed by session number. */
    private List<Map<Integer, List<SeltaLixData>>> list;

    /**
     * Builds one SeltaLixBean per day in list order by putting each session's points into it; a
     * null list gives an empty list, and a day with no sessions still gives an empty bean.
     */
    public List<SeltaLixProStream.SeltaLixBean> toSeltaLixDatas() {
        List<SeltaLixProStream.SeltaLixBean> beans = new ArrayList<>();
        if (list != null) {
            for (Map<Integer, List<SeltaLixData>> day : list) {
                SeltaLixProStream.SeltaLixBean bean = new SeltaLixProStream.SeltaLixBean();
                // Sessions are put in the order the day map iterates, which depends on the map
                // type it holds.
                for (Map.Entry<Integer, List<SeltaLixData>> entry : day.entrySet()) {
                    bean.put(entry.getKey(), entry.getValue());
                }
                beans.add(bean);
            }
        }
        return beans;
    }
}

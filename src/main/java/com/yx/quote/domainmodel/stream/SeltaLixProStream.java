/*
 * Holds one multi-day request (security, days, type, night, quoteLevel) and its results grouped by
 * day and then by session. datas holds one SeltaLixBean per day, and each bean maps a session
 * number to that session's points. getSeltaLixSimpleList flattens one day, and getLastDayDate
 * scans every day through it. session, date and price_base are set after construction and have no
 * effect on the request fields.
 */
package com.yx.quote.domainmodel.stream;

import android.util.SparseArray;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import java.util.ArrayList;
import java.util.List;

public class SeltaLixProStream extends SubscribableStream {
    /**
     * id, days, type and night have no setters, so only the constructors assign them.
     */
    private StockID id;
    private int days;
    private int type;
    private boolean night;
    private int session;
    private Long date;
    private int price_base;
    private List<SeltaLixBean> datas;

    public StockID getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public int getType() {
        return type;
    }

    public boolean isNight() {
        return night;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public List<SeltaLixBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SeltaLixBean> datas) {
        this.datas = datas;
    }

    public SeltaLixProStream(StockID id, int days, int type, int quoteLevel, boolean night) {
        this.id = id;
        this.days = days;
        this.type = type;
        this.quoteLevel = quoteLevel;
        this.night = night;
    }

    /**
     * The SecuID is wrapped in a StockID before the main constructor runs.
     */
    public SeltaLixProStream(SecuID id, int days, int type, int quoteLevel, boolean night) {
        this(new StockID(id), days, type, quoteLevel, night);
    }

    /**
     * Uses type 0 and night false as defaults.
     */
    public SeltaLixProStream(SecuID id, int days, int quoteLevel) {
        this(id, days, 0, quoteLevel, false);
    }

    /**
     * Requires a non-null id. No constructor checks for null, and a null id throws
     * NullPointerException here and in getKeyValue.
     */
    public boolean isFX() {
        return "fx".equals(id.getMarket());
    }

    /**
     * Returns the number of day entries, or 0 while datas is unset.
     */
    public int getDataOfDays() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * An index out of range gives null instead of throwing. For example, day 2 with two days
     * loaded gives null.
     */
    public SeltaLixBean getSeltaLixBean(int day) {
        return day >= 0 && day < getDataOfDays() ? datas.get(day) : null;
    }

    /** All points of one day, sessions in order. */
    public List<SeltaLixData> getSeltaLixSimpleList(int day) {
        // A new list is built on each call, and it is empty when the day is missing.
        List<SeltaLixData> list = new ArrayList<>();
        SeltaLixBean bean = getSeltaLixBean(day);
        if (bean != null) {
            // SparseArray indexes its entries in ascending key order, so sessions stored as 2, 0,
            // 1 come out as 0, 1, 2. Null session lists are skipped.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.valueAtIndex(i) != null) list.addAll(bean.valueAtIndex(i));
            }
        }
        return list;
    }

    /** Time (yyyyMMddHHmm) of the first point of the latest day, 0 without data. */
    public long getLastDayDate() {
        // Starting from 0 makes "no data" return 0. The largest first-point time wins wherever its
        // day sits in datas. For example, days whose first points have times 100 and 200 give 200.
        long last = 0;
        for (int d = 0; d < getDataOfDays(); d++) {
            List<SeltaLixData> list = getSeltaLixSimpleList(d);
            // Only each day's first point is compared, and empty days are skipped.
            if (!list.isEmpty() && list.get(0).getTime() > last) last = list.get(0).getTime();
        }
        return last;
    }

    /**
     * date is part of the key and prints "null" while unset. session, price_base and datas are
     * left out.
     */
    @Override
    public String getKeyValue() {
        return "SeltaLixProStream->" + id.getKey() + ":" + days + ":" + type + ":" + night + ":" + date + ":" + quoteLevel + ":" + isSubscribe;
    }

    /** One day's points by session (pre-market, intraday, after-hours). */
    public static class SeltaLixBean {
        /**
         * Putting data for a session that already exists replaces that session's list.
         */
        private final SparseArray<List<SeltaLixData>> sessions = new SparseArray<>();

        public void put(int session, List<SeltaLixData> datas) {
            sessions.put(session, datas);
        }

        public List<SeltaLixData> get(int session) {
            return sessions.get(session);
        }

        public int size() {
            return sessions.size();
        }

        public List<SeltaLixData> valueAtIndex(int index) {
            return sessions.valueAt(index);
        }
    }
}

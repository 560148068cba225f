/*
 * Holds a security search request: keyword, offset and count, market include and exclude lists,
 * three levels of include and exclude type filters, dailyMargin and excludeNotSHSC, plus the
 * resulting Stock list. The shorter constructors chain into the full one with null filters and a
 * dailyMargin of 0. Type filters are kept as int arrays and handed out as newly boxed Integer
 * arrays. getKeyValue prints every parameter by content.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import java.util.Arrays;
import java.util.List;

public class StocksStream extends SubscribableStream {
    private String keyword;
    private int from;
    private int count;
    private String[] markets;
    private String[] excludeMarkets;
    /**
     * The shorter constructors default this to 0.
     */
    private int dailyMargin;
    /**
     * Only the setter assigns this, so it starts at 0. It is still part of the key.
     */
    private int excludeNotSHSC;
    private List<Stock> stocks;

    public String getKeyword() {
        return keyword;
    }

    public int getFrom() {
        return from;
    }

    public int getCount() {
        return count;
    }

    public String[] getMarkets() {
        return markets;
    }

    public String[] getExcludeMarkets() {
        return excludeMarkets;
    }

    public int getDailyMargin() {
        return dailyMargin;
    }

    public int getExcludeNotSHSC() {
        return excludeNotSHSC;
    }

    public void setExcludeNotSHSC(int excludeNotSHSC) {
        this.excludeNotSHSC = excludeNotSHSC;
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    /**
     * These arrays are stored by reference, not copied. Changes the caller later makes to a passed
     * array show up in the getters and the key.
     */
    private final int[] secuType1s;
    private final int[] secuType2s;
    private final int[] secuType3s;
    private final int[] excludeType1s;
    private final int[] excludeType2s;
    private final int[] excludeType3s;

    /** A search by keyword from the given offset, filtered by markets and security types. */
    public StocksStream(String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s, String keyword, int from, int count,
                        int dailyMargin, int[] excludeType1s, int[] excludeType2s, int[] excludeType3s) {
        this.markets = markets;
        this.excludeMarkets = excludeMarkets;
        this.secuType1s = secuType1s;
        this.secuType2s = secuType2s;
        this.secuType3s = secuType3s;
        this.keyword = keyword;
        this.from = from;
        this.count = count;
        this.dailyMargin = dailyMargin;
        this.excludeType1s = excludeType1s;
        this.excludeType2s = excludeType2s;
        this.excludeType3s = excludeType3s;
    }

    public StocksStream(String keyword, int from, int count, String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s, int dailyMargin) {
        // The exclude-type filters are left null.
        this(markets, excludeMarkets, secuType1s, secuType2s, secuType3s, keyword, from, count, dailyMargin, null, null, null);
    }

    public StocksStream(String keyword, int from, int count, String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s) {
        // dailyMargin defaults to 0.
        this(keyword, from, count, markets, excludeMarkets, secuType1s, secuType2s, secuType3s, 0);
    }

    public StocksStream(String keyword, int from, int count) {
        // Every market and type filter is null, so only keyword, from and count are set.
        this(keyword, from, count, null, null, null, null, null);
    }

    /**
     * Each call allocates a new Integer array, so changing it does not change the stored filter. A
     * null filter stays null.
     */
    public Integer[] getSecuType1s() {
        return box(secuType1s);
    }

    public Integer[] getSecuType2s() {
        return box(secuType2s);
    }

    public Integer[] getSecuType3s() {
        return box(secuType3s);
    }

    public Integer[] getExcludeType1s() {
        return box(excludeType1s);
    }

    public Integer[] getExcludeType2s() {
        return box(excludeType2s);
    }

    public Integer[] getExcludeType3s() {
        return box(excludeType3s);
    }

    /**
     * A null array gives null, an empty array gives an empty array, and {1, 2} becomes {1, 2}
     * boxed.
     */
    private static Integer[] box(int[] values) {
        if (values == null) return null;
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) boxed[i] = values[i];
        return boxed;
    }

    /**
     * Arrays.toString prints by content and prints null as "null". Two streams with distinct but
     * equal arrays therefore give the same key, for example "[1, 2]". The stocks result is left
     * out.
     */
    @Override
    public String getKeyValue() {
        return "StocksStream->" + keyword + ":" + from + ":" + count + ":" + Arrays.toString(markets) + ":" + Arrays.toString(excludeMarkets)
                + ":" + Arrays.toString(secuType1s) + ":" + Arrays.toString(secuType2s) + ":" + Arrays.toString(secuType3s) + ":" + dailyMargin
                + ":" + Arrays.toString(excludeType1s) + ":" + Arrays.toString(excludeType2s) + ":" + Arrays.toString(excludeType3s) + ":" + excludeNotSHSC + ":" + isSubscribe;
    }
}

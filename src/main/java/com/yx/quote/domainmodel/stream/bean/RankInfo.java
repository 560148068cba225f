/*
 * Holds one rank request's parameters together with its results. The constructors store the
 * market, code, sort, paging and quoteLevel values, plus optional filter options. total and datas
 * are filled in later through setters. getOptions turns the options into JSON, and getKey joins
 * every request parameter, including that JSON, into a comma-separated string.
 */
package com.yx.quote.domainmodel.stream.bean;

import com.google.gson.Gson;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import java.util.List;

public class RankInfo {
    private String market;
    private String code;
    private int sort_type;
    private int sort_direct;
    private int from;
    private int count;
    private int page_direct;
    private int quoteLevel;
    /**
     * This is null when the eight-argument constructor is used.
     */
    private MultipleRankRequest.Options optionsBean;
    private int total;
    private List<QuoteInfo> datas;
    /**
     * Neither the constructors nor any setter in this class assign rise_num through limit_down_num
     * or details. They start at 0 and null.
     */
    private int rise_num;
    private int fall_num;
    private int draw_num;
    private int limit_up_num;
    private int limit_down_num;
    private List<Integer> details;

    public String getMarket() {
        return market;
    }

    public String getCode() {
        return code;
    }

    public int getSort_type() {
        return sort_type;
    }

    public int getSort_direct() {
        return sort_direct;
    }

    public int getFrom() {
        return from;
    }

    public int getCount() {
        return count;
    }

    public int getPage_direct() {
        return page_direct;
    }

    public int getQuoteLevel() {
        return quoteLevel;
    }

    public MultipleRankRequest.Options getOptionsBean() {
        return optionsBean;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QuoteInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<QuoteInfo> datas) {
        this.datas = datas;
    }

    public int getRise_num() {
        return rise_num;
    }

    public int getFall_num() {
        return fall_num;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public int getLimit_up_num() {
        return limit_up_num;
    }

    public int getLimit_down_num() {
        return limit_down_num;
    }

    public List<Integer> getDetails() {
        return details;
    }

    public RankInfo(String market, String code, int sort_type, int sort_direct, int from, int count, int page_direct, int quoteLevel) {
        // Passes null options.
        this(market, code, sort_type, sort_direct, from, count, page_direct, quoteLevel, null);
    }

    public RankInfo(String market, String code, int sort_type, int sort_direct, int from, int count, int page_direct, int quoteLevel, MultipleRankRequest.Options options) {
        this.market = market;
        this.code = code;
        this.sort_type = sort_type;
        this.sort_direct = sort_direct;
        this.from = from;
        this.count = count;
        this.page_direct = page_direct;
        this.quoteLevel = quoteLevel;
        this.optionsBean = options;
    }

    /** The filter options as the JSON the rank request carries, null without options. */
    public String getOptions() {
        // A new Gson is created on each call. The result is null rather than "null" when there are
        // no options.
        return optionsBean == null ? null : new Gson().toJson(optionsBean);
    }

    public QuoteInfo getQuoteInfo(int index) {
        // Bounds-checked. The result is null when datas is unset or the index is out of range; for
        // example, index 5 with five items gives null.
        return datas != null && index >= 0 && index < datas.size() ? datas.get(index) : null;
    }

    public String getKey() {
        // Without options the last part is the text "null". total and datas are left out, so equal
        // parameters and equal options JSON give equal keys.
        return market + "," + code + "," + sort_type + "," + sort_direct + "," + from + "," + count + "," + page_direct + "," + quoteLevel + "," + getOptions();
    }
}

package com.yx.basic.model.http.api.stock.news.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * News about one stock for the marquee on its detail page.
 */
@Keep
public class StockMarqueeNewsResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Keep
    public static class ListBean {
        private String news_id;
        private String title;

        public String getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }
    }
}

package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Why the user does not want to see a news item.
 */
@Keep
public class FeedBackRequestBody {
    private final String newsId;
    private final List<String> reasonIds;

    public FeedBackRequestBody(String newsId, List<String> reasonIds) {
        this.newsId = newsId;
        this.reasonIds = reasonIds;
    }
}

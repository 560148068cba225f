/*
 * Gson-mapped record of one news item's read state. The JSON key newsid fills newsId, and @Keep
 * stops code shrinking from stripping the class and its members, so reflective mapping still finds
 * them. Gson can build instances through the no-arg constructor, and isRead starts false.
 */
package com.fentalor.stock.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsStatus {
    private Long id;
    @SerializedName("newsid")
    protected String newsId;
    private boolean isRead;

    public NewsStatus(Long id, String newsId) {
        this.id = id;
        this.newsId = newsId;
    }
    public NewsStatus() {

    }

    public Long getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}

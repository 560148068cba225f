/*
 * Carries one flash news item: its content, title, publish time and the stocks it concerns, held
 * both as the relatedStocks string and as a RelationStock list.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;
import com.fentalor.stock.bean.NewsStatus;
import java.util.List;

@Keep
public class NewsFlash extends NewsStatus {
    private String content;
    private long publishTime;
    private String relatedStocks;
    private List<NewsBean.RelationStock> relationStocks;
    private String title;
    private boolean relationUser;
    private boolean read;
    private boolean titleBar;

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getRelatedStocks() {
        return relatedStocks;
    }

    public List<NewsBean.RelationStock> getRelationStocks() {
        return relationStocks;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRelationUser() {
        return relationUser;
    }

    /**
     * Overrides the read state of NewsStatus with this item's own flag, which setRead changes.
     */
    @Override
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTitleBar(boolean titleBar) {
        this.titleBar = titleBar;
    }
}

package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class NewsFlash {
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

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTitleBar(boolean titleBar) {
        this.titleBar = titleBar;
    }
}

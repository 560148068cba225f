/*
 * Requires subclasses to supply a title, source, web URL and publish time, each as a String.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class ArticleSummary {
    public abstract String getTitle();
    public abstract String getSource();
    public abstract String getWebUrl();
    public abstract String getPublishTime();
}

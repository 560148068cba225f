package com.yx.quote.domainmodel.base;

import com.yx.quote.domainmodel.model.error.ErrorInfo;

/**
 * A request or subscription for one kind of quote data; the response is written back onto the
 * stream. The source tells where the current data came from: "request", "push" or "subscribe"
 * (the acknowledgement of a subscription, which carries no data).
 */
public abstract class DomainModelStream implements Cloneable {
    public static final String SOURCE_REQUEST = "request";
    public static final String SOURCE_PUSH = "push";
    public static final String SOURCE_SUBSCRIBE = "subscribe";

    protected int quoteLevel;
    protected boolean isSubscribe;
    private String source;
    private ErrorInfo errorInfo;

    public abstract String getKeyValue();

    public boolean equals(DomainModelStream stream) {
        return stream != null && stream.getClass() == getClass() && getKeyValue().equals(stream.getKeyValue());
    }

    /** A shallow copy: the clone shares the data lists of this stream. */
    @Override
    public DomainModelStream clone() {
        try {
            return (DomainModelStream) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected void copyData(DomainModelStream stream) {
        this.quoteLevel = stream.quoteLevel;
        this.source = stream.source;
        this.errorInfo = stream.errorInfo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isRequestSource() {
        return SOURCE_REQUEST.equals(source);
    }

    public boolean isPushSource() {
        return SOURCE_PUSH.equals(source);
    }

    public boolean isSubscribeSource() {
        return SOURCE_SUBSCRIBE.equals(source);
    }

    public boolean isDataSource() {
        return isRequestSource() || isPushSource();
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public boolean isSuccessed() {
        return errorInfo == null;
    }

    public ErrorInfo getError() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorInfo(String type, int code, String msg) {
        this.errorInfo = new ErrorInfo(type, code, msg);
    }

    public int getQuoteLevel() {
        return quoteLevel;
    }

    public void setQuoteLevel(int quoteLevel) {
        this.quoteLevel = quoteLevel;
    }
}

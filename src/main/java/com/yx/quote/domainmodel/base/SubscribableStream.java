package com.yx.quote.domainmodel.base;

/**
 * A stream that can also be kept up to date by pushes. subscribeEnable says whether the caller
 * allows it; isSubscribe is set when the stream is watched (and cleared for one-shot requests).
 */
public abstract class SubscribableStream extends DomainModelStream {
    public boolean subscribeEnable;

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public boolean isSubscribeEnable() {
        return subscribeEnable;
    }

    public void setSubscribeEnable(boolean subscribeEnable) {
        this.subscribeEnable = subscribeEnable;
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        super.copyData(stream);
        if (stream instanceof SubscribableStream) {
            this.subscribeEnable = ((SubscribableStream) stream).subscribeEnable;
        }
    }
}

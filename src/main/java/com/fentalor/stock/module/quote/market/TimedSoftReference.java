/*
 * Soft reference that keeps its creation time; isExpired is true once the elapsed milliseconds
 * reach the given limit, so a limit of zero counts as expired at once.
 */
package com.fentalor.stock.module.quote.market;

import java.lang.ref.SoftReference;

/**
 * Soft reference that remembers when it was created.
 */
public class TimedSoftReference<T> extends SoftReference<T> {
    private long createdAt = System.currentTimeMillis();

    public TimedSoftReference(T referent) {
        super(referent);
    }

    public boolean isExpired(long expiredTimeMs) {
        return System.currentTimeMillis() - createdAt >= expiredTimeMs;
    }
}

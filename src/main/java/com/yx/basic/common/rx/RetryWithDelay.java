package com.yx.basic.common.rx;

import java.util.concurrent.TimeUnit;

import xcz.clx_2;
import xcz.nu_2;

import zem.eev_2;

public class RetryWithDelay implements
        eev_2<clx_2<? extends Throwable>, clx_2<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * The count is never reset, so an instance reused across subscriptions shares one retry
     * budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public clx_2<?> apply(clx_2<? extends Throwable> errorObservable) {
        return errorObservable.cmf(this::resolveRetry);
    }

    /**
     * Resolve retryException
     *
     * @param throwable retryException
     * @return delayed retry signal, or the error once retries are used up
     */
    private nu_2 resolveRetry(Throwable throwable) throws Throwable {
        // Example: with maxRetries 3, errors 1–3 resubscribe after retryDelayMillis and the 4th is
        // passed on. With maxRetries 0 nothing is retried.
        if (++retryCount <= maxRetries) {
            return clx_2.zaa(retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        } else {
            return clx_2.uxc(throwable);
        }
    }
}

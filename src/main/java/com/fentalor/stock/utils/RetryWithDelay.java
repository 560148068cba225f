package com.fentalor.stock.utils;

import java.util.concurrent.TimeUnit;

import xcz.clx_2;
import xcz.nu_2;

import zem.eev_2;

/**
 * 出错后延时重新订阅，超过最大重试次数后传递错误
 */
public class RetryWithDelay implements eev_2<clx_2<? extends Throwable>, clx_2<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Never reset, so one instance spends a single retry budget across all re-subscriptions.
     * Create a new instance for each chain that needs its own count.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public clx_2<?> apply(clx_2<? extends Throwable> errors) {
        return errors.cmf(this::retryOrError);
    }

    private nu_2 retryOrError(Throwable throwable) throws Throwable{
        // Pre-increment. With maxRetries 3, errors 1 to 3 are retried and the 4th is passed on.
        // With 0 or a negative value, the first error is passed on.
        if (++retryCount <= maxRetries) {
            // When this Observable calls onNext, the original
            // Observable will be retried (i.e. re-subscribed).
            return clx_2.zaa(retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        }
        // Max retries hit. Just pass the error along.
        return clx_2.uxc(throwable);
    }
}

/*
 * Maps a stream of errors, in the shape RxJava's retryWhen expects. Each error becomes either a
 * timer or the error itself. A timer emits after retryDelayMillis, which makes the source
 * resubscribe. The error itself ends the sequence once the retry budget is spent.
 */
package com.fentalor.stock.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * 出错后延时重新订阅，超过最大重试次数后传递错误
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Incremented once per error and not reset in this class, so the retry budget belongs to the
     * instance rather than to a single subscription.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(this::retryOrError);
    }

    private ObservableSource retryOrError(Throwable throwable) throws Throwable{
        // The increment comes first. With maxRetries 3, the errors counted 1, 2 and 3 each get a
        // delay and the fourth is emitted. With maxRetries 0, the first error passes straight on.
        if (++retryCount <= maxRetries) {
            // When this Observable calls onNext, the original
            // Observable will be retried (i.e. re-subscribed).
            return Observable.timer(retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        }
        // Max retries hit. Just pass the error along.
        return Observable.error(throwable);
    }
}

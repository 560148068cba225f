/*
 * Function for retryWhen that turns each upstream error into either a timer that resubscribes
 * after retryDelayMillis or, once maxRetries timers have been given, that same error.
 */
package com.yx.basic.common.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

public class RetryWithDelay implements
        Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts over the instance's whole life and is never reset, so an instance shared by several
     * chains shares one retry budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errorObservable) {
        return errorObservable.flatMap(this::resolveRetry);
    }

    /**
     * Resolve retryException
     *
     * @param throwable retryException
     * @return delayed retry signal, or the error once retries are used up
     */
    private ObservableSource resolveRetry(Throwable throwable) throws Throwable {
        // With maxRetries 2, the first and second errors raise the count to 1 and 2 and each gets
        // a delayed retry; the third raises it to 3 and ends the chain with that error.
        if (++retryCount <= maxRetries) {
            return Observable.timer(retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        } else {
            return Observable.error(throwable);
        }
    }
}

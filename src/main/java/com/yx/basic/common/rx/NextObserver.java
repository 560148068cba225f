/*
 * Observer for streams whose items are ignored unless a subclass overrides onNext; errors are only
 * logged under its tag, not shown.
 */
package com.yx.basic.common.rx;

import com.yx.basic.utils.log.AppLogger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class NextObserver<T> implements Observer<T> {
    private static final String TAG = "NextObserver";


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logException(TAG, e);
    }

    @Override
    public void onComplete() {

    }

}

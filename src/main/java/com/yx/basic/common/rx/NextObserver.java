package com.yx.basic.common.rx;

import com.yx.basic.utils.log.AppLogger;

import xcz.von_2;

/**
 * onError only logs. Subclasses override onNext to use values, and the other callbacks do nothing.
 */
public abstract class NextObserver<T> implements von_2<T> {
    private static final String TAG = "NextObserver";


    @Override
    public void onSubscribe(vye.cav_2 d) {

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

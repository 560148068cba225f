package com.yx.basic.common.rx;

import xcz.eya_2;

/**
 * All callbacks are empty, so errors are dropped unless onError is overridden.
 */
public abstract class SuccessObserver<T> implements eya_2<T> {

    @Override
    public void onSubscribe(vye.cav_2 d) {

    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {

    }
}

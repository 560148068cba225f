/*
 * Observer usable for both Single and Maybe whose callbacks all do nothing, so a subclass
 * overrides only the ones it needs; errors are dropped unless onError is overridden.
 */
package com.yx.basic.common.rx;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SuccessObserver<T> implements SingleObserver<T>, MaybeObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}

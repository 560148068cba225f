/*
 * Wraps RxJava schedulers so loaders subscribe on the io pool and get results on the Android main
 * thread. ioSchedulers packages that pair as a transformer for compose.
 */
package com.yx.basic.model.http.engine.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class RxSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * subscribeOn moves the upstream work, such as the network call, onto io. observeOn hands each
     * emission to the main thread for UI code.
     */
    private static ObservableSource applyIoSchedulers(Observable upstream) {

        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioSchedulers() {
        return upstream -> applyIoSchedulers(upstream);
    }
}

package com.yx.basic.base;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Final class with only static members, so it holds no state.
 */
public final class SchedulerProvider {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.computation();
    }

    public static Scheduler from(Executor executor) {
        return Schedulers.from(executor);
    }
}

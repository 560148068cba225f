package subscriber;

import disposables.Disposable;
import observers.Observer;
import util.Notifications;

/**
 * Serializes signals to downstream. One thread emits at a time, and others add their signals to
 * queue for the emitter to replay in drainLoop.
 */
final class SerializedSubscriber<T> extends Observable<T> implements util.ArrayBuffer.Tester<Object> {

    final Observable<T> downstream;

    util.ArrayBuffer<Object> queue;

    volatile boolean done;

    boolean emitting;

    SerializedSubscriber(Observable<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        // Unlocked fast path. The check is repeated under the lock because done may change in
        // between.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Another thread is emitting. The signal is queued for it instead of calling
            // downstream concurrently.
            if (emitting) {
                util.ArrayBuffer<Object> q = queue;
                if (q == null) {
                    // The queue is created lazily with capacity 4; null means nothing is pending.
                    q = new util.ArrayBuffer<Object>(4);
                    queue = q;
                }
                q.add(Notifications.complete());
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A terminal signal already happened, so the error goes to the global handler, not
            // downstream.
            plugins.RxErrorHandler.reportError(t);
            return;
        }
        boolean reportNow;
        synchronized (this) {
            if (done) {
                reportNow = true;
            } else {
                done = true;
                reportNow = false;
                if (emitting) {
                    util.ArrayBuffer<Object> q = queue;
                    if (q == null) {
                        q = new util.ArrayBuffer<Object>(4);
                        queue = q;
                    }
                    q.addError(Notifications.error(t));
                    return;
                }
                emitting = true;
            }
        }
        if (reportNow) {
            plugins.RxErrorHandler.reportError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onNext(T e) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                util.ArrayBuffer<Object> q = queue;
                if (q == null) {
                    q = new util.ArrayBuffer<Object>(4);
                    queue = q;
                }
                q.add(Notifications.next(e));
                return;
            }
            emitting = true;
        }

        // Emitted outside the lock. drainLoop then replays whatever other threads queued
        // meanwhile.
        downstream.onNext(e);
        drainLoop();
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean cancel;
        if (done) {
            // Already terminated, so the new subscription is disposed rather than forwarded.
            cancel = true;
        } else {
            synchronized (this) {
                // Cancelling is the default and is cleared only when this thread claims the
                // emitting flag.
                cancel = true;
                if (!done) {
                    if (emitting) {
                        util.ArrayBuffer<Object> q = queue;
                        if (q == null) {
                            q = new util.ArrayBuffer<Object>(4);
                            queue = q;
                        }
                        q.add(Notifications.subscription(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }

        if (cancel) {
            d.dispose();
        } else {
            downstream.onSubscribe(d);
            drainLoop();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public boolean test(Object o) {
        // Replays one queued notification to downstream through Notifications.accept.
        return Notifications.accept(o, downstream);
    }

    // Replays queued notifications until no more were added while emitting
    void drainLoop() {
        for (; ; ) {
            util.ArrayBuffer<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // emitting is released only when the queue is empty, so no queued signal is
                    // left without an emitter.
                    emitting = false;
                    return;
                }
                // Taking the batch and resetting queue under the lock sends signals added during
                // replay to a fresh buffer for the next round.
                queue = null;
            }

            q.forEachWhile(this);
        }
    }
}

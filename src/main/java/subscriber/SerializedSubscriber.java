/*
 * Wraps a Subject so its signals reach it one caller at a time across threads. The emitting flag,
 * guarded by this object's lock, marks the one caller delivering; other callers queue their signal
 * as a NotificationLite entry and return. After delivering, onNext and onSubscribe replay the
 * queue in drainLoop through test. Once done is set, later signals are dropped, late errors go to
 * RxJavaPlugins.onError, and new disposables are disposed. Observers and state queries pass
 * straight to the wrapped subject.
 */
package subscriber;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.Subject;

final class SerializedSubscriber<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {

    final Subject<T> downstream;

    AppendOnlyLinkedArrayList<Object> queue;

    volatile boolean done;

    boolean emitting;

    SerializedSubscriber(Subject<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        // done is volatile, so this unlocked check sees a finished state; it is checked again
        // under the lock.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Another caller is delivering, so the completion is queued for that caller's drain to
            // replay.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        // No drain follows: emitting was false, so the queue is empty, and done now stops any
        // further queuing.
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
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
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // setFirst places the error in the queue's first slot, so the drain replays it
                    // ahead of the other entries. acceptFull returns true for it, which ends
                    // forEachWhile.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                emitting = true;
            }
        }
        // Another caller finished between the unlocked check and the lock, so the error goes to
        // the global handler.
        if (reportNow) {
            RxJavaPlugins.onError(t);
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
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(e));
                return;
            }
            emitting = true;
        }

        // Delivery runs outside the lock so concurrent callers queue instead of waiting; drainLoop
        // then replays what they queued.
        downstream.onNext(e);
        drainLoop();
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean cancel;
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                // Defaults to disposing; cleared only when this call takes the emitting role.
                cancel = true;
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        // acceptFull later replays this entry as downstream.onSubscribe(d).
                        q.add(NotificationLite.disposable(d));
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
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }

    @Override
    public boolean test(Object o) {
        // Replays one queued notification to downstream through NotificationLite.acceptFull.
        return NotificationLite.acceptFull(o, downstream);
    }

    // Replays queued notifications until no more were added while emitting
    void drainLoop() {
        // Each pass takes the whole queue under the lock and replays it outside. E.g. two onNext
        // calls queued during a delivery are both replayed on the first pass; the second pass
        // finds null, clears emitting and returns.
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Replaying without the lock lets new signals collect in a fresh queue for the next
            // pass.
            q.forEachWhile(this);
        }
    }
}

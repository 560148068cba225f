/*
 * Wraps an Observer so that onNext, onError and onComplete arriving from several threads reach it
 * one at a time. The thread that finds emitting false delivers directly. Other threads append
 * their notification to a queue under the lock, and the emitting thread drains that queue after
 * each delivery until it is empty. terminated is set by dispose, by a terminal event delivered
 * directly and by an error queued behind an emitter; it is volatile so the early checks can skip
 * the lock.
 */
package app.rx.serial;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observer;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    final boolean delayError;

    /**
     * Assigned in onSubscribe, which has to run before dispose, isDisposed or a null onNext, since
     * those dereference it.
     */
    Disposable upstream;
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    volatile boolean terminated;

    public SerializedObserver(final Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(final Observer<? super T> downstream, final boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void dispose() {
        terminated = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }

        AppendOnlyLinkedArrayList<Object> q;
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is delivering, so completion is queued behind its items and delivered
            // by that thread's drainLoop. terminated stays unset here, so a later onNext is still
            // queued, but it is never delivered because draining stops at the terminal entry.
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(final Throwable t) {
        // A second terminal error cannot be delivered, so it goes to the global RxJavaPlugins
        // error handler instead of being dropped.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                reportError = false;
                if (emitting) {
                    // Marking terminated before returning turns any later onNext or onComplete
                    // into a no-op while the current emitter drains the queue.
                    terminated = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }

                    Object err = NotificationLite.error(t);
                    // without delayError the error goes ahead of the queued notifications
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onNext(final T t) {
        if (terminated) {
            return;
        }

        // A null item cancels the upstream and is turned into a NullPointerException delivered
        // through onError.
        if (t == null) {
            upstream.dispose();

            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);
        // After delivering, this thread keeps draining whatever other threads queued in the
        // meantime.
        drainLoop();
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        // downstream.onSubscribe runs only when validate accepts this disposable.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    /**
     * Loops until the queue is empty or a terminal notification has been delivered.
     */
    void drainLoop() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> q;

            // The whole queue is taken under the lock and replayed outside it. emitting is cleared
            // only when no queue is found under that same lock, so an item queued concurrently is
            // never left without a thread to deliver it.
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

}

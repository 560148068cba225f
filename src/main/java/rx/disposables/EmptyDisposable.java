package rx.disposables;

import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.MaybeObserver;

/**
 * Represents the terminal state of a Disposable with empty operations and
 * safe emission methods (that will throw).
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    /**
     * An empty, disposed state as an enum singleton.
     */
    INSTANCE,
    /**
     * An empty, non-disposed state as an enum singleton.
     */
    NEVER;

    /**
     * Sets this disposable on the given observer and immediate calls
     * its onError method with the given error.
     * @param e the error to report
     * @param s the observer to notify
     */
    public static void errorObserver(Throwable e, MaybeObserver<?> s) {
        // onSubscribe must come before onError; INSTANCE already reports disposed.
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    /**
     * Sets this disposable on the given observer and immediate calls
     * its onComplete method.
     * @param s the observer to notify
     */
    public static void completeObserver(Observer<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    /**
     * Sets this disposable on the given observer and immediate calls
     * its onError method with the given error.
     * @param e the error to report
     * @param s the observer to notify
     */
    public static void errorSingleObserver(Throwable e, Observer<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only the bit with value 2 from the requested mode, or 0 when that bit is absent.
        return mode & 2;
    }

    @Override
    public boolean isDisposed() {
        // NEVER always reports not disposed, because dispose() never changes either constant.
        return this == INSTANCE;
    }

    @Override
    public void dispose() { }

    @Override
    public boolean offer(Object value) {
        // This queue is permanently empty: offer always throws, poll returns null and isEmpty
        // returns true.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }
}

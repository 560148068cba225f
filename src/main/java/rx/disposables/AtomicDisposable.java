package rx.disposables;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * An atomically updatable Disposable container.
 */
public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

    /**
     * Constructs an empty AtomicDisposable.
     */
    public AtomicDisposable() {
    }

    /**
     * Constructs an AtomicDisposable with the initial Disposable instance.
     * @param initialDisposable the initial Disposable instance, null allowed
     */
    public AtomicDisposable(Disposable initialDisposable) {
        // No other thread can hold this object yet, so the cheaper lazySet is enough.
        lazySet(initialDisposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    /**
     * Replaces the contained Disposable instance with the given one.
     * @param next the next Disposable instance
     * @return the result of the replacement
     */
    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    /**
     * Returns true if this container has been disposed.
     */
    @Override
    public boolean isDisposed() {
        // Disposed state is derived from the current contents, not tracked separately.
        return DisposableHelper.isDisposed(get());
    }

    /**
     * Updates the contained Disposable instance to the given one.
     * @param next the next Disposable instance
     * @return the result of the update
     */
    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }
}

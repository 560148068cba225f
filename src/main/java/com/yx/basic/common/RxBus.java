/*
 * An in-process event bus. post pushes any object into a serialized PublishRelay, and each
 * subscriber receives only events of its requested type posted after it subscribed. Every
 * subscription made through toObservable is tracked in a CompositeDisposable and removed when it
 * is disposed, so destroy can end all remaining ones at once. The lifecycle variants bind a
 * subscription to an RxLifecycle provider, so it ends with its component.
 */
package com.yx.basic.common;

import androidx.annotation.Keep;

import io.reactivex.rxjava3.core.Observable;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.trello.rxlifecycle4.LifecycleProvider;
import app.listener.Destroyable;
import com.jakewharton.rxrelay3.Relay;

import com.yx.basic.utils.log.AppLogger;

@Keep
public class RxBus implements Destroyable {

    private static final String TAG = "RxBus";
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * toSerialized allows post from any thread. A relay never terminates, so subscribers never
     * receive an error or completion.
     */
    private final Relay<Object> mBus = PublishRelay.create().toSerialized();

    RxBus() {

    }

    /**
     * 一次性把所有disposable dispose掉
     */
    @Override
    public void destroy() {
        AppLogger.logVerbose(TAG, "destroy, disposableSize: " + mCompositeDisposable.size() + " , hasObservers: " + mBus.hasObservers());

        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // made after destroy end at once.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        AppLogger.logVerbose(TAG, "alreday destroy hasObservers: " + mBus.hasObservers());
    }

    /**
     * Posts the given event to the event bus.
     *
     * @param obj The event to post.
     */
    public void post(Object obj) {
        mBus.accept(obj);
    }

    /**
     * 自动生命周期管理，防止忘取消
     */
    public <T, E> Observable<T> toAutoLifecycleObservable(LifecycleProvider<E> lifecycleProvider, Class<T> type) {
        return toAutoLifecycleObservable(lifecycleProvider, type, null);
    }


    public <T> Observable<T> toObservable(Class<T> type) {
        // defer gives each subscriber its own holder array, so each subscription tracks and
        // removes only its own disposable.
        return Observable.defer(() -> {
            final Disposable[] temp = new Disposable[1];
            return mBus.ofType(type)
                .doOnSubscribe((disposable) -> {
                    temp[0] = disposable;
                    mCompositeDisposable.add(disposable);
                })
                .doOnDispose(() -> {
                    final Disposable disposable = temp[0];
                    if (disposable != null) {
                        mCompositeDisposable.remove(disposable);
                        temp[0] = null;
                    }
                });
        });
    }

    public <T, E> Observable<T> toAutoLifecycleObservable(LifecycleProvider<E> lifecycleProvider, Class<T> type, E endEvent) {
        // With no end event, bindToLifecycle picks the end event matching the provider's current
        // lifecycle state.
        if (endEvent == null) {
            return toObservable(type).compose(lifecycleProvider.bindToLifecycle());
        } else {
            return toObservable(type).compose(lifecycleProvider.bindUntilEvent(endEvent));
        }
    }
}

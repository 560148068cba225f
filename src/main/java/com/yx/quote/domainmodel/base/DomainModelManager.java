/*
 * Several watchers may share one key: every beginWatch sends a request, but only the first one for
 * a key also subscribes, and the endWatch of the last one drops the key and unsubscribes. All
 * sending is posted through the repository to run now or after a delay. Responses are routed by
 * the stream's key, so a response only needs the same key, not to be the same stream object.
 */
package com.yx.quote.domainmodel.base;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.ConductRepository;
import com.yx.quote.domainmodel.callback.DomainModelCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the watched streams by key with their callbacks, sends them through the repository (a
 * request, and a subscription for subscribed streams) and hands every response to the callbacks
 * of its key.
 */
public abstract class DomainModelManager {
    private static final String TAG = "DomainModelManager";

    /**
     * Key to its watchers; endWatch removes the key as soon as its list empties, and endWatchAll
     * clears all of them.
     */
    private final Map<String, List<DomainModelCallback>> mCallbacks = new ConcurrentHashMap<>();
    /**
     * Last stream passed for each key; a later beginWatch with the same key replaces it, so
     * unsubscribing uses the newest one.
     */
    private final Map<String, DomainModelStream> mStreams = new ConcurrentHashMap<>();
    private ConductRepository mRepository;
    /**
     * When true, beginWatch and endWatch log the key.
     */
    private boolean mLogOpen;

    public void setRepository(ConductRepository repository) {
        this.mRepository = repository;
    }

    public void setLogOpen(boolean logOpen) {
        this.mLogOpen = logOpen;
    }

    /**
     * A watch that never ends on its own, since aliveTime is 0.
     */
    protected void beginWatch(DomainModelStream stream, DomainModelCallback callback, long afterTime) {
        beginWatch(stream, callback, afterTime, 0);
    }

    /**
     * The request goes out at once and, for a positive afterTime, again every afterTime while this
     * callback watches; a positive aliveTime ends this watch that long after it started. Both are
     * in milliseconds.
     */
    protected synchronized void beginWatch(DomainModelStream stream, DomainModelCallback callback, long afterTime, long aliveTime) {
        // The key, not the stream object, identifies the watch: streams with equal keys share one
        // callback list.
        String key = stream.getKeyValue();
        List<DomainModelCallback> callbacks = mCallbacks.get(key);
        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
            mCallbacks.put(key, callbacks);
        }
        // Taken before adding, so only the watcher that finds the list empty also subscribes;
        // later watchers of the key only request.
        boolean first = callbacks.isEmpty();
        callbacks.add(callback);
        mStreams.put(key, stream);
        if (mLogOpen) QuoteLog.d(TAG, "beginWatch " + key);
        // Read once into a local, so posted tasks keep using this repository even after release
        // clears the field.
        ConductRepository repository = mRepository;
        // Without a repository the callback is still recorded, but nothing is sent for it here,
        // not even once a repository is set later.
        if (repository == null) {
            return;
        }
        Runnable send = () -> {
            // Skips sending if every watcher of the key has left between posting and running.
            if (!mCallbacks.containsKey(key)) {
                return;
            }
            // Responses go to onResponse, which hands them by key to all current watchers, not
            // only this one.
            repository.request(stream, this::onResponse);
            if (first && stream instanceof SubscribableStream && ((SubscribableStream) stream).isSubscribe()) {
                repository.subscribe((SubscribableStream) stream, this::onResponse);
            }
        };
        repository.post(send, 0);
        // The list this watch joined; the repeat task compares it by identity, so a list created
        // after the key was emptied and watched anew stops the old loop.
        List<DomainModelCallback> watching = callbacks;
        if (afterTime > 0) repository.post(new Runnable() {
            @Override
            public void run() {
                // Stops repeating once this callback has left or the key's list is no longer the
                // one it joined; the repeat only requests and never subscribes again.
                if (!watching.contains(callback) || mCallbacks.get(key) != watching) return;
                repository.request(stream, DomainModelManager.this::onResponse);
                // Reposts itself, giving a request every afterTime ms: with 5000 the sends happen
                // at 0 s, 5 s, 10 s and so on.
                repository.post(this, afterTime);
            }
        }, afterTime);
        if (aliveTime > 0) {
            // Ends only this callback; other callbacks watching the key keep going.
            repository.post(() -> endWatch(stream, callback), aliveTime);
        }
    }

    protected synchronized void endWatch(DomainModelStream stream, DomainModelCallback callback) {
        String key = stream.getKeyValue();
        List<DomainModelCallback> callbacks = mCallbacks.get(key);
        if (callbacks == null) {
            return;
        }
        // Removes one occurrence, so a callback added twice needs two endWatch calls before the
        // key can go.
        callbacks.remove(callback);
        // Only when the last watcher leaves are the key and its stream dropped and the stream
        // unsubscribed.
        if (callbacks.isEmpty()) {
            mCallbacks.remove(key);
            DomainModelStream watched = mStreams.remove(key);
            unsubscribe(watched);
        }
        if (mLogOpen) QuoteLog.d(TAG, "endWatch " + key);
    }

    private void unsubscribe(DomainModelStream stream) {
        // Streams that are not subscribable, or not marked as subscribed, are left alone.
        if (mRepository != null && stream instanceof SubscribableStream && ((SubscribableStream) stream).isSubscribe()) {
            mRepository.unsubscribe((SubscribableStream) stream);
        }
    }

    /**
     * Unsubscribes every watched stream, then forgets all keys and watchers; posted send, repeat
     * and end tasks then find their key gone and do nothing.
     */
    public void endWatchAll() {
        for (DomainModelStream stream : mStreams.values()) {
            unsubscribe(stream);
        }
        mStreams.clear();
        mCallbacks.clear();
    }

    /**
     * Hands the stream to every callback watching its key. Returns false when nobody watches it.
     */
    public boolean onResponse(DomainModelStream stream) {
        return notifyCallbackSuccess(stream.getKeyValue(), stream);
    }

    /**
     * Runs the callbacks on the calling thread in the order they joined; the copy-on-write list
     * lets a callback end its watch during the loop, and that callback still gets this response.
     */
    protected boolean notifyCallbackSuccess(String key, DomainModelStream stream) {
        List<DomainModelCallback> callbacks = mCallbacks.get(key);
        if (callbacks == null || callbacks.isEmpty()) {
            return false;
        }
        for (DomainModelCallback callback : callbacks) {
            callback.onDomainModelResponse(stream);
        }
        return true;
    }

    /**
     * After release nothing new is sent, because beginWatch finds no repository; tasks posted
     * earlier keep their own reference but stop since every key is gone.
     */
    public void release() {
        endWatchAll();
        mRepository = null;
    }
}

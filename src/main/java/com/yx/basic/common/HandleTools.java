/*
 * Bundles a main-thread handler with a dedicated background HandlerThread that starts at
 * construction. Once destroy runs, every post, remove and getter throws a RuntimeException. The
 * public handler fields skip that check.
 */
package com.yx.basic.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.listener.Destroyable;

public class HandleTools implements Destroyable {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Started in the constructor before bgHandler is created, because getLooper needs a running
     * thread.
     */
    public final HandlerThread bgThread = new HandlerThread("bg_thread");
    public final Handler bgHandler;

    HandleTools() {
        bgThread.start();
        bgHandler = new Handler(bgThread.getLooper());
    }

    public void postMainDelayed(Runnable runnable, long delayMillis) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Set only by destroy, and never reset, so an instance cannot be reused after release.
     */
    private boolean released;

    @Override
    public void destroy() {
        released = true;
        // quitSafely lets messages that are already due finish; delayed messages due later are not
        // delivered.
        bgThread.quitSafely();
    }

    public void postBgDelayed(Runnable runnable, long delayMillis) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        bgHandler.postDelayed(runnable, delayMillis);
    }

    public void postMain(Runnable runnable) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        mainHandler.post(runnable);
    }

    public void removeBgCallbacks(Runnable runnable) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        bgHandler.removeCallbacks(runnable);
    }

    public void removeMainCallbacks(Runnable runnable) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        mainHandler.removeCallbacks(runnable);
    }

    public Handler getBgHandler() {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        return bgHandler;
    }

    public void postBg(Runnable runnable) {
        if (released) {
            throw new RuntimeException("HandleTools was released!");
        }
        bgHandler.post(runnable);
    }
}

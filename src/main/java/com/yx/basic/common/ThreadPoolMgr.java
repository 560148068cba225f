/*
 * Owns three executors: a pool of up to five worker threads for general tasks, and two separate
 * single-thread executors. Each single-thread executor runs its tasks one at a time in submission
 * order. Tasks go in through the execute methods or the exposed Executor views. destroy shuts all
 * three down, interrupting running tasks and dropping queued ones.
 */
package com.yx.basic.common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.listener.Destroyable;

import com.yx.basic.utils.log.AppLogger;

public class ThreadPoolMgr implements Destroyable {
    private final ThreadPoolExecutor workerPool;
    private final ExecutorService singleExecutor;
    private final ExecutorService serialExecutor;

    ThreadPoolMgr() {
        int poolSize = 5;
        // Core size equals max size and the queue is unbounded, so at most five tasks run at once
        // and the rest wait. Core timeout lets threads idle for 30 s exit, so an idle pool holds
        // no threads.
        workerPool = new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), ThreadPoolMgr::newThread);
        workerPool.allowCoreThreadTimeOut(true);
        singleExecutor = Executors.newSingleThreadExecutor();
        serialExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * New threads inherit the daemon flag and priority of the creating thread, so both are reset
     * to non-daemon and normal priority.
     */
    private static Thread newThread(final Runnable r) {
        Thread t = new Thread(r, "ThreadPoolMgr thread");
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }

    /**
     * The serial and single executors are separate queues, so tasks in one never wait for the
     * other.
     */
    public void executeSerial(Runnable runable) {
        AppLogger.logVerbose("ThreadPoolMgr", serialExecutor.toString());
        serialExecutor.execute(runable);
    }

    @Override
    public void destroy() {
        // After shutdownNow, further submissions are rejected under the default rejection policy.
        workerPool.shutdownNow();
        singleExecutor.shutdownNow();
        serialExecutor.shutdownNow();
    }

    public void execute(Runnable runable) {
        AppLogger.logVerbose("ThreadPoolMgr", workerPool.toString());
        workerPool.execute(runable);
    }

    public Executor getExecutor() {
        return workerPool;
    }

    public Executor getSerialExecutor() {
        return serialExecutor;
    }

    public void executeSingle(Runnable runable) {
        AppLogger.logVerbose("ThreadPoolMgr", singleExecutor.toString());
        singleExecutor.execute(runable);
    }
}

/*
 * Lazily opens the Xlog file appender and forwards each log level to it. A static block attempts
 * setup when the class loads, and every log call checks readiness and retries init once before
 * writing. A failed setup (state 3) is therefore retried on later calls, while a message that
 * arrives during another thread's setup (state 1) is dropped.
 */
package com.yx.basic.utils.log;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;

import java.io.File;

final class XlogWrapper {

    private static String xlogPath;
    private static String xlogCachePath;

    // 0: 未初始化 1: 初始化中 2: 已就绪 3: 初始化失败
    private static volatile int initState = 0;

    static {
        init();
    }

    public static void init() {
        // The lock guards only the claim of state 1, so one thread does the slow library loading
        // while the others return at once.
        synchronized (XlogWrapper.class) {
            if (initState == 1 || initState == 2) {
                return;
            }
            setInitState(1);
        }
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
            GlobalConfig.initDirs(BaseApplication.getInstance());
            xlogCachePath = GlobalConfig.appDir + File.separator + "log";
            xlogPath = GlobalConfig.filesDir + File.separator + "log";
            // Opens in async mode at info level with file prefix "yxzq", passing the key string as
            // the appender's public key.
            Xlog.appenderOpen(Xlog.LEVEL_INFO, Xlog.AppednerModeAsync, xlogPath, xlogCachePath, "yxzq", 0,"572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1");
            // Console echo is off because AppLogger writes to the system log itself while
            // debugging.
            Xlog.setConsoleLogOpen(false);
            Log.setLogImp(new Xlog());
            setInitState(2);
        } catch (Throwable e) {
            // This call reaches error() while the state is still 1, so init returns immediately
            // and nothing is written to the file; only the debug system log can show the failure.
            AppLogger.logException("XLog", e);
            setInitState(3);
        }
    }

    public static void info(String tag, String msg) {
        if (isReady()) {
            Log.i(tag, msg);
        } else {
            init();
            if (isReady()) {
                Log.i(tag, msg);
            }
        }
    }

    public static void debug(String tag, String msg) {
        if (isReady()) {
            Log.d(tag, msg);
        } else {
            init();
            if (isReady()) {
                Log.d(tag, msg);
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (isReady()) {
            Log.w(tag, msg);
        } else {
            init();
            if (isReady()) {
                Log.w(tag, msg);
            }
        }
    }

    public static void error(String tag, String msg) {
        if (isReady()) {
            Log.e(tag, msg);
        } else {
            init();
            if (isReady()) {
                Log.e(tag, msg);
            }
        }
    }

    public static void verbose(String tag, String msg) {
        if (isReady()) {
            Log.v(tag, msg);
        } else {
            init();
            if (isReady()) {
                Log.v(tag, msg);
            }
        }
    }

    private static synchronized void setInitState(int state) {
        initState = state;
    }

    private static synchronized boolean isReady() {
        return initState == 2;
    }


}

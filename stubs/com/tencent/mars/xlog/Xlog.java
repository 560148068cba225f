// Stands in for Tencent Mars xlog's com.tencent.mars.xlog.Xlog (native, does not load on the JVM).
// appenderOpen opens "<prefix>_<yyyyMMdd>.xlog" in logDir and each line at or above the level is
// appended to it as plain text (no compression, no encryption); the console copy goes to
// android.util.Log. Async mode writes on one background thread.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E"};

    private static int level = LEVEL_INFO;
    private static boolean consoleOpen;
    private static File logDir;
    private static String namePrefix;
    private static ExecutorService writer;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = new File(logDir);
        Xlog.logDir.mkdirs();
        Xlog.namePrefix = namePrefix;
        writer = mode == AppednerModeAsync ? Executors.newSingleThreadExecutor() : null;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    @Override
    public void log(int lvl, String tag, String msg) {
        if (lvl < level) {
            return;
        }
        if (consoleOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + lvl, tag, msg);
        }
        long now = System.currentTimeMillis();
        String line = "[" + LEVEL_NAMES[Math.min(lvl, 4)] + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now))
                + "][" + tag + "] " + msg + "\n";
        ExecutorService w = writer;
        if (w != null) {
            w.execute(() -> append(now, line));
        } else {
            append(now, line);
        }
    }

    private static synchronized void append(long time, String line) {
        if (logDir == null) {
            return;
        }
        File file = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time)) + ".xlog");
        try (Writer out = new FileWriter(file, true)) {
            out.write(line);
        } catch (IOException ignored) {
        }
    }
}

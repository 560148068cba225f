/*
 * Routes tagged messages to two sinks: the Android system log only while GlobalConfig reports
 * logging open, and the Xlog file through XlogWrapper regardless of that setting. Verbose is the
 * exception and reaches both sinks only in that mode. Each entry point drops the call when its
 * message or throwable is null.
 */
package com.yx.basic.utils.log;

import android.util.Log;

import com.yx.basic.common.GlobalConfig;

/**
 * 日志工具：调试模式下输出到系统日志，并写入Xlog
 */
public class AppLogger {

    public static void logError(String tag, String msg) {
        if (msg == null) {
            return;
        }

        if (isDebug()) {
            Log.e(tag, msg);
        }
        XlogWrapper.error(tag, msg);
    }

    /**
     * 打印带 Trace 的日志异常
     *
     * @param tag 日志标签
     * @param msg 日志信息
     * @param t   异常信息
     */
    public static void logErrorWithTrace(String tag, String msg, Throwable t) {
        if (msg == null) {
            return;
        }
        if (isDebug()) {
            Log.e(tag, msg, t);
        }
        // The file sink takes no Throwable parameter, so the stack trace is flattened into the
        // message text after a newline.
        XlogWrapper.error(tag, msg + "\n" + Log.getStackTraceString(t));
    }

    /**
     * 调试输出信息
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logInfo(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (isDebug()) {
            Log.i(tag, msg);
        }
        XlogWrapper.info(tag, msg);
    }

    /**
     * 调试输出提醒信息
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logWarn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (isDebug()) {
            Log.w(tag, msg);
        }
        XlogWrapper.warn(tag, msg);
    }

    public static boolean isDebug() {
        return GlobalConfig.isLogOpen();
    }

    /**
     * 调试输出具体信息
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logVerbose(String tag, String msg) {

        if (msg == null) {
            return;
        }

        // Unlike the other levels, verbose output reaches the Xlog file only inside this debug
        // check.
        if (isDebug()) {
            Log.v(tag, msg);
            XlogWrapper.verbose(tag, msg);
        }
    }

    /**
     * 调试输出具体信息
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logDebug(String tag, String msg) {

        if (msg == null) {
            return;
        }

        if (isDebug()) {
            Log.d(tag, msg);
        }
        XlogWrapper.debug(tag, msg);
    }

    /**
     * 打印日志异常
     *
     * @param tag ClassName
     * @param ex  异常信息
     */
    public static void logException(String tag, Throwable ex) {
        if (ex == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error in: ").append(tag);

        StackTraceElement[] trace = ex.getStackTrace();
        // An exception with an empty stack trace produces just "Error in: " followed by the tag.
        if (trace.length > 0) {
            stringBuilder.append(" Method:").append(trace[0].getMethodName())
                    .append(" Line: ").append(trace[0].getLineNumber());
            stringBuilder.append(" ErrorName & Msg: ").append(ex.toString());
            stringBuilder.append(" Cause: ").append(ex.getCause());
        }
        if (isDebug()) {
            Log.e(tag, stringBuilder.toString(), ex);
        }
        XlogWrapper.error(tag, stringBuilder.toString());
    }
}

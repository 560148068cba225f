/*
 * Static facade over one pluggable logger. initLogImpl stores an implementation in a static field,
 * and each static method forwards to that instance's matching internal_ method. d, i, v and w are
 * dropped unless an implementation is set and its internal_isLogOpen returns true. e and elk only
 * need an implementation, so errors and ELK records still pass while logging is switched off.
 * Before initLogImpl is called, every call does nothing.
 */
package com.yx.quote;

/**
 * Log sink of the quote module; the app installs its implementation with initLogImpl.
 */
public abstract class QuoteLog {
    private static QuoteLog sImpl;

    public static void initLogImpl(QuoteLog impl) {
        sImpl = impl;
    }

    /**
     * Checked on every d, i, v and w call, so the implementation can turn logging on or off at any
     * time.
     */
    private static boolean isOpen() {
        return sImpl != null && sImpl.internal_isLogOpen();
    }

    public static void d(String tag, String msg) {
        if (isOpen()) sImpl.internal_d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isOpen()) sImpl.internal_i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isOpen()) sImpl.internal_v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isOpen()) sImpl.internal_w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (sImpl != null) sImpl.internal_e(tag, msg);
    }

    public static void elk(String type, String key, String value) {
        if (sImpl != null) sImpl.internal_elk(type, key, value);
    }

    public abstract void internal_d(String tag, String msg);

    public abstract void internal_i(String tag, String msg);

    public abstract void internal_e(String tag, String msg);

    public abstract void internal_w(String tag, String msg);

    public abstract void internal_v(String tag, String msg);

    public abstract boolean internal_isLogOpen();

    public abstract void internal_elk(String type, String key, String value);
}

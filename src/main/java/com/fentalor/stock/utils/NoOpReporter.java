/*
 * Accepts a callback, an attempt number and a message, and ignores them.
 */
package com.fentalor.stock.utils;

public final class NoOpReporter {

    public static void report(
            LoginUtils.UserInfoCallback callback,
            int attempt,
            String message
    ) {

    }
}

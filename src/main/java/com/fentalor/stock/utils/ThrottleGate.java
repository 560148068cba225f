/*
 * Acts as a process-wide time gate: its static state means every caller shares one lastTime, so a
 * pass by one caller blocks all others for the interval.
 */
package com.fentalor.stock.utils;

public class ThrottleGate {

    private static long lastTime;
    private static int interval = 500;

    /**
     * 距上次通过超过间隔时间时返回 true，并记录本次时间
     */
    public static boolean isIntervalElapsed() {
        long now = System.currentTimeMillis();
        // The test is strictly greater, so with 500 ms a call exactly 500 ms after the last pass
        // is refused. lastTime starts at 0, so the first call passes.
        if (now - lastTime > interval) {
            lastTime = now;
            return true;
        }
        return false;
    }

    public static void setInterval(int ms) {
        interval = ms;
    }
}

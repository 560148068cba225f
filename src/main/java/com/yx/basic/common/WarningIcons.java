package com.yx.basic.common;

/**
 * Snowflake ids: milliseconds since 2020-01-01 in the high bits, then a 10-bit worker number and a
 * 12-bit sequence within the millisecond, so ids grow over time and do not repeat in a process.
 */
public class WarningIcons {
    private static final long EPOCH = 1577836800000L;
    private static final int WORKER_BITS = 10;
    private static final int SEQUENCE_BITS = 12;
    private static final long MAX_WORKER = (1L << WORKER_BITS) - 1;
    private static final long MAX_SEQUENCE = (1L << SEQUENCE_BITS) - 1;

    private long lastMillis = -1L;
    private long sequence;

    public long nextId() {
        return nextId(0);
    }

    /**
     * The worker number is taken from the low bits of seed (for example the user id).
     */
    public synchronized long nextId(long seed) {
        long now = System.currentTimeMillis();
        if (now < lastMillis) {
            now = lastMillis;
        }
        if (now == lastMillis) {
            sequence = (sequence + 1) & MAX_SEQUENCE;
            if (sequence == 0) {
                while (now <= lastMillis) {
                    now = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0;
        }
        lastMillis = now;
        return ((now - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | ((seed & MAX_WORKER) << SEQUENCE_BITS) | sequence;
    }
}

/*
 * Keeps a synchronized set of "qsid:eventId" strings that is emptied whenever it reaches 30
 * entries.
 */
package com.fentalor.stock.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 最近的字符串
 */
public class RecentKeyCache {

    private Set<String> keys = new HashSet<>();

    public synchronized void clear() {
        if (keys.isEmpty()) {
            return;
        }
        keys.clear();
    }

    /**
     * A null or empty qsid is ignored, and an empty eventId becomes "undefined", so add("a", null)
     * stores "a:undefined". A duplicate does not grow the set. The add that makes the 30th
     * distinct key clears every key, including the one just added.
     */
    public synchronized void add(String qsid, String eventId) {
        if (TextUtils.isEmpty(qsid)) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            eventId = "undefined";
        }
        keys.add(qsid + ":" + eventId);
        if (keys.size() >= 30) {
            clear();
        }
    }
}

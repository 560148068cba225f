/*
 * Hands out one lazily created EncryptedStorage named yxzq_settings, using double-checked locking
 * on a volatile field so that concurrent first calls create only one instance.
 */
package com.fentalor.stock.model.storage.sharedpreferences;

import com.yx.basic.common.EncryptedStorage;

public class SettingsCache {

    public static EncryptedStorage getSettings() {
        if (instance == null) {
            synchronized (SettingsCache.class) {
                if (instance == null) {
                    instance = new EncryptedStorage("yxzq_settings");
                }
            }
        }
        return instance;
    }

    private static volatile EncryptedStorage instance;
}

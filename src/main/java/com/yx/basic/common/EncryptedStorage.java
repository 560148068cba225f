/*
 * Key-value store over the default MMKV instance with two kinds of entries: raw ones kept under
 * the caller's key, and secure ones whose key and value both pass through Safety.encryptAes with
 * the application and the secret given at construction. Secure reads and removal encrypt the plain
 * key again to find the stored entry, so they only find what putSecureString wrote if encryption
 * gives the same output each time for the same key and secret. The plain putString and getString
 * overloads go to the raw methods.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.zaldavex.safety.Safety;
import com.yx.basic.base.BaseApplication;

public class EncryptedStorage {

    private final MMKV store;

    /**
     * Used by every Safety.encryptAes and decryptAes call here, so entries written under one
     * secret are neither found nor decoded under another.
     */
    private final String secret;

    public EncryptedStorage(String secret) {
        this.secret = secret;
        this.store = MMKV.defaultMMKV();
    }

    //region 存布尔 / 字符串
    public void putBoolean(String key, boolean value) {
        // MMKV's edit returns the store itself and each put is written at once, so no apply or
        // commit is needed after it.
        this.store.edit().putBoolean(key, value);
    }

    public void putSecureString(String key, String value) {
        this.store.edit().putString(encryptKey(key), Safety.encryptAes(BaseApplication.getInstance(), secret, value));
    }

    public void putRawString(String key, String value) {
        this.store.edit().putString(key, value);
    }

    public void putString(String key, String value) {
        putRawString(key, value);
    }
    //endregion

    //region 存整型
    public void putInt(String key, int value) {
        this.store.edit().putInt(key, value);
    }
    //endregion

    //region 存Long
    public void putLongObject(String key, Long value) {
        // The Long is unboxed here, so a null value throws NullPointerException.
        this.store.edit().putLong(key, value);
    }

    public void putLong(String key, long value) {
        this.store.edit().putLong(key, value);
    }
    //endregion

    //region 取布尔
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.store.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return this.store.getBoolean(key, false);
    }

    /**
     * 注意，如果没有此数据 或 本来数据为空字符串 都会返回空字符串
     */

    public String getSecureString(String key) {
        return getSecureStringOr(key, "");
    }

    public String getSecureStringOr(String key, String defaultValue) {
        String storedKey = encryptKey(key);
        String value = this.store.getString(storedKey, defaultValue);
        // A missing key returns defaultValue as it is. An empty string is returned unchanged.
        if (!TextUtils.isEmpty(value) && this.store.contains(storedKey)) value = Safety.decryptAes(BaseApplication.getInstance(), secret, value);

        return value;
    }

    public String getRawString(String key, String defaultValue) {
        return this.store.getString(key, defaultValue);
    }

    public String getRawStringOrEmpty(String key) {
        return getRawString(key, "");
    }

    public String getRawString(String key) {
        // Unlike getString(key), a missing key gives null here rather than an empty string.
        return getRawString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return getRawString(key, defaultValue);
    }

    public String getString(String key) {
        return getRawStringOrEmpty(key);
    }
    //endregion

    //region 取 int
    public int getInt(String key, int defaultValue) {
        return this.store.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }
    //endregion

    //region 取long
    public Long getLongOrZero(String key) {
        return this.store.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return this.store.getLong(key, defaultValue);
    }
    //endregion

    //region 其它
    public boolean containsKey(String key) {
        // Checks the key exactly as given, so a secure entry is only found by passing
        // encryptKey(key).
        return this.store.contains(key);
    }


    //endregion

    //region 加密键与删除
    public String encryptKey(String key) {
        return Safety.encryptAes(BaseApplication.getInstance(), secret, key);
    }
    public void removeKey(String key) {
        // Only removes secure entries; a raw entry stored under the plain key is left in place.
        this.store.edit().remove(encryptKey(key));
    }
    //endregion

}

/*
 * Wraps MMKV's default store behind one lazily created instance with typed put and get pairs. Each
 * call looks up the default store again through mmkv(), so this class caches nothing and all
 * callers read and write the same store.
 */
package com.velrenia.sixmiaotutor.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 本地键值存储（登录状态、token、手机号、定位等），基于 MMKV 默认实例。
 * 使用前需在 Application 中调用 {@link #init(Context)}。
 * 取值时键不存在返回默认值：字符串为 ""，布尔为 false，整数为 0。
 */
public class MMKVUtil {

    private static volatile MMKVUtil instance;

    private MMKVUtil() {
    }

    /**
     * 每次都取 MMKV 的默认实例，重新 initialize 之后也能拿到当前的实例
     */
    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * 初始化 MMKV，Application.onCreate 中调用一次
     */
    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static MMKVUtil get() {
        if (instance == null) {
            synchronized (MMKVUtil.class) {
                if (instance == null) {
                    instance = new MMKVUtil();
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        mmkv().encode(key, value);
    }

    public String getString(String key) {
        // An absent key reads as "", so a stored empty string and a missing entry look the same to
        // callers.
        return mmkv().decodeString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        mmkv().encode(key, value);
    }

    public boolean getBoolean(String key) {
        // A flag that was never written reads as false.
        return mmkv().decodeBool(key, false);
    }

    public void putInt(String key, int value) {
        mmkv().encode(key, value);
    }

    public int getInt(String key) {
        return mmkv().decodeInt(key, 0);
    }
}

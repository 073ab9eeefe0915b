package com.alvaza.scene.lib.delegate;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cm.lib.AppHolder;
import cm.lib.utils.AppInfo;
import cm.lib.utils.HashUtils;
import cm.lib.utils.MmkvUtils;
import cm.lib.utils.PackageUtils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * Static pass-through to MmkvUtils. Only getCustomMMkv hands out a named MMKV instance. Every
 * other accessor goes through the MmkvUtils methods.
 */
public class UtilsMMkvDelegate {

    /**
     * 获取MMKV对象
     */
    public static MMKV getCustomMMkv(String kvname) {
        return MmkvUtils.getCustomMMkv(kvname);
    }

    /**
     * 获取请求id
     */
    public static String getRequestId() {
        // Hashes the app id joined directly to the current millis, e.g. "abc" at 1234 hashes
        // "abc1234". Two calls in the same millisecond give the same id.
        // UtilsMediation.getRequestId builds its id differently: unhashed, with "_".
        return HashUtils.hash(AppInfo.getAppId(AppHolder.getContext()) + System.currentTimeMillis());
    }

    /**
     * 获取Boolean类型值。
     *
     * @param key defaultValue = false
     * @return
     */
    public static boolean getBoolean(String key) {
        // Fallback is false.
        return getBoolean(key, false);
    }

    /**
     * 获取Boolean类型值。
     *
     * @param key
     * @param defaultValue
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return MmkvUtils.getBoolean(key, defaultValue);
    }

    /**
     * 存放Boolean类型值。
     *
     * @param key
     * @param value
     */
    public static void putBoolean(String key, boolean value) {
        MmkvUtils.putBoolean(key, value);
    }

    /**
     * 获取byte[]类型值。
     *
     * @param key
     * @return
     */
    public static byte[] getBytes(final String key) {
        return MmkvUtils.getBytes(key);
    }

    /**
     * 存放byte[]类型值。
     */
    public static void putBytes(final String key, final byte[] bytes) {
        MmkvUtils.putBytes(key, bytes);
    }

    /**
     * 获取double类型值。
     *
     * @param key
     * @return
     */
    public static double getDouble(final String key) {
        // No fallback is given here, so the value for an absent key is whatever
        // MmkvUtils.getDouble(key) returns.
        return MmkvUtils.getDouble(key);
    }

    public static double getDouble(final String key, final double defaultValue) {
        return MmkvUtils.getDouble(key, defaultValue);
    }

    /**
     * 存放double类型值。
     *
     * @param key
     * @param value
     */
    public static void putDouble(String key, double value) {
        MmkvUtils.putDouble(key, value);
    }

    /**
     * 获取float类型值。
     *
     * @param key defaultValue = 0f
     * @return
     */
    public static float getFloat(String key) {
        // Fallback is 0f.
        return getFloat(key, 0f);
    }

    /**
     * 获取float类型值。
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static float getFloat(String key, float defaultValue) {
        return MmkvUtils.getFloat(key, defaultValue);
    }

    /**
     * 存放float类型值。
     *
     * @param key
     * @param value
     */
    public static void putFloat(String key, float value) {
        MmkvUtils.putFloat(key, value);
    }

    /**
     * 获取int类型值。
     *
     * @param key defaultValue = 0
     * @return
     */
    public static int getInt(String key) {
        // Fallback is 0.
        return getInt(key, 0);
    }

    /**
     * 获取int类型值。
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInt(@NonNull String key, int defaultValue) {
        return MmkvUtils.getInt(key, defaultValue);
    }

    /**
     * 存放int类型值。
     *
     * @param key
     * @param value
     */
    public static void putInt(@NonNull String key, int value) {
        MmkvUtils.putInt(key, value);
    }

    /**
     * 获取long类型值。
     *
     * @param key defaultValue = 0L
     * @return
     */
    public static long getLong(@NonNull String key) {
        // Fallback is 0L.
        return getLong(key, 0);
    }

    /**
     * 获取long类型值。
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static long getLong(@NonNull String key, long defaultValue) {
        return MmkvUtils.getLong(key, defaultValue);
    }

    /**
     * 存放long类型值。
     *
     * @param key
     * @param value
     */
    public static void putLong(@NonNull String key, long value) {
        MmkvUtils.putLong(key, value);
    }

    /**
     * 获取实现Parcelable类型值。
     *
     * @param key
     * @param clazz
     * @return
     */
    public static <T extends Parcelable> T getParcelable(@NonNull String key, @NonNull Class<T> clazz) {
        return MmkvUtils.getParcelable(key, clazz);
    }

    /**
     * 获取实现Parcelable类型值。
     *
     * @param key
     * @param clazz
     * @param defaultValue
     * @return
     */
    public static <T extends Parcelable> T getParcelable(@NonNull String key, @NonNull Class<T> clazz, T defaultValue) {
        return MmkvUtils.getParcelable(key, clazz, defaultValue);
    }

    /**
     * 存放实现Parcelable类型值。
     *
     * @param key
     * @param parcelable
     */
    public static void putParcelable(@NonNull String key, Parcelable parcelable) {
        MmkvUtils.putParcelable(key, parcelable);
    }

    /**
     * 获取String类型值。
     *
     * @param key defaultValue = ""
     * @return
     */
    public static String getString(@NonNull String key) {
        // Passes "" as the fallback rather than null.
        return getString(key, "");
    }

    /**
     * 获取String类型值。
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getString(@NonNull String key, String defaultValue) {
        return MmkvUtils.getString(key, defaultValue);
    }

    /**
     * 存放String类型值。
     *
     * @param key
     * @param value
     */
    public static void putString(@NonNull String key, String value) {
        MmkvUtils.putString(key, value);
    }

    /**
     * 获取StringSet类型值。
     *
     * @param key defaultValue = null
     * @return
     */
    public static Set<String> getStringSet(@NonNull String key) {
        // Passes null as the fallback, so callers must null-check the result.
        return getStringSet(key, null);
    }

    /**
     * 获取StringSet类型值。
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return MmkvUtils.getStringSet(key, defaultValue);
    }

    /**
     * 存放StringSet类型值。
     *
     * @param key
     * @param set
     */
    public static void putStringSet(@NonNull String key, Set<String> set) {
        MmkvUtils.putStringSet(key, set);
    }

    /**
     * 删除某个key的值。
     *
     * @param key
     */
    public static void remove(@NonNull String key) {
        MmkvUtils.remove(key);
    }

    /**
     * 应用安装时间。
     *
     * @param context
     * @return
     */
    public static long getInstalledTime(Context context) {
        // Comes from PackageUtils, not from MMKV, despite living in this class.
        return PackageUtils.getInstalledTime(context);
    }

}

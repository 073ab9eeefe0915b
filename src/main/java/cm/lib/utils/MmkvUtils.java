/*
 * Stores typed values in MMKV's default instance through static getters and setters. Every call
 * goes through kv(), which initializes MMKV with the application context the first time the root
 * directory is unset. Callers need no setup step, but AppHolder must already hold the context. put
 * picks the typed setter from the runtime type of an Object. Getters that take no default fall
 * back to "", 0, false, 0.0, or null for a Parcelable.
 */
package cm.lib.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import cm.lib.AppHolder;

/**
 * The app's key-value storage, in MMKV's default store (set up on first use with the application).
 */
public class MmkvUtils {
    /**
     * Synchronized so that two threads cannot both see an unset root directory and both
     * initialize.
     */
    private static synchronized MMKV kv() {
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(AppHolder.getContext());
        }
        return MMKV.defaultMMKV();
    }

    public static MMKV getCustomMMkv(String name) {
        // Called only so that MMKV is initialized before the named store is opened.
        kv();
        return MMKV.mmkvWithID(name);
    }

    /** Stores a String, Integer, Long, Boolean, Float, Double, byte[], Parcelable or Set of Strings. */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            remove(key);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            putDouble(key, (Double) value);
        } else if (value instanceof byte[]) {
            putBytes(key, (byte[]) value);
        } else if (value instanceof Parcelable) {
            putParcelable(key, (Parcelable) value);
        } else if (value instanceof Set) {
            putStringSet(key, (Set<String>) value);
        } else {
            // Any other type, such as a Character, is stored as its toString text, so it can be
            // read back only through getString.
            putString(key, value.toString());
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return kv().getString(key, def);
    }

    public static void putString(String key, String value) {
        kv().putString(key, value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return kv().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        kv().putInt(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return kv().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        kv().putBoolean(key, value);
    }

    public static long getLong(String key, long def) {
        return kv().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        kv().putLong(key, value);
    }

    public static float getFloat(String key, float def) {
        return kv().getFloat(key, def);
    }

    public static void putFloat(String key, float value) {
        kv().putFloat(key, value);
    }

    public static double getDouble(String key) {
        return getDouble(key, 0);
    }

    /**
     * Doubles use MMKV's encode and decode calls rather than the SharedPreferences-style methods.
     */
    public static double getDouble(String key, double def) {
        return kv().decodeDouble(key, def);
    }

    public static void putDouble(String key, double value) {
        kv().encode(key, value);
    }

    public static byte[] getBytes(String key) {
        return kv().decodeBytes(key);
    }

    public static void putBytes(String key, byte[] value) {
        kv().encode(key, value);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> cls) {
        return getParcelable(key, cls, null);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> cls, T def) {
        return kv().decodeParcelable(key, cls, def);
    }

    public static void putParcelable(String key, Parcelable value) {
        kv().encode(key, value);
    }

    public static Set<String> getStringSet(String key, Set<String> def) {
        return kv().getStringSet(key, def);
    }

    public static void putStringSet(String key, Set<String> value) {
        kv().putStringSet(key, value);
    }

    public static void remove(String key) {
        kv().removeValueForKey(key);
    }
}

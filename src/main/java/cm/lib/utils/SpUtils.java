/*
 * Reads and writes booleans, ints and longs in one private SharedPreferences file. The file is
 * opened through AppHolder's application context on every call, so AppHolder must be set up before
 * first use.
 */
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.AppHolder;

/**
 * The library's own SharedPreferences file.
 */
public class SpUtils {
    private static SharedPreferences prefs() {
        return AppHolder.getContext().getSharedPreferences("cm_lib_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the next get sees the new value at once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}

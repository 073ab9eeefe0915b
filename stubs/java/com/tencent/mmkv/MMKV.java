/*
 * Stand-in for com.tencent.mmkv.MMKV (the MMKV key-value store; its served build is native only).
 * Each store is a SharedPreferences file, so values really persist. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each store in a SharedPreferences file named after its id, unlike MMKV, which keeps its
 * own memory-mapped files under the root directory. This class also does not implement
 * SharedPreferences and its Editor as MMKV does.
 */
public class MMKV {
    private static Context context;
    private static final Map<String, MMKV> stores = new HashMap<>();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        stores.clear(); // a new app (a new test) reads its own storage, not the last one's
        return getRootDir();
    }

    public static String getRootDir() {
        return context == null ? null : context.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = stores.get(id);
        if (kv == null) {
            kv = new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
            stores.put(id, kv);
        }
        return kv;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
        return this;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
        return this;
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public MMKV putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
        return this;
    }

    public float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public MMKV putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).commit();
        return this;
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return prefs.getStringSet(key, def);
    }

    public MMKV putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).commit();
        return this;
    }

    /**
     * Stores the double as its raw long bits in a long entry, where MMKV stores a double value as
     * it is.
     */
    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public double decodeDouble(String key, double def) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0)) : def;
    }

    /**
     * Stores the bytes as a Base64 string, so getString on the same key gives that text rather
     * than the bytes MMKV would hold.
     */
    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public byte[] decodeBytes(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (byte[]) null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> cls, T def) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return def;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) cls.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return def;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }
}

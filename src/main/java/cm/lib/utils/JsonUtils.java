/*
 * Wraps org.json reads and writes so that null objects, missing keys and JSON errors fall back to
 * defaults or do nothing. Typed values are built in this order: getList or getObject, then
 * parseArray and element for each item, then create. create picks a class from the explicit impl
 * or from the registered modules, and fills it with Deserialization. putList goes the other way,
 * through Serialization.
 */
package cm.lib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.CoreModule;

/**
 * JSON helpers that never throw. Lists and objects of Configurable types are built from their
 * implementation class, or, when none is given, from the class a registered factory holds for
 * the interface; each element is a new instance filled by Deserialization.
 */
public class JsonUtils {
    private static final List<CoreModule> modules = new CopyOnWriteArrayList<>();

    public static void register(CoreModule module) {
        // Duplicates by equals are ignored, so a module registered twice is asked only once. The
        // copy-on-write list lets create iterate while another thread registers.
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public static void install(CoreModule module) {
        register(module);
    }

    /** A null value removes the key. */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignore) {
        }
    }

    public static String getValue(JSONObject json, String key, String def) {
        // The isNull check makes a JSON null always yield def rather than any text optString might
        // produce.
        return json != null && json.has(key) && !json.isNull(key) ? json.optString(key, def) : def;
    }

    public static int getValue(JSONObject json, String key, int def) {
        return json != null ? json.optInt(key, def) : def;
    }

    public static long getValue(JSONObject json, String key, long def) {
        return json != null ? json.optLong(key, def) : def;
    }

    public static double getValue(JSONObject json, String key, double def) {
        return json != null ? json.optDouble(key, def) : def;
    }

    public static float getValue(JSONObject json, String key, float def) {
        // The value is read as a double and then narrowed, so values beyond float range become
        // infinity.
        return json != null ? (float) json.optDouble(key, def) : def;
    }

    public static boolean getValue(JSONObject json, String key, boolean def) {
        return json != null ? json.optBoolean(key, def) : def;
    }

    /** Fills list from the array under key; nothing happens when the key is missing. */
    public static <T> void getList(JSONObject json, String key, List<T> list, Class<?> type, Class<?> iface, Class<?> impl) {
        if (json != null && list != null) {
            parseArray(json.optJSONArray(key), list, type, iface, impl);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void parseArray(JSONArray array, List<T> list, Class<?> type, Class<?> iface, Class<?> impl) {
        if (array == null || list == null) {
            return;
        }
        // Elements that element rejects are skipped, so the list can end up shorter than the
        // array: [1, null, "x"] with type Integer adds only 1.
        for (int i = 0; i < array.length(); i++) {
            Object value = element(array.opt(i), type, iface, impl);
            if (value != null) {
                list.add((T) value);
            }
        }
    }

    public static void putList(JSONArray array, List<?> list) {
        if (array == null || list == null) {
            return;
        }
        for (Object value : list) {
            // Configurable values are written as their Serialization() result; anything else goes
            // in unchanged.
            array.put(value instanceof Configurable ? ((Configurable) value).Serialization() : value);
        }
    }

    public static Object getObject(JSONObject json, String key, Class<?> iface, Class<?> impl) {
        // A missing key, or a value that is not an object, yields null.
        return json == null ? null : create(json.optJSONObject(key), iface, impl);
    }

    private static Object element(Object raw, Class<?> type, Class<?> iface, Class<?> impl) {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        // A String type accepts any element by its text, so the number 5 becomes "5".
        if (type == String.class) {
            return String.valueOf(raw);
        }
        if (raw instanceof Number) {
            Number number = (Number) raw;
            // Numbers convert through Number's methods, so 2.7 read as Integer becomes 2.
            if (type == Integer.class) return number.intValue();
            if (type == Long.class) return number.longValue();
            if (type == Double.class) return number.doubleValue();
            if (type == Float.class) return number.floatValue();
        }
        if (raw instanceof JSONObject) {
            // Nested objects are built through create, and iface falls back to type when no
            // interface is given.
            return create((JSONObject) raw, iface != null ? iface : type, impl);
        }
        // Anything else passes only when it is already of the requested type; a null type drops
        // it.
        return type != null && type.isInstance(raw) ? raw : null;
    }

    private static Object create(JSONObject json, Class<?> iface, Class<?> impl) {
        if (json == null) {
            return null;
        }
        Class<?> cls = impl;
        // An explicit impl wins. Otherwise the first module, in registration order, that returns a
        // class for iface decides.
        for (int i = 0; cls == null && i < modules.size(); i++) {
            cls = modules.get(i).getImplementation(iface);
        }
        // When no class is found, the object is dropped as null.
        if (cls == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            // setAccessible lets a private no-argument constructor be used. A class without one
            // fails here, and the failure is logged and the object dropped.
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            if (object instanceof Configurable) {
                ((Configurable) object).Deserialization(json);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            LogUtils.e("JsonUtils", "cannot create " + cls.getName() + ": " + e);
            return null;
        }
    }
}

/*
 * Sends debug lines and events to logcat and posts events and crashes, as JSON records, to server
 * URLs held in static fields. init sets those fields; before it runs, local logging is on, upload
 * is off and both URLs are null, so events reach only logcat. The log, logEvent, event and
 * trackEvent overloads all lead to log(key1, key2, data). That method adds the current time, logs
 * the record through d and passes it to send. crash builds its own record, logs it through e and
 * posts it with a different request overload.
 */
package cm.lib.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cm.lib.AppHolder;
import cm.lib.core.api.HttpClient;

/**
 * Debug lines go to logcat when local logging is on. Events (key1, key2, data) go to logcat the
 * same way and, once init has given a log URL with upload on, are posted to it in the background.
 */
public class LogUtils {
    /**
     * Tag for log(String) and for every event and crash record.
     */
    private static final String TAG = "cmlib";
    private static boolean upload;
    /**
     * Starts true, so d writes to logcat even before init runs.
     */
    private static boolean localLog = true;
    private static String logUrl;
    private static String crashUrl;

    /**
     * Each call replaces all four settings; the context and the last argument are not stored.
     */
    public static void init(Context context, boolean uploadEnabled, boolean localLogEnabled, String logUrl, String crashUrl, Object unused) {
        upload = uploadEnabled;
        localLog = localLogEnabled;
        LogUtils.logUrl = logUrl;
        LogUtils.crashUrl = crashUrl;
    }

    public static void setLocalLogEnabled(boolean enabled) {
        localLog = enabled;
    }

    /**
     * String.valueOf(Object) turns a null msg into the text "null" before it reaches Log.d.
     */
    public static void d(String tag, String msg) {
        if (localLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * Unlike d, this ignores the local logging flag and always writes.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String key1, String key2) {
        log(key1, key2, null);
    }

    public static void log(String key1, String key2, JSONObject data) {
        JSONObject event = new JSONObject();
        JsonUtils.put(event, "key1", key1);
        JsonUtils.put(event, "key2", key2);
        JsonUtils.put(event, "data", data);
        // Milliseconds since the epoch at the moment of the call.
        JsonUtils.put(event, "time", System.currentTimeMillis());
        d(TAG, event.toString());
        // Only the upload flag is checked here; send then drops the record if the URL or the
        // application context is missing.
        if (upload) {
            send(logUrl, event);
        }
    }

    public static void logEvent(String key1) {
        log(key1, null, null);
    }

    public static void logEvent(String key1, String key2) {
        log(key1, key2, null);
    }

    public static void logEvent(String key1, JSONObject data) {
        log(key1, null, data);
    }

    public static void logEvent(String key1, String key2, JSONObject data) {
        log(key1, key2, data);
    }

    public static void event(String key1, String key2, JSONObject data) {
        log(key1, key2, data);
    }

    /** data is a JSONObject or a single value, sent under "value". */
    public static void trackEvent(String key1, String key2, Object data) {
        // A null data takes the JSONObject branch, so no "value" wrapper is built. For example,
        // trackEvent("a", "b", 5) sends data {"value":5}.
        if (data instanceof JSONObject || data == null) {
            log(key1, key2, (JSONObject) data);
        } else {
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "value", data);
            log(key1, key2, json);
        }
    }

    /** Posts a crash's stack trace to the crash URL; waits for the answer. */
    public static void crash(Throwable throwable) {
        JSONObject event = new JSONObject();
        JsonUtils.put(event, "crash", Log.getStackTraceString(throwable));
        JsonUtils.put(event, "time", System.currentTimeMillis());
        e(TAG, event.toString());
        // Both the crash URL and the application context must be set, or the crash is only logged.
        if (crashUrl != null && AppHolder.getContext() != null) {
            AppHolder.getInstance().createInstance(HttpClient.class).request(crashUrl, form(event), null);
        }
    }

    private static void send(String url, JSONObject event) {
        if (url == null || AppHolder.getContext() == null) {
            return;
        }
        AppHolder.getInstance().createInstance(HttpClient.class).request(url, form(event), null, null, null);
    }

    /**
     * The whole record goes as one form field, "data", which holds its JSON text.
     */
    private static Map<String, String> form(JSONObject event) {
        Map<String, String> params = new HashMap<>();
        params.put("data", event.toString());
        return params;
    }
}

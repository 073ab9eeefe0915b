/*
 * Keeps the install's identity in static fields: init records the extra key and makes sure a
 * device id exists, and setReferrer records the referrer. Every id getter funnels into
 * getDeviceId, so the device, user and shumengId values are the same string. basicInfo gathers
 * package, version and build fields plus the referrer into one JSON object for reports.
 */
package cm.lib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Who this install is: a device id made once and kept in storage ("device_id"), the package,
 * and the referrer and extra key that AppConfig.init hands in.
 */
public class AppInfo {
    private static String extraKey = "";
    private static String referrer = "";

    public static void init(Context context, String extraKey) {
        AppInfo.extraKey = extraKey == null ? "" : extraKey;
        // Called for its side effect: it creates and stores the id now, so later readers find it
        // already present.
        getDeviceId(context);
    }

    public static void setReferrer(String referrer) {
        AppInfo.referrer = referrer == null ? "" : referrer;
    }

    /**
     * synchronized so two first calls cannot each create and store a different id. The context is
     * not read, which lets shumengId pass null. A new id is a random UUID without dashes, 32 hex
     * characters.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = MmkvUtils.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            MmkvUtils.putString("device_id", id);
        }
        return id;
    }

    public static String deviceId(Context context) {
        return getDeviceId(context);
    }

    /** The device id stands for the user until the server names one. */
    public static String getUserId(Context context) {
        return getDeviceId(context);
    }

    public static String shumengId() {
        return getDeviceId(null);
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /** Empty without the phone-state permission or a phone. */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getImei(Context context) {
        try {
            // Returns before touching TelephonyManager when the permission is missing. Any
            // RuntimeException, such as a SecurityException from the system, also yields an empty
            // string.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String abTest() {
        return referrer;
    }

    public static String extend() {
        return extraKey;
    }

    public static JSONObject basicInfo(Context context) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "pkg", context.getPackageName());
        JsonUtils.put(json, "version_name", TextUtils2.getVersionName(context));
        JsonUtils.put(json, "version_code", TextUtils2.getVersionCode(context));
        JsonUtils.put(json, "os_version", Build.VERSION.RELEASE);
        JsonUtils.put(json, "sdk_int", Build.VERSION.SDK_INT);
        JsonUtils.put(json, "brand", Build.BRAND);
        JsonUtils.put(json, "model", Build.MODEL);
        // Takes the referrer current at call time, which is empty before setReferrer runs.
        JsonUtils.put(json, "referrer", referrer);
        return json;
    }
}

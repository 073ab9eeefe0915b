// Stand-in for the Baidu ad SDK's MobadsPermissionSettings, written from the app's calls.
package com.baidu.mobads.sdk.api;

/**
 * The setters only store flags here, while the real SDK uses them to limit what it reads from the
 * device.
 */
public class MobadsPermissionSettings {
    static boolean readDeviceId;
    static boolean location;
    static boolean storage;
    static boolean appList;

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }
}

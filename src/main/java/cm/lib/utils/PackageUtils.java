package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * How this start relates to the install: 1 first start after install, 2 first start after an
 * update, 0 otherwise. init works it out from the version code kept from the last start.
 */
public class PackageUtils {
    private static int status;

    public static void init(Context context) {
        int current = TextUtils2.getVersionCode(context);
        int last = SpUtils.getInt("last_version_code", -1);
        status = last == -1 ? 1 : last != current ? 2 : 0;
        SpUtils.putInt("last_version_code", current);
    }

    public static int getStatus() {
        return status;
    }

    public static long getInstalledTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

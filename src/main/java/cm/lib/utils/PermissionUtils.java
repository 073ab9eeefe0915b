/*
 * Uses Context.checkSelfPermission to report whether the app holds one runtime permission, true
 * only when it is granted.
 */
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

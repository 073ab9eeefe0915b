/*
 * Gets the app's label, version code, version name and icon through the PackageManager for the
 * context's own package. A failed package lookup gives 0 for the code and empty text for the name.
 */
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * The app's name, version and icon from the package manager.
 */
public class TextUtils2 {
    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence; String.valueOf turns it into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int versionCode(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Resource id of the manifest icon, or 0 when none is set, which getIconDrawable maps to the
     * default icon.
     */
    public static int getIconSource(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** The drawable of the given resource, or the default app icon when it is 0. */
    public static Drawable getIconDrawable(Context context, int res) {
        return res != 0 ? context.getResources().getDrawable(res, context.getTheme()) : context.getPackageManager().getDefaultActivityIcon();
    }

    /**
     * NameNotFoundException is a checked exception, so it is caught and turned into null, which
     * the callers map to 0 or "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * Converts dp to pixels by display density, rounded to the nearest pixel; the int overload and the
 * aliases all route to the float version.
 */
package cm.logic.utils;

import android.content.Context;

/**
 * dp to px on the device's density.
 */
public class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        // For example, 10dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}

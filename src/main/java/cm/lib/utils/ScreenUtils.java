/*
 * Reads the screen width and height in pixels from the resources' display metrics. It converts
 * between dp and px by the density factor, rounding to the nearest int.
 */
package cm.lib.utils;

import android.content.Context;

/**
 * Screen size in px and dp/px conversions.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        // For example, 300 px at density 2.0 gives 150 dp, and 3 px gives 1.5, which rounds to 2.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return pxToDp(context, (float) px);
    }

    public static int dp2px(Context context, float dp) {
        // For example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    /** A size given in dp, in px. */
    public static int resolveValue(Context context, int dp) {
        return dp2px(context, dp);
    }
}

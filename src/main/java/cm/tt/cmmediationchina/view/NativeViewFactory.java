package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Names the native view for a platform and ad type; callers may override the name through the
 * extras of a show.
 */
public class NativeViewFactory {

    /** For example ("baidu", "custom_native") gives "baidu_custom_layout_key_custom_native". */
    public static String resolveViewName(String platform, String type) {
        return platform + "_custom_layout_key_" + type;
    }

    /** The name stored in the extras under the default name, else the default name. */
    public static String resolveViewNameFromBundle(Bundle extras, String defaultName) {
        if (extras != null && !TextUtils.isEmpty(extras.getString(defaultName))) {
            return extras.getString(defaultName);
        }
        return defaultName;
    }

    /**
     * The platform's own native view, chosen by the name's platform prefix; null for a platform
     * without one (callers then use DefaultNativeView).
     */
    public static BaseNativeAdView createView(Context context, String name) {
        if (name.startsWith("gdt")) {
            return new GdtNativeAdView(context);
        } else if (name.startsWith("mintegral")) {
            return new MintegralNativeAdView(context);
        } else if (name.startsWith("tt_comb") || name.startsWith("gm_")) {
            return new TtNativeAdView(context);
        }
        return null;
    }
}

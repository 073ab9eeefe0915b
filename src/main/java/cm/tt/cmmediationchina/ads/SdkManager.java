package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.text.TextUtils;

import cm.lib.utils.TextUtils2;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;
import cm.tt.cmmediationchina.core.impl.AppIdConfig;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Pangle ("tt"): started with the "tt" app id of the ad config.
 */
public class SdkManager {
    private static boolean initialized = false;

    /**
     * Without a "tt" app id the SDK is not started and the callback hears fail.
     */
    public static void init(Context context, TTAdSdk.InitCallback callback) {
        String appId = getConfig().getAppId("tt");
        if (TextUtils.isEmpty(appId)) {
            callback.fail(-1, "no tt app id");
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName(TextUtils2.getAppName(context))
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initialized = true;
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** The code id that the "tt" entry of "ids" gives for an ad type, "" when it gives none. */
    public static String getPlacementId(String type) {
        StringConfigProvider config = getConfig();
        String id = config instanceof AppIdConfig ? ((AppIdConfig) config).getPlatformValue("tt", type) : null;
        return id == null ? "" : id;
    }

    private static StringConfigProvider getConfig() {
        return MediationFactory.getInstance().createInstance(StringConfigProvider.class);
    }
}

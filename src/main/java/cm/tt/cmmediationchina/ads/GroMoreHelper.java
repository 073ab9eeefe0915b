/*
 * Starts the GroMore mediation SDK with a config built from the "tt_comb" app id and tracks
 * readiness in a static flag. initGroMore registers a config callback before initializing. The
 * flag becomes true either right after initialize, when the config has already loaded, or later
 * when the callback runs onConfigLoaded. getCustomLayoutKey turns a layout id into a key string.
 */
package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.text.TextUtils;

import cm.lib.utils.AppInfo;
import cm.lib.utils.LogUtils;
import cm.lib.utils.TextUtils2;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

public class GroMoreHelper {

    private static boolean initialized;

    /**
     * Returns early when the app id is empty or the flag is already set. Exceptions are swallowed
     * silently, so a failed init just leaves isInitialized false, and a later call tries again.
     */
    public static void initGroMore(Context context) {
        try {
            String appId = getAppId();
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            if (!initialized) {
                GMMediationAdSdk.registerConfigCallback(() -> onConfigLoaded());
                GMMediationAdSdk.initialize(context, buildConfig(context, appId));
                if (GMMediationAdSdk.configLoadSuccess()) {
                    initialized = true;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static void onConfigLoaded() {
        LogUtils.d("jdoe", "grow more config loaded");
        initialized = true;
    }

    /**
     * Builds a config with debug and ADN test turned off and the device id as the publisher id.
     * Its privacy config reports an empty MAC address and allows phone-state use.
     */
    public static GMAdConfig buildConfig(Context context, String appId) {
        return new GMAdConfig.Builder().setAppId(appId).setAppName(TextUtils2.getAppName(context)).setDebug(false).setPublisherDid(AppInfo.getDeviceId(context))
                .setOpenAdnTest(false)
                .setPangleOption(new GMPangleOption.Builder().setIsPaid(false) // app是否是付费应用
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 5) // 允许直接下载的网络状态集合
                        .setIsUseTextureView(true) // 使用TextureView控件播放视频
                        .setNeedClearTaskReset().setKeywords("") // 关键词
                        .build()).setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                })
                .build();
    }

    public static String getAppId() {
        return MediationFactory.getInstance().createInstance(StringConfigProvider.class).getAppId("tt_comb");
    }

    /**
     * Appends the id only for 2, 3, 4, 5 and 16. For example, 3 gives "gm_custom_layout_key_3",
     * while any other id, such as 7, gives the bare prefix "gm_custom_layout_key_".
     */
    public static String getCustomLayoutKey(int layoutId) {
        String key = "gm_custom_layout_key_";
        switch (layoutId) {
            case 2:
                key += 2;
                break;
            case 3:
                key += 3;
                break;
            case 4:
                key += 4;
                break;
            case 5:
                key += 5;
                break;
            case 16:
                key += 16;
                break;
        }
        return key;
    }
}

/*
 * Starts the Baidu ads SDK when an app id is configured, and reads Baidu ids from the
 * StringConfigProvider registered in MediationFactory. initBaidu first turns on the SDK's settings
 * for device ID, location, storage and app-list access. It then builds and starts the config only
 * when getBaiduAdId returns a non-empty id. initialized becomes true even when no id was found and
 * the init call was skipped. It stays false if any step throws an Exception.
 */
package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.text.TextUtils;

import cm.lib.utils.TextUtils2;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

public class BaiduAds {
    /**
     * A plain static flag with no volatile or lock.
     */
    private static boolean initialized = false;

    /**
     * For example, type "banner" gives "baidu_custom_layout_key_banner".
     */
    public static String buildLayoutKey(String type) {
        return "baidu_custom_layout_key_" + type;
    }

    public static void initBaidu(Context context) {
        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(true); // 允许读取设备标识码
            MobadsPermissionSettings.setPermissionLocation(true); // 允许获取地理位置
            MobadsPermissionSettings.setPermissionStorage(true); // 允许读取写入存储
            MobadsPermissionSettings.setPermissionAppList(true); // 允许读取应用安装列表

            String baiduAdId = getBaiduAdId();
            if (!TextUtils.isEmpty(baiduAdId)) {
                new BDAdConfig.Builder()
                        .setAppName(TextUtils2.getAppName(context))
                        .setAppsid(baiduAdId)
                        .build(context)
                        .init();
                AppActivity.canLpShowWhenLocked(true);
            }
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getBaiduAdId() {
        return MediationFactory.getInstance().createInstance(StringConfigProvider.class).getAppId("baidu_ad");
    }

    public static String getBaiduSlotId(Context context) {
        // Reads the key "baidu", which is separate from the "baidu_ad" key used for the app id.
        return MediationFactory.getInstance().createInstance(StringConfigProvider.class).getAppId("baidu");
    }
}

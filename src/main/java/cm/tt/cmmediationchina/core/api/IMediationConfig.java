/*
 * Describes one ad key's mediation setup. It holds a grid of ad points, whose row count comes from
 * getYSize and whose length per row comes from getXSize(y), along with preferred coordinates. It
 * also gives the ad item held at each point, separate scene filters for requests and shows, and
 * impression recording. The string constants are the allowed values for ad type, platform and
 * banner size, plus two key names. As a Serializable it can be placed in a Bundle or Intent extra.
 */
package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.CoreService;

import java.io.Serializable;

public interface IMediationConfig extends Configurable, CoreService, Serializable {

    /**
     * The point count is asked per row, so rows may differ in length.
     */
    int getXSize(int y);

    int getYSize();

    int getPreferredX(int y);

    int getPreferredY();
    /**
     * 检查是否可显示广告
     */
    boolean canShowAd();


    /**
     * 是否支持 Scene点
     */
    boolean isSupportRequestScene(String scene);
    /**
     * Request scenes and show scenes are checked separately, so a scene can be allowed to request
     * an ad but not to show it.
     */
    boolean isSupportShowScene(String scene);

    /**
     * 获取广告Item
     * @param point 广告点
     */
    AdInfo getAdItem(IAdPoint point);

    /**
     * 是否存在广告Item
     *
     * @param point 广告点
     */
    boolean isAdPointExist(IAdPoint point);

    /**
     * CMSplashAdActivity, GdtInterstitialActivity and InterstitialTransparentAdActivity match this
     * against their CachedAd's key to tell whether an onAdClosed event belongs to their ad.
     */
    String getAdKey();

    /**
     * 记录广告展现
     */
    void recordImpression();


    /** 视频广告静音*/
    String VIDEO_AD_MUTE = "video_ad_mute";

    /** ad_type enum */
    String VALUE_STRING_TYPE_SPLASH = "splash";
    String VALUE_STRING_TYPE_BANNER = "banner";
    String VALUE_STRING_TYPE_NATIVE = "native";
    String VALUE_STRING_TYPE_NATIVE_BANNER = "native_banner";
    String VALUE_STRING_TYPE_INTERSTITIAL = "interstitial";
    String VALUE_STRING_TYPE_INTERSTITIAL_HALF = "h_interstitial";
    String VALUE_STRING_TYPE_INTERSTITIAL_FULL = "interstitial_full";
    String VALUE_STRING_TYPE_REWARDED_VIDEO = "rewarded_video";
    String VALUE_STRING_TYPE_FULLSCREEN_VIDEO = "fullscreen_video";
    String VALUE_STRING_TYPE_FOXWALL = "fox_wall";
    String VALUE_STRING_TYPE_FOXWALL2 = "fox_wall2";
    String VALUE_STRING_TYPE_DRAW_AD = "draw_ad";
    String VALUE_STRING_TYPE_CUSTOM_NATIVE = "custom_native";
    String VALUE_STRING_TYPE_CUSTOM_SPLASH = "custom_splash";
    String VALUE_STRING_TYPE_NATIVEVERTICAL_VIDEO = "nativevertical_video";
    String VALUE_STRING_TYPE_UNKNOWN = "unknown";

    /** ad_platform enum */
    String VALUE_STRING_PLATFORM_TT = "tt";
    String VALUE_STRING_PLATFORM_BAIDU = "baidu";
    String VALUE_STRING_PLATFORM_BAIDU_AD = "baidu_ad";
    String VALUE_STRING_PLATFORM_GDT = "gdt";
    String VALUE_STRING_PLATFORM_KS = "ks";
    String VALUE_STRING_PLATFORM_MINTEGRAL = "mintegral";
    /**
     * This constant's value differs from its name, so config data must carry "tt_comb" to select
     * it.
     */
    String VALUE_STRING_PLATFORM_GROMORE = "tt_comb";
    String VALUE_STRING_PLATFORM_UNKNOWN = "unknown";

    /** banner size enum */
    String VALUE_STRING_BANNER_SIZE_MIDDLE = "middle";
    String VALUE_STRING_BANNER_SIZE_LARGE = "large";
    String VALUE_STRING_BANNER_SIZE_SMALL = "small";
    /**
     * Like VIDEO_AD_MUTE, this is a key name, not one of the enum values above it.
     */
    String REFRESH_INTERVAL = "refreshInterval";
}

package cm.tt.cmmediationchina.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.lib.core.api.Disposable;
import cm.tt.cmmediationchina.core.adapter.AdAdapter;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;

/**
 * Request and show entry points for one ad network. The boolean result reports whether the call
 * was accepted. CMSplashAdActivity closes itself when showSplashAd returns false.
 */
public interface AdPlatformManager extends Disposable {

    boolean isInitialized();

    boolean requestInterstitialAd(String adKey, AdCallback callback);

    boolean requestInterstitialAdWithOption(String adKey, AdCallback callback, boolean areaIgnored);

    boolean requestExpressAd(String adKey, int posId, String pId,
              int pWidth, int pHeight, AdCallback callback);

    boolean requestFoxWallAd(String adKey, int posId, boolean pm,
              AdCallback callback);

    boolean requestAdById(String adKey, int pId,
              AdCallback callback);

    boolean requestNativeAd(String adKey, int posId, int count,
              AdCallback callback);

    boolean isAdValid(CachedAd cachedAd);

    boolean showInterstitialAd(CachedAd cachedAd, Activity activity);

    boolean showInterstitialAdWithOption(CachedAd cachedAd, Activity activity, boolean splashFlag);

    boolean showNativeAd(CachedAd cachedAd,
              ViewGroup container);

    /**
     * extras carries per-call options. BaiduInterstitialActivity passes a layout resource under
     * the key built by BaiduAds.buildLayoutKey.
     */
    boolean showNativeAdWithExtras(CachedAd cachedAd,
              ViewGroup container, Bundle extras);

    boolean handleMessage(Object message);

    String getPlatformName();

    boolean requestRewardedVideoAd(String adKey, AdCallback callback);

    boolean requestRewardedVideoAdWithOption(String adKey, AdCallback callback, boolean b);

    boolean requestBannerAd(String adKey, int posId, int count, AdCallback callback);

    boolean showRewardedVideoAd(CachedAd cachedAd, Activity activity);

    boolean showRewardedVideoAdWithOption(CachedAd cachedAd, Activity activity, boolean splashFlag);

    boolean showBannerAd(CachedAd cachedAd, ViewGroup container);

    boolean requestFullscreenVideoAd(String adKey, AdCallback callback);

    boolean requestDrawAd(String adKey,
              int posId, int whichOne, AdCallback callback);

    boolean showFullscreenVideoAd(CachedAd cachedAd, Activity activity);

    boolean showSplashAd(CachedAd cachedAd,
              ViewGroup container);

    boolean showSplashAdWithExtras(CachedAd cachedAd,
              ViewGroup container, Bundle extras);

    boolean requestSplashAd(String adKey, AdCallback callback);

    boolean requestNativeBannerAd(String adKey,
              int posId, int whichOne, AdCallback callback);

    /**
     * Defaults to false, so networks that don't override it report half-screen interstitials as
     * not shown.
     */
    default boolean showHalfInterstitialAd(CachedAd cachedAd, Activity activity) {
        return false;
    }

    boolean showNativeBannerAd(CachedAd cachedAd,
              ViewGroup container);

    boolean requestHalfInterstitialAd(String adKey, AdCallback callback);

    /**
     * Defaults to false, so networks without native vertical video decline the request.
     */
    default boolean requestNativeVerticalVideoAd(String adKey,
                      int posId, int whichOne, AdCallback callback) {
        return false;
    }

    boolean showDrawAd(CachedAd cachedAd,
              ViewGroup container);

    boolean showFoxWallAd(CachedAd cachedAd,
              ViewGroup container);

    boolean showFoxWall2Ad(CachedAd cachedAd,
              ViewGroup container);

    boolean showNativeVerticalVideoAd(CachedAd cachedAd,
              ViewGroup container);

    boolean showCustomSplashAd(CachedAd cachedAd,
              ViewGroup container);

    /**
     * Defaults to null; callers must handle networks that provide no native adapter.
     */
    default AdAdapter createNativeAd(Context context, Bundle bundle, AdRequestParams params) {
        return null;
    }
}

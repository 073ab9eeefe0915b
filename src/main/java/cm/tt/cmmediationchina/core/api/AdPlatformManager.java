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

    String getPlatformName();

    // Loads, one per ad type the manager requests; a network that lacks a type declines it.
    default boolean loadAdForScene(String adKey, AdCallback callback) { return false; }

    default boolean loadAdWithParams(String adKey, int interval, String bannerSize, int width, int height, AdCallback callback) { return false; }

    default boolean preloadAd(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean loadAd(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean retryLoad(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean isAdAvailable2(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean loadAdForSceneWithFlag(String adKey, AdCallback callback, boolean flag) { return false; }

    default boolean preloadAdForSceneWithFlag(String adKey, AdCallback callback, boolean flag) { return false; }

    default boolean isAdAvailableForScene(String adKey, AdCallback callback) { return false; }

    default boolean cancelLoadForScene(String adKey, AdCallback callback) { return false; }

    default boolean preloadAdForScene(String adKey, AdCallback callback) { return false; }

    default boolean retryLoadForScene(String adKey, AdCallback callback) { return false; }

    default boolean loadAdForSlot(String adKey, int interval, AdCallback callback) { return false; }

    default boolean loadAdWithFlag(String adKey, int interval, boolean isExpress, AdCallback callback) { return false; }

    default boolean cancelLoad(String adKey, int width, int height, AdCallback callback) { return false; }

    // Shows in a container. CMSplashAdActivity closes itself when bindAdView returns false.
    default boolean bindAdView(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showAdInContainer(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean removeAdView(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean removeAdFromContainer(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean onAdExpose(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean onAdComplete(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean onAdSkip2(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean onAdClick2(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean onAdRender(CachedAd cachedAd, ViewGroup container) { return false; }

    /**
     * extras carries per-call options. BaiduInterstitialActivity passes a layout resource under
     * the key built by BaiduAds.buildLayoutKey.
     */
    default boolean bindAdViewWithExtras(CachedAd cachedAd, ViewGroup container, Bundle extras) { return false; }

    default boolean showAdInContainerWithExtras(CachedAd cachedAd, ViewGroup container, Bundle extras) { return false; }

    // Shows in an activity.
    default boolean showAdInActivity(CachedAd cachedAd, Activity activity) { return false; }

    /**
     * Defaults to false, so networks that don't override it report half-screen interstitials as
     * not shown.
     */
    default boolean onAdClosedInActivity(CachedAd cachedAd, Activity activity) { return false; }

    default boolean hideAd(CachedAd cachedAd, Activity activity) { return false; }

    default boolean notifyAdShown(CachedAd cachedAd, Activity activity) { return false; }

    default boolean hideAdWithFlag(CachedAd cachedAd, Activity activity, boolean flag) { return false; }

    default boolean showAdInActivityWithFlag(CachedAd cachedAd, Activity activity, boolean flag) { return false; }

    /** Whether a loaded ad object can still be shown. */
    default boolean showAd(Object ad) { return true; }

    /** Releases a cached ad. */
    default boolean showAd(CachedAd cachedAd) { return false; }

    default boolean showAd() { return false; }

    /**
     * Defaults to null; callers must handle networks that provide no native adapter.
     */
    default AdAdapter createAdapter(Context context, Bundle bundle, AdRequestParams params) {
        return null;
    }
}

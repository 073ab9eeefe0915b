/*
 * Defines one ad network's load and show contract. Each ad type has its own load method, which
 * takes the ad key, an optional size and a callback. Each show method takes a CachedAd and puts it
 * either into a ViewGroup container or into a host Activity. Every method here has a default that
 * declines, so a network overrides only the types it serves. The host activities get an instance
 * from MediationFactory or from the mediation manager and call the matching show method.
 * isInitialized and getPlatformName describe the network itself.
 */
package cm.tt.cmmediationchina.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.lib.core.api.Disposable;
import cm.tt.cmmediationchina.core.adapter.AdAdapter;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.CachedAd;

public interface AdPlatformManager extends Disposable {

    /**
     * Nothing in these defaults checks this flag before a load or a show, so any ordering against
     * initialization is left to the caller or the override.
     */
    boolean isInitialized();

    String getPlatformName();

    // Loads, one per ad type the manager requests; a network that lacks a type declines it.
    default boolean loadSplash(String adKey, AdCallback callback) { return false; }

    /**
     * The returned boolean is whether this network took up the load; the default false is what a
     * caller sees for a type this network does not serve.
     */
    default boolean loadBanner(String adKey, int interval, String bannerSize, int width, int height, AdCallback callback) { return false; }

    default boolean loadNative(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean loadInterstitial(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean loadHalfInterstitial(String adKey, int width, int height, AdCallback callback) { return false; }

    default boolean loadFullInterstitial(String adKey, int width, int height, AdCallback callback) { return false; }

    /**
     * The reward-video and fullscreen-video loads take a trailing flag and no size, unlike the
     * interstitial loads.
     */
    default boolean loadRewardVideo(String adKey, AdCallback callback, boolean flag) { return false; }

    default boolean loadFullscreenVideo(String adKey, AdCallback callback, boolean flag) { return false; }

    default boolean loadNativeVerticalVideo(String adKey, AdCallback callback) { return false; }

    default boolean loadCustomSplash(String adKey, AdCallback callback) { return false; }

    default boolean loadCustomNative(String adKey, AdCallback callback) { return false; }

    default boolean loadFoxWall(String adKey, AdCallback callback) { return false; }

    default boolean loadFoxWall2(String adKey, int interval, AdCallback callback) { return false; }

    default boolean loadNativeBanner(String adKey, int interval, boolean isExpress, AdCallback callback) { return false; }

    default boolean loadDrawAd(String adKey, int width, int height, AdCallback callback) { return false; }

    // Shows in a container. CMSplashAdActivity closes itself when showSplash returns false.
    default boolean showSplash(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showBanner(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showFoxWall(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showNative(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showNativeVerticalVideo(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showInterstitial(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showCustomSplash(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showDrawAd(CachedAd cachedAd, ViewGroup container) { return false; }

    default boolean showFoxWall2(CachedAd cachedAd, ViewGroup container) { return false; }

    /**
     * Only the native-banner and custom-native shows take an extras Bundle.
     * BaiduInterstitialActivity uses it to pass a layout resource id under a key built by
     * BaiduAds.buildLayoutKey.
     */
    default boolean showNativeBanner(CachedAd cachedAd, ViewGroup container, Bundle extras) { return false; }

    default boolean showCustomNative(CachedAd cachedAd, ViewGroup container, Bundle extras) { return false; }

    // Shows in an activity.
    default boolean showAdInActivity(CachedAd cachedAd, Activity activity) { return false; }

    default boolean showHalfInterstitial(CachedAd cachedAd, Activity activity) { return false; }

    default boolean showFullInterstitial(CachedAd cachedAd, Activity activity) { return false; }

    /**
     * This overload shares its name and first parameter with the container form and differs only
     * in the second parameter's type, so a bare null second argument would not compile as
     * ambiguous.
     */
    default boolean showNativeVerticalVideo(CachedAd cachedAd, Activity activity) { return false; }

    default boolean showRewardVideo(CachedAd cachedAd, Activity activity, boolean flag) { return false; }

    default boolean showFullscreenVideo(CachedAd cachedAd, Activity activity, boolean flag) { return false; }

    /** Whether a loaded ad object can still be shown. */
    default boolean showAd(Object ad) { return true; }

    /** Releases a cached ad. */
    default boolean showAd(CachedAd cachedAd) { return false; }

    /**
     * Unlike showAd(Object), which defaults to true, this no-argument overload and
     * showAd(CachedAd) default to false.
     */
    default boolean showAd() { return false; }

    /**
     * Returns null by default, so a caller must handle a network that builds no adapter.
     */
    default AdAdapter createAdapter(Context context, Bundle bundle, AdRequestParams params) {
        return null;
    }
}

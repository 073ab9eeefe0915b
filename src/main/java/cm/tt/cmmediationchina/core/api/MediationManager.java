/*
 * Lets the app drive ads by key and scene. initSdks sets up the networks, requestAd and preloadAd
 * fetch ads, and isAdReady and isSceneReady check readiness. showAd and showBanner display ads,
 * and releaseShownAds frees what was shown. As a ListenerRegistry of AdListener, it is where the
 * ad host activities register to finish themselves on onAdClosed.
 */
package cm.tt.cmmediationchina.core.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.Disposable;
import cm.lib.core.api.ListenerRegistry;

public interface MediationManager extends Configurable, Disposable, ListenerRegistry<AdListener> {
    void initSdks();

    String getLastShownAdKey();

    boolean isAdActivity(Activity activity);

    boolean showAd(Activity activity, String adKey, String scene);

    boolean showBanner(String adKey, ViewGroup container);

    boolean showBannerWithExtras(String adKey, ViewGroup container, Bundle extras);

    boolean requestAd(String adKey, String scene);

    boolean preloadAdWithExtras(String adKey, String scene, int width, int height, Object extra);

    boolean preloadAd(String adKey, String scene, int width, int height);

    boolean requestAdWithExtra(String adKey, String scene, Object extra);

    boolean isSceneReady(String adKey);

    boolean isRewardVideoActivity(Activity activity);

    boolean isAdReady(String adKey);

    /**
     * InterstitialTransparentAdActivity calls this with its ad key from onDestroy.
     */
    boolean releaseShownAds(String adKey);

    /** A request for this key is still in flight. */
    boolean isRequestInFlight(String adKey);

    /**
     * Preloading without a size is just a request; the scene is passed through and no width or
     * height is involved.
     */
    default boolean preloadAd(String adKey, String scene) {
        return requestAd(adKey, scene);
    }

    /** The user pressed a button that shows this ad: its request goes out now. */
    default boolean reportClick(String adKey, String scene) {
        // Forwards unchanged to requestAd, so by default a click-triggered request is the same as
        // any other request for that key and scene.
        return requestAd(adKey, scene);
    }

    void setAdEnabled(boolean enabled);
}

package cm.tt.cmmediationchina.core.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.Disposable;
import cm.lib.core.api.ListenerRegistry;

/**
 * Ad activities pass themselves to addListener, so each listener is registered against an
 * Activity.
 */
public interface MediationManager extends Configurable, Disposable, ListenerRegistry<AdListener> {
    void release();

    String getManagerName();

    boolean showInterstitial(Activity activity);

    boolean showAd(Activity activity, String date, String adKey);

    boolean showBanner(String date, ViewGroup parent);

    boolean showBannerWithExtras(String date, ViewGroup parent, Bundle extras);

    boolean requestAd(String date, String adKey);

    boolean preloadAdWithExtras(String date, String adKey, int dailyImpressionLimit, int adId, Object extra);

    /**
     * The argument order differs from preloadAdWithExtras: adKey comes first here.
     */
    boolean preloadAd(String adKey, String date, int berTimeImpressionLimit, int dailyImpressionLimit);

    boolean reportEvent(String adKey, String event, Object message);

    boolean isSceneReady(String adKey);

    boolean dismissAd(Activity activity);

    boolean isAdReady(String year);

    boolean canShowScene(String position);

    /** A request for this key is still in flight. */
    boolean isSceneSupported(String adKey);

    default boolean preloadAd(String adKey, String scene) {
        return requestAd(adKey, scene);
    }

    /** The user pressed a button that shows this ad: its request goes out now. */
    default boolean reportClick(String adKey, String scene) {
        return requestAd(adKey, scene);
    }

    void setMuted(boolean muted);
}

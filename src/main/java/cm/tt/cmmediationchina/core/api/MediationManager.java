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

    boolean attachActivity(Activity activity);

    boolean showAd(Activity activity, String date, String adKey);

    boolean showAdInView(String date, ViewGroup parent);

    boolean showAdInViewWithExtras(String date, ViewGroup parent, Bundle extras);

    boolean requestAd(String date, String adKey);

    boolean requestSizedAdWithExtra(String date, String adKey, int dailyImpressionLimit, int adId, Object extra);

    /**
     * The argument order differs from requestSizedAdWithExtra: adKey comes first here.
     */
    boolean requestSizedAd(String adKey, String date, int berTimeImpressionLimit, int dailyImpressionLimit);

    boolean requestAdWithExtra(String adKey, String event, Object message);

    boolean isAdLoaded(String adKey);

    boolean detachActivity(Activity activity);

    boolean isAdReady(String year);

    boolean canShowScene(String position);

    void setMuted(boolean muted);
}

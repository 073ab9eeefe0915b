/*
 * One shared instance adds an attach-state listener to a splash view. It logs each attach to or
 * detach from a window, naming the container it was given.
 */
package cm.tt.cmmediationchina.core.adapter;

import android.view.View;
import android.view.ViewGroup;

import cm.tt.cmmediationchina.ads.AdViewUtils;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Logs when a tracked splash view goes on and off screen in its container.
 */
public class SplashExposureTracker {
    private static final SplashExposureTracker INSTANCE = new SplashExposureTracker();

    public static SplashExposureTracker getInstance() {
        return INSTANCE;
    }

    public void track(TTSplashAd splashAd, View splashView, ViewGroup container) {
        // A null ad or view means nothing is tracked; the ad itself is only checked here.
        if (splashAd == null || splashView == null) {
            return;
        }
        // Each call adds another listener, so tracking the same view twice logs every event twice.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AdViewUtils.logInfo("splash exposed in " + container);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AdViewUtils.logInfo("splash gone from " + container);
            }
        });
    }
}

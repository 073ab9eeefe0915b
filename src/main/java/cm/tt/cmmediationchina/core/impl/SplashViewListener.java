package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash listener for loadCustomSplash. It delivers the splash View itself instead of the
 * TTSplashAd.
 */
class SplashViewListener implements TTAdNative.SplashAdListener {

    final AdCallback callback;

    SplashViewListener(TTAdProvider provider, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            return;
        }
        View view = ttSplashAd.getSplashView();
        // Without a view there is nothing to deliver, so an error is reported instead.
        if (view == null) {
            if (callback != null) {
                callback.onError(-1, "no splash view");
            }
            return;
        }
        if (callback != null) {
            callback.onLoaded(view);
        }
        // The SDK countdown is turned off after the view has been handed to the callback.
        ttSplashAd.setNotAllowSdkCountdown();
        ttSplashAd.setSplashInteractionListener(new SplashViewInteraction(this));

    }

    @Override
    public void onTimeout() {
        if (callback != null) {
            callback.onError(-1, "time out");
        }
    }
}

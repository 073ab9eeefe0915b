/*
 * Handles the splash load for loadSplash. A loaded ad is passed to onLoaded first and only
 * afterwards gets a SplashInteraction; a null ad returns without any callback. A load timeout is
 * reported as onError(-99, "time out"), apart from onError, which passes the SDK's own code and
 * message.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash listener for loadSplash. Keeps the provider so SplashInteraction can reach
 * mainHandler.
 */
class SplashListener implements TTAdNative.SplashAdListener {

    final TTAdProvider provider;
    final AdCallback callback;

    SplashListener(TTAdProvider provider, AdCallback callback) {
        this.provider = provider;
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
        if (callback != null) {
            callback.onLoaded(ttSplashAd);
        }
        ttSplashAd.setSplashInteractionListener(new SplashInteraction(this));
    }

    @Override
    public void onTimeout() {
        if (callback != null) {
            callback.onError(-99, "time out");
        }
    }
}

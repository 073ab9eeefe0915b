/*
 * Handles the full-screen video load for loadFullscreenVideo. It attaches a
 * FullScreenVideoInteraction to the ad and only then hands the ad to onLoaded, so events from a
 * later showFullscreenVideo already reach the callback. A null ad returns without any callback,
 * and both cache notifications are ignored.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    final AdCallback callback;

    FullScreenVideoListener(TTAdProvider provider, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (ad == null) {
            return;
        }

        ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteraction(this));

        if (callback != null) {
            callback.onLoaded(ad);
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

    }
}

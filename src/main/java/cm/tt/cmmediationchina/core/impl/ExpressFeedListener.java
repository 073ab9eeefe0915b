/*
 * Receives draw-feed ads for loadDrawAd and renders the first one with an ExpressFeedInteraction
 * that reports to the same callback. Unlike the timeout listeners in this package, a null or empty
 * list is reported as onError(-1, "no ad") instead of ending silently.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Used by loadDrawAd. Renders only the first ad, with no render timeout.
 */
class ExpressFeedListener implements TTAdNative.NativeExpressAdListener {

    final AdCallback callback;


    /**
     * The provider argument is accepted but not stored.
     */
    ExpressFeedListener(TTAdProvider provider, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.size() == 0) {
            if (callback != null) {
                callback.onError(-1, "no ad");
            }
            return;
        }

        TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new ExpressFeedInteraction(this));
        ad.render();
    }
}

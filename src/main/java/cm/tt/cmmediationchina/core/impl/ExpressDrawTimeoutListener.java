/*
 * Handles the draw-feed load started by loadNativeVerticalVideo. It takes the first ad, allows its
 * video play to be interrupted, arms a five-second timeout on the provider's main handler, and
 * renders the ad with an ExpressDrawInteraction attached. The interaction cancels timeoutTask when
 * rendering ends. If the timeout runs first, the callback gets onError(-1, "timer out"). A null or
 * empty list ends without any callback.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressDrawTimeoutListener implements TTAdNative.NativeExpressAdListener {

    final TTAdProvider provider;
    final AdCallback callback;
    Runnable timeoutTask;

    ExpressDrawTimeoutListener(TTAdProvider provider, AdCallback callback) {
        this.provider = provider;
        this.callback = callback;
        timeoutTask = () -> onTimeout();
    }

    private void onTimeout() {
        onError(-1, "timer out");
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = list.get(0);
        ad.setCanInterruptVideoPlay(true);
        provider.mainHandler.postDelayed(timeoutTask, 5000L);
        ad.setExpressInteractionListener(new ExpressDrawInteraction(this, ad));
        ad.render();
    }
}

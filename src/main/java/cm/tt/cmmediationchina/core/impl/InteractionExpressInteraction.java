/*
 * Forwards the events of one half-interstitial express ad, loaded by loadHalfInterstitial, to the
 * callback of its InteractionExpressTimeoutListener. Render success and render failure both cancel
 * the listener's five-second timeout first. Dismissal is reported as onClose.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import cm.tt.cmmediationchina.core.bean.AdRequestParams;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class InteractionExpressInteraction implements TTNativeExpressAd.AdInteractionListener {

    final InteractionExpressTimeoutListener listener;
    final TTNativeExpressAd ad;

    InteractionExpressInteraction(InteractionExpressTimeoutListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (listener.callback != null) {
            listener.callback.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        if (listener.callback != null) {
            listener.callback.onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        listener.provider.mainHandler.removeCallbacks(listener.timeoutTask);
        if (listener.callback != null) {
            listener.callback.onError(i, s);
        }
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        listener.provider.mainHandler.removeCallbacks(listener.timeoutTask);
        if (listener.callback != null) {
            // On success the ad is wrapped in AdRequestParams under scene "h_interstitial" with
            // the callback attached, so whoever shows it later can report back through the same
            // callback. createAdapter returns null for it, because its data is not a TTFeedAd.
            AdRequestParams params = new AdRequestParams(listener.provider, "h_interstitial");
            params.setData(ad);
            params.setCallback(listener.callback);
            listener.callback.onLoaded(params);
        }
    }
}

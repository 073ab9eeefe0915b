/*
 * Forwards the events of one interaction express ad, loaded by loadInterstitial, to the callback
 * of its NativeExpressTimeoutListener. Render success and render failure both remove the
 * five-second timeoutTask from the provider's main handler before reporting. Dismissal is reported
 * as onClose. On success the callback receives a TTExpressAdHolder rather than the bare ad.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import cm.tt.cmmediationchina.core.bean.TTExpressAdHolder;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class NativeExpressInteraction implements TTNativeExpressAd.AdInteractionListener {
    /**
     * Through this reference the interaction reaches the provider, the timeoutTask and the
     * callback that it shares with the load listener.
     */
    final NativeExpressTimeoutListener listener;
    final TTNativeExpressAd ad;

    NativeExpressInteraction(NativeExpressTimeoutListener listener, TTNativeExpressAd ad) {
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
            // The holder keeps both the ad and this listener. It is consumed by showFoxWall2 and
            // showAd.
            listener.callback.onLoaded(new TTExpressAdHolder(ad, this));
        }
    }
}

/*
 * Forwards the events of one express ad from loadNative to the callback of a
 * NativeExpressTimeoutListenerAlt, which creates one such interaction for each ad in the loaded
 * list. Clicks and shows become onClick and onShow. A render failure becomes onError with the
 * SDK's code and message.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Each successful render delivers its own TTNativeExpressAd. It is then bound by showNativeVerticalVideo or
 * showBanner.
 */
class NativeExpressInteractionAlt implements TTNativeExpressAd.ExpressAdInteractionListener {

    final NativeExpressTimeoutListenerAlt listener;
    final TTNativeExpressAd ad;

    NativeExpressInteractionAlt(NativeExpressTimeoutListenerAlt listener, TTNativeExpressAd ad) {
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

        // All instances from one load share a single timeoutTask, and removeCallbacks drops every
        // pending post of it. So the first ad to finish rendering, or to fail, cancels the timeout
        // for the whole batch.
        listener.provider.mainHandler.removeCallbacks(listener.timeoutTask);

        if (listener.callback != null) {
            listener.callback.onLoaded(ad);
        }
    }
}

/*
 * Relays the rendering and interaction events of one banner express ad to the AdCallback held by
 * the BannerTimeoutListener that loaded it. A render success or a render failure first removes
 * that listener's pending timeoutTask from the provider's main handler, then reports onLoaded with
 * the ad or onError with the SDK's code and message. Clicks and shows are forwarded as onClick and
 * onShow. Every forward is skipped when the callback is null.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class BannerInteraction implements TTNativeExpressAd.ExpressAdInteractionListener {

    final BannerTimeoutListener listener;
    final TTNativeExpressAd ad;

    BannerInteraction(BannerTimeoutListener listener, TTNativeExpressAd ad) {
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
        listener.provider.mainHandler.removeCallbacks(listener.timeoutTask);
        if (listener.callback != null) {
            listener.callback.onLoaded(ad);
        }
    }
}

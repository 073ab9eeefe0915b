/*
 * Forwards the events of a draw express ad loaded through ExpressFeedListener straight to that
 * listener's callback. No render timeout is involved, so nothing is cancelled here. A failed
 * render becomes onError with the SDK's code and message.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * On a successful render it delivers the rendered View, which showDrawAd and showCustomSplash bind.
 */
class ExpressFeedInteraction implements TTNativeExpressAd.ExpressAdInteractionListener {

    final ExpressFeedListener listener;

    ExpressFeedInteraction(ExpressFeedListener listener) {
        this.listener = listener;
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
        if (listener.callback != null) {
            listener.callback.onError(i, s);
        }
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // This class keeps no reference to the ad, so the rendered view is the only handle the
        // callback gets on it.
        if (listener.callback != null) {
            listener.callback.onLoaded(view);
        }
    }
}

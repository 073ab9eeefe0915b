/*
 * Forwards the events of one draw express ad to the callback of its ExpressDrawTimeoutListener.
 * Because it implements the project's CloseListener, it also passes onClose on, besides click,
 * show and render events. Both render outcomes first remove the listener's five-second timeoutTask
 * from the shared main handler. After that, a success reports onLoaded with the ad object, and a
 * failure reports onError with the SDK's code and message.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import cm.tt.cmmediationchina.view.CloseListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressDrawInteraction implements CloseListener {

    final ExpressDrawTimeoutListener listener;
    final TTNativeExpressAd ad;

    ExpressDrawInteraction(ExpressDrawTimeoutListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onClose() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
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

/*
 * Forwards splash ad events from the ad loaded by SplashListener to its AdCallback, and makes sure
 * that a click also ends in onClose. A click reports onClick, then reschedules hideTask on the
 * provider's main handler so that onClose follows one second later. Skip and time-over cancel any
 * pending hideTask before calling onClose themselves. As a result, a skip within that second does
 * not produce a second close.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteraction implements TTSplashAd.AdInteractionListener {

    final SplashListener listener;

    SplashInteraction(SplashListener listener) {
        this.listener = listener;
        AdCallback callback = listener.callback;
        hideTask = () -> notifyClose(callback);
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (listener.callback != null) {
            listener.callback.onClick();
        }
        // 点击后延迟一秒通知关闭
        listener.provider.mainHandler.removeCallbacks(hideTask);
        listener.provider.mainHandler.postDelayed(hideTask, 1000);
    }

    @Override
    public void onAdShow(View view, int i) {
        if (listener.callback != null) {
            listener.callback.onShow();
        }
    }

    @Override
    public void onAdSkip() {
        listener.provider.mainHandler.removeCallbacks(hideTask);
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        listener.provider.mainHandler.removeCallbacks(hideTask);
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }

    Runnable hideTask;

    /**
     * Static and given the captured callback, so the posted task needs no reference back to this
     * interaction.
     */
    private static void notifyClose(AdCallback callback) {
        if (callback != null) {
            callback.onClose();
        }
    }
}

/*
 * Forwards the events of a custom splash ad, loaded through SplashViewListener, to that listener's
 * callback. Both ways a splash ends, skip and time-over, are reported as onClose. Unlike
 * SplashInteraction, a click is forwarded only as onClick and schedules no close.
 */
package cm.tt.cmmediationchina.core.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashViewInteraction implements TTSplashAd.AdInteractionListener {

    final SplashViewListener listener;

    SplashViewInteraction(SplashViewListener listener) {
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
    public void onAdSkip() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }
}

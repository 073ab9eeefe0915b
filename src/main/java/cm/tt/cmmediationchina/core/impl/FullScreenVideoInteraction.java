/*
 * Maps the playback events of a full-screen video ad onto the AdCallback of the
 * FullScreenVideoListener that loaded it. Show, video bar click, close and completion become
 * onShow, onClick, onClose and onVideoComplete. A skip produces no callback of its own.
 */
package cm.tt.cmmediationchina.core.impl;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenVideoInteraction implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    final FullScreenVideoListener listener;

    FullScreenVideoInteraction(FullScreenVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        if (listener.callback != null) {
            listener.callback.onShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (listener.callback != null) {
            listener.callback.onClick();
        }
    }

    @Override
    public void onAdClose() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener.callback != null) {
            listener.callback.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}

/*
 * Maps reward video events onto the AdCallback of the RewardVideoListener that loaded the ad.
 * Close, show, video bar click and completion are forwarded directly. Skips and video errors
 * produce no callback.
 */
package cm.tt.cmmediationchina.core.impl;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoInteraction implements TTRewardVideoAd.RewardAdInteractionListener {

    final RewardVideoListener listener;

    RewardVideoInteraction(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        if (listener.callback != null) {
            listener.callback.onClose();
        }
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
    public void onSkippedVideo() {

    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
        // onReward fires only when the first argument is true; the other four arguments are not
        // read.
        if (b && listener.callback != null) {
            listener.callback.onReward();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener.callback != null) {
            listener.callback.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {

    }
}

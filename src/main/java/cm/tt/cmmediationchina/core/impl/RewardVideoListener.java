/*
 * Handles the reward video load for loadRewardVideo. SDK errors pass through as onError with their
 * own code and message. A null ad returns without any callback, and both cache notifications are
 * ignored.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.bean.TTRewardVideoHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Delivers a TTRewardVideoHolder. The interaction is created here but not attached to the ad;
 * showRewardVideo attaches it just before showing.
 */
class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    final AdCallback callback;

    RewardVideoListener(TTAdProvider provider, AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd == null) {
            return;
        }

        // The interaction is built even when callback is null, but the holder is only created and
        // delivered when a callback exists. The interaction reads this listener's callback only
        // when events arrive.
        RewardVideoInteraction interaction = new RewardVideoInteraction(this);

        if (callback != null) {
            callback.onLoaded(new TTRewardVideoHolder(ttRewardVideoAd, interaction));
        }
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }
}

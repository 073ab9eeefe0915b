// Stand-in for the Pangle (TT) ad SDK's TTRewardVideoAd, written from the app's calls: showing it shows a full-screen
// "Ad" box and reports onAdShow, then (played to its end) onVideoComplete and onRewardVerify(true, ...), then onAdClose;
// closed early by its "×" it reports onSkippedVideo and onAdClose, with no reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdBox;

public class TTRewardVideoAd {
    final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        AdBox.showFull(activity, new AdBox.Show() {
            @Override
            public void shown() {
                l.onAdShow();
            }

            @Override
            public void played() {
                l.onVideoComplete();
                l.onRewardVerify(true, 0, "", 0, "");
            }

            @Override
            public void closed(boolean played) {
                if (!played) {
                    l.onSkippedVideo();
                }
                l.onAdClose();
            }
        });
    }
}

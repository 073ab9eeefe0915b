// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd, written from the app's calls: showing it shows a full-screen "Ad"
// box and reports onVideoPlayStart, then (played to its end) onVideoPlayEnd and onRewardVerify, then onPageDismiss;
// closed early by its "×" it reports onPageDismiss only.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdBox;

public class KsRewardVideoAd {
    final KsScene scene;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        AdBox.showFull(activity, new AdBox.Show() {
            @Override
            public void shown() {
                l.onVideoPlayStart();
            }

            @Override
            public void played() {
                l.onVideoPlayEnd();
                l.onRewardVerify();
            }

            @Override
            public void closed(boolean played) {
                l.onPageDismiss();
            }
        });
    }
}

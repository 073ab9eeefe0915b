// Stand-in for the Baidu ad SDK's RewardVideoAd, written from the app's calls: load answers onAdLoaded and
// onVideoDownloadSuccess on the main looper (onAdFailed without an ad place id); show() shows a full-screen "Ad" box over
// the resumed activity and reports onAdShow, then (played to its end) playCompletion and onRewardVerify(true), then
// onAdClose(1); closed early by its "×" it reports onAdSkip and onAdClose with the part played (0), with no reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import standin.AdBox;

public class RewardVideoAd {
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        AdBox.watch(context);
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdBox.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        AdBox.showFull(null, new AdBox.Show() {
            @Override
            public void shown() {
                listener.onAdShow();
            }

            @Override
            public void played() {
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override
            public void closed(boolean played) {
                if (!played) {
                    listener.onAdSkip(0f);
                }
                listener.onAdClose(played ? 1f : 0f);
            }
        });
    }
}

// Stand-in for the Baidu ad SDK's FullScreenVideoAd, written from the app's calls: load answers onAdLoaded and
// onVideoDownloadSuccess on the main looper (onAdFailed without an ad place id); show() shows a full-screen "Ad" box over
// the resumed activity and reports onAdShow, then playCompletion (or onAdSkip if closed early), then onAdClose.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import standin.AdBox;

public class FullScreenVideoAd {
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSkip(float playScale);

        void onAdShow();

        void onAdClick();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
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

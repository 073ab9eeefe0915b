// Stand-in for the Pangle (TT) ad SDK's TTFullScreenVideoAd, written from the app's calls: showing it shows a
// full-screen "Ad" box and reports onAdShow, then onVideoComplete (or onSkippedVideo if closed early), then onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.AdBox;

public class TTFullScreenVideoAd {
    final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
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

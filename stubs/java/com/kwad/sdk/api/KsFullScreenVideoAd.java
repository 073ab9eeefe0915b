// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd, written from the app's calls: showing it shows a full-screen
// "Ad" box and reports onVideoPlayStart, then onVideoPlayEnd (or onSkippedVideo if closed early), then onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdBox;

public class KsFullScreenVideoAd {
    final KsScene scene;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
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
            }

            @Override
            public void closed(boolean played) {
                if (!played) {
                    l.onSkippedVideo();
                }
                l.onPageDismiss();
            }
        });
    }
}

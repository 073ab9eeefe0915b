// Stand-in for the Kuaishou ad SDK's KsInterstitialAd, written from the app's calls: showing it shows a full-screen "Ad"
// box and reports onAdShow, then onAdClosed and onPageDismiss when it closes.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.AdBox;

public class KsInterstitialAd {
    final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onPageDismiss();

        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        AdBox.showFull(activity, new AdBox.Show() {
            @Override
            public void shown() {
                l.onAdShow();
            }

            @Override
            public void closed(boolean played) {
                l.onAdClosed();
                l.onPageDismiss();
            }
        });
    }
}

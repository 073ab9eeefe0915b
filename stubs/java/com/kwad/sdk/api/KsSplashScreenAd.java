// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd, written from the app's calls: its view is a full-size plain "Ad"
// box that reports onAdShowStart when it reaches a window, onAdShowEnd after its countdown, onSkippedAd from its "×".
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdBox;

public class KsSplashScreenAd {
    final KsScene scene;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        boolean[] ended = {false};
        Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onAdShowEnd();
            }
        };
        return AdBox.box(context, -1, -1, () -> {
            listener.onAdShowStart();
            AdBox.later(end);
        }, () -> {
            if (!ended[0]) {
                ended[0] = true;
                AdBox.cancel(end);
                listener.onSkippedAd();
            }
        });
    }
}

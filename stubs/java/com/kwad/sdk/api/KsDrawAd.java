// Stand-in for the Kuaishou ad SDK's KsDrawAd, written from the app's calls: its view is a full-size plain "Ad" box that
// reports onAdShow and onVideoPlayStart when it reaches a window, and onVideoPlayEnd after it has played.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdBox;

public class KsDrawAd {
    final KsScene scene;
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) {
            view = AdBox.box(context, -1, -1, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                    AdBox.later(() -> {
                        if (listener != null) {
                            listener.onVideoPlayEnd();
                        }
                    });
                }
            }, null);
        }
        return view;
    }
}

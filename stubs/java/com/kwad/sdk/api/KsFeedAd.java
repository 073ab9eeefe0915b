// Stand-in for the Kuaishou ad SDK's KsFeedAd, written from the app's calls: its view is a plain "Ad" box that reports
// onAdShow when it reaches a window; its "×" is the dislike.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdBox;

public class KsFeedAd {
    final KsScene scene;
    private AdInteractionListener listener;
    private View view;

    KsFeedAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = AdBox.box(context, 0, 0, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            }, () -> {
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            });
        }
        return view;
    }
}

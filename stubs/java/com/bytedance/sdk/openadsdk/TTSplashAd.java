// Stand-in for the Pangle (TT) ad SDK's TTSplashAd, written from the app's calls: the splash view is a plain "Ad" box
// of the slot's size; it reports onAdShow when it reaches a window, onAdTimeOver after its countdown (unless the app
// turned the SDK countdown off) and onAdSkip from its "×".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdBox;

public class TTSplashAd {
    private final Context context;
    private final AdSlot slot;
    private View view;
    private AdInteractionListener listener;
    private boolean countdown = true;
    private boolean ended;

    TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setNotAllowSdkCountdown() {
        countdown = false;
    }

    public View getSplashView() {
        if (view == null) {
            Runnable timeOver = () -> end(false);
            view = AdBox.box(context, slot.expressWidth, slot.expressHeight, () -> {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
                if (countdown) {
                    AdBox.later(timeOver);
                }
            }, () -> {
                AdBox.cancel(timeOver);
                end(true);
            });
        }
        return view;
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}

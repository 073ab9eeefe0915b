// Stand-in for the Baidu ad SDK's ExpressInterstitialAd, written from the app's calls: load answers onADLoaded on the
// main looper (onNoAd without an ad place id); showing it shows a full-screen "Ad" box and reports onADExposed, then
// onAdClose when it closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import standin.AdBox;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        AdBox.watch(context);
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdBox.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(-1, "no ad place id");
            } else {
                ready = true;
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        AdBox.showFull(activity, new AdBox.Show() {
            @Override
            public void shown() {
                l.onADExposed();
            }

            @Override
            public void closed(boolean played) {
                l.onAdClose();
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}

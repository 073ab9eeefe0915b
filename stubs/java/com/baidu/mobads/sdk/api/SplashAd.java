// Stand-in for the Baidu ad SDK's SplashAd, written from the app's calls: load answers onADLoaded and onAdCacheSuccess
// on the main looper (onAdFailed without an ad place id); show(container) puts a full-size plain "Ad" box in the
// container that reports onAdPresent when it reaches a window and onAdDismissed after its countdown or from its "×".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import standin.AdBox;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Runnable dismiss = this::dismiss;
    private View view;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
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
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        view = AdBox.box(container.getContext(), -1, -1, () -> {
            listener.onAdPresent();
            AdBox.later(dismiss);
        }, dismiss);
        container.addView(view);
    }

    private void dismiss() {
        if (view == null) {
            return;
        }
        destroy();
        listener.onAdDismissed();
    }

    public void destroy() {
        AdBox.cancel(dismiss);
        ready = false;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}

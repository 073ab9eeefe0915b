// Stand-in for the Baidu ad SDK's banner AdView, written from the app's calls: it loads on creation and answers
// onAdReady on the main looper (onAdFailed without an ad place id); it is a plain "Ad" box that reports onAdShow when
// it reaches a window and onAdClose from its "×".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.json.JSONObject;

import standin.AdBox;

public class AdView extends FrameLayout {
    private final String adPlaceId;
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context, AdSize size, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        AdBox.watch(context);
        addView(AdBox.box(context, 0, 0, () -> {
            if (listener != null && !destroyed) {
                listener.onAdShow(new JSONObject());
            }
        }, () -> {
            if (listener != null && !destroyed) {
                listener.onAdClose(new JSONObject());
            }
        }));
        AdBox.post(() -> {
            if (listener == null || destroyed) {
                return;
            }
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("no ad place id");
            } else {
                listener.onAdReady(this);
            }
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}

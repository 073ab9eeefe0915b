// Stand-in for the Baidu ad SDK's ExpressResponse, written from the app's calls: render() answers onAdRenderSuccess
// with a plain "Ad" box on the main looper; the box reports onAdExposed when it reaches a window, its "×" is the dislike.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdBox;

public class ExpressResponse {
    private final Context context;
    final String adPlaceId;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick();

        void onDislikeWindowClose();
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /**
     * Always true in this stub; the Baidu SDK can answer false once an ad is no longer valid.
     */
    public boolean isAdAvailable() {
        return true;
    }

    /**
     * Always succeeds with a 0 by 0 size, never onAdRenderFail, which the Baidu SDK calls when
     * rendering fails.
     */
    public void render() {
        AdBox.post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdRenderSuccess(getExpressAdView(), 0, 0);
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdBox.box(context, 0, 0, () -> {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }, () -> {
                if (dislikeListener != null) {
                    dislikeListener.onDislikeWindowShow();
                    dislikeListener.onDislikeItemClick();
                    dislikeListener.onDislikeWindowClose();
                }
            });
        }
        return view;
    }
}

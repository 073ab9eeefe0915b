// Stand-in for the Pangle (TT) ad SDK's TTNativeExpressAd, written from the app's calls: render() answers with a plain
// "Ad" box of the slot's size; the box reports onAdShow when it reaches a window, its "×" is the dislike;
// showInteractionExpressAd shows it full-screen and reports onAdShow, then onAdDismiss when it closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;

import standin.AdBox;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here; the real SDK shows its dislike dialog over it, while this
     * stub's "×" calls onShow and onSelected straight away.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * render() here always reports onRenderSuccess through AdBox.post, using the slot's own width
     * and height; the real SDK renders a template and can report onRenderFail instead.
     */
    public void render() {
        AdBox.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdBox.box(context, slot.expressWidth, slot.expressHeight, () -> {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
            }, () -> {
                if (dislike != null) {
                    dislike.onShow();
                    dislike.onSelected(0, "Ad", false);
                }
            });
        }
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        AdBox.showFull(activity, new AdBox.Show() {
            @Override
            public void shown() {
                if (listener != null) {
                    listener.onAdShow(getExpressAdView(), 0);
                }
            }

            @Override
            public void closed(boolean played) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        dislike = null;
    }
}

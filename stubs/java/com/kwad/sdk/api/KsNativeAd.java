// Stand-in for the Kuaishou ad SDK's KsNativeAd, written from the app's calls: a single-image landing-page ad without
// images whose texts come from its position id; the registered container reports onAdShow when it reaches a window,
// and a tap on a registered view reports onAdClicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import standin.AdBox;

public class KsNativeAd {
    final KsScene scene;

    KsNativeAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        Runnable shown = () -> listener.onAdShow(this);
        if (container.isAttachedToWindow()) {
            AdBox.post(shown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    AdBox.post(shown);
                }

                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    public int getMaterialType() {
        return 2;
    }

    public int getInteractionType() {
        return 2;
    }

    public String getAdDescription() {
        return "Ad " + scene.posId;
    }

    public String getActionDescription() {
        return "Ad";
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAppName() {
        return "Ad";
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public View getVideoView(Context context, boolean autoPlay) {
        return AdBox.box(context, -1, 0, null, null);
    }
}

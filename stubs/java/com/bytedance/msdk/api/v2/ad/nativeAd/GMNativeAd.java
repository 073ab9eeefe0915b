// Stand-in for the GroMore SDK's GMNativeAd, written from the app's calls: a large-picture ad without images whose
// texts come from its ad unit id; it has a dislike dialog.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdDislike;

import java.util.ArrayList;
import java.util.List;

public class GMNativeAd {
    private final String adUnitId;

    public GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdImageMode() {
        return 3;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return new ArrayList<>();
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike(activity);
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Ad " + adUnitId;
    }

    public String getIconUrl() {
        return null;
    }

    public int getInteractionType() {
        return 3;
    }

    public String getActionText() {
        return "Ad";
    }
}

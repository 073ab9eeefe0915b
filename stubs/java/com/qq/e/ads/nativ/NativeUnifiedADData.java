// Stand-in for the GDT (Tencent) ad SDK's NativeUnifiedADData, written from the app's calls: a web (not app) ad of the
// given pattern type whose texts come from its placement id; a video plays as a plain "Ad" box in the MediaView.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import standin.AdBox;

public class NativeUnifiedADData {
    private final String posId;
    private final int patternType;

    public NativeUnifiedADData(String posId, int patternType) {
        this.posId = posId;
        this.patternType = patternType;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public String getImgUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad " + posId;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public void preloadVideo(VideoPreloadListener listener) {
        AdBox.post(listener::onVideoCached);
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(AdBox.box(mediaView.getContext(), 0, 0, null, null));
        AdBox.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoaded((int) AdBox.SHOW_MS);
            listener.onVideoStart();
        });
        AdBox.later(listener::onVideoCompleted);
    }

    public void bindCTAViews(List<View> views) {
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
    }

    public String getCTAText() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void destroy() {
    }
}

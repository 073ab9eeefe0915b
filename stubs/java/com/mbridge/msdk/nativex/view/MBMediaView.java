// Stand-in for the Mintegral SDK's MBMediaView, written from the app's calls: the ad plays as a plain "Ad" box.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

import standin.AdBox;

public class MBMediaView extends FrameLayout {
    private boolean soundOn = true;

    public MBMediaView(Context context) {
        super(context);
    }

    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        addView(AdBox.box(getContext(), -1, 0, null, null));
    }

    public void setVideoSoundOnOff(boolean on) {
        soundOn = on;
    }

    public void destory() {
        removeAllViews();
    }
}

/*
 * Renders a NativeUnifiedADData ad into this container. bindData picks a layout, builds the ad
 * view with GdtAdHelper.createNativeView, adds it as a child and wires an optional close button;
 * any other data type returns false and adds nothing.
 */
package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.GdtAdHelper;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.api.AdCallback;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAdView extends BaseNativeAdView {


    public GdtNativeAdView(Context context) {
        super(context);
    }


    @Override
    public boolean bindData(AdRequestParams params, Bundle mBundle) {
        Object data = params.getData();
        if (data instanceof NativeUnifiedADData) {
            NativeUnifiedADData unifiedADData = (NativeUnifiedADData) data;
            int layoutId = R.layout.layout_gdt_native;
            if (mBundle != null) {
                // An int under "gdt" replaces layout_gdt_native as the layout id. -1, which is
                // also the result when the key is absent, keeps the default.
                int id = mBundle.getInt("gdt", -1);
                if (id != -1) {
                    layoutId = id;
                }
            }
            boolean mute = false;
            if (mBundle != null) {
                mute = mBundle.getBoolean("video_ad_mute", false);
            }
            View view = GdtAdHelper.createNativeView(getContext(), unifiedADData, layoutId, mute);
            addView(view);
            AdCallback callback = params.getCallback();
            View closeView = view.findViewById(R.id.img_ad_close);
            if (closeView != null) {
                // On close the view is removed from its parent first, then the request callback is
                // told, then the ad data is destroyed.
                closeView.setOnClickListener(v -> {
                    AdViewUtils.removeFromParent(GdtNativeAdView.this);
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    if (unifiedADData != null) {
                        unifiedADData.destroy();
                    }
                });

            }

            return true;
        }
        return false;
    }

    @Override
    public String getPlatformName() {
        return "gdt";
    }
}

/*
 * A fallback native view drawn as a dark-gray "Ad" box. bindData takes the callback and platform
 * name from the params; a tap fires callback.onClick, and the first attach to a window fires
 * callback.onShow. In AdCallback these forward to onAdClick and onAdImpression.
 */
package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;

/**
 * The native view used when no platform layout is named: the ad shown as a plain box. It reports
 * the impression once it is on screen and a click when tapped.
 */
public class DefaultNativeView extends BaseNativeAdView {
    private AdCallback callback;
    private String platformName;
    /**
     * Ensures the impression is reported only once, even if the view is detached and attached
     * again.
     */
    private boolean shown;

    public DefaultNativeView(Context context) {
        super(context);
    }

    @Override
    public boolean bindData(AdRequestParams params, Bundle extras) {
        // Without params or loaded data nothing is built, and false tells the caller to skip this
        // view.
        if (params == null || params.getData() == null) {
            return false;
        }
        callback = params.getCallback();
        // The platform name is null when the params have no platform manager.
        platformName = params.getPlatformManager() == null ? null : params.getPlatformManager().getPlatformName();
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.DKGRAY);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        return true;
    }

    @Override
    public String getPlatformName() {
        return platformName;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An attach before bindData reports nothing and leaves shown false, so a later attach can
        // still report.
        if (!shown && callback != null) {
            shown = true;
            callback.onShow();
        }
    }
}

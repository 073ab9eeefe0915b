package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import cm.tt.cmmediationchina.core.adapter.AdAdapter;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.AdValueHolder;

/**
 * Holds one native ad of an ad key. Built from request params, it shows the platform's adapter
 * view, or the default native view when the platform has no adapter for the params' scene.
 */
public class NativeAdLayout extends FrameLayout {
    private final String adKey;
    private final AdInfo adInfo;

    public NativeAdLayout(Context context, AdRequestParams params, String adKey, AdInfo adInfo, Bundle extras) {
        super(context);
        this.adKey = adKey;
        this.adInfo = adInfo;
        AdAdapter adapter = params.getPlatformManager() == null ? null : params.getPlatformManager().createAdapter(context, extras, params);
        if (adapter != null) {
            adapter.prepare();
            addView(adapter.getView());
        } else {
            DefaultNativeView view = new DefaultNativeView(context);
            if (view.bindData(params, extras)) {
                addView(view);
            }
        }
    }

    /** The caller adds the holder's view. */
    public NativeAdLayout(Context context, AdValueHolder holder, String adKey, AdInfo adInfo, AdPlatformManager platform, Bundle extras) {
        super(context);
        this.adKey = adKey;
        this.adInfo = adInfo;
    }

    public String getAdKey() {
        return adKey;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}

package cm.tt.cmmediationchina.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import cm.tt.cmmediationchina.core.bean.AdRequestParams;

/**
 * A view that shows one loaded native ad. bindData returns false when it cannot show the ad.
 */
public abstract class BaseNativeAdView extends FrameLayout {

    public BaseNativeAdView(Context context) {
        super(context);
    }

    public abstract boolean bindData(AdRequestParams params, Bundle extras);

    public abstract String getPlatformName();
}
